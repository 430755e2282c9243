/*
 * Builds one ViewFlipper page for each record of AppState.personalDetails. The record's "bz" value
 * picks one of two layouts and fills its fields. The page named by the "index" extra is then
 * shown. Every touch event the activity receives goes to a GestureDetector that uses this activity
 * as its listener. Only onFling acts on it: it turns to the next or previous page with a slide
 * animation. onResume closes the screen when AppState.isRefreshNeeded reports true.
 */
package com.bravolio.bravolio_zsgjj;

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

/**
 * Shows each record of AppState.personalDetails as one page of a ViewFlipper. Horizontal flings
 * move between pages, starting at the page given by the "index" extra.
 */
public class PersonMingXiDetailsActivity extends NoTitleActivity implements GestureDetector.OnGestureListener {
	private ViewFlipper flipper;
	private GestureDetector gestureDetector=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_ming_xi_details);		
		flipper=(ViewFlipper)this.findViewById(R.id.vf_person_mingxi_details);
		// This activity is the listener, so the callbacks below receive the events that
		// onTouchEvent forwards.
		gestureDetector=new GestureDetector(this);
		// Without an "index" extra the first page is shown.
		populateFlipper(getIntent().getIntExtra("index", 0));
		((Button) findViewById(R.id.btn_personmingxi_return)).setOnClickListener(new PersonMingXiDetailsBackListener(this));
	}
	
	/**
	 * A record that throws JSONException gets no page, which shifts later pages: if record 1
	 * fails, record 2 becomes page 1, so an index of 2 then shows record 3.
	 */
	private void populateFlipper(int index){
		LayoutInflater inflater = LayoutInflater.from(this);		
		if(AppState.personalDetails!=null){
			int length = AppState.personalDetails.length();			
			for(int i=0;i<length;i++){
				try{
					JSONObject record = AppState.personalDetails.getJSONObject(i);
					// A "bz" above zero uses the income layout with a fixed label; zero or a
					// negative value uses the other layout.
					if(record.getInt("bz")>0){						
						// Inflating with a null parent means the root's XML layout parameters are
						// not applied.
						View item = inflater.inflate(R.layout.vf_item_details, null);
						((TextView) item.findViewById(R.id.tv_person_fliper_item_tradedate)).setText(record.getString("rq"));
						((TextView) item.findViewById(R.id.tv_person_fliper_item_zhaiyao)).setText(record.getString("zy"));
						((TextView) item.findViewById(R.id.tv_person_fliper_item_szbz)).setText("收入");
						((TextView) item.findViewById(R.id.tv_person_fliper_item_tradeMoney)).setText(record.getString("je"));
						
						((TextView) item.findViewById(R.id.tv_person_fliper_item_gzjs)).setText(record.getString("gzjs"));
						((TextView) item.findViewById(R.id.tv_person_fliper_item_unitratio)).setText(record.getString("dwbl"));
						((TextView) item.findViewById(R.id.tv_person_fliper_item_unitjje)).setText(record.getString("dwjj"));
						((TextView) item.findViewById(R.id.tv_person_fliper_item_selfration)).setText(record.getString("grbl"));
						((TextView) item.findViewById(R.id.tv_person_fliper_item_selfjje)).setText(record.getString("grjj"));
						((TextView) item.findViewById(R.id.tv_person_fliper_item_accountmoney)).setText(record.getString("ye"));
						// Added only after every field is set, so a missing key leaves this record
						// without a page.
						flipper.addView(item);
					}
					else{
						View item = inflater.inflate(R.layout.vf_item_zq_details, null);
						((TextView) item.findViewById(R.id.tv_person_fliper_zq_item_tradedate)).setText(record.getString("rq"));
						((TextView) item.findViewById(R.id.tv_person_fliper_zq_item_zhaiyao)).setText(record.getString("zy"));
						((TextView) item.findViewById(R.id.tv_person_fliper_zq_item_szbz)).setText("支出");
						((TextView) item.findViewById(R.id.tv_person_fliper_zq_item_tradeMoney)).setText(record.getString("je"));
						
						((TextView) item.findViewById(R.id.tv_person_fliper_zq_item_zqreason)).setText(record.getString("zqyy"));
						((TextView) item.findViewById(R.id.tv_person_fliper_zq_item_zqtype)).setText(record.getString("zqlx"));
						((TextView) item.findViewById(R.id.tv_person_fliper_zq_item_zqbenjin)).setText(record.getString("zqbj"));
						((TextView) item.findViewById(R.id.tv_person_fliper_zq_item_zqlixi)).setText(record.getString("zqlixi"));
						((TextView) item.findViewById(R.id.tv_person_fliper_zq_item_accountmoney)).setText(record.getString("ye"));
						flipper.addView(item);
					}
				} catch (JSONException e){ e.printStackTrace(); }
			}
			// ViewAnimator wraps an out-of-range index: 5 with three pages shows page 0, and a
			// negative one shows the last page.
			flipper.setDisplayedChild(index);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent me){		
		// Returns whether the detector consumed the event.
		return gestureDetector.onTouchEvent(me);		
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Only the x positions are compared; speed and vertical movement are ignored. A fling from
		// x 300 to x 120 goes to the next page, and showNext wraps from the last page to the
		// first.
		if(e1.getX()>e2.getX()){
			flipper.setInAnimation(getApplicationContext(), R.anim.push_left_in);
            flipper.setOutAnimation(getApplicationContext(), R.anim.push_left_out);
            flipper.showNext();
			return true;
		} else if(e1.getX()<e2.getX()){
			flipper.setInAnimation(getApplicationContext(), R.anim.push_right_in);
            flipper.setOutAnimation(getApplicationContext(), R.anim.push_right_out);
            flipper.showPrevious();
			return true;
		} else return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating any menu.
		return true;
	}	
	
	@Override
	protected void onResume() {
		super.onResume();
		// No refresh is attempted here; the screen just closes so it does not show stale records.
		if(AppState.isRefreshNeeded())
			finish();
	}

}
