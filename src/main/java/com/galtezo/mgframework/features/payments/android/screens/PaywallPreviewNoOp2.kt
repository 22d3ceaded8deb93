/*
 * Private no-op function object: invoking it does nothing and returns Unit.
 */
package com.galtezo.mgframework.features.payments.android.screens

private object PaywallPreviewNoOp2 : () -> Unit {
    override fun invoke() = Unit
}
