/* Stand-in for the reader engine SDK (not served): a plain type with only what com.belnevio.reader.lib uses. */
package com.bytedance.novel.proguard;

public final class ComponentReleaser {
    private ComponentReleaser() {
    }

    /** Releases, in the given order, each component that can be released; others are skipped. */
    public static void releaseAll(Object... components) {
        for (Object component : components) {
            if (component instanceof EngineAttachable) {
                ((EngineAttachable) component).release();
            }
        }
    }
}
