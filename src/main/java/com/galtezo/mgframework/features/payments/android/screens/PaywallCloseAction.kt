/*
 * Wraps a close callback in a function object that only forwards the call to it.
 */
package com.galtezo.mgframework.features.payments.android.screens

internal class PaywallCloseAction(
    private val onClose: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClose()
    }
}
