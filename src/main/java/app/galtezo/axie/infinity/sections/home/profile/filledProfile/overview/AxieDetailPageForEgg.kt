/*
 * Builds the axie detail page for one egg, taking the axie id from the egg captured at
 * construction. The store is scoped to the detail part of the overview state.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.overview

import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxieEgg
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewState
import app.galtezo.axie.infinity.sections.home.axieDetail.AxieDetailPage

import com.galtezo.mgframework.architecture.Lens
import com.galtezo.mgframework.architecture.Prism
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding

internal class AxieDetailPageForEgg(
  private val item: PlayerAxieEgg,
  private val store: Store<ProfileOverviewState, ProfileOverviewAction>
) : (Binding<Boolean>) -> AxieDetailPage {
  /**
   * Calls store.derived again on every invocation. The id is fixed by the egg, unlike
   * AxieDetailPageForValue, which reads it from a binding. The caller's Boolean binding decides
   * whether navigation is enabled on the page.
   */
  public override fun invoke(p1: Binding<Boolean>): AxieDetailPage {
    // Narrows the overview store down to its axie detail state and actions.
    return AxieDetailPage(
      axieId = item.id,
      store = store.derived(Lens(OverviewAxieDetailGetter, OverviewAxieDetailSetter),
          Prism(AxieDetailToOverviewAction, AxieDetailFromOverviewAction)),
      navigationEnabledBinding = p1,
    ) 
  }
}
