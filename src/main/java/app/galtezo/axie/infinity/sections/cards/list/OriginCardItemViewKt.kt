/*
 * Renders one origin card as a list row that opens the card's detail page when tapped. The row is
 * an extension on ViewStore, so it reads the list state through the view store and sends actions
 * back through it. The state's cardDetail field feeds three things: the link's selection, the
 * value written on navigation, and the derived store handed to the detail page. The layout is a
 * strip coloured by the card's class, a header row of labels, the image beside the name and text,
 * and a trailing row of tag labels.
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
import app.galtezo.axie.infinity.common.axieCard.models.AxieOriginCard
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListAction
import app.galtezo.axie.infinity.common.cardlist.mvi.CardListState
import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListAction
import app.galtezo.axie.infinity.common.cardlist.mvi.OriginCardListState
import app.galtezo.axie.infinity.common.ui.image.RemoteImage
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNormalTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.toComposeColor
import app.galtezo.axie.infinity.modules.fakeData.FakeAxieCardObjectMother
import app.galtezo.axie.infinity.sections.cards.detail.OriginCardDetailPage

import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.compose.architecture.WithViewStore
import com.galtezo.mgframework.compose.navigation.NavigationLink

@Composable
fun ViewStore<OriginCardListState, OriginCardListAction>.OriginCardItemView(
    card: AxieOriginCard, store: Store<OriginCardListState, OriginCardListAction>
) {
    // The link counts as selected only while the state's cardDetail holds a card whose id equals
    // this card's id. The binding only reads that id. Changes come back through onNavigate, which
    // sends SetCardDetail with this card for any non-null id and with null when the id is null.
    NavigationLink(
        tag = card.id,
        selection = actionlessBinding { it.cardDetail?.card?.id },
        destination = { navigation, cardId ->
            OriginCardDetailPage(cardId.value, store.derived { it.cardDetail }, navigation)
        },
        onNavigate = { cardId -> send(OriginCardListAction.SetCardDetail(if (cardId == null) null else card)) }
    ) {
        Card(
            modifier = Modifier.padding(horizontal = 16.0.dp, vertical = 8.0.dp),
            shape = RoundedCornerShape(8.0.dp),
            backgroundColor = GaltezoColor.cardBackgroundColor,
            border = BorderStroke(width = 1.0.dp, color = Color.Black),
        ) {
            // IntrinsicSize.Max sizes the row to its tallest child. This is what lets the strip's
            // fillMaxHeight below stretch to the full content height.
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Max)
                    .background(color = GaltezoColor.cardBackgroundColor),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {

                Spacer(
                    Modifier.width(6.0.dp)
                        .background(color = card.axieClass.getClassColor().toComposeColor())
                        .fillMaxHeight()
                )

                Column(
                    Modifier.padding(start = 5.0.dp, top = 16.0.dp, end = 8.0.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // SpaceBetween pushes the class label to the start and the part label to the
                    // end of the full-width header.
                    Row(
                        Modifier.fillMaxWidth().height(IntrinsicSize.Max),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ){

                        CardClassLabelView(card.axieClass, Modifier.padding(start = 7.0.dp), true)
                        OriginCardPartLabelView(card, Modifier.padding(end = 9.0.dp))
                    }

                    Row(
                        modifier = Modifier.padding(top = 8.0.dp).height(IntrinsicSize.Max),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The image box is 88 by 117.33 dp, which is a 3:4 ratio (88 × 4 / 3 ≈
                        // 117.33). ContentScale.Fit scales the image to fit inside that box.
                        RemoteImage(
                            card.cardUrl, Modifier.size(
                                88.0.dp,
                                117.33.dp
                            ), contentScale = ContentScale.Fit
                        )

                        // fillMaxHeight works together with the IntrinsicSize.Max on the parent
                        // row, so this column matches the image's height.
                        Column(
                            Modifier.padding(start = 14.0.dp).fillMaxHeight(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ){
                            Text(card.cardName, style = GaltezoBoldTextStyle(Color.White,  15.0.sp))
                            Text(card.cardText, Modifier.padding(top =4.0.dp), style = GaltezoNormalTextStyle(GaltezoColor.lightGray,  15.0.sp))
                        }
                    }
                    Row(
                        Modifier.fillMaxWidth().padding(bottom = 16.0.dp),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically) {
                        // An empty tag list draws nothing, and last() is never called in that
                        // case.
                        card.tags.forEach() {
                            OriginCardTypeLabelView(it)
                            // The 8 dp gap is skipped for any tag equal to the last tag. With tags
                            // [A, B, A], neither A gets a gap after it, and only B is followed by
                            // one.
                            if (!card.tags.last().equals(it)) {
                                Spacer(Modifier.width(8.0.dp))
                            }
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun OriginCardItemView_Preview() {
    // The store is built from a default CardListState and Reducer.empty(). Actions sent from the
    // preview therefore leave the state as it is.
    val store : Store<CardListState, CardListAction>  = Store(CardListState(), Reducer.empty(), Unit)

    // WithViewStore supplies the ViewStore receiver that the row composable needs. The composable
    // is rendered here with a fixed fake card.
    WithViewStore(store = store) {
        CardItemView(card = FakeAxieCardObjectMother.shelter, store = store)
    }
}
