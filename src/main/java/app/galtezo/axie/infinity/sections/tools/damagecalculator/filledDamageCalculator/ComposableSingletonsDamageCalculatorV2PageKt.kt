/*
 * Holds two composable lambdas as singleton values. The first draws a 24dp picture-in-picture icon
 * tinted with the primary color. The second lays out a cancel icon beside the damage-fetch error
 * message, both drawn in the background color.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.galtezo.axie.infinity.R
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource

/**
 * Each lambda is created once, when the object is first accessed, so every caller that passes one
 * as a composable slot gets the same instance.
 */
internal object ComposableSingletonsDamageCalculatorV2PageKt {
    // Start of restart group: Composable lambda expression object
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = MR.images.picture_in_picture.rememberImageResource(),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = GaltezoColor.primaryColor
        )
    }

    // End of restart group: Composable lambda expression object

    // Start of restart group: Composable lambda expression object
    internal val lambda_2: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription makes accessibility services skip the icon, so the text
            // beside it carries the meaning.
            Icon(
                painter = painterResource(id = R.drawable.ic_cancel),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = GaltezoColor.backgroundColor
            )

            // stringResource expects an Android resource id, so the MR string is unwrapped with
            // resourceId; the text uses the same background color as the cancel icon, and the Row
            // puts 8dp between them.
            Text(
                text = stringResource(id = MR.strings.damageCalculator_FetchDamageError.resourceId),
                style = GaltezoNunitoBoldTextStyle(color = GaltezoColor.backgroundColor, fontSize = 12.sp)
            )
        }
    }

    // End of restart group: Composable lambda expression object
}
