/*
 * Shows a four-column grid of shared skill entries of one kind, either the top list or other
 * users' submissions, chosen by the type int given to newInstance. Loading starts from the sticky
 * security-init event, from a login event or from a pull-to-refresh. Each of these calls getShare,
 * whose callback stores the whole result in mDatas, passes it to SkillStarCache and replaces the
 * adapter's list. filter then narrows the shown list to a subset of mDatas without fetching again.
 * Tapping an item opens the add-skill popup for the entry at that position in the list currently
 * shown.
 */
package com.galravan.tools.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galravan.tools.R;
import com.galravan.tools.entity.SkillData;
import com.galravan.tools.helper.KfcApi;
import com.galravan.tools.helper.PopupHelper;
import com.galravan.tools.manager.SkillStarCache;
import com.galravan.tools.ui.adapter.SkillGridAdapter;
import com.galravan.tools.ui.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import event.SecurityInitEvent;
import app.event.UserDataHolder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareSubFragment extends BaseFragment {

 @BindView(R.id.srl)
    public SmartRefreshLayout srl;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.tips)
    public AppCompatTextView tips;
    private Unbinder mUnbinder;

    private SkillGridAdapter mAdapter;

    /**
     * -1 matches neither TYPE_TOP nor TYPE_OTHER, so until a type is set, getShare requests
     * nothing and initView leaves tips as the layout has it.
     */
    private int currentType = -1;

    //榜单
    public static int TYPE_TOP = 1;

    //其它共享
    public static int TYPE_OTHER = 0;

    /**
     * Last complete fetch result. filter always searches this list and never the shown one, so
     * text can both narrow and widen the match.
     */
    private List<SkillData> mDatas;
    /**
     * Subset that filter last gave the adapter; it is the same list object as mDatas when the
     * filter text is empty.
     */
    private List<SkillData> mFilterDatas;

    private String TAG="ShareSubFragment";
       
    /**
     * The type goes into the field for immediate use and into the arguments Bundle, which the
     * framework keeps when it recreates the fragment, so onCreate can restore it.
     */
    public static ShareSubFragment newInstance(int type) {
        ShareSubFragment fragment = new ShareSubFragment();
        fragment.currentType = type;
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    private static final String ARG_TYPE = "type";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read the type before super.onCreate, so it is set before any event can arrive.
        if (getArguments() != null) {
            // Falls back to the field's current value when the key is absent.
            currentType = getArguments().getInt(ARG_TYPE, currentType);
        }
        super.onCreate(savedInstanceState);
    }

   
    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_share_1, container, false);
        // Binding must come before initView, which reads srl, rv and tips.
        mUnbinder = ButterKnife.bind(this, root);
        initView();
        return root;
    }

    /**
     * Keeps entries whose lower-cased title contains the lower-cased text. For example, "Sk" matches
     * the title "skill". Null or empty text shows the whole list. With no data fetched yet,
     * non-empty text leaves the shown list as it was.
     */
    public void filter(String title) {
        if (TextUtils.isEmpty(title)) {
            mFilterDatas = mDatas;
        } else {
            if (mDatas != null) {
                List<SkillData> list = new ArrayList<>();
                for (int i = 0; i < mDatas.size(); i++) {
                    // Both sides are lower-cased in the default locale, and getTitle must not
                    // return null here, or the loop throws.
                    if (mDatas.get(i).getTitle().toLowerCase().contains(title.toLowerCase())) {
                        list.add(mDatas.get(i));
                    }
                }
                mFilterDatas = list;
            }
        }
        // A later fetch replaces this with the full unfiltered result, so filter has to be called
        // again after new data arrives.
        mAdapter.setList(mFilterDatas);
        mAdapter.notifyDataSetChanged();
    }

    public void initView() {
        if (currentType == TYPE_OTHER) {
            tips.setVisibility(View.GONE);
        } else if (currentType == TYPE_TOP) {
            tips.setVisibility(View.VISIBLE);
        }
        srl.setEnableLoadMore(false);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //清空数据
                mAdapter.setList(null);
                // Clearing first leaves the list empty until the new result arrives.
                mAdapter.notifyDataSetChanged();
                // A refresh reloads the same type this fragment was created with.
                getShare(currentType);
            }
        });
        rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mAdapter = new SkillGridAdapter(R.layout.item_skill_grid);
        // Shown whenever the list is empty, including during a refresh and after one that fails.
        mAdapter.setEmptyView(R.layout.layout_skill_empty);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads from the adapter's current data, so a position in a filtered view maps to
                // the filtered entry.
                SkillData skillData = mAdapter.getData().get(position);
                PopupHelper.showAddSkillPopup(getContext(), skillData);
            }
        });
        rv.setAdapter(mAdapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null; the fetch callbacks check srl for null because a
        // request can finish after this.
        mUnbinder.unbind();
    }

    /**
     * Sticky: EventBus delivers the last posted SecurityInitEvent on registration, so data loads
     * even if initialization finished before this fragment existed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSecurityInitFinish(SecurityInitEvent init) {
        initData();
    }

    private void initData() {
        getShare(currentType);
    }

    //执行请求获取数据并处理
    private void getShare(int type) {
        //其它共享
        if (type == TYPE_OTHER) {
            // The two branches differ only in which KfcApi list they request; their callbacks are
            // the same.
            KfcApi.fetchOtherSubmits(new KfcApi.ResultCallback<List<SkillData>>() {
                @Override
                public void onFailure(String message) {
                    if (srl != null) {
                        srl.finishRefresh();
                    }
                    System.out.println("共享获取失败，错误信息：" + message);
                }

                @Override
                public void onSuccess(List<SkillData> result) {
                    // Every fetched entry goes to SkillStarCache before the list is shown.
                    SkillStarCache.getInstance().putSkills(result);

                    if (srl != null) {
                        srl.finishRefresh();
                    }
                    mDatas = result;
                    // Replaces the list, since each request returns the whole list.
                    mAdapter.setList(mDatas);
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
        //榜单
        else if (type == TYPE_TOP) {
            KfcApi.fetchTopSubmits(new KfcApi.ResultCallback<List<SkillData>>() {
                @Override
                public void onFailure(String message) {
                    if (srl != null) {
                        srl.finishRefresh();
                    }
                    System.out.println("共享获取失败，错误信息：" + message);
                }

                @Override
                public void onSuccess(List<SkillData> result) {
                    SkillStarCache.getInstance().putSkills(result);

                    if (srl != null) {
                        srl.finishRefresh();
                    }
                    mDatas = result;
                    mAdapter.setList(mDatas);
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Not sticky, so only logins posted while the fragment is registered trigger a reload of the
     * current type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(UserDataHolder dataHolder) {
        //用户登录成功后，重新加载
        getShare(currentType);
    }
}
