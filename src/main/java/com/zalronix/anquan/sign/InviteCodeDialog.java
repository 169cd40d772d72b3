package com.zalronix.anquan.sign;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;

import com.zalronix.anquan.R;

/**
 * Asks a new user for a friend's invite code; the listener hears the code or the close tap.
 */
public class InviteCodeDialog extends Dialog {

    public interface InviteCodeListener {
        void onClose();

        void onConfirm(String code);
    }

    private InviteCodeListener listener;

    public InviteCodeDialog(Context context) {
        super(context);
    }

    public void setListener(InviteCodeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_invite_code);
        final EditText code = findViewById(R.id.invite_code_et);
        findViewById(R.id.invite_close).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClose();
            }
        });
        findViewById(R.id.invite_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm(code.getText().toString().trim());
            }
        });
    }
}
