/*
 * Holds three prebuilt composable lambdas for the player search screen: a padded bold section
 * title, grey placeholder text and a small search icon. Each is stored as a value rather than
 * declared as a function, so callers pass the same lambda instance into slots of lazy lists or
 * text fields.
 */
package app.galtezo.axie.infinity.sections.home.playerList.search

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoNormalTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource

object ComposableSingletonsSearchPlayerPage {
    /**
     * Typed with a LazyItemScope receiver so it can be handed directly as item content of a lazy
     * list; the two padding calls add up to 16dp on each side and 8dp below the text.
     */
    internal val recentSearchesTitle: @Composable LazyItemScope.() -> Unit = {
        val text = getStringResource(MR.strings.searchPlayer_RecentSearches)
        val modifier = Modifier.padding(bottom = 8.dp).padding(horizontal = 16.dp)
        val style = GaltezoNunitoBoldTextStyle(fontSize = 17.5.sp)

        Text(
            text = text,
            modifier = modifier,
            style = style,
        )
    }
    internal val searchPlaceholder: @Composable () -> Unit = {
        Text(
            text = getStringResource(MR.strings.searchPlayer_TextField_Placeholder),
            style = GaltezoNunitoNormalTextStyle(
                color = GaltezoColor.neutral30,
                fontSize = 15.sp,
            ),
        )
    }
    /**
     * A null contentDescription marks the 16dp icon as decorative, so accessibility services skip
     * it.
     */
    internal val searchIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.Search,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = GaltezoColor.neutral50,
        )
    }
}
