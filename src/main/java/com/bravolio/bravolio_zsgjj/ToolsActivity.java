/*
 * Fills a grid with two resource arrays, the ConvenienceService names and the
 * ConvenienceServiceIcon ids, and hands item clicks to ToolsItemClickListener. The return button
 * is wired to ToolsBackListener. serviceNames is kept as a package-visible field of the activity.
 */
package com.bravolio.bravolio_zsgjj;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.widget.Button;

import com.finddreams.alipay.MyGridView;

public class ToolsActivity extends NoTitleActivity {
	private MyGridView toolsGrid;
	String[] serviceNames;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tools);
		Button button=(Button)findViewById(R.id.btn_tools_return);
		button.setOnClickListener(new ToolsBackListener(this));
		toolsGrid=(MyGridView)findViewById(R.id.gridview_tools);
		Resources res=getResources();
		serviceNames=res.getStringArray(R.array.ConvenienceService);	
		TypedArray iconArr=res.obtainTypedArray(R.array.ConvenienceServiceIcon);
		// The icon ids are copied into a plain int array so the TypedArray can be recycled
		// straight away; getResourceId returns 0 for an entry that holds no resource.
		int[] iconIds=new int[iconArr.length()];
		for(int i=0;i<iconArr.length();i++){
			iconIds[i]=iconArr.getResourceId(i, 0);
		}
		iconArr.recycle();
	
		toolsGrid.setAdapter(new com.finddreams.alipay.b(this, serviceNames, iconIds));
		toolsGrid.setOnItemClickListener(new ToolsItemClickListener(this));		
	}

	
	
}
