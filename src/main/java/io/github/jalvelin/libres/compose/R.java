package io.github.jalvelin.libres.compose;

public final class R {
  private R() {
  }
}
