/*
 * Builds the filled-profile screen by emitting, in order, a horizontal pager of tab pages, two
 * header background boxes, a top-aligned column with the points/rank view and tab row, and then a
 * name/guild view. The pager and tab row share pagerState: the tab row reads the current page and
 * requests scrolls through coroutineScope. headerOffsetHeightPx is read inside offset lambdas by
 * the header box, the points view and the tab row, so a change to it moves them during layout
 * without recomposing this content.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.architecture.ViewStore

import dev.icerock.moko.resources.StringResource

import kotlinx.coroutines.CoroutineScope

/**
 * The Dp heights size the header boxes and the pager pages, while initialHeaderHeightPx is used
 * only for the tab row's offset together with headerOffsetHeightPx. The unmoved fill box is
 * initialFullHeaderHeight minus initialHeaderHeight tall, for example 200dp minus 120dp gives
 * 80dp.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun HomeFilledProfilePageContent(
    tabTitles: List<StringResource>,
    pagerState: PagerState,
    headerOffsetHeightPx: MutableState<Float>,
    initialFullHeaderHeight: Dp,
    initialHeaderHeight: Dp,
    viewStore: ViewStore<FilledProfileState, FilledProfileAction>,
    store: Store<FilledProfileState, FilledProfileAction>,
    confirmDeleteGuildState: MutableState<Boolean>,
    confirmUnlinkDialogState: MutableState<Boolean>,
    clipboardManager: ClipboardManager,
    coroutineScope: CoroutineScope,
    scaffoldState: ScaffoldState,
    initialHeaderHeightPx: Float
) {
   // One page per tab title; for each page HomeFilledProfilePagerPage is built with the store and
   // the shared dialog, clipboard and scaffold state, then invoked with the pager scope and the
   // page index.
   HorizontalPager(
           count = tabTitles.size,
       state = pagerState
   ) {
       //list
       HomeFilledProfilePagerPage(
           store,
           initialFullHeaderHeight,
           confirmUnlinkDialogState = confirmUnlinkDialogState,
           clipboardManager,
           coroutineScope,
           scaffoldState
       )(this, it)
   }
    // Header
    Box(
        modifier = Modifier
            .offset { HomeFilledHeaderOffset(headerOffsetHeightPx)(this) }
            .fillMaxWidth()
            .background(GaltezoColor.neutral90)
            .height(initialFullHeaderHeight))

    // Fill background
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(GaltezoColor.neutral90)
            .height(initialFullHeaderHeight-initialHeaderHeight))

    // Spacer, points/rank view and tab row stack downward from the top start, with the spacer
    // pushing the other two below the name area.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The gap above the points view depends on whether the player has a guild: 56 + 16 = 72dp
        // with one, 32 + 16 = 48dp without.
        Spacer(
            modifier = Modifier
                .height(
                    (if (viewStore.state.playerInfo.guild != null) {
                        56.dp // Guild info view height
                    } else {
                        32.dp
                    }) + 16.dp // default space
                )
        )

        // User Points and Rank View
        HomeFilledProfilePointsRankView(
            playerInfo = viewStore.state.playerInfo,
            onCopyWalletAddress = CopyWalletAddress(clipboardManager, coroutineScope, scaffoldState),
            modifier = Modifier
                .offset { HomeFilledHeaderOffset(headerOffsetHeightPx)(this) }
                .padding(horizontal = 16.dp)
        )

        // Tabs View
        TabsRowView(
            tabIndexBinding = Binding(
                CurrentPageOf(pagerState = pagerState),
                ScrollToPageAction(coroutineScope, pagerState)
            ),
            pagerState = pagerState,
            tabTitles = tabTitles,
            modifier = Modifier
                .padding(top = 16.dp)
                .height(48.dp)
                .offset { HomeFilledInitialHeaderOffset(initialHeaderHeightPx, headerOffsetHeightPx)(this) }
        )
    }

    // Without a guild the view receives the store itself; with a guild it instead receives a
    // ConfirmDeleteGuildOpen built from confirmDeleteGuildState, the same state object the caller
    // owns.
    if (viewStore.state.playerInfo.guild == null) {
        ProfileNameAndAddGuildView(viewStore.state.playerInfo, store)
    } else {
        ProfileNameAndGuildInfoView(
            playerInfo = viewStore.state.playerInfo,
            ConfirmDeleteGuildOpen(confirmDeleteGuildState)
        )
    }
}
