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
    val lambda1: @Composable () -> Unit = {
        TitleTopBar(getStringResource(resource = MR.strings.navBar_Tools))
    }
    /**
     * Shares the title and description of lambda5 but uses a different image.
     */
    val lambda2: @Composable BoxScope.() -> Unit = {
        ToolNavigationLink(MR.images.energy_overlay, MR.strings.energyCalculator_Title, MR.strings.tools_EnergyCalculator_Description)
    }
    val lambda3: @Composable BoxScope.() -> Unit = {
        ToolNavigationLink(MR.images.damage_icon, MR.strings.damageCalculator_Title, MR.strings.tools_DamageCalculator_Description)
    }
    /**
     * The store starts with the profile not linked and has an empty reducer, so dispatched actions
     * never change its state.
     */
    val lambda4: @Composable () -> Unit = {
        Page(Store(ToolsState(ProfileAxies.ProfileNotLinked), Reducer.empty(), Unit))
    }
    val lambda5: @Composable () -> Unit = {
        ToolNavigationLink(MR.images.energy_calculator, MR.strings.energyCalculator_Title, MR.strings.tools_EnergyCalculator_Description)
    }
    /* ktlint-enable */
}
