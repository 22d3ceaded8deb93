package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource

// Portrait layout of the overlay: a header row with the drag, close and expand controls,
// and the expandable section below it.
@Composable
private fun OverlayContentPortrait(
    isOverlayExpanded: Boolean,
    opacity: Float,
    changeExpandedState: () -> Unit,
    closeOverlay: () -> Unit,
) {
    // Background comes before padding, so the translucent card also fills the 8dp padding. Opacity
    // applies to the background only, not to the icons.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .width(152.dp)
            .background(
                GaltezoColor.cardBackgroundColor.copy(alpha = opacity),
                shape = RoundedCornerShape(
                    8.dp
                )
            )
            .padding(8.dp)
    ) {
        Spacer(modifier = Modifier.height(4.dp))

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .height(16.dp)
                .fillMaxWidth()
        ) {
            // SpaceBetween in the parent row puts this drag and close pair at the left edge and
            // the expand toggle at the right.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(17.dp),
            ) {
                // The drag handle has no click handler of its own.
                Image(
                    painter = rememberImageResource(MR.images.draggable),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                )
                // The close icon's tap target is only 14dp, because clickable comes after size.
                Image(
                    painter = rememberImageResource(MR.images.cancel),
                    contentDescription = null,
                    modifier = Modifier
                        .size(14.dp)
                        .clickable(onClick = closeOverlay)
                )
            }

            // The icon shows the current state: drop_up while expanded, drop_down while collapsed.
            Image(
                painter = rememberImageResource(
                    if (isOverlayExpanded) MR.images.drop_up
                    else MR.images.drop_down
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .clickable(onClick = changeExpandedState)
            )
        }

        // This spacer sits outside AnimatedVisibility, so the 12dp gap stays even when collapsed.
        Spacer(modifier = Modifier.height(12.dp))

        AnimatedVisibility(
            visible = isOverlayExpanded,
        ) {
            Row {
                // With fill = false, the column can be narrower than the remaining width.
                Column(
                    modifier = Modifier.weight(1f, false),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                }
            }
        }
    }
}
