/*
 * Shows a titled stats section where a tab row switches between two pages of a horizontal pager
 * for one axie. The tab row and the pager share one pager state. The tab binding reads the current
 * page from that state and writes a selected tab back by scrolling the pager inside a coroutine.
 * Page 0 shows the classic stats and page 1 shows the origin stats.
 */
package app.galtezo.axie.infinity.sections.home.axieDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxie
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.sections.home.profile.filledProfile.TabsRowView

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors

import kotlinx.coroutines.launch

/**
 * The opt-in is needed because rememberPagerState and HorizontalPager are marked with
 * ExperimentalPagerApi.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun AxieDetailsStatsPagerView(
    playerAxie: PlayerAxie,
    onTooltipClick: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title
        Text(text = stringResource(MR.strings.axieDetail_Stats_Title.resourceId),
            style = GaltezoNunitoBoldTextStyle(
                fontSize = 17.5.sp
            )
        )
        // Tabs
        val state = rememberPagerState()
        // The order of titles must match the page indices handled below: index 0 is classic and
        // index 1 is origin, and the pager's page count is this list's size.
        val listItems = listOf(MR.strings.cardList_Tab_Classic, MR.strings.cardList_Tab_Origin)
        // A scope is needed because scrollToPage is a suspend function, while the binding's setter
        // is a plain lambda.
        val scope = rememberCoroutineScope()
        // Reading the page from the shared state lets the selected tab follow swipes as well as
        // taps.
        val selectedTab = Binding(
            get = {
                state.currentPage
            },
            set = {
                scope.launch {
                    // Setting 1 jumps straight to page 1, the origin view, without animating.
                    state.scrollToPage(it)
                }
            }
        )
        TabsRowView(
            tabIndexBinding = selectedTab,
            pagerState = state,
            tabTitles = listItems,
            modifier = Modifier
                .padding(
                    top = 16.dp
                )
                .height(48.dp)
                .background(
                    color = GaltezoColors.neutral90,
                    shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                )
        )
        // Pager
        HorizontalPager(
            count = listItems.size,
            modifier = Modifier
                .wrapContentHeight(),
            state = state,
            verticalAlignment = Alignment.Top
        ) {
            // A page index with no branch here renders an empty page.
            when (it) {
                0 -> {
                    AxieDetailStatsView(playerAxie = playerAxie)
                }
                1 -> {
                    AxieDetailsOriginStatsView(playerAxie = playerAxie, onTooltipClick = onTooltipClick)
                }
            }
        }
    }
}
