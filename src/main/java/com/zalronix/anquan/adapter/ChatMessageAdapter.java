/*
 * Renders a chat list in which each row shows the sender's name, a full-width colon and the
 * message, with emoji codes turned into images, next to an avatar chosen by message type. getView
 * reuses recycled rows through a holder stored in the view's tag. It builds the message with
 * EmojiParser and then EmotionTextHelper, and colours only the name prefix. The message list is
 * stored as given and read on every bind.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.EmotionKeyBoard.EmojiParser;
import com.zalronix.anquan.customview.EmotionKeyBoard.EmotionTextHelper;
import com.zalronix.anquan.httpbean.ChatItemBeen;

import java.util.List;

public class ChatMessageAdapter extends BaseAdapter {

    List<ChatItemBeen> messages;
    private Context context;

    public ChatMessageAdapter(List<ChatItemBeen> messages,Context context) {
        this.messages = messages;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows, and getItem returns null for both.
        if (messages != null && messages.size() > 0) {
            return messages.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (messages != null && messages.size() > 0) {
            return messages.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatViewHolder holder;
        // Views are inflated and looked up only for a new row. A recycled row gets its holder back
        // from the tag, which avoids findViewById on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_gs, null);
            holder = new ChatViewHolder();
            holder.messageText = convertView.findViewById(R.id.tv_chat);
            holder.container = convertView.findViewById(R.id.ll);
            holder.avatar = convertView.findViewById(R.id.iv_touxiang);
            convertView.setTag(holder);
        } else {
            holder = (ChatViewHolder) convertView.getTag();
        }
        ChatItemBeen model = messages.get(position);
        // Emoji codes are parsed first. EmotionTextHelper then turns them into a SpannableString
        // sized for the target text view.
        SpannableString message = EmotionTextHelper.display(context, holder.messageText, EmojiParser.parse(model.getChatMessage()));


        String name=model.getChatName();
        // The name comes first, so its length plus one covers exactly the name and the colon. For
        // example, the name "Li" gives the range 0 to 3, which spans "Li：".
        SpannableStringBuilder builder = new SpannableStringBuilder(name).append("：").append(message);

        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#3a4652"));
        StyleSpan styleSpan=new StyleSpan(Typeface.NORMAL);

        // With exclusive-exclusive spans, text inserted at either edge of the range does not pick
        // up the colour or the style.
        builder.setSpan(span, 0, name.length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(styleSpan, 0, name.length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.messageText.setText(builder);

        int chatType = model.getChatType();
        // Types 7 and 50 each select their own avatar, and every other type gets the default.
        // Because each branch sets an image, a recycled row never keeps the avatar from an earlier
        // message.
        switch (chatType) {
            case 7:
                holder.avatar.setImageResource(R.drawable.ls);
                break;

            case 50:
                holder.avatar.setImageResource(R.drawable.zwd);
                break;
            default:
                holder.avatar.setImageResource(R.drawable.yh);
                break;
        }

        return convertView;
    }

    class ChatViewHolder {
        TextView messageText;
        ImageView avatar;
        LinearLayout container;
    }


}
