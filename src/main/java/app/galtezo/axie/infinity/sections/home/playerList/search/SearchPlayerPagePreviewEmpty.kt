package app.galtezo.axie.infinity.sections.home.playerList.search

// No-op action used by the preview.
private object SearchPlayerPagePreviewEmpty : () -> Unit {
  /**
   * Does nothing, so preview interactions never change state.
   */
  override fun invoke() {}
}
