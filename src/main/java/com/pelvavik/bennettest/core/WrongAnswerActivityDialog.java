package com.pelvavik.bennettest.core;

import com.pelvavik.engine.AppHost;
import com.pelvavik.engine.Surface;

public class WrongAnswerActivityDialog extends WrongAnswerActivity {
    public WrongAnswerActivityDialog(Surface surface, AppHost host) {
        super(surface, host);
    }

    /**
     * In the dialog variant, both boundary buttons go back instead of opening nextScreen.
     */
    @Override
    public void onBackKey() {
        this.host.goBack();
    }
}
