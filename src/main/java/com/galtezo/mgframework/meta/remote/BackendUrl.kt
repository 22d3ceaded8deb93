package com.galtezo.mgframework.meta.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.Url

/**
 * JVM system property naming one server (e.g. http://127.0.0.1:8080) that answers for every
 * backend the app calls. Unset, requests keep the URLs the code gives.
 */
const val BACKEND_URL_PROPERTY = "galtezo.backend.url"

/** Sends the request to the server the property names, keeping its path and query. */
internal fun HttpRequestBuilder.applyBackendUrl() {
    val backend = Url(System.getProperty(BACKEND_URL_PROPERTY) ?: return)
    url.protocol = backend.protocol
    url.host = backend.host
    url.port = backend.port
}
