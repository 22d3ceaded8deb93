/*
 * Supplies fixed composable lambdas that the empty-profile page can pass as slot content. One
 * hands a profile store to the filled profile page and shows it; the rest draw an error snackbar,
 * title text and small icons or images. Because they are vals of an object, each lambda is created
 * once and the same instance is reused.
 */
package app.galtezo.axie.infinity.sections.home.profile.emptyProfile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.galtezo.axie.infinity.R
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.sections.home.profile.filledProfile.HomeFilledProfilePage
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.designSystem.components.snackbars.ErrorSnackbar
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors

internal object ComposableSingletons_HomeEmptyProfilePageKt {
    /**
     * Each call builds a new HomeFilledProfilePage with the given store and a constant false
     * Binding, then calls Content() to draw it.
     */
    internal val filledProfilePage: @Composable (Store<FilledProfileState, FilledProfileAction>) -> Unit = { store -> HomeFilledProfilePage(store, Binding.constant(false)).Content() }

    /**
     * The SnackbarData argument, including its message, is ignored, so any snackbar routed through
     * this slot shows the link-wallet error string.
     */
    internal val linkWalletErrorSnackbar: @Composable (SnackbarData) -> Unit = { ErrorSnackbar(stringResource(MR.strings.homeEmptyProfile_LinkWalletError.resourceId)) }

    /**
     * Renders nothing, for a BoxScope content slot that should stay blank.
     */
    internal val emptyBox: @Composable BoxScope.() -> Unit = {   }

    internal val profileTitle: @Composable () -> Unit = { Text(text = getStringResource(MR.strings.homeProfile_Title), style = GaltezoNunitoBoldTextStyle(Color.White, 17.5.sp)) }

    /**
     * Applies a fixed ARGB tint over the discord image instead of a GaltezoColors token.
     */
    internal val discordIcon: @Composable () -> Unit = { Icon(painter = rememberImageResource(MR.images.discord), contentDescription = null, modifier = Modifier.size(24.dp), tint = Color(0XFF5865F2)) }

    /**
     * Uses Image with ContentScale.FillBounds, so the account image is stretched to fill the 24 dp
     * square even if its aspect ratio differs, then tinted neutral30.
     */
    internal val accountImage: @Composable BoxScope.() -> Unit = { Image(painter = rememberImageResource(MR.images.account_circle), contentDescription = null, modifier = Modifier.size(24.dp), colorFilter = ColorFilter.tint(GaltezoColors.neutral30), contentScale = ContentScale.FillBounds) }

    /**
     * Loads the cancel drawable from the Android R resources through painterResource, while the
     * other images here come from MR through rememberImageResource.
     */
    internal val cancelIcon: @Composable () -> Unit = { Icon(painter = painterResource(R.drawable.ic_cancel), contentDescription = null, modifier = Modifier.size(20.dp), tint = GaltezoColors.neutral20) }
}
