package com.galtezo.mgframework.meta.remote

import kotlinx.serialization.Serializable

/**
 * Token exchange endpoint: takes a first provider's token and answers a backend token.
 */
const val API_GW_URL = "https://api-gw.studio.example/auth/token"

/**
 * provider names where token comes from, for example "firebase".
 */
@Serializable
data class GenerateTokenRequest(
    val provider: String,
    val token: String,
)

@Serializable
data class GenerateTokenResponse(
    val token: String,
)
