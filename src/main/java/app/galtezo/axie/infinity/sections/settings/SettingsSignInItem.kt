package app.galtezo.axie.infinity.sections.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.galtezo.axie.infinity.common.settings.SettingsAction
import app.galtezo.axie.infinity.common.settings.SettingsRoute
import app.galtezo.axie.infinity.common.settings.SettingsState
import app.galtezo.axie.infinity.sections.auth.BackeableSignInPage

import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.compose.navigation.NavigationLink
import com.galtezo.mgframework.features.auth.core.analytics.AuthEvents

@Composable
fun LazyItemScope.SettingsSignInItem(store: ViewStore<SettingsState, SettingsAction>) {
    // Opens the sign-in page only while the store's route tag is SignIn. Changes made by the page
    // go back to the store as SetNavigation. The row shows the sign-in view.
    NavigationLink(
        modifier = Modifier.padding(bottom = 24.dp),
        tag = SettingsRoute.Tag.SignIn,
        selection = store.binding(
            getter = SettingsTagSelector::invoke,
            transform = { SettingsAction.SetNavigation(it) }
        ),
        destination = { binding ->
            BackeableSignInPage(
                authTrigger = AuthEvents.Trigger.Settings,
                navBinding = binding
            )
        },
        content = ComposableSingletonsSettingsPageKt.lambda_2,
    )
}
