package org.cocos2dx.cpp;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the game's native library: a Robolectric shadow that records and prints each call into the game. */
@Implements(JniHelper.class)
public class ShadowJniHelper {
	public static final List<String> calls = new ArrayList<String>();

	private static void record(String call) {
		calls.add(call);
		System.out.println("native " + call);
	}

	@Implementation
	protected static void nativeStartSession() { record("nativeStartSession"); }
	@Implementation
	protected static void nativeStopSession() { record("nativeStopSession"); }
	@Implementation
	protected static void OnAdsVideoFail() { record("OnAdsVideoFail"); }
	@Implementation
	protected static void OnAdsVideoCompleted() { record("OnAdsVideoCompleted"); }
	@Implementation
	protected static void OnPayedNoAds() { record("OnPayedNoAds"); }
}
