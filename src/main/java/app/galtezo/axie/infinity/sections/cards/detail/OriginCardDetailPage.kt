/*
 * Shows the detail screen for one origin card. PageView reads the navigator and the inner padding
 * from composition locals. IfStore passes Page a store whose state type is non-null. Page puts a
 * top bar with the card name and a back action above a centered column. The column holds the
 * keywords row, the card image, the info view and a bottom spacer.
 */
package app.galtezo.axie.infinity.sections.cards.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.cardDetail.mvi.OriginCardDetailState
import app.galtezo.axie.infinity.common.ui.image.RemoteImage
import app.galtezo.axie.infinity.modules.compose.commonviews.BackAndTitleTopAppBar
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.sections.LocalInnerPadding

import cafe.adriel.voyager.navigator.LocalNavigator

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.architecture.IfStore
import com.galtezo.mgframework.compose.architecture.WithViewStore
import com.galtezo.mgframework.compose.navigation.BackNavigationBindingScreen

class OriginCardDetailPage(
    private val cardId: String,
    @Transient
    private val store: Store<OriginCardDetailState?, *>,
    navigationEnabledBinding: Binding<Boolean>,
) : BackNavigationBindingScreen(navigationEnabledBinding) {

    /**
     * The key includes cardId, so pages for different cards get different keys. For example,
     * cardId "42" gives "OriginCardDetailPage - 42".
     */
    override val key: String
        get() = "OriginCardDetailPage - $cardId"

    @Composable
    override fun PageView() {
        // The navigator's type is nullable, which is why the back action below uses a safe call.
        val navigator = LocalNavigator.current
        val innerPadding = LocalInnerPadding.current
        IfStore(store = store, content = {
            Page(
                store = it,
                values = innerPadding,
            ) {
                // If no navigator is present, tapping back does nothing.
                navigator?.goBack()
            }
        })
    }

    /**
     * values defaults to empty padding. Only its bottom part is used, by the final spacer; top and
     * side insets are not applied here.
     */
    @Composable
    private fun Page(
        store: Store<OriginCardDetailState, *>,
        values: PaddingValues = PaddingValues(),
        onNavigateUp: () -> Unit,
    ) {
        // Every read of state in this block goes through state.card.
        WithViewStore(store = store) {
            Scaffold(
                topBar = {
                    BackAndTitleTopAppBar(
                        title = state.card.cardName,
                        onNavigateUp = onNavigateUp,
                    )
                },
                backgroundColor = GaltezoColor.neutral90,
            ) {
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    OriginCardDetailKeywordsRowView(
                        state.card,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                    )

                    // The image sits in a fixed 162 by 216 dp box. ContentScale.Fit scales it to
                    // fit inside that box without cropping.
                    RemoteImage(
                        url = state.card.cardUrl,
                        modifier = Modifier.size(width = 162.dp, height = 216.dp),
                        contentDescription = "",
                        contentScale = ContentScale.Fit
                    )

                    OriginCardDetailInfoView(state.card)

                    // Adds space equal to the bottom inner padding at the end of the column, after
                    // the info view.
                    Spacer(modifier = Modifier.height(values.calculateBottomPadding()))
                }
            }
        }
    }
}
