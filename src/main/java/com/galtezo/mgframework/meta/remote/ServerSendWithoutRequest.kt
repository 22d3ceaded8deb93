package com.galtezo.mgframework.meta.remote

import io.ktor.client.request.HttpRequestBuilder

/**
 * The bearer token goes up front only to the backend's own domains. Other hosts that share the
 * client (a public price feed, for example) get it only if they answer 401.
 */
internal object ServerSendWithoutRequest : (HttpRequestBuilder) -> Boolean {
    private val backendDomains = listOf("vendor.example", "studio.example")

    override fun invoke(request: HttpRequestBuilder): Boolean {
        val host = request.url.host
        return backendDomains.any { host == it || host.endsWith(".$it") }
    }
}
