/*
 * Shows one category of the user's messages. MessageListRequest loads the full list, loadMessages
 * keeps only the entries whose XiaoXiTypeId equals msgType, and the adapter renders the shared
 * messages list. A tapped entry goes through open, which launches the article screen or shows a
 * dialog. For an unread entry, open then calls MessageReadApi and reloads, so the dot goes away.
 * The list field is the adapter's backing data, so it is cleared and refilled in place.
 */
package com.zalronix.anquan.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.api.MessageListRequest;
import com.zalronix.anquan.api.MessageReadApi;
import com.zalronix.anquan.base.recycler.RecyclerViewHolder;
import com.zalronix.anquan.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalronix.anquan.httpbean.ZYMessageList;
import com.zalronix.anquan.net.ServerAnswer;

import java.util.ArrayList;

/**
 * The messages of one type (extra "msgType": 1 notices, 2 articles, 3 activities), newest first
 * as the server lists them; an unread one has a red dot. Opening one shows it (an article's message
 * opens the article) and marks it read on the server, and the list is loaded again.
 */
public class ZYMessageCenterActivity extends BaseActivity {

    /**
     * Indexed by msgType minus one, clamped into 0..2: msgType 0 gives index 0, and msgType 7
     * gives min(2, 6) = 2.
     */
    private static final String[] TITLES = {"系统通知", "资讯消息", "活动消息"};

    private int msgType;
    /**
     * Handed to the adapter once; later changes happen in place and are followed by
     * notifyDataSetChanged.
     */
    private final ArrayList<ZYMessageList.DataBean> messages = new ArrayList<>();
    private BaseRecyclerAdapter<ZYMessageList.DataBean> adapter;
    private TextView tvEmpty;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void initData() {
        // Defaults to 1, the notices, when the extra is absent.
        msgType = getIntent().getIntExtra("msgType", 1);
        ((TextView) findViewById(R.id.top_title_content_tv)).setText(TITLES[Math.max(0, Math.min(2, msgType - 1))]);
        findViewById(R.id.top_title_back).setOnClickListener(v -> finish());
        tvEmpty = findViewById(R.id.tvMessageEmpty);
        RecyclerView rv = findViewById(R.id.rvMessage);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRecyclerAdapter<ZYMessageList.DataBean>(this, messages, R.layout.item_message) {
            @Override
            public void convert(RecyclerViewHolder holder, ZYMessageList.DataBean item, int position) {
                holder.setText(R.id.tvMsgTitle, item.getTitle());
                holder.setText(R.id.tvMsgContent, item.getContent());
                holder.setText(R.id.tvMsgTime, item.getTime());
                // Only IsChaKan equal to "1" hides the dot; null or any other value shows the
                // message as unread. INVISIBLE keeps the dot's space in the row.
                holder.getView(R.id.ivMsgUnread).setVisibility("1".equals(item.getIsChaKan()) ? View.INVISIBLE : View.VISIBLE);
            }
        };
        // The listener passes the item as Object, so it is cast back to the message type.
        adapter.setOnItemClickListener((item, position) -> open((ZYMessageList.DataBean) item));
        rv.setAdapter(adapter);
        loadMessages();
    }

    private void loadMessages() {
        // The server returns messages of every type, and the loop below keeps this screen's type.
        // A null data list leaves the list empty with the empty label shown.
        new MessageListRequest().loadMessageList(ServerAnswer.accepted(data -> {
            messages.clear();
            if (data.getData() != null) {
                for (ZYMessageList.DataBean message : data.getData()) {
                    if (message.getXiaoXiTypeId() == msgType) {
                        messages.add(message);
                    }
                }
            }
            adapter.notifyDataSetChanged();
            tvEmpty.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
        }));
    }

    private void open(ZYMessageList.DataBean message) {
        if (msgType == 2) {
            // The share URL fills both the Url and the FenXiang extras.
            startActivity(new Intent(this, ZYConsultationDetailsActivity.class).putExtra("Title", message.getTitle())
                    .putExtra("RelationId", message.getRelationId()).putExtra("Url", message.getFenXiangUrl())
                    .putExtra("FenXiang", message.getFenXiangUrl()));
        } else {
            new AlertDialog.Builder(this).setTitle(message.getTitle()).setMessage(message.getContent())
                    .setPositiveButton("确定", null).show();
        }
        // An already read message skips the server call, so reopening it does not reload the list.
        if ("1".equals(message.getIsChaKan())) {
            return;
        }
        // The list is fetched again only after the server accepts the read mark, which repaints
        // the dot from the server's state.
        new MessageReadApi().checkMessageRead(message.getXiaoXiId(), ServerAnswer.accepted(data -> loadMessages()));
    }
}
