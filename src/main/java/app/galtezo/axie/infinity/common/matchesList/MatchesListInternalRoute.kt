/*
 * Destinations the matches list can navigate to; only the report exists.
 */
package app.galtezo.axie.infinity.common.matchesList

sealed class MatchesListInternalRoute {
    object Report : MatchesListInternalRoute()
}
