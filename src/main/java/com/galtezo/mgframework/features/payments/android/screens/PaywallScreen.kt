/*
 * Builds a subscription paywall screen in Jetpack Compose from a Store of PaywallState and
 * PaywallAction. PaywallPage reports the opening with a fresh random session id and then works
 * inside a view store, so its effects and the scaffold content follow the store's state. The
 * section composables lay out the header, the benefit rows, the offerings read from a
 * LoadableState and the restore, continue, terms and privacy controls. OfferingsSection sends a
 * SelectOffering action when a row is tapped. A preview wires two in-memory stores with stub
 * environments, and a Context extension walks wrapper contexts to find a ComponentActivity.
 */
package com.galtezo.mgframework.features.payments.android.screens

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.galtezo.mgframework.architecture.Effect
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.architecture.extensions.LoadableState
import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.compose.architecture.WithViewStore
import com.galtezo.mgframework.compose.designSystem.R
import com.galtezo.mgframework.compose.designSystem.GaltezoTheme
import com.galtezo.mgframework.compose.designSystem.components.buttons.ButtonSize
import com.galtezo.mgframework.compose.designSystem.components.buttons.FullWidthFilledButton
import com.galtezo.mgframework.compose.designSystem.components.buttons.TextButton
import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors
import com.galtezo.mgframework.compose.designSystem.tokens.sRegularBody
import com.galtezo.mgframework.features.auth.core.AuthAction
import com.galtezo.mgframework.features.auth.core.AuthEnvironment
import com.galtezo.mgframework.features.auth.core.AuthState
import com.galtezo.mgframework.features.auth.core.LoginState
import com.galtezo.mgframework.features.auth.core.PaywallAction
import com.galtezo.mgframework.features.auth.core.PaywallEnvironment
import com.galtezo.mgframework.features.auth.core.PaywallState
import com.galtezo.mgframework.features.auth.core.SelectableOffering
import com.galtezo.mgframework.features.auth.core.analytics.PaywallEvents
import com.galtezo.mgframework.features.auth.core.reducer
import com.galtezo.mgframework.features.payments.resources.MR
import com.galtezo.mgframework.meta.analytics.core.RootAnalyticsProvider
import com.galtezo.mgframework.meta.payments.core.model.SubscriptionOffering
import java.util.UUID

/**
 * Acts on nothing itself: close, continue, terms and privacy go to the caller's callbacks.
 * bottomPadding defaults to zero and only pads the scaffold's bottom edge, and authStore is handed
 * unchanged to the page content.
 */
@ExperimentalComposeUiApi
@Composable
fun PaywallPage(
    store: Store<PaywallState, PaywallAction>,
    authStore: Store<AuthState, AuthAction>,
    trigger: PaywallEvents.Trigger,
    benefits: List<PaywallBenefit>,
    bottomPadding: Dp = 0.dp,
    @DrawableRes iconId: Int,
    onClose: () -> Unit,
    onClickContinue: () -> Unit,
    onClickTerms: () -> Unit,
    onClickPrivacy: () -> Unit,
) {
    // The scaffold state is remembered across recompositions, so the snackbar host keeps its
    // state. Context and navigator are read from composition locals here, outside WithViewStore,
    // and passed down as plain values.
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    val navigator = LocalNavigator.current

    // Keyed on Unit, so PaywallOpened is sent when the page enters composition and not on each
    // recomposition. Leaving composition and entering it again sends it once more with a new
    // session id.
    LaunchedEffect(Unit) {
        val sessionId = UUID.randomUUID().toString()
        store.send(PaywallAction.PaywallOpened(sessionId, trigger))
    }
    
    // Code inside this block reads state and passes this as the view store to the helpers below.
    store.WithViewStore {
        // SideEffect runs after every successful recomposition of this block.
        // PaywallCloseOnSubscribed is therefore rebuilt from the current view store and onClose,
        // and the function it returns is invoked each time, not just once.
        SideEffect {
            PaywallCloseOnSubscribed(this, onClose)()
        }
        
        // Runs for the first purchaseError value at composition and restarts whenever it changes.
        // A run still in progress is cancelled by the next change, so only the latest error value
        // reaches showPurchaseErrorSnackbar.
        LaunchedEffect(state.purchaseError) {
            showPurchaseErrorSnackbar(this@WithViewStore, scaffoldState, context)
        }
        
        // The bottom padding applies to the whole scaffold, snackbar area included. The content
        // lambda receives the scaffold's inner padding and passes it to the function that
        // PaywallPageContent returns.
        Scaffold(
            modifier = Modifier.padding(bottom = bottomPadding),
            scaffoldState = scaffoldState,
            snackbarHost = {
                SnackbarHost(hostState = it)
            },
            content = {
                PaywallPageContent(onClose, iconId, benefits, this, onClickTerms, onClickPrivacy, navigator, authStore, onClickContinue).invoke(it)
            },
        )
    }
    
}

/**
 * Logo above a title whose "Galtezo Pro" phrase is drawn in the primary color.
 */
@Composable
fun HeaderSection(@DrawableRes iconId: Int) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Logo
        Image(
            modifier = Modifier.size(64.dp),
            painter = painterResource(id = iconId),
            contentDescription = null
        )
        
        // Resolved through the MR resource's Android id, so the text follows the device locale
        // like any other string resource.
        val headerText = stringResource(MR.strings.paywall_Header.resourceId)
        
        // Title
        Text(
            text = AnnotatedString.Builder(headerText).apply {
                // The localized header must contain the exact phrase "Galtezo Pro". Otherwise
                // indexOf gives -1 and the span bounds are invalid. For "Get Galtezo Pro" the
                // accent covers 4 until 14.
                val startAccentIndex = headerText.indexOf("Galtezo Pro")
                addStyle(
                    style = SpanStyle(color = MaterialTheme.colors.primary),
                    start = startAccentIndex,
                    end = startAccentIndex + "Galtezo Pro".length
                )
            }.toAnnotatedString(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h2
        )
    }
}

/**
 * Shows the benefits in list order with 16 dp between rows. An empty list renders an empty column.
 */
@Composable
fun BenefitsSection(benefits: List<PaywallBenefit>) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each row is keyed by its position. After a reorder, the slot at an index is reused for
        // whichever benefit now sits there, rather than following the benefit that moved.
        benefits.forEachIndexed { index, benefit ->
            key(index) {
                BenefitView(benefit)
            }
        }
    }
}

/**
 * One benefit row. The icon is tinted with the theme's primary color whatever the drawable's own
 * colors, and the null contentDescription leaves it out of accessibility. The text follows it 8 dp
 * to the right.
 */
@Composable
private fun BenefitView(benefit: PaywallBenefit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Image(
            painter = painterResource(id = benefit.icon),
            modifier = Modifier.size(24.dp),
            contentDescription = null,
            colorFilter = ColorFilter.tint(MaterialTheme.colors.primary),
        )
        Text(
            text = benefit.text, 
            style = MaterialTheme.typography.sRegularBody
        )
    }
}

/**
 * Draws offerings only from the loaded state. Loading shows a centered spinner, Success gives one
 * row per offering, and any other LoadableState case draws nothing.
 */
@Composable
fun ViewStore<PaywallState, PaywallAction>.OfferingsSection() {
    when (val offerings = state.offerings) {
        LoadableState.Loading -> {
            Box (modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
        
        is LoadableState.Success -> {
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Keyed by the whole offering object, so each row's composition identity follows
                // that object's equality rather than its position in the list.
                for (offering in offerings.data) {
                    key(offering) {
                        SubscriptionOfferingView(offering) {
                            // A tap sends SelectOffering with the wrapped offering's id. The shown
                            // selection changes only when the store's state changes.
                            send(PaywallAction.SelectOffering(offering.offering.id))
                        }
                    }
                }
            }
        }

        else -> {}
    }
}

/**
 * Stateless footer. Each tap is forwarded to the matching callback, and nothing is sent to a store
 * here.
 */
@Composable
fun ButtonsSection(
    onClickRestore: () -> Unit,
    onClickContinue: () -> Unit,
    onClickTerms: () -> Unit,
    onClickPrivacy: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A bordered row with the restore hint at the start and the restore button at the end.
        Row (
            modifier = Modifier.border(
                1.dp, GaltezoColors.neutral70, shape = MaterialTheme.shapes.medium
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                modifier = Modifier.padding(start = 16.dp),
                text = stringResource(MR.strings.paywall_Restore_Hint.resourceId),
                style = MaterialTheme.typography.sRegularBody
                    .copy(color = GaltezoColors.neutral30),
            )
            // The weighted spacer takes all the width left in the row, so the button sits at the
            // right edge however long the hint is.
            Spacer(modifier = Modifier.weight(1f))
            TextButton(
                text = stringResource(MR.strings.paywall_Restore_Button.resourceId),
                color = GaltezoColors.primary,
                size = ButtonSize.Large,
                onClick = onClickRestore,
            )
        }
        FullWidthFilledButton(
            text = stringResource(MR.strings.paywall_Continue.resourceId),
            size = ButtonSize.Large,
            onClick = onClickContinue,
        )
        // Terms and privacy links with a 4 dp circular dot between them. Each text is its own
        // click target.
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(MR.strings.paywall_Terms.resourceId),
                style = MaterialTheme.typography.sRegularBody
                    .copy(color = GaltezoColors.neutral30),
                modifier = Modifier.clickable(onClick = onClickTerms)
            )
            Box(
                modifier = Modifier
                    .size(4.dp)
                    .background(
                        color = GaltezoColors.neutral50, 
                        shape = CircleShape
                    )
            )
            Text(
                text = stringResource(MR.strings.paywall_Privacy.resourceId),
                style = MaterialTheme.typography.sRegularBody
                    .copy(color = GaltezoColors.neutral30),
                modifier = Modifier.clickable(onClick = onClickPrivacy)
            )
        }
    }
}

/**
 * Preview only. It renders the page from real Store instances whose environments hold stub lambdas
 * and analytics providers with empty lists.
 */
@ExperimentalComposeUiApi
@Preview(
    showBackground = true,
    name = "PaywallScreen",
)
@Composable
private fun PaywallPage_Preview() {
    // Positional arguments fill AuthEnvironment with no-op lambdas, two Effect.none() values, a
    // lambda that always returns true and a sign-in-with-link lambda that always returns Fail.
    val authEnvironment = AuthEnvironment(
        ioScheduler,
        mainScheduler,
        RootAnalyticsProvider(emptyList()),
        {},
        Effect.none(),
        Effect.none(),
        {},
        {},
        {},
        { true },
        { _, _ -> AuthEnvironment.SignInWithLinkResult.Fail },
        {},
    )

    // Starts already loaded with two offerings, the first one selected, so the preview shows the
    // Success branch of OfferingsSection instead of the spinner. The other state values are null,
    // false and NotLoggedIn. In the environment, the first lambda always returns a failure and the
    // second always succeeds with true.
    val paywallStore = Store(
        initialState = PaywallState(
            LoadableState.Success(listOf(
                SelectableOffering(
                    offering = SubscriptionOffering(
                        id = "Monthly",
                        title = "Monthly",
                        price = "€1.99",
                        priceSubtitle = "/month",
                    ),
                    isSelected = true,
                ),
                SelectableOffering(
                    offering = SubscriptionOffering(
                        id = "Yearly",
                        title = "Yearly",
                        discount = "€12",
                        price = "€2.99",
                        priceSubtitle = "/month",
                    ),
                    isSelected = false,
                )
            )),
            null,
            false,
            LoginState.NotLoggedIn,
        ),
        reducer = PaywallState.reducer,
        environment = PaywallEnvironment(
            ioScheduler,
            mainScheduler,
            RootAnalyticsProvider(emptyList()),
            { Result.failure(Exception()) },
            { Result.success(true) },
        )
    )
    
    // AuthState starts from its defaults. PaywallPage only forwards this store to the content.
    val authStore = Store(
        initialState = AuthState(),
        reducer = AuthState.reducer,
        environment = authEnvironment
    )

    // Each benefit is built from its text alone, so it uses PaywallBenefit's default icon, and the
    // logo reuses a design-system drawable.
    GaltezoTheme {
        PaywallPage(
            store = paywallStore,
            authStore = authStore,
            trigger = PaywallPreviewTrigger(),
            benefits = listOf(
                PaywallBenefit(
                    text = stringResource(MR.strings.paywall_Advantage_First.resourceId),
                ),
                PaywallBenefit(
                    text = stringResource(MR.strings.paywall_Advantage_Second.resourceId),
                ),
                PaywallBenefit(
                    text = stringResource(MR.strings.paywall_Advantage_Third.resourceId),
                ),
            ),
            iconId = R.drawable.ic_snackbar_success,
            onClose = {},
            onClickContinue = {},
            onClickTerms = {},
            onClickPrivacy = {}
        )
    }

}

/**
 * Walks the baseContext chain recursively until it reaches a ComponentActivity. It returns null at
 * the first context that is neither a ComponentActivity nor a ContextWrapper. For example, a
 * wrapper around a wrapper around an activity reaches the activity in two steps.
 */
internal fun Context.getComponentActivity(): ComponentActivity? = when (this) {
    is ComponentActivity -> this
    is ContextWrapper -> baseContext.getComponentActivity()
    else -> null
}
