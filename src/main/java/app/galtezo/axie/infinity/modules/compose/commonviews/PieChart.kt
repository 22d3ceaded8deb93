package app.galtezo.axie.infinity.modules.compose.commonviews

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The slices of a pie chart, each drawn in proportion to its value.
 */
data class PieChartData(val slices: List<Slice>) {
    data class Slice(val value: Int, val color: Color)

    val total: Int get() = slices.sumOf { it.value }
}

/**
 * A full pie of [data]'s slices, clockwise from the top. With nothing to show (all values zero) it
 * draws nothing.
 */
@Composable
fun PieChart(data: PieChartData, modifier: Modifier = Modifier) {
    Canvas(modifier) {
        val total = data.total
        if (total <= 0) return@Canvas
        var startAngle = -90f
        data.slices.forEach { slice ->
            val sweep = 360f * slice.value / total
            drawArc(color = slice.color, startAngle = startAngle, sweepAngle = sweep, useCenter = true)
            startAngle += sweep
        }
    }
}
