/*
 * Holds composable lambdas that ToolsPage and its previews use as the top bar, as link content and
 * as preview bodies. They are stored vals in an object, so each lambda is created once, not each
 * time a caller recomposes.
 */
package app.galtezo.axie.infinity.sections.tools

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import app.galtezo.axie.infinity.common.damagecalculator.domain.ProfileAxies
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.root.ourRedux.ToolsState
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource

import com.galtezo.mgframework.architecture.Reducer
import com.galtezo.mgframework.architecture.Store
import com.galtezo.mgframework.compose.designSystem.components.topbars.TitleTopBar

internal object ToolsPageSingletons {
    /* ktlint-disable max-line-length */
    val topBar: @Composable () -> Unit = {
        TitleTopBar(getStringResource(resource = MR.strings.navBar_Tools))
    }
    /**
     * Shares the title and description of energyCalculatorLink but uses a different image.
     */
    val energyOverlayLink: @Composable BoxScope.() -> Unit = {
        ToolNavigationLink(MR.images.energy_overlay, MR.strings.energyCalculator_Title, MR.strings.tools_EnergyCalculator_Description)
    }
    /**
     * Uses a BoxScope receiver to match the content parameter of NavigationLink, where Page passes
     * it.
     */
    val damageCalculatorLink: @Composable BoxScope.() -> Unit = {
        ToolNavigationLink(MR.images.damage_icon, MR.strings.damageCalculator_Title, MR.strings.tools_DamageCalculator_Description)
    }
    /**
     * Preview page backed by a Store built from ToolsState(ProfileAxies.ProfileNotLinked),
     * Reducer.empty() and Unit as its third argument.
     */
    val page: @Composable () -> Unit = {
        Page(Store(ToolsState(ProfileAxies.ProfileNotLinked), Reducer.empty(), Unit))
    }
    /**
     * Uses the energy_calculator image. It has no receiver, so any composable, such as the
     * preview's Row, can call it.
     */
    val energyCalculatorLink: @Composable () -> Unit = {
        ToolNavigationLink(MR.images.energy_calculator, MR.strings.energyCalculator_Title, MR.strings.tools_EnergyCalculator_Description)
    }
    /* ktlint-enable */
}
