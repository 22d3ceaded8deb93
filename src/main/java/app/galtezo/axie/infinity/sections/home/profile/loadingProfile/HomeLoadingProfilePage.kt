/*
 * Shows the profile loading screen: a scaffold with the profile top bar and a centered inline
 * progress indicator. On first composition it sends FetchLinkedWallet to the store, so the wallet
 * lookup starts while the indicator is visible.
 */
package app.galtezo.axie.infinity.sections.home.profile.loadingProfile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.profile.domain.ProfileAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileState
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor

import cafe.adriel.voyager.core.screen.Screen

import com.galtezo.mgframework.architecture.Store

class HomeLoadingProfilePage(
    @Transient
    private val store: Store<ProfileState.Loading, ProfileAction>,
) : Screen {
    
    @Composable
    override fun Content() {
        // Keyed on Unit, so the fetch is sent once each time the screen enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            store.send(ProfileAction.FetchLinkedWallet)
        }
        
        Scaffold(
            backgroundColor = GaltezoColor.backgroundColor,
            topBar = { GaltezoTopBar.Profile(onClickFilter = {}) },
            content = {
                Column(modifier = Modifier
                    .fillMaxSize()
                    .wrapContentSize(align = Alignment.Center)
                ) {
                    GaltezoInlineIndicator(modifier = Modifier.padding(24.dp))
                }
            }
        )
    }
}
