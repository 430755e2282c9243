/*
 * When the selected tab changes, copies the new tab's id string into the owning MainActivity's
 * centerView text.
 */
package com.bravolio.bravolio_zsgjj;

import android.widget.TabHost;

final class MainTabChangeListener implements TabHost.OnTabChangeListener
{
	MainActivity activity;
	
	
	MainTabChangeListener(MainActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public final void onTabChanged(String tabId) 
	{
		activity.centerView.setText(tabId);
	
	}
	
}
