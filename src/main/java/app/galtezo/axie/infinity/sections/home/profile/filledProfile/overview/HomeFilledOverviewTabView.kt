/*
 * Builds the overview tab of a filled profile as a lazy column whose items come from
 * HomeFilledOverviewLazyContent, and adds a Compose preview backed by a fixed environment. The tab
 * view wraps the store in WithViewStore, then gives the content builder that view store, the raw
 * store and the two click callbacks, and uses its result as the column's content. The preview
 * builds a real Store from an initial ProfileOverviewState, ProfileOverviewState.reducer and an
 * inline environment. Each data call in that environment returns fixed sample data or fails at
 * once, so the preview calls no live service.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile.overview

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.axie.data.models.AxieInfoBasics
import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxieBasics
import app.galtezo.axie.infinity.common.player.domain.models.PlayerInfo
import app.galtezo.axie.infinity.common.player.domain.models.SLPSummary
import app.galtezo.axie.infinity.common.playerperformance.PlayerPerformanceReportState
import app.galtezo.axie.infinity.common.playerperformance.models.PlayerPerformanceReport
import app.galtezo.axie.infinity.common.profile.analytics.AxieDetailOrigin
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewEnvironment
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewState
import app.galtezo.axie.infinity.common.profile.domain.reducer
import app.galtezo.axie.infinity.common.share.ShareEnvironment
import app.galtezo.axie.infinity.modules.fakeData.PlayerAxieObjectMother
import app.galtezo.axie.infinity.modules.fakeData.PlayerInfoObjectMother

import com.badoo.reaktive.observable.observableOfError
import com.badoo.reaktive.scheduler.createIoScheduler
import com.badoo.reaktive.scheduler.createMainScheduler
import com.badoo.reaktive.scheduler.Scheduler
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.architecture.eraseToEffect
import com.galtezo.mgframework.compose.architecture.WithViewStore

/**
 * Overview tab of a filled profile: a vertically scrolling list spaced 16dp apart and centred
 * horizontally: the SLP summary, the axies and eggs, and the unlink row on one's own profile. The
 * caller supplies the list state and padding.
 */
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
fun HomeFilledOverviewTabView(
  store: Store<ProfileOverviewState, ProfileOverviewAction>,
  state: LazyListState = rememberLazyListState(),
  values: PaddingValues = PaddingValues(0.dp),
  modifier: Modifier = Modifier,
  onClickAxieId: (String) -> Unit,
  onUnlinkProfile: () -> Unit
) {
    // The lambda's receiver, referred to below as this@WithViewStore, is the view store that the
    // content builder gets alongside the raw store.
    WithViewStore(store) {
      // fillMaxHeight is chained after the caller's modifier, so the column takes the full
      // available height whatever was passed. The padding values pad the scrolling contents, not
      // the column itself.
      LazyColumn(
        modifier = modifier.fillMaxHeight(),
        state = state,
        contentPadding = values,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = HomeFilledOverviewLazyContent(this@WithViewStore, store, onClickAxieId, onUnlinkProfile)
      )
    }
}

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Preview
@Composable
private fun HomeFilledOverviewTabView_Preview() {
    // itsMyself and itsMe are both true, so the preview shows the viewer's own profile. The
    // performance report state reuses the sample player's wallet address and name, and both
    // callbacks do nothing.
    HomeFilledOverviewTabView(
        store = Store(
            ProfileOverviewState(
                playerInfo = PlayerInfoObjectMother.playerSlpClaimAvailable,
                itsMyself = true,
                playerPerformance =
                PlayerPerformanceReportState(
                    walletId = PlayerInfoObjectMother.playerSlpClaimAvailable.walletAddress,
                    itsMe = true,
                    profileName = PlayerInfoObjectMother.playerSlpClaimAvailable.name,
                    0.0f
                )
            ),
            ProfileOverviewState.reducer,
            object : ProfileOverviewEnvironment {
                // Real IO and main schedulers are created, so effects in the preview still run on
                // those schedulers.
                override val shareEnvironment: ShareEnvironment = HomeFilledOverviewPreviewShareEnvironment()
                override val ioScheduler: Scheduler = createIoScheduler()
                override val mainScheduler: Scheduler = createMainScheduler()

                // Returns the same sample player as the profile, whatever owner id is asked for.
                override fun getAxieOwner(ownerId: String):
                        Effect<PlayerInfo> = Effect(
                    PlayerInfoObjectMother.playerSlpClaimAvailable
                )

                // Three copies of one sample axie fill the list, enough to show repeated rows.
                override fun getPlayerAxies(walletAddress: String):
                        Effect<List<PlayerAxieBasics>> = Effect(
                    listOf(
                        PlayerAxieObjectMother.plantito,
                        PlayerAxieObjectMother.plantito,
                        PlayerAxieObjectMother.plantito
                    )
                )

                // Axie details and, below, the SLP summary are built with observableOfError, so
                // any request for them fails immediately.
                override fun getAxieDetails(axieId: String): Effect<AxieInfoBasics> =
                    observableOfError<AxieInfoBasics>(Exception()).eraseToEffect()

                override fun getSlpSummary(playerInfo: PlayerInfo):
                        Effect<SLPSummary> = observableOfError<SLPSummary>(Exception()).eraseToEffect()

                // Emits the constant 0.04f as the SLP-to-USD ratio.
                override fun observeSlpToUsdRatio(): Effect<Float> = Effect(0.04f)

                // Report fetching always returns Result.failure.
                override suspend fun fetchReport(walletAddress: String): Result<PlayerPerformanceReport> =
                    Result.failure(Exception())

                // The tracking hooks are empty, so taps on axies and report openings record
                // nothing in the preview.
                override fun trackDidTapAxieDetails(
                    axieId: String,
                    axieOwner: String,
                    axieName: String,
                    isOwned: Boolean,
                    from: AxieDetailOrigin
                ) {}

                override fun trackOpenReport(walletId: String, name: String, count: Int) {}
            }
        ),
        onClickAxieId = {},
        onUnlinkProfile = {}
    )
}
