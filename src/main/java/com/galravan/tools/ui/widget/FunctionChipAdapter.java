/*
 * Builds one Chip view per FunctionData entry. A tap opens the tool by name through ToolLauncher,
 * and a long press opens its favourite menu with the tool's name and icon.
 */
package com.galravan.tools.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.galravan.tools.R;
import com.galravan.tools.entity.FunctionData;
import com.galravan.tools.helper.ToolLauncher;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FunctionChipAdapter
{
	private final List<FunctionData> functions;
    private Context context;

    
	public FunctionChipAdapter(Context context,List<FunctionData> data) 
	{
        this.context=context;
        functions = data;
	}
    
    public FunctionChipAdapter(Context context,FunctionData[] data) 
	{
        this.context=context;
        functions = new ArrayList<FunctionData>(Arrays.asList(data));
	}

	public int getCount() 
	{
		return functions == null ? 0 : functions.size();
	} 
    
	public FunctionData getItem(int position) 
	{
		return functions.get(position);
	}

	/**
	 * Inflates a new view on every call, with no parent and no reuse, so each call returns a
	 * separate chip.
	 */
	public View getView(int position) 
	{
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_gn, null);

        Chip chip = (Chip) itemView.findViewById(R.id.chip);
        FunctionData function = functions.get(position);
        // The name and icon are copied into finals here, so the listeners keep the values as they
        // were when this view was built.
        final String funcname = function.getName();
        final int funcicon = function.getIcon();
        function.isVip();
        chip.setText(funcname);
        chip.setOnClickListener(v -> onChipClick(funcname,v));
        chip.setOnLongClickListener((v) -> onChipLongClick(funcname, funcicon,v));    
        return itemView;
	}

    private static void onChipClick(String toolName, View v)
    {
        ToolLauncher.openTool(v.getContext(), toolName);
    }

    /**
     * Takes the chip's own context, not the adapter's, so the menu opens wherever the chip is
     * shown.
     */
    private static boolean onChipLongClick(String toolName, int icon, View v)
    {
        ToolLauncher.showFavoriteMenu(v.getContext(), toolName, icon);
        // Returning true consumes the long press, so no click follows on release.
        return true;
    }
}
