/*
 * Keeps the conversation in a list owned by the activity and shown through ChatMessageAdapter. The
 * greeting is added before the adapter is built. Each send appends the user's line and the agent's
 * reply together, then refreshes the list. The emoji panel is built once from EmojiParser's codes,
 * one equal-width cell per code, and a tap writes the code into the input.
 */
package com.zalronix.anquan.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.ChatMessageAdapter;
import com.zalronix.anquan.chat.ServiceAgent;
import com.zalronix.anquan.customview.EmotionKeyBoard.EmojiParser;
import com.zalronix.anquan.httpbean.ChatItemBeen;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer-service chat with the service agent (ServiceAgent): its greeting, then each message
 * the user sends and the agent's answer (emoji picked from the panel go in as codes and show as emoji).
 */
public class ZYFuntalkActivity extends BaseActivity {

    /** The service agent's chat type (its avatar); the user's own lines use type 0. */
    private static final int TYPE_SERVICE = 50;

    private final List<ChatItemBeen> messages = new ArrayList<>();
    private ChatMessageAdapter adapter;
    private EditText etChat;
    private LinearLayout llEmoji;

    @Override
    public int getLayoutId() {
        return R.layout.activity_funtalk;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.top_title_content_tv)).setText("在线客服");
        findViewById(R.id.top_title_back).setOnClickListener(v -> finish());
        etChat = findViewById(R.id.etChat);
        llEmoji = findViewById(R.id.llEmoji);
        // The greeting is added before the adapter is built, so the list opens with it.
        messages.add(new ChatItemBeen("客服", ServiceAgent.greeting(), TYPE_SERVICE));
        adapter = new ChatMessageAdapter(messages, this);
        ((ListView) findViewById(R.id.lvChat)).setAdapter(adapter);
        for (final String code : EmojiParser.codes()) {
            TextView emoji = new TextView(this);
            emoji.setText(EmojiParser.emoji(code));
            emoji.setTextSize(22);
            emoji.setGravity(Gravity.CENTER);
            // Inserts the code at the cursor position, not at the end of the text.
            emoji.setOnClickListener(v -> etChat.getText().insert(etChat.getSelectionStart(), code));
            // Width 0 with weight 1 gives every emoji an equal share of the row.
            llEmoji.addView(emoji, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        findViewById(R.id.tvChatEmoji).setOnClickListener(
                v -> llEmoji.setVisibility(llEmoji.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        findViewById(R.id.tvChatSend).setOnClickListener(v -> send());
    }

    private void send() {
        String text = etChat.getText().toString().trim();
        // Blank or whitespace-only input is rejected with a toast and nothing is added.
        if (TextUtils.isEmpty(text)) {
            showToast("请输入内容");
            return;
        }
        messages.add(new ChatItemBeen("我", text, 0));
        // ServiceAgent.reply returns its answer synchronously, so each send adds exactly two lines
        // before the refresh.
        messages.add(new ChatItemBeen("客服", ServiceAgent.reply(text), TYPE_SERVICE));
        adapter.notifyDataSetChanged();
        // The input is cleared only after a message has been added.
        etChat.setText("");
    }
}
