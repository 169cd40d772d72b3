package com.zalronix.anquan.customview.EmotionKeyBoard;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The chat's emoji: a message carries each one as a text code such as "[微笑]", and parse turns
 * the codes into the emoji characters they stand for.
 */
public class EmojiParser {

    private static final Map<String, String> EMOJI = new LinkedHashMap<>();

    static {
        EMOJI.put("[微笑]", "\uD83D\uDE0A");
        EMOJI.put("[大笑]", "\uD83D\uDE04");
        EMOJI.put("[流泪]", "\uD83D\uDE22");
        EMOJI.put("[疑问]", "\uD83E\uDD14");
        EMOJI.put("[赞]", "\uD83D\uDC4D");
        EMOJI.put("[谢谢]", "\uD83D\uDE4F");
    }

    /** The codes in the order the emoji panel shows them. */
    public static String[] codes() {
        return EMOJI.keySet().toArray(new String[0]);
    }

    public static String emoji(String code) {
        return EMOJI.get(code);
    }

    public static String parse(String text) {
        if (text == null) {
            return "";
        }
        for (Map.Entry<String, String> e : EMOJI.entrySet()) {
            text = text.replace(e.getKey(), e.getValue());
        }
        return text;
    }
}
