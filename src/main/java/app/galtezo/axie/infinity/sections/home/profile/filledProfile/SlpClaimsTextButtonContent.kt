package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle

// Label of the "claims" tab button; white while the claims summary is selected.
internal fun SlpClaimsTextButtonContent(
    slpData: MutableState<SLPSummaryData>,
): @Composable RowScope.() -> Unit =
    {
        Text(
            stringResource(MR.strings.homeFilledProfile_SLPClaims_Title.resourceId),
            textAlign = TextAlign.Center,
            style = GaltezoNunitoBoldTextStyle(
                if (slpData.value == SLPSummaryData.CLAIMS) Color.White else GaltezoColor.neutral50,
                15.sp,
            ),
        )
    }
