/*
 * Maps positions 0 to 8 of the list to detail activities, logging an analytics event through
 * MobclickAgent before anything else. Position 0 opens its screen directly. Every other position
 * first reads string keys from AppState.extraInfo and shows a toast instead of navigating when the
 * required value is empty. A JSONException from a missing key is only printed, so that tap does
 * nothing more. Positions outside 0 to 8 match no case and are ignored.
 */
package com.bravolio.bravolio_zsgjj;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import org.json.JSONException;

final class PersonAccountItemClickListener   implements AdapterView.OnItemClickListener
{
	PersonAccountActivity activity;
	PersonAccountItemClickListener(PersonAccountActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		switch (position) {
		
		// Position 0 is the only case that opens its screen (PersonMingXiActivity) without
		// checking extraInfo.
		case 0:
			com.umeng.analytics.MobclickAgent.onEvent(activity,"btn_account_zhmx");
			// In Java, a variable declared inside one case stays in scope for the whole switch, so
			// the later cases reuse intent by assignment.
			Intent intent = new Intent(activity,
					PersonMingXiActivity.class);
			activity.startActivity(intent);
			break;
		case 1:
			com.umeng.analytics.MobclickAgent.onEvent(activity,"btn_account_btxx");
			try{
				// A break inside the try leaves the whole switch, so the break after the catch is
				// reached only after a JSONException, for example when btzh is absent from
				// extraInfo.
				if(AppState.extraInfo.getString("btzh").equals("")){
					Toast.makeText(activity, "您没有房贴账号，不能查询房贴信息！", Toast.LENGTH_SHORT).show();
					break;
				}else{
					intent = new Intent(activity, PersonAccountBtActivity.class);
					activity.startActivity(intent);
					break;
				}
			}catch(JSONException e){
				e.printStackTrace();
			}
			break;
		case 2:
			com.umeng.analytics.MobclickAgent.onEvent(activity,"btn_account_btmx");
			try{
				// Uses the same btzh check as position 1, but opens PersonMingXiBtActivity.
				if(AppState.extraInfo.getString("btzh").equals("")){
					Toast.makeText(activity, "您没有房贴账号，不能查询房贴明细", Toast.LENGTH_SHORT).show();
					break;
				}else{
					intent = new Intent(activity, PersonMingXiBtActivity.class);
					activity.startActivity(intent);
					break;
				}
			}catch(JSONException e){
				e.printStackTrace();
			}
			break;
		case 3:
			com.umeng.analytics.MobclickAgent.onEvent(activity,"btn_account_dkxx");
			try{
				// Blocks navigation only when hth and txht are both empty; for example, an empty
				// hth with a non-empty txht still opens PersonDaiKuanActivity.
				if (AppState.extraInfo.getString("hth").equals("")&&
					AppState.extraInfo.getString("txht").equals("")) {
			  		Toast.makeText(activity, "您目前没有公积金贷款或贴息贷款", Toast.LENGTH_SHORT).show();
			  		break;
			  	}else{   
			  		intent = new Intent(activity, PersonDaiKuanActivity.class);
			  		activity.startActivity(intent);
			  		break;
			  	}
			}catch (JSONException e) {
		  		e.printStackTrace();
		 	}
			break;
		case 4:
			com.umeng.analytics.MobclickAgent.onEvent(activity,"btn_account_gjjdkxx");
			try{
				// Positions 4 and 7 share this hfxyh check; they open AydkActivity and
				// AydkMxActivity respectively.
				if (AppState.extraInfo.getString("hfxyh").equals("")) {
			  		Toast.makeText(activity, "您目前没有公积金抵扣信息", Toast.LENGTH_SHORT).show();
			  		break;
			  	}else{   
			  		intent = new Intent(activity, AydkActivity.class);
			  		activity.startActivity(intent);
			  		break;
			  	}
			}catch (JSONException e) {
		  		e.printStackTrace();
		 	}
			break;
		case 5:
			com.umeng.analytics.MobclickAgent.onEvent(activity,"btn_account_sydkxx");
			try{
				// Positions 5 and 8 share this sdhfxyh check; they open SdAydkActivity and
				// SdAydkMxActivity respectively.
				if (AppState.extraInfo.getString("sdhfxyh").equals("")) {
			  		Toast.makeText(activity, "您目前没有商贷抵扣信息", Toast.LENGTH_SHORT).show();
			  		break;
			  	}else{   
			  		intent = new Intent(activity, SdAydkActivity.class);
			  		activity.startActivity(intent);
			  		break;
			  	}
			}catch (JSONException e) {
		  		e.printStackTrace();
		 	}
			break;
		case 6:
			com.umeng.analytics.MobclickAgent.onEvent(activity,"btn_account_hkmx");
			try{
				// Uses the same two-key test as position 3, but opens PersonDaiKuanMingXiActivity.
				if (AppState.extraInfo.getString("hth").equals("")&&
					AppState.extraInfo.getString("txht").equals("")) {
			  		Toast.makeText(activity, "您目前没有公积金贷款或贴息贷款", Toast.LENGTH_SHORT).show();
			  		break;
			  	}else{   
			  		intent = new Intent(activity, PersonDaiKuanMingXiActivity.class);
			  		activity.startActivity(intent);
			  		break;
			  	}
			}catch (JSONException e) {
		  		e.printStackTrace();
		 	}
			break;
		case 7:
			com.umeng.analytics.MobclickAgent.onEvent(activity,"btn_account_gjjdkmx");
			try{
				if (AppState.extraInfo.getString("hfxyh").equals("")) {
			  		Toast.makeText(activity, "您目前没有公积金抵扣信息", Toast.LENGTH_SHORT).show();
			  		break;
			  	}else{   
			  		intent = new Intent(activity, AydkMxActivity.class);
			  		activity.startActivity(intent);
			  		break;
			  	}
			}catch (JSONException e) {
		  		e.printStackTrace();
		 	}
			break;
		case 8:
			com.umeng.analytics.MobclickAgent.onEvent(activity,"btn_account_sydkmx");
			try{
				if (AppState.extraInfo.getString("sdhfxyh").equals("")) {
			  		Toast.makeText(activity, "您目前没有商贷抵扣信息", Toast.LENGTH_SHORT).show();
			  		break;
			  	}else{   
			  		intent = new Intent(activity, SdAydkMxActivity.class);
			  		activity.startActivity(intent);
			  		break;
			  	}
			}catch (JSONException e) {
		  		e.printStackTrace();
		 	}
			break;

		}
	}


}
