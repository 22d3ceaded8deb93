/*
 * Navigation targets for the profile screen: an empty profile can show settings or one of two
 * sheets, while a filled profile shows one of two tabs, each optionally holding a nested route.
 */
package app.galtezo.axie.infinity.common.profile.domain

import app.galtezo.axie.infinity.common.matchesList.MatchesListInternalRoute

sealed class ProfileInternalRoute {
    sealed class EmptyProfile: ProfileInternalRoute() {
        object Settings : EmptyProfile()
        object AxieInputHelpSheet: EmptyProfile()
        object APIDownErrorSheet: EmptyProfile()
    }

    sealed class FilledProfile: ProfileInternalRoute() {
        /**
         * Tab position, Overview 0 and MatchStats 1; the when needs no else because FilledProfile
         * is sealed.
         */
        val index: Int
            get() = when (this) {
                is Overview -> 0
                is MatchStats -> 1
            }

        data class Overview(val route: ProfileOverviewInternalRoute? = null) : FilledProfile()
        data class MatchStats(val route: MatchesListInternalRoute? = null) : FilledProfile()
    }


}
