/*
 * Empty callback object; calling it has no effect and yields Unit.
 */
package com.galtezo.mgframework.features.payments.android.screens

private object PaywallPreviewNoOp4 : () -> Unit {
    override fun invoke() = Unit
}
