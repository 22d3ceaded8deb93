/*
 * Maps each group variant to its localized title resource and exposes its filters as a list of the
 * general CardFilter kind. Both when expressions cover every sealed subclass, so adding a variant
 * stops compilation until it is mapped here.
 */
@file:JvmName("SelectableCardFilterKt")

package app.galtezo.axie.infinity.common.cardlist.domain

import app.galtezo.axie.infinity.common.resources.MR
import dev.icerock.moko.resources.StringResource

fun SelectableCardFilterGroup.getTitle(): StringResource = when (this) {
    is SelectableCardFilterGroup.AttackType -> MR.strings.filter_AttackType
    is SelectableCardFilterGroup.AxieClass -> MR.strings.filter_Class
    is SelectableCardFilterGroup.Effect -> MR.strings.filter_Effects
    is SelectableCardFilterGroup.EnergyCost -> MR.strings.filter_Energy
    is SelectableCardFilterGroup.Part -> MR.strings.filter_Part
  }

/**
 * Each typed list is returned as is. This compiles only because SelectableCardFilter's parameter
 * allows widening each element to CardFilter.
 */
fun SelectableCardFilterGroup.getFilters(): List<SelectableCardFilter<CardFilter>> = when (this) {
    is SelectableCardFilterGroup.AttackType -> filters
    is SelectableCardFilterGroup.AxieClass -> filters
    is SelectableCardFilterGroup.Effect -> filters
    is SelectableCardFilterGroup.EnergyCost -> filters
    is SelectableCardFilterGroup.Part -> filters
  }
