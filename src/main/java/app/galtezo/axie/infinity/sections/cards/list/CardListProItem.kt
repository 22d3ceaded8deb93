/*
 * Places the pro upsell list item inside a lazy list and passes PaywallTrigger.CardsCta as its
 * trigger.
 */
package app.galtezo.axie.infinity.sections.cards.list

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.sections.paywall.GetGaltezoProListItemView
import app.galtezo.axie.infinity.sections.paywall.analytics.PaywallTrigger

/**
 * The modifier order matters because both paddings come before shadow. The 4dp shadow is therefore
 * drawn around the inset area, 16dp in from each side and below the top.
 */
internal val CardListProItem: @Composable LazyItemScope.() -> Unit = {
    GetGaltezoProListItemView(
        trigger = PaywallTrigger.CardsCta,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp)
            .shadow(4.dp)
    )
}
