/*
 * Jumps the pager to a page index without animation by launching the suspending scrollToPage.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ExperimentalPagerApi
internal class ScrollToPageAction(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState
) : (Int) -> Unit {
    override fun invoke(page: Int) {
        // invoke returns before the scroll ends; cancelling the scope cancels the scroll.
        coroutineScope.launch {
            pagerState.scrollToPage(page)
        }
    }
}
