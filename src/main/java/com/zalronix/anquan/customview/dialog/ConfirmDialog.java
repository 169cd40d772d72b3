/*
 * Keeps the four strings in the fragment arguments and the two listeners in plain fields, and
 * onCreateView reads both once to fill the layout. Listeners have to be set before the view is
 * built, because a later change does not reach the buttons. Since the listeners are not in the
 * arguments, a dialog the system recreates from its arguments gets buttons that only close it.
 */
package com.zalronix.anquan.customview.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronix.anquan.R;

/**
 * A title, a message and two buttons: confirm (left) and cancel (right). A button whose text is
 * empty is not shown. Either button closes the dialog after its listener has run.
 */
public class ConfirmDialog extends DialogFragment {

    public interface ConfirmListener {
        void onClick();
    }

    private ConfirmListener confirmListener;
    private ConfirmListener cancelListener;

    /**
     * Use this rather than the constructor, because onCreateView reads all four strings from these
     * arguments and getArguments() is null without them.
     */
    public static ConfirmDialog newInstance(String title, String message, String confirmText, String cancelText) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("confirm", confirmText);
        args.putString("cancel", cancelText);
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public ConfirmDialog setConfirmListener(ConfirmListener listener) {
        confirmListener = listener;
        return this;
    }

    public ConfirmDialog setCancelListener(ConfirmListener listener) {
        cancelListener = listener;
        return this;
    }

    public void show(FragmentManager manager) {
        show(manager, "ConfirmDialog");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the style has to be in place before the dialog itself is
        // created; a theme of 0 keeps the default.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm, container, false);
        Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.confirm_title)).setText(args.getString("title"));
        ((TextView) view.findViewById(R.id.confirm_message)).setText(args.getString("message"));
        setButton(view.findViewById(R.id.confirm_ok), args.getString("confirm"), confirmListener);
        setButton(view.findViewById(R.id.confirm_cancel), args.getString("cancel"), cancelListener);
        return view;
    }

    private void setButton(TextView button, String text, final ConfirmListener listener) {
        // TextUtils.isEmpty is true for null as well as "", so a null button text also hides the
        // button.
        if (TextUtils.isEmpty(text)) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener was captured when the view was built; if it is null, the tap just
                // closes the dialog.
                if (listener != null) {
                    listener.onClick();
                }
                dismiss();
            }
        });
    }
}
