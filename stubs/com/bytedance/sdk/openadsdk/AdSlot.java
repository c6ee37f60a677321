/* Stand-in for the ad SDK (an ad service, not rebuilt): plain, with only what the app calls; it never has an ad. */
package com.bytedance.sdk.openadsdk;

/** What an ad request asks for; the stand-in has no ad to match it against. */
public class AdSlot {

    public static class Builder {
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
