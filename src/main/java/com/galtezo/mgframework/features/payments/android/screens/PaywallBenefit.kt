/*
 * Holds one paywall benefit's text and its drawable icon, which is ic_check unless given.
 */
package com.galtezo.mgframework.features.payments.android.screens

import com.galtezo.mgframework.features.payments.android.R

data class PaywallBenefit(
    val text: String,
    val icon: Int = R.drawable.ic_check
) {
    companion object
}
