/*
 * Shows repayment records one page at a time in a ViewFlipper, with one page inflated for each
 * entry of AppState.paymentList. The first page displayed comes from the intent's "index" extra,
 * which defaults to 0. Touch events go to a GestureDetector, and its fling callback moves forward
 * or back with slide animations. The screen closes on resume if AppState reports that a refresh is
 * needed.
 */
package com.bravolio.bravolio_zsgjj;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonDaiKuanMingXiDetailsActivity extends NoTitleActivity
		implements GestureDetector.OnGestureListener {
	/**
	 * Created in onCreate with this activity as listener. onTouchEvent feeds it every touch.
	 */
	private GestureDetector gestureDetector = null;
	private ViewFlipper flipper;
	private int currentIndex = 0;

	/**
	 * Pages are added in array order. An entry with a missing key is skipped whole, because
	 * addView comes after the fields are filled, so later pages shift down. For example, with five
	 * entries where entry 2 is bad, the flipper holds four pages and index 3 shows entry 4.
	 */
	private void buildFlipperViews(final int index) {
		LayoutInflater factory = LayoutInflater.from(this);
		if (AppState.paymentList != null) {
			int length = AppState.paymentList.length();
			for (int i = 0; i < length; i++) {

				JSONObject jObject = null;
				try {
					View view = factory
							.inflate(R.layout.vf_item_daikuan_details, null);
					jObject = AppState.paymentList.getJSONObject(i);

					((TextView) view
							.findViewById(R.id.tv_daikuanperson_fliper_item_tradedate))
							.setText(jObject.getString("rq"));
					((TextView) view
							.findViewById(R.id.tv_daikuanperson_fliper_item_zhaiyao))
							.setText(jObject.getString("zy"));
					((TextView) view
							.findViewById(R.id.tv_daikuanperson_fliper_item_paytype))
							.setText(jObject.getString("zffs"));
					((TextView) view
							.findViewById(R.id.tv_daikuanperson_fliper_item_hkje))
							.setText(jObject.getString("hkje"));
					((TextView) view
							.findViewById(R.id.tv_daikuanperson_fliper_item_hkbj))
							.setText(jObject.getString("hkbj"));
					((TextView) view
							.findViewById(R.id.tv_daikuanperson_fliper_item_hklx))
							.setText(jObject.getString("hklx"));
					((TextView) view
							.findViewById(R.id.tv_daikuanperson_fliper_item_yqfx))
							.setText(jObject.getString("yqfx"));
					((TextView) view
							.findViewById(R.id.tv_daikuanperson_fliper_item_dqqs))
							.setText(jObject.getString("qs"));
					((TextView) view
							.findViewById(R.id.tv_daikuanperson_fliper_item_sybj))
							.setText(jObject.getString("sybj"));

					flipper.addView(view);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// Runs after all pages exist, so the requested index can be shown. Nothing is
			// displayed when the list is null.
			flipper.setDisplayedChild(index);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_dai_kuan_ming_xi_details);
		flipper = (ViewFlipper) findViewById(R.id.vf_person_daikuanmingxi_details);

		gestureDetector = new GestureDetector(this);
		Intent intent = getIntent();
		// This is the position the list row passed in, so the first page shown matches the tapped
		// record.
		int index = intent.getIntExtra("index", 0);

		buildFlipperViews(index);

		Button btnReturn = (Button) this
				.findViewById(R.id.btn_daikuanmingxi_details_return);
		btnReturn.setOnClickListener(new DaiKuanMingXiDetailsBackListener(this));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A pending refresh closes this page so it does not show outdated records.
		if (AppState.isRefreshNeeded()) {
			finish();
		}
	}

	/**
	 * Every touch goes only to the detector, and its result is returned. Taps and scrolls return
	 * false, so only flings are consumed.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent arg0) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Direction is decided only by comparing start and end x. Moving left shows the next
		// record, and moving right shows the previous one. ViewFlipper wraps, so a fling past the
		// last page returns to the first. Equal x positions consume nothing.
		if (e1.getX() > e2.getX()) {// 向左滑动
			flipper.setInAnimation(getApplicationContext(),
					R.anim.push_left_in);
			flipper.setOutAnimation(getApplicationContext(),
					R.anim.push_left_out);
			flipper.showNext();

		} else if (e1.getX() < e2.getX()) {// 向右滑动
			flipper.setInAnimation(getApplicationContext(),
					R.anim.push_right_in);
			flipper.setOutAnimation(getApplicationContext(),
					R.anim.push_right_out);
			flipper.showPrevious();

		} else {
			return false;
		}
		return true;
	}

	@Override
	public void onLongPress(MotionEvent arg0) {

	}

	@Override
	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent arg0) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}

}
