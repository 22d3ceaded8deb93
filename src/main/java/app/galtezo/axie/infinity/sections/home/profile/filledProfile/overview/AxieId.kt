package app.galtezo.axie.infinity.sections.home.profile.filledProfile.overview

/**
 * The id of an axie or an egg, as the overview's rows hand it on.
 */
typealias AxieId = String
