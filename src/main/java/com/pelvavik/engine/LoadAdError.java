package com.pelvavik.engine;

/**
 * Outcome of the last rewarded ad load.
 */
public enum LoadAdError {
    NoErrors,
    NoAvailableAds,
    NetworkError,
    UnknownError
}
