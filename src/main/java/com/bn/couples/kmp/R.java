package com.bn.couples.kmp;

public final class R {
  private R() {}
}
