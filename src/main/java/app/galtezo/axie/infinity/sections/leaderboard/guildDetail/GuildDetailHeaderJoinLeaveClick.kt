/*
 * A click handler that only forwards to the join-or-leave callback it was given.
 */
package app.galtezo.axie.infinity.sections.leaderboard.guildDetail

private class GuildDetailHeaderJoinLeaveClick(
    private val onClickJoinLeaveGuild: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClickJoinLeaveGuild()
    }
}
