package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.galtezo.axie.infinity.common.axie.data.models.AxieClass
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoChangaBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator.DamageCalculatorV2DamageClass
import app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator.DamageCalculatorViewType

@Composable
fun OverlayTotalDamageCard(totalDamage: List<Int>, clearDamage: () -> Unit) {
    Column(
        modifier =
            Modifier
                .height(104.dp)
                .background(GaltezoColor.neutral85, RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = MR.strings.damageCalculator_TotalDamageAllAxies.getStringResource(),
            style = GaltezoNunitoBoldTextStyle(Color.White, 12.sp),
        )
        Spacer(Modifier.height(12.dp))
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // Each group of three classes takes an equal third of the row, which sets the column
            // widths the totals below rely on.
            DamageCalculatorV2DamageClass(
                listOf(AxieClass.Plant, AxieClass.Reptile, AxieClass.Dusk),
                modifier = Modifier.weight(1f),
                type = DamageCalculatorViewType.OVERLAY,
            )
            DamageCalculatorV2DamageClass(
                listOf(AxieClass.Bird, AxieClass.Aquatic, AxieClass.Dawn),
                modifier = Modifier.weight(1f),
                type = DamageCalculatorViewType.OVERLAY,
            )
            DamageCalculatorV2DamageClass(
                listOf(AxieClass.Bug, AxieClass.Beast, AxieClass.Mech),
                modifier = Modifier.weight(1f),
                type = DamageCalculatorViewType.OVERLAY,
            )
        }
        Spacer(Modifier.height(12.dp))
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // Each total gets weight 1f, so three entries line up under the three class groups
            // above by position alone; any other count gives columns that no longer match. A zero
            // shows as "-" rather than "0".
            totalDamage.forEach {
                Text(
                    text = if (it != 0) "$it" else "-",
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = GaltezoChangaBoldTextStyle(Color.White, 12.sp),
                )
            }
        }
        // The clear action appears only when at least one total is positive, so a list of zeros or
        // negatives alone hides it and the card keeps its fixed 104 dp height.
        if (totalDamage.any { it > 0 }) {
            Spacer(Modifier.height(12.dp))
            // The click target is the whole row, so tapping either the icon or the label calls
            // clearDamage.
            Row(
                modifier = Modifier.clickable(onClick = clearDamage),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    painter = MR.images.refresh.rememberImageResource(),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )
                Spacer(Modifier.width(9.dp))
                Text(
                    text = MR.strings.damageCalculator_Overlay_ClearDamage.getStringResource(),
                    style = GaltezoNunitoBoldTextStyle(GaltezoColor.primaryColor, 12.sp),
                )
            }
        }
    }
}
