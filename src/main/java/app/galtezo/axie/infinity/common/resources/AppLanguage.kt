/*
 * Closed set of app languages, each exposing a two-letter language code.
 */
package app.galtezo.axie.infinity.common.resources

sealed interface AppLanguage {
    val shortName: String

    object English : AppLanguage {
        override val shortName = "en"
    }

    object Spanish : AppLanguage {
        override val shortName = "es"
    }
}
