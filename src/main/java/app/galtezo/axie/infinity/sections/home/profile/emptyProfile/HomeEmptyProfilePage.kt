package app.galtezo.axie.infinity.sections.home.profile.emptyProfile

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi

import app.galtezo.axie.infinity.common.profile.analytics.HomeEvent
import app.galtezo.axie.infinity.common.profile.domain.EmptyProfileAction
import app.galtezo.axie.infinity.common.profile.domain.EmptyProfileState
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileAction
import app.galtezo.axie.infinity.common.profile.domain.FilledProfileState
import app.galtezo.axie.infinity.common.profile.domain.ProfileAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileState
import app.galtezo.axie.infinity.sections.LocalInnerPadding

import cafe.adriel.voyager.navigator.LocalNavigator

import com.galtezo.mgframework.architecture.Prism
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.architecture.WhenStore
import com.galtezo.mgframework.compose.navigation.BackNavigationBindingScreen

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
class HomeEmptyProfilePage(
	private val trigger: HomeEvent.WillAddOwnGameProfile.Trigger,
	@Transient private val store: Store<ProfileState, ProfileAction>,
	@Transient private val navBinding: Binding<Boolean>
) : BackNavigationBindingScreen(navBinding) {
	@Composable
	override fun PageView() {
		// Both locals are read here, outside WhenStore, so the case content below captures them.
		val innerPadding = LocalInnerPadding.current
		val navigator = LocalNavigator.current

		// Each state extract returns null for the other ProfileState variant. Each action embed
		// wraps the child action back into ProfileAction.
		store.WhenStore {
			// Empty profile: page with its top bar, which navigates back
			Case(
				Prism(
					{ state: EmptyProfileState -> ProfileState.Empty(state) },
					{ globalState: ProfileState -> (globalState as? ProfileState.Empty)?.state }
				).extract,
				Prism(
					{ action: EmptyProfileAction -> ProfileAction.EmptyProfile(action) },
					{ action: ProfileAction -> (action as? ProfileAction.EmptyProfile)?.action }
				).embed
			) { store ->
				Page(store, trigger, innerPadding) {
					// navigator is null when no LocalNavigator is provided, and then this back tap
					// does nothing.
					HomeSettingsTopBar(store) { navigator?.goBack() }
				}
			}

			// Filled profile: nothing to show on this page
			Case(
				Prism(
					{ state: FilledProfileState -> ProfileState.Filled(state) },
					{ globalState: ProfileState -> (globalState as? ProfileState.Filled)?.state }
				).extract,
				Prism(
					{ action: FilledProfileAction -> ProfileAction.FilledProfile(action) },
					{ action: ProfileAction -> (action as? ProfileAction.FilledProfile)?.action }
				).embed
			) { }
		}
	}
}
