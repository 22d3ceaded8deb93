/*
 * File-private singleton lambda that ignores every call and returns Unit.
 */
package com.galtezo.mgframework.features.payments.android.screens

private object PaywallPreviewNoOp5 : () -> Unit {
    override fun invoke() = Unit
}
