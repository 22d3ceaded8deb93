package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import androidx.compose.runtime.Composable

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailAction
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState

import cafe.adriel.voyager.core.screen.Screen

import com.galtezo.mgframework.architecture.Store

class GuildSocialLinksBottomSheet(@Transient private val store: Store<GuildDetailState, GuildDetailAction>) : Screen {
    @Composable
    override fun Content() {
        Page(store = store)
    }
}
