/*
 * Wires the views of ZYPersonalDataActivity's layout to that activity's fields and sends clicks on
 * eight views to its one onClick(View) method. The constructor finds each view by id and assigns
 * six of them to activity fields. It attaches a debouncing click listener to eight views and keeps
 * those eight in private fields. unbind must run after construction and only once; it nulls the
 * activity fields and detaches every listener the constructor attached.
 */
package com.zalronix.anquan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

/**
 * 个人资料
 */
public class ZYPersonalDataActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bindings; unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    private ZYPersonalDataActivity target;

    /**
     * Each View field here holds a clickable view only so that unbind can remove its listener; the
     * activity never reads them.
     */
    private View nameView;

    private View lifeLayoutView;

    private View backView;

    private View saveView;

    private View headLayoutView;

    private View nameLayoutView;

    private View sexLayoutView;

    private View educationLayoutView;

    @UiThread
    public ZYPersonalDataActivity_ViewBinding(ZYPersonalDataActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYPersonalDataActivity_ViewBinding(final ZYPersonalDataActivity target, View source) {
        this.target = target;

        // Reused for each clickable view to carry the looked-up view from the lookup to the cast
        // and the listener attachment.
        View view;
        target.activityPersonalHead = Utils.findRequiredViewAsType(source, R.id.activity_personal_head, "field 'activityPersonalHead'", ImageView.class);
        // The name field is both a bound field and a click target, so it is found once as a plain
        // View and then cast to EditText; the same instance is kept as nameView.
        view = Utils.findRequiredView(source, R.id.activity_personal_name, "field 'activityPersonalName' and method 'onClick'");
        target.activityPersonalName = Utils.castView(view, R.id.activity_personal_name, "field 'activityPersonalName'", EditText.class);
        nameView = view;
        // DebouncingOnClickListener drops a second click that comes in quick succession; every
        // listener here forwards to the same onClick, which has to tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.activityPersonalSex = Utils.findRequiredViewAsType(source, R.id.activity_personal_sex, "field 'activityPersonalSex'", TextView.class);
        target.activityPersonalEducation = Utils.findRequiredViewAsType(source, R.id.activity_personal_education, "field 'activityPersonalEducation'", TextView.class);
        target.activityPersonalLife = Utils.findRequiredViewAsType(source, R.id.activity_personal_life, "field 'activityPersonalLife'", TextView.class);
        target.topTitleRightContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_right_content_tv, "field 'topTitleRightContentTv'", TextView.class);
        // The layout rows from here on are bound for clicks only; the activity has no field for
        // them.
        view = Utils.findRequiredView(source, R.id.activity_personal_life_ll, "method 'onClick'");
        lifeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.top_title_right_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.top_title_right_save, "method 'onClick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_personal_head_ll, "method 'onClick'");
        headLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_personal_name_ll, "method 'onClick'");
        nameLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_personal_sex_ll, "method 'onClick'");
        sexLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_personal_education_ll, "method 'onClick'");
        educationLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local and nulling the field before clearing anything means a
        // repeated call fails at the check instead of clearing twice.
        ZYPersonalDataActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityPersonalHead = null;
        target.activityPersonalName = null;
        target.activityPersonalSex = null;
        target.activityPersonalEducation = null;
        target.activityPersonalLife = null;
        target.topTitleRightContentTv = null;

        // The listeners reach the activity through the captured target, so detaching them drops
        // those references from views that may outlive the binding.
        nameView.setOnClickListener(null);
        nameView = null;
        lifeLayoutView.setOnClickListener(null);
        lifeLayoutView = null;
        backView.setOnClickListener(null);
        backView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        headLayoutView.setOnClickListener(null);
        headLayoutView = null;
        nameLayoutView.setOnClickListener(null);
        nameLayoutView = null;
        sexLayoutView.setOnClickListener(null);
        sexLayoutView = null;
        educationLayoutView.setOnClickListener(null);
        educationLayoutView = null;
    }
}
