/*
 * Builds the axie detail page from a string binding that holds the axie id. It uses the same lens
 * and prism pairing as AxieDetailPageForEgg.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.overview

import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewState
import app.galtezo.axie.infinity.sections.home.axieDetail.AxieDetailPage

import com.galtezo.mgframework.architecture.Lens
import com.galtezo.mgframework.architecture.Prism
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding

internal class AxieDetailPageForValue(
  private val store: Store<ProfileOverviewState, ProfileOverviewAction>
) : (Binding<Boolean>, Binding<String>) -> AxieDetailPage {
  /**
   * p2.value is read once, when the page is built, so a later change to the binding only reaches a
   * page built by a new call to invoke.
   */
  public override fun invoke(p1: Binding<Boolean>, p2: Binding<String>): AxieDetailPage {
    // Narrows the overview store down to its axie detail state and actions.
    return AxieDetailPage(
      axieId = p2.value,
      store = store.derived(Lens(OverviewAxieDetailGetter, OverviewAxieDetailSetter),
          Prism(AxieDetailToOverviewAction, AxieDetailFromOverviewAction)),
      navigationEnabledBinding = p1,
    ) 
  }
}
