/*
 * Lays out the paywall page: a close button pinned to the top-end corner, stacked in a Box with a
 * padded column that holds a header, the benefit list, the offerings drawn from the paywall store
 * and the bottom buttons. The PaywallPageContent holder carries every input, and its invoke
 * extension reads them as receiver members. Restore and continue clicks are wrapped in
 * PaywallRestoreOrAuth and PaywallContinueOrAuth objects built from the same store, navigator,
 * icon, auth store and terms and privacy handlers. The terms and privacy handlers also go to the
 * buttons directly.
 */
package com.galtezo.mgframework.features.payments.android.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.navigator.Navigator

import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.ViewStore
import com.galtezo.mgframework.features.auth.core.AuthAction
import com.galtezo.mgframework.features.auth.core.AuthState
import com.galtezo.mgframework.features.auth.core.PaywallAction
import com.galtezo.mgframework.features.auth.core.PaywallState

// Values captured by the scaffold content of the paywall page.
internal class PaywallPageContent(
    val onClose: () -> Unit,
    val iconId: Int,
    val benefits: List<PaywallBenefit>,
    val store: ViewStore<PaywallState, PaywallAction>,
    val onClickTerms: () -> Unit,
    val onClickPrivacy: () -> Unit,
    val navigator: Navigator?,
    val authStore: Store<AuthState, AuthAction>,
    val onClickContinue: () -> Unit,
)

/**
 * The holder is the receiver, so onClose, iconId, store and the other names below read this
 * instance's fields.
 */
@Composable
internal fun PaywallPageContent.invoke(
    paddingValues: PaddingValues,
) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        // Box stacks its children in order, so the column placed after this button is drawn over
        // it where they overlap.
        IconButton(
            onClick = { onClose() },
            modifier = Modifier.align(Alignment.TopEnd),
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
            )
        }
        // No top padding is set, only 16dp on each side and 16dp at the bottom.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // spacedBy(32.dp) also adds gaps around spacers, so the header starts 32 + 32 = 64dp
            // below the column's top.
            Spacer(modifier = Modifier.height(32.dp))
            HeaderSection(iconId = iconId)
            BenefitsSection(benefits = benefits)
            store.OfferingsSection()
            // Takes the height left over and pushes the buttons down; with a 32dp gap on each
            // side, offerings and buttons stay at least 64dp apart.
            Spacer(modifier = Modifier.weight(1f))
            // Both handler objects are created anew on every run of this function, and only the
            // continue one also receives onClickContinue.
            ButtonsSection(
                onClickRestore = PaywallRestoreOrAuth(
                    store = store,
                    navigator = navigator,
                    iconId = iconId,
                    authStore = authStore,
                    onClickTerms = onClickTerms,
                    onClickPrivacy = onClickPrivacy,
                ),
                onClickContinue = PaywallContinueOrAuth(
                    store = store,
                    onClickContinue = onClickContinue,
                    navigator = navigator,
                    iconId = iconId,
                    authStore = authStore,
                    onClickTerms = onClickTerms,
                    onClickPrivacy = onClickPrivacy,
                ),
                onClickTerms = onClickTerms,
                onClickPrivacy = onClickPrivacy,
            )
        }
    }
}
