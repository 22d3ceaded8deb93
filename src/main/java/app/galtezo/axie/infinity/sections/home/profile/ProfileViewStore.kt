/*
 * Wraps an injected Store of ProfileState and ProfileAction in an Android ViewModel and delegates
 * every Store member to it, so screens get the profile store through ViewModel scoping while all
 * state and action handling stays in the injected instance.
 */
package app.galtezo.axie.infinity.sections.home.profile

import androidx.lifecycle.ViewModel
import app.galtezo.axie.infinity.common.profile.domain.ProfileAction
import app.galtezo.axie.infinity.common.profile.domain.ProfileState
import com.galtezo.mgframework.architecture.Store
import javax.inject.Inject

class ProfileViewStore
    @Inject constructor(
        private val store: Store<
                ProfileState,
                ProfileAction,
                >,
    ) : ViewModel(),
        Store<
                ProfileState,
                ProfileAction,
                > by store
