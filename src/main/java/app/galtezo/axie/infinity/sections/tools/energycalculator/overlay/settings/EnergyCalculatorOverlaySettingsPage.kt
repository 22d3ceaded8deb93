/*
 * Builds the energy calculator overlay settings screen, backed by one OverlaySettingsManager: a
 * layout picker, an opacity slider, a size selector and a switch for showing current energy. Each
 * control reads its value by collecting a flow from the manager with collectAsState. It writes
 * back by launching a suspend setter in its own remembered coroutine scope, so the UI changes only
 * once the stored value flows back; the opacity slider is the exception and shows a local value
 * while touched. EnergyCalculatorOverlaySettingsPage resolves the manager through Hilt and pops
 * the navigator on back. Page takes both the manager and the back callback as parameters, so the
 * preview and other screens can reuse it.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.galtezo.axie.infinity.common.settings.overlay.OverlaySettingsManager
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Slider
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.galtezo.axie.infinity.common.resources.MR
import app.galtezo.axie.infinity.common.settings.FakeSettings
import app.galtezo.axie.infinity.common.settings.overlay.EnergyCounterOverlayType
import app.galtezo.axie.infinity.common.settings.overlay.OverlaySettingsOpacity
import app.galtezo.axie.infinity.modules.compose.designsystem.NunitoFamily
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoColor
import app.galtezo.axie.infinity.modules.compose.designsystem.GaltezoNunitoBoldTextStyle
import app.galtezo.axie.infinity.modules.compose.designsystem.getStringResource
import app.galtezo.axie.infinity.modules.compose.designsystem.rememberImageResource
import app.galtezo.axie.infinity.modules.compose.utils.AutoResizeText
import app.galtezo.axie.infinity.modules.compose.utils.FontSizeRange
import app.galtezo.axie.infinity.sections.LocalInnerPadding
import com.russhwolf.settings.coroutines.toFlowSettings
import kotlinx.coroutines.launch

/**
 * Voyager screen with no constructor state; the manager is looked up again each time Content
 * composes instead of being kept in a field.
 */
class EnergyCalculatorOverlaySettingsPage : Screen {
  @EntryPoint
  @InstallIn(SingletonComponent::class)
  interface EnergyCalculatorOverlaySettingsComponent {
    fun overlaySettings(): OverlaySettingsManager
  }

  @Composable
  override fun Content() = with(LocalNavigator.current) {
    val context = LocalContext.current
    // The application context is passed because entry points installed in SingletonComponent come
    // from the application's component.
    val component: EnergyCalculatorOverlaySettingsComponent = EntryPoints.get(
      context.applicationContext,
      EnergyCalculatorOverlaySettingsComponent::class.java
    )

    Page(component.overlaySettings()) {
      // this is the nullable navigator from LocalNavigator; pop removes the top screen from its
      // stack, and with no navigator back is a no-op.
      this?.pop()
    }
  }
}

/**
 * Shared body for both settings screens. It holds no state of its own: every setting shown comes
 * from manager, and back is delegated entirely to navigateUp.
 */
@Composable
internal fun Page(
    manager: OverlaySettingsManager,
    navigateUp: () -> Unit
) {
    val innerPadding = LocalInnerPadding.current

    Scaffold(
        backgroundColor = GaltezoColor.neutral90,
        topBar = { EnergyCalculatorOverlaySettingsToolbar(navigateUp = navigateUp) }
    ) {
        // The bottom padding comes from LocalInnerPadding, the enclosing layout's insets, so the
        // last section is not covered. verticalScroll lets the four sections scroll on short
        // screens.
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp).padding(bottom = innerPadding.calculateBottomPadding()).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            LayoutTypeView(manager = manager)
            // Precondition: the manager must also implement OverlaySettingsOpacity, otherwise this
            // cast throws ClassCastException.
            OpacitySliderView(overlaySettings = manager as OverlaySettingsOpacity)
            SizeSliderView(manager = manager)
            EnergyUpdatedView(manager = manager)
        }
    }
}

/**
 * Two-tile picker for the overlay layout. Column counts as selected until the overlayType flow
 * first emits. A tap writes the new type, and the highlight moves only when the flow delivers that
 * value back.
 */
@Composable
private fun LayoutTypeView(
    manager: OverlaySettingsManager
) {
    val coroutineScope = rememberCoroutineScope()
    val selectedLayout = manager.overlayType.collectAsState(initial = EnergyCounterOverlayType.Column)

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Equal weights split the row evenly between the two tiles after the 16 dp gap is taken
        // out.
        LayoutTypeItem(
            title = getStringResource(MR.strings.energyCalculator_OverlayV3_Type_Column),
            isSelected = selectedLayout.value == EnergyCounterOverlayType.Column,
            modifier = Modifier.weight(1F),
            onClick = {
                coroutineScope.launch {
                    manager.setOverlayType(EnergyCounterOverlayType.Column)
                }
            }
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                // The image variant uses the same comparison as isSelected, so the image and the
                // border always agree.
                Image(
                    painter = rememberImageResource(
                        if (selectedLayout.value == EnergyCounterOverlayType.Column) MR.images.column_selected else MR.images.column_default
                    ),
                    contentDescription = null,
                )
            }
        }
        LayoutTypeItem(
            title = getStringResource(MR.strings.energyCalculator_OverlayV3_Type_Horizontal),
            isSelected = selectedLayout.value == EnergyCounterOverlayType.Horizontal,
            modifier = Modifier.weight(1F),
            onClick = {
                coroutineScope.launch {
                    manager.setOverlayType(EnergyCounterOverlayType.Horizontal)
                }
            }
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(8.dp))
                Image(
                    painter = rememberImageResource(
                        if (selectedLayout.value == EnergyCounterOverlayType.Horizontal) MR.images.horizontal_selected else MR.images.horizontal_default
                    ),
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * One selectable tile: a title in the primary color when selected and in neutral30 otherwise, with
 * the caller's content placed below it.
 */
@Composable
private fun LayoutTypeItem(
    title: String,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // aspectRatio(1F) after fillMaxWidth makes the height equal to the width the parent's weight
    // gives. The border is always 1 dp and only its color changes, so selecting a tile does not
    // change its size.
    Column(
        modifier = modifier.fillMaxWidth().aspectRatio(1F).background(color = GaltezoColor.neutral85, shape = RoundedCornerShape(8.dp)).border(width = 1.dp, color = if (isSelected) GaltezoColor.primaryColor else Color.Transparent, shape = RoundedCornerShape(8.dp)).clickable {
            onClick()
        },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = title,
            style = GaltezoNunitoBoldTextStyle(
                color = if (isSelected) GaltezoColor.primaryColor else GaltezoColor.neutral30,
                fontSize = 12.sp
            )
        )
        // content sits inside the same clickable column, so a tap on the image also selects the
        // tile.
        content()
    }
}

/**
 * Public opacity control that works on the narrower OverlaySettingsOpacity interface. The stored
 * opacity reads as 50F until its flow emits, and tempOpacity holds the value from the user's
 * latest slider movement.
 */
@Composable
fun OpacitySliderView(
    overlaySettings: OverlaySettingsOpacity
) {
    val coroutineScope = rememberCoroutineScope()
    val opacity = overlaySettings.overlayOpacity.collectAsState(initial = 50F)
    // Seeded once from the first collected value; after that it changes only through
    // onValueChange.
    val tempOpacity = remember { mutableStateOf(opacity.value) }
    val interactionSource = remember { MutableInteractionSource() }

    // Both flags read the same interactionSource that is handed to the Slider below, so they
    // follow presses and drags on that slider only.
    val isPressed by interactionSource.collectIsPressedAsState()
    val isDragged by interactionSource.collectIsDraggedAsState()

    // While the user interacts with the slider, show the local value instead of the stored one
    val sliderValue by derivedStateOf {
        // Example: a drag to 0.3 sets tempOpacity to 0.3, and the thumb follows at once even while
        // the stored flow still reports the older value. After release the stored value is shown
        // again.
        if (!isPressed && !isDragged) opacity.value else tempOpacity.value
    }

    Column(
        modifier = Modifier.padding(top = 24.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = getStringResource(MR.strings.energyCalculator_OverlaySettings_Opacity),
                style = GaltezoNunitoBoldTextStyle(color = Color.White, fontSize = 17.5.sp)
            )
            Row(
                modifier = Modifier.clickable {
                    // The whole label-and-icon row triggers the reset. tempOpacity is not changed
                    // here, so the reset value reaches the slider only through the opacity flow.
                    coroutineScope.launch {
                        overlaySettings.resetOpacity()
                    }
                },
                horizontalArrangement = Arrangement.spacedBy(9.dp),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = getStringResource(MR.strings.energyCalculator_OverlaySettings_ResetOpacity),
                    style = GaltezoNunitoBoldTextStyle(color = GaltezoColor.primaryColor, fontSize = 15.sp)
                )
                Image(
                    modifier = Modifier.size(16.dp),
                    painter = rememberImageResource(MR.images.refresh),
                    contentDescription = null
                )
            }
        }

        Slider(
            modifier = Modifier.padding(top = 12.dp),
            colors = SliderDefaults.colors(
                thumbColor = Color.White,
                activeTrackColor = GaltezoColor.primaryColor,
                inactiveTrackColor = GaltezoColor.gray
            ),
            value = sliderValue,
            onValueChange = { value ->
                tempOpacity.value = value
                coroutineScope.launch {
                    // Every movement launches its own setOpacity coroutine, so one drag issues one
                    // write per change. tempOpacity is set first so the thumb does not wait for
                    // the write.
                    overlaySettings.setOpacity(value)
                }
            },
            interactionSource = interactionSource
        )
    }
}

/**
 * Radio group for overlay size. The stored size is a Float that reads as 1F until the flow emits.
 * overlayFromSize maps that Float back to an OverlaySize option to decide which button is
 * selected.
 */
@Composable
private fun SizeSliderView(
    manager: OverlaySettingsManager
) {
    val coroutineScope = rememberCoroutineScope()
    val overlaySize = manager.overlaySize.collectAsState(initial = 1F)

    Column {
        Text(
            text = getStringResource(MR.strings.energyCalculator_OverlaySettings_Size),
            style = GaltezoNunitoBoldTextStyle(color = Color.White, fontSize = 17.5.sp)
        )
        Row(
            modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // One equally weighted cell per entry of OverlaySize.overlaySizes, in that list's
            // order.
            for (value in OverlaySize.overlaySizes) {
                Row(
                    modifier = Modifier.weight(1F).clickable {
                        coroutineScope.launch {
                            manager.setOverlaySize(value)
                        }
                    },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The selection moves only after the value written by setOverlaySize comes
                    // back through overlaySize.
                    RadioButton(
                        selected = OverlaySize.overlayFromSize(overlaySize.value) == value,
                        onClick = {
                            coroutineScope.launch {
                                manager.setOverlaySize(value)
                            }
                        },
                        colors = RadioButtonDefaults.colors(
                            selectedColor = GaltezoColor.primaryColor,
                            unselectedColor = GaltezoColor.lightGray
                        )
                    )
                    // Labels stay on one line with an ellipsis, and fontSizeRange limits the sizes
                    // AutoResizeText may use to between 12 and 15 sp.
                    AutoResizeText(
                        text = getStringResource(value.locale),
                        fontSizeRange = FontSizeRange(
                            min = 12.sp,
                            max = 15.sp
                        ),
                        color = Color.White,
                        fontFamily = NunitoFamily(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

/**
 * Toggle for showing the current energy. The switch reads false until showEnergyUpdated emits, and
 * it flips only once the stored value changes.
 */
@Composable
private fun EnergyUpdatedView(
    manager: OverlaySettingsManager
) {
    val coroutineScope = rememberCoroutineScope()
    val showEnergyUpdated = manager.showEnergyUpdated.collectAsState(initial = false)

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weights of 4.7 to 1 give the text about 82% of the row (4.7 / 5.7). The switch gets the
        // rest, with its 16 dp start padding taken from its own share.
        Column(
            modifier = Modifier.weight(4.7F)
        ) {
            Text(
                text = getStringResource(MR.strings.energyCalculator_OverlayV3_ShowCurrentEnergy_Title),
                style = GaltezoNunitoBoldTextStyle(
                    color = Color.White,
                    fontSize = 15.sp
                )
            )
            Text(
                text = getStringResource(MR.strings.energyCalculator_OverlayV3_ShowCurrentEnergy_Description),
                style = GaltezoNunitoBoldTextStyle(
                    color = GaltezoColor.neutral30,
                    fontSize = 15.sp
                )
            )
        }
        Switch(
            modifier = Modifier.weight(1F).padding(start = 16.dp),
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = GaltezoColor.primaryColor,
                uncheckedThumbColor = Color.White
            ),
            checked = showEnergyUpdated.value,
            onCheckedChange = {
                coroutineScope.launch {
                    manager.setShowEnergyUpdated(it)
                }
            }
        )
    }
}

/**
 * The title and back icon come from the shared composable slots. The icon button calls navigateUp,
 * so what back does depends on the screen that built the Page.
 */
@Composable
private fun EnergyCalculatorOverlaySettingsToolbar(
    navigateUp: () -> Unit
) {
    TopAppBar(
        title = ComposableSingletonsEnergyCalculatorOverlaySettingsPageKt.title,
        navigationIcon = {
            IconButton(
                onClick = { navigateUp() },
                content = ComposableSingletonsEnergyCalculatorOverlaySettingsPageKt.backIcon
            )
        },
        backgroundColor = GaltezoColor.backgroundColor,
        contentColor = Color.White
    )
}

/**
 * Builds a real OverlaySettingsManager over FakeSettings turned into FlowSettings, so the page
 * renders without Hilt. Back does nothing in the preview.
 */
@Preview
@Composable
private fun EnergyCalculatorOverlaySettingsPage_Preview() {
    Page(
        manager = OverlaySettingsManager(
            settings = FakeSettings().toFlowSettings()
        ),
        navigateUp = {}
    )
}
