package com.zennelin.ballast.utils;

public final class R {
  private R() {
  }
}
