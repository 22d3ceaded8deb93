/*
 * Shows an intermediate step of the home screen while the user's game profile is still empty.
 * Content takes the profile view store from Hilt and narrows it to the empty-profile state and
 * actions. It then draws Page with the given trigger, the inherited inner padding and a back-only
 * top bar. Both the bar's back action and a state that is no longer Empty pop this screen off the
 * Voyager navigator.
 */
package app.galtezo.axie.infinity.sections.home.profile.emptyProfile

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.hilt.navigation.compose.hiltViewModel

import app.galtezo.axie.infinity.common.profile.analytics.HomeEvent
import app.galtezo.axie.infinity.common.profile.domain.EmptyProfileAction
import app.galtezo.axie.infinity.common.profile.domain.EmptyProfileState
import app.galtezo.axie.infinity.common.profile.domain.ProfileAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileState
import app.galtezo.axie.infinity.modules.compose.commonviews.BackAndTitleTopAppBar
import app.galtezo.axie.infinity.sections.home.profile.ProfileViewStore
import app.galtezo.axie.infinity.sections.LocalInnerPadding

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator

import com.galtezo.mgframework.architecture.Prism
import com.galtezo.mgframework.compose.architecture.WhenStore
import com.galtezo.mgframework.compose.architecture.WithViewStore

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
class HomeEmptyProfileIntermediateStepPage(
    private val trigger: HomeEvent.WillAddOwnGameProfile.Trigger
) : Screen {

    @Composable
    override fun Content() {
        val innerPadding = LocalInnerPadding.current
        val viewStore = hiltViewModel<ProfileViewStore>()
        // LocalNavigator.current may be null outside a Navigator, which is why each pop below uses
        // a safe call.
        val navigator = LocalNavigator.current

        viewStore.WithViewStore {
            viewStore.WhenStore {
                // Scope the global profile store down to the empty-profile state and actions
                this.Case(
                    Prism<ProfileState, EmptyProfileState>(
                        { ProfileState.Empty(it) },
                        { globalState -> (globalState as? ProfileState.Empty)?.state }
                    ).extract,
                    Prism<ProfileAction, EmptyProfileAction>(
                        { ProfileAction.EmptyProfile(it) },
                        { (it as? ProfileAction.EmptyProfile)?.action }
                    ).embed
                ) { store ->
                    Page(store, trigger, innerPadding) {
                        // Back from the top bar pops this screen whatever the current profile
                        // state is.
                        BackAndTitleTopAppBar("") {
                            navigator?.pop()
                        }
                    }
                }
            }
            // Leave this step once the profile is no longer empty; once, not on each recomposition
            if (state !is ProfileState.Empty) {
                // With a null navigator this effect does nothing and the screen stays shown.
                LaunchedEffect(Unit) { navigator?.pop() }
            }
        }
    }
}
