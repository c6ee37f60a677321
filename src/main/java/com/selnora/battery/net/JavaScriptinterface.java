/*
 * Exposes getMsg to page scripts; it answers by running vm.initApp through loadUrl, posted to the
 * WebView's thread because bridge calls arrive off it.
 */
package com.selnora.battery.net;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class JavaScriptinterface {
	Context context;
	private WebView webView;
	private String call;

	public JavaScriptinterface(Context c , WebView webView1) {
		context = c;
		webView = webView1;
	}
	@JavascriptInterface
	public void getMsg() {
		call = "javascript:vm.initApp(\"959\")";
		webView.post(new Runnable(){
			public void run(){
				webView.loadUrl(call);
			}
		});}
}
