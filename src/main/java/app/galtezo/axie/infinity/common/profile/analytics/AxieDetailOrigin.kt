/*
 * Maps each detail-screen origin to a fixed analytics string through toString.
 */
package app.galtezo.axie.infinity.common.profile.analytics

enum class AxieDetailOrigin {
    Home, ParentAxie;

    override fun toString(): String = when (this) {
        Home -> "home_page"
        ParentAxie -> "parent_axie"
    }
}
