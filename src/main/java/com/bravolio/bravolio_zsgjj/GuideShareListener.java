/*
 * Records the btn_share_infomation analytics event and then calls GuideActivity.showShare. The
 * share text comes from the snsshare key of AppState.shareConfig.
 */
package com.bravolio.bravolio_zsgjj;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;

final class GuideShareListener implements View.OnClickListener {

	GuideShareListener(GuideActivity guideActivity){
		this.activity = guideActivity;
	}
	final GuideActivity activity;

	@Override
	public final void onClick(View view) {
		MobclickAgent.onEvent(activity,"btn_share_infomation");
		// 分享操作
		String shareText = null;
		try {
			shareText = AppState.shareConfig.getString("snsshare");
		} catch (JSONException e) {
			shareText = activity.getResources().getString(R.string.share_text_content);
		}
		activity.showShare(
				"分享到",
				"分享",
				shareText,
				""
				);

		
	}

}
