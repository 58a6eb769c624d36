package com.pelvavik.engine;

public enum Store {
    CoralGames,
    Google,
    Apple,
    Amazon,
    Huawei,
    ;
    /**
     * The label is the constant name exactly as written, e.g. "Huawei", so renaming a constant
     * changes its label.
     */
    public String getLabel() {
        return this.name();
    }
}
