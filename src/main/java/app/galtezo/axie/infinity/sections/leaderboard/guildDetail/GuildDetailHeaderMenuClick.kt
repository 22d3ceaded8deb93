/*
 * A click handler that only forwards to the menu callback it was given.
 */
package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

private class GuildDetailHeaderMenuClick(
    private val onClickMenu: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClickMenu()
    }
}
