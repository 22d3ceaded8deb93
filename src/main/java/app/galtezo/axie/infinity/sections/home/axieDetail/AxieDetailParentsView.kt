/*
 * Renders the parents section of an axie detail screen from a store whose state is already loaded.
 * When the parents resource has loaded, each (isLoading, axie) pair becomes a navigation row.
 * Opening a row sends LoadAxieParentNavigation, and the destination page runs on a store narrowed
 * to parentDetail whose actions are wrapped in NodeAxieDetailAction. While the parents resource is
 * still loading, two rows are drawn in loading mode instead. A private mapper turns AxieInfo into
 * the PlayerAxie that each row expects, and a preview feeds in one idle parent and one loading
 * parent.
 */
package app.galtezo.axie.infinity.sections.home.axieDetail

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.axie.data.models.AxieInfo
import app.galtezo.axie.infinity.common.player.domain.models.PlayerAxie
import app.galtezo.axie.infinity.common.profile.domain.AxieDetailAction
import app.galtezo.axie.infinity.common.profile.domain.AxieDetailState
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.utils.Resource
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.fakeData.AxieInfoObjectMother
import app.galtezo.axie.infinity.modules.fakeData.PlayerAxieObjectMother
import app.galtezo.axie.infinity.modules.fakeData.PlayerInfoObjectMother
import app.galtezo.axie.infinity.sections.home.profile.filledProfile.ListAxieView

import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.WithViewStore
import com.galtezo.mgframework.compose.navigation.NavigationLink

/**
 * Rows come only from the Resource.Loaded and Resource.Loading states of parents. For any other
 * state of that resource, the section shows just the title.
 */
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@Composable
internal fun AxieDetailParentsView(
    store: Store<AxieDetailState.Loaded, AxieDetailAction>,
    onCopyAxieId: (String) -> Unit
) {
    // The block reads state and calls send and actionlessBinding, all of which come from this
    // WithViewStore scope.
    WithViewStore(store) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = stringResource(MR.strings.axieDetail_Parents_Title.resourceId),
                style = GaltezoNunitoBoldTextStyle(
                    fontSize = 17.5.sp
                )
            )

            // The key pins each row's composition to its axieId, so row state follows the axie
            // when the list changes.
            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                (state.parents as? Resource.Loaded)?.data?.forEach { (isLoading, axie) ->
                    key(axie.axieId) {
                        // The tag is this row's axieId, and the selection reads the id of the axie
                        // held in state.parentDetail. That selection is null whenever no parent
                        // detail is held. The derived store lets the nested page read parentDetail
                        // and route its actions back through this store.
                        NavigationLink(
                            tag = axie.axieId,
                            selection = actionlessBinding { state -> state.parentDetail?.playerAxie?.id },
                            destination = { navigation, value ->
                                AxieDetailPage(
                                    value.value,
                                    store.derived(
                                        { it.parentDetail },
                                        { AxieDetailAction.NodeAxieDetailAction(it) }
                                    ),
                                    navigation
                                )
                            },
                            onNavigate = { send(AxieDetailAction.LoadAxieParentNavigation(it)) }
                        ) {
                            // ListAxieView takes the domain PlayerAxie, so the AxieInfo from the
                            // parents list is converted for each row.
                            val axieDomain = axie.toPlayerAxie()
                            ListAxieView(
                                axie = axieDomain,
                                modifier = Modifier
                                    .drawWithCache {
                                        // Dims the row while this parent is loading
                                        onDrawWithContent {
                                            drawContent()
                                            // The rectangle is drawn after drawContent so it
                                            // covers the row. When the parent is not loading, its
                                            // alpha is 0 and the row looks unchanged. When it is
                                            // loading, neutral90 is drawn at half opacity.
                                            drawRect(
                                                color = GaltezoColor.neutral90,
                                                alpha = if (isLoading) 0.5f else 0f
                                            )
                                        }
                                    },
                                onCopyAxieId = onCopyAxieId
                            )

                            // The spinner is centred over the dimmed row through the content
                            // scope's align, so only the row whose flag is true shows one.
                            if (isLoading) {
                                CircularProgressIndicator(
                                    color = GaltezoColor.primaryColor,
                                    modifier = Modifier.align(Alignment.Center)
                                )
                            }
                        }
                    }
                }

                // Placeholder rows while the parents are loading
                (state.parents as? Resource.Loading)?.apply {
                    // Both rows reuse the same sample axie with isLoading set, and their copy
                    // callback ignores the id.
                    ListAxieView(
                        axie = PlayerAxieObjectMother.plantito,
                        onCopyAxieId = { _ -> },
                        isLoading = true
                    )
                    ListAxieView(
                        axie = PlayerAxieObjectMother.plantito,
                        onCopyAxieId = { _ -> },
                        isLoading = true
                    )
                }
            }
        }
    }
}

/**
 * Fields are copied one to one. axieName becomes name and axieImageURL becomes imageUrl; the rest
 * keep their names.
 */
private fun AxieInfo.toPlayerAxie() = PlayerAxie(
    name = this.axieName,
    id = this.axieId,
    axieClass = this.axieClass,
    imageUrl = this.axieImageURL,
    breedInfo = this.breedInfo,
    stats = this.stats,
    parts = this.parts,
    abilities = this.abilities,
    originAbilities = this.originAbilities
)

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@Preview
@Composable
private fun AxieDetailParentsView_Preview() {
    // The parents list pairs false and true with the same sample axie. The preview therefore shows
    // a plain row and a dimmed row with a spinner side by side.
    AxieDetailParentsView(
        store = Store(
            initialState = AxieDetailState.Loaded(
                axieInfo = AxieInfoObjectMother.plantito,
                parents = Resource.Loaded(
                    listOf(
                        false to AxieInfoObjectMother.plantito,
                        true to AxieInfoObjectMother.plantito
                    )
                ),
                walletId = "Beowulf",
                axie = PlayerAxieObjectMother.plantito,
                owner = PlayerInfoObjectMother.playerSlpClaimAvailable
            ),
            reducer = Reducer.empty(),
            environment = Unit
        ),
        onCopyAxieId = { _ -> }
    )
}
