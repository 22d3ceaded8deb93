package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.galtezo.axie.infinity.common.damagecalculator.domain.SelectablePlayerAxie
import app.galtezo.axie.infinity.common.ui.image.RemoteImage
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoChangaNormalTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle

// Draws one selectable axie row in the search list.
@Composable
private fun SearchAxiesItem(
    axie: SelectablePlayerAxie,
    onClick: () -> Unit,
) {
    // The whole row takes the click, not just the box.
    Row(
        modifier = Modifier.clickable(onClick = onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weights 1, 2 and 5 split the row width into eighths: this square slot takes 1/8, the
        // image 2/8 and the name 5/8. On a 320dp row that gives 40dp, 80dp and 200dp.
        Box(
            modifier =
                Modifier
                    .padding(vertical = 5.dp)
                    .aspectRatio(1f)
                    .weight(1f)
                    .border(
                        width = if (!axie.isSelected) 1.dp else 0.dp,
                        color = GaltezoColor.axiePositionBorder,
                        shape = RoundedCornerShape(2.dp),
                    )
                    .background(
                        color = if (axie.isSelected) GaltezoColor.primaryColor else Color.Transparent,
                        shape = RoundedCornerShape(3.dp),
                    ),
            contentAlignment = Alignment.Center,
        ) {
            // Unselected rows show an empty outlined box. Selected rows lose the outline and get
            // the primary fill instead.
            if (axie.isSelected) {
                // A selected axie with no position still shows "0" rather than an empty box.
                Text(
                    text = axie.selectedPosition?.toString() ?: "0",
                    style = GaltezoChangaNormalTextStyle(GaltezoColor.neutral90, 19.sp),
                )
            }
        }

        // Height follows width at 1.5:1, so an 80dp-wide image is about 53dp tall.
        RemoteImage(
            url = axie.playerAxie.imageUrl,
            modifier = Modifier.aspectRatio(1.5f).weight(2f),
        )

        // A single ellipsized line keeps long names from wrapping and changing the row height.
        Text(
            text = axie.playerAxie.name,
            modifier = Modifier.weight(5f),
            style = GaltezoNunitoBoldTextStyle(Color.White, 15.sp),
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
