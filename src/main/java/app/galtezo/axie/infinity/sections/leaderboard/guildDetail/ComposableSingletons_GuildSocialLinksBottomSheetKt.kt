/*
 * Holds one sample for the social links bottom sheet, rendered through Page with a Store on a
 * minimal guild detail state.
 */
package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import androidx.compose.runtime.Composable
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState
import app.galtezo.axie.infinity.modules.fakeData.GuildObjectMother
import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.Store
import kotlin.collections.emptyList

internal object ComposableSingletonsGuildSocialLinksBottomSheetKt {
    /**
     * Unlike the page sample, the state gets no players argument and Page gets no onNavigateUp, so
     * both fall back to their defaults.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Page(
            Store(
                GuildDetailState(
                    GuildObjectMother.leaderboardGuild,
                    null,
                    emptyList()
                ),
                Reducer.empty(),
                Unit
            ),
        )
    }
}
