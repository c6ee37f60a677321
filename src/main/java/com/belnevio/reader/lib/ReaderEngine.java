/*
 * Assembles a reader engine from a set of provider components. Builder collects them, rejects a
 * build when the index, data or book-info provider or the dependency is missing, and fills the
 * other slots it covers with defaults. The constructor copies the builder's fields and attaches
 * each component that implements EngineAttachable to the new engine. It then starts the stats
 * session and records the start time. The getters expose the components, and release saves a
 * changed theme, releases the components, logs how long the engine lived and marks it destroyed.
 */
package com.belnevio.reader.lib;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.novel.proguard.CacheProvider;
import com.bytedance.novel.proguard.ChapterProvider;
import com.bytedance.novel.proguard.ComponentReleaser;
import com.bytedance.novel.proguard.DataProvider;
import com.bytedance.novel.proguard.DefaultCacheProvider;
import com.bytedance.novel.proguard.DefaultChapterProvider;
import com.bytedance.novel.proguard.DefaultDisplayProvider;
import com.bytedance.novel.proguard.DefaultPageProvider;
import com.bytedance.novel.proguard.DefaultPaginator;
import com.bytedance.novel.proguard.DefaultReaderLayout;
import com.bytedance.novel.proguard.DefaultReporter;
import com.bytedance.novel.proguard.DefaultSettings;
import com.bytedance.novel.proguard.DefaultTextProvider;
import com.bytedance.novel.proguard.DefaultViewportProvider;
import com.bytedance.novel.proguard.DisplayProvider;
import com.bytedance.novel.proguard.EngineAttachable;
import com.bytedance.novel.proguard.IndexProvider;
import com.bytedance.novel.proguard.ModelComponent;
import com.bytedance.novel.proguard.PageProvider;
import com.bytedance.novel.proguard.Paginator;
import com.bytedance.novel.proguard.ReaderDependency;
import com.bytedance.novel.proguard.ReaderHost;
import com.bytedance.novel.proguard.ReaderLayout;
import com.bytedance.novel.proguard.ReaderPlugin;
import com.bytedance.novel.proguard.ReaderSettings;
import com.bytedance.novel.proguard.ReaderStats;
import com.bytedance.novel.proguard.Reporter;
import com.bytedance.novel.proguard.TextProvider;
import com.bytedance.novel.proguard.ThemeProvider;
import com.bytedance.novel.proguard.ViewportProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReaderEngine implements ReaderHost {

    @NonNull
    private final IndexProvider indexProvider;
    @NonNull
    private final ReaderSettings settings;
    @NonNull
    private final DataProvider dataProvider;
    @NonNull
    private final ModelComponent bookInfoProvider;
    @NonNull
    private final Context context;
    @NonNull
    private final DisplayProvider displayProvider;
    @NonNull
    private final PageProvider pageProvider;
    @NonNull
    private final ChapterProvider chapterProvider;
    @NonNull
    private final List<ReaderPlugin> plugins = new ArrayList<>();
    @NonNull
    private final CacheProvider cacheProvider;
    @NonNull
    private final ReaderLayout readerLayout;
    @NonNull
    private final TextProvider textProvider;
    @NonNull
    private final Reporter reporter;
    @NonNull
    private final ViewportProvider viewportProvider;
    @NonNull
    private final Paginator paginator;
    @NonNull
    private final ReaderDependency dependency;
    @NonNull
    private final ThemeProvider themeProvider;
    /**
     * Set only at the end of release, and nothing in this class resets it, so a released engine
     * stays marked destroyed.
     */
    private boolean destroyed;
    /**
     * Epoch milliseconds taken as the last step of construction; release measures the stay
     * duration from it.
     */
    private final long startTime;

    /**
     * Expects a builder whose build() has already run, because build() is what rejects missing
     * required providers and supplies defaults; a builder passed in directly hands over whatever
     * nulls it still holds.
     */
    public ReaderEngine(ReaderEngine.Builder builder) {
        this.context = builder.context;
        this.settings = builder.settings;
        this.indexProvider = builder.indexProvider;
        this.bookInfoProvider = builder.bookInfoProvider;
        this.dataProvider = builder.dataProvider;
        this.displayProvider = builder.displayProvider;
        this.textProvider = builder.textProvider;
        this.pageProvider = builder.pageProvider;
        this.chapterProvider = builder.chapterProvider;
        // Copies into the engine's own list, so the builder's list and the engine's list are
        // separate objects while the plugin instances are shared.
        this.plugins.addAll(builder.plugins);
        this.cacheProvider = builder.cacheProvider;
        this.readerLayout = builder.readerLayout;
        this.reporter = builder.reporter;
        this.viewportProvider = builder.viewportProvider;
        this.paginator = builder.paginator;
        this.dependency = builder.dependency;
        this.themeProvider = builder.themeProvider;
        // Attachment runs after every field above is assigned, so a component's attach callback
        // can already read its peers through the getters, but startTime is still 0 at this point.
        this.attachComponents(new Object[]{this.settings, this.indexProvider, this.bookInfoProvider, this.dataProvider, this.displayProvider, this.textProvider, this.pageProvider, this.chapterProvider, this.readerLayout, this.reporter, this.viewportProvider, this.paginator});
        ReaderStats.init(context, dependency);
        // Reads the type from the book-info provider's model, so that provider must already hold a
        // model when the engine is built; the stats calls come after the init on the line above.
        ReaderStats.setBookType(bookInfoProvider.getModel().getType());
        ReaderStats.logEvent("reader_sdk_launch", 0);
        startTime = System.currentTimeMillis();
    }

    /**
     * Attaches components in array order and skips entries that are not EngineAttachable, null
     * ones included, since instanceof is false for null; a null or empty array does nothing.
     */
    private void attachComponents(Object... components) {
        if (components != null && components.length != 0) {
            for (int index = 0; index < components.length; ++index) {
                Object component = components[index];

                try {
                    if (component instanceof EngineAttachable) {
                        ((EngineAttachable) component).attach(this);
                    }
                } catch (Exception e) {
                    // A failing attach is printed and swallowed, so the loop goes on to the
                    // remaining components and the engine is still constructed with that component
                    // unattached.
                    e.printStackTrace();
                }
            }

        }
    }

    @NonNull
    public Context getContext() {
        return this.context;
    }

    @NonNull
    public ReaderSettings getSettings() {
        return this.settings;
    }

    @NonNull
    public IndexProvider getIndexProvider() {
        return this.indexProvider;
    }

    @NonNull
    public Reporter getReporter() {
        return this.reporter;
    }

    @NonNull
    public ModelComponent getBookInfoProvider() {
        return this.bookInfoProvider;
    }

    @NonNull
    public DataProvider getDataProvider() {
        return this.dataProvider;
    }

    @NonNull
    public DisplayProvider getDisplayProvider() {
        return this.displayProvider;
    }

    @NonNull
    public TextProvider getTextProvider() {
        return this.textProvider;
    }

    @NonNull
    public PageProvider getPageProvider() {
        return this.pageProvider;
    }

    @NonNull
    public ChapterProvider getChapterProvider() {
        return this.chapterProvider;
    }

    /**
     * Returns the live list, not a copy, so callers that add or remove plugins change the engine's
     * own list.
     */
    @NonNull
    public List<ReaderPlugin> getPlugins() {
        return this.plugins;
    }

    @NonNull
    public ViewportProvider getViewportProvider() {
        return this.viewportProvider;
    }

    @NonNull
    public Paginator getPaginator() {
        return this.paginator;
    }

    @NonNull
    public CacheProvider getCacheProvider() {
        return this.cacheProvider;
    }

    @NonNull
    public ReaderLayout getReaderLayout() {
        return this.readerLayout;
    }

    /**
     * The theme is saved before releaseAll runs over settings, and the duration event is logged
     * before the destroyed flag is set.
     */
    @Override
    public void release() {
        if (this.settings.isChanged()) {
            this.settings.saveTheme(this.settings.getCurrentTheme());
        }

        // This list adds cacheProvider to the twelve components attached in the constructor.
        ComponentReleaser.releaseAll(this.settings, this.indexProvider, this.bookInfoProvider, this.dataProvider, this.displayProvider, this.textProvider, this.pageProvider, this.chapterProvider, this.readerLayout, this.reporter, this.viewportProvider, this.paginator, this.cacheProvider);
        // Logs the time elapsed since startTime under the stay event, pairing with the launch
        // event logged in the constructor.
        ReaderStats.logDuration("reader_sdk_stay", startTime);
        this.destroyed = true;
    }

    public boolean isDestroyed() {
        return this.destroyed;
    }

    public static class Builder {
        private final Context context;
        private ReaderSettings settings;
        private IndexProvider indexProvider;
        private ModelComponent bookInfoProvider;
        private DataProvider dataProvider;
        private DisplayProvider displayProvider;
        private TextProvider textProvider;
        private PageProvider pageProvider;
        private ChapterProvider chapterProvider;
        private ReaderLayout readerLayout;
        private Reporter reporter;
        private CacheProvider cacheProvider;
        private ViewportProvider viewportProvider;
        private Paginator paginator;
        private ReaderDependency dependency;
        private ThemeProvider themeProvider;
        /**
         * Replaced in build by a new list combining the base and custom plugins.
         */
        private List<ReaderPlugin> plugins = new ArrayList<>();
        /**
         * Goes ahead of the custom plugins in the final list; no method of this class adds to it,
         * so at build it is empty and the engine's plugins are exactly the reversed custom
         * plugins.
         */
        private List<ReaderPlugin> basePlugins = new ArrayList<>();
        private List<ReaderPlugin> customPlugins = new ArrayList<>();

        /**
         * The context is the only builder input that has no setter, and it is what DefaultSettings
         * receives when no settings are supplied.
         */
        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public ReaderEngine.Builder setSettings(ReaderSettings settings) {
            this.settings = settings;
            return this;
        }

        public ReaderEngine.Builder setIndexProvider(IndexProvider indexProvider) {
            this.indexProvider = indexProvider;
            return this;
        }

        public ReaderEngine.Builder setReporter(Reporter reporter) {
            this.reporter = reporter;
            return this;
        }

        public ReaderEngine.Builder setBookInfoProvider(ModelComponent bookInfoProvider) {
            this.bookInfoProvider = bookInfoProvider;
            return this;
        }

        public ReaderEngine.Builder setDataProvider(DataProvider dataProvider) {
            this.dataProvider = dataProvider;
            return this;
        }

        public ReaderEngine.Builder setDisplayProvider(DisplayProvider displayProvider) {
            this.displayProvider = displayProvider;
            return this;
        }

        public ReaderEngine.Builder setPageProvider(PageProvider pageProvider) {
            this.pageProvider = pageProvider;
            return this;
        }

        public ReaderEngine.Builder setChapterProvider(ChapterProvider chapterProvider) {
            this.chapterProvider = chapterProvider;
            return this;
        }

        /**
         * Appends in argument order across calls; build later reverses that order.
         */
        public ReaderEngine.Builder addCustomPlugins(ReaderPlugin... plugins) {
            Collections.addAll(this.customPlugins, plugins);
            return this;
        }

        public ReaderEngine.Builder setReaderLayout(ReaderLayout readerLayout) {
            this.readerLayout = readerLayout;
            return this;
        }

        public ReaderEngine.Builder setPaginator(Paginator paginator) {
            this.paginator = paginator;
            return this;
        }

        public ReaderEngine.Builder setDependency(ReaderDependency dependency) {
            this.dependency = dependency;
            return this;
        }

        public ReaderEngine.Builder setThemeProvider(ThemeProvider themeProvider) {
            this.themeProvider = themeProvider;
            return this;
        }

        /**
         * Checks the required components in a fixed order and throws for the first one missing, so
         * with both indexProvider and dataProvider null the message names only indexProvider.
         * textProvider, cacheProvider and viewportProvider have no setters, so they always receive
         * the defaults below.
         */
        public ReaderEngine build() {
            if (this.indexProvider == null) {
                throw new RuntimeException("indexProvider cannot be null");
            } else if (this.dataProvider == null) {
                throw new RuntimeException("dataProvider cannot be null");
            } else if (this.bookInfoProvider == null) {
                throw new RuntimeException("bookInfoProvider cannot be null");
            } else if (this.dependency == null) {
                throw new RuntimeException("ReaderDependency cannot be null.");
            } else {
                // Defaults are created only for fields still null, so a second build on the same
                // builder reuses the instances made by the first.
                if (this.settings == null) {
                    this.settings = new DefaultSettings(this.context);
                }

                if (this.textProvider == null) {
                    this.textProvider = new DefaultTextProvider();
                }

                if (this.displayProvider == null) {
                    this.displayProvider = new DefaultDisplayProvider();
                }

                if (this.pageProvider == null) {
                    this.pageProvider = new DefaultPageProvider();
                }

                if (this.cacheProvider == null) {
                    this.cacheProvider = new DefaultCacheProvider();
                }

                if (this.chapterProvider == null) {
                    this.chapterProvider = new DefaultChapterProvider();
                }

                if (this.readerLayout == null) {
                    this.readerLayout = new DefaultReaderLayout();
                }

                if (this.reporter == null) {
                    this.reporter = new DefaultReporter();
                }

                if (this.viewportProvider == null) {
                    this.viewportProvider = new DefaultViewportProvider();
                }

                if (this.paginator == null) {
                    this.paginator = new DefaultPaginator();
                }

                // The reversal is done in place on the builder's own list: custom plugins added as
                // A, B, C end up as C, B, A, and a second build on the same builder would flip
                // them back to A, B, C.
                Collections.reverse(this.customPlugins);
                // A new list is built here instead of appending to basePlugins, so build leaves
                // basePlugins itself unmodified.
                this.plugins = new ArrayList<>(this.basePlugins);
                this.plugins.addAll(this.customPlugins);
                return new ReaderEngine(this);
            }
        }
    }
}
