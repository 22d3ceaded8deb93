/*
 * Holds the fixed, ordered list of help steps for the empty profile. Each step pairs an icon with
 * a title resource and may add a subtitle resource. Nothing here turns the resources into text or
 * images.
 */
package app.galtezo.axie.infinity.sections.home.profile.emptyProfile

import app.galtezo.axie.infinity.common.resources.MR

import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource

internal data class Step(
    val icon: ImageResource,
    val title: StringResource,
    val subtitle: StringResource? = null
) {

    companion object {

        /**
         * Five steps in display order. List position is the only ordering, so inserting or moving
         * an entry changes the sequence the user reads. Only the second and fourth steps set a
         * subtitle; the other three keep the null default.
         */
        val allSteps = listOf(
            Step(
                icon = MR.images.game_icon,
                title = MR.strings.homeEmptyProfile_AxieInputHelp_OpenAxieStep
            ),
            Step(
                icon = MR.images.axie,
                title = MR.strings.homeEmptyProfile_AxieInputHelp_TapAxieStep,
                subtitle = MR.strings.homeEmptyProfile_AxieInputHelp_TapAxieSubtitle
            ),
            Step(
                icon = MR.images.refresh,
                title = MR.strings.homeEmptyProfile_AxieInputHelp_TapSyncStep
            ),
            Step(
                icon = MR.images.platform,
                title = MR.strings.homeEmptyProfile_AxieInputHelp_RememberStep,
                subtitle = MR.strings.homeEmptyProfile_AxieInputHelp_RememberSubtitle
            ),
            Step(
                icon = MR.images.galtezo,
                title = MR.strings.homeEmptyProfile_AxieInputHelp_GoBackStep
            )
        )
    }

}
