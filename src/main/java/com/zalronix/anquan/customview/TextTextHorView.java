/*
 * Builds one horizontal row from XML attributes: a title, a content text, a right text, an edit
 * field and an icon, added left to right in that order. All children are made only in the
 * attribute constructor. With the single-argument constructor every child stays null: the
 * null-checked setters do nothing, and setEditMode, setEditHint and getText need the attribute
 * constructor. Visibility is set once from attributes. After that, setEditMode and setEditHint
 * swap between the content text and the edit field.
 */
package com.zalronix.anquan.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalronix.anquan.R;

import java.lang.reflect.Field;

public class TextTextHorView extends LinearLayout {

    private int editIconRes = R.drawable.order_edit_ic;

    private String titleText;
    private int titleTextColor;
    /**
     * The attribute constructor overwrites each size and colour initial value. The size reads
     * default to 0 when the attribute is absent.
     */
    private float titleTextSize = 2.1311661E09F;
    private int titlePaddingRight;
    private int titleMinEms;
    private TextView titleView;
    private LinearLayout.LayoutParams titleParams;

    private String contentText;
    private int contentTextColor = -14408925;
    private float contentTextSize = 2.1311653E09F;
    private TextView contentView;
    private LinearLayout.LayoutParams contentParams;

    private String rightText;
    private int rightTextColor = -14408925;
    private float rightTextSize = 2.1311661E09F;
    private TextView rightView;
    private LinearLayout.LayoutParams rightParams;

    private Boolean rightVisible = false;
    private Boolean iconVisible = false;
    private Boolean contentVisible = true;

    private String editText;
    private int editTextColor;
    private float editTextSize = 2.1311654E09F;
    private EditText editView;
    private LinearLayout.LayoutParams editParams;
    private Boolean editVisible = false;

    private ImageView iconView;
    private LayoutParams iconParams;


    public TextTextHorView(@NonNull Context context) {
        super(context);
    }

    public TextTextHorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Every attribute read below must happen before the recycle call at the end of this
        // constructor.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextTextHorView);

        // 按 R.styleable.TextTextHorView 的下标读取属性
        editIconRes = typedArray.getResourceId(R.styleable.TextTextHorView_tthv_iconRes, editIconRes);

        titleText = typedArray.getString(R.styleable.TextTextHorView_tthv_headingText);
        titleTextColor = typedArray.getColor(R.styleable.TextTextHorView_tthv_headingColor, getResources().getColor(R.color.course_gray_text_a8a5_color));
        // getDimension returns pixels. That is why the sizes are later applied with
        // COMPLEX_UNIT_PX, which avoids scaling them a second time.
        titleTextSize = typedArray.getDimension(R.styleable.TextTextHorView_tthv_headingSize, 0);
        titleMinEms = typedArray.getInteger(R.styleable.TextTextHorView_tthv_headingMinEms, 4);
        // The same padding value is also used as the edit field's top and bottom padding.
        titlePaddingRight = (int) typedArray.getDimension(R.styleable.TextTextHorView_tthv_headingPaddingRight, 0);

        contentText = typedArray.getString(R.styleable.TextTextHorView_tthv_contentText);
        contentTextColor = typedArray.getColor(R.styleable.TextTextHorView_tthv_contentColor, getResources().getColor(R.color.color_font_basic));
        contentTextSize = typedArray.getDimension(R.styleable.TextTextHorView_tthv_contentSize, 0);

        rightText = typedArray.getString(R.styleable.TextTextHorView_tthv_rightText);
        rightTextColor = typedArray.getColor(R.styleable.TextTextHorView_tthv_rightColor, getResources().getColor(R.color.color_font_basic));
        rightTextSize = typedArray.getDimension(R.styleable.TextTextHorView_tthv_rightSize, 0);
        rightVisible = typedArray.getBoolean(R.styleable.TextTextHorView_tthv_rightVisible, false);
        iconVisible = typedArray.getBoolean(R.styleable.TextTextHorView_tthv_iconVisible, false);

        contentVisible = typedArray.getBoolean(R.styleable.TextTextHorView_tthv_contentVisible, true);


        editText = typedArray.getString(R.styleable.TextTextHorView_tthv_editText);
        editTextSize = typedArray.getDimension(R.styleable.TextTextHorView_tthv_editSize, 0);
        editTextColor = typedArray.getColor(R.styleable.TextTextHorView_tthv_editColor, getResources().getColor(R.color.color_font_basic));
        editVisible = typedArray.getBoolean(R.styleable.TextTextHorView_tthv_editVisible, false);
        //标题
        titleView = new TextView(context);
        // Fixed ids are given to each child so layouts or code can find them by id, for example
        // R.id.tvTip for the title.
        titleView.setId(R.id.tvTip);
        titleView.setText(titleText);
        titleView.setTextColor(titleTextColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setPadding(0, 0, titlePaddingRight, 0);
        titleView.setMinEms(titleMinEms);
        // The full row height together with CENTER_VERTICAL keeps each text centred in the row,
        // whatever the row's height.
        titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        addView(titleView, titleParams);

        //内容
        contentView = new TextView(context);
        contentView.setId(R.id.tvContent);
        contentView.setText(contentText);
        contentView.setTextColor(contentTextColor);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
        contentView.setGravity(Gravity.CENTER_VERTICAL);
        contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The content and the edit field both have weight 1 and share the width left after the
        // title, right text and icon. An INVISIBLE child still keeps its share. So with the
        // defaults (content visible, edit invisible) each takes half of that leftover width.
        contentParams.weight = 1;
        addView(contentView, contentParams);

        //右边
        rightView = new TextView(context);
        rightView.setId(R.id.tvContentRight);
        rightView.setText(rightText);
        rightView.setTextColor(rightTextColor);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        rightView.setGravity(Gravity.CENTER_VERTICAL);
        rightParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(rightView, rightParams);

        editView = new EditText(context);
        editView.setId(R.id.editContent);
        editView.setText(editText);
        editView.setTextColor(editTextColor);
        editView.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
        editView.setGravity(Gravity.CENTER_VERTICAL);
        editView.setPadding(0, titlePaddingRight, 0, titlePaddingRight);
        // A null background removes the EditText's default box or underline, so it looks like the
        // plain texts beside it.
        editView.setBackground(null);
        editView.setCursorVisible(true);
        editView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
        editParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        editParams.weight = 1;
        addView(editView, editParams);
        // Sets TextView's private cursor drawable field by reflection. If the field is missing or
        // access is refused, the exception is ignored and the platform's default cursor stays.
        try {
            Field cursorDrawableField = TextView.class.getDeclaredField("mCursorDrawableRes");
            cursorDrawableField.setAccessible(true);
            cursorDrawableField.set(editView, R.drawable.color_cursor);
        } catch (Exception e) {
        }


        iconView = new ImageView(context);
        iconView.setId(R.id.ivEdit);
        iconView.setImageResource(editIconRes);
        // The icon is added last and keeps its own size, so it sits at the right end of the row.
        iconParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(iconView, iconParams);


        if (rightVisible) {
            rightView.setVisibility(VISIBLE);
        } else {
            rightView.setVisibility(GONE);
        }

        if (iconVisible) {
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setVisibility(GONE);
        }

        if (contentVisible) {
            contentView.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the hidden content still takes its weighted width in
            // the row.
            contentView.setVisibility(INVISIBLE);
        }


        if (editVisible) {
            editView.setVisibility(VISIBLE);
        } else {
            // Like the content, a hidden edit field keeps its weighted width here. setEditMode and
            // setEditHint use GONE instead, which frees that width.
            editView.setVisibility(INVISIBLE);
        }


        typedArray.recycle();

    }

    /**
     * Same effect as setContentText. Both replace only the middle text.
     */
    public void setText(String text) {
        if (contentView != null) {
            contentView.setText(text);
        }
    }


    public void setContentText(String text) {
        if (contentView != null) {
            contentView.setText(text);
        }


    }

    public void setIvEditVisible(boolean visible) {
        if (iconView != null) {
            int visibility = visible ? VISIBLE : GONE;
            iconView.setVisibility(visibility);
        }
    }


    public void setTvContentRightText(String text) {
        if (rightView != null) {
            rightView.setText(text);
        }
    }


    public void setRightTextStyle(float size, int color) {
        if (rightView != null) {
            // This single-argument setTextSize takes sp units, while the constructor set sizes in
            // pixels. The same number can therefore give a different size here.
            rightView.setTextSize(size);
            rightView.setTextColor(color);
        }
    }

    /**
     * Entering edit mode hides the content, right text and icon with GONE. Leaving it shows the
     * content again but leaves the right text and icon hidden. The given text is put into the edit
     * field in both cases.
     */
    public void setEditMode(boolean editMode, String text) {
        if (editMode) {
            contentView.setVisibility(GONE);
            rightView.setVisibility(GONE);
            iconView.setVisibility(GONE);
            editView.setVisibility(VISIBLE);
        } else {
            editView.setVisibility(GONE);
            contentView.setVisibility(VISIBLE);
        }
        editView.setText(text);
    }

    /**
     * Returns the edit field itself, so callers can read or listen to what the user types.
     */
    public EditText getEditContent() {
        return editView;
    }


    public CharSequence getText() {
        return contentView.getText();
    }


    /**
     * Like setEditMode but leaves the icon as it is. The hint is set in both branches.
     */
    public void setEditHint(boolean editMode, String editHint) {
        if (editMode) {
            editView.setVisibility(VISIBLE);
            contentView.setVisibility(GONE);
            rightView.setVisibility(GONE);
        } else {
            editView.setVisibility(GONE);
            contentView.setVisibility(VISIBLE);
        }
        editView.setHint(editHint);
    }

}
