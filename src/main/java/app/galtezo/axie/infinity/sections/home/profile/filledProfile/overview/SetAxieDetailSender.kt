/*
 * Sends a SetAxieDetail action carrying the optional id to the view store. It is the same action
 * that SetAxieDetailAction only builds without sending.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.overview

import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewState

import com.galtezo.mgframework.compose.architecture.ViewStore

internal class SetAxieDetailSender(
  private val store: ViewStore<ProfileOverviewState, ProfileOverviewAction>
) : (String?) -> Unit {
  public override fun invoke(p1: String?) {
    // Returns nothing, so any change to the state comes from how the store handles the action.
    store.send(ProfileOverviewAction.SetAxieDetail(p1))  }
}
