package com.galtezo.mgframework.meta.remote

/**
 * Header name that carries the language value.
 */
private const val LANGUAGE_HEADER = "language"
