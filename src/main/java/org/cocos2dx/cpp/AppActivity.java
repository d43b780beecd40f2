/*
 * Bridges the game's activity to a rewarded-video ad and to billing: mHandler turns message codes
 * into ad loads, ad shows, payment requests and toasts. Lifecycle, ad and payment callbacks go
 * back through JniHelper. The static app field exposes the running instance.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.tencent.ysdk.module.pay.PayApi;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity implements RewardVideoAD.Listener, PayApi.PayListener {
	public static AppActivity app;
	public static String mtext;
	private RewardVideoAD rewardVideoAD;

	/**
	 * Built with no explicit looper, so it handles messages on the thread that constructs the
	 * activity; codes other than 1, 3, 7 and 8 are ignored.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				rewardVideoAD.loadAD();
				break;
			case 3:
				rewardVideoAD.showAD();
				break;
			case 7:
				PayApi.pay(AppActivity.this, AppActivity.this);
				break;
			case 8:
				// Reads mtext when the message is handled, not when it was sent.
				Toast.makeText(AppActivity.this, mtext, Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = this;
		rewardVideoAD = new RewardVideoAD(this, this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		JniHelper.nativeStartSession();
	}

	@Override
	protected void onPause() {
		JniHelper.nativeStopSession();
		super.onPause();
	}

	@Override
	public void onVideoComplete() {
		JniHelper.OnAdsVideoCompleted();
	}

	@Override
	public void onError() {
		JniHelper.OnAdsVideoFail();
	}

	@Override
	public void onPayResult(boolean paid) {
		if (paid)
			JniHelper.OnPayedNoAds();
	}
}
