/*
 * Builds the fixed list of three paywall benefits, each pairing a localized text with a drawable
 * id, in the order shown.
 */
package app.galtezo.axie.infinity.sections.paywall

import android.content.Context

import app.galtezo.axie.infinity.common.resources.MR

import com.galtezo.mgframework.features.payments.android.screens.PaywallBenefit

/**
 * Strings are resolved through the given context at call time, so the text follows that context's
 * locale.
 */
public fun PaywallBenefit.Companion.galtezoAxieBenefits(context: Context): List<PaywallBenefit> =
  listOf(
    PaywallBenefit(
      context.getString(MR.strings.Paywall_Benefit_NoAds.resourceId),
      MR.images.paywall_benefit_crown.drawableResId,
    ),
    PaywallBenefit(
      context.getString(MR.strings.Paywall_Benefit_Overlay.resourceId),
      MR.images.paywall_benefit_swords.drawableResId,
    ),
    PaywallBenefit(
      context.getString(MR.strings.Paywall_Benefit_Progress.resourceId),
      MR.images.paywall_benefit_user.drawableResId,
    ),
  )
