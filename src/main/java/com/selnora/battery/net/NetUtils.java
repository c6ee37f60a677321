/*
 * Reports whether the device has a network connection, either by checking the mobile and Wi-Fi
 * entries of ConnectivityManager or by scanning every network it lists.
 */
package com.selnora.battery.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {
	//判断是否有网络
		public static boolean checkNetworkInfo(Context context) {
			ConnectivityManager cmgr = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mobileInfo = cmgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo wifiInfo = cmgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		/*如果未连接网络或者连接状态为否
		 Get network info*/
			if (mobileInfo == null) {
				NetworkInfo.State wifiState = wifiInfo.getState();
				if (wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING) {
					return true;
				}
			} else {
				NetworkInfo.State mobileState = cmgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
				NetworkInfo.State wifiState = cmgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
				// Either interface being connected or connecting is enough to return true.
				if (mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING || wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING) {
					return true;
				}
			}
			return false;  
		}
		    /**
	     * 判断有无网络
	     */
	    public static boolean isNetworkAvailable(Context ctx) {
	        Context context = ctx.getApplicationContext();
	        ConnectivityManager connectivity = (ConnectivityManager) context
	                .getSystemService(Context.CONNECTIVITY_SERVICE);
	        // A missing service or an empty network list both count as offline.
	        if (connectivity == null) {
	            return false;
	        } else {
	            // 获取网络连接管理的对象
	            NetworkInfo[] infos = connectivity.getAllNetworkInfo();
	            if (infos != null && infos.length > 0) {
	                for (int i = 0; i < infos.length; i++) {
	                    // Unlike checkNetworkInfo, only CONNECTED counts here, so a network that
	                    // is still connecting reports false.
	                    if (infos[i].getState() == NetworkInfo.State.CONNECTED) {
	                        // 判断当前网络是否已经连接
	                        return true;
	                    }
	                }
	            }
	            return false;
	        }
	    }

}
