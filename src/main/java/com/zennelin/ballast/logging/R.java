package com.zennelin.ballast.logging;

public final class R {
  private R() {
  }
}
