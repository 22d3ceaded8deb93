/*
 * Holds one composable lambda for the match-history filter sheet's close label. It is stored in an
 * object, so every caller reuses the same lambda instance.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.matchHistory

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource

internal object MatchHistorySelectFilterBottomSheetSingletons {
	/**
	 * Shows the localized close text in bold neutral30 at 15sp. As a RowScope extension, it can
	 * only be placed in a Row-scoped slot.
	 */
	val closeButtonText: @Composable RowScope.() -> Unit = {
		Text(
			getStringResource(MR.strings.matchList_MatchFilter_Close),
			style = GaltezoBoldTextStyle(GaltezoColor.neutral30, 15.sp),
		)
	}
}
