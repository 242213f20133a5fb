package se.misavex.shared;

public final class R {
  private R() {
  }
}
