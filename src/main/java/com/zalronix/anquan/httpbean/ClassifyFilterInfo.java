package com.zalronix.anquan.httpbean;

import java.io.Serializable;

/**
 * One subject (栏目) to choose for "my subjects". last marks the only subject left in "mine",
 * which cannot be taken out.
 */
public class ClassifyFilterInfo implements Serializable {
    private int SubjectID;
    private String Name;
    private boolean last;

    public ClassifyFilterInfo(int subjectID, String name) {
        SubjectID = subjectID;
        Name = name;
    }

    public int getSubjectID() {
        return SubjectID;
    }

    public String getName() {
        return Name;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
