/* Stand-in for the reader engine SDK (not served): a plain type with only what com.belnevio.reader.lib uses. */
package com.bytedance.novel.proguard;

public interface Reporter {
}
