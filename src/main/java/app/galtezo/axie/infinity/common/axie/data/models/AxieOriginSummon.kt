/*
 * Origin summon record; every field, including hp, is a nullable string.
 */
package app.galtezo.axie.infinity.common.axie.data.models

data class AxieOriginSummon(val name: String?, val className: String?, val hp: String?, val effect: String?)
