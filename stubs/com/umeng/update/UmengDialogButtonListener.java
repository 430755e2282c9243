// Stand-in for the Umeng update SDK: receives the update dialog's button
// (5 = update now, 6 = later, 7 = ignore this version).
package com.umeng.update;

public interface UmengDialogButtonListener {
	void onClick(int status);
}
