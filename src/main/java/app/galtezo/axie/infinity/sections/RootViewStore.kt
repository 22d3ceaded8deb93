/*
 * Exposes the injected root store over AndroidAppState and AndroidAppAction as an Android
 * ViewModel, forwarding every Store member to it through Kotlin interface delegation.
 */
package app.galtezo.axie.infinity.sections

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.lifecycle.ViewModel
import com.galtezo.mgframework.architecture.Store
import javax.inject.Inject

/**
 * Holds no state of its own, so state and dispatching come entirely from the injected store.
 */
@ExperimentalMaterialApi
@ExperimentalFoundationApi
@ExperimentalAnimationApi
@ExperimentalComposeUiApi
public class RootViewStore @Inject constructor(
    store: Store<AndroidAppState, AndroidAppAction>,
) : ViewModel(),
    Store<AndroidAppState, AndroidAppAction> by store
