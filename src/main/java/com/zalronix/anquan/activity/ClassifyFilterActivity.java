/*
 * Lets the user choose subjects by moving entries between two three-column grids: an upper "mine"
 * grid and a lower grid of entries that can still be added. initData loads the saved "mine" list
 * from ClassifyRepository, wires both adapters and then asks the presenter for the full list.
 * onDataLoaded builds the lower list from that result by dropping every entry whose subject ID is
 * already in "mine". Tapping a delete icon moves an entry down, tapping a lower entry moves it up,
 * and confirm saves "mine" and returns it to the caller under "mineClassifyList".
 */
package com.zalronix.anquan.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.ClassifyFilterAdapter;
import com.zalronix.anquan.data.ClassifyRepository;
import com.zalronix.anquan.httpbean.ClassifyFilterBean;
import com.zalronix.anquan.httpbean.ClassifyFilterInfo;
import com.zalronix.anquan.presenter.ClassifyFilterPresenter;
import com.zalronix.anquan.utils.AppUtils2;
import com.zalronix.anquan.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:栏目分类筛选页
 */

public class ClassifyFilterActivity extends BaseActivity {
    @BindView(R.id.top_title_back)
    ImageView topTitleBack;
    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.rlv_classify_mine)
    RecyclerView rlvClassifyMine;
    @BindView(R.id.rlv_classify_all)
    RecyclerView rlvClassifyAll;
    @BindView(R.id.rlv_classify_confirm)
    TextView rlvClassifyConfirm;

    /**
     * Null until initData runs. onDataLoaded may swap it for a new one-element list, and the click
     * listeners then edit whichever list this field holds at that moment.
     */
    private List<ClassifyFilterInfo> mineList;//我的栏目分类list
    /**
     * Starts empty so the lower adapter has a list before any load result arrives; onDataLoaded
     * replaces it.
     */
    private List<ClassifyFilterInfo> allList = new ArrayList<>();//全部可添加的栏目分类list
    private ClassifyFilterAdapter mineAdapter;//我的栏目分类adapter
    private ClassifyFilterAdapter allAdapter;//全部可添加的栏目分类adapter
    private ClassifyFilterPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_classify_filter;
    }

    @Override
    public void initData() {
        topTitleContentTv.setText("选择科目");
        topTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mineList = ClassifyRepository.getMineClassifyList();//获取存储的我的分类集合
        mineAdapter = new ClassifyFilterAdapter(mineList, true);
        // Registering the delete icon's ID is what makes taps on it reach the child-click listener
        // below instead of being ignored.
        mineAdapter.addChildClickViewIds(R.id.iv_classify_delete);
        mineAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view,
                                    int position) {
                //筛选删除按钮的点击事件
                allList.add(mineAdapter.getItem(position));
                // The entry is copied into allList before it is removed from mineList, because
                // getItem(position) reads the entry at that position.
                allAdapter.notifyDataSetChanged();
                mineList.remove(position);
                // When only one entry remains it is flagged last. For example, deleting B from [A,
                // B] leaves [A] with A.setLast(true).
                if (mineList.size() == 1) {
                    mineList.get(0).setLast(true);
                }
                mineAdapter.notifyDataSetChanged();

            }
        });
        rlvClassifyMine.setLayoutManager(new GridLayoutManager(
                context, 3
        ));
        rlvClassifyMine.setAdapter(mineAdapter);

        allAdapter = new ClassifyFilterAdapter(allList, false);
        allAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                                    int position) {
                //点击添加我的分类的点击事件
                mineList.add(allAdapter.getItem(position));
                // Adding an entry back clears the flag on the first entry. For example, adding C
                // to [A] gives [A, C] with A.setLast(false).
                mineList.get(0).setLast(false);
                mineAdapter.notifyDataSetChanged();
                allList.remove(position);
                allAdapter.notifyDataSetChanged();
            }
        });
        rlvClassifyAll.setLayoutManager(new GridLayoutManager(
                context, 3
        ));
        rlvClassifyAll.setAdapter(allAdapter);

        // Loaded once both adapters exist, so the first result always has them to fill.
        presenter = new ClassifyFilterPresenter(this);
        // The argument 2 is passed to the presenter unchanged.
        presenter.loadClassifyList(2);

        //确定点击事件
        rlvClassifyConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is saved before the result is set, so the stored copy and the returned
                // extra agree. The cast requires the list object to be Serializable at runtime; an
                // ArrayList is.
                ClassifyRepository.saveMineClassifyList(mineList);
                setResult(RESULT_OK, new Intent().putExtra("mineClassifyList", (Serializable) mineList));
                finish();
            }
        });
    }

    @Override
    public void onDataLoaded(Object datas) {
        LogUtils.log("栏目分类", datas.toString());
        // allList is replaced only by a load that is then handed to the adapters. If the data is
        // not a ClassifyFilterBean or its list is empty, both keep the lists they show.
        if (datas instanceof ClassifyFilterBean) {
            ClassifyFilterBean bean = (ClassifyFilterBean) datas;
            if (AppUtils2.isNotEmpty(bean.getData())) {
                // This empty list is used only by the else branch below; when a saved list exists
                // it is overwritten on the next line.
                allList = new ArrayList<>();
                if (mineList != null) {
                    // allList becomes the bean's own list, so the removals below also change
                    // bean.getData().
                    allList = bean.getData();
                    //本地我的分类非空
                    for (ClassifyFilterInfo classifyBean : mineList) {
                        // Drops fetched entries whose subject ID matches a "mine" entry. For
                        // example, mine [3] and fetched [1, 2, 3] leave [1, 2] in the lower grid.
                        for (int i = 0; i < allList.size(); i++) {
                            if (classifyBean.getSubjectID() == allList.get(i).getSubjectID()) {
                                allList.remove(i);
                            }
                        }
                    }
                    // A single saved entry is flagged last and wrapped in a fresh list before it
                    // is handed to the adapter.
                    if (mineList.size() == 1) {
                        ClassifyFilterInfo infoBean = mineList.get(0);
                        infoBean.setLast(true);
                        mineList = new ArrayList<>();
                        mineList.add(infoBean);
                    }
                } else {
                    // With no saved list, the first fetched entry becomes the only "mine" entry,
                    // flagged last, and the rest go to the lower grid. For example, fetched [A, B,
                    // C] gives mine [A] and lower [B, C].
                    mineList = new ArrayList<>();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        if (i == 0) {
                            ClassifyFilterInfo infoBean = bean.getData().get(0);
                            infoBean.setLast(true);
                            mineList.add(infoBean);
                        } else {
                            allList.add(bean.getData().get(i));
                        }
                    }
                }

                // Both adapters receive their lists only here, so a result that fails the checks
                // above leaves both grids as they were.
                mineAdapter.setNewInstance(mineList);
                allAdapter.setNewInstance(allList);
            }
        }
    }
}
