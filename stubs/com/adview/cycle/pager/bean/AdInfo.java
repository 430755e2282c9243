// Stand-in for the banner library's ad item: the image's address and the page it links to.
package com.adview.cycle.pager.bean;

public class AdInfo {
	private String url;
	private String link;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}
}
