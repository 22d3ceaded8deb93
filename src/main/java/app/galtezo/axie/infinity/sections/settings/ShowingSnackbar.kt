package app.galtezo.axie.infinity.sections.settings

/**
 * Selects which message the snackbar host shows.
 */
enum class ShowingSnackbar { ReviewSuccess, ReviewFail, AppLangChanged, LoggedOut }
