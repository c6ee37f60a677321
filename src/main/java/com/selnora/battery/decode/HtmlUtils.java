/*
 * Static helpers that reduce rich-text HTML to plain text, compare two HTML bodies, collect image
 * src values, derive a short title and swap a few characters for entities. HtmlToStr is the core:
 * getTitle and equalHtml both run it, and equalHtml adds getImgStr so that two bodies match only
 * when their text and their ordered image lists agree. No state is shared, and each call compiles
 * its patterns anew.
 */
package com.selnora.battery.decode;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlUtils {

    public static String HtmlToStr(String htmlStr) {
        if (TextUtils.isEmpty(htmlStr)) htmlStr = "";

        String textStr = "";
        java.util.regex.Pattern p_script;
        java.util.regex.Matcher m_script;
        java.util.regex.Pattern p_style;
        java.util.regex.Matcher m_style;
        java.util.regex.Pattern p_html;
        java.util.regex.Matcher m_html;
        java.util.regex.Pattern p_html1;
        java.util.regex.Matcher m_html1;

        String regEx_script = "<script[^>]*?>[\\s\\S]*?<\\/script>"; // 定义script的正则表达式
        String regEx_style = "<style[^>]*?>[\\s\\S]*?<\\/style>"; // 定义style的正则表达式
        String regEx_html = "<[^>]+>"; // 定义HTML标签的正则表达式
        // Because \s* matches every whitespace run, all ASCII spaces, tabs and line breaks vanish,
        // even between words: "<p>Hello <b>world</b></p>" becomes "Helloworld"; Java's \s does not
        // cover the full-width space U+3000.
        String regEx_html1 = "\\s*|\t|\r|\n";//定义空格回车换行符
        p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE);
        m_script = p_script.matcher(htmlStr);
        htmlStr = m_script.replaceAll(""); // 过滤script标签
        p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE);
        m_style = p_style.matcher(htmlStr);
        htmlStr = m_style.replaceAll(""); // 过滤style标签
        p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
        m_html = p_html.matcher(htmlStr);
        htmlStr = m_html.replaceAll(""); // 过滤html标签
        p_html1 = Pattern.compile(regEx_html1);
        m_html1 = p_html1.matcher(htmlStr);
        htmlStr = m_html1.replaceAll(""); // 过滤空格回车换行符
        textStr = htmlStr.replace("&nbsp;", " ");
        // escapeHtml decodes &lt; and &gt; before &amp;, so "&amp;lt;" ends as "&lt;" rather than
        // "<".
        textStr=escapeHtml(textStr);

        // \p{C} drops control, format, private-use and unassigned characters, such as the
        // zero-width space U+200B.
        textStr = textStr.replaceAll("\\p{C}", ""); // 去除不可见字符
        return textStr; // 返回文本字符串
    }


    /**
     * 转移特殊字符，用于存储到数据库中
     * @param content
     * @return
     */
    public static String changeStr(String content) {
        // The pattern matches a single backslash, and the replacements contain no $ or backslash,
        // so they are inserted literally: a\'b becomes a&backslash;&singlequotes;b. A null content
        // throws NullPointerException.
        content = content.replaceAll("\\\\", "&backslash;");
        content = content.replaceAll("'", "&singlequotes;");
        return content;
    }

    /**
     * 转移特殊字符，用于存储到数据库中
     * @param content
     * @return
     */
    public static String changeHtml(String content) {
        // Same as changeStr, except the quote becomes the standard entity &#39;.
        content = content.replaceAll("\\\\", "&backslash;");
        content = content.replaceAll("'", "&#39;");
        return content;
    }

    public static String trimRight(String s) {
        if (s != null) {
            if (s.equals("")) {
                return s;
            }
            // Strips trailing ASCII spaces and full-width spaces (U+3000) only; tabs or other
            // whitespace at the end stay.
            return s.replaceAll("[　 ]+$", "");
        }
        return s;
    }


    public static boolean equalHtml(String html1, String html2) {
        boolean equalImg = false;
        // Text is compared first, after trimming trailing spaces. Images are compared only when
        // the text matches, by count and then in order, so two bodies with the same images swapped
        // return false.
        if (trimRight(HtmlUtils.HtmlToStr(html1)).equals(trimRight(HtmlUtils.HtmlToStr(html2)))) {
            List<String> imgs1 = getImgStr(html1);
            List<String> imgs2 = getImgStr(html2);
            if (imgs1.size() == imgs2.size()) {
                int size = imgs1.size();
                for (int i = 0; i < size; i++) {
                    if (!imgs1.get(i).equals(imgs2.get(i))) {
                        return equalImg;
                    }
                }
                equalImg = true;
            }
        }
        return equalImg;
    }


    /**
     * 转换"< > &"等字符，用于展示
     * @param inputStr
     * @return
     */
    public static String escapeHtml(String inputStr) {
        inputStr = inputStr.replaceAll("&lt;", "<");
        inputStr = inputStr.replaceAll("&gt;", ">");
        inputStr = inputStr.replaceAll("&amp;", "&");
        return inputStr;
    }
    /**
     * 获取富文本中的所有图片
     */
    public static List<String> getImgStr(String htmlStr) {
        List<String> pics = new ArrayList<>();
        String img;
        Pattern p_image;
        Matcher m_image;
        // The greedy .* lets one match run from the first <img on a line to its last src, so
        // several tags can fall into one match; the inner loop still finds each src in it. The
        // input must be non-null.
        String regEx_img = "<img.*src\\s*=\\s*(.*?)[^>]*?>";
        p_image = Pattern.compile(regEx_img, Pattern.CASE_INSENSITIVE);
        m_image = p_image.matcher(htmlStr);
        while (m_image.find()) {
            img = m_image.group();
            // Needs a space before src and captures up to a double quote, > or whitespace: <img
            // class=x src="a.png"> gives a.png and src=b.png> gives b.png, but single quotes stay
            // in the value.
            Matcher m = Pattern.compile(" src\\s*=\\s*\"?(.*?)(\"|>|\\s+)", Pattern.CASE_INSENSITIVE).matcher(img);
            while (m.find()) {
                pics.add(m.group(1));
            }
        }
        return pics;
    }
    /**
     * 从body中获取标题
     */
    public static String getTitle(String body) {
        if (TextUtils.isEmpty(body)) return "[简签]";
        String result = HtmlToStr(body);
        String lowerContent = body.toLowerCase();
        String s = result.trim();
        if (TextUtils.isEmpty(s)) {
            if (lowerContent.indexOf("<img") > -1 && lowerContent.indexOf("img-") > -1) return "[图片]";
            return "[简签]";
        } else {
            int maxLength = 50;
            int length = s.length();
            int index = length > maxLength ? maxLength : length;
            return s.substring(0, index);
        }
    }


    public static boolean isHtml(String htmlStr) {
        boolean result = false;

        java.util.regex.Pattern p_html;
        java.util.regex.Matcher m_html;
        // matches() needs the whole input to fit, and . does not cross line breaks: "<div>a</div>"
        // gives true, while "<p>a</p>" or a div followed by a newline gives false.
        p_html = Pattern.compile("<div.*>(.*)</div>");
        m_html = p_html.matcher(htmlStr);

        if (m_html.matches()) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

}
