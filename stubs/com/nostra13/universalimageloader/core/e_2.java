// Stand-in for Universal Image Loader's display options builder under the name the app calls:
// hands each call on to the real DisplayImageOptions.Builder.
package com.nostra13.universalimageloader.core;

import android.graphics.Bitmap;

public class e_2 {
	private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

	// keep loaded images in memory
	public e_2 a() {
		builder.cacheInMemory(true);
		return this;
	}

	// keep downloaded images on disk
	public e_2 b() {
		builder.cacheOnDisk(true);
		return this;
	}

	// honour the image's EXIF orientation
	public e_2 c() {
		builder.considerExifParams(true);
		return this;
	}

	// clear the view before a new image loads into it
	public e_2 d() {
		builder.resetViewBeforeLoading(true);
		return this;
	}

	// decode as RGB_565 (half the memory of ARGB_8888)
	public e_2 e() {
		builder.bitmapConfig(Bitmap.Config.RGB_565);
		return this;
	}

	public d_2 f() {
		return new d_2(builder.build());
	}
}
