/*
 * Maps a pager page index to an advantage slide for the carousel, so the pager only has to pass
 * each page's index to this lambda. Each handled index passes CarouselAdvantageView two image
 * resources and then a title and a subtitle string resource, all from MR.
 */
package app.galtezo.axie.infinity.sections.home.profile.emptyProfile

import androidx.compose.runtime.Composable
import app.galtezo.axie.infinity.common.resources.MR
import com.google.accompanist.pager.PagerScope

/**
 * The lambda is held in an object val, so it is built once and the same instance is reused.
 */
internal object ComposableSingletons_HomeEmptyProfileAdvantagesCarouselViewKt {
    // One advantage slide per pager page; pages beyond the third render nothing
    internal val advantageSlide: @Composable PagerScope.(Int) -> Unit = { page ->
        when (page) {
            // Indices are zero-based, so page 0 shows the First resources; a fourth slide would
            // need its own branch, since index 3 falls to else.
            0 -> CarouselAdvantageView(
                MR.images.first_carousel,
                MR.images.trophy,
                MR.strings.homeEmptyProfile_CarouselAdvantage_FirstTitle,
                MR.strings.homeEmptyProfile_CarouselAdvantage_FirstSubtitle
            )
            1 -> CarouselAdvantageView(
                MR.images.second_carousel,
                MR.images.slp,
                MR.strings.homeEmptyProfile_CarouselAdvantage_SecondTitle,
                MR.strings.homeEmptyProfile_CarouselAdvantage_SecondSubtitle
            )
            2 -> CarouselAdvantageView(
                MR.images.third_carousel,
                MR.images.axie,
                MR.strings.homeEmptyProfile_CarouselAdvantage_ThirdTitle,
                MR.strings.homeEmptyProfile_CarouselAdvantage_ThirdSubtitle
            )
            else -> {}
        }
    }
}
