/*
 * Defines three overlay size presets, each pairing a scale factor with a label string, and maps a
 * stored scale back to its preset.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay.settings

import app.galtezo.axie.infinity.common.resources.MR

import dev.icerock.moko.resources.StringResource

sealed interface OverlaySize {

    val size: Float

    val locale: StringResource

    object Small : OverlaySize {
        override val size = 0.75f
        override val locale = MR.strings.energyCalculator_OverlaySettings_Small
    }

    object Medium : OverlaySize {
        override val size = 1.0f
        override val locale = MR.strings.energyCalculator_OverlaySettings_Medium
    }

    object Large : OverlaySize {
        override val size = 1.25f
        override val locale = MR.strings.energyCalculator_OverlaySettings_Large
    }

    companion object {
        /**
         * Builds a new list on every access, ordered from smallest to largest scale.
         */
        val overlaySizes: List<OverlaySize>
            get() = listOf(Small, Medium, Large)

        // Sizes that match no preset fall back to Medium.
        fun overlayFromSize(size: Float): OverlaySize = when (size) {
            // Matching uses exact float equality: 1.25f gives Large, while 1.2f or 1.2500001f fall
            // through to the default.
            Small.size -> Small
            Medium.size -> Medium
            Large.size -> Large
            else -> Medium
        }
    }
}
