/*
 * Wraps the injected auth store in an Android ViewModel, forwarding every Store member to it
 * through Kotlin interface delegation.
 */
package app.galtezo.axie.infinity.sections.auth

import androidx.lifecycle.ViewModel
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.features.auth.core.AuthAction
import com.galtezo.mgframework.features.auth.core.AuthState
import javax.inject.Inject

public class AuthViewStore @Inject constructor(
    private val store: Store<AuthState, AuthAction>,
) : ViewModel(),
    Store<AuthState, AuthAction> by store
