package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import com.galtezo.mgframework.compose.architecture.Binding
import kotlin.reflect.KProperty

/**
 * Lets a property delegate to a binding (`var tabIndex by tabIndexBinding`): reading the property
 * reads the binding and writing it writes through the binding.
 */
internal operator fun <T> Binding<T>.getValue(thisRef: Any?, property: KProperty<*>): T = value

internal operator fun <T> Binding<T>.setValue(thisRef: Any?, property: KProperty<*>, newValue: T) {
    value = newValue
}
