// Stand-in for Universal Image Loader's display options under the name the app calls:
// holds the real DisplayImageOptions.
package com.nostra13.universalimageloader.core;

public class d_2 {
	final DisplayImageOptions options;

	d_2(DisplayImageOptions options) {
		this.options = options;
	}
}
