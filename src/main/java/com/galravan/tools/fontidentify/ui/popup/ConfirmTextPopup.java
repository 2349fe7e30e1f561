/*
 * Full-screen popup that lists the font names found valid for a session and lets the user pick up
 * to two before starting an image search. onCreate builds the grid and adapter first and only then
 * requests the names, because the request callbacks write into mAdapter. The search button sends
 * the picked names with searchImages. On success it shows a SearchingPopup and calls recognize,
 * and either outcome dismisses that spinner and shows a toast. Every FontApi call uses the same
 * session string.
 */
package com.galravan.tools.fontidentify.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galravan.tools.R;
import com.galravan.tools.fontidentify.ui.adapter.SelectImageAdapter;
import com.galravan.tools.utils.MainThreadUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.FullScreenPopupView;

import app.font.api.FontApi;
import app.font.entity.CheckRecoResult;
import app.font.entity.FontCheckResult;
import app.font.entity.FontSelection;

import callbacks.Callback;

import java.util.ArrayList;
import java.util.List;

public class ConfirmTextPopup extends FullScreenPopupView {
    public ConfirmTextPopup(@NonNull Context context, String session) {
        super(context);
        this.session = session;
    }

    /**
     * Set at construction and passed unchanged to checkValidFonts, searchImages and recognize.
     */
    public String session;

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_font_identify_confirm;
    }

    private SelectImageAdapter mAdapter;


    @Override
    public void onCreate() {
        super.onCreate();
        // initView must create mAdapter before initData's callbacks can add rows to it.
        initView();
        initData();
    }

    public void initData() {
        // Both outcomes are moved onto the main thread with MainThreadUtils.post before the
        // adapter or a toast is touched.
        FontApi.getInstance().checkValidFonts(session, new Callback<FontCheckResult>() {
            @Override
            public void onFailure(String error) {
                MainThreadUtils.post(() -> {
                    showCheckError(error);
                });
            }

            @Override
            public void onSuccess(FontCheckResult result) {
                // Each returned name becomes one FontSelection. The list is built here and handed
                // to the adapter only inside the posted runnable.
                List<String> list = result.getFontNames();
                List<FontSelection> datas = new ArrayList<>();
                for (String line : list) {
                    datas.add(new FontSelection(line));
                }
                MainThreadUtils.post(() -> {
                    addAndRefresh(datas);
                });
            }

            private static void showCheckError(String error) {
                MessageHelper.showMessage("检索图片有效文字失败：", error);
            }

            private void addAndRefresh(List<FontSelection> datas) {
                // Rows are appended, not replaced, so each call to initData adds another copy of
                // the names.
                mAdapter.addData(datas);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Three cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mAdapter = new SelectImageAdapter();
        // Shown while the adapter holds no rows, so it serves as the loading view until the font
        // check returns a non-empty list.
        mAdapter.setEmptyView(R.layout.layout_check_denoise_loading_view);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Caps the selection at two. A selected cell can always be toggled off, and an
                // unselected one only while fewer than two are picked. With two chosen, tapping a
                // third shows a hint toast and changes nothing. Passing the opposite of the
                // current flag keeps selectCount in step.
                if (mAdapter.getData().get(position).isSelected()
                        || mAdapter.getSelectCount() < 2) {
                    mAdapter.setSelect(position, !mAdapter.getData().get(position).isSelected());
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils2.showDefault("提示");
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
        findViewById(R.id.startSearchLayout).setOnClickListener(v -> {
            // At least one font must be picked before a search starts.
            if (mAdapter.getSelectCount() == 0) {
                ToastUtils2.showDefault("请确认文字");
                return;
            }
            FontApi.getInstance().searchImages(session, mAdapter.getSelectImageList(), new Callback<Void>() {
                @Override
                public void onFailure(String error) {
                    MessageHelper.showMessage("搜索图片失败,", error);
                }

                @Override
                public void onSuccess(Void result) {
                    // The spinner is shown only after searchImages succeeds, and it stays up until
                    // recognize reports back.
                    BasePopupView pop = new XPopup.Builder(getContext())
                            .asCustom(new SearchingPopup(getContext()));
                    pop.show();
                    FontApi.getInstance().recognize(session, new Callback<CheckRecoResult>() {
                        @Override
                        public void onFailure(String error) {
                            MainThreadUtils.post(() -> {
                                dismissAndToastFailure(pop, error);
                            });
                        }

                        @Override
                        public void onSuccess(CheckRecoResult result) {
                            MainThreadUtils.post(() -> {
                                dismissAndToastSuccess(pop);
                            });
                        }

                        private static void dismissAndToastSuccess(BasePopupView pop) {
                            // The isShow check skips dismissing a popup that is no longer showing.
                            if (pop.isShow()) {
                                pop.dismiss();
                            }
                            ToastUtils2.showDefault("搜索图片成功2");
                        }

                        private static void dismissAndToastFailure(BasePopupView pop, String error) {
                            if (pop.isShow()) {
                                pop.dismiss();
                            }
                            MessageHelper.showMessage("搜索图片失败2,", error);
                        }
                    });
                }
            });
        });

    }
}
