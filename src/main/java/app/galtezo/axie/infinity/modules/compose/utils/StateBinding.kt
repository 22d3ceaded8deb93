package app.galtezo.axie.infinity.modules.compose.utils

import androidx.compose.runtime.MutableState
import com.galtezo.mgframework.compose.architecture.Binding

/** This state as a Binding: reads and writes go to the state's value. */
val <T> MutableState<T>.binding: Binding<T>
    get() = Binding({ value }, { value = it })
