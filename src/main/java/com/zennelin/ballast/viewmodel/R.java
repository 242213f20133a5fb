package com.zennelin.ballast.viewmodel;

public final class R {
  private R() {
  }
}
