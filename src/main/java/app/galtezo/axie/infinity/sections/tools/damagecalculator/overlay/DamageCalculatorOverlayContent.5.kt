package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.DamageCalculatorState
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorAxieAbility
import app.galtezo.axie.infinity.common.damagecalculator.domain.models.DamageCalculatorCardDamage
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator.DamageCalculatorV2CardItem
import app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator.DamageCalculatorViewType
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.WithViewStore
import dev.icerock.moko.resources.compose.painterResource
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

// Middle section of the overlay: the bonus buttons, the axie ability cards,
// the table and the total damage card, plus the paywall and bonus message popups.
@Composable
private fun OverlayMiddleContent(
    store: Store<DamageCalculatorState, DamageCalculatorAction>,
    addDamageMultiplier: (attackIndex: String, card: DamageCalculatorCardDamage) -> Unit,
    removeDamageMultiplier: (attackIndex: String, card: DamageCalculatorCardDamage) -> Unit,
    changeApplyDamageBonus: (attackIndex: String, card: DamageCalculatorCardDamage) -> Unit,
    isSubscriptionActive: Boolean,
    selectCard: (DamageCalculatorAxieAbility) -> Unit,
    openPaywall: () -> Unit,
) {
    val paywallVisible = remember { mutableStateOf(false) }
    val messageVisible = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    store.WithViewStore {
        Box {
            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .height(104.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val selectedAxie = state.axies.firstOrNull { it?.isSelected == true }
                // The selected axie is the first entry flagged as selected; null entries and
                // unselected axies are skipped. With none selected, every button callback below
                // does nothing except open the paywall popup.
                val expandedCardDamage =
                    selectedAxie?.damage?.cards?.firstOrNull { selectedAxie.getExpandedKey(it) == state.expandedCard }
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    OverlayBonusButton(
                        MR.images.apply_bonus,
                        GaltezoColor.primaryColor,
                        0,
                        expandedCardDamage?.showApplyBonus == true,
                        expandedCardDamage?.applyBonusDamage == true,
                        {
                            // Only subscribers can change values; everyone else gets the paywall
                            // popup instead. A subscriber with no expanded card gets no change at
                            // all.
                            if (isSubscriptionActive) {
                                if (selectedAxie != null && expandedCardDamage != null) {
                                    changeApplyDamageBonus(selectedAxie.id, expandedCardDamage)
                                }
                            } else {
                                // Unlike the bonus message, this popup has no timer; only its own
                                // button hides it again.
                                paywallVisible.value = true
                            }
                        },
                        {
                            // Shows the bonus message for 2000 ms. Each call starts its own timer
                            // and none is cancelled, so after repeated calls the first timer to
                            // finish hides the message.
                            messageVisible.value = true
                            coroutineScope.launch(Dispatchers.IO) {
                                delay(2000)
                                messageVisible.value = false
                            }
                        },
                    )

                    // One signed value feeds both attack buttons. For example, +2 shows 2 on
                    // attack up and 0 on attack down, -3 shows 0 on up and 3 on down, and 0 shows
                    // 0 on both with neither highlighted.
                    val attackMultiplierValue = expandedCardDamage?.attackMultiplier ?: 0
                    // Its fourth argument needs only an expanded card, while the apply bonus
                    // button also needs showApplyBonus to be true.
                    OverlayBonusButton(
                        MR.images.attack_up,
                        null,
                        if (attackMultiplierValue > 0) attackMultiplierValue else 0,
                        expandedCardDamage != null,
                        attackMultiplierValue > 0,
                        {
                            if (isSubscriptionActive) {
                                if (selectedAxie != null && expandedCardDamage != null) {
                                    addDamageMultiplier(selectedAxie.id, expandedCardDamage)
                                }
                            } else {
                                paywallVisible.value = true
                            }
                        },
                        {
                            messageVisible.value = true
                            coroutineScope.launch(Dispatchers.IO) {
                                delay(2000)
                                messageVisible.value = false
                            }
                        },
                    )


                    OverlayBonusButton(
                        MR.images.attack_down,
                        null,
                        if (attackMultiplierValue < 0) {
                            // The down button shows the size of a negative multiplier, so -3 is
                            // shown as 3.
                            abs(attackMultiplierValue)
                        } else {
                            0
                        },
                        expandedCardDamage != null,
                        attackMultiplierValue < 0,
                        {
                            if (isSubscriptionActive) {
                                if (selectedAxie != null && expandedCardDamage != null) {
                                    removeDamageMultiplier(selectedAxie.id, expandedCardDamage)
                                }
                            } else {
                                paywallVisible.value = true
                            }
                        },
                        {
                            messageVisible.value = true
                            coroutineScope.launch(Dispatchers.IO) {
                                delay(2000)
                                messageVisible.value = false
                            }
                        },
                    )
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Shows one card per ability of the selected axie, in the order of
                    // info.abilities.
                    if (selectedAxie != null) {
                        selectedAxie.info.abilities.forEach {
                            DamageCalculatorV2CardItem(
                                axieAbility = it,
                                viewType = DamageCalculatorViewType.OVERLAY,
                                onClick = {
                                    selectCard.invoke(it)
                                },
                            )
                        }
                    } else {
                        // Without a selected axie, four placeholders keep the row's layout in
                        // place.
                        repeat(4) {
                            OverlayEmptyCardItem()
                        }
                    }
                }

                OverlayTable(store)
                // The total shown is state.totalAxiesDamage. Clearing resets modifier and bonus
                // values through the store.
                OverlayTotalDamageCard(
                    totalDamage = state.totalAxiesDamage,
                    clearDamage = {
                        store.cleanModifierAndBonusValues()
                    },
                )
            }

            // The popups are later children of the Box, so they are drawn over the row above
            // instead of taking space in it.
            AnimatedVisibility(
                paywallVisible.value,
                enter = expandHorizontally(),
                exit = shrinkHorizontally(),
            ) {
                Row(
                    modifier = Modifier.wrapContentSize(),
                ) {
                    Text(
                        text = stringResource(MR.strings.ui_damage_calculator_used_free),
                        style = OverlayTextStyle,
                    )
                    Text(
                        text = stringResource(MR.strings.ui_damage_calculator_go_premium_for_more),
                        style = OverlayTextStyle,
                    )
                    Row(
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .clip(RoundedCornerShape(50))
                            .background(GaltezoColor.primaryColor)
                            .clickable {
                                // The popup is hidden before the paywall opens, so it is already
                                // gone when the user comes back.
                                paywallVisible.value = false
                                openPaywall()
                            }
                            .padding(horizontal = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = painterResource(MR.images.premium),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                        )
                        Text(
                            text = stringResource(MR.strings.go_premium),
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 16.sp,
                            color = GaltezoColor.textColor,
                            modifier = Modifier.padding(start = 4.dp),
                        )
                    }
                }
            }

            // Shown by the second callback of each bonus button and hidden again by its 2000 ms
            // timer.
            AnimatedVisibility(
                messageVisible.value,
                enter = expandHorizontally(),
                exit = shrinkHorizontally(),
            ) {
                Text(
                    text = stringResource(MR.strings.ui_damage_calculator_apply_bonus_message),
                    style = OverlayTextStyle,
                )
            }
        }
    }
}
