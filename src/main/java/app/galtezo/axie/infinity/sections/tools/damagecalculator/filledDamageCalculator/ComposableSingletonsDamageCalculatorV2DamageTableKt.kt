package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor

/**
 * Each lambda lives in an object field, so it is created once and the same instance is reused on
 * every recomposition. lambda_1 draws two empty rows with different colour pairs. lambda_2
 * reserves a fixed 115 dp of space. lambda_3 shows the empty table.
 */
internal object ComposableSingletonsDamageCalculatorV2DamageTableKt {
    // Start of restart group: Composable lambda expression object
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        DamageCalculatorV2EmptyRow(Color.White, GaltezoColor.neutral90)
        DamageCalculatorV2EmptyRow(GaltezoColor.neutral30, GaltezoColor.neutral85)
    }

    // End of restart group: Composable lambda expression object

    // Start of restart group: Composable lambda expression object
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(115.dp))
    }

    // End of restart group: Composable lambda expression object

    // Start of restart group: Composable lambda expression object
    internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
        DamageCalculatorV2EmptyTable()
    }

    // End of restart group: Composable lambda expression object
}
