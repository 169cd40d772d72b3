/*
 * Shows one subject's course catalogue as two lists, live classes and course packages, and records
 * how long the page stays in view. initViews wires the adapters to liveList and courseList and
 * asks CoursePresenter2 for the list. The presenter answers through showCurriculum, which splits
 * the rows by getIsType and refreshes both adapters, or through showData, whose EmptyBean result
 * shows a dialog and reloads a second later. Taps open the detail, live or audition screens, or
 * ask the presenter to reserve, but only after AppUtils2.checkLogin passes. startTime is shared by
 * the visibility hooks and reportPageDuration, and 0 means no viewing period is open.
 */
package com.zalronix.anquan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYCourseDetailsActivity;
import com.zalronix.anquan.activity.ZYFreeAuditionsActivity;
import com.zalronix.anquan.activity.ZYSeedingActivity;
import com.zalronix.anquan.adapter.LiveCourseAdapter;
import com.zalronix.anquan.adapter.PackageListAdapter;
import com.zalronix.anquan.statistics.Analytics;
import com.zalronix.anquan.statistics.DeviceInfo;
import com.zalronix.anquan.statistics.StatisticsEvent;
import com.zalronix.anquan.common.adapter.listener.OnItemClickListener;
import com.zalronix.anquan.contract.CourseContract2;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.httpbean.APIKeChengAllListBean;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYCurriculumBean;
import com.zalronix.anquan.presenter.CoursePresenter2;
import com.zalronix.anquan.utils.AppUtils2;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class CourseItemFragment extends BaseFragment implements CourseContract2.CourseView {


    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.rvCourse)
    RecyclerView rvCourse;
    @BindView(R.id.rvLive)
    RecyclerView rvLive;

    private CoursePresenter2 presenter;

    /**
     * Backing lists handed to liveAdapter and courseAdapter in initViews. showCurriculum clears
     * and refills them in place, so replacing either list object would leave its adapter showing
     * the old one.
     */
    private ArrayList<APIKeChengAllListBean> liveList;
    private ArrayList<APIKeChengAllListBean> courseList;

    private PackageListAdapter courseAdapter;
    private LiveCourseAdapter liveAdapter;

    /**
     * Start of the current viewing period in epoch milliseconds, or 0 when no period is open.
     * reportPageDuration resets it to 0 after reporting, so a pause, hide and destroy in a row
     * report only once.
     */
    private long startTime;

    /** Runs the reservation dialog's delayed dismiss; emptied at onDestroy. */
    private final Handler handler = new Handler();

    /**
     * Opens a period when the tab becomes visible. onResume opens one only if none is open, so
     * this earlier start is kept.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            startTime = System.currentTimeMillis();
        } else {
            // Leaving the tab ends the period.
            reportPageDuration();
        }
    }
    /**
     * subjectId must be a decimal integer string, e.g. "12" is stored as 12. Any other string
     * makes Integer.valueOf throw NumberFormatException.
     */
    public static CourseItemFragment newInstance(String subjectId) {
        Bundle bundle = new Bundle();
        CourseItemFragment fragment = new CourseItemFragment();
        bundle.putInt("key",Integer.valueOf(subjectId));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads back the int stored by newInstance; Bundle.getInt returns 0 if the key is absent.
     */
    private int getSubjectId() {
        assert getArguments() != null;
        return getArguments().getInt("key");
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_item;
    }

    @Override
    public void initViews() {
        // onResume skips loading while presenter is still null, that is, until this line has run.
        presenter = new CoursePresenter2(this);

        liveList = new ArrayList<>();
        courseList = new ArrayList<>();


        AppUtils2.initRefreshLayout(smartRefreshLayout);


        liveAdapter = new LiveCourseAdapter(mContext, liveList, R.layout.item_live);
        rvLive.setLayoutManager(new LinearLayoutManager(mContext));
        rvLive.setAdapter(liveAdapter);

        courseAdapter = new PackageListAdapter(mContext, courseList, R.layout.item_course);
        rvCourse.setLayoutManager(new LinearLayoutManager(mContext));
        rvCourse.setAdapter(courseAdapter);


        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The subject id is sent as a decimal string, e.g. 12 becomes "12", and the other
                // two arguments are passed empty.
                presenter.loadCourseList(getSubjectId() + "", "", "");
                // The spinner is closed right after the request starts, without waiting for
                // showCurriculum.
                smartRefreshLayout.finishRefresh();
            }
        });


        presenter.loadCourseList(getSubjectId() + "", "", "");

        courseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@Nullable Object item, int position) {

                if (AppUtils2.checkLogin(mContext)) {
                    Analytics.report(new StatisticsEvent(getSubjectId(),"O2001_course_set_meal_detail", "O2001_course_set_meal_detail", DeviceInfo.get()));
                    Intent intent = new Intent(mContext, ZYCourseDetailsActivity.class);
                    // position indexes courseList directly, which matches the tapped row because
                    // courseAdapter was built on this same list.
                    String packageTypeName = courseList.get(position).getPackageTypeName();
                    APIKeChengAllListBean bean = courseList.get(position);
                    int packageId = courseList.get(position).getPackageId();
                    intent.putExtra("packageTypeName", packageTypeName);
                    intent.putExtra("mIsGouMai", courseList.get(position).getIsGouMai());
                    intent.putExtra("packageId", packageId);
                    intent.putExtra("imageUrl", courseList.get(position).getPackageLaoShiimg());
                    intent.putExtra("Price", courseList.get(position).getPackagePrice());
                    intent.putExtra("gouMaiCount", courseList.get(position).getGouMaiCount());
                    // The time extra fills the course_time string with the formatted start-to-end
                    // range and the getNum value as text.
                    intent.putExtra("time", String.format(mContext.getString(R.string.course_time), AppUtils2.formatDateRange(bean.getStartTime(), bean.getEndTime()), bean.getNum() + ""));
                    intent.putExtra("key_directory_id", "3");
                    intent.putExtra("SubjectID", getSubjectId());
                    startActivity(intent);
                }

            }
        });


        liveAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@Nullable Object item, int position) {
                // The live adapter passes the row object itself, so it is cast here rather than
                // looked up by position.
                APIKeChengAllListBean bean = (APIKeChengAllListBean) item;
                assert bean != null;
                if (AppUtils2.checkLogin(mContext)) {
                    // Only the values 0, 1 and 2 lead to an action; any other status falls through
                    // the switch and the tap does nothing.
                    int state = AppUtils2.getLiveStatus(bean.getStartTime(), bean.getEndTime());
                    switch (state) {
                        case 0:
                            // A reservation is requested only when getIsYuYue is 0 or negative; a
                            // positive value leaves the tap with no effect.
                            if (bean.getIsYuYue() <= 0) {
                                //预约
                                presenter.reserveLive(bean.getZhiBoTableId(), 0);
                            }
                            break;
                        case 1:
                            openSeedingActivity(bean);
                            break;
                        case 2:
                                Intent intent = new Intent(mContext, ZYFreeAuditionsActivity.class);
                                intent.putExtra("key_free_name", bean.getLiveClaaName());
                                intent.putExtra("key_free_subjectid", getSubjectId());
                                startActivity(intent);
                            break;
                    }
                }
            }
        });

    }


    /**
     * Sends the elapsed whole seconds for an open period and then closes it. The long difference
     * is cast to int before dividing by 1000, so 65400 ms reports 65. With startTime at 0 it does
     * nothing.
     */
    private void reportPageDuration() {
        if (startTime != 0) {
            Analytics.report(new StatisticsEvent(0, (int) (System.currentTimeMillis() - startTime) / 1000, "O2001_course_page", "O2001_course_page", DeviceInfo.get()));
            startTime = 0;
        }
    }

    /** After a reservation: the list again, now showing the class reserved. */
    @Override
    public void refreshData() {
        presenter.loadCourseList(getSubjectId() + "", "", "");
    }

    @Override
    public void onPause() {
        super.onPause();
        reportPageDuration();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        reportPageDuration();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume while the fragment is shown; hidden fragments skip the reload,
        // and so does a fragment whose initViews has not run.
        if (presenter != null && !isHidden())
            presenter.loadCourseList(getSubjectId() + "", "", "");

        if (startTime==0) {
            startTime = System.currentTimeMillis();
        }

    }



    @Override
    public void showData(Object data) {
        // Only an EmptyBean result is handled; any other data is ignored.
        if (data instanceof EmptyBean) {
            // The dialog can't be cancelled by touching outside and has no dimming; tapping
            // ivYuYue dismisses it before the delayed task does.
            final BaseNiceDialog dialog = NiceDialog.init().setLayoutId(R.layout.dialog_yuyue).setConvertListener(new ViewConvertListener() {
                @Override
                protected void convertView(ViewHolder holder, final BaseNiceDialog niceDialog) {
                    holder.setOnClickListener(R.id.ivYuYue, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            niceDialog.dismiss();
                        }
                    });
                }
            }).setOutCancel(false).setDimAmount(0.0F).setWidth(-1).show(getChildFragmentManager());
            if (dialog != null) {
                // After 1000 ms it dismisses the dialog and calls refreshData, even if ivYuYue
                // already dismissed it, and even once the screen's state is saved.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismissAllowingStateLoss();
                        refreshData();
                    }
                }, 1000);
            }
        }

    }



    @Override
    public void showCurriculum(ZYCurriculumBean bean) {

        // When getData() is empty, both lists keep their previous rows and only the empty/content
        // check below runs.
        if (AppUtils2.isNotEmpty(bean.getData())) {
            liveList.clear();
            courseList.clear();
            // Only the first element of getData() is read.
            List<APIKeChengAllListBean> curriculumList = bean.getData().get(0).getAPI_KeChengAllList();
            for (int i = 0; i < curriculumList.size(); i++) {
                // Rows with getIsType 0 go to liveList and any other value goes to courseList,
                // e.g. types [0, 1, 0] give two live rows and one course row.
                if (curriculumList.get(i).getIsType() == 0) {
                    liveList.add(curriculumList.get(i));
                } else {
                    courseList.add(curriculumList.get(i));
                }
            }
            liveAdapter.notifyDataSetChanged();
            courseAdapter.notifyDataSetChanged();
        }

        // The empty view is shown only when both lists are empty; one non-empty list is enough to
        // show content.
        if (!AppUtils2.isNotEmpty(liveList) && !AppUtils2.isNotEmpty(courseList)) {
            multipleStatusView.showEmpty();
        } else {
            multipleStatusView.showContent();
        }

    }

    /**
     * Passes the live row's fields to ZYSeedingActivity. NickName is added only when getUserName
     * is non-null, so the receiver sees no such extra otherwise. It starts through mContext
     * instead of the fragment.
     */
    private void openSeedingActivity(APIKeChengAllListBean bean) {
        Intent intent = new Intent(mContext, ZYSeedingActivity.class);
        intent.putExtra("ServiceType", bean.getServiceType());
        if (bean.getUserName() != null) {
            intent.putExtra("NickName", bean.getUserName());
        }
        intent.putExtra("Num", bean.getNum());
        intent.putExtra("JoinPwd", bean.getCode());
        intent.putExtra("Domain", bean.getDomain());
        intent.putExtra("LiveClassName", bean.getLiveClaaName());
        mContext.startActivity(intent);
    }




}
