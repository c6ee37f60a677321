/*
 * Robolectric tests of ReaderEngine's builder and lifecycle, using one Part class that serves as
 * every provider and records its attach and release in the shared events list. The tests check
 * that build fills in default settings, text provider and paginator, attaches the components in
 * order and logs a launch statistic. They also check that missing required parts are reported one
 * at a time in a fixed order, that custom plugins come back reversed, that release saves a changed
 * theme and logs the stay, and how a component passes model changes to its listeners.
 */
package com.belnevio.reader.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bytedance.novel.proguard.DataProvider;
import com.bytedance.novel.proguard.DefaultPaginator;
import com.bytedance.novel.proguard.DefaultSettings;
import com.bytedance.novel.proguard.DefaultTextProvider;
import com.bytedance.novel.proguard.DisplayProvider;
import com.bytedance.novel.proguard.IndexProvider;
import com.bytedance.novel.proguard.ReaderDependency;
import com.bytedance.novel.proguard.ReaderModel;
import com.bytedance.novel.proguard.ReaderPlugin;
import com.bytedance.novel.proguard.ReaderSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReaderEngineTest {
    /**
     * Shared by every Part, so the attach and release order across components can be compared;
     * each test gets a new test instance and so a fresh list.
     */
    private final List<String> events = new ArrayList<>();
    private final ReaderDependency dependency = new ReaderDependency() {
    };

    /**
     * getType returns 7, which the launch log must report as bookType.
     */
    static class Book implements ReaderModel {
        String title;

        Book(String title) {
            this.title = title;
        }

        @Override
        public int getType() {
            return 7;
        }

        @Override
        public void reset(ReaderModel model) {
            title = ((Book) model).title;
        }
    }

    /** A component of every kind the tests need, recording its attach and release. */
    class Part extends ReaderComponent<Book> implements IndexProvider, DataProvider, DisplayProvider {
        final String name;

        Part(String name) {
            this.name = name;
            this.model = new Book("first");
        }

        @Override
        protected void onAttached() {
            events.add("attach " + name);
        }

        @Override
        public void release() {
            // Calls the base release first, so the event is recorded after the component's own
            // cleanup.
            super.release();
            events.add("release " + name);
        }
    }

    class Settings implements ReaderSettings {
        boolean changed;

        @Override
        public boolean isChanged() {
            // The changed flag decides whether the engine's release saves the theme, as the
            // release test checks.
            return changed;
        }

        @Override
        public int getCurrentTheme() {
            return 3;
        }

        @Override
        public void saveTheme(int theme) {
            events.add("save " + theme);
        }
    }

    @Before
    public void clearLog() {
        // Clears the captured log lines, so logged() sees only this test's output.
        ShadowLog.clear();
    }

    /**
     * Supplies the three required providers and the dependency; each call creates new Parts, so
     * the attach events come only from the engine being built.
     */
    private ReaderEngine.Builder builder() {
        return new ReaderEngine.Builder(RuntimeEnvironment.getApplication())
                .setIndexProvider(new Part("index")).setDataProvider(new Part("data"))
                .setBookInfoProvider(new Part("book")).setDependency(dependency);
    }

    private boolean logged(String prefix) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ReaderStats")) {
            if (item.msg.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void buildFillsDefaultsAttachesInOrderAndLogsLaunch() {
        ReaderEngine engine = builder().setDisplayProvider(new Part("display")).build();

        assertTrue(engine.getSettings() instanceof DefaultSettings);
        assertTrue(engine.getTextProvider() instanceof DefaultTextProvider);
        assertTrue(engine.getPaginator() instanceof DefaultPaginator);
        // The attach order differs from the setter order: book is attached before data.
        assertEquals(Arrays.asList("attach index", "attach book", "attach data", "attach display"), events);
        assertSame(engine, ((Part) engine.getIndexProvider()).reader);
        assertTrue(logged("reader_sdk_launch value=0 bookType=7"));
        assertFalse(engine.isDestroyed());
    }

    @Test
    public void missingRequiredPartsAreReportedInOrder() {
        ReaderEngine.Builder builder = new ReaderEngine.Builder(RuntimeEnvironment.getApplication());
        String[] messages = {"indexProvider cannot be null", "dataProvider cannot be null",
                "bookInfoProvider cannot be null", "ReaderDependency cannot be null."};
        // Each build fails on the first missing part; after the message is checked, the loop
        // supplies that part, so the next build reports the next one. The dependency has no setter
        // in the loop and is supplied in the final assertion.
        for (String message : messages) {
            try {
                builder.build();
                fail(message);
            } catch (RuntimeException e) {
                assertEquals(message, e.getMessage());
            }
            if (message.startsWith("index")) builder.setIndexProvider(new Part("index"));
            if (message.startsWith("data")) builder.setDataProvider(new Part("data"));
            if (message.startsWith("book")) builder.setBookInfoProvider(new Part("book"));
        }
        assertFalse(builder.setDependency(dependency).build().isDestroyed());
    }

    @Test
    public void customPluginsFollowInReverseOrder() {
        ReaderPlugin a = new ReaderPlugin() {
        };
        ReaderPlugin b = new ReaderPlugin() {
        };
        ReaderPlugin c = new ReaderPlugin() {
        };
        // Plugins from two calls, a and b and then c, come back as c, b, a.
        ReaderEngine engine = builder().addCustomPlugins(a, b).addCustomPlugins(c).build();

        assertEquals(Arrays.asList(c, b, a), engine.getPlugins());
    }

    @Test
    public void releaseSavesAChangedThemeReleasesComponentsAndLogsTheStay() {
        Settings settings = new Settings();
        ReaderEngine engine = builder().setSettings(settings).build();
        events.clear();

        engine.release();
        assertEquals(Arrays.asList("release index", "release book", "release data"), events);
        assertTrue(logged("reader_sdk_stay duration="));
        assertTrue(engine.isDestroyed());

        // A second release, now with changed settings, records saving theme 3 before anything
        // else, and calling release on a destroyed engine raises no error.
        settings.changed = true;
        events.clear();
        engine.release();
        assertEquals("save 3", events.get(0));
    }

    @Test
    public void componentDispatchesResetsAndReleases() {
        Part part = new Part("book");
        ReaderEngine engine = builder().setBookInfoProvider(part).build();
        List<String> seen = new ArrayList<>();
        // The listener records each model it receives, writing null as "null".
        part.addListener(book -> seen.add(book == null ? "null" : book.title));

        Book second = new Book("second");
        part.setModel(second);
        part.setModel(null);
        // After setModel(null), the component still returns the earlier model, while its listeners
        // received null.
        assertEquals("second", part.getModel().title);
        assertEquals(Arrays.asList("second", "null"), seen);
        assertSame(engine, part.reader);

        // After release, setModel no longer reaches the listeners and the reader reference is
        // cleared.
        part.release();
        part.setModel(new Book("third"));
        assertEquals(2, seen.size());
        assertNull(part.reader);
    }
}
