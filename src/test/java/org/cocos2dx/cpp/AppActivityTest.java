/*
 * Robolectric tests that drive JniHelper's static entry points against a live AppActivity and
 * check what reaches the game through ShadowJniHelper's calls list. AppActivity.app and that list
 * are static, so each test resets them. Effects routed through mHandler are only seen after the
 * main looper is idled.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import com.tencent.tmgp.fyzz.wxapi.WXEntryActivity;
import com.tencent.tmgp.tyfyzz.R;
import com.tencent.ysdk.module.pay.PayApi;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	/**
	 * Replaces PayApi.pay only for the test that names it in Config, and answers paid at once on
	 * the caller's thread.
	 */
	@Implements(PayApi.class)
	public static class ShadowPaidPayApi {
		@Implementation
		protected static void pay(Activity activity, PayApi.PayListener listener) {
			listener.onPayResult(true);
		}
	}

	@Before
	public void reset() {
		AppActivity.app = null;
		ShadowJniHelper.calls.clear();
	}

	/**
	 * setup runs create, start and resume, so the nativeStartSession recorded on resume is
	 * cleared, and tests see only the calls they cause.
	 */
	private static void started() {
		Robolectric.buildActivity(AppActivity.class).setup();
		ShadowJniHelper.calls.clear();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startsAndStopsTheSession() {
		Robolectric.buildActivity(AppActivity.class).setup().pause();
		assertEquals("Game", AppActivity.app.getString(R.string.app_name));
		assertEquals(Arrays.asList("nativeStartSession", "nativeStopSession"), ShadowJniHelper.calls);
	}

	@Test
	public void showToast() {
		// Runs while app is still null; the test needs only that this does not throw and that the
		// later toast text is hello.
		JniHelper.ShowToast("no app");
		started();
		JniHelper.ShowToast("hello");
		idle();
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void getDeviceMac() {
		assertEquals("app==null", JniHelper.GetDeviceMac());
		started();
		String mac = JniHelper.GetDeviceMac();
		// Either 12 hex digits in any case or 32 lowercase hex digits are accepted.
		assertTrue(mac, mac.matches("[0-9A-Fa-f]{12}|[0-9a-f]{32}"));
	}

	@Test
	public void elapsedRealtimeFollowsTheClock() {
		int before = JniHelper.GetSystemElapsedRealtimeSec();
		ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
		// For example, 100 before the advance must read 105 after it.
		assertEquals(before + 5, JniHelper.GetSystemElapsedRealtimeSec());
	}

	@Test
	public void weChatEntryReachesWXEntryActivity() {
		Intent intent = new Intent().setComponent(new ComponentName("com.tencent.tmgp.tyfyzz", "com.tencent.tmgp.tyfyzz.wxapi.WXEntryActivity"));
		ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
		assertEquals(WXEntryActivity.class.getName(), info.targetActivity);
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).create().get().isFinishing());
	}

	@Test
	public void videoAdFailsUnlessRequested() {
		started();
		JniHelper.ShowVideoAd();
		idle();
		// Both messages are queued before a single idle and are handled in order, so the load
		// precedes the show. The earlier show had no load and failed; this one completes.
		JniHelper.RequestVideoAd();
		JniHelper.ShowVideoAd();
		idle();
		assertEquals(Arrays.asList("OnAdsVideoFail", "OnAdsVideoCompleted"), ShadowJniHelper.calls);
	}

	@Test
	public void payNoAdsUnpaid() {
		started();
		JniHelper.PayNoAds();
		idle();
		assertFalse(ShadowJniHelper.calls.contains("OnPayedNoAds"));
	}

	@Test
	@Config(shadows = ShadowPaidPayApi.class)
	public void payNoAdsPaid() {
		started();
		JniHelper.PayNoAds();
		idle();
		assertEquals(Arrays.asList("OnPayedNoAds"), ShadowJniHelper.calls);
	}
}
