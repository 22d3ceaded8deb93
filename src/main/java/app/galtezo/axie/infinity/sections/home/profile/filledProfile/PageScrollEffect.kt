/*
 * Suspending effect that jumps the pager to the page matching the current route's index; the state
 * is read when the effect runs, so it follows the latest route.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import com.google.accompanist.pager.PagerState
import com.galtezo.mgframework.compose.architecture.ViewStore

import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState

class PageScrollEffect(private val pagerState: PagerState, private val store: ViewStore<FilledProfileState, FilledProfileAction>) :
    suspend () -> Unit {

  override suspend fun invoke() {
    pagerState.scrollToPage(store.state.route.index)
  }
}
