/*
 * Fills a LazyColumn with per-axie damage rows for the overlay. It reads the current
 * DamageCalculatorState through the ViewStore and sends expand and collapse actions to the Store.
 * Each non-null axie with cards gets one OverlayCardRow per card, followed by a total row.
 * Placeholder items appear when no axie is selected or when none of the selected axies has cards.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoChangaNormalTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.ViewStore

/**
 * Implements (LazyListScope) -> Unit so that an instance can be passed straight in as LazyColumn
 * content.
 */
internal class OverlayTableLazyColumnContent(
    private val viewStore: ViewStore<DamageCalculatorState, DamageCalculatorAction>,
    private val store: Store<DamageCalculatorState, DamageCalculatorAction>,
) : (LazyListScope) -> Unit {

    /**
     * This getter reads viewStore.state on every access, so each invoke works from the ViewStore's
     * current state and not from a copy held here.
     */
    val state get() = viewStore.state
    override fun invoke(scope: LazyListScope): Unit = scope.run {
        // An empty list or a list of only nulls, for example [null, null], falls through to the
        // no-selection placeholder.
        if (state.axies.any { it != null }) {
            // There is one lazy item per slot, null slots included, and a null axie yields an
            // empty item. A card is expanded when state.expandedCard equals
            // axie.getExpandedKey(card). Tapping it sends UnSelectExpandCard if it is expanded and
            // SelectExpandCard otherwise.
            items(
                items = state.axies,
                itemContent = { axie ->
                    axie?.damage?.cards?.forEach { card ->
                        (state.expandedCard == axie.getExpandedKey(card)).let { isExpanded ->
                            OverlayCardRow(
                                card = card,
                                isExpanded = isExpanded,
                                changeIsExpanded = {
                                    store.send(
                                        if (isExpanded) DamageCalculatorAction.UnSelectExpandCard
                                        else DamageCalculatorAction.SelectExpandCard(card, axie)
                                    )
                                }
                            )
                        }
                    }
                    axie?.damage?.cards
                        ?.takeIf { it.isNotEmpty() }
                        ?.run {
                            // The total row is only added for an axie that has at least one card.
                            // The label has weight 1.4 and each total has weight 1, so with three
                            // totals the label gets 1.4/4.4 of the row width.
                            Row(
                                modifier = Modifier.height(16.dp),
                                horizontalArrangement = Arrangement.spacedBy(6.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The string resource is formatted with an empty argument, so only
                                // the label text is shown, with no value filled in.
                                Text(
                                    text = stringResource(MR.strings.DamageCalculatorV2_TotalAxieDamage.resourceId, ""),
                                    modifier = Modifier
                                        .weight(1.4f)
                                        .padding(start = 9.dp),
                                    textAlign = TextAlign.Center,
                                    style = GaltezoNunitoBoldTextStyle(
                                        color = Color.White,
                                        fontSize = 9.sp
                                    )
                                )
                                // Each totalV2 entry becomes one column. toInt drops the fraction
                                // toward zero, so 12.9 is displayed as 12.
                                axie?.damage?.totalV2?.forEach {
                                    Text(
                                        text = it.toInt().toString(),
                                        modifier = Modifier.weight(1f),
                                        textAlign = TextAlign.Center,
                                        style = GaltezoChangaNormalTextStyle(
                                            color = Color.White,
                                            fontSize = 12.sp
                                        )
                                    )
                                }
                            }
                        }
                }
            )
            // None of the axies has any card damage to show
            if (!state.axies.any { !it?.damage?.cards.isNullOrEmpty() }) {
                // When this placeholder is added, it follows the per-axie items already emitted
                // above, which are all empty because no axie has cards.
                item(content = ComposableSingletonsDamageCalculatorOverlayContentKt.lambda_6)
            }
        } else {
            // No axie selected yet
            item(content = ComposableSingletonsDamageCalculatorOverlayContentKt.lambda_7)
        }
    }
}
