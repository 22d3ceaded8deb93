package com.galtezo.mgframework.compose.navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.galtezo.mgframework.compose.architecture.Binding

/**
 * One of several links sharing [selection]: tapping [content] selects [tag], and while the
 * selection holds [tag] the page made by [destination] is pushed on the current navigator. The
 * page gets a binding that is true while the link is selected; writing false to it (going back)
 * clears the selection.
 */
@Composable
fun <T> NavigationLink(
    tag: T,
    selection: Binding<T?>,
    destination: (Binding<Boolean>) -> Screen,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    LinkBox(
        isActive = selection.value == tag,
        setActive = { active -> selection.value = if (active) tag else null },
        destination = destination,
        modifier = modifier,
        content = content,
    )
}

/**
 * A link on a selection it does not write itself (an actionless binding): tapping it reports
 * [tag] to [onNavigate], leaving the page reports null. While the selection holds [tag] the page
 * made by [destination] is pushed; it also gets the selected value.
 */
@Composable
fun <T : Any> NavigationLink(
    tag: T,
    selection: Binding<T?>,
    onNavigate: (T?) -> Unit,
    destination: (Binding<Boolean>, Binding<T>) -> Screen,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    LinkBox(
        isActive = selection.value == tag,
        setActive = { active -> onNavigate(if (active) tag else null) },
        destination = { isActive -> destination(isActive, Binding({ selection.value ?: tag }, {})) },
        modifier = modifier,
        content = content,
    )
}

/**
 * A link that is active while [binding] holds a value: tapping it reports true to [onNavigate],
 * leaving the page reports false. The page made by [destination] gets the value held.
 */
@Composable
fun <T : Any> NavigationLink(
    binding: Binding<T?>,
    onNavigate: (Boolean) -> Unit,
    destination: (Binding<Boolean>, Binding<T>) -> Screen,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    LinkBox(
        isActive = binding.value != null,
        setActive = onNavigate,
        destination = { isActive ->
            val held = binding.value!!
            destination(isActive, Binding({ binding.value ?: held }, { binding.value = it }))
        },
        modifier = modifier,
        content = content,
    )
}

/** A link with no state of its own: tapping [content] pushes the page made by [destination]. */
@Composable
fun NavigationLink(
    destination: () -> Screen,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    val navigator = LocalNavigator.currentOrThrow
    Box(modifier.clickable { navigator.push(destination()) }, content = content)
}

/**
 * Like the tag and selection NavigationLink, but the page made by [destination] opens in the
 * bottom sheet (at [sheetValue]) and closes when the selection moves off [tag]. Closing the sheet
 * by a drag or the scrim clears the selection.
 */
@Composable
fun <T> SheetLink(
    tag: T,
    selection: Binding<T?>,
    destination: (Binding<Boolean>) -> Screen,
    sheetValue: ModalBottomSheetValue = ModalBottomSheetValue.Expanded,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    val sheet = LocalBottomSheetNavigator.current
    val isActive = selection.value == tag
    val navBinding = linkBinding(isActive) { active -> selection.value = if (active) tag else null }
    var opened by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(isActive) {
        if (isActive) {
            sheet.show(destination(navBinding), sheetValue)
        } else if (opened) {
            opened = false
            sheet.hide()
        }
    }
    LaunchedEffect(sheet.isVisible) {
        if (sheet.isVisible && isActive) opened = true
        if (!sheet.isVisible && opened) {
            opened = false
            navBinding.value = false
        }
    }
    Box(modifier.clickable { navBinding.value = true }, content = content)
}

/**
 * The state of a link as the page sees it: true while active, and writing it calls [setActive]
 * with the newest callback.
 */
@Composable
private fun linkBinding(isActive: Boolean, setActive: (Boolean) -> Unit): Binding<Boolean> {
    val active by rememberUpdatedState(isActive)
    val set by rememberUpdatedState(setActive)
    return Binding({ active }, { set(it) })
}

/**
 * Pushes the destination once each time the link turns active. [pushed] is saved with the page
 * holding the link, so coming back to that page while the state still holds the link open does
 * not push the destination again; tapping the link then pushes it.
 */
@Composable
private fun LinkBox(
    isActive: Boolean,
    setActive: (Boolean) -> Unit,
    destination: (Binding<Boolean>) -> Screen,
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    val navigator = LocalNavigator.currentOrThrow
    val navBinding = linkBinding(isActive, setActive)
    var pushed by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(isActive) {
        if (isActive && !pushed) {
            pushed = true
            navigator.push(destination(navBinding))
        } else if (!isActive) {
            pushed = false
        }
    }
    Box(
        modifier.clickable {
            if (isActive) navigator.push(destination(navBinding)) else navBinding.value = true
        },
        content = content,
    )
}
