package com.tencent.ysdk.module.pay;

import android.app.Activity;

/** Stand-in for YSDK's billing (not rebuilt): every payment answers unpaid. */
public class PayApi {
	public interface PayListener {
		void onPayResult(boolean paid);
	}

	public static void pay(Activity activity, PayListener listener) {
		listener.onPayResult(false);
	}
}
