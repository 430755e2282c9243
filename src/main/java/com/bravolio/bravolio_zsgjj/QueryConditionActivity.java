/*
 * Lets the user choose a date range and sends a query for it. Each bound is kept twice: as a
 * Calendar that seeds its DatePickerDialog, and as yyyy-MM-dd text in a TextView. The three preset
 * links reset both bounds to today and three months, six months or one year back. The query button
 * parses the two texts back and rejects a reversed range or one longer than a year. Otherwise it
 * writes both dates into AppState.extraInfo and sends the transaction code from the "jyh" extra.
 * The return button sets RESULT_CANCELED and closes.
 */
package com.bravolio.bravolio_zsgjj;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;

import com.bravolio.util.DialogUtil;
import com.bravolio.net.NetClient;

public class QueryConditionActivity extends NoTitleActivity implements View.OnClickListener {
	
	Dialog dialog;
	/**
	 * Both formats the view texts and parses them back in onClick, so the texts must keep the
	 * yyyy-MM-dd shape for the query to run.
	 */
	SimpleDateFormat dateFormat= new SimpleDateFormat("yyyy-MM-dd");	
	/**
	 * Used only to seed the date pickers; the presets replace these objects instead of changing
	 * them.
	 */
	Calendar startCalendar = Calendar.getInstance(Locale.CHINA);
	Calendar endCalendar = Calendar.getInstance(Locale.CHINA);
	TextView startDateView,endDateView;
	/**
	 * Sent as the NetClient request code; it is 0 when the caller passes no "jyh" extra.
	 */
	int transactionCode;

	private Handler handler = new QueryConditionHandler(this);	
	/**
	 * Each listener gets the activity, so it can reach the fields above.
	 */
	private DatePickerDialog.OnDateSetListener startDateListener = new QueryStartDateListener(this);
	private DatePickerDialog.OnDateSetListener endDateListener = new QueryEndDateListener(this);	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_query_condition);		
		((Button)findViewById(R.id.btn_morequery_return)).setOnClickListener(this);
		((Button)findViewById(R.id.btn_morequery_query)).setOnClickListener(this);
		((TextView)findViewById(R.id.tv_condition_threemonth)).setOnClickListener(this);
		((TextView)findViewById(R.id.tv_condition_sixmonth)).setOnClickListener(this);
		((TextView)findViewById(R.id.tv_condition_oneyear)).setOnClickListener(this);
		startDateView = (TextView)findViewById(R.id.tv_condition_startdate);
		startDateView.setOnClickListener(this);
		endDateView = (TextView)findViewById(R.id.tv_condition_enddate);
		endDateView.setOnClickListener(this);
		transactionCode = getIntent().getIntExtra("jyh", 0);		 	
		dialog = DialogUtil.createLoadingDialog(this, "正在获取数据,请稍后...");		
		// The initial range matches the six-month preset: today back to six months earlier.
		endDateView.setText(dateFormat.format(endCalendar.getTime()));
		startCalendar.add(Calendar.MONTH, -6);
		startDateView.setText(dateFormat.format(startCalendar.getTime()));		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	public void onClick(View v) {
		Calendar dateOne,dateTwo;
		Date startDate, endDate;
		switch(v.getId()){
			case R.id.tv_condition_threemonth:
				MobclickAgent.onEvent(this, "query_threemonth");
				dateOne = Calendar.getInstance(Locale.CHINA);
				dateTwo = Calendar.getInstance(Locale.CHINA);				
				endDateView.setText(dateFormat.format(dateOne.getTime()));
				// The fresh Calendars are stored so a picker opened next starts at the preset
				// dates.
				endCalendar = dateOne;
				dateTwo.add(Calendar.MONTH, -3);
				startDateView.setText(dateFormat.format(dateTwo.getTime()));
				startCalendar = dateTwo;
				break;
			case R.id.tv_condition_sixmonth:
				MobclickAgent.onEvent(this, "query_sixmonth");
				dateOne = Calendar.getInstance(Locale.CHINA);
				dateTwo = Calendar.getInstance(Locale.CHINA);				
				endDateView.setText(dateFormat.format(dateOne.getTime()));
				endCalendar = dateOne;
				dateTwo.add(Calendar.MONTH, -6);
				startDateView.setText(dateFormat.format(dateTwo.getTime()));
				startCalendar = dateTwo;
				break;
			case R.id.tv_condition_oneyear:
				MobclickAgent.onEvent(this, "query_oneyear");
				dateOne = Calendar.getInstance(Locale.CHINA);
				dateTwo = Calendar.getInstance(Locale.CHINA);				
				endDateView.setText(dateFormat.format(dateOne.getTime()));
				endCalendar = dateOne;
				// Subtracting a year from the 29th of February gives the 28th, since Calendar
				// clamps the day.
				dateTwo.add(Calendar.YEAR, -1);
				startDateView.setText(dateFormat.format(dateTwo.getTime()));
				startCalendar = dateTwo;
				break;
			case R.id.tv_condition_startdate:
				MobclickAgent.onEvent(this, "query_other_startdate");
				// Calendar.MONTH is zero-based, as DatePickerDialog expects, so it is passed
				// through unchanged.
				new DatePickerDialog(this, startDateListener, startCalendar.get(Calendar.YEAR),
							startCalendar.get(Calendar.MONTH),startCalendar.get(Calendar.DAY_OF_MONTH)).show();				
				break;
			case R.id.tv_condition_enddate:
				MobclickAgent.onEvent(this, "query_other_enddate");
				new DatePickerDialog(this, endDateListener, endCalendar.get(Calendar.YEAR),
							endCalendar.get(Calendar.MONTH),endCalendar.get(Calendar.DAY_OF_MONTH)).show();				
				break;
			case R.id.btn_morequery_return:
				// SdAydkMxActivity, which opens this screen for a result, closes itself on any
				// result other than RESULT_OK.
				setResult(Activity.RESULT_CANCELED);
				finish();	
				break;
			case R.id.btn_morequery_query:
				try{				
					// An unparsable text throws ParseException, which is only logged, so no
					// request is sent.
					startDate = dateFormat.parse((String)(startDateView.getText()));
					dateTwo= Calendar.getInstance(Locale.CHINA);					
					endDate = dateFormat.parse((String)(endDateView.getText()));
					dateTwo.setTime(startDate);
					// The limit is start plus one year: a start of 1 March allows an end of 1
					// March the next year but rejects 2 March.
					dateTwo.add(Calendar.YEAR, 1);
					// Equal start and end dates pass this check; only an end strictly earlier than
					// the start is rejected.
					if(endDate.getTime()<startDate.getTime())
						Toast.makeText(this, "起始日期不能大于截止日期！", Toast.LENGTH_SHORT).show();
					else if(dateTwo.getTime().getTime()<endDate.getTime())
						Toast.makeText(this, "查询起始日期和截止日期不能超过1年！", Toast.LENGTH_SHORT).show();
					else{
						if(dialog!=null)
							dialog.show();
						try{
							// The dates are written into the shared AppState.extraInfo, so they
							// stay there for later requests that send it.
							AppState.extraInfo.put("startDate", startDateView.getText());
							AppState.extraInfo.put("endDate", endDateView.getText());
						} catch (JSONException e) { e.printStackTrace(); }
						// The handler receives the reply; the loading dialog was shown just before
						// this call.
						NetClient.request(AppState.extraInfo, transactionCode, handler);
					}
				
				} catch (ParseException e) { e.printStackTrace(); }												
				break;			
		}
		
	}
	
}
