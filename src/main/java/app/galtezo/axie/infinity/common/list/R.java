package app.galtezo.axie.infinity.common.list;

public final class R {
  private R() { }
}
