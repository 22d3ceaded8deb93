/*
 * Shows a three-page swipeable carousel of advantage cards for an empty home profile, with a dot
 * indicator below it. The top-level composable remembers one pager state and hands it to both the
 * pager and the indicator, so swiping a page moves the active dot. CarouselAdvantageView draws
 * each page from an image, a title icon, a title and a subtitle. It turns these moko resources
 * into Android drawable and string ids. The preview function just calls the carousel.
 */
package app.galtezo.axie.infinity.sections.home.profile.emptyProfile

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoNormalTextStyle
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource

@Composable
fun HomeEmptyProfileAdvantagesCarouselView() {
    // Survives recomposition and starts on page 0, so the pager and indicator stay in step through
    // this one shared object.
    val state = rememberPagerState()

    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // count must equal the size of carouselPages, because the pager passes indexes 0 to
        // count-1 straight into that list. A count of 4 would make index 3 throw. The 276dp height
        // is fixed and does not depend on card content.
        HorizontalPager(
            count = 3,
            state = state,
            modifier = Modifier.height(276.dp),
            itemSpacing = 16.dp,
            contentPadding = PaddingValues(horizontal = 16.dp)
        ) { index ->
            val carouselPages = listOf(
                @Composable {
                    CarouselAdvantageView(
                        image = MR.images.profile_empty_carousel_materials,
                        titleIcon = MR.images.icon_item,
                        title = MR.strings.homePage_profileEmpty_advantages_materials,
                        subtitle = MR.strings.homePage_profileEmpty_advantages_materials_explanation
                    )
                },
                @Composable {
                    CarouselAdvantageView(
                        image = MR.images.profile_empty_carousel_axies,
                        titleIcon = MR.images.icon_axie,
                        title = MR.strings.homePage_profileEmpty_advantages_axies,
                        subtitle = MR.strings.homePage_profileEmpty_advantages_axies_explanation
                    )
                },
                @Composable {
                    CarouselAdvantageView(
                        image = MR.images.profile_empty_carousel_badges,
                        titleIcon = MR.images.icon_breedcount,
                        title = MR.strings.homePage_profileEmpty_advantages_breedCount,
                        subtitle = MR.strings.homePage_profileEmpty_advantages_breedCount_explanation
                    )
                }
            )
            // Runs only the lambda at the pager's index, so the list order sets the page order: 0
            // is materials, 1 is axies and 2 is breed count. The list is rebuilt each time a page
            // composes.
            carouselPages[index]()
        }

        // Reads the same state as the pager and takes its dot count and the active dot from it.
        // The active dot is white and the others are gray.
        HorizontalPagerIndicator(
            pagerState = state,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            activeColor = Color.White,
            inactiveColor = GaltezoColor.gray
        )
    }
}

/**
 * Stacks a bordered picture above a centred block that holds the icon and title row and then the
 * subtitle. The 24dp gap separates the picture from that block.
 */
@Composable
internal fun CarouselAdvantageView(
    image: ImageResource,
    titleIcon: ImageResource,
    title: StringResource,
    subtitle: StringResource
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Has a fixed 248x184dp size, and the 2dp border follows the 16dp rounded corners.
        // contentDescription is null, so accessibility services skip the image.
        Image(
            painterResource(image.drawableResId),
            contentDescription = null,
            modifier = Modifier
                .size(width = 248.dp, height = 184.dp)
                .border(width = 2.dp, color = GaltezoColor.primaryColor, shape = RoundedCornerShape(16.dp))
        )

        // Uses 4dp spacing, which keeps the title and subtitle closer to each other than to the
        // picture above.
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                // Sits 6dp left of the bold title and is vertically centred against it at 16dp.
                Image(painterResource(titleIcon.drawableResId), contentDescription = null, modifier = Modifier.size(16.dp))
                Text(
                    stringResource(title.resourceId),
                    style = GaltezoNunitoBoldTextStyle(
                        color = Color.White,
                        fontSize = 17.5.sp
                    )
                )
            }

            // maxLines = 2 cuts off any longer explanation, and the text is centred under the
            // title row.
            Text(
                stringResource(subtitle.resourceId),
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = GaltezoNunitoNormalTextStyle(
                    color = Color.White,
                    fontSize = 15.sp
                )
            )
        }
    }
}

@Composable
private fun HomeEmptyProfileAdvantagesCarouselView_Preview() {
    // Renders the whole carousel with its built-in pages, since the composable takes no inputs.
    HomeEmptyProfileAdvantagesCarouselView()
}
