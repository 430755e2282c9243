// Stand-in for the grid widget library's fixed adapter: the account screen's nine entries, in
// the order the account screen's item clicks expect.
package com.finddreams.alipay;

import android.content.Context;

public class PayAdapter extends b {
	private static final String[] NAMES = { "账户明细", "房贴信息", "房贴明细", "贷款信息", "公积金抵扣信息",
			"商贷抵扣信息", "还款明细", "公积金抵扣明细", "商贷抵扣明细" };
	// framework icons: one for the summaries, one for the record lists
	private static final int INFO = android.R.drawable.ic_menu_info_details;
	private static final int LIST = android.R.drawable.ic_menu_agenda;
	private static final int[] ICONS = { LIST, INFO, LIST, INFO, INFO, INFO, LIST, LIST, LIST };

	public PayAdapter(Context context) {
		super(context, NAMES, ICONS);
	}
}
