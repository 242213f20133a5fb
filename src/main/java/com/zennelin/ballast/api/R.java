package com.zennelin.ballast.api;

public final class R {
  private R() {
  }
}
