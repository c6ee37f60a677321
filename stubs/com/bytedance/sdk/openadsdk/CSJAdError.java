/* Stand-in for the ad SDK (an ad service, not rebuilt): plain, with only what the app calls; it never has an ad. */
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
}
