package com.galtezo.mgframework.compose.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.contentColorFor
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows one screen at a time in the modal bottom sheet of its host (the [BottomSheetNavigator]
 * composable), in a navigator of its own, so the screen can push and pop inside the sheet. Sheets
 * open fully: the host's sheet has no half-expanded stop.
 */
class BottomSheetNavigator internal constructor(
    private val sheetState: ModalBottomSheetState,
    private val coroutineScope: CoroutineScope,
) {
    internal var screen: Screen? by mutableStateOf(null)
        private set

    /** True while the sheet is on screen, also during its opening and closing. */
    val isVisible: Boolean get() = sheetState.isVisible

    fun show(screen: Screen, value: ModalBottomSheetValue = ModalBottomSheetValue.Expanded) {
        this.screen = screen
        if (value != ModalBottomSheetValue.Hidden) coroutineScope.launch { sheetState.show() }
    }

    fun hide() {
        coroutineScope.launch { sheetState.hide() }
    }
}

val LocalBottomSheetNavigator = staticCompositionLocalOf<BottomSheetNavigator> {
    error("No BottomSheetNavigator: compose inside the BottomSheetNavigator host")
}

/**
 * Hosts a modal bottom sheet around [content] and provides its navigator through
 * [LocalBottomSheetNavigator]. [onClose] is asked before the sheet moves to a new value (a drag,
 * a tap on the scrim) and may refuse it. Back closes a visible sheet.
 */
@Composable
fun BottomSheetNavigator(
    modifier: Modifier = Modifier,
    scrimColor: Color = ModalBottomSheetDefaults.scrimColor,
    sheetShape: Shape = MaterialTheme.shapes.large,
    sheetElevation: Dp = ModalBottomSheetDefaults.Elevation,
    sheetBackgroundColor: Color = MaterialTheme.colors.surface,
    sheetContentColor: Color = contentColorFor(sheetBackgroundColor),
    onClose: (ModalBottomSheetValue) -> Boolean = { true },
    content: @Composable (BottomSheetNavigator) -> Unit,
) {
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = onClose,
        skipHalfExpanded = true,
    )
    val coroutineScope = rememberCoroutineScope()
    val navigator = remember(sheetState, coroutineScope) { BottomSheetNavigator(sheetState, coroutineScope) }
    CompositionLocalProvider(LocalBottomSheetNavigator provides navigator) {
        ModalBottomSheetLayout(
            sheetContent = {
                // The sheet needs some content to measure even while hidden. Each shown screen
                // starts a navigator of its own; back stays with the sheet (below), not its stack.
                val screen = navigator.screen
                if (screen == null) Spacer(Modifier.height(1.dp)) else key(screen) { Navigator(screen, onBackPressed = null) }
            },
            modifier = modifier,
            sheetState = sheetState,
            sheetShape = sheetShape,
            sheetElevation = sheetElevation,
            sheetBackgroundColor = sheetBackgroundColor,
            sheetContentColor = sheetContentColor,
            scrimColor = scrimColor,
        ) {
            content(navigator)
        }
        // Added when the sheet shows, so it comes before the back handlers of screens pushed earlier
        if (navigator.isVisible) BackHandler { navigator.hide() }
    }
}
