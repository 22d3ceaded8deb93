/*
 * Getter half of the route lens, reading PlayerListState.route by delegating to the property
 * reference.
 */
package app.galtezo.axie.infinity.sections.home.playerList.search

import app.galtezo.axie.infinity.common.playerlist.PlayerListRoute
import app.galtezo.axie.infinity.common.playerlist.PlayerListState

internal object RouteOf : (PlayerListState) -> PlayerListRoute? by PlayerListState::route
