/*
 * Given a BannerInfo, does nothing when its link URL is null or empty; otherwise opens WebActivity
 * with the link as weburl, the app name as title and no header image.
 */
package com.bravolio.bravolio_zsgjj;

import android.content.Intent;

import cn.androiddevelop.cycleviewpager.lib.c;

import com.view.banner.ad.model.BannerInfo;

final class NewMainBannerClickListener implements c
{
	NewMainActivity activity;
	
	
	NewMainBannerClickListener(NewMainActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public final  void a(BannerInfo info)
	{
		if(info.getLinkUrl()==null || info.getLinkUrl().length()<=0){
			//当前广告不是网页
			
		}else{
			//加载网页
			Intent intent = new Intent();
			intent.setClass(activity, WebActivity.class);
			intent.putExtra("weburl", info.getLinkUrl());
			intent.putExtra("title", activity.getResources().getString(R.string.app_name));
			// WebActivity treats an img value of 0 as "set no header image".
			intent.putExtra("img", 0);
			activity.startActivity(intent);
			

		}
	
	
	}
	
	
}
