/*
 * Refreshes the whole filled profile with one call by sending two actions to the view store in
 * order: first the profile's own state refresh, then the matches list refresh.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import app.galtezo.axie.infinity.common.matchesList.MatchesListAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState

import com.galtezo.mgframework.compose.architecture.ViewStore

class RefreshAllLambda(private val store: ViewStore<FilledProfileState, FilledProfileAction>) : Function0<Unit> {
  override operator fun invoke() {
    store.send(FilledProfileAction.RefreshState)
    // The list action is wrapped in FilledProfileAction.MatchesList because the store only takes
    // FilledProfileAction values.
    store.send(FilledProfileAction.MatchesList(MatchesListAction.RefreshList))
  }
}
