package app.galtezo.axie.infinity.sections.home.profile.filledProfile

/**
 * Two summary kinds, gains and claims, with no other values.
 */
enum class SLPSummaryData {
    GAINS,
    CLAIMS,
}
