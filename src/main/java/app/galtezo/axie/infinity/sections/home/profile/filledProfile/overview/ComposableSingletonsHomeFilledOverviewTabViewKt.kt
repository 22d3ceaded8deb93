/*
 * Holds ready-made composable lambdas for items in a lazy list on the filled-profile overview tab:
 * a pro upsell card, title rows for the axies and eggs sections, an axies error view and a bottom
 * spacer. Because they live in vals of one object, the same lambda instances are reused wherever
 * they are passed as item content.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.overview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.commonviews.GenericErrorView
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.sections.LocalInnerPadding
import app.galtezo.axie.infinity.sections.paywall.GetGaltezoProListItemView
import app.galtezo.axie.infinity.sections.paywall.analytics.PaywallTrigger

object ComposableSingletonsHomeFilledOverviewTabViewKt {
    /**
     * The padding comes before the shadow, so the 4dp shadow is drawn around the inset card rather
     * than the full row width.
     */
    internal val getProItem: @Composable (LazyItemScope.() -> Unit) =
        @Composable { GetGaltezoProListItemView(PaywallTrigger.HomeCta, Modifier.padding(top = 16.dp).padding(horizontal = 16.dp).shadow(4.dp)) }

    internal val myAxiesTitleRow: @Composable (LazyItemScope.() -> Unit) =
        @Composable { Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 8.dp), Arrangement.spacedBy(8.dp), Alignment.Top) {
	    // A null content description marks the icon as decorative, so accessibility services
	    // announce only the title text.
	    Image(painterResource(MR.images.axie.drawableResId), null, Modifier.size(24.dp))
	    Text(stringResource(MR.strings.homeFilledProfile_MyAxiesTitle.resourceId), style = GaltezoNunitoBoldTextStyle(Color.White, 17.5.sp))
	    // The weighted spacer takes the leftover width, keeping the icon and title at the start.
	    // spacedBy still adds an 8dp gap before it.
	    Spacer(Modifier.weight(1f))
} }

    /**
     * Mirrors the axies title row with the egg icon and eggs title, so any layout change should be
     * made in both.
     */
    internal val myEggsTitleRow: @Composable (LazyItemScope.() -> Unit) =
        @Composable { Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 8.dp), Arrangement.spacedBy(8.dp), Alignment.Top) {
	    Image(painterResource(MR.images.axie_egg.drawableResId), null, Modifier.size(24.dp))
	    Text(stringResource(MR.strings.homeFilledProfile_MyEggsTitle.resourceId), style = GaltezoNunitoBoldTextStyle(Color.White, 17.5.sp))
	    Spacer(Modifier.weight(1f))
} }

    internal val myAxiesError: @Composable (LazyItemScope.() -> Unit) =
        @Composable { GenericErrorView(MR.strings.homeFilledProfile_MyAxiesError, Modifier.fillMaxWidth().padding(horizontal = 16.dp)) }

    internal val bottomPaddingSpacer: @Composable (LazyItemScope.() -> Unit) =
        @Composable { Spacer(Modifier.height(LocalInnerPadding.current.calculateBottomPadding())) }

}
