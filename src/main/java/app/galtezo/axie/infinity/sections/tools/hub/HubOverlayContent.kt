/*
 * Draws a floating hub that switches between a single app icon and an expanded menu of three
 * chips: the energy counter overlay, the damage calculator overlay and a close-hub action. Each
 * chip first collapses the menu. It then asks ActivityManager whether the matching service is
 * running and either stops that service or opens its overlay, and reports the result to
 * HubViewModel's tracking calls. The remembered isExpanded flag is the only UI state, and the icon
 * and every chip share it. Window moves go through overlayDraggable, which receives the current
 * layout params and reports changes through onParamsChanged.
 */
package app.galtezo.axie.infinity.sections.tools.hub

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.view.WindowManager
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.settings.overlay.EnergyCounterOverlayType
import app.galtezo.axie.infinity.common.settings.overlay.OverlaySettingsManager
import app.galtezo.axie.infinity.extensions.overlayDraggable
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.sideEffects.openOverlay
import app.galtezo.axie.infinity.modules.sideEffects.OverlayType
import app.galtezo.axie.infinity.sections.tools.damagecalculator.overlay.DamageCalculatorOverlayService
import app.galtezo.axie.infinity.sections.tools.energycalculator.overlay.EnergyCounterOverlayV3Service

import com.russhwolf.settings.ExperimentalSettingsApi

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalSettingsApi
@Composable
fun HubOverlayContent(
    settingsManager: OverlaySettingsManager,
    hubViewModel: HubViewModel,
    layoutParams: WindowManager.LayoutParams,
    onParamsChanged: (WindowManager.LayoutParams) -> Unit,
) {
    // Starts collapsed, so only the icon shows. The chips exist only while this is true, so the
    // flip at the start of each chip's onClick always collapses the menu.
    var isExpanded by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Until the settings flow emits, Column is reported. This value feeds only the energy
    // counter's tracking calls; the other overlays pass null.
    val energyCounterOverlayType by settingsManager.overlayType.collectAsState(
        initial = EnergyCounterOverlayType.Column
    )

    // The fixed 150dp height with CenterStart keeps the column vertically centred. When expanded,
    // the icon row is the middle item, with one chip above and one below.
    Box(
        modifier = Modifier.height(150.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            if (isExpanded) {
                // The click is a toggle driven by the live service list, not by remembered state.
                // If the energy counter service is running it is stopped and logged as closed;
                // otherwise the overlay is opened and logged as opened.
                HubOverlayTypeChip(
                    icon = rememberImageResource(MR.images.energy_overlay),
                    title = MR.strings.overlayHub_EnergyOverlay.getStringResource(),
                    modifier = Modifier.padding(
                        start = 30.dp,
                    ),
                    onClick = {
                        isExpanded = !isExpanded

                        if (context.isServiceRunning(OverlayType.ENERGY_COUNTER)) {
                            context.stopService(OverlayType.ENERGY_COUNTER)
                            hubViewModel.trackCloseOverlay(
                                OverlayType.ENERGY_COUNTER,
                                energyCounterOverlayType,
                            )
                        } else {
                            context.openOverlay(OverlayType.ENERGY_COUNTER)
                            hubViewModel.trackOpenOverlay(
                                OverlayType.ENERGY_COUNTER,
                                energyCounterOverlayType,
                            )
                        }
                    }
                )
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The same image slot shows the close graphic while expanded and the app icon
                // while collapsed. The lambda handed to overlayDraggable is what flips isExpanded,
                // alongside the drag handling that updates layoutParams through onParamsChanged.
                Image(
                    painter = rememberImageResource(
                        if (isExpanded) {
                            MR.images.close_overlay
                        } else {
                            MR.images.app_icon_overlay
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp).overlayDraggable(
                        layoutParams,
                        onParamsChanged
                    ) {
                        isExpanded = !isExpanded
                    },
                )

                if (isExpanded) {
                    // The damage chip sits to the right of the icon, after a 24dp gap, instead of
                    // in the column. It is top-aligned inside its own row.
                    Row(verticalAlignment = Alignment.Top) {
                        Spacer(modifier = Modifier.width(24.dp))
                        HubOverlayTypeChip(
                            icon = rememberImageResource(MR.images.damage_icon),
                            title = MR.strings.overlayHub_DamageOverlay.getStringResource(),
                            onClick = {
                                isExpanded = !isExpanded

                                if (context.isServiceRunning(OverlayType.DAMAGE_CALCULATOR)) {
                                    context.stopService(OverlayType.DAMAGE_CALCULATOR)
                                    // The damage calculator has no energy overlay type, so null is
                                    // sent in that slot for both close and open tracking.
                                    hubViewModel.trackCloseOverlay(
                                        OverlayType.DAMAGE_CALCULATOR,
                                        null,
                                    )
                                } else {
                                    context.openOverlay(OverlayType.DAMAGE_CALCULATOR)
                                    hubViewModel.trackOpenOverlay(
                                        OverlayType.DAMAGE_CALCULATOR,
                                        null,
                                    )
                                }
                            }
                        )
                    }
                }
            }

            // Unlike the other chips, this one has no open branch. If the hub service is not
            // running, the click only collapses the menu and nothing is tracked.
            if (isExpanded) {
                HubOverlayTypeChip(
                    icon = rememberImageResource(MR.images.close_hub),
                    title = MR.strings.overlayHub_CloseHub.getStringResource(),
                    modifier = Modifier.padding(
                        start = 30.dp,
                    ),
                    onClick = {
                        isExpanded = !isExpanded

                        if (context.isServiceRunning(OverlayType.HUB)) {
                            context.stopService(OverlayType.HUB)
                            hubViewModel.trackCloseHub()
                        }
                    }
                )
            }
        }
    }
}

/**
 * Returns true as soon as one running service's class name equals the service class mapped from
 * overlayType. An empty list from the system gives false.
 */
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalSettingsApi
private fun Context.isServiceRunning(overlayType: OverlayType): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Integer.MAX_VALUE is the maximum-count argument, so the list is not cut short before the
    // wanted service is reached.
    for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
        // Class.name gives the fully qualified name, which is the form held in the running
        // service's ComponentName.className, so a plain string compare matches.
        val componentName = when (overlayType) {
            OverlayType.ENERGY_COUNTER -> EnergyCounterOverlayV3Service::class.java
            OverlayType.DAMAGE_CALCULATOR -> DamageCalculatorOverlayService::class.java
            OverlayType.HUB -> HubOverlayService::class.java
        }.name

        if (componentName == service.service.className) {
            return true
        }
    }
    return false
}

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalSettingsApi
private fun Context.stopService(overlayType: OverlayType) {
    // Inside this extension, the call with an Intent resolves to Context's own
    // stopService(Intent), not to this OverlayType overload. The class mapping below must stay the
    // same as the one in isServiceRunning, or the running check and the stop would target
    // different services.
    stopService(
        Intent(
            this,
            when (overlayType) {
                OverlayType.ENERGY_COUNTER -> EnergyCounterOverlayV3Service::class.java
                OverlayType.DAMAGE_CALCULATOR -> DamageCalculatorOverlayService::class.java
                OverlayType.HUB -> HubOverlayService::class.java
            }
        )
    )
}

/**
 * A compact pill with a white-tinted icon and a bold white title, used for every hub menu entry.
 * All behaviour comes from the caller's onClick.
 */
@Composable
fun HubOverlayTypeChip(
    icon: Painter,
    title: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The gradient runs left to right across the chip. The background is drawn before padding, so
    // it fills the whole chip. clickable comes after padding, so its hit area is only the inner
    // content, not the 8dp horizontal and 6dp vertical padding.
    Row(
        modifier = modifier
            .background(
                brush = Brush.horizontalGradient(
                    listOf(Color(51, 52, 115), Color(19, 20, 54))
                ),
                shape = RoundedCornerShape(8.dp),
            ).padding(horizontal = 8.dp, vertical = 6.dp)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The white tint overrides the source image's colours, so any icon passed in renders in
        // one colour. contentDescription is null because the title text next to it carries the
        // meaning.
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(Color.White)
        )

        Text(
            text = title,
            style = GaltezoNunitoBoldTextStyle(Color.White, 15.sp),
        )
    }
}
