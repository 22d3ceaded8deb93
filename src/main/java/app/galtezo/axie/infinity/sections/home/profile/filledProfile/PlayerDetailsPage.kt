/*
 * Shows one player's profile page with Compose, driven by a store whose state may be null. Once
 * the store is available, the screen asks it to observe the SLP-to-USD ratio while the screen is
 * started and to stop when the screen is disposed. It then renders Page with a top bar. In that
 * bar, a star button sends ToggleFavorite with the flipped favourite flag, and the back action
 * pops the navigator.
 */
package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.R
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewAction
import app.galtezo.axie.infinity.modules.compose.commonviews.BackAndTitleTopAppBar
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.sections.LocalInnerPadding

import cafe.adriel.voyager.core.lifecycle.LifecycleEffect
import cafe.adriel.voyager.navigator.LocalNavigator

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.architecture.IfStore
import com.galtezo.mgframework.compose.architecture.WithViewStore
import com.galtezo.mgframework.compose.navigation.BackNavigationBindingScreen

@ExperimentalComposeUiApi
@ExperimentalAnimationApi
@ExperimentalMaterialApi
@ExperimentalFoundationApi
class PlayerDetailsPage(
    private val walletAddress: String,
    @Transient private val store: Store<FilledProfileState?, FilledProfileAction>,
    backNavigationBinding: Binding<Boolean>,
): BackNavigationBindingScreen(backNavigationBinding) {

    /**
     * The key carries walletAddress, so pages for different wallets get distinct keys, while two
     * pages for the same wallet share one.
     */
    override val key = "PlayerDetailsPage - $walletAddress"



    @Composable
    override fun PageView() {
        val innerPadding = LocalInnerPadding.current
        val navigator = LocalNavigator.current

        // Inside content, the lambda parameter store shadows the constructor's store.
        // LifecycleEffect pairs StartObservingSlpToUsdRatio on start with
        // StopObservingSlpToUsdRatio on dispose, so the ratio is observed only while the page is
        // shown.
        IfStore(
            store = store,
            content = { store ->
            LifecycleEffect(onStarted = {
                store.send(FilledProfileAction.ProfileOverview(ProfileOverviewAction.StartObservingSlpToUsdRatio))
            },
                onDisposed = {
                    store.send(FilledProfileAction.ProfileOverview(ProfileOverviewAction.StopObservingSlpToUsdRatio))
                })

            Page(
                store = store,
                topBar = {
                    WithViewStore(
                        store = store
                    ) {
                        // The title is blank, and the trailing lambda handles the back arrow.
                        BackAndTitleTopAppBar(
                            title = "",
                            actions = {
                                if (!state.itsMyself) {
                                    // The button appears only when state.itsMyself is false. Each
                                    // click sends the opposite of the current flag, so isFavorite
                                    // false sends ToggleFavorite(isFavorite = true).
                                    IconButton(onClick = {
                                        send(FilledProfileAction.ToggleFavorite(isFavorite = !state.isFavorite))
                                    }) {
                                        // A favourite shows the filled star in primaryColor, and
                                        // anything else shows the outline star in neutral30.
                                        Icon(
                                            painter =painterResource(
                                                id = if (state.isFavorite) R.drawable.ic_star else
                                                    R.drawable.ic_start_outline
                                            ),
                                            contentDescription = "isFavorite",
                                            modifier = Modifier
                                                .size(24.dp),
                                            tint = if (state.isFavorite) GaltezoColor.primaryColor else GaltezoColor.neutral30
                                        )
                                    }
                                }
                            },
                        ) {
                            // The navigator comes from a composition local and may be null, in
                            // which case back does nothing.
                            navigator?.goBack()
                        }
                    }
                },
                values = innerPadding,
            )
        })
    }
}
