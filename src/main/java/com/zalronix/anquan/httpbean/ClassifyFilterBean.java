package com.zalronix.anquan.httpbean;

import java.util.List;

/**
 * The subjects a user can choose from, as ClassifyFilterPresenter hands them to the screen.
 */
public class ClassifyFilterBean {
    private List<ClassifyFilterInfo> Data;

    public ClassifyFilterBean(List<ClassifyFilterInfo> data) {
        Data = data;
    }

    public List<ClassifyFilterInfo> getData() {
        return Data;
    }
}
