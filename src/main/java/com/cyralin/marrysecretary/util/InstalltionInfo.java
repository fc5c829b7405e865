/*
 * Lazily creates one shared instance holding device identifiers read once from AppApplication.app:
 * the telephony device id, the Android ID, the Wi-Fi MAC address and a number built from
 * build-property string lengths. getDeviceId joins them in a fixed order and passes the result to
 * MD5.GetMD5Code, with missing values contributing empty strings. Values are read only at the
 * first getInstance, so a context that is null then leaves every field null for the life of the
 * instance.
 */
package com.cyralin.marrysecretary.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.cyralin.marrysecretary.AppApplication;

public class InstalltionInfo {

	// 设备信息对象
	private static InstalltionInfo deviceInfo = null;
	private String deviceAndroidId;
	private String deviceIMEI;
	private String DevIDShort;
	private String deviceMacAddress;

	public static InstalltionInfo getInstance() {
		if (deviceInfo == null) {
			deviceInfo = new InstalltionInfo();
			deviceInfo.initValue();
		}
		return deviceInfo;
	}

	private InstalltionInfo() {
	}

	private void initValue() {

		Context mContext = AppApplication.app;

		if (mContext != null) {
			TelephonyManager mTelephonyMgr = (TelephonyManager) mContext
					.getSystemService(Context.TELEPHONY_SERVICE);

			// Any exception here leaves an empty IMEI instead of stopping initialization.
			try {
				deviceIMEI = mTelephonyMgr.getDeviceId();
			} catch (Exception e) {
				deviceIMEI = "";
			}
			try {
				deviceAndroidId = Settings.Secure.getString(
						mContext.getContentResolver(),
						Settings.Secure.ANDROID_ID);
			} catch (Exception e) {
				deviceAndroidId = "";
			}

			WifiManager wm = (WifiManager) mContext
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wm.getConnectionInfo();
			deviceMacAddress = wifiInfo.getMacAddress();

			// Each term is a string length mod 10, a single digit, so the result is "35" plus 13
			// digits, 15 characters in all; e.g. a 12-character BRAND adds the digit 2.
			DevIDShort = "35" + (Build.BOARD.length() % 10)
					+ (Build.BRAND.length() % 10) + (Build.CPU_ABI.length() % 10)
					+ (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10)
					+ (Build.HOST.length() % 10) + (Build.ID.length() % 10)
					+ (Build.MANUFACTURER.length() % 10)
					+ (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10)
					+ (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10)
					+ (Build.USER.length() % 10);
		}
	}

	// 将各设备标识拼接后取MD5作为设备ID
	public String getDeviceId() {
		// The digest input order is IMEI, MAC, Android ID, then the short id; each getter turns
		// null into "", so a missing part only shortens the input.
		String deviceId = getIMEI();
		deviceId += getMacAddress();
		deviceId += getAndroidId();
		deviceId += getDevIDShort();

		deviceId = MD5.GetMD5Code(deviceId);

		return deviceId;
	}

	public String getIMEI() {
		// Logs the raw stored value, which may be null.
		Log.d("deviceId", "iemi:" + deviceIMEI);
		return TextUtils.isEmpty(deviceIMEI) ? "" : deviceIMEI;
	}

	public String getMacAddress() {
		Log.d("deviceId", "deviceMacAddress:" + deviceMacAddress);
		return TextUtils.isEmpty(deviceMacAddress) ? "" : deviceMacAddress;
	}

	public String getAndroidId() {
		Log.d("deviceId", "deviceAndroidId:" + deviceAndroidId);
		return TextUtils.isEmpty(deviceAndroidId) ? "" : deviceAndroidId;
	}

	public String getDevIDShort() {
		Log.d("deviceId", "DevIDShort:" + DevIDShort);
		return TextUtils.isEmpty(DevIDShort) ? "" : DevIDShort;
	}

}
