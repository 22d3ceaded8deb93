/*
 * Maps match types and results to moko image and string resources for display. Each when is
 * exhaustive over a sealed class or enum, so adding a case stops compilation until it is mapped
 * here.
 */
@file:JvmName("MatchKt")

package app.galtezo.axie.infinity.common.matches

import app.galtezo.axie.infinity.common.resources.MR
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource

/**
 * The is checks are needed because both match types are data classes that carry payloads, not
 * singletons.
 */
fun MatchType.getIcon(): ImageResource =
	when(this) {
		is MatchType.Adventure -> MR.images.adventure
		is MatchType.Arena -> MR.images.arena
	}

fun MatchType.getStringResource(): StringResource =
	when(this) {
		is MatchType.Adventure -> MR.strings.matchList_Summary_Adventure
		is MatchType.Arena -> MR.strings.matchList_Summary_Arena
	}

/**
 * Lists all three results, so no else branch is needed.
 */
fun MatchResult.getStringResource(): StringResource =
	when(this) {
		MatchResult.VICTORY -> MR.strings.matchList_Match_Victory
		MatchResult.DEFEAT -> MR.strings.matchList_Match_Defeat
		MatchResult.DRAW -> MR.strings.matchList_Match_Draw
	}
