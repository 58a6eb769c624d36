package com.pelvavik;

import action.Action;

class StatsHolder {

    /**
     * Stays null until a caller assigns an action.
     */
    public Action stats;

    StatsHolder() {
        stats = null;
    }
}
