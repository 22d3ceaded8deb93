/*
 * Shows an axie's abilities as a titled, two-tab section in which a tab row and a horizontal pager
 * share one pager state. Selecting a tab writes through a binding that scrolls the pager on a
 * coroutine scope. The tab row reads the current page back from that same state, so the two stay
 * in step. Each page passes the same store to a separate abilities view.
 */
package app.galtezo.axie.infinity.sections.home.axieDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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

import app.galtezo.axie.infinity.common.profile.domain.AxieDetailAction
import app.galtezo.axie.infinity.common.profile.domain.AxieDetailState
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.sections.home.profile.filledProfile.TabsRowView

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors

import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
@Composable
fun AxieAbilitiesPagerView(store: Store<AxieDetailState.Loaded, AxieDetailAction>) {
    // The remembered pager state starts on page 0 and is the only record of the selected tab, for
    // both the tab row and the pager.
    val state = rememberPagerState()
    // The list order fixes the page mapping: its size sets the pager's page count, and indexes 0
    // and 1 must match the branches of the when below.
    val tabList = listOf(MR.strings.cardList_Tab_Classic, MR.strings.cardList_Tab_Origin)
    // scrollToPage suspends, so the plain tab-selection callback needs this composition-bound
    // scope to launch it.
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(GaltezoColor.backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(MR.strings.axieDetail_Abilities_Title.resourceId),
            style = GaltezoNunitoBoldTextStyle(
                fontSize = 17.5.sp,
            )
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The getter reads the pager's current page and the setter jumps to the chosen index
        // without animating, so the tab row holds no selection of its own.
        TabsRowView(
            tabIndexBinding = Binding(
                get = { state.currentPage },
                set = {
                    scope.launch { state.scrollToPage(it) }
                }
            ),
            pagerState = state,
            tabTitles = tabList,
            modifier = Modifier
                .padding(0.dp, 16.dp, 0.dp, 0.dp)
                .height(48.dp)
                .background(
                    GaltezoColors.neutral90,
                    RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp)
                )
        )

        // wrapContentHeight lets each page take its content's height instead of filling the
        // column.
        HorizontalPager(
            count = tabList.size,
            modifier = Modifier.wrapContentHeight(),
            state = state,
            verticalAlignment = Alignment.Top
        ) { page ->
            when (page) {
                // Any page index other than 0 or 1 renders nothing, since the when has no other
                // branch.
                0 -> AxieDetailAbilitiesView(store = store)
                1 -> AxieDetailOriginAbilitiesView(store = store)
            }
        }
    }
}
