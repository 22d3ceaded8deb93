package app.galtezo.axie.infinity.common.database;

public final class R {
  private R() { }
}
