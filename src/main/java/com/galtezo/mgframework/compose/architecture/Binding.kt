package com.galtezo.mgframework.compose.architecture

/**
 * A two-way value: reading goes through [get], writing through [set]. Views take a binding where
 * they both show and change a value held elsewhere (a store, a remembered state, a pager).
 */
class Binding<T>(val get: () -> T, val set: (T) -> Unit) {

    var value: T
        get() = this.get()
        set(newValue) = this.set(newValue)

    companion object {
        /** A binding that always reads [value] and ignores writes. */
        fun <T> constant(value: T): Binding<T> = Binding({ value }, {})
    }
}

/**
 * True while the value is held. Writing false clears it; writing true changes nothing, since there
 * is no value to restore.
 */
fun <T : Any> Binding<T?>.isPresent(): Binding<Boolean> =
    Binding({ value != null }, { present -> if (!present) value = null })
