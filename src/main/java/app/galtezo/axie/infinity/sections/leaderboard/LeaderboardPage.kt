package app.galtezo.axie.infinity.sections.leaderboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel

import app.galtezo.axie.infinity.sections.LocalInnerPadding

import cafe.adriel.voyager.core.screen.Screen

class LeaderboardPage : Screen {
    @Composable
    override fun Content() {
        // The store is a ViewModel from Hilt, so recomposition does not recreate it.
        val store: LeaderboardViewStore = hiltViewModel<LeaderboardViewStore>()
        // Page gets the padding from the nearest provider of LocalInnerPadding.
        val innerPadding: PaddingValues = LocalInnerPadding.current
        Page(store, innerPadding)
    }
}
