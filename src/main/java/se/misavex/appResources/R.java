package se.misavex.appResources;

public final class R {
  private R() {
  }
}
