/*
 * Collects device facts: a per-install identifier persisted in SharedPreferences, system
 * properties and Build fields read through reflection, total memory, CPU core count and permission
 * state. Several methods catch failures and return a fallback value instead of throwing.
 */
package com.tencent.tcgsdk.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.FileFilter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.UUID;

public class SystemUtil {
	public static final String PREF_NAME = "tcg.pref";
	public static final String PREF_KEY_FOR_DEVICE = "tcg_sdk_device_id";
	
	/**
	 * 获取设备号，首次调用时生成一个UUID作为设备号保存到SharedPreferences，后续一直用这个设备号。
	 * 
	 * */
	public static String getDeviceId(Context context) {

		// An empty string marks a missing id, and commit() writes synchronously, so the id is
		// stored before it is returned.
		SharedPreferences sp = context.getSharedPreferences(PREF_NAME,
				Context.MODE_PRIVATE);
		String deviceId = sp.getString(PREF_KEY_FOR_DEVICE, "");
		if (deviceId.length() == 0) {
			deviceId = UUID.randomUUID().toString();
			SharedPreferences.Editor editor = sp.edit();
			editor.putString(PREF_KEY_FOR_DEVICE, deviceId);
			editor.commit();
		}
		return deviceId;
	}

	// Used for getprop
	public static String getSysProperty(String key, String defaultValue) {
		String ret;
		try {
			// SystemProperties is not part of the public SDK, so it is reached through reflection;
			// any failure yields defaultValue.
			Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
			Method get = SystemProperties.getMethod("get", String.class, String.class);
			ret = (String) get.invoke(SystemProperties, key, defaultValue);
		} catch (Exception e) {
			e.printStackTrace();
			ret = defaultValue;
		}
		return ret;
	}

	public static int getTotalMemoryInGb(Context context) {
		ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
		int memGb = 1;
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (am != null) {
			am.getMemoryInfo(memInfo);
			// Integer division floors the result: 3.7 GiB gives 3 and anything under 1 GiB gives
			// 0; the starting 1 survives only when no ActivityManager is returned.
			memGb = (int) (memInfo.totalMem / (1024 * 1024 * 1024));
		}
		return memGb;
	}

	public static int getCpuCores() {
		int cpuCores = 1;
		try {// Get directory containing CPU info
			File dir = new File("/sys/devices/system/cpu/");
			// Filter to only list the devices we care about
			File[] files = dir.listFiles(new FileFilter() {
				public boolean accept(File pathname) {
					// Check if filename is "cpu", followed only by digits
					String name = pathname.getName();
					if (name.startsWith("cpu")) {
						// Accepts "cpu" followed only by digits, so cpu0 and cpu7 count while
						// cpufreq and cpuidle do not; bare "cpu" also passes as there is nothing
						// to check.
						for (int i = 3; i < name.length(); i++) {
							if (name.charAt(i) < '0' || name.charAt(i) > '9') {
								return false;
							}
						}
						return true;
					}
					return false;
				}
			});
			// Return the number of cores (virtual CPU devices)
			cpuCores = files.length;
		} catch (Exception e) {
		}
		// Stays 1 if the directory cannot be listed, because the null array throws at files.length
		// and the exception is swallowed.
		return cpuCores;
	}

	public static boolean checkSelfPermission(Context context, String permission) {
		if (context == null) {
			return false;
		}
		// From API 23 the Context method is invoked by reflection and any failure counts as not
		// granted; earlier versions ask PackageManager about this app's own package.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			try {
				Class<?> clazz = Class.forName("android.content.Context");
				Method method = clazz.getMethod("checkSelfPermission", String.class);
				int rest = (Integer)method.invoke(context, permission);
				if (rest == PackageManager.PERMISSION_GRANTED) {
					return true;
				} else {
					return false;
				}
			} catch (Throwable e) {
				e.printStackTrace();
				return false;
			}
		} else {
			int status = context.getPackageManager().checkPermission(permission, context.getPackageName());
			if (status == PackageManager.PERMISSION_GRANTED) {
				return true;
			} else {
				return false;
			}
		}
	}


	/**
	 * Builds one "NAME\tvalue\n" line per declared field of Build; a field that is null or
	 * non-static throws inside the try and is skipped.
	 */
	public static String sysInfo(){
		StringBuilder sb = new StringBuilder();
		Class c = Build.class;
		//通过Build类来获取所有声明的字段
		Field[] fields=c.getDeclaredFields();
		for(Field f:fields) {
			try {
				f.setAccessible(true);
				//依次对应：把访问性设置为true、获取Field的字段名称name及取对应访问类build里面字段值f.get(null)
				//（这些是类中的静态字段，所以不需要实例化就能取字段值）
				sb.append(f.getName() + "\t" + f.get(null).toString() + "\n");
			} catch (Exception e) { }
		}
		return sb.toString();
	}

}
