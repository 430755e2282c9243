// Stand-in for the banner library's image view factory: an ImageView that Universal Image
// Loader fills from the address.
package com.adview.cycle.pager.util;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageViewFactory {
	public static ImageView createImageView(Context context, String url) {
		ImageView view = new ImageView(context);
		view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		ImageLoader.getInstance().displayImage(url, view);
		return view;
	}
}
