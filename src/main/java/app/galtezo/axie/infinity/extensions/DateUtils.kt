package app.galtezo.axie.infinity.extensions

import java.util.concurrent.TimeUnit
import kotlin.math.abs
import android.text.format.DateUtils as AndroidDateUtils

object DateUtils {
    /**
     * Obtem um texto que indica a quanto tempo em relação ao horario atual, mudando o threshold (hora, dia, semana, ano)
     * de acordo com a idade da atualização.
     *
     * @param time Horario utilizado como base para se calcular uma string de tempo relativa
     * @param now Horario atual, usando [System.currentTimeMillis]
     */
    fun getRelativeTimeSpanStringVariableResolution(
        time: Long,
        now: Long,
        flags: Int = 0
    ): CharSequence {
        // abs lets a future time pick the same resolution as a past time the same distance away.
        val dateDiff = abs(now - time)
        // convert truncates, so a gap of 23 hours counts as 0 days and uses hour resolution.
        val daysUntilNow = TimeUnit.DAYS.convert(dateDiff, TimeUnit.MILLISECONDS)
        // Resolution grows coarser with the gap: 3 days uses DAY_IN_MILLIS, 10 days WEEK_IN_MILLIS
        // and 45 days YEAR_IN_MILLIS.
        val threshold = when {
            daysUntilNow >= 30 -> AndroidDateUtils.YEAR_IN_MILLIS
            daysUntilNow >= 7 -> AndroidDateUtils.WEEK_IN_MILLIS
            daysUntilNow >= 1 -> AndroidDateUtils.DAY_IN_MILLIS
            else -> AndroidDateUtils.HOUR_IN_MILLIS
        }
        return AndroidDateUtils.getRelativeTimeSpanString(time, now, threshold, flags)
    }
}
