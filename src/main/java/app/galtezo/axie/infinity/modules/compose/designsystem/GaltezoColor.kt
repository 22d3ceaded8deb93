/*
 * Gathers the app's fixed Compose colors in one singleton. A few neutral and primary entries take
 * their values from GaltezoColors tokens, and the rest are literal ARGB constants for per-type
 * primary and secondary pairs and for combat, result, search and origin accents. Several getter
 * properties at the end alias earlier fields rather than holding values of their own. Stored vals
 * are set once, when the object is first accessed, while the getters read their target again on
 * every access.
 */
package app.galtezo.axie.infinity.modules.compose.designsystem

import androidx.compose.ui.graphics.Color

import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors

/**
 * The whole object is deprecated, so any reference to GaltezoColor raises a deprecation warning,
 * including references to the members that carry no annotation of their own.
 */
@Deprecated(
    "Use MGFramework colors or MultiplatformResources",
)
object GaltezoColor {
    /**
     * Set from the token once, when the object is initialized, and never reassigned afterwards.
     */
    @Deprecated("Use colors from MGFramework")
    val primaryColor = GaltezoColors.primary

    @Deprecated("Use colors from MGFramework")
    val backgroundColor = GaltezoColors.neutral100

    @Deprecated("Use colors from MGFramework")
    val cardBackgroundColor = GaltezoColors.neutral90

    @Deprecated("Use colors from MGFramework")
    val lightGray = GaltezoColors.neutral30

    @Deprecated("Use colors from MGFramework")
    val gray = GaltezoColors.neutral60

    /**
     * Unlike its neighbours this is a literal 0xAARRGGBB value, not read from GaltezoColors.
     */
    @Deprecated("Use colors from MGFramework")
    val neutral85 = Color(0xFF212326)

    @Deprecated("Use colors from MGFramework")
    val neutral50 = GaltezoColors.neutral50

    val Dark = Color(0xFF787880)

    val axiePositionBorder = Color(0xFFC4C4C4)
    /**
     * Holds the same value as originInnate, but the two are separate constants, so changing one
     * leaves the other as it is.
     */
    val AxieSelectedBack = Color(0xFFC79E57)

    val AquaPrimaryColor = Color(0xFF00B8CE)
    val AquaSecondaryColor = Color(0xFF2A3F47)

    val BeastPrimaryColor = Color(0xFFFFB812)
    val BeastSecondaryColor = Color(0xFF513930)

    val BirdPrimaryColor = Color(0xFFFF8BBD)
    val BirdSecondaryColor = Color(0xFF542B36)

    val BugPrimaryColor = Color(0xFFFF5341)
    val BugSecondaryColor = Color(0xFF4D292B)

    /**
     * Dawn, Dusk and Mech have only a primary entry, while the other types come in primary and
     * secondary pairs.
     */
    val DawnPrimaryColor = Color(0xFFBECEFF)
    val DuskPrimaryColor = Color(0xFF129092)

    val PlantPrimaryColor = Color(0xFF6CC000)
    val PlantSecondaryColor = Color(0xFF33472A)

    val ReptilePrimaryColor = Color(0xFFDC8BE4)
    val ReptileSecondaryColor = Color(0xFF3D2C4A)

    val MechPrimaryColor = Color(0xFFC6BDD4)

    /**
     * These literals are fixed at compile time and have no link to the GaltezoColors tokens.
     */
    val CardDescription = Color(0xFFBBBBBB)

    val RedAttack = Color(0xFF78202D)
    val GreenShield = Color(0xFF255858)
    val SearchBarBackground = Color(0xFF2C2C2E)
    val blueSecondary = Color(0xFF5BBAD3)
    val blueVictory = Color(0xFF5CC9E5)
    val redLoss = Color(0xFFE55C5D)
    val negative = Color(0xFFFF7374)
    val positive = Color(0xFF75EB8B)
    val ronin = Color(0xFF1273EA)
    val originPower = Color(0xFFFFA900)
    val originSkill = Color(0xFF0FD42A)
    val originBanish = Color(0xFF3C87FF)
    val originAttack = Color(0xFFF95400)
    val originRetain = Color(0xFF10F091)
    val originSecret = Color(0xFFE345FF)
    val originInnate = Color(0xFFC79E57)
    val shareBackground = Color(0xFF383D42)

    /**
     * These getters forward to fields of this object rather than to the GaltezoColors tokens:
     * neutral90 returns whatever backgroundColor holds, neutral60 returns gray and neutral30
     * returns lightGray, so editing those fields changes these too.
     */
    @Deprecated("Use colors from MGFramework")
    val neutral90 get() = backgroundColor
    @Deprecated("Use colors from MGFramework")
    val neutral60 get() = gray
    @Deprecated("Use colors from MGFramework")
    val neutral30 get() = lightGray

    /** The plain neutral for text on dark surfaces (dialog buttons): the lightest neutral. */
    @Deprecated("Use colors from MGFramework")
    val neutral get() = GaltezoColors.neutral20
}
