/*
 * Describes settings rows as a sealed set of variants sharing a title, so a `when` over
 * `SettingItem` can cover every kind exhaustively.
 */
package app.galtezo.axie.infinity.sections.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import com.galtezo.mgframework.compose.architecture.Binding
import dev.icerock.moko.resources.ImageResource

sealed interface SettingItem {
    val title: String

    data class IconSettingItem(
        val icon: ImageResource,
        override val title: String,
        val onClick: () -> Unit,
    ) : SettingItem

    data class CustomEndSettingItem(
        override val title: String,
        val view: @Composable RowScope.() -> Unit,
        val onClick: () -> Unit,
    ) : SettingItem

    /**
     * Pairs a tag with a nullable binding of the same type `T` and builds the destination screen
     * from a separate Boolean binding, with `D` fixing which `Screen` type is produced.
     */
    data class NavigationSettingItem<T, D : Screen>(
        override val title: String,
        val tag: T,
        val binding: Binding<T?>,
        val destination: (Binding<Boolean>) -> D,
    ) : SettingItem

    data class InformativeSettingItem(
        override val title: String,
        val text: String,
    ) : SettingItem
}
