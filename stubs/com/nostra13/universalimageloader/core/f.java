// Stand-in for Universal Image Loader's ImageLoader under the name the app calls:
// hands on to the real ImageLoader singleton.
package com.nostra13.universalimageloader.core;

public class f {
	private static final f instance = new f();

	public static f a() {
		return instance;
	}

	// The real loader keeps its first configuration and ignores later ones.
	public void a(g config) {
		ImageLoader.getInstance().init(config.configuration);
	}
}
