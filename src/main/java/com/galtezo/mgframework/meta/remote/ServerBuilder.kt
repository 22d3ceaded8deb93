package com.galtezo.mgframework.meta.remote

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp

/**
 * Header name that carries the language value.
 */
private const val LANGUAGE_HEADER = "language"

object ServerBuilder {
    /**
     * A client for the backend: JSON, cache, logging, the language header and bearer tokens from
     * authTokenManager.
     */
    fun getClient(authTokenManager: FullAuthTokenManager, headerLanguage: String?): HttpClient =
        HttpClient(OkHttp, ServerClientConfig(headerLanguage, authTokenManager))
}
