package com.jalmetec.game.mitv;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
