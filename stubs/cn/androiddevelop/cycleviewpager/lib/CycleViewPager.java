// Stand-in for the banner pager library: shows one page at a time, turns through the real
// pages on a timer and reports a tap as the page's banner.
package cn.androiddevelop.cycleviewpager.lib;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.adview.cycle.pager.bean.AdInfo;
import com.view.banner.ad.model.BannerInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class CycleViewPager extends Fragment implements View.OnClickListener, Runnable {
	static final long TURN_MILLIS = 4000;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private FrameLayout container;
	private TextView indicator;
	private List<ImageView> views = new ArrayList<ImageView>();
	private List<AdInfo> items = new ArrayList<AdInfo>();
	private c listener;
	// cycle: the view list carries a copy of the last page before and of the first after the real ones
	private boolean cycle;
	private boolean wheel;
	private boolean showIndicator;
	private int current = -1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		container = new FrameLayout(getActivity());
		indicator = new TextView(getActivity());
		indicator.setVisibility(showIndicator ? View.VISIBLE : View.GONE);
		container.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		if (!views.isEmpty()) {
			show(firstPage());
		}
		return container;
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(this);
		super.onDestroy();
	}

	// the pages, the items they show and the tap listener
	public void a(List<ImageView> views, List<AdInfo> items, c listener) {
		this.views = views;
		this.items = items;
		this.listener = listener;
		for (ImageView view : views) {
			view.setOnClickListener(this);
		}
		current = -1;
		if (container != null && !views.isEmpty()) {
			show(firstPage());
		}
	}

	// cycle on
	public void b() {
		cycle = true;
	}

	// cycle off
	public void d() {
		cycle = false;
	}

	// wheel (turning by itself) on
	public void c() {
		wheel = true;
	}

	// wheel off
	public void f() {
		wheel = false;
		handler.removeCallbacks(this);
	}

	// page indicator on
	public void e() {
		showIndicator = true;
		if (indicator != null) {
			indicator.setVisibility(View.VISIBLE);
			updateIndicator();
		}
	}

	// start turning, if the wheel is on
	public void a() {
		handler.removeCallbacks(this);
		if (wheel) {
			handler.postDelayed(this, TURN_MILLIS);
		}
	}

	// timer tick: next real page, after the last back to the first
	@Override
	public void run() {
		if (!wheel || views.isEmpty()) {
			return;
		}
		int next = current + 1;
		if (next > lastPage()) {
			next = firstPage();
		}
		show(next);
		handler.postDelayed(this, TURN_MILLIS);
	}

	@Override
	public void onClick(View v) {
		if (listener != null && current >= 0) {
			listener.a(new BannerInfo(items.get(current - firstPage()).getLink()));
		}
	}

	private int firstPage() {
		return cycle && views.size() > 1 ? 1 : 0;
	}

	private int lastPage() {
		return cycle && views.size() > 1 ? views.size() - 2 : views.size() - 1;
	}

	private void show(int index) {
		if (container == null) {
			current = index;
			return;
		}
		if (current >= 0 && current < views.size()) {
			container.removeView(views.get(current));
		}
		current = index;
		container.addView(views.get(index), 0, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		updateIndicator();
	}

	// one dot per real page, the current one filled
	private void updateIndicator() {
		if (indicator == null || views.isEmpty()) {
			return;
		}
		StringBuilder dots = new StringBuilder();
		for (int i = firstPage(); i <= lastPage(); i++) {
			dots.append(i == current ? '●' : '○');
		}
		indicator.setText(dots);
	}
}
