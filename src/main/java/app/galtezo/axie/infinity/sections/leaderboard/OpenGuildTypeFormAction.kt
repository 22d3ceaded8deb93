package app.galtezo.axie.infinity.sections.leaderboard

import android.content.Context
import app.galtezo.axie.infinity.sections.home.searchGuild.openGuildTypeForm

/** Opens the guild type form. */
internal data class OpenGuildTypeFormAction(
    val context: Context,
) : () -> Unit by { openGuildTypeForm(context, null) }
