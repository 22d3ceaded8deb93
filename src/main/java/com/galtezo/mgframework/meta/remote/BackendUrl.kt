package com.galtezo.mgframework.meta.remote

import io.ktor.client.HttpClientConfig
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.http.Url

/**
 * JVM system property naming one server (e.g. http://127.0.0.1:8080) that answers for every
 * backend the app calls. Unset, requests keep the URLs the code gives.
 */
const val BACKEND_URL_PROPERTY = "galtezo.backend.url"

/**
 * Sends each request of the client to the server the property names, keeping its path and query.
 * This runs after the auth step, which still sees the URL the code gave.
 */
internal fun HttpClientConfig<*>.useBackendUrlSetting() = install("BackendUrl") {
    requestPipeline.intercept(HttpRequestPipeline.Render) {
        val backend = Url(System.getProperty(BACKEND_URL_PROPERTY) ?: return@intercept)
        context.url.protocol = backend.protocol
        context.url.host = backend.host
        context.url.port = backend.port
    }
}
