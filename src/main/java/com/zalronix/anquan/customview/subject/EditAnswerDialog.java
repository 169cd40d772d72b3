/*
 * Shows a bottom-anchored dialog with one text field that is prefilled from setAnswer and raises
 * the soft keyboard when shown. Confirm hands the trimmed text to the listener and then closes the
 * dialog. Cancel closes it without calling the listener.
 */
package com.zalronix.anquan.customview.subject;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.zalronix.anquan.R;

/**
 * 文件描述：答案输入对话框
 *
 */
public class EditAnswerDialog extends Dialog implements View.OnClickListener {
    private EditText answerEditText;
    private OnAnswerConfirmListener listener;
    private Context context;
    private String answer;
    /**
     * Only stores the text, which reaches the field at the next show, so calling this while the
     * dialog is visible changes nothing on screen.
     */
    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public EditAnswerDialog(@NonNull Context context) {
        super(context, R.style.EditUserAnswerStyle);
        this.context = context;
        initView();
    }

    public void setListener(OnAnswerConfirmListener listener) {
        this.listener = listener;
    }

    private void initView() {
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_edit_answer, null));
        answerEditText = findViewById(R.id.user_answer_edittext);
        findViewById(R.id.user_answer_confirmview).setOnClickListener(this);
        findViewById(R.id.user_answer_cancelview).setOnClickListener(this);
    }

    @Override
    public void show() {
        answerEditText.setText(answer);
        // The isEmpty check avoids calling length on a null answer; otherwise the cursor moves to
        // the end, e.g. position 3 for abc.
        if (!TextUtils.isEmpty(answer)) answerEditText.setSelection(answer.length());
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            // Clearing these flags lets the window take focus and talk to the input method, which
            // SOFT_INPUT_STATE_VISIBLE needs in order to raise the keyboard.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        super.show();
        answerEditText.setFocusable(true);
        answerEditText.setFocusableInTouchMode(true);
        // Focus is requested after super.show because the field must be attached to a shown window
        // to take it.
        answerEditText.requestFocus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_answer_confirmview:
                // Trimming turns "  12 " into "12"; with no listener set the text is dropped, but
                // the dialog still dismisses.
                if (listener != null)
                    listener.onAnswerConfirm(answerEditText.getText().toString().trim());
                dismiss();
                break;
            case R.id.user_answer_cancelview:
                dismiss();
                break;
        }

    }

    public interface  OnAnswerConfirmListener{
        void onAnswerConfirm(String answer);
    }
}
