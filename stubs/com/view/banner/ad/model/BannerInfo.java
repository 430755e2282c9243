// Stand-in for the banner library's tap report: the link of the tapped banner.
package com.view.banner.ad.model;

public class BannerInfo {
	private final String linkUrl;

	public BannerInfo(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public String getLinkUrl() {
		return linkUrl;
	}
}
