/*
 * Draws one entry of the card list and wraps it in a navigation link that can open that card's
 * detail page. The link's selection is read from the list state's cardDetail id and compared with
 * this card's id. Navigation events are turned into SetCardDetail actions. The detail page gets a
 * store derived from cardDetail, so it only sees that slice of the list state. Inside the link, a
 * class-coloured stripe sits beside a column holding the class and part labels, the card image
 * with skill name and description, and the attack type label.
 */
package app.galtezo.axie.infinity.sections.cards.list

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.axie.data.models.getClassColor
import app.galtezo.axie.infinity.common.axieCard.models.AxieCard
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListAction
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListState
import app.galtezo.axie.infinity.common.ui.image.RemoteImage
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNormalTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.toComposeColor
import app.galtezo.axie.infinity.modules.fakeData.FakeAxieCardObjectMother
import app.galtezo.axie.infinity.sections.cards.detail.CardDetailPage

import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.compose.architecture.WithViewStore
import com.galtezo.mgframework.compose.navigation.NavigationLink

/**
 * An extension on ViewStore, so that send and actionlessBinding come from the list's view store.
 * The plain store parameter is what the destination derives the detail sub-store from.
 */
@Composable
fun ViewStore<CardListState, CardListAction>.CardItemView(
    card: AxieCard,
    store: Store<CardListState, CardListAction>
) {

    // The selection is null whenever cardDetail or its card is null. Because it is an actionless
    // binding, writes do not flow back through it; onNavigate turns navigation into actions
    // instead.
    NavigationLink(
        tag = card.id,
        selection = actionlessBinding { it.cardDetail?.card?.id },
        destination = { navigation, value ->
            CardDetailPage(value.value, store.derived { it.cardDetail }, navigation)
        },
        onNavigate = { id ->
            // A cleared selection closes the detail, any other selects this card
            if (id == null) {
                send(CardListAction.SetCardDetail(null))
            } else {
                // The whole card is sent rather than just the id that onNavigate received, so the
                // detail state gets full card data and not only an identifier.
                send(CardListAction.SetCardDetail(card))
            }
        }
    ) {
        Card(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            shape = RoundedCornerShape(8.dp),
            backgroundColor = GaltezoColor.cardBackgroundColor,
            border = BorderStroke(1.dp, Color.Black)
        ) {
            // Intrinsic max height gives the row a bounded height equal to its tallest child.
            // Without it, the stripe's fillMaxHeight would have no finite height to fill, and the
            // stripe would not span the whole card.
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Max)
                    .background(GaltezoColor.cardBackgroundColor),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // A 6 dp vertical bar coloured from the card's class, stretched to the row's
                // intrinsic height.
                Spacer(
                    modifier = Modifier
                        .width(6.dp)
                        .background(card.axieClass.getClassColor().toComposeColor())
                        .fillMaxHeight()
                )
                Column(
                    modifier = Modifier.padding(start = 5.dp, end = 8.dp, top = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // SpaceBetween with fillMaxWidth pins the class label to the left edge and the
                    // part label to the right edge, whatever their widths.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(IntrinsicSize.Max),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        CardClassLabelView(
                            cardClass = card.axieClass,
                            modifier = Modifier.padding(start = 7.dp)
                        )
                        CardPartLabelView(
                            card = card,
                            modifier = Modifier.padding(end = 9.dp)
                        )
                    }
                    // Intrinsic height here lets the text column's fillMaxHeight match the image
                    // height of 117.33 dp, or the text height if that is taller.
                    Row(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .height(IntrinsicSize.Max),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // 88 by 117.33 dp is a 3:4 box, since 88 / 117.33 ≈ 0.75. Fit scales the
                        // image to lie wholly inside that box without cropping.
                        RemoteImage(
                            modifier = Modifier.size(height = 117.33.dp, width = 88.dp),
                            url = card.backgroundCardUrl,
                            contentScale = ContentScale.Fit
                        )
                        Column(
                            modifier = Modifier
                                .padding(start = 14.dp)
                                .fillMaxHeight(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = card.skillName,
                                style = GaltezoBoldTextStyle(Color.White, 15.sp)
                            )
                            Text(
                                modifier = Modifier.padding(top = 4.dp),
                                text = card.description,
                                style = GaltezoNormalTextStyle(GaltezoColor.lightGray, 15.sp)
                            )
                        }
                    }
                    // fillMaxWidth gives the label the column's full width to position itself
                    // within; the end and bottom padding close the card's content area.
                    CardAttackTypeLabelView(
                        attackType = card.expectType,
                        modifier = Modifier
                            .padding(end = 8.dp, bottom = 16.dp)
                            .fillMaxWidth()
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun CardItemView_Preview() {
    // The reducer is Reducer.empty(), so the preview works from the default CardListState and is
    // not set up to react to actions.
    val store = Store<CardListState, CardListAction, Unit>(
        initialState = CardListState(),
        reducer = Reducer.empty(),
        environment = Unit
    )
    // WithViewStore supplies the ViewStore receiver that CardItemView's extension signature
    // requires. The same store is passed again for the destination's derived store.
    WithViewStore(store = store) {
        CardItemView(card = FakeAxieCardObjectMother.shelter, store = store)
    }
}
