/*
 * Keeps the composable lambdas of the match history tab as object-level values, so each is created
 * once and the same instance is reused. Most are LazyItemScope extensions meant to be emitted as
 * list items. The performance opener is a BoxScope extension for use inside a Box.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.matchHistory

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.matches.foldSummary
import app.galtezo.axie.infinity.modules.fakeData.FakeMatchObjectMother
import app.galtezo.axie.infinity.sections.home.playerperformance.PlayerPerformanceOpenerView
import app.galtezo.axie.infinity.sections.LocalInnerPadding
import app.galtezo.axie.infinity.sections.paywall.GetGaltezoProListItemView
import app.galtezo.axie.infinity.sections.paywall.analytics.PaywallTrigger

internal object MatchHistoryTabViewSingletons {
	/**
	 * Paywall card with the HomeCta trigger. The 16dp top and side padding comes before the 4dp
	 * shadow, so the shadow is drawn inside the padded area.
	 */
	val proListItem: @Composable LazyItemScope.() -> Unit = {
		GetGaltezoProListItemView(
			trigger = PaywallTrigger.HomeCta,
			modifier = Modifier
				.padding(top = 16.dp)
				.padding(horizontal = 16.dp)
				.shadow(elevation = 4.dp)
		)
	}
	/**
	 * Folds a one-element list holding the fake adventure win, so the summary shown is the same
	 * every time. The bare true fills the view's third parameter.
	 */
	val matchSummary: @Composable LazyItemScope.() -> Unit = {
		val summary = listOf(FakeMatchObjectMother.adventureWin).foldSummary()
		MatchHistorySummaryView(
			modifier = Modifier.padding(horizontal = 16.dp),
			matchesSummary = summary,
			true
		)
	}
	val errorView: @Composable LazyItemScope.() -> Unit = {
		MatchHistoryErrorView(
			modifier = Modifier.padding(horizontal = 16.dp),
		)
	}
	/**
	 * Fixed at 140dp tall and indented 16dp at the start only.
	 */
	val playerPerformanceOpener: @Composable BoxScope.() -> Unit =
		{ PlayerPerformanceOpenerView(Modifier.height(140.dp).padding(start = 16.dp)) }
	/**
	 * Reserves height equal to the bottom inset from LocalInnerPadding, so the last list item can
	 * scroll clear of it.
	 */
	val bottomSpacer: @Composable LazyItemScope.() -> Unit =
		{ Spacer(Modifier.height(LocalInnerPadding.current.calculateBottomPadding())) }
}
