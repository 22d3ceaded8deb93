/*
 * Reads the pager's current page on each call rather than capturing it once, so later page changes
 * are seen.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@ExperimentalPagerApi
internal class CurrentPageOf(private val pagerState: PagerState) : () -> Int {
    override fun invoke(): Int = pagerState.currentPage
}
