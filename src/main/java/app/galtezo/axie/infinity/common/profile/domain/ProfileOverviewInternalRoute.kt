/*
 * The only sub-destination inside the profile overview is the report.
 */
package app.galtezo.axie.infinity.common.profile.domain

sealed class ProfileOverviewInternalRoute {
    object Report: ProfileOverviewInternalRoute()
}
