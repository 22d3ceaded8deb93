package com.galtezo.mgframework.meta.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.Url

/**
 * The bearer token goes up front only to the backend's own domains, and to the server that
 * BACKEND_URL_PROPERTY names. Other hosts that share the client (a public price feed, for example)
 * get it only if they answer 401.
 */
internal object ServerSendWithoutRequest : (HttpRequestBuilder) -> Boolean {
    private val backendDomains = listOf("vendor.example", "studio.example")

    override fun invoke(request: HttpRequestBuilder): Boolean {
        val host = request.url.host
        val configuredHost = System.getProperty(BACKEND_URL_PROPERTY)?.let { Url(it).host }
        return host == configuredHost || backendDomains.any { host == it || host.endsWith(".$it") }
    }
}
