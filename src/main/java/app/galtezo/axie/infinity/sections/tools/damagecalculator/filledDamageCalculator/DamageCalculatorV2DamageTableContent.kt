/*
 * Builds the items of the damage table list from the current view state, reading data from
 * viewStore and sending user actions back through store via click handlers built for each axie and
 * card. For each axie slot it emits one lazy item holding a row per card and, when cards exist, a
 * total row. After those items it adds either a clear item or a prebuilt item, then another
 * prebuilt item. When every slot is null, only one prebuilt item is added, and the settings item
 * always comes last.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoChangaNormalTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.ViewStore

/**
 * Content of the damage table LazyColumn
 *
 * [viewStore] view of state
 */
internal class DamageCalculatorV2DamageTableContent(
    private val viewStore: ViewStore<DamageCalculatorState, DamageCalculatorAction>,
    private val store: Store<DamageCalculatorState, DamageCalculatorAction>,
    private val listState: LazyListState,
    private val onClickSettings: () -> Unit,
    private val openOverlay: () -> Unit,
    private val openOnboarding: () -> Unit
) : (LazyListScope) -> Unit {
    /**
     * The receiver arrives as state, and items are added to it in the order written here, which is
     * the order they appear in the list.
     */
    override fun invoke(state: LazyListScope) {
        // Read once per invocation; the item lambdas below index into this same captured list, so
        // the item count and the indices stay consistent.
        val axies = viewStore.state.axies

        if (axies.any { it != null }) {
            // One item per slot, null slots included; a null slot gives an item with no content,
            // so [A, null, B] yields three items with the middle one empty.
            state.items(count = axies.size) { axieIndex ->
                axies[axieIndex].let { axieInfo ->
                    axieInfo?.damage?.cards?.forEach {
                        // The state holds a single expanded key compared against each card's key,
                        // so at most one card in the whole table matches at a time.
                        val expanded = viewStore.state.expandedCard == axieInfo.getExpandedKey(it)
                        // Each handler captures this store, axie and card, so a click acts on
                        // exactly this card.
                        DamageCalculatorV2CardRow(
                            card = it,
                            isExpanded = expanded,
                            addDamageMultiplier = AddAttackMultiplierClick(store, axieInfo, it),
                            removeDamageMultiplier = RemoveAttackMultiplierClick(store, axieInfo, it),
                            changeApplyDamageBonus = ApplyCardBonusesClick(store, axieInfo, it),
                            changeIsExpanded = ExpandCardClick(store, expanded, it, axieInfo)
                        )
                    }

                    // With exactly one card, the list scrolls to the top; keyed on store, the
                    // effect starts once while this item stays composed and does not rerun on
                    // recomposition with the same store.
                    if (axieInfo?.damage?.cards?.size == 1) {
                        LaunchedEffect(store) { ScrollToTopEffect(listState)(this) }
                    }

                    // Total damage row for the axie
                    if (axieInfo?.damage?.cards?.isNotEmpty() == true) {
                        // The label takes weight 2 and each total takes weight 1, so with two
                        // totals the label gets half the row width.
                        Row(
                            modifier = Modifier
                                .height(32.dp)
                                .background(GaltezoColor.neutral85),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(
                                    MR.strings.DamageCalculatorV2_TotalAxieDamage.resourceId,
                                    axieInfo.info.axieName
                                ),
                                modifier = Modifier
                                    .weight(2f)
                                    .padding(start = 9.dp),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = GaltezoNunitoBoldTextStyle(GaltezoColor.neutral30, 15.sp)
                            )
                            // One text per value in totalV2; if totalV2 is null, only the label is
                            // shown.
                            axieInfo.damage?.totalV2?.forEach { total ->
                                Text(
                                    text = total.toString(),
                                    modifier = Modifier.weight(1f),
                                    style = GaltezoChangaNormalTextStyle(GaltezoColor.neutral30, 17.5.sp)
                                )
                            }
                        }
                    }
                }
            }

            // The clear item appears only if some axie has at least one card; an axie with an
            // empty card list gets the prebuilt item instead.
            if (axies.any { it?.damage?.cards?.isNotEmpty() == true }) {
                state.item { ClearDamageItem(store, listState)(this) }
            } else {
                state.item(content = ComposableSingletonsDamageCalculatorV2DamageTableKt.lambda_1)
            }


            // Added whenever any slot is filled, after the clear item or its replacement.
            state.item(content = ComposableSingletonsDamageCalculatorV2DamageTableKt.lambda_2)
        } else {
            state.item(content = ComposableSingletonsDamageCalculatorV2DamageTableKt.lambda_3)
        }
        // Added in both branches, so the settings item is always the last item in the list.
        state.item {
            DamageTableSettingsItem(
                onClickSettings = onClickSettings,
                openOverlay = openOverlay,
                openOnboarding = openOnboarding
            )
        }
    }
}
