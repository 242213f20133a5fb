package com.zennelin.ballast.core;

public final class R {
  private R() {
  }
}
