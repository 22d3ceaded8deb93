package com.galtezo.mgframework.meta.remote

import kotlinx.serialization.json.JsonBuilder

/**
 * Json settings of the server client: fields the app does not model are skipped.
 */
internal object ServerJsonSettings : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
