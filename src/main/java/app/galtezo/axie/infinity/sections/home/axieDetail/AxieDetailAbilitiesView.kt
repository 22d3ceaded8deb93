/*
 * Renders an axie's abilities as a two-column grid inside a panel, with each cell showing the part
 * name, the part icon and a tappable card image. Each image is wrapped in a NavigationLink whose
 * selection reads the id of the card held in the state's cardDetail. Navigation changes send
 * SetCardDetail with either the ability or null. The detail page gets a store derived through a
 * lens that reads cardDetail only while the state is Loaded. The private Grid helper splits any
 * list into rows of a fixed column count.
 */
package app.galtezo.axie.infinity.sections.home.axieDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.axie.data.models.AxieAbility
import app.galtezo.axie.infinity.common.axie.data.models.AxieInfo
import app.galtezo.axie.infinity.common.cardDetail.mvi.CardDetailState
import app.galtezo.axie.infinity.common.profile.domain.AxieDetailAction
import app.galtezo.axie.infinity.common.profile.domain.AxieDetailState
import app.galtezo.axie.infinity.common.ui.image.RemoteImage
import app.galtezo.axie.infinity.common.utils.Resource
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.fakeData.AxieInfoObjectMother
import app.galtezo.axie.infinity.modules.fakeData.PlayerAxieObjectMother
import app.galtezo.axie.infinity.modules.fakeData.PlayerInfoObjectMother
import app.galtezo.axie.infinity.sections.cards.detail.CardDetailPage

import com.galtezo.mgframework.architecture.Lens
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.compose.architecture.WithViewStore
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.navigation.NavigationLink

@Composable
fun AxieDetailAbilitiesView(
    store: Store<AxieDetailState.Loaded, AxieDetailAction>
) = WithViewStore(store) {
    // The cast assumes a loaded state's axieInfo is an AxieInfo; any other value makes composition
    // throw a ClassCastException.
    val abilities = (state.axieInfo as AxieInfo).abilities

    // Only the bottom corners are rounded, so the panel's top edge stays square.
    val shape = RoundedCornerShape(
        topStart = 0.dp,
        topEnd = 0.dp,
        bottomStart = 8.dp,
        bottomEnd = 8.dp
    )

    // With two columns, five abilities become rows of 2, 2 and 1. The weight(1f) on each cell
    // splits a row among the cells actually in it, so a lone last cell takes the whole row.
    Grid(
        data = abilities,
        columns = 2,
        modifier = Modifier
            .background(
                color = GaltezoColors.neutral90,
                shape = shape
            )
            .padding(
                start = 8.dp,
                top = 8.dp,
                end = 8.dp,
                bottom = 16.dp
            )
            .fillMaxWidth()
    ) { ability ->
        AxieAbilityView(
            ability = ability,
            store = store,
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 8.dp)
        )
    }
}

/**
 * As a ViewStore extension it can use state, send and actionlessBinding directly, while the plain
 * store is still passed along for deriving the detail page's store.
 */
@Composable
private fun ViewStore<AxieDetailState.Loaded, AxieDetailAction>.AxieAbilityView(
    ability: AxieAbility,
    store: Store<AxieDetailState.Loaded, AxieDetailAction>,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = ability.axiePart.name,
                style = GaltezoNunitoBoldTextStyle(
                    color = GaltezoColor.neutral30,
                    fontSize = 12.sp,
                )
            )

            Image(
                painter = painterResource(ability.axiePart.icon.drawableResId),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }
        // The tag is the ability id and the selection is the id of the card in cardDetail, or null
        // when there is no card detail.
        NavigationLink(
            tag = ability.id,
            selection = actionlessBinding { it.cardDetail?.card?.id },
            destination = { navigation, value ->
                CardDetailPage(
                    cardId = value.value,
                    store = store.derived(
                        // Focuses the card detail of a loaded state; other states stay untouched
                        Lens<AxieDetailState, CardDetailState?>(
                            { state -> if (state is AxieDetailState.Loaded) state.cardDetail else null },
                            { source, cardDetail ->
                                if (source is AxieDetailState.Loaded) source.copy(cardDetail = cardDetail) else source
                            },
                        ).get
                    ),
                    navigationEnabledBinding = navigation
                )
            },
            onNavigate = { active: String? ->
                if (active == null) {
                    // A null value means the link is no longer active, so the card detail is
                    // cleared from the state.
                    send(AxieDetailAction.SetCardDetail(null))
                } else {
                    // Otherwise this ability becomes the card detail, which is what the selection
                    // binding reads its id from.
                    send(AxieDetailAction.SetCardDetail(ability))
                }
            }
        ) {
            // The fixed 182dp height sets the image size. The -8dp offset only shifts where it is
            // drawn, not the space it takes in the column.
            RemoteImage(
                ability.imageURL,
                modifier = Modifier
                    .height(182.dp)
                    .offset(x = -8.dp),
                contentDescription = "",
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * The columns value must be positive, because chunked throws IllegalArgumentException otherwise.
 * An empty list yields an empty Column.
 */
@Composable
private fun <T> Grid(
    data: List<T>,
    columns: Int,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.(T) -> Unit
) {
    Column(modifier = modifier) {
        data.chunked(columns).forEach { rowItems ->
            Row {
                // Content runs in RowScope so callers can size cells with weight.
                rowItems.forEach { item -> content(item) }
            }
        }
    }
}

/**
 * Reducer.empty() is given here, so actions sent while previewing, such as SetCardDetail, leave
 * the initial state unchanged.
 */
@Preview
@Composable
private fun AxieDetailAbilitiesView_Preview() = AxieDetailAbilitiesView(
    store = Store(
        initialState = AxieDetailState.Loaded(
            axieInfo = AxieInfoObjectMother.plantito,
            parents = Resource.Loading,
            walletId = "",
            axie = PlayerAxieObjectMother.plantito,
            owner = PlayerInfoObjectMother.playerSlpClaimAvailable,
            cardDetail = null
        ),
        reducer = Reducer.empty(),
        environment = Unit
    )
)
