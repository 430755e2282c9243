/*
 * Builds the four-tab main screen on top of TabHostActivity. initTabs creates a TabItem per tab
 * holding its title, icon and the Intent for that tab's activity, and the overridden callbacks
 * read these from the list by index. onCreate sets up the tab host, keeps a static reference in
 * instance, shows the first tab's title in the top bar and wires the right-hand text as a login
 * toggle. onResume resets AppState when it reports a refresh is needed, then sets that text and
 * its tag from the sign-in state.
 */
package com.bravolio.bravolio_zsgjj;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bravolio.baseapi.TabHostActivity;
import com.bravolio.baseapi.TabItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面
 */

public class MainActivity extends TabHostActivity {

	private LayoutInflater inflater;// 顶部栏的布局填充器
	List<TabItem> items;// 存放每一个分页的基本信息对象的集合

	public static MainActivity instance = null;
	
	TextView centerView;
	private TextView rightView;
	
	static int initialTab = 0;

	/** 每一个分页所对应显示的文字 */
	@Override
	protected final String getTabTitle(int index) {
		// index must lie in 0 to getTabCount()-1, and items must already be filled by initTabs.
		return items.get(index).getTitle();
	}

	/** 每一个分页上的内容 */
	@Override
	protected final void setupTabView(TextView textView, int index) {
		textView.setPadding(3, 8, 3, 3);
		textView.setText(items.get(index).getTitle());
		textView.setBackgroundResource(items.get(index).getBackgroundResId());
		// The icon goes in the top slot, above the tab text.
		textView.setCompoundDrawablesWithIntrinsicBounds(0, items.get(index).getIconResId(), 0, 0);
	}

	/** 每一个分页对应呈现的内容 */
	@Override
	protected final Intent getTabIntent(int index) {
		return items.get(index).getIntent();
	}

	/** 每一个主Tab的初始化 */
	@Override
	protected final void initTabs() {
		// 四个主Tab
		String mainQuery = getResources().getString(R.string.main_query);
		String information = getResources().getString(R.string.main_information);
		String toolkit = getResources().getString(R.string.main_tool);
		String guide = getResources().getString(R.string.main_guide);

		// 构建每个Tab对应的信息对象
		TabItem queryTab = new TabItem(mainQuery, R.drawable.icon_selfinfo, new Intent(this, HomeActivity.class));
		TabItem informationTab = new TabItem(information, R.drawable.icon_home, new Intent(this, InforMationActivity.class));
		TabItem toolsTab = new TabItem(toolkit, R.drawable.icon_square, new Intent(this, ToolsActivity.class));
		TabItem guideTab = new TabItem( guide , R.drawable.icon_more , new Intent( this , GuideActivity.class)) ;
		
		// 新建分页选项的列表
		items = new ArrayList<TabItem>();
		// The information tab is added first, so index 0 and the initial top title belong to the
		// information page, not the query page.
		items.add( informationTab );
		items.add(queryTab);
		items.add(toolsTab);
		items.add(guideTab);
		

		inflater = getLayoutInflater();
	}

	/** 顶部主菜单栏 */
	@Override
	protected final View createTopView() {
		return inflater.inflate(R.layout.example_top, null);
	}

	@Override
	protected final int getTabCount() {
		return items.size();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupTabHost();

		 // Assigned after setupTabHost, so instance is still null while the tabs are being built.
		 instance = this;
		
		//初始设置中侧标题为第一个分页的标题
		centerView = (TextView)this.findViewById(R.id.example_center);
		if (centerView != null && getTabCount() > 0) {
			centerView.setText(getTabTitle(0));
		}
		
		//右侧按钮的登录标签初始为0
		rightView = (TextView)this.findViewById(R.id.example_right);
		// Tag 0 marks the signed-out state and 1 the signed-in state; LoginToggleListener receives
		// this activity.
		rightView.setTag(0);
		rightView.setOnClickListener(new LoginToggleListener(this));
        
		//监听一级Tab的变更
		getMainTabHost().setOnTabChangedListener(new MainTabChangeListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (AppState.isRefreshNeeded()) {
			//当MainActivity恢复执行时，如果发现注销的标记位，更改右侧Title为"登录"
			rightView.setText("登录");
			rightView.setTag(0);
			
			//恢复重要状态变量的初始值
			AppState.resetState();
		}
		//已登录（extraInfo存在且cachedToken非空）时右侧显示"注销"，标签为1
		boolean signedIn = AppState.extraInfo != null && !AppState.fundNumber.equals("");
		rightView.setText(signedIn ? "注销" : "登录");
		rightView.setTag(signedIn ? 1 : 0);
	}
}
