package com.zalronix.anquan.activity;

/**
 * The answer sheet of chapter practice (paper type 2): answers are judged as they are given, so
 * the sheet always colours them right or wrong.
 */
public class ZYTestDaTiKaActivity extends ZYDatikaActivity {

    @Override
    protected boolean showsResults() {
        return true;
    }
}
