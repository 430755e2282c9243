// Stand-in for the Umeng update SDK: receives the update check result (0 = update found, 1 = none).
package com.umeng.update;

public interface UmengUpdateListener {
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
