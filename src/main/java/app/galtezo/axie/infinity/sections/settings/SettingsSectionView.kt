/*
 * Renders one titled block of a settings screen: an uppercase header above a rounded panel with
 * one row per SettingItem and dividers between rows. Each item variant goes to its own row
 * composable. All rows are built on the private SettingItemSkeleton, which fixes the row height
 * and padding and pushes any trailing content to the end edge. Icon and custom-end rows call
 * item.onClick when tapped. Navigation rows are wrapped in NavigationLink with the item's tag,
 * binding and destination. Informative rows only show text.
 */
package app.galtezo.axie.infinity.sections.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource

import cafe.adriel.voyager.core.screen.Screen

import com.galtezo.mgframework.compose.designSystem.GaltezoTheme
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.poppins
import com.galtezo.mgframework.compose.designSystem.tokens.sBoldBody
import com.galtezo.mgframework.compose.designSystem.tokens.sRegularBody
import com.galtezo.mgframework.compose.navigation.NavigationLink

import java.util.Locale

@Composable
fun SettingsSectionView(
    title: String,
    items: List<SettingItem>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = title.uppercase(Locale.ROOT),
            style = TextStyle(
                color = GaltezoColors.neutral30,
                fontSize = 12.sp,
                fontWeight = FontWeight.W700,
                fontFamily = poppins,
            ),
        )

        Column(
            modifier = Modifier.background(
                color = GaltezoColors.neutral90,
                shape = MaterialTheme.shapes.large,
            ),
        ) {
            // The index is kept only so the divider check below can tell the last row from the
            // others.
            items.forEachIndexed { index, item ->
                when (item) {
                    is SettingItem.IconSettingItem -> {
                        IconSettingItemView(item)
                    }
                    is SettingItem.NavigationSettingItem<*, *> -> {
                        NavigationSettingItemView(item)
                    }
                    is SettingItem.CustomEndSettingItem -> {
                        CustomEndSettingItemView(item)
                    }
                    is SettingItem.InformativeSettingItem -> {
                        InformativeSettingItemView(item)
                    }
                }

                // Draws a divider after every row except the last. With 3 items, index 0 gives 3 >
                // 1 and index 1 gives 2 > 1, but index 2 gives 1 > 1, which is false, so there are
                // two dividers. An empty list draws no rows and no dividers.
                if (items.size - index > 1) {
                    Divider(
                        color = GaltezoColors.neutral80,
                    )
                }
            }
        }
    }
}

/**
 * Shared row layout: a 48dp-high Row with 16dp horizontal and 12dp vertical padding and 8dp gaps,
 * left content first and right content last. The caller's modifier comes before the height and
 * padding, so a clickable passed in covers the whole padded row.
 */
@Composable
private fun SettingItemSkeleton(
    leftContent: @Composable (RowScope.() -> Unit),
    modifier: Modifier = Modifier,
    rightContent: @Composable (RowScope.() -> Unit) = {},
) {
    Row(
        modifier = modifier
            .height(48.dp)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leftContent()

        // The weighted spacer takes all spare width, which keeps the right content flush with the
        // end edge. With the default empty right content, the left content simply stays
        // left-aligned.
        Spacer(modifier = Modifier.weight(1f))

        rightContent()
    }
}

@Composable
fun IconSettingItemView(
    item: SettingItem.IconSettingItem,
) {
    SettingItemSkeleton(
        modifier = Modifier
            .clickable { item.onClick() },
        leftContent = {
            Icon(
                painter = rememberImageResource(item.icon),
                contentDescription = null,
                tint = GaltezoColors.neutral40,
            )
            Text(
                text = item.title,
                color = Color.White,
                style = MaterialTheme.typography.sBoldBody,
            )
        },
    )
}

@Composable
fun <T, D : Screen> NavigationSettingItemView(
    item: SettingItem.NavigationSettingItem<T, D>,
) {
    // The row itself adds no click handling. Its tap behaviour comes entirely from NavigationLink,
    // which receives the tag, the binding and the destination screen.
    NavigationLink(
        tag = item.tag,
        selection = item.binding,
        destination = item.destination,
    ) {
        SettingItemSkeleton(
            leftContent = {
                Text(
                    text = item.title,
                    color = Color.White,
                    style = MaterialTheme.typography.sBoldBody,
                )
            },
        )
    }
}

@Composable
fun CustomEndSettingItemView(
    item: SettingItem.CustomEndSettingItem,
    modifier: Modifier = Modifier,
) {
    SettingItemSkeleton(
        modifier = modifier.clickable(onClick = remember(item) { { item.onClick() } }),
        leftContent = {
            Text(
                text = item.title,
                color = Color.White,
                style = MaterialTheme.typography.sBoldBody,
            )
        },
        rightContent = item.view,
    )
}

/**
 * No clickable is added here, so this row is display-only: the title on the left and the item's
 * value text on the right in a dimmer regular style.
 */
@Composable
fun InformativeSettingItemView(
    item: SettingItem.InformativeSettingItem,
    modifier: Modifier = Modifier,
) {
    SettingItemSkeleton(
        modifier = modifier,
        leftContent = {
            Text(
                text = item.title,
                color = Color.White,
                style = MaterialTheme.typography.sBoldBody,
            )
        },
        rightContent = {
            Text(
                text = item.text,
                color = GaltezoColors.neutral30,
                style = MaterialTheme.typography.sRegularBody,
            )
        },
    )
}

@Preview
@Composable
fun SettingsSectionView() = GaltezoTheme {
}
