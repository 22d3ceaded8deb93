/*
 * Returns its argument unchanged, so it can be passed as the function reference ::identity.
 */
package app.galtezo.axie.infinity.common.utils

fun <A> identity(a: A) = a
