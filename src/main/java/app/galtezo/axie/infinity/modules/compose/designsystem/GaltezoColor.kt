package app.galtezo.axie.infinity.modules.compose.designsystem

import androidx.compose.ui.graphics.Color

import com.galtezo.mgframework.compose.designSystem.tokens.GaltezoColors

/**
 * Any reference to this object raises a deprecation warning, including members not marked
 * deprecated themselves.
 */
@Deprecated(
    "Use MGFramework colors or MultiplatformResources",
)
object GaltezoColor {
    @Deprecated("Use colors from MGFramework")
    val PrimaryColor = GaltezoColors.primary

    @Deprecated("Use colors from MGFramework")
    val BackgroundColor = GaltezoColors.neutral100

    @Deprecated("Use colors from MGFramework")
    val CardBackgroundColor = GaltezoColors.neutral90

    @Deprecated("Use colors from MGFramework")
    val LightGray = GaltezoColors.neutral30

    @Deprecated("Use colors from MGFramework")
    val Gray = GaltezoColors.neutral60

    /**
     * Unlike its neighbours this is a literal 0xAARRGGBB value, not read from GaltezoColors.
     */
    @Deprecated("Use colors from MGFramework")
    val Neutral85 = Color(0xFF212326)

    @Deprecated("Use colors from MGFramework")
    val Neutral50 = GaltezoColors.neutral50

    val Dark = Color(0xFF787880)

    val AxiePositionBorder = Color(0xFFC4C4C4)
    /**
     * Same value as OriginInnate; the two are separate constants, so editing one leaves the other
     * unchanged.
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
     * Dawn, Dusk and Mech have no secondary color here.
     */
    val DawnPrimaryColor = Color(0xFFBECEFF)
    val DuskPrimaryColor = Color(0xFF129092)

    val PlantPrimaryColor = Color(0xFF6CC000)
    val PlantSecondaryColor = Color(0xFF33472A)

    val ReptilePrimaryColor = Color(0xFFDC8BE4)
    val ReptileSecondaryColor = Color(0xFF3D2C4A)

    val MechPrimaryColor = Color(0xFFC6BDD4)

    val CardDescription = Color(0xFFBBBBBB)

    val RedAttack = Color(0xFF78202D)
    val GreenShield = Color(0xFF255858)
    val SearchBarBackground = Color(0xFF2C2C2E)
    val BlueSecondary = Color(0xFF5BBAD3)
    val BlueVictory = Color(0xFF5CC9E5)
    val RedLoss = Color(0xFFE55C5D)
    val Negative = Color(0xFFFF7374)
    val Positive = Color(0xFF75EB8B)
    val Ronin = Color(0xFF1273EA)
    val OriginPower = Color(0xFFFFA900)
    val OriginSkill = Color(0xFF0FD42A)
    val OriginBanish = Color(0xFF3C87FF)
    val OriginAttack = Color(0xFFF95400)
    val OriginRetain = Color(0xFF10F091)
    val OriginSecret = Color(0xFFE345FF)
    val OriginInnate = Color(0xFFC79E57)
    val ShareBackground = Color(0xFF383D42)

    /**
     * These are computed getters aliasing the properties above, so they always return whatever
     * those hold; Neutral90 resolves to neutral100.
     */
    @Deprecated("Use colors from MGFramework")
    val Neutral90 get() = BackgroundColor
    @Deprecated("Use colors from MGFramework")
    val Neutral60 get() = Gray
    @Deprecated("Use colors from MGFramework")
    val Neutral30 get() = LightGray
}
