package app.galtezo.axie.infinity.common.axie.data.models

/**
 * Every case is a singleton object, so a when over tags can be exhaustive without else.
 */
sealed class AxieOriginCardType {
    object Attack : AxieOriginCardType()
    object Skill : AxieOriginCardType()
    object Power : AxieOriginCardType()
    object Secret : AxieOriginCardType()
    object Retain : AxieOriginCardType()
    object Innate : AxieOriginCardType()
    object Banish : AxieOriginCardType()
}
