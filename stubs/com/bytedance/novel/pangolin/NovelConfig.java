/* Stand-in for the novel SDK (a reader engine, not rebuilt): plain, with only what the app calls. */
package com.bytedance.novel.pangolin;

public class NovelConfig {
    final String appName;

    private NovelConfig(String appName) {
        this.appName = appName;
    }

    public static class Builder {
        private String appName;

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder appVersionName(String versionName) {
            return this;
        }

        public Builder appVersionCode(int versionCode) {
            return this;
        }

        public Builder channel(String channel) {
            return this;
        }

        public Builder initInnerApplog(boolean init) {
            return this;
        }

        public Builder initInnerOpenAdSdk(boolean init) {
            return this;
        }

        public Builder jsonFileName(String fileName) {
            return this;
        }

        public Builder normalFontSize(String size) {
            return this;
        }

        public Builder readerFontSize(int size) {
            return this;
        }

        public NovelConfig build() {
            return new NovelConfig(appName);
        }
    }
}
