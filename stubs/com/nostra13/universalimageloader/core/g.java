// Stand-in for Universal Image Loader's configuration under the name the app calls:
// holds the real ImageLoaderConfiguration.
package com.nostra13.universalimageloader.core;

public class g {
	final ImageLoaderConfiguration configuration;

	g(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}
}
