/*
 * Shows the user's subscription status under a top bar with a back button and a title. The store's
 * state decides whether the page shows a spinner, an error view with a retry button, or a list of
 * rows. SubscriptionStatusPage is the navigation screen: it goes back when the store's state is
 * null and otherwise passes a non-null store to Page. For a successful load, Page builds rows for
 * active or expired status, the next renewal date in the device's format and the price with a
 * currency symbol. A button below the rows opens subscription management. Retrying from the error
 * view sends FetchSubscriptionStatus to the same store.
 */
package app.galtezo.axie.infinity.sections.settings.subscriptionStatus

import androidx.compose.runtime.Composable
import app.galtezo.axie.infinity.common.settings.SubscriptionStatusAction
import app.galtezo.axie.infinity.common.settings.SubscriptionStatusState
import cafe.adriel.voyager.navigator.LocalNavigator
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.Binding
import com.galtezo.mgframework.compose.architecture.IfStore
import com.galtezo.mgframework.compose.navigation.BackNavigationBindingScreen
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.extensions.launchViewIntent
import app.galtezo.axie.infinity.modules.compose.commonviews.BackAndTitleTopAppBar
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.sections.settings.SettingItem
import app.galtezo.axie.infinity.sections.settings.SettingsSectionView
import com.galtezo.mgframework.compose.architecture.WithViewStore
import com.galtezo.mgframework.compose.designSystem.GaltezoTheme
import com.galtezo.mgframework.compose.designSystem.components.buttons.ButtonSize
import com.galtezo.mgframework.compose.designSystem.components.buttons.OutlinedButton
import com.galtezo.mgframework.compose.designSystem.components.buttons.TextButton
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.lHeader
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Locale
import java.util.TimeZone

class SubscriptionStatusPage(
    @Transient
    private val store: Store<SubscriptionStatusState?, SubscriptionStatusAction>,
    @Transient
    private val navBinding: Binding<Boolean>,
) : BackNavigationBindingScreen(navBinding) {

    @Composable
    override fun PageView() {
        val navigator = LocalNavigator.current
        // As called here, IfStore hands content a store with non-null state and runs nil
        // otherwise, so a null state navigates back instead of rendering; navigator is nullable,
        // so neither call does anything without one.
        IfStore(
            store = store,
            content = { Page(store = it, onNavigateUp = { navigator?.goBack() }) },
            nil = { navigator?.goBack() },
        )
    }
}

/**
 * Renders whichever SubscriptionStatusState the store holds; the only action it sends is
 * FetchSubscriptionStatus, from the error view.
 */
@Composable
internal fun Page(
    store: Store<SubscriptionStatusState, SubscriptionStatusAction>,
    onNavigateUp: () -> Unit
) {
    val context = LocalContext.current
    // Remembered so one parser survives recompositions. The pattern matches T and Z only as
    // literal text, so the time zone is set to UTC to read the timestamp as UTC.
    val format = remember {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }
    }

    WithViewStore(store = store) {
        Scaffold(topBar = {
            BackAndTitleTopAppBar(
                title = getStringResource(resource = MR.strings.settings_AccountSection_SubscriptionStatus),
                onNavigateUp = onNavigateUp
            )
        }) {
            when (val state = state) {
                // Idle and Loading look the same: a spinner centred in the full available area.
                SubscriptionStatusState.Idle, SubscriptionStatusState.Loading -> {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                }

                SubscriptionStatusState.Error -> {
                    // Retry sends FetchSubscriptionStatus again through the same store.
                    ErrorView {
                        send(SubscriptionStatusAction.FetchSubscriptionStatus)
                    }
                }

                is SubscriptionStatusState.Success -> {
                    val data = state.data
                    Column(
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier.padding(horizontal = 16.dp)
                    ) {
                        // Rows are built in a fixed order. The status row is always first, and the
                        // renewal and price rows are added only when their strings are non-empty,
                        // so an empty field drops its row rather than showing a blank value.
                        val items = buildList {
                            add(
                                SettingItem.InformativeSettingItem(
                                    title = getStringResource(MR.strings.subscriptionStatus_SubscriptionStatus),
                                    text = when (data.isActive) {
                                        true -> getStringResource(MR.strings.subscriptionStatus_SubscriptionStatus_Active)
                                        false -> getStringResource(MR.strings.subscriptionStatus_SubscriptionStatus_Expired)
                                    }
                                )
                            )
                            if (data.nextRenewal.isNotEmpty()) {
                                // If the string does not fit the pattern, parse throws.
                                // runCatching turns that into null, and the row then shows the raw
                                // string.
                                val date = runCatching { format.parse(data.nextRenewal) }.getOrNull()
                                // The short style follows the default locale, and DateFormat
                                // formats in the device's default time zone, so a UTC time near
                                // midnight can show as the neighbouring calendar day.
                                val dateFormatter = DateFormat.getDateInstance(
                                    DateFormat.SHORT,
                                    Locale.getDefault()
                                )
                                add(
                                    SettingItem.InformativeSettingItem(
                                        title = getStringResource(resource = MR.strings.subscriptionStatus_NextRenewal),
                                        text = date?.let(dateFormatter::format)
                                            ?: data.nextRenewal
                                    )
                                )
                            }
                            // The symbol comes from the default locale and is appended after the
                            // amount, so "12.99" with "EUR" gives "12.99" followed by that
                            // locale's euro symbol. Currency.getInstance throws
                            // IllegalArgumentException for a code that is not ISO 4217, and
                            // nothing here catches it.
                            if (data.priceOfNextRenewal.isNotEmpty()) {
                                add(
                                    SettingItem.InformativeSettingItem(
                                        title = getStringResource(resource = MR.strings.subscriptionStatus_Price),
                                        text = data.priceOfNextRenewal + Currency.getInstance(data.currency).symbol
                                    )
                                )
                            }
                        }
                        SettingsSectionView("", items = items)

                        // Opens the Google Play subscription management page through
                        // launchViewIntent, using the Android context captured above.
                        TextButton(
                            onClick = {
                                context.launchViewIntent("https://play.google.com/store/account/subscriptions")
                            },
                            text = getStringResource(resource = MR.strings.subscriptionStatus_ManageSubscription),
                            color = GaltezoColors.primary,
                            size = ButtonSize.Large
                        )
                    }
                }

                else -> {}
            }
        }
    }
}

/**
 * A centred illustration, error message and retry button; the caller decides what retry does.
 */
@Composable
private fun ErrorView(onRetry: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.padding(horizontal = 24.dp)
    ) {
        // The weighted spacers above and below share the column's free height equally, which
        // centres the content vertically.
        Spacer(Modifier.weight(1f))
        Image(
            painter = rememberImageResource(MR.images.axie_not_found),
            contentDescription = null,
            modifier = Modifier.height(88.dp)
        )
        Text(
            text = getStringResource(MR.strings.subscriptionStatus_Error),
            color = Color.White,
            style = MaterialTheme.typography.lHeader,
            textAlign = TextAlign.Center
        )
        OutlinedButton(onClick = onRetry, size = ButtonSize.Large) {
            Text(text = getStringResource(MR.strings.common_TryAgain))
        }
        Spacer(Modifier.weight(1f))
    }
}

/**
 * Previews only the error view, wrapped in GaltezoTheme.
 */
@Preview
@Composable
fun Preview_SubscriptionStatusPage() {
    GaltezoTheme {
        ErrorView(onRetry = {})
    }
}
