/*
 * Opens the guild social links bottom sheet when invoked. The sheet is built on this screen's
 * store, so it works with the same guild state.
 */
package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

import androidx.compose.material.ModalBottomSheetValue

import app.galtezo.axie.infinity.common.guilddetail.GuildDetailAction
import app.galtezo.axie.infinity.common.guilddetail.GuildDetailState

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.navigation.BottomSheetNavigator

internal class ShowGuildSocialLinks(
    private val bottomSheetNavigator: BottomSheetNavigator,
    private val store: Store<GuildDetailState, GuildDetailAction>
) : () -> Unit {

    override fun invoke() {
        // Expanded shows the sheet fully open; a new sheet instance is created on every call.
        bottomSheetNavigator.show(
            GuildSocialLinksBottomSheet(store),
            ModalBottomSheetValue.Expanded
        )
    }
}
