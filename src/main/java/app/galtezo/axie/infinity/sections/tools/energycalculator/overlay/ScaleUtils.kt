/*
 * Multiplies dp and sp sizes by a float factor so overlay composables scale together; for example,
 * 8.dpo(1.5f) gives 12 dp.
 */
package app.galtezo.axie.infinity.sections.tools.energycalculator.overlay

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun dpo(size: Int, scale: Float) = size.dp * scale

@Composable
internal fun spo(size: Int, scale: Float) = size.sp * scale

/**
 * Without JvmName, this extension and the top-level dpo would have the same JVM signature.
 */
@JvmName("dpoOf")
@Composable
internal fun Int.dpo(scale: Float) = dpo(this, scale)

@JvmName("spoOf")
@Composable
internal fun Int.spo(scale: Float) = spo(this, scale)
