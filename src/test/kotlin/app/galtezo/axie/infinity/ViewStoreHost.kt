package app.galtezo.axie.infinity

import android.app.Activity
import android.content.ComponentName
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.lifecycle.ViewModel
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import javax.inject.Provider

/**
 * A host for the app's pages, which take their view stores from hiltViewModel(). Hilt asks the
 * activity's component for the view models it can make and builds them in a view model
 * component; here both answer from [viewStores], which a test fills before showing a page.
 */
open class ViewStoreHostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    var viewStores: Map<Class<out ViewModel>, () -> ViewModel> = emptyMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_NoActionBar)
        super.onCreate(savedInstanceState)
    }

    override fun generatedComponent(): Any {
        val viewModelComponent = component(
            ViewModelComponent::class.java,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java,
        ) { method ->
            when (method) {
                "getHiltViewModelMap" -> viewStores.entries.associate { (type, make) -> type.name to Provider { make() } }
                "getHiltViewModelAssistedMap" -> emptyMap<String, Any>()
                else -> null
            }
        }
        lateinit var builder: Any
        builder = component(ViewModelComponentBuilder::class.java) { method ->
            if (method == "build") viewModelComponent else builder
        }
        return component(
            Class.forName("dagger.hilt.android.internal.lifecycle.HiltViewModelFactory\$ActivityCreatorEntryPoint"),
        ) { method ->
            when (method) {
                "getViewModelKeys" -> viewStores.keys.map { it.name }.toSet()
                "getViewModelComponentBuilder" -> builder
                else -> null
            }
        }
    }

    private fun component(vararg types: Class<*>, answer: (String) -> Any?): Any =
        Proxy.newProxyInstance(types.first().classLoader, arrayOf(GeneratedComponent::class.java, *types)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.firstOrNull()
                "toString" -> "view stores of ${this@ViewStoreHostActivity}"
                else -> answer(method.name)
            }
        }
}

/** The compose rule's waitUntil, running the main looper, where the app's mainScheduler delivers. */
fun ComposeTestRule.waitUntilLooping(timeoutMillis: Long, condition: () -> Boolean) =
    waitUntil(timeoutMillis) { shadowOf(Looper.getMainLooper()).idle(); condition() }

/** The app's manifest declares no activity for a test rule to start: [activity] is added before [rule] runs. */
fun registeringActivity(activity: Class<out Activity>, rule: TestRule): RuleChain =
    RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, activity))
        }
    }).around(rule)

/** Runs the main looper until [condition] holds, failing after [timeoutMillis]. */
fun awaitLooping(timeoutMillis: Long, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
