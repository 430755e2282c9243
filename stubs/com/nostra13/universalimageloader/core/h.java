// Stand-in for Universal Image Loader's configuration builder under the name the app calls:
// hands each call on to the real ImageLoaderConfiguration.Builder.
package com.nostra13.universalimageloader.core;

import android.content.Context;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class h {
	private final ImageLoaderConfiguration.Builder builder;

	public h(Context context) {
		builder = new ImageLoaderConfiguration.Builder(context);
	}

	// default display options
	public h a(d_2 options) {
		builder.defaultDisplayImageOptions(options.options);
		return this;
	}

	// keep one size of each image in the memory cache
	public h a() {
		builder.denyCacheImageMultipleSizesInMemory();
		return this;
	}

	// load with threads below normal priority, leaving the UI thread ahead
	public h b() {
		builder.threadPriority(Thread.NORM_PRIORITY - 2);
		return this;
	}

	// names of the disk cache files
	public h a(com.nostra13.universalimageloader.a.a.b.c generator) {
		builder.diskCacheFileNameGenerator(generator);
		return this;
	}

	// order in which queued loads run
	public h a(QueueProcessingType type) {
		builder.tasksProcessingOrder(type);
		return this;
	}

	public g c() {
		return new g(builder.build());
	}
}
