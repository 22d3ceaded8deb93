package app.galtezo.axie.infinity.sections.leaderboard

/** No content type for the guild items. */
internal object NullContentType : (Any?) -> Nothing? by { null }
