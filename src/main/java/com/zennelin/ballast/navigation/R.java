package com.zennelin.ballast.navigation;

public final class R {
  private R() {
  }
}
