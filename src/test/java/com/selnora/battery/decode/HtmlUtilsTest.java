/*
 * Fixes the exact outputs HtmlUtils gives for small inputs. It covers converting HTML to plain
 * text, titles with their placeholders, image source lists and comparison, and the escaping and
 * trimming helpers.
 */
package com.selnora.battery.decode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HtmlUtilsTest {

    @Test
    public void htmlToStrDropsTagsScriptsAndWhitespace() {
        assertEquals("", HtmlUtils.HtmlToStr(null));
        // Tags are removed and plain whitespace is dropped, including the space after Hi, so the
        // two words join.
        assertEquals("Hiyou", HtmlUtils.HtmlToStr("<p>Hi <b>you</b></p>\n"));
        // A &nbsp; becomes a real space that is kept.
        assertEquals("a b", HtmlUtils.HtmlToStr("a&nbsp;b"));
        assertEquals("ok", HtmlUtils.HtmlToStr("<script>x</script><STYLE>p{}</STYLE>ok"));
        // Entities are decoded after tags are stripped; otherwise the decoded <b> would itself be
        // removed as a tag.
        assertEquals("<b>", HtmlUtils.HtmlToStr("&lt;b&gt;"));
    }

    @Test
    public void escapedAmpersandIsDecodedOnlyOnce() {
        // One decoding pass: &amp;lt; gives &lt;, not <.
        assertEquals("&lt;", HtmlUtils.escapeHtml("&amp;lt;"));
        assertEquals("a & <b>", HtmlUtils.escapeHtml("a &amp; &lt;b&gt;"));
    }

    @Test
    public void titleFallsBackToPlaceholders() {
        assertEquals("[简签]", HtmlUtils.getTitle(""));
        assertEquals("[简签]", HtmlUtils.getTitle("<p> </p>"));
        // An image-only body gives the image placeholder instead of an empty title.
        assertEquals("[图片]", HtmlUtils.getTitle("<img class=\"img-a\" src=\"x.png\">"));
        char[] longText = new char[60];
        Arrays.fill(longText, 'x');
        // A 60-character text is cut to a 50-character title.
        assertEquals(50, HtmlUtils.getTitle("<p>" + new String(longText) + "</p>").length());
    }

    @Test
    public void imagesAreListedInOrderAndCompared() {
        assertEquals(Arrays.asList("a", "b"), HtmlUtils.getImgStr("<img src=\"a\"><p>t</p><img data-x=1 src=\"b\">"));
        // Tag and attribute names match case-insensitively.
        assertEquals(Arrays.asList("c.png"), HtmlUtils.getImgStr("<IMG SRC=\"c.png\">"));
        // Only a src attribute counts as an image source.
        assertTrue(HtmlUtils.getImgStr("<img data-src=\"a\">").isEmpty());

        // Equality compares the stripped text, where hi and hi with a trailing space match, and
        // the image sources.
        assertTrue(HtmlUtils.equalHtml("<p>hi</p><img src=\"a\">", "<div>hi </div><img src=\"a\">"));
        assertFalse(HtmlUtils.equalHtml("<p>hi</p><img src=\"a\">", "<p>hi</p><img src=\"b\">"));
        assertFalse(HtmlUtils.equalHtml("<IMG SRC=\"a\">", "<IMG SRC=\"b\">"));
    }

    @Test
    public void stringHelpers() {
        // Both escape a backslash the same way but differ for the single quote: a named
        // placeholder versus &#39;.
        assertEquals("a&backslash;b&singlequotes;", HtmlUtils.changeStr("a\\b'"));
        assertEquals("a&backslash;b&#39;", HtmlUtils.changeHtml("a\\b'"));
        // Trailing ASCII and U+3000 spaces go, and the leading space stays.
        assertEquals(" a", HtmlUtils.trimRight(" a \u3000 "));
        assertTrue(HtmlUtils.isHtml("<div class=\"x\">hi</div>"));
        // A newline inside the markup makes isHtml false.
        assertFalse(HtmlUtils.isHtml("<div>\nhi</div>"));
    }
}
