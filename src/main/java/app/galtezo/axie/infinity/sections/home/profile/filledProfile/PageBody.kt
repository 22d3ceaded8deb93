/*
 * Lays out the filled profile page as a full-size box that feeds scroll events into a nested
 * scroll connection and wraps a pull-to-refresh container holding the page content. Each
 * constructor value except the scroll connection is passed unchanged to
 * HomeFilledProfilePageContent, and the view store also drives the refresh indicator. The header
 * offset and the two dialog flags are shared MutableStates, so the content and whoever built this
 * object see and change the same values.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.platform.ClipboardManager

import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.ViewStore

import dev.icerock.moko.resources.StringResource

import kotlinx.coroutines.CoroutineScope

/**
 * Holds the page's inputs as plain values; invoke reads them again on each composition, so the
 * newest state from the view store is used every time.
 */
@OptIn(ExperimentalPagerApi::class)
internal class PageBody constructor(
    private val nestedScrollConnection: NestedScrollConnection,
    private val withViewStore: ViewStore<FilledProfileState, FilledProfileAction>,
    private val tabTitles: List<StringResource>,
    private val pagerState: PagerState,
    private val headerOffsetHeightPxDelegate: MutableState<Float>,
    private val initialFullHeaderHeight: Dp,
    private val initialHeaderHeight: Dp,
    private val store: Store<FilledProfileState, FilledProfileAction>,
    private val confirmDeleteGuildStateDelegate: MutableState<Boolean>,
    private val confirmUnlinkDialogStateDelegate: MutableState<Boolean>,
    private val clipboardManager: ClipboardManager,
    private val coroutineScope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val initialHeaderHeightPx: Float,
) {
  // The scaffold padding is not applied; the collapsing header handles the layout offsets.
  @Composable
  operator fun invoke(paddingValues: PaddingValues) {
    // The fields are copied into locals before the nested content lambdas are built, and those
    // lambdas use only these locals.
    val tmp0_viewStore = withViewStore
    val tmp1_tabTitles = tabTitles
    val tmp2_pagerState = pagerState
    val tmp3_headerOffsetHeightPxDelegate = headerOffsetHeightPxDelegate
    val tmp4_initialFullHeaderHeight = initialFullHeaderHeight
    val tmp5_initialHeaderHeight = initialHeaderHeight
    val tmp6_store = store
    val tmp7_confirmDeleteGuildStateDelegate = confirmDeleteGuildStateDelegate
    val tmp8_confirmUnlinkDialogStateDelegate = confirmUnlinkDialogStateDelegate
    val tmp9_clipboardManager = clipboardManager
    val tmp10_coroutineScope = coroutineScope
    val tmp11_scaffoldState = scaffoldState
    val tmp12_initialHeaderHeightPx = initialHeaderHeightPx
    // The nestedScroll modifier sits on the outer box, so scrolls from the refresh container and
    // the page content inside it reach the connection, which moves the header offset.
    Box(modifier = Modifier.fillMaxSize().nestedScroll(nestedScrollConnection)) {
      // The refresh indicator follows refreshingPlayerInfo in the current state, and a pull calls
      // RefreshAllLambda built on the same view store.
      SwipeRefresh(state = rememberSwipeRefreshState(isRefreshing = tmp0_viewStore.state.refreshingPlayerInfo), onRefresh = RefreshAllLambda(tmp0_viewStore)) {
        // The page content gets both the view store and the store, the header heights in Dp and in
        // pixels, and the shared offset delegate.
        HomeFilledProfilePageContent(
          tmp1_tabTitles,
          tmp2_pagerState,
          tmp3_headerOffsetHeightPxDelegate,
          tmp4_initialFullHeaderHeight,
          tmp5_initialHeaderHeight,
          tmp0_viewStore,
          tmp6_store,
          tmp7_confirmDeleteGuildStateDelegate,
          tmp8_confirmUnlinkDialogStateDelegate,
          tmp9_clipboardManager,
          tmp10_coroutineScope,
          tmp11_scaffoldState,
          tmp12_initialHeaderHeightPx,
        )
      }
    }
  }
}
