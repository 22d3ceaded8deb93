package app.galtezo.axie.infinity.common.profile.domain

import app.galtezo.axie.infinity.common.utils.identity
import com.galtezo.mgframework.architecture.Prism

sealed class ProfileState {
    data class Loading(val initialRoute: ProfileInternalRoute?) : ProfileState()

    data class Empty(val state: EmptyProfileState) : ProfileState()

    data class Filled(val state: FilledProfileState) : ProfileState()

    companion object {
        /**
         * Built on every access. Loading embeds by identity, since it is already a ProfileState;
         * matching returns null for any other variant.
         */
        val loadingProfile: Prism<ProfileState, Loading>
            get() =
                Prism<ProfileState, Loading>(
                    ::identity,
                    { it as? Loading },
                )

        /**
         * Embedding wraps the value in Empty; matching unwraps only an Empty state.
         */
        val emptyProfile: Prism<ProfileState, EmptyProfileState>
            get() =
                Prism<ProfileState, EmptyProfileState>(
                    ::Empty,
                    { (it as? Empty)?.state },
                )

        val filledProfile: Prism<ProfileState, FilledProfileState>
            get() =
                Prism<ProfileState, FilledProfileState>(
                    ::Filled,
                    { (it as? Filled)?.state },
                )
    }
}
