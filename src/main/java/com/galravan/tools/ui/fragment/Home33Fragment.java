/*
 * Shows saved ("collected") entries as a two-column grid of buttons. The entries are stored as a
 * JSON list of maps in the "collect" SharedPreferences file under the key "collect". onCreateView
 * binds the views and opens that preferences file. onResume and onHiddenChanged then parse the
 * JSON into mListmap, wrap it in a fresh CompanyInfoAdapter, and switch between the grid and the
 * empty view. Tapping an item passes its "name" entry to ToolLauncher.openTool. Long-pressing
 * offers removal, after which the list is refilled in place from preferences. A sticky EventBus
 * subscriber, registered in onCreate and removed in onDestroy, refills the list when a
 * CollectEvent arrives.
 */
package com.galravan.tools.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.galravan.tools.R;
import com.galravan.tools.helper.CollectManager;
import com.galravan.tools.helper.ToolLauncher;
import com.galravan.tools.ui.activity.CollectActivity;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;

import java.util.ArrayList;
import java.util.HashMap;

import com.lxj.xpopup.interfaces.OnOptionSelectedListener;

import app.picker.ToastContent;

import app.event.CollectEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Home33Fragment extends Fragment {
    private XBanner banner_view;
    private RecyclerView rv;
    private ExtendedFloatingActionButton fab;
    private MaterialCardView banner;
    private ViewGroup root;
    /**
     * Static, so every instance shares one handle. It stays null until onCreateView assigns it.
     */
    public static SharedPreferences collect = null;
    private MaterialCardView add;
    private LinearLayout no;
    /**
     * The adapter holds this same list object. Code that clears and refills it in place changes
     * what the adapter shows; assigning a new list does not.
     */
    private ArrayList<HashMap<String, Object>> mListmap;
    private CompanyInfoAdapter mCompanyInfoAdapter;


    public static Home33Fragment newInstance() {
        return new Home33Fragment();
    }

    /**
     * Pairs an icon string with a text string for ToastContent. The first constructor argument
     * comes back from getIcon and the second from getText, so callers pass the icon first.
     */
    public static class LabeledPair implements ToastContent {
        private String first, second;

        public LabeledPair(String first, String second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public String getText() {
            return second;
        }

        @Override
        public String getIcon() {
            return first;
        }
    }

    /**
     * Shows a centred popup with a single option for the long-pressed item whose name is string.
     * Choosing that option removes the name through CollectManager and rebuilds the grid from the
     * saved JSON.
     */
    public void itemOnLongClick(Context context, String string) {
        ArrayList<String> list = new ArrayList<>();
        list.add("取消收藏");
        String[] strings = list.toArray(new String[list.size()]);
        new XPopup.Builder(context)
                .OoooOOo(false)
                .asCenterList("请选择操作", strings, new OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(int position, String text) {
                        switch (text) {
                            case ("取消收藏"):

                                CollectManager.removeCollect(context,string);
                                // The list is cleared and refilled rather than replaced because
                                // the current adapter holds this list object. A new list would
                                // leave the adapter showing the old items.
                                mListmap.clear();
                                mListmap.addAll(new Gson().fromJson(collect.getString("collect", null), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType()));
                                mCompanyInfoAdapter.notifyDataSetChanged();
                                // Uses the same rule as onResume: an empty list shows the
                                // placeholder and hides both the grid and the floating button.
                                boolean empty = mListmap.isEmpty();
                                no.setVisibility(empty ? View.VISIBLE : View.GONE);
                                rv.setVisibility(empty ? View.GONE : View.VISIBLE);
                                fab.setVisibility(empty ? View.GONE : View.VISIBLE);
                                break;

                        }
                    }
                }).show();

    }

    /**
     * Sticky, so a CollectEvent posted before registration is still delivered when this fragment
     * registers. The event's contents are not read; it only triggers a re-read of the saved JSON
     * into mListmap in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onAddCollectEvent(CollectEvent event) {
        String json = collect.getString("collect", null);

        mListmap.clear();
        mListmap.addAll(new Gson().fromJson(json, new TypeToken<ArrayList<HashMap<String, Object>>>() {
        }.getType()));
        mCompanyInfoAdapter.notifyDataSetChanged();


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with unregister in onDestroy, so events reach this fragment for its whole
        // lifetime, including while it is hidden.
        EventBus.getDefault().register(this);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home1, container, false);
        add = rootView.findViewById(R.id.add);
        root = rootView.findViewById(R.id.root);
        rv = rootView.findViewById(R.id.rv);
        no = rootView.findViewById(R.id.no);
        fab = rootView.findViewById(R.id.fab);
        banner = rootView.findViewById(R.id.banner);
        banner_view = rootView.findViewById(R.id.banner_view);
        banner_view.setPageTransformer(Transformer.Default);
        rootView.findViewById(R.id.test).setOnClickListener((p)->{
            test();
        });
        // The preferences handle is set here. onResume, onHiddenChanged, test, itemOnLongClick and
        // the event handler all read it, so they rely on onCreateView having already run.
        collect = getContext().getSharedPreferences("collect", Context.MODE_PRIVATE);
        // 设置 添加/更多 按钮 的点击监听器
        add.setOnClickListener(v -> startActivity(new Intent(getContext(), CollectActivity.class)));
        // Opens the same CollectActivity as the add card. It is visible only while the list is
        // non-empty.
        fab.setOnClickListener(v -> startActivity(new Intent(getContext(), CollectActivity.class)));
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Any exception from parsing or from the view updates is caught and ignored. If
            // parsing throws, mListmap and the views keep their previous state.
            try {
                // 从 SharedPreferences 中获取 JSON 数据
                String json = collect.getString("collect", null);

                // 如果 JSON 为空，则创建一个新的 ArrayList
                mListmap = TextUtils.isEmpty(json) ? new ArrayList<HashMap<String, Object>>() :
                        // 否则，从 JSON 中解析出 ArrayList
                        new Gson().fromJson(json, new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());

                // 初始化 RecyclerView 的适配器
                mCompanyInfoAdapter = new CompanyInfoAdapter(getContext(), mListmap);

                // 设置 RecyclerView 的布局管理器
                rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

                // 设置 RecyclerView 的适配器
                rv.setAdapter(mCompanyInfoAdapter);

                // 通知适配器数据发生了变化
                rv.getAdapter().notifyDataSetChanged();

                // 如果 ArrayList 的大小为 0，则显示空布局
                if (mListmap.size() == 0) {
                    no.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                    fab.setVisibility(View.GONE);
                }
                // 否则，隐藏空布局
                else {
                    no.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                    fab.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * Re-reads the saved JSON on every resume, so the grid matches what is stored at that moment.
     * A null or empty string gives an empty list. Otherwise Gson parses it into maps; for example,
     * a stored [{"name":"Calculator"}] gives one map and one button labelled Calculator.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A new adapter is built on each pass and given mListmap itself, so its full list and
        // visible list both start as the fragment's list object.
        try {
            // 从 SharedPreferences 中获取 JSON 数据
            String json = collect.getString("collect", null);

            // 如果 JSON 为空，则创建一个新的 ArrayList
            mListmap = TextUtils.isEmpty(json) ? new ArrayList<HashMap<String, Object>>() :
                    // 否则，从 JSON 中解析出 ArrayList
                    new Gson().fromJson(json, new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());

            // 初始化 RecyclerView 的适配器
            mCompanyInfoAdapter = new CompanyInfoAdapter(getContext(), mListmap);

            // 设置 RecyclerView 的布局管理器
            rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

            // 设置 RecyclerView 的适配器
            rv.setAdapter(mCompanyInfoAdapter);

            // 通知适配器数据发生了变化
            rv.getAdapter().notifyDataSetChanged();

            // 如果 ArrayList 的大小为 0，则显示空布局
            if (mListmap.size() == 0) {
                no.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
                fab.setVisibility(View.GONE);
            }
            // 否则，隐藏空布局
            else {
                no.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
                fab.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Re-reads the JSON into mListmap in place and skips the add when Gson returns null, which
     * happens when the key is missing. It then toasts the resulting size; for example, three saved
     * entries show "3".
     */
    public void test(){
        String json = collect.getString("collect", null);

        mListmap.clear();
        ArrayList<HashMap<String, Object>> addAll = new Gson().fromJson(json, new TypeToken<ArrayList<HashMap<String, Object>>>() {
        }.getType());
        if (addAll != null) mListmap.addAll(addAll);
        ToastUtils2.showDefault(mListmap.size()+"");
        mCompanyInfoAdapter.notifyDataSetChanged();
    }

    /**
     * Items are maps read by their "name" key. mDatas is the full list and filterDatas is the list
     * displayed. Both begin as the same object, and getFilter replaces filterDatas with a subset
     * when the query is non-empty.
     */
    public class CompanyInfoAdapter extends RecyclerView.Adapter<CompanyInfoAdapter.ItemViewHolder> implements Filterable {

        public Context mContext;
        public ArrayList<HashMap<String, Object>> mDatas;
        public ArrayList<HashMap<String, Object>> filterDatas;
        public LayoutInflater inflater;


        public CompanyInfoAdapter(Context context, ArrayList<HashMap<String, Object>> datas) {
            this.mContext = context;
            this.mDatas = datas;
            this.filterDatas = datas;
            this.inflater = LayoutInflater.from(context);
        }


        /**
         * Adds to the full list, and to the visible list only when that is a separate object, so
         * nothing is added twice. For example, with both lists being one object holding 2 items,
         * adding 3 gives 5, not 8.
         */
        public void addData(final ArrayList<HashMap<String, Object>> list) {
            mDatas.addAll(list);
            if (filterDatas != mDatas) filterDatas.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * Adds only to the visible list. While that is the same object as mDatas the item also
         * appears in the full list; after a filter it appears only in the filtered view.
         */
        public void addData(HashMap<String, Object> collect) {
            filterDatas.add(collect);
            notifyDataSetChanged();
        }

        /**
         * When both fields reference one list, the second clear finds it already empty.
         */
        public void clearData() {
            mDatas.clear();
            filterDatas.clear();
            notifyDataSetChanged();
        }


        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();
                    ArrayList<HashMap<String, Object>> result;
                    if (charString.isEmpty()) {
                        result = mDatas;
                    } else {
                        ArrayList<HashMap<String, Object>> filteredList = new ArrayList<>();
                        for (int i = 0; i < mDatas.size(); i++) {
                            // 判断名字是否包含输入框中输入的字符串
                            if (String.valueOf(mDatas.get(i).get("name")).toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(mDatas.get(i));
                            }
                        }
                        result = filteredList;
                    }


                    FilterResults filterResults = new FilterResults();
                    filterResults.values = result;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Runs on the main thread and swaps the visible list. For an empty query this
                    // points it back at mDatas.
                    filterDatas = (ArrayList<HashMap<String, Object>>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Inflated with a null parent, so the root layout parameters in item_button are not
            // applied against the RecyclerView.
            View view = View.inflate(mContext, R.layout.item_button, null);
            return new ItemViewHolder(view);
        }


        public class ItemViewHolder extends RecyclerView.ViewHolder {


            public MaterialButton button;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                button=itemView.findViewById(R.id.button1);
            }


        }

        @Override
        public int getItemCount() {
            // Counts the visible list, so a filtered adapter reports only the matching items.
            return filterDatas.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            //根据position绑定相应控件
            holder.button.setText((CharSequence) filterDatas.get(position).get("name"));
            // The tint and stroke are set on every bind because holders are recycled between
            // positions.
            holder. button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.backgroundColor)));

            holder.button.setStrokeWidth(0);
            // Both listeners capture the position at bind time and look up the name in filterDatas
            // only when they fire.
            holder.button.setOnClickListener((v)-> ToolLauncher.openTool(getContext(), String.valueOf(filterDatas.get(position).get("name"))));

            holder.button.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View p1) {
                    itemOnLongClick(getContext(),String.valueOf(filterDatas.get(position).get("name")));
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    return true;
                }
            });
        }
    }
}
