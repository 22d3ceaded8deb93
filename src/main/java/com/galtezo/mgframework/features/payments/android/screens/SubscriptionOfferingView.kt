/*
 * Renders one subscription offering as a tappable card, along with two previews. The composable
 * splits a SelectableOffering into the offering and its selected flag. It derives the border and
 * background colours from that flag, then lays out the title, a weighted spacer, a right-aligned
 * price column and a trailing indicator in one row. Taps are only forwarded to onSelect and the
 * view keeps no state of its own, so the card changes look only when the caller passes a new
 * isSelected and recomposes.
 */
package com.galtezo.mgframework.features.payments.android.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galtezo.mgframework.compose.designSystem.GaltezoTheme
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.sBoldBody
import com.galtezo.mgframework.compose.designSystem.tokens.xxsRegularBody
import com.galtezo.mgframework.features.auth.core.SelectableOffering
import com.galtezo.mgframework.features.payments.android.R
import com.galtezo.mgframework.meta.payments.core.model.SubscriptionOffering

@Composable
fun SubscriptionOfferingView(
    offering: SelectableOffering,
    onSelect: () -> Unit
) {
    // Positional destructuring takes the offering first and the selected flag second, matching the
    // constructor order used in the previews.
    val (subscription, isSelected) = offering

    val borderColor =
        if (isSelected) MaterialTheme.colors.primary
        else GaltezoColors.neutral70

    // The selected background is the primary colour at 10% alpha, so the white text stays readable
    // on a faint tint rather than solid primary.
    val backgroundColor =
        if (isSelected) MaterialTheme.colors.primary.copy(alpha = 0.1f)
        else GaltezoColors.neutral90

    // Padding comes after clickable, border and background, so the tap area, border and fill cover
    // the whole card and only the content is inset by 16dp on each side.
    Row(
        modifier = Modifier
            .clickable(onClick = onSelect)
            .border(
                width = 2.dp,
                color = borderColor,
                shape = MaterialTheme.shapes.large
            )
            .background(
                color = backgroundColor,
                shape = MaterialTheme.shapes.large
            )
            .padding(horizontal = 16.dp)
            .height(80.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = subscription.title,
            style = MaterialTheme.typography.sBoldBody.copy(
                color = Color.White
            )
        )

        // The weight makes the spacer take all leftover width, which pushes the price column and
        // indicator to the far right however short the title is.
        Spacer(
            modifier = Modifier.weight(1f)
        )

        // The column is end-aligned so the price and its subtitle line up on their right edges
        // even when their widths differ.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            Text(
                text = subscription.price,
                style = MaterialTheme.typography.body1.copy(
                    color = Color.White,
                    fontSize = 23.5.sp,
                )
            )

            Text(
                text = subscription.priceSubtitle,
                style = MaterialTheme.typography.xxsRegularBody.copy(
                    color = GaltezoColors.neutral30
                )
            )
        }

        // Both branches are 24dp, so toggling selection swaps the check icon for the empty circle
        // without shifting the price column.
        if (isSelected) {
            Image(
                painter = painterResource(R.drawable.ic_check),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colors.primary)
            )
        } else {
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .border(1.dp, shape = CircleShape, color = GaltezoColors.neutral30)
            )
        }
    }
}

/**
 * Preview of the selected state, showing the primary border, tinted background and check icon.
 */
@Preview(showBackground = true, backgroundColor = 0)
@Composable
private fun SubscriptionOfferingView_SelectedPreview() {
    GaltezoTheme {
        // id is left empty because this view never reads it.
        SubscriptionOfferingView(
            offering = SelectableOffering(
                offering = SubscriptionOffering(
                    id = "",
                    title = "1 Month",
                    price = "$129.99",
                    priceSubtitle = "Billed every 1 month(s)",
                ),
                isSelected = true
            ),
            onSelect = {}
        )
    }
}

/**
 * Same offering as the selected preview with isSelected false, so the neutral colours and the
 * empty circle branch can be compared side by side.
 */
@Preview(showBackground = true, backgroundColor = 0)
@Composable
private fun SubscriptionOfferingView_NotSelectedPreview() {
    GaltezoTheme {
        SubscriptionOfferingView(
            offering = SelectableOffering(
                offering = SubscriptionOffering(
                    id = "",
                    title = "1 Month",
                    price = "$129.99",
                    priceSubtitle = "Billed every 1 month(s)",
                ),
                isSelected = false
            ),
            onSelect = {}
        )
    }
}
