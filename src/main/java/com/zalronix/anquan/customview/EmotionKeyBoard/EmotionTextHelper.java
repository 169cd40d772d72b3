package com.zalronix.anquan.customview.EmotionKeyBoard;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

/**
 * Prepares parsed chat text for a TextView: each emoji character is drawn a size larger than the
 * TextView's text, so it reads as a picture beside the words.
 */
public class EmotionTextHelper {

    public static SpannableString display(Context context, TextView textView, String text) {
        SpannableString span = new SpannableString(text);
        int size = Math.round(textView.getTextSize() * 1.3f);
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            int end = i + Character.charCount(codePoint);
            // Emoji sit outside the Basic Multilingual Plane (a surrogate pair in Java text).
            if (Character.isSupplementaryCodePoint(codePoint)) {
                span.setSpan(new AbsoluteSizeSpan(size), i, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i = end;
        }
        return span;
    }
}
