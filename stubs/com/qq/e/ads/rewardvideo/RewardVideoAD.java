package com.qq.e.ads.rewardvideo;

import android.app.Activity;

/** Stand-in for the rewarded-video ad network (not rebuilt): a show after a load plays to the end, else errs. */
public class RewardVideoAD {
	public interface Listener {
		void onVideoComplete();
		void onError();
	}

	private final Listener listener;
	private boolean loaded;

	public RewardVideoAD(Activity activity, Listener listener) {
		this.listener = listener;
	}

	public void loadAD() {
		loaded = true;
	}

	public void showAD() {
		if (loaded) {
			loaded = false;
			listener.onVideoComplete();
		} else {
			listener.onError();
		}
	}
}
