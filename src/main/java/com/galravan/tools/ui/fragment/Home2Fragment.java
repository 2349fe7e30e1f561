/*
 * Builds the tools home screen: a search box, a row of shortcuts and ten collapsible sections,
 * each listing the names of one tool category as chips, plus a bottom-sheet menu and header
 * buttons. When the view is created, initFlowLayout reads each category's pages from
 * FunctionManager and joins the tool names with commas. loadData splits that string back into
 * FunctionData items, and initRecyclerView, posted through MainThreadUtils, gives each section its
 * chip layout and adapter and records the adapter in mFunctionAdapterList. Whether a section is
 * expanded is kept in the "sp" preferences under the keys "1" to "10": Visible applies the saved
 * flags, and the header listeners from Visible_bt flip them. The fragment stays registered on
 * EventBus from onCreate to onDestroy, and an UpdateStyleEvent empties and rebuilds every section.
 */
package com.galravan.tools.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.beloo.widget.chipslayoutmanager.layouter.breaker.IRowBreaker;
import com.galravan.tools.R;
import com.galravan.tools.entity.AiData;
import com.galravan.tools.entity.FunctionData;
import com.galravan.tools.helper.ToolLauncher;
import com.galravan.tools.utils.UpdateChecker;
import com.galravan.tools.manager.AgreementManager;
import com.galravan.tools.manager.AppConfigManager;
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.manager.SystemMessageManager;
import com.galravan.tools.manager.FunctionManager;
import com.galravan.tools.ui.activity.AiToolsActivity;
import com.galravan.tools.ui.activity.BrowserActivity;
import com.galravan.tools.ui.activity.BrowserV2Activity;
import com.galravan.tools.ui.activity.ChangeBoundsHelper;
import com.galravan.tools.ui.activity.SearchActivity;
import com.galravan.tools.ui.activity.SettingActivity;
import com.galravan.tools.ui.activity.ToolsActivity;
import com.galravan.tools.ui.activity.ToolsFeatureActivity;
import com.galravan.tools.ui.adapter.FunctionAdapter;
import com.galravan.tools.ui.popup.HomeMoreToolPopup;
import com.galravan.tools.utils.ToastUtils2;
import com.galravan.tools.utils.MainThreadUtils;
import com.galravan.tools.utils.DialogUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.hjq.shape.view.ShapeEditText;
import com.belnofen.security.SecurityGuard;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;

import event.AgreementEvent;
import app.event.CounterBox;
import event.UpdateStyleEvent;

import app.http2.StringCallback;

import callback.ResultCallback;

import response.ResponseData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds no arguments or saved state of its own; everything it shows is rebuilt in onCreateView
 * from FunctionManager and from the preference flags.
 */
public class Home2Fragment extends Fragment {


    /**
     * imgN is the arrow of section N, turned to 90 degrees while rvN is expanded and back to 0
     * while it is collapsed; the number N also picks cardN and the preference key "N".
     */
    private ImageView search,img1,img2,img3,img4,img5,img6,img7,img8,img9,img10;
    private ShapeEditText searchEdit;
    private String TAG = "Home2Fragment";
    /**
     * cardN is the clickable header of section N, and Visible_bt attaches its toggle listener.
     */
    private MaterialCardView card1,card2,card3,card4,card5,card6,card7,card8,card9,card10;
    /**
     * toolsN opens the same category whose tool names fill rvN, since initFlowLayout builds the
     * sections from the getters in the same order these listeners use.
     */
    private MaterialCardView tools1,tools2,tools3,tools4,tools5,tools6,tools7,tools8,tools9,tools10;
    private RecyclerView rv1,rv2,rv3,rv4,rv5,rv6,rv7,rv8,rv9,rv10;

    /**
     * The container passed to ChangeBoundsHelper.beginChangeBounds, so that expanding or
     * collapsing a section animates the layout around it.
     */
    private ViewGroup root;
    /**
     * Shortcut row: newTools1 to newTools5 and newTools7 open the same categories as the matching
     * tools cards, newTools6 opens the AI list, newTools8 opens the recommend groups in a separate
     * screen and newTools9 opens the recognition groups; moreTool opens a popup.
     */
    private LinearLayout newTools1,newTools2,newTools3,newTools4,newTools5,newTools6,newTools7,newTools8,newTools9,moreTool;
    /**
     * Static accessor for another instance's search field; the search icon's listener uses it on
     * this fragment, and it returns null until onCreateView has run.
     */
    public static ShapeEditText getSearchEdit(Home2Fragment home2Fragment) {
        return home2Fragment.searchEdit;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home2, container, false);
        // Binding connects the @OnClick methods menu, notification and settings to the views with
        // ids info_build, notification and settings in this layout.
        ButterKnife.bind(this, view);

        root = view.findViewById(R.id.root);
        showImageTextLayout = view.findViewById(R.id.layout1);
        showListLaout = view.findViewById(R.id.layout2);
        // The expanded flags of the ten sections live in this store under the keys "1" through
        // "10".
        sp = requireContext().getSharedPreferences("sp", Context.MODE_PRIVATE);
        ym = requireContext().getSharedPreferences("ym",Context.MODE_PRIVATE);
        rv1 = view.findViewById(R.id.rv1);
        rv2 = view.findViewById(R.id.rv2);
        rv3 = view.findViewById(R.id.rv3);
        rv4 = view.findViewById(R.id.rv4);
        rv5 = view.findViewById(R.id.rv5);
        rv6 = view.findViewById(R.id.rv6);
        rv7 = view.findViewById(R.id.rv7);
        rv8 = view.findViewById(R.id.rv8);
        rv9 = view.findViewById(R.id.rv9);
        rv10 = view.findViewById(R.id.rv10);
        // Runs once all ten rvN are found, because it copies them into an array; their adapters
        // are attached later, through the posted initRecyclerView.
        initFlowLayout();
        img1 = view.findViewById(R.id.img1);
        img2 = view.findViewById(R.id.img2);
        img3 = view.findViewById(R.id.img3);
        img4 = view.findViewById(R.id.img4);
        img5 = view.findViewById(R.id.img5);
        img6 = view.findViewById(R.id.img6);
        img7 = view.findViewById(R.id.img7);
        img8 = view.findViewById(R.id.img8);
        img9 = view.findViewById(R.id.img9);
        img10 = view.findViewById(R.id.img10);
        // Must come after both the rvN and imgN lookups, since Visible uses both; called earlier,
        // it would fail on a null view.
        Visible();
        card1 = view.findViewById(R.id.card1);
        card2 = view.findViewById(R.id.card2);
        card3 = view.findViewById(R.id.card3);
        card4 = view.findViewById(R.id.card4);
        card5 = view.findViewById(R.id.card5);
        card6 = view.findViewById(R.id.card6);
        card7 = view.findViewById(R.id.card7);
        card8 = view.findViewById(R.id.card8);
        card9 = view.findViewById(R.id.card9);
        card10 = view.findViewById(R.id.card10);
        // Placed after the card lookups because it sets a listener on each cardN.
        Visible_bt();
        tools1 = view.findViewById(R.id.tools1);
        tools2 = view.findViewById(R.id.tools2);
        tools3 = view.findViewById(R.id.tools3);
        tools4 = view.findViewById(R.id.tools4);
        tools5 = view.findViewById(R.id.tools5);
        tools6 = view.findViewById(R.id.tools6);
        tools7 = view.findViewById(R.id.tools7);
        tools8 = view.findViewById(R.id.tools8);
        tools9 = view.findViewById(R.id.tools9);
        tools10 = view.findViewById(R.id.tools10);
        newTools1 = view.findViewById(R.id.newtool1);
        newTools2 = view.findViewById(R.id.newtool2);
        newTools3 = view.findViewById(R.id.newtool3);
        newTools4 = view.findViewById(R.id.newtool4);
        newTools5 = view.findViewById(R.id.newtool5);
        newTools6 = view.findViewById(R.id.newtool6);
        newTools7 = view.findViewById(R.id.newtool7);
        newTools8 = view.findViewById(R.id.newtool8);
        newTools9 = view.findViewById(R.id.newtool9);
        moreTool = view.findViewById(R.id.moreTool);

        search = view.findViewById(R.id.search);
        searchEdit = view.findViewById(R.id.search_edit);
        // The search icon takes the text of the edit box; empty text shows a toast and starts
        // nothing. A string of spaces is not empty to TextUtils.isEmpty, so it is passed on to
        // SearchActivity.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = getSearchEdit(Home2Fragment.this).getText().toString();
                if (TextUtils.isEmpty(text)){
                    Toast.makeText(requireContext(), "请输入搜索内容", Toast.LENGTH_SHORT).show();
                }else {
                    SearchActivity.start(getContext(), text);
                }
            }
        });
        moreTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeMoreToolPopup.show(getContext());
            }
        });
        // Every editor action runs the same check as the search icon, whatever its action id.
        // Returning false leaves the event unconsumed, so the default handling for the action
        // still runs.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                String text = textView.getText().toString();
                if (TextUtils.isEmpty(text)){
                    Toast.makeText(requireContext(), "请输入搜索内容", Toast.LENGTH_SHORT).show();
                }else {
                    SearchActivity.start(getContext(), text);

                }
                return false;
            }
        });
        // Each shortcut fetches its group list from FunctionManager at click time rather than when
        // the view is built, so the screen it opens sees the current data.
        newTools1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToolsActivity.steatSelfs(requireContext(), "日常工具", FunctionManager.getInstance().getHomeGroups());
                    }
                }
        );
        newTools2.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToolsActivity.steatSelfs(requireContext(), "计算工具", FunctionManager.getInstance().getCalculatorGroups());
                    }
                }
        );
        newTools3.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToolsActivity.steatSelfs(requireContext(), "查询工具",  FunctionManager.getInstance().getSearchGroups());
                    }
                }
        );
        newTools4.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToolsActivity.steatSelfs(requireContext(), "图片工具", FunctionManager.getInstance().getImageGroups());
                    }
                }
        );
        newTools5.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToolsActivity.steatSelfs(requireContext(), "文字工具",  FunctionManager.getInstance().getTextGroups());
                    }
                }
        );
        newTools6.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the other shortcuts, this one passes an AiData list to
                        // AiToolsActivity instead of grouped FunctionData pages.
                        ArrayList<AiData> aiDataList = FunctionManager.getInstance().getAiDataList();
                        AiToolsActivity.steatSelfs(requireContext(), "AI工具", aiDataList);
                    }
                }
        );
        newTools7.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToolsActivity.steatSelfs(requireContext(), "开发工具", FunctionManager.getInstance().getDevGroups());
                    }
                }
        );
        newTools8.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The recommend groups go to ToolsFeatureActivity through steatSelf, not
                        // to ToolsActivity like the rest.
                        ToolsFeatureActivity.steatSelf(requireContext(), "特色榜单", FunctionManager.getInstance().getRecommendGroups());
                    }
                }
        );
        newTools9.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToolsActivity.steatSelfs(requireContext(), "物体识别", FunctionManager.getInstance().getRecognitionGroups());
                    }
                }
        );


        // The ten section headers' category cards; tools6 opens the video groups, and tools8 to
        // tools10 reach the management, game and misc groups, which have no shortcut in the row
        // above.
        tools1.setOnClickListener(view1 -> {
            ToolsActivity.steatSelfs(requireContext(), "日常工具", FunctionManager.getInstance().getHomeGroups());
        });
        tools2.setOnClickListener(view1 -> {
            ToolsActivity.steatSelfs(requireContext(), "计算工具",  FunctionManager.getInstance().getCalculatorGroups());
        });
        tools3.setOnClickListener(view1 -> {
            ToolsActivity.steatSelfs(requireContext(), "查询工具", FunctionManager.getInstance().getSearchGroups());
        });
        tools4.setOnClickListener(view1 -> {
            ToolsActivity.steatSelfs(requireContext(), "图片工具", FunctionManager.getInstance().getImageGroups());
        });
        tools5.setOnClickListener(view1 -> {
            ToolsActivity.steatSelfs(requireContext(), "文字工具", FunctionManager.getInstance().getTextGroups());
        });
        tools6.setOnClickListener(view1 -> {
            ToolsActivity.steatSelfs(requireContext(), "提取工具", FunctionManager.getInstance().getVideoGroups());
        });
        tools7.setOnClickListener(view1 -> {
            ToolsActivity.steatSelfs(requireContext(), "开发工具",FunctionManager.getInstance().getDevGroups());
        });
        tools8.setOnClickListener(view1 -> {
            ToolsActivity.steatSelfs(requireContext(), "系统工具", FunctionManager.getInstance().getManagementGroups());
        });
        tools9.setOnClickListener(view1 -> {
            ToolsActivity.steatSelfs(requireContext(), "在线游戏", FunctionManager.getInstance().getGameGroups());
        });

        tools10.setOnClickListener(view1 -> {
            ToolsActivity.steatSelfs(requireContext(), "其它工具", FunctionManager.getInstance().getMiscGroups());
        });
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgreenmentEvent(AgreementEvent update) {
        AgreementManager.getInstance().isAgreed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateFunctionShowEvent(CounterBox countBox) {
        countBox.getCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        AgreementManager.getInstance().isAgreed();
    }


    /**
     * Delivered on the main thread; every adapter recorded so far is emptied, then all ten
     * sections get fresh adapters built from FunctionManager's current groups.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateStyleEvent(UpdateStyleEvent updateFunctionsEvent) {
        clearFlowLayout();
        initFlowLayout();
    }

    /**
     * Each adapter gets a null list and a full refresh, so its RecyclerView shows nothing until
     * initFlowLayout attaches a new adapter. The adapters themselves stay in mFunctionAdapterList.
     */
    private void clearFlowLayout() {  if (mFunctionAdapterList!= null) {
        for (FunctionAdapter mFunctionAdapter : mFunctionAdapterList) {
            mFunctionAdapter.setList(null);
            mFunctionAdapter.notifyDataSetChanged();
        }
    }
    }

    private SmartRefreshLayout showImageTextLayout,showListLaout;
    private SharedPreferences sp,ym;
    /**
     * Each initRecyclerView call appends the adapter it creates here, and clearFlowLayout walks
     * this list.
     */
    private List<FunctionAdapter> mFunctionAdapterList = new ArrayList<>();

    /**
     * Builds the fragment with no arguments bundle; onCreateView needs none.
     */
    public static Home2Fragment newInstance() {
        return new Home2Fragment();
    }

    private void initFlowLayout() {
        // Section N lists the tools of the groups its toolsN card opens, as the comma-separated
        // names loadData splits.
        RecyclerView[] recyclerViews = {rv1, rv2, rv3, rv4, rv5, rv6, rv7, rv8, rv9, rv10};
        // The order of the getters must match recyclerViews: entry i fills rv(i+1), so home is
        // section 1 and misc is section 10, the same pairing the toolsN cards use.
        FunctionManager manager = FunctionManager.getInstance();
        List<List<ArrayList<FunctionData>>> groups = java.util.Arrays.asList(manager.getHomeGroups(),
                manager.getCalculatorGroups(), manager.getSearchGroups(), manager.getImageGroups(),
                manager.getTextGroups(), manager.getVideoGroups(), manager.getDevGroups(),
                manager.getManagementGroups(), manager.getGameGroups(), manager.getMiscGroups());
        // For each section, the names of every page are joined in order. For example, pages [[A,
        // B], [C]] give "A,B,C": a comma is added only when the builder already holds a name.
        for (int i = 0; i < recyclerViews.length; i++) {
            StringBuilder names = new StringBuilder();
            for (ArrayList<FunctionData> page : groups.get(i)) {
                for (FunctionData data : page) {
                    if (names.length() > 0) {
                        names.append(",");
                    }
                    names.append(data.getName());
                }
            }
            // A category with no tools yields the empty string here, which loadData turns into a
            // single item with an empty name.
            loadData(recyclerViews[i], names.toString());
        }
    }

    // Restores each section's saved expanded/collapsed state without animation
    public void Visible(){
        // A missing key reads as true, so sections start expanded, and writing the value back
        // stores that default. The final argument of animateProperty is 0 here against 400 in the
        // header listeners, and the arrow is set to 90 for expanded or 0 for collapsed.
        if (sp.getBoolean("1",true)){
            rv1.setVisibility(View.VISIBLE);
            ObjectAnimatorHelper.animateProperty(img1,"rotation",new float[]{0,90},0);
            sp.edit().putBoolean("1",true).apply();
        }else {
            rv1.setVisibility(View.GONE);
            ObjectAnimatorHelper.animateProperty(img1,"rotation",new float[]{90,0},0);
            sp.edit().putBoolean("1",false).apply();
        }
        // Sections 2 to 10 repeat the same steps, each with its own key, list and arrow.
        if (sp.getBoolean("2",true)){
            rv2.setVisibility(View.VISIBLE);
            ObjectAnimatorHelper.animateProperty(img2,"rotation",new float[]{0,90},0);
            sp.edit().putBoolean("2",true).apply();
        }else {
            rv2.setVisibility(View.GONE);
            ObjectAnimatorHelper.animateProperty(img2,"rotation",new float[]{90,0},0);
            sp.edit().putBoolean("2",false).apply();
        }
        if (sp.getBoolean("3",true)){
            rv3.setVisibility(View.VISIBLE);
            ObjectAnimatorHelper.animateProperty(img3,"rotation",new float[]{0,90},0);
            sp.edit().putBoolean("3",true).apply();
        }else {
            rv3.setVisibility(View.GONE);
            ObjectAnimatorHelper.animateProperty(img3,"rotation",new float[]{90,0},0);
            sp.edit().putBoolean("3",false).apply();
        }
        if (sp.getBoolean("4",true)){
            rv4.setVisibility(View.VISIBLE);
            ObjectAnimatorHelper.animateProperty(img4,"rotation",new float[]{0,90},0);
            sp.edit().putBoolean("4",true).apply();
        }else {
            rv4.setVisibility(View.GONE);
            ObjectAnimatorHelper.animateProperty(img4,"rotation",new float[]{90,0},0);
            sp.edit().putBoolean("4",false).apply();
        }
        if (sp.getBoolean("5",true)){
            rv5.setVisibility(View.VISIBLE);
            ObjectAnimatorHelper.animateProperty(img5,"rotation",new float[]{0,90},0);
            sp.edit().putBoolean("5",true).apply();
        }else {
            rv5.setVisibility(View.GONE);
            ObjectAnimatorHelper.animateProperty(img5,"rotation",new float[]{90,0},0);
            sp.edit().putBoolean("5",false).apply();
        }
        if (sp.getBoolean("6",true)){
            rv6.setVisibility(View.VISIBLE);
            ObjectAnimatorHelper.animateProperty(img6,"rotation",new float[]{0,90},0);
            sp.edit().putBoolean("6",true).apply();
        }else {
            rv6.setVisibility(View.GONE);
            ObjectAnimatorHelper.animateProperty(img6,"rotation",new float[]{90,0},0);
            sp.edit().putBoolean("6",false).apply();
        }
        if (sp.getBoolean("7",true)){
            rv7.setVisibility(View.VISIBLE);
            ObjectAnimatorHelper.animateProperty(img7,"rotation",new float[]{0,90},0);
            sp.edit().putBoolean("7",true).apply();
        }else {
            rv7.setVisibility(View.GONE);
            ObjectAnimatorHelper.animateProperty(img7,"rotation",new float[]{90,0},0);
            sp.edit().putBoolean("7",false).apply();
        }
        if (sp.getBoolean("8",true)){
            rv8.setVisibility(View.VISIBLE);
            ObjectAnimatorHelper.animateProperty(img8,"rotation",new float[]{0,90},0);
            sp.edit().putBoolean("8",true).apply();
        }else {
            rv8.setVisibility(View.GONE);
            ObjectAnimatorHelper.animateProperty(img8,"rotation",new float[]{90,0},0);
            sp.edit().putBoolean("8",false).apply();
        }
        if (sp.getBoolean("9",true)){
            rv9.setVisibility(View.VISIBLE);
            ObjectAnimatorHelper.animateProperty(img9,"rotation",new float[]{0,90},0);
            sp.edit().putBoolean("9",true).apply();
        }else {
            rv9.setVisibility(View.GONE);
            ObjectAnimatorHelper.animateProperty(img9,"rotation",new float[]{90,0},0);
            sp.edit().putBoolean("9",false).apply();
        }
        if (sp.getBoolean("10",true)){
            rv10.setVisibility(View.VISIBLE);
            ObjectAnimatorHelper.animateProperty(img10,"rotation",new float[]{0,90},0);
            sp.edit().putBoolean("10",true).apply();
        }else {
            rv10.setVisibility(View.GONE);
            ObjectAnimatorHelper.animateProperty(img10,"rotation",new float[]{90,0},0);
            sp.edit().putBoolean("10",false).apply();
        }
    }

    // Each section header toggles its list with an animated transition and saves the state
    public void Visible_bt(){
        card1.setOnClickListener(view ->{
            // The branch follows the stored flag, not rv1's current visibility, so flag and view
            // must change together. The default true matches the one Visible uses.
            if (sp.getBoolean("1",true)){
                // The bounds change on root is begun in both branches before rv1 changes
                // visibility, so the change happens within it.
                ChangeBoundsHelper.beginChangeBounds(root);
                rv1.setVisibility(View.GONE);
                // Collapsing turns the arrow from 90 to 0 degrees, and the else branch turns it
                // from 0 to 90, each with the 400 argument.
                ObjectAnimatorHelper.animateProperty(img1,"rotation",new float[]{90,0},400);
                // The new flag is saved with apply(), so the next click and the next Visible call
                // read the toggled value.
                sp.edit().putBoolean("1",false).apply();
            }else {
                ChangeBoundsHelper.beginChangeBounds(root);
                rv1.setVisibility(View.VISIBLE);
                ObjectAnimatorHelper.animateProperty(img1,"rotation",new float[]{0,90},400);
               sp.edit().putBoolean("1",true).apply();
            }
        });
        // The headers for sections 2 to 10 use the same toggle as section 1, each with its own
        // key, list and arrow.
        card2.setOnClickListener(view ->{
            if (sp.getBoolean("2",true)){
                ChangeBoundsHelper.beginChangeBounds(root);
                rv2.setVisibility(View.GONE);
                ObjectAnimatorHelper.animateProperty(img2,"rotation",new float[]{90,0},400);
                sp.edit().putBoolean("2",false).apply();
            }else {
                ChangeBoundsHelper.beginChangeBounds(root);
                rv2.setVisibility(View.VISIBLE);
                ObjectAnimatorHelper.animateProperty(img2,"rotation",new float[]{0,90},400);
                sp.edit().putBoolean("2",true).apply();
            }
        });
        card3.setOnClickListener(view ->{
            if (sp.getBoolean("3",true)){
                ChangeBoundsHelper.beginChangeBounds(root);
                rv3.setVisibility(View.GONE);
                ObjectAnimatorHelper.animateProperty(img3,"rotation",new float[]{90,0},400);
                sp.edit().putBoolean("3",false).apply();
            }else {
                ChangeBoundsHelper.beginChangeBounds(root);
                rv3.setVisibility(View.VISIBLE);
                ObjectAnimatorHelper.animateProperty(img3,"rotation",new float[]{0,90},400);
                sp.edit().putBoolean("3",true).apply();
            }
        });
        card4.setOnClickListener(view ->{
            if (sp.getBoolean("4",true)){
                ChangeBoundsHelper.beginChangeBounds(root);
                rv4.setVisibility(View.GONE);
                ObjectAnimatorHelper.animateProperty(img4,"rotation",new float[]{90,0},400);
                sp.edit().putBoolean("4",false).apply();
            }else {
                ChangeBoundsHelper.beginChangeBounds(root);
                rv4.setVisibility(View.VISIBLE);
                ObjectAnimatorHelper.animateProperty(img4,"rotation",new float[]{0,90},400);
                sp.edit().putBoolean("4",true).apply();
            }
        });
        card5.setOnClickListener(view ->{
            if (sp.getBoolean("5",true)){
                ChangeBoundsHelper.beginChangeBounds(root);
                rv5.setVisibility(View.GONE);
                ObjectAnimatorHelper.animateProperty(img5,"rotation",new float[]{90,0},400);
                sp.edit().putBoolean("5",false).apply();
            }else {
                ChangeBoundsHelper.beginChangeBounds(root);
                rv5.setVisibility(View.VISIBLE);
                ObjectAnimatorHelper.animateProperty(img5,"rotation",new float[]{0,90},400);
                sp.edit().putBoolean("5",true).apply();
            }
        });
        card6.setOnClickListener(view ->{
            if (sp.getBoolean("6",true)){
                ChangeBoundsHelper.beginChangeBounds(root);
                rv6.setVisibility(View.GONE);
                ObjectAnimatorHelper.animateProperty(img6,"rotation",new float[]{90,0},400);
                sp.edit().putBoolean("6",false).apply();
            }else {
                ChangeBoundsHelper.beginChangeBounds(root);
                rv6.setVisibility(View.VISIBLE);
                ObjectAnimatorHelper.animateProperty(img6,"rotation",new float[]{0,90},400);
                sp.edit().putBoolean("6",true).apply();
            }
        });
        card7.setOnClickListener(view ->{
            if (sp.getBoolean("7",true)){
                ChangeBoundsHelper.beginChangeBounds(root);
                rv7.setVisibility(View.GONE);
                ObjectAnimatorHelper.animateProperty(img7,"rotation",new float[]{90,0},400);
                sp.edit().putBoolean("7",false).apply();
            }else {
                ChangeBoundsHelper.beginChangeBounds(root);
                rv7.setVisibility(View.VISIBLE);
                ObjectAnimatorHelper.animateProperty(img7,"rotation",new float[]{0,90},400);
                sp.edit().putBoolean("7",true).apply();
            }
        });
        card8.setOnClickListener(view ->{
            if (sp.getBoolean("8",true)){
                ChangeBoundsHelper.beginChangeBounds(root);
                rv8.setVisibility(View.GONE);
                ObjectAnimatorHelper.animateProperty(img8,"rotation",new float[]{90,0},400);
                sp.edit().putBoolean("8",false).apply();
            }else {
                ChangeBoundsHelper.beginChangeBounds(root);
                rv8.setVisibility(View.VISIBLE);
                ObjectAnimatorHelper.animateProperty(img8,"rotation",new float[]{0,90},400);
                sp.edit().putBoolean("8",true).apply();
            }
        });
        card9.setOnClickListener(view ->{
            if (sp.getBoolean("9",true)){
                ChangeBoundsHelper.beginChangeBounds(root);
                rv9.setVisibility(View.GONE);
                ObjectAnimatorHelper.animateProperty(img9,"rotation",new float[]{90,0},400);
                sp.edit().putBoolean("9",false).apply();
            }else {
                ChangeBoundsHelper.beginChangeBounds(root);
                rv9.setVisibility(View.VISIBLE);
                ObjectAnimatorHelper.animateProperty(img9,"rotation",new float[]{0,90},400);
                sp.edit().putBoolean("9",true).apply();
            }
        });
        card10.setOnClickListener(view ->{
            // The last section uses key "10", which Visible also reads.
            if (sp.getBoolean("10",true)){
                ChangeBoundsHelper.beginChangeBounds(root);
                rv10.setVisibility(View.GONE);
                ObjectAnimatorHelper.animateProperty(img10,"rotation",new float[]{90,0},400);
                sp.edit().putBoolean("10",false).apply();
            }else {
                ChangeBoundsHelper.beginChangeBounds(root);
                rv10.setVisibility(View.VISIBLE);
                ObjectAnimatorHelper.animateProperty(img10,"rotation",new float[]{0,90},400);
                sp.edit().putBoolean("10",true).apply();
            }
        });
    }

    /**
     * Each item is centred in its row, rows hold at most three items, and the row breaker never
     * forces a break, so a row ends only when it is full or runs out of width.
     */
    public void initRecyclerView(RecyclerView recyclerView, List<FunctionData>list){
        ChipsLayoutManager mChipsLayoutManager = ChipsLayoutManager.newBuilder(getContext())
                .setChildGravity(Gravity.TOP)
                .setScrollingEnabled(true)
                .setMaxViewsInRow(3)
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.CENTER;
                    }
                })
                .setRowBreaker(new IRowBreaker() {
                    @Override
                    public boolean isItemBreakRow(@IntRange(from = 0L) int position) {
                        return false;
                    }
                })
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
                .withLastRow(true)
                .build();
        recyclerView.setLayoutManager(mChipsLayoutManager);

        // Items use the item_gn layout; a click opens the tool by its name, and a long click shows
        // the favourite menu for its name and icon.
        FunctionAdapter adapter = new FunctionAdapter( R.layout.item_gn);
        adapter.setListener(new FunctionAdapter.OnFunctionItemListener() {
            @Override
            public void onItemClick(FunctionData data) {
                    ToolLauncher.openTool(getContext(), data.getName());
            }

            @Override
            public void onItemLongClick(FunctionData data) {
                ToolLauncher.showFavoriteMenu(getContext(), data.getName(), data.getIcon());
            }
        });


        // R.id.root here is the id of the item view inside item_gn, not this fragment's root
        // field; both click and long click are enabled on it.
        adapter.addChildClickViewIds(R.id.root);
        adapter.addChildLongClickViewIds(R.id.root);
        // The adapter is recorded before its data is added, so clearFlowLayout can empty it later.
        mFunctionAdapterList.add(adapter);

        // The data is added before the adapter is set, so the list appears filled on its first
        // layout.
        adapter.addData(list);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Turns a comma-joined string into FunctionData items, flagging each with
     * VipFunctionManager.isVipFunction. "A,B" gives two items; "" gives one item with an empty
     * name; trailing empty pieces such as in "A,," are dropped by String.split. A name that
     * contains a comma is split into two items.
     */
    public void loadData(RecyclerView recyclerView, String data) {
        List<FunctionData> mFunctionDataList = new ArrayList<>();
        String[] split = data.split(",");
        for (int i = 0; i < split.length; i++) {
            String name = split[i];
            boolean vipFunction = VipFunctionManager.getInstance().isVipFunction(name);
            mFunctionDataList.add(new FunctionData(name, vipFunction));
        }
        // Creating the layout manager and adapter is passed to MainThreadUtils.post, with the
        // finished list captured by the Runnable.
        MainThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                initRecyclerView(recyclerView, mFunctionDataList);
            }
        });

    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here and unregistration in onDestroy cover the fragment's whole life, not
        // only the time its view exists.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens a bottom sheet with five entries: update check, changelog, feedback, privacy policy
     * and user agreement. Any exception while building it is printed and shown as a toast with its
     * text.
     */
    @OnClick(R.id.info_build)
    public void menu() {
        try {
            BottomSheetDialog mBottomSheetEditDialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetEdit);
            View inflate = getLayoutInflater().inflate(R.layout.dialog_menu, null);
            mBottomSheetEditDialog.setContentView(inflate);
            // design_bottom_sheet is the material bottom sheet's own container; clearing its
            // background leaves only the dialog_menu layout's drawing. It is found after
            // setContentView and before show.
            View bottomSheet = mBottomSheetEditDialog.getWindow().findViewById(R.id.design_bottom_sheet);
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
            mBottomSheetEditDialog.show();
            MaterialCardView jcgx = inflate.findViewById(R.id.jcgx);
            MaterialCardView gxrz = inflate.findViewById(R.id.gxrz);
            MaterialCardView yjfk = inflate.findViewById(R.id.yjfk);
            MaterialCardView yszc = inflate.findViewById(R.id.yszc);
            MaterialCardView fwxy = inflate.findViewById(R.id.fwxy);
            jcgx.setOnClickListener(view -> {
                // The update check runs only when the fetch reports success while the screen is
                // still there, so a failed fetch, or one answered after leaving, shows nothing.
                SecurityGuard.getInstance().getConfig().get(AppConfigManager.getInstance().getConfigUrl(), new ResultCallback() {
                    @Override
                    public void onResult(boolean success, ResponseData data) {
                        if (success && isAdded()) {
                            UpdateChecker.showUpdateDialog(requireActivity(), data.getSrc(), true);
                        }
                    }
                });

            });
            gxrz.setOnClickListener(view -> {
                // The loading dialog opened here is closed at the start of onString, before the
                // changelog dialog is built.
                DialogUtils.showLoadingDialog(requireContext());
                com.kongzue.baseokhttp.HttpRequest
                        .build(requireContext(),
                               AppConfig.getChangelogUrl())
                        .addHeaders("Charset", "UTF-8")
                        .setResponseListener(new StringCallback() {

                                      // Replaces the default button handlers once the dialog is
                                      // shown; both buttons only dismiss it.
                                      private static void setupButtons(AlertDialog alertDialog, DialogInterface dialog) {
                                          Button b = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                          Button d = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                          b.setOnClickListener(view -> dismissPositive(alertDialog, view));
                                          d.setOnClickListener(view -> dismissNegative(alertDialog, view));
                                      }

                                      private static void dismissPositive(AlertDialog alertDialog, View view) {
                                          alertDialog.dismiss();
                                      }

                                      private static void dismissNegative(AlertDialog alertDialog, View view) {
                                          alertDialog.dismiss();
                                      }

                                      @Override
                                      public void onString(String string, Exception e) {
                                          DialogUtils.dismissCurrentDialog();
                                          try {
                                              // The buttons get null listeners here; setupButtons
                                              // attaches their real handlers when the dialog is
                                              // shown.
                                              AlertDialog dialog = new MaterialAlertDialogBuilder(requireContext())
                                                      .setPositiveButton(R.string.确定, null)
                                                      .setNegativeButton(R.string.取消, null)
                                                      .create();
                                              dialog.setTitle(getString(R.string.更新日志));
                                              // The response text is shown as the dialog message
                                              // as it arrives.
                                              dialog.setMessage(string);
                                              // AlertDialog.getButton returns buttons only after
                                              // the dialog is shown, so the handlers are set in
                                              // the show listener.
                                              dialog.setOnShowListener(dialogInterface -> setupButtons(dialog, dialogInterface));
                                              dialog.show();
                                              // Width is set after show() to 90 percent of the
                                              // screen, dividing first: 1080 px gives 1080 / 10 *
                                              // 9 = 972, and 1085 px also gives 972 because the
                                              // division truncates.
                                              WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                                              params.width = getContext().getResources().getDisplayMetrics().widthPixels / 10 * 9;
                                              dialog.getWindow().setAttributes(params);
                                          } catch (Exception ignore) {
                                          }
                                      }
                                  }
                        )
                        .doGet();

            });
            // Feedback opens BrowserActivity with its page address passed under the extra key
            // "网址".
            yjfk.setOnClickListener(view -> {
                Intent intent = new Intent();
                intent.putExtra("网址", "https://support.qq.com/product/YOUR_PRODUCT_ID");
                intent.setClass(getContext(), com.galravan.tools.ui.activity.BrowserActivity.class);
                startActivity(intent);
            });
            // The privacy policy and the user agreement open in BrowserV2Activity with their own
            // titles.
            yszc.setOnClickListener(view -> {
                BrowserV2Activity.open(getContext(), "https://tools.example/privacy.txt", "隐私协议");
            });
            fwxy.setOnClickListener(view -> {
                BrowserV2Activity.open(getContext(), "https://tools.example/law.txt", "用户协议");
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils2.showDefault(e.toString());

        }
    }

    /**
     * The system message is shown by SystemMessageManager with the current context.
     */
    @OnClick(R.id.notification)
    public void notification() {
        SystemMessageManager.getInstance().showMessage(getContext());
    }

    /**
     * Opens the settings screen through SettingActivity.startSeif.
     */
    @OnClick(R.id.settings)
    public void settings() {
        SettingActivity.startSeif(getContext());
    }


}
