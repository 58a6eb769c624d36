package com.pelvavik.bennettest.core;

import com.pelvavik.engine.AppHost;
import com.pelvavik.engine.Surface;

public class SelectLanguageDialog extends SelectLanguage {
    public SelectLanguageDialog(Surface surface, AppHost host) {
        super(surface, host);
        // Set after the shared layout is built. Only selection and onBackKey behave differently.
        this.setDialogMode(true);
    }
}
