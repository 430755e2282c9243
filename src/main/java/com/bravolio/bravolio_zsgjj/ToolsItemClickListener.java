/*
 * Maps taps on positions 0 to 7 of the tools list to WebActivity launches; other positions do
 * nothing. Each case records a Umeng analytics event and picks the page URL from
 * AppState.serviceUrls by a fixed key. It falls back to a bundled string resource when serviceUrls
 * is null or lacks the key. It also passes a title from serviceNames[position] and a drawable id.
 * The order of the list items must match these case numbers.
 */
package com.bravolio.bravolio_zsgjj;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;

final class ToolsItemClickListener implements AdapterView.OnItemClickListener {

	ToolsItemClickListener(ToolsActivity toolsActivity) {
		this.activity=toolsActivity;
	}
	final ToolsActivity activity;
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position decides the service. For example, a tap on the third item (position 2) opens
		// the dkss page with dkss_32 as its icon.
		switch(position){
		case 0:{
			MobclickAgent.onEvent(activity,"btn_bmfw_ywwd");
			Intent intent = new Intent(activity, WebActivity.class);
			// Two fallbacks lead to the same resource URL: a null serviceUrls, or a JSONException
			// from a missing key.
			if(AppState.serviceUrls!=null){
				try {
					intent.putExtra("weburl", AppState.serviceUrls.getString("ywwd"));
				} catch (JSONException e) {
					intent.putExtra("weburl", activity.getResources().getString(R.string.ywwd));
				}
			}else{
				intent.putExtra("weburl", activity.getResources().getString(R.string.ywwd));
			}
			
			// serviceNames must have an entry for every handled position, so at least 8 items, in
			// the same order as the cases.
			intent.putExtra("title", activity.serviceNames[position]);
			// The img extra carries an int drawable resource id, not an image.
			intent.putExtra("img",R.drawable.ywwd_32);
			activity.startActivity(intent);
			break;}
		case 1:{
			// Same steps as case 0, with key kdlp, resource kdlp and icon kdlp_32.
			MobclickAgent.onEvent(activity,"btn_bmfw_kdlp");
			Intent intent = new Intent(activity, WebActivity.class);
			if(AppState.serviceUrls!=null){
				try {
					intent.putExtra("weburl", AppState.serviceUrls.getString("kdlp"));
				} catch (JSONException e) {
					intent.putExtra("weburl", activity.getResources().getString(R.string.kdlp));
				}
			}else{
				intent.putExtra("weburl", activity.getResources().getString(R.string.kdlp));
			}
			
			intent.putExtra("title", activity.serviceNames[position]);
			intent.putExtra("img",R.drawable.kdlp_32);
			activity.startActivity(intent);
			break;}
		case 2:{
			// Same steps as case 0, with key dkss, resource dkss and icon dkss_32.
			MobclickAgent.onEvent(activity,"btn_bmfw_dkss");
			Intent intent = new Intent(activity, WebActivity.class);
			if(AppState.serviceUrls!=null){
				try {
					intent.putExtra("weburl", AppState.serviceUrls.getString("dkss"));
				} catch (JSONException e) {
					intent.putExtra("weburl", activity.getResources().getString(R.string.dkss));
				}
			}else{
				intent.putExtra("weburl", activity.getResources().getString(R.string.dkss));
			}
			
			intent.putExtra("title", activity.serviceNames[position]);
			intent.putExtra("img",R.drawable.dkss_32);
			activity.startActivity(intent);
			break;}
		case 3:{
			// Same steps as case 0, with key hkss, resource hkss and icon hkss_32.
			MobclickAgent.onEvent(activity,"btn_bmfw_hkss");
			Intent intent = new Intent(activity, WebActivity.class);
			if(AppState.serviceUrls!=null){
				try {
					intent.putExtra("weburl", AppState.serviceUrls.getString("hkss"));
				} catch (JSONException e) {
					intent.putExtra("weburl", activity.getResources().getString(R.string.hkss));
				}
			}else{
				intent.putExtra("weburl", activity.getResources().getString(R.string.hkss));
			}
			
			intent.putExtra("title", activity.serviceNames[position]);
			intent.putExtra("img",R.drawable.hkss_32);
			activity.startActivity(intent);
			break;}
		case 4:{
			// Same steps as case 0, with key sfrz, resource sfrz and icon sfrz_32.
			MobclickAgent.onEvent(activity,"btn_bmfw_sfrz");
			Intent intent = new Intent(activity, WebActivity.class);
			if(AppState.serviceUrls!=null){
				try {
					intent.putExtra("weburl", AppState.serviceUrls.getString("sfrz"));
				} catch (JSONException e) {
					intent.putExtra("weburl", activity.getResources().getString(R.string.sfrz));
				}
			}else{
				intent.putExtra("weburl", activity.getResources().getString(R.string.sfrz));
			}
			
			intent.putExtra("title", activity.serviceNames[position]);
			intent.putExtra("img",R.drawable.sfrz_32);
			activity.startActivity(intent);
			break;}
		case 5:{
			// Same steps as case 0, with key dxdy, resource dxdy and icon dxdy_32.
			MobclickAgent.onEvent(activity,"btn_bmfw_dxdy");
			Intent intent = new Intent(activity, WebActivity.class);
			if(AppState.serviceUrls!=null){
				try {
					intent.putExtra("weburl", AppState.serviceUrls.getString("dxdy"));
				} catch (JSONException e) {
					intent.putExtra("weburl", activity.getResources().getString(R.string.dxdy));
				}
			}else{
				intent.putExtra("weburl", activity.getResources().getString(R.string.dxdy));
			}
			
			intent.putExtra("title", activity.serviceNames[position]);
			intent.putExtra("img",R.drawable.dxdy_32);
			activity.startActivity(intent);
			break;}
		case 6:{
			// Here the JSON key is jhxx, while the fallback string resource is R.string.jhxt and
			// the icon is line32.
			MobclickAgent.onEvent(activity,"btn_bmfw_jhxx");
			Intent intent = new Intent(activity, WebActivity.class);
			if(AppState.serviceUrls!=null){
				try {
					intent.putExtra("weburl", AppState.serviceUrls.getString("jhxx"));
				} catch (JSONException e) {
					intent.putExtra("weburl", activity.getResources().getString(R.string.jhxt));
				}
			}else{
				intent.putExtra("weburl", activity.getResources().getString(R.string.jhxt));
			}
			
			intent.putExtra("title", activity.serviceNames[position]);
			intent.putExtra("img",R.drawable.line32);
			activity.startActivity(intent);
			break;}
		case 7:{
			// The last handled position: key sjyy, resource sjyy and icon yuyue_32.
			MobclickAgent.onEvent(activity,"btn_bmfw_sjyy");
			Intent intent = new Intent(activity, WebActivity.class);
			
			if(AppState.serviceUrls!=null){
				try {
					intent.putExtra("weburl", AppState.serviceUrls.getString("sjyy"));
				} catch (JSONException e) {
					intent.putExtra("weburl", activity.getResources().getString(R.string.sjyy));
				}
			}else{
				intent.putExtra("weburl", activity.getResources().getString(R.string.sjyy));
			}
			
			intent.putExtra("title", activity.serviceNames[position]);
			intent.putExtra("img",R.drawable.yuyue_32);
			activity.startActivity(intent);
			break;}
		// Positions 8 and above start nothing and record no event.
		default:
			break;
		}
	}

}
