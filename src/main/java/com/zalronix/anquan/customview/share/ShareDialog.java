/*
 * Binds each platform view to a SharePlatform made from the same index in IDS, NAMES and
 * Media.values(). The listener is looked up at click time, so it can be set after construction.
 */
package com.zalronix.anquan.customview.share;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalronix.anquan.R;

/**
 * A sheet at the bottom of the screen with the four share platforms; a tap on one tells the
 * ShareListener. The listener closes the sheet when it is done.
 */
public class ShareDialog extends Dialog {

    /**
     * IDS, NAMES and the Media constants are matched by index, so all three must keep the same
     * order.
     */
    private static final int[] IDS = {R.id.share_qq, R.id.share_qzone, R.id.share_wechat, R.id.share_moments};
    private static final String[] NAMES = {"QQ", "QQ空间", "微信", "朋友圈"};

    private ShareListener shareListener;

    public ShareDialog(Context context) {
        super(context, R.style.ShareDialogStyle);
        setContentView(R.layout.dialog_share);
        for (int i = 0; i < IDS.length; i++) {
            final SharePlatform platform = new SharePlatform(NAMES[i], SharePlatform.Media.values()[i]);
            findViewById(IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A platform tap with no listener does nothing, and the sheet stays open in
                    // either case.
                    if (shareListener != null) {
                        shareListener.onShare(platform);
                    }
                }
            });
        }
        findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window window = getWindow();
        // Anchors the window to the bottom and stretches it to the screen width, with its height
        // following the layout.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }
}
