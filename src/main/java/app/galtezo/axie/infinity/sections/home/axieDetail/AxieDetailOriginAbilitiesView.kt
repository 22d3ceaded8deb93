/*
 * Renders an axie's origin abilities as a two-column grid of cards, built from a store holding the
 * loaded detail state. The top-level view reads the ability list from the view store state, Grid
 * splits it into rows, and AxieOriginAbilityView draws each ability's name, part icon and card
 * image. Each card image is also a navigation link keyed by the ability id: opening it sends
 * SetOriginCardDetail with that ability, and closing it sends the same action with null. The card
 * detail page gets a store derived from this one through the getter of a lens on originCardDetail.
 */
package app.galtezo.axie.infinity.sections.home.axieDetail

import app.galtezo.axie.infinity.common.axie.data.models.AxieInfo
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.axie.data.models.AxieOriginAbility
import app.galtezo.axie.infinity.common.profile.domain.AxieDetailAction
import app.galtezo.axie.infinity.common.profile.domain.AxieDetailState
import app.galtezo.axie.infinity.common.ui.image.RemoteImage
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.sections.cards.detail.OriginCardDetailPage

import com.galtezo.mgframework.architecture.Lens
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.compose.architecture.WithViewStore
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.navigation.NavigationLink

@Composable
fun AxieDetailOriginAbilitiesView(
    store: Store<AxieDetailState.Loaded, AxieDetailAction>,
) {
    // The receiver is bound to a name so it can be handed down explicitly to each ability view.
    store.WithViewStore { val viewStore = this
        // If axieInfo is null or is not an AxieInfo, the list is empty and the grid draws no rows.
        val originAbilities = (viewStore.state.axieInfo as? AxieInfo)?.originAbilities.orEmpty()

        // With columns = 2, five abilities form rows of 2, 2 and 1. Each cell is a Box weighted
        // 1f, so a lone item in the last row takes the whole row width and is centred across it,
        // not under the left column.
        Grid(
            list = originAbilities,
            columns = 2,
            modifier = Modifier
                .background(
                    color = GaltezoColors.neutral90,
                    shape = RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp)
                )
                .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) { originAbility ->
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                // Both handles are passed on: the view store supplies the selection binding and
                // sends actions, and the plain store is what the detail page's store is derived
                // from.
                AxieOriginAbilityView(viewStore, originAbility = originAbility, store = store)
            }
        }
    }
}

// Lays the items out in rows of [columns] items each.
@Composable
private fun <T> Grid(
    list: List<T>,
    columns: Int,
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: @Composable RowScope.(T) -> Unit
) = Column(
    modifier = modifier,
    verticalArrangement = verticalArrangement,
    horizontalAlignment = Alignment.Start
) {
    // chunked throws if columns is zero or negative, and an empty list gives no rows.
    val rows = list.chunked(columns)

    for (row in rows) {
        // Rows are not padded with empty cells, so a short last row holds fewer children than
        // columns.
        Row(verticalAlignment = Alignment.Top) {
            row.forEach { rowItem ->
                content(rowItem)
            }
        }
    }
}

@Composable
private fun AxieOriginAbilityView(
    viewStore: ViewStore<AxieDetailState.Loaded, AxieDetailAction>,
    originAbility: AxieOriginAbility,
    store: Store<AxieDetailState.Loaded, AxieDetailAction>,
    modifier: Modifier = Modifier
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(12.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = originAbility.partName,
            style = GaltezoNunitoBoldTextStyle(
                color = GaltezoColor.neutral30,
                fontSize = 12.sp
            )
        )
        // The icon is decorative, so it has no content description. Its drawable comes from the
        // part type's origin icon.
        Image(
            painter = painterResource(originAbility.partType.originPartIcon.drawableResId),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
    // The selection binding reads the id of the card currently open in state, or null when none is
    // open. The binding is actionless, so the link cannot write a selection back itself; state
    // changes only through the actions sent in onNavigate.
    NavigationLink(
        tag = originAbility.id,
        selection = viewStore.actionlessBinding { state -> state.originCardDetail?.card?.id },
        destination = { navigation, value ->
            OriginCardDetailPage(
                cardId = value.value,
                store = store.derived(
                    Lens(
                        get = { state: AxieDetailState ->
                            when (state) {
                                is AxieDetailState.Loaded -> state.originCardDetail
                                else -> null
                            }
                        },
                        set = { state: AxieDetailState, newValue ->
                            when (state) {
                                is AxieDetailState.Loaded -> state.copy(originCardDetail = newValue)
                                else -> state
                            }
                        },
                    ).get,
                ),
                navigationEnabledBinding = navigation,
            )
        },
        onNavigate = { state ->
            when (state) {
                // Only null clears the detail. Any non-null value stores this ability, whatever
                // that value is.
                null -> viewStore.send(AxieDetailAction.SetOriginCardDetail(null))
                else -> viewStore.send(AxieDetailAction.SetOriginCardDetail(originAbility))
            }
        },
        content = {
            RemoteImage(
                originAbility.cardUrl,
                modifier = Modifier
                    .height(182.dp)
                    .offset((-8).dp, 0.dp),
                contentDescription = "",
                contentScale = ContentScale.Fit
            )
        }
    )
}
