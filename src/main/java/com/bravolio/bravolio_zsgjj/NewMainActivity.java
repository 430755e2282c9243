/*
 * Home screen. onCreate builds a looping image banner from AppState.noticeList, or from a single
 * default image, sets up the shared image loader, and hands image views and ad items to the
 * CycleViewPager fragment. onImgClick sends each home tile to a web page, the tools screen, the
 * guide, or the login, account or loan screens, depending on the sign-in state held in AppState.
 * onResume resets AppState whenever AppState reports that a refresh is needed.
 */
package com.bravolio.bravolio_zsgjj;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.androiddevelop.cycleviewpager.lib.CycleViewPager;

import com.adview.cycle.pager.bean.AdInfo;
import com.adview.cycle.pager.util.ImageViewFactory;
import com.bravolio.net.NetConfig;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class NewMainActivity extends MyActivity {
    private CycleViewPager cycleViewPager;
    /**
     * Views handed to the pager; with more than one ad it holds two more entries than adItems, the
     * copies at both ends.
     */
    private List<ImageView> imageViews = new ArrayList<ImageView>();
    /**
     * One entry per banner image, built from imageUrls and linkUrls by index, so both arrays must
     * have the same length.
     */
    private List<AdInfo> adItems = new ArrayList<AdInfo>();
    /**
     * Default banner, used only when AppState.noticeList is null or empty.
     */
    private String[] imageUrls ={NetConfig.serverUrl + "images/ad/ad5.jpg"};
    private String[] linkUrls={""};
                            
    /**
     * Passed to the pager together with the views and items.
     */
    private cn.androiddevelop.cycleviewpager.lib.c pageListener=new NewMainBannerClickListener(this);
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_main);
        // Replaces both default arrays with one slot per notice; a notice missing its url or link
        // leaves null in that slot instead of being dropped.
        if (AppState.noticeList != null && AppState.noticeList.length() > 0) {
        	int count = AppState.noticeList.length();
        	imageUrls = new String[count];
			linkUrls = new String[count];
			for (int i = 0; i < count; i++) {
				try {
					JSONObject data = AppState.noticeList.getJSONObject(i);
					imageUrls[i] = data.getString("url");
					linkUrls[i] = data.getString("link");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
        // Images are cached in memory and on disk and decoded as RGB_565, which uses two bytes per
        // pixel instead of four.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).resetViewBeforeLoading(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        // LIFO order loads the most recently requested image first, and loader threads run two
        // steps below normal priority.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .defaultDisplayImageOptions(options).denyCacheImageMultipleSizesInMemory().threadPriority(Thread.NORM_PRIORITY - 2)
                .diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).build();
        // ImageLoader is a process-wide singleton, so this configuration applies to every later
        // use of it.
        ImageLoader.getInstance().init(config);

        cycleViewPager = (CycleViewPager) getFragmentManager().findFragmentById(R.id.fragment_cycle_viewpager_content);

        for(int i = 0; i < imageUrls.length; i ++){
            AdInfo item = new AdInfo();
            item.setUrl(imageUrls[i]);
            item.setLink(linkUrls[i]);
            adItems.add(item);
        }
        // With items A, B and C the views become C, A, B, C, A: five views for three items.
        if( adItems.size() > 1){            
            // Extra copies of the last and first image at both ends make the pager cycle.
            imageViews.add(ImageViewFactory.createImageView(this, adItems.get(adItems.size() - 1).getUrl()));
            for (int i = 0; i < adItems.size(); i++) {
                imageViews.add(ImageViewFactory.createImageView(this, adItems.get(i).getUrl()));
            }
            imageViews.add(ImageViewFactory.createImageView(this, adItems.get(0).getUrl()));
            
            cycleViewPager.b();
            cycleViewPager.a(imageViews, adItems, pageListener);
            cycleViewPager.c();
            cycleViewPager.e();
            cycleViewPager.a();
        }
        else{
            // adItems has at least one entry here, because imageUrls is either the one-element
            // default or sized to a non-empty notice list; with one image there are no end copies.
            cycleViewPager.d();
            imageViews.add(ImageViewFactory.createImageView(this, adItems.get(0).getUrl()));
            cycleViewPager.f();
            cycleViewPager.a(imageViews, adItems, pageListener);
        }
        
    }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	/**
	 * Each tile case logs an analytics event named after the tile before starting its screen.
	 */
	public void onImgClick(View view)
	{
		int viewId=view.getId();
		Intent intent=null;
		switch(viewId) {
		case R.id.iv_main_pic_gzdt:
			MobclickAgent.onEvent(this, "btn_newmain_gzdt");
			intent=new Intent();
			intent.setClass(this,WebActivity.class);
			// The page address comes from AppState.configInfo under the tile's key, and falls back
			// to the bundled string when configInfo is null or lacks the key; the next three tiles
			// repeat this pattern.
			if(AppState.configInfo==null){
				intent.putExtra("weburl",this.getResources().getString(R.string.gzdt));
			}else{
				try {
					intent.putExtra("weburl", AppState.configInfo.getString("gzdt"));
				} catch (JSONException e) {
					intent.putExtra("weburl",this.getResources().getString(R.string.gzdt));
				}
			}
			// WebActivity receives the address, a title and a drawable id as extras.
			intent.putExtra("title",this.getResources().getString(R.string.home_gzdt));
			intent.putExtra("img", R.drawable.gzdt);
			this.startActivity(intent);
			break;
		case R.id.iv_main_pic_zcfg:
			MobclickAgent.onEvent(this, "btn_newmain_zcfg");
			intent=new Intent();
			intent.setClass(this,WebActivity.class);
			if(AppState.configInfo==null){
				intent.putExtra("weburl",this.getResources().getString(R.string.zcfg));
			}else{
				try {
					intent.putExtra("weburl", AppState.configInfo.getString("zcfg"));
				} catch (JSONException e) {
					intent.putExtra("weburl",this.getResources().getString(R.string.zcfg));
				}
			}
			intent.putExtra("title",this.getResources().getString(R.string.home_zcfg));
			intent.putExtra("img", R.drawable.zcfg);
			this.startActivity(intent);
			break;
		case R.id.iv_main_pic_ywzn:
			MobclickAgent.onEvent(this, "btn_newmain_ywzn");
			intent=new Intent();
			intent.setClass(this,WebActivity.class);
			if(AppState.configInfo==null){
				intent.putExtra("weburl",this.getResources().getString(R.string.ywzn));
			}else{
				try {
					intent.putExtra("weburl", AppState.configInfo.getString("ywzn"));
				} catch (JSONException e) {
					intent.putExtra("weburl",this.getResources().getString(R.string.ywzn));
				}
			}
			intent.putExtra("title",this.getResources().getString(R.string.home_ywzn));
			intent.putExtra("img", R.drawable.ywzn);
			this.startActivity(intent);
			break;
		case R.id.iv_main_pic_hzyh:
			MobclickAgent.onEvent(this, "btn_newmain_hzyh");
			intent=new Intent();
			intent.setClass(this,WebActivity.class);
			if(AppState.configInfo==null){
				intent.putExtra("weburl",this.getResources().getString(R.string.hzyh));
			}else{
				try {
					intent.putExtra("weburl", AppState.configInfo.getString("hzyh"));
				} catch (JSONException e) {
					intent.putExtra("weburl",this.getResources().getString(R.string.hzyh));
				}
			}
			intent.putExtra("title",this.getResources().getString(R.string.home_hzyh));
			intent.putExtra("img", R.drawable.hzyh);
			this.startActivity(intent);
			break;
		case R.id.iv_main_pic_bmfw:
			MobclickAgent.onEvent(this, "btn_newmain_bmfw");
			intent=new Intent();
			intent.setClass(this, ToolsActivity.class);
			this.startActivity(intent);
			break;
		case R.id.iv_main_pic_zhcx:
			MobclickAgent.onEvent(this, "btn_newmain_zhcx");
			intent=new Intent();
			// Treated as signed out when extraInfo is null or fundNumber is empty. parentwin
			// tells the login screen which tile sent it: 1 is the account tile, 2 is the loan
			// query tile.
			if(AppState.extraInfo==null || AppState.fundNumber.equals("")){
				intent.putExtra("parentwin", 1);
				intent.setClass(this, LoginActivity.class);
			}else{
				intent.setClass(this, PersonAccountActivity.class);
			}
			this.startActivity(intent);

			break;
		case R.id.iv_main_pic_dksqcx:
			MobclickAgent.onEvent(this, "btn_newmain_dksqcx");
			// Uses the same sign-in test as the account tile, but tells the login screen that the
			// request came from the loan tile.
			if(AppState.extraInfo==null || AppState.fundNumber.equals("")){
				intent=new Intent();
				intent.putExtra("parentwin", 2);
				intent.setClass(this, LoginActivity.class);
				this.startActivity(intent);
			}else{
				try {
					// Opens the loan screen only if hth or txht is non-empty; if both are empty, a
					// toast is shown instead. If either key is missing, the call throws and
					// nothing opens.
					if(AppState.extraInfo.getString("hth").equals("") && AppState.extraInfo.getString("txht").equals(""))
					{
						Toast.makeText(this, "您目前没有公积金贷款或贴息贷款", Toast.LENGTH_SHORT).show();
					}
					else{
						intent=new Intent();
						intent.setClass(this, LoanQueryActivity.class);
						this.startActivity(intent);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			break;
		case R.id.iv_main_pic_aboutus:
			MobclickAgent.onEvent(this, "btn_newmain_aboutus");
			intent=new Intent();
			intent.setClass(this,GuideActivity.class);
			this.startActivity(intent);
			break;
		default:
			break;
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// When AppState reports that a refresh is needed, its state is reset each time this screen
		// comes back to the front.
		if(AppState.isRefreshNeeded()==true)
		{
			AppState.resetState();
		}
	}
}
