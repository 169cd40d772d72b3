package com.meetsl.scardview;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

/**
 * Stands for SCardView 1.x (com.meetsl.scardview), which Maven Central does not serve: a card
 * with rounded corners and a shadow; the support CardView draws it.
 */
public class SCardView extends CardView {

    public SCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
