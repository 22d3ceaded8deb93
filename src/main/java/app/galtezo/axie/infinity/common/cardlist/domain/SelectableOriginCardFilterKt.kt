/*
 * Maps each filter group to its title string resource and exposes its filters under one common
 * element type for shared code.
 */
@file:JvmName("SelectableOriginCardFilterKt")

package app.galtezo.axie.infinity.common.cardlist.domain

import app.galtezo.axie.infinity.common.resources.MR

import dev.icerock.moko.resources.StringResource

/**
 * The when has no else branch, so a new subclass of the sealed group fails to compile here until
 * it gets a title.
 */
internal val SelectableOriginCardFilterGroup.title: StringResource get() = when (this) {
	is SelectableOriginCardFilterGroup.AxieClass -> MR.strings.filter_Class
	is SelectableOriginCardFilterGroup.Type -> MR.strings.filter_AttackType
	is SelectableOriginCardFilterGroup.Part -> MR.strings.filter_Part
	is SelectableOriginCardFilterGroup.EnergyCost -> MR.strings.filter_Energy
}

/**
 * Each branch returns that subclass's own filters list, typed with the wider element type.
 */
internal val SelectableOriginCardFilterGroup.filters: List<SelectableOriginCardFilter<OriginCardFilter>> get() = when (this) {
	is SelectableOriginCardFilterGroup.AxieClass -> filters
	is SelectableOriginCardFilterGroup.Type -> filters
	is SelectableOriginCardFilterGroup.Part -> filters
	is SelectableOriginCardFilterGroup.EnergyCost -> filters
}
