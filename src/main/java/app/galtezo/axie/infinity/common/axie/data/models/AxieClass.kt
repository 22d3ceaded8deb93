package app.galtezo.axie.infinity.common.axie.data.models

sealed class AxieClass {
    object Aquatic : AxieClass()
    object Beast : AxieClass()
    object Bird : AxieClass()
    object Bug : AxieClass()
    object Plant : AxieClass()
    object Reptile : AxieClass()
    object Dawn : AxieClass()
    object Dusk : AxieClass()
    object Mech : AxieClass()

    /**
     * Kept empty so other files can declare extension functions called on AxieClass itself.
     */
    companion object {}
}
