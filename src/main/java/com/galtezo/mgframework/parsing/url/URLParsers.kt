/*
 * Empty object serving as the receiver scope for URL parser extensions.
 */
package com.galtezo.mgframework.parsing.url

public object URLParsers
