/*
 * Holds the account path segment that the report URL places between the base URL and the wallet
 * id.
 */
@file:JvmName("PlayerPerformanceServicesKt")

package app.galtezo.axie.infinity.common.playerperformance.data

internal const val ACCOUNT_V1: String = "/v1/account/"
