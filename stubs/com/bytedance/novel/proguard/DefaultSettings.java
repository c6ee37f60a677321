/* Stand-in for the reader engine SDK (not served): a plain type with only what com.belnevio.reader.lib uses. */
package com.bytedance.novel.proguard;

import android.content.Context;

/** Settings kept in memory; nothing here changes the theme, so it never counts as changed. */
public class DefaultSettings implements ReaderSettings {
    private int theme;

    public DefaultSettings(Context context) {
    }

    @Override
    public boolean isChanged() {
        return false;
    }

    @Override
    public int getCurrentTheme() {
        return theme;
    }

    @Override
    public void saveTheme(int theme) {
        this.theme = theme;
    }
}
