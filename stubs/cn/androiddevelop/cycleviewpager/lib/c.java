// Stand-in for the banner pager library's tap listener: gets the tapped page's banner.
package cn.androiddevelop.cycleviewpager.lib;

import com.view.banner.ad.model.BannerInfo;

public interface c {
	void a(BannerInfo info);
}
