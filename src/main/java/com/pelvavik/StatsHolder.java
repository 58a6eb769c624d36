/*
 * Holds one rewardCallback action, null until something assigns it.
 */
package com.pelvavik;

import common.Action;

class StatsHolder {

    public Action rewardCallback;

    StatsHolder() {
        rewardCallback = null;
    }
}
