/* Stand-in for the novel SDK (a reader engine, not rebuilt): plain, with only what the app calls. */
package com.bytedance.novel.pangolin;

public class PangolinDocker {
    final NovelConfig config;

    public PangolinDocker(NovelConfig config) {
        this.config = config;
    }
}
