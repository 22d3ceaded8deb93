/*
 * Holds the Compose content blocks for the damage calculator overlay as reusable lambda fields,
 * each delegating to a private composable in the same object. The first pair connects the axie
 * search grid to the calculator's store. lambda_1 narrows the parent store to the profile search
 * state through a Lens and a Prism, and lambda_2 renders that narrowed store as a grid. The
 * remaining lambdas draw static overlay pieces: a message card, a premium button label,
 * placeholder rows and a rotate-phone hint.
 */
package app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxieDamageCalculatorAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxieDamageCalculatorState
import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxiesFromProfileAction
import app.galtezo.axie.infinity.common.damagecalculator.domain.SearchAxiesFromProfileState
import app.galtezo.axie.infinity.common.damagecalculator.domain.SelectablePlayerAxieAction
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.ui.image.RemoteImage
import app.galtezo.axie.infinity.common.ui.image.getGifImageLoader
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.sections.tools.damagecalculator.filledDamageCalculator.DamageCalculatorV2EmptyRow
import app.galtezo.axie.infinity.R

import com.galtezo.mgframework.architecture.Lens
import com.galtezo.mgframework.architecture.Prism
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.architecture.WithViewStore

/**
 * Each field is a var, so reassigning one changes what later callers and the matching getter
 * receive; scoped lambdas ignore their receiver and only call the private composable.
 */
internal object ComposableSingletonsDamageCalculatorOverlayContentKt {
    @JvmField
    var lambda_1: @Composable (Store<SearchAxieDamageCalculatorState, SearchAxieDamageCalculatorAction>) -> Unit =
        @Composable { store: Store<SearchAxieDamageCalculatorState, SearchAxieDamageCalculatorAction> ->
            axieFromProfileContent(store)
        }

    @JvmField
    var lambda_2: @Composable (Store<SearchAxiesFromProfileState, SearchAxiesFromProfileAction>) -> Unit =
        @Composable { searchStore: Store<SearchAxiesFromProfileState, SearchAxiesFromProfileAction> ->
            searchAxiesGridContent(searchStore)
        }

    @JvmField
    var lambda_3: @Composable () -> Unit =
        @Composable { OverlayCardMessage() }

    @JvmField
    var lambda_4: @Composable AnimatedVisibilityScope.() -> Unit =
        @Composable { _: AnimatedVisibilityScope -> overlayCardContent() }

    @JvmField
    var lambda_5: @Composable RowScope.() -> Unit =
        @Composable { _: RowScope -> premiumButtonContent() }

    @JvmField
    var lambda_6: @Composable LazyItemScope.() -> Unit =
        @Composable { _: LazyItemScope -> lightEmptyRows() }

    @JvmField
    var lambda_7: @Composable LazyItemScope.() -> Unit =
        @Composable { _: LazyItemScope -> cardEmptyRows() }

    @JvmField
    var lambda_8: @Composable AnimatedVisibilityScope.() -> Unit =
        @Composable { _: AnimatedVisibilityScope -> rotatePhoneMessage() }

    /**
     * Gives SearchAxiesContent a child store whose state is the parent's axieProfileState and
     * whose actions are wrapped into the parent's action type.
     */
    @Composable
    private fun axieFromProfileContent(
        store: Store<SearchAxieDamageCalculatorState, SearchAxieDamageCalculatorAction>
    ) = SearchAxiesContent(Lens(
        { it: SearchAxieDamageCalculatorState ->
            it.axieProfileState
        },
        { state: SearchAxieDamageCalculatorState, profileState: SearchAxiesFromProfileState? ->
            // Stores every selected axie together with its chosen position
            profileState?.let {
                // Only selected axies are kept, and each must carry a non-null selectedPosition or
                // the assertion throws. For example, A selected at position 1, B unselected and C
                // selected at 3 gives {A: 1, C: 3}. A repeated id keeps its last position through
                // toMap. When the child state is null, the parent state passes through unchanged.
                state.copy(selectedAxiesFromProfile = it.axies
                    .filter { axie -> axie.isSelected }
                    .map { axie -> axie.playerAxie.id to axie.selectedPosition!! }
                    .toMap())
            } ?: state
        })
        .let { lens ->
            store.derived(lens, Prism(
                { action: SearchAxiesFromProfileAction -> SearchAxieDamageCalculatorAction.SearchAxiesFromProfile(action) },
                { action: SearchAxieDamageCalculatorAction -> (action as? SearchAxieDamageCalculatorAction.SearchAxiesFromProfile)?.action }))
        })

    /**
     * Shows every axie of the profile search state in a four-column grid, one SearchAxiesItem per
     * axie.
     */
    @Composable
    private fun searchAxiesGridContent(
        searchStore: Store<SearchAxiesFromProfileState, SearchAxiesFromProfileAction>
    ) = WithViewStore(searchStore) {
        val viewStore = this
        LazyVerticalGrid(GridCells.Fixed(4)) {
            items(viewStore.state.axies) { axie ->
                SearchAxiesItem(axie) {
                    // The position comes from searchStore.currentState at click time rather than
                    // the state captured for this recomposition, so rapid taps each read the
                    // latest nextPosition.
                    viewStore.send(SearchAxiesFromProfileAction.SelectablePlayerAxie(axie.playerAxie.id, SelectablePlayerAxieAction.Toggle(searchStore.currentState.nextPosition)))
                }
            }
        }
    }

    /**
     * Passes the lambda_3 field itself, so the card shows whatever that field holds when this
     * runs.
     */
    @Composable
    private fun overlayCardContent() = OverlayMessage(Alignment.Center, lambda_3)

    /**
     * Puts a 16dp padlock icon 10dp before the premium button text.
     */
    @Composable
    private fun premiumButtonContent() {
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            Image(rememberImageResource(MR.images.padlock), null, Modifier.size(16.dp))
            Text(getStringResource(MR.strings.energyCalculator_OverlayV3_Premium_Button), style = GaltezoNunitoBoldTextStyle(GaltezoColor.neutral90, 15.sp))
        }
    }

    /**
     * These getters return the current value of the matching field and add no logic of their own.
     */
    fun `getLambda_1$android_release`(): @Composable (Store<SearchAxieDamageCalculatorState, SearchAxieDamageCalculatorAction>) -> Unit = lambda_1

    fun `getLambda_2$android_release`(): @Composable (Store<SearchAxiesFromProfileState, SearchAxiesFromProfileAction>) -> Unit = lambda_2

    fun `getLambda_3$android_release`(): @Composable () -> Unit = lambda_3

    fun `getLambda_4$android_release`(): @Composable AnimatedVisibilityScope.() -> Unit = lambda_4

    fun `getLambda_5$android_release`(): @Composable RowScope.() -> Unit = lambda_5

    fun `getLambda_6$android_release`(): @Composable LazyItemScope.() -> Unit = lambda_6

    fun `getLambda_7$android_release`(): @Composable LazyItemScope.() -> Unit = lambda_7

    fun `getLambda_8$android_release`(): @Composable AnimatedVisibilityScope.() -> Unit = lambda_8

    /**
     * Draws two placeholder rows whose first colour alternates between neutral30 and white, while
     * both keep neutral90 as their second colour.
     */
    @Composable
    private fun lightEmptyRows() {
        DamageCalculatorV2EmptyRow(GaltezoColor.neutral30, GaltezoColor.neutral90)
        DamageCalculatorV2EmptyRow(Color.White, GaltezoColor.neutral90)
    }

    /**
     * Mirrors lightEmptyRows in reverse order (white first), pairing each row with the card
     * background at 75% alpha.
     */
    @Composable
    private fun cardEmptyRows() {
        DamageCalculatorV2EmptyRow(Color.White, GaltezoColor.cardBackgroundColor.copy(alpha = 0.75f))
        DamageCalculatorV2EmptyRow(GaltezoColor.neutral30, GaltezoColor.cardBackgroundColor.copy(alpha = 0.75f))
    }

    @Composable
    private fun rotatePhoneMessage() {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // A GIF-capable loader is fetched here and passed to RemoteImage so the rotate_phone
            // drawable is decoded by it rather than a default loader.
            val gifImageLoader = getGifImageLoader()
            RemoteImage(R.drawable.rotate_phone,
                Modifier.size(64.dp).border(1.dp, GaltezoColor.neutral60, RoundedCornerShape(8.dp)),
                null,
                imageLoader = gifImageLoader)
            // Leaves an 8dp gap between the 64dp bordered image and the centred white 12sp
            // caption.
            Spacer(Modifier.height(8.dp))
            Text(getStringResource(MR.strings.damageCalculator_Overlay_RotatePhone),
                textAlign = TextAlign.Center,
                style = GaltezoNunitoBoldTextStyle(Color.White, 12.sp))
        }
    }
}
