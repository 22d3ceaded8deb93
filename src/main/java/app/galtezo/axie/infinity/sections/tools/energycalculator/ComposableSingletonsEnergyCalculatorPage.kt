/*
 * Stores the text and icon slot contents for the energy calculator page as values in a singleton
 * object, so each lambda is built once and shared. Most of them fill three rate-the-app dialogs:
 * do-you-like, thanks and sorry. RowScope lambdas fit button slots, while receiver-less lambdas
 * fit title and body slots. Each string is looked up with Compose's stringResource, using the
 * resourceId of an MR entry.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoNormalTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource

// Shared composable lambdas used by the energy calculator page and its rate-the-app dialogs.
internal object ComposableSingletonsEnergyCalculatorPageKt {

    /**
     * Confirm label for the do-you-like prompt. All seven button labels here repeat the same bold
     * 18sp ronin style inline, so a style change must be made in each of them.
     */
    internal val doYouLikeConfirmLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(MR.strings.rateTheApp_DoYouLikeGaltezo_Confirm.resourceId),
            style = GaltezoBoldTextStyle(GaltezoColor.ronin, 18.sp),
        )
    }

    internal val doYouLikeNegativeLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(MR.strings.rateTheApp_DoYouLikeGaltezo_Negative.resourceId),
            style = GaltezoBoldTextStyle(GaltezoColor.ronin, 18.sp),
        )
    }

    /**
     * Titles take no RowScope receiver, so they fit plain () -> Unit slots. They use bold Nunito
     * at 18sp in neutral90.
     */
    internal val doYouLikeTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(MR.strings.rateTheApp_DoYouLikeGaltezo_Title.resourceId),
            style = GaltezoNunitoBoldTextStyle(GaltezoColor.neutral90, 18.sp),
        )
    }

    /**
     * Draws nothing. It is a shared no-op to pass where a composable slot is required but no
     * content should appear.
     */
    internal val emptyContent: @Composable () -> Unit = {}

    /**
     * The thanks dialog's buttons offer three choices: rate now, no thanks, or remind later.
     */
    internal val rateNowLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(MR.strings.rateTheApp_Thanks_RateNow.resourceId),
            style = GaltezoBoldTextStyle(GaltezoColor.ronin, 18.sp),
        )
    }

    internal val thanksNoThanksLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(MR.strings.rateTheApp_Thanks_NoThanks.resourceId),
            style = GaltezoBoldTextStyle(GaltezoColor.ronin, 18.sp),
        )
    }

    internal val remindLaterLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(MR.strings.rateTheApp_Thanks_RemindLater.resourceId),
            style = GaltezoBoldTextStyle(GaltezoColor.ronin, 18.sp),
        )
    }

    internal val thanksTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(MR.strings.rateTheApp_Thanks_Title.resourceId),
            style = GaltezoNunitoBoldTextStyle(GaltezoColor.neutral90, 18.sp),
        )
    }

    /**
     * Descriptions use the normal Nunito weight at 16sp, one step below the 18sp bold titles they
     * sit under.
     */
    internal val thanksDescription: @Composable () -> Unit = {
        Text(
            text = stringResource(MR.strings.rateTheApp_Thanks_Description.resourceId),
            style = GaltezoNunitoNormalTextStyle(GaltezoColor.neutral90, 16.sp),
        )
    }

    /**
     * The sorry dialog's buttons offer two choices: give feedback or decline.
     */
    internal val feedbackLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(MR.strings.rateTheApp_Sorry_Feedback.resourceId),
            style = GaltezoBoldTextStyle(GaltezoColor.ronin, 18.sp),
        )
    }

    internal val sorryNoThanksLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(MR.strings.rateTheApp_Sorry_NoThanks.resourceId),
            style = GaltezoBoldTextStyle(GaltezoColor.ronin, 18.sp),
        )
    }

    internal val sorryTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(MR.strings.rateTheApp_Sorry_Title.resourceId),
            style = GaltezoNunitoBoldTextStyle(GaltezoColor.neutral90, 18.sp),
        )
    }

    internal val sorryDescription: @Composable () -> Unit = {
        Text(
            text = stringResource(MR.strings.rateTheApp_Sorry_Description.resourceId),
            style = GaltezoNunitoNormalTextStyle(GaltezoColor.neutral90, 16.sp),
        )
    }

    /**
     * With a null contentDescription, accessibility services read no label for this icon. The tint
     * draws it in primaryColor whatever the colors of the image resource.
     */
    internal val pictureInPictureIcon: @Composable () -> Unit = {
        Icon(
            painter = rememberImageResource(MR.images.picture_in_picture),
            contentDescription = null,
            tint = GaltezoColor.primaryColor,
        )
    }
}
