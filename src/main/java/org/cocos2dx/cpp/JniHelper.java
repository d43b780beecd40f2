/*
 * Static bridge between native game code and the Android activity. The native methods report
 * session, ad and purchase events to native code. The Java methods called from native code either
 * return fixed stub values or post numbered messages to AppActivity.app.mHandler, so that the work
 * runs on that handler's thread. The message codes are 1 (request video), 3 (show video), 7 (pay
 * to remove ads) and 8 (toast). Only ShowToast and GetDeviceMac check AppActivity.app for null.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.UUID;

public class JniHelper {
	
	public static native void nativeStartSession();
	public static native void nativeStopSession();
	public static native void OnAdsVideoFail();
	public static native void OnAdsVideoCompleted();
	public static native void OnPayedNoAds();
	
	public static boolean IsInterstitialAdReady() { return false;}	
	public static void RequestInterstitialAd() {}
	public static void ShowInterstitialAd() {}
	
	public static boolean IsVideoAdReady(){return false;}
	
	public static void RequestVideoAd() {
		// obtainMessage binds the message to mHandler, so sendToTarget delivers it there, where
		// code 1 is interpreted.
		Message msg = AppActivity.app.mHandler.obtainMessage();
		msg.what = 1;
		msg.sendToTarget();
	}
	public static void ShowVideoAd() {
		Message msg = AppActivity.app.mHandler.obtainMessage();
		msg.what = 3;
		msg.sendToTarget();
	}
	
	public static void PayNoAds() {
		Message msg = AppActivity.app.mHandler.obtainMessage();
		msg.what = 7;
		msg.sendToTarget();
	}
	
	public static void StartLevel(int level){}
	public static void FinishLevel(int level){}
	public static void FailLevel(int level){}
	
	/**
	 * Milliseconds since boot, including deep sleep, truncated to whole seconds; the int cast
	 * overflows only after about 68 years of uptime.
	 */
	public static int GetSystemElapsedRealtimeSec(){
		return (int)(SystemClock.elapsedRealtime()/1000);
	}
	
	public static void ShowToast(String str) {
		if(AppActivity.app == null)
			System.out.println("ERRORERRORERROR========");
		else
		{			
			// The text travels in a static field rather than in the message, so a second call
			// before the handler runs replaces the first text.
			AppActivity.mtext = str;
			Message msg = AppActivity.app.mHandler.obtainMessage();
			msg.what = 8;
			msg.sendToTarget();
		}
	}

	// Tries wlan0, then eth0, then falls back to a UUID built from device identifiers.
	public static String GetDeviceMac() {
		// An empty value means no address yet; each later fallback runs only while the value is
		// still empty.
		String macSerial = "";
		if (AppActivity.app == null) 
			macSerial = "app==null";
		else {			
			Context context = AppActivity.app;
			String str = "";
	
			try {
	
				Process process = Runtime.getRuntime().exec(
	
				"cat /sys/class/net/wlan0/address ");
	
				InputStreamReader ir = new InputStreamReader(process.getInputStream());
	
				LineNumberReader input = new LineNumberReader(ir);

	
				// Keeps only the first output line, trimmed.
				for (; null != str;) {
					str = input.readLine();
					if (str != null) {
						macSerial = str.trim();
						break;
					}
				}
				input.close();
				process.destroy();
			} catch (Exception ex) {
				ex.printStackTrace();			
			}
	
			if (macSerial == null || "".equals(macSerial)) {
				try {
					FileReader file = new FileReader("/sys/class/net/eth0/address");
					StringBuilder sb = new StringBuilder();
					int ch;
					char[] buf = new char[4096];
					ch = file.read(buf);
	
					for (; ch >= 0;) {
						sb.append(buf, 0, ch);
						ch = file.read(buf);
					}
					file.close();
					// Keeps 17 characters, the length of aa:bb:cc:dd:ee:ff; shorter content
					// throws, is caught, and leaves macSerial empty.
					macSerial = sb.toString().toUpperCase().substring(0, 17);
				} catch (Exception ex2) {
					ex2.printStackTrace();				
				}
			}
			
			// The all-zero placeholder address is treated like no address at all.
			if (macSerial == null || "".equals(macSerial) || "02:00:00:00:00:00".equals(macSerial)){
				TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		        String imei = tm.getDeviceId() + "";
		        String simNumber = tm.getSimSerialNumber() + "";
		        String androidId = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID) + "";
		        // Appending "" turns null identifiers into "null", so hashCode cannot throw. The
		        // Android ID hash fills the high 64 bits, and the IMEI and SIM hashes fill the two
		        // halves of the low 64; the mask stops sign extension from overwriting the IMEI
		        // half.
		        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) imei.hashCode() << 32) | (simNumber.hashCode() & 0xffffffffL));
		        macSerial = deviceUuid.toString();
			}
			
			// Colons are stripped for a MAC and dashes for a UUID, so aa:bb:cc:dd:ee:ff becomes
			// aabbccddeeff.
			if (macSerial.contains(":")) {
				macSerial=macSerial.replace(":", "");			
			}
	
			else if (macSerial.contains("-")) {
				macSerial=macSerial.replace("-", "");			
			}
		}
		return macSerial;
	}
}
