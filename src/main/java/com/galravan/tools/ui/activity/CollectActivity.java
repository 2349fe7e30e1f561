/*
 * Lets the user pick favourite functions from every group. It flattens all FunctionData names into
 * one list, pre-checks those already collected, and shows them as checkboxes in a two-column
 * staggered grid. The button saves the checked names as JSON to the "collect" preferences and
 * closes the screen. listmap and checkStates are shared by the activity, the menu handlers and the
 * adapter, and must stay index-aligned: entry i of listmap is shown at adapter position i, and its
 * checked state is stored at checkStates index i.
 */
package com.galravan.tools.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.entity.FunctionData;
import com.galravan.tools.manager.FunctionManager;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import androidx.annotation.NonNull;

public class CollectActivity extends AppCompatActivity {
	
	@BindView(R.id.root)
	public ViewGroup root;
	
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	
	@BindView(R.id.rv)
	public RecyclerView rv;
	
	@BindView(R.id.fab)
	public ExtendedFloatingActionButton fab;
	
	
	/**
	 * Reused as a scratch holder while building listmap; each entry gets its own fresh map.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	private SharedPreferences collect;
	/**
	 * Keys are written 0, 1, 2 and so on in order, so valueAt(i) and get(i) refer to the same
	 * entry; the code here relies on valueAt.
	 */
	private SparseArray<Boolean> checkStates;
	
	@SuppressLint("UseSparseArrays")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collect);
		ButterKnife.bind(this);
		ImmersionBar.with(this)
				.fitsSystemWindows(true)
				.statusBarColor(R.color.appbarColor)
				.navigationBarColor(R.color.backgroundColor)
				.autoDarkModeEnable(true)
				.init();
		toolbar.setTitle(getString(R.string.功能收藏));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(v -> onBackPressed());
		
		collect = getSharedPreferences("collect", MODE_PRIVATE);
		// A very large cache keeps bound item views instead of recycling them.
		rv.setItemViewCacheSize(9999);
		int index = 0;
		this.checkStates = new SparseArray<>();
		// Matching is by exact name, so two functions with the same name are either both checked
		// or both unchecked.
		java.util.Set<String> collected = new java.util.HashSet<>();
		for (com.galravan.tools.entity.CollectData data : com.galravan.tools.helper.CollectManager.getCollect(this)) {
			collected.add(data.getName());
		}
		// Flattens groups, then sub-lists, then functions, in order; for example, groups
		// [[A,B],[C]] and [[D]] give listmap A, B, C, D at indices 0 to 3.
		ArrayList<List<ArrayList<FunctionData>>> dataList = FunctionManager.getInstance().getAllGroups();
		for (int i = 0; i < dataList.size(); i++) {
			List<ArrayList<FunctionData>> array = dataList.get(i);
			Iterator<ArrayList<FunctionData>> functionDataIterator = array.iterator();
			while (functionDataIterator.hasNext()) {
				ArrayList<FunctionData> functionDataList = functionDataIterator.next();
				for (FunctionData data : functionDataList) {
					map = new HashMap<>();
					map.put("name", data.getName());
					listmap.add(map);
					// A name counts as collected if the stored list holds exactly that name.
					// With nothing stored every entry is unchecked.
					if (collected.contains(data.getName())) {
						checkStates.put(index++, Boolean.TRUE);
					} else {
						checkStates.put(index++, Boolean.FALSE);
					}
				}
			}
		}
		AutoTransitionHelper.beginAutoTransition(root);
		rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
		CompanyInfoAdapter rvAdapter = new CompanyInfoAdapter(this, listmap);
		rv.setAdapter(rvAdapter);
		rv.getAdapter().notifyDataSetChanged();
		
		fab.setOnClickListener(l -> {
			ArrayList<HashMap<String, Object>> collectList = new ArrayList<>();
			java.util.Set<String> saved = new java.util.HashSet<>();
			for (int i = 0; i < listmap.size(); i++) {
				// The set drops repeated names: A checked twice and B unchecked saves only
				// [{"name":"A"}]. valueAt unboxes the Boolean, so every index must have been
				// filled above.
				if (checkStates.valueAt(i) && saved.add(String.valueOf(listmap.get(i).get("name")))) {
					HashMap<String, Object> map = new HashMap<>();
					map.put("name", String.valueOf(listmap.get(i).get("name")));
					collectList.add(map);
				}
			}
			// apply writes to disk asynchronously, so finishing right after does not wait for the
			// write.
			collect.edit().putString("collect", new Gson().toJson(collectList)).apply();
			finish();
		});
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_collect, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(final MenuItem menuItem) {
		
		// Both title checks run independently; an item whose title matches neither falls through
		// to the default handling.
		if (menuItem.getTitle().equals(getString(R.string.全部选择))) {
			for (int i = 0; i < this.checkStates.size(); i++) {
				this.checkStates.setValueAt(i, Boolean.TRUE);
			}
			// A rebind is needed because each checkbox view holds its own checked state until it
			// is bound again.
			rv.getAdapter().notifyDataSetChanged();
		}
		if (menuItem.getTitle().equals(getString(R.string.取消全选))) {
			for (int i = 0; i < this.checkStates.size(); i++) {
				this.checkStates.setValueAt(i, Boolean.FALSE);
			}
			rv.getAdapter().notifyDataSetChanged();
		}
		return super.onOptionsItemSelected(menuItem);
	}
	
	public class CompanyInfoAdapter extends RecyclerView.Adapter<CompanyInfoAdapter.ItemViewHolder> {
		public ArrayList<HashMap<String, Object>> mDatas;
		public Context mContext;
		public LayoutInflater inflater;
		
		public CompanyInfoAdapter(Context mContext, ArrayList<HashMap<String, Object>> mDatas) {
			this.mContext = mContext;
			this.mDatas = mDatas;
			this.inflater = LayoutInflater.from(mContext);
		}
		
		@Override
		public int getItemCount() {
			return mDatas.size();
		}
		
		@Override
		public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
			viewHolder.checkBox.setText((CharSequence) mDatas.get(position).get("name"));
			// A toggle writes straight into checkStates at the position captured here, which is
			// the index the save button reads.
			viewHolder.checkBox.setChecked(checkStates.valueAt(position));
			viewHolder.checkBox.setOnCheckedChangeListener((compoundButton, b) -> checkStates.setValueAt(position, b));
		}
		
		@Override
		@NonNull
		public CompanyInfoAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// Inflating without a parent means the item root's XML layout params are not applied.
			View itemView3 = View.inflate(mContext, R.layout.item_collect, null);
			return new ItemViewHolder(itemView3);
		}
		
		public class ItemViewHolder extends RecyclerView.ViewHolder {
			public AppCompatCheckBox checkBox;
			
			public ItemViewHolder(View view) {
				super(view);
				checkBox = view.findViewById(R.id.checkbox);
			}
		}
	}
}
