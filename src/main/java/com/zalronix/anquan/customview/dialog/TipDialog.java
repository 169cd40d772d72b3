package com.zalronix.anquan.customview.dialog;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.BaseActivity;
import com.zalronix.anquan.presenter.PaperPresenter2;

/**
 * Tells the user a smart paper is about to be put together for a subject; "start" asks the server
 * for it, and the paper reaches the page that opened the dialog (a PaperContract.PaperView).
 */
public class TipDialog {

    private final BaseActivity activity;
    private AlertDialog dialog;
    private String subjectId;

    public TipDialog(BaseActivity activity) {
        this.activity = activity;
    }

    public void show(String subjectId) {
        this.subjectId = subjectId;
        if (dialog == null) {
            dialog = new AlertDialog.Builder(activity)
                    .setTitle(R.string.Intelligent_test)
                    .setMessage(R.string.papers_smart_tip)
                    .setCancelable(false)
                    .setPositiveButton(R.string.papers_smart_start, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            new PaperPresenter2(activity, activity).getSmartPaper(TipDialog.this.subjectId);
                        }
                    })
                    .create();
        }
        dialog.show();
    }
}
