package app.galtezo.axie.infinity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy

/**
 * A host for the app's pages, which take their view stores from hiltViewModel(). Hilt asks the
 * activity's component for the keys of its own view models; this one names none, so each view
 * store comes from the factory of the LocalViewModelStoreOwner a test provides (viewStoreOwner).
 */
open class ViewStoreHostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_NoActionBar)
        super.onCreate(savedInstanceState)
    }

    override fun generatedComponent(): Any {
        val entryPoint = Class.forName("dagger.hilt.android.internal.lifecycle.HiltViewModelFactory\$ActivityCreatorEntryPoint")
        return Proxy.newProxyInstance(entryPoint.classLoader, arrayOf(GeneratedComponent::class.java, entryPoint)) { proxy, method, _ ->
            when (method.name) {
                "getViewModelKeys" -> emptySet<String>()
                "hashCode" -> System.identityHashCode(proxy)
                else -> null
            }
        }
    }
}

/** A view model store owner whose factory gives the view stores listed. */
fun viewStoreOwner(vararg viewStores: Pair<Class<out ViewModel>, () -> ViewModel>): ViewModelStoreOwner =
    object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
        override val viewModelStore = ViewModelStore()
        override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewStores.first { it.first == modelClass }.second() as T
        }
    }
