package com.belroLio.pClever;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
