package app.galtezo.axie.infinity.sections.home.profile.filledProfile

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.ExperimentalComposeUiApi

import app.galtezo.axie.infinity.common.matchesList.MatchesListAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.common.profile.domain.ProfileOverviewAction
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.commonviews.BackAndTitleTopAppBar
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.sections.LocalInnerPadding

import cafe.adriel.voyager.core.lifecycle.LifecycleEffect
import cafe.adriel.voyager.navigator.LocalNavigator

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.navigation.BackNavigationBindingScreen

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
class HomeFilledProfilePage(
    @Transient private val store: Store<FilledProfileState, FilledProfileAction>,
    @Transient private val navBinding: Binding<Boolean>
) : BackNavigationBindingScreen(navBinding, { popUntilRoot() }) {

    @Composable
    override fun PageView() {
        // May be null. The back button then does nothing.
        val navController = LocalNavigator.current
        val innerPadding = LocalInnerPadding.current
        // Keyed on Unit, so the first page of matches is requested once when the page enters
        // composition, not on every recomposition.
        LaunchedEffect(key1 = Unit) {
            store.send(FilledProfileAction.MatchesList(MatchesListAction.LoadNextPage))
        }
        // Start and stop are paired so the SLP-to-USD ratio is observed only while this screen is
        // alive and stops when it is disposed.
        LifecycleEffect(
            onStarted = {
                store.send(FilledProfileAction.ProfileOverview(ProfileOverviewAction.StartObservingSlpToUsdRatio))
            },
            onDisposed = {
                store.send(FilledProfileAction.ProfileOverview(ProfileOverviewAction.StopObservingSlpToUsdRatio))
            }
        )
        Page(
            store = store,
            topBar = {
                val title = getStringResource(resource = MR.strings.homeProfile_Title)
                BackAndTitleTopAppBar(
                    title = title,
                    onNavigateUp = { if (navController != null) goBack(navController) }
                )
            },
            paddingValues = innerPadding
        )
    }

}
