/*
 * Draws a table item with a settings header and a dismissible overlay message below it. Only the
 * header's text is clickable and forwards clicks to onClickSettings; the icon is not. A remembered
 * Boolean state starts true and is passed to AnimatedVisibilityContent, whose dismiss callback
 * sets it to false so the message animates away. The overlay and onboarding callbacks pass
 * straight through to that content.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource

@Composable
internal fun LazyItemScope.DamageTableSettingsItem(
    onClickSettings: () -> Unit,
    openOverlay: () -> Unit,
    openOnboarding: () -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The state is held with remember inside this item's composition, so a dismissal lasts
        // only while the item stays composed; if the item leaves composition and comes back, the
        // message shows again.
        val messageVisible = remember { mutableStateOf(true) }
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // This icon is decorative: contentDescription is null, so accessibility services skip
            // it.
            Image(
                rememberImageResource(MR.images.settings),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )

            Spacer(modifier = Modifier.width(8.dp))

            // The header title reuses the energy calculator's settings title string.
            Text(
                text = getStringResource(MR.strings.energyCalculator_OverlaySettings_Title),
                style = GaltezoNunitoBoldTextStyle(GaltezoColor.lightGray, 15.sp),
                modifier = Modifier.clickable { onClickSettings() }
            )
        }

        // Reading messageVisible.value here subscribes this scope to the state, so when it flips
        // to false the scope recomposes and the message animates out.
        AnimatedVisibility(visible = messageVisible.value) {
            AnimatedVisibilityContent(
                openOverlay = openOverlay,
                openOnboarding = openOnboarding,
                messageVisible = messageVisible
            )
        }
    }
}
