/*
 * Singleton () -> Unit whose invoke does nothing; visible only within this file.
 */
package com.galtezo.mgframework.features.payments.android.screens

private object PaywallPreviewNoOp3 : () -> Unit {
    override fun invoke() = Unit
}
