/* Stand-in for androidx.exifinterface (not served), which Glide needs to read an image's
 * orientation on SDK 35: the platform's ExifInterface does the work. Only the member Glide calls. */
package androidx.exifinterface.media;

import java.io.IOException;
import java.io.InputStream;

public class ExifInterface extends android.media.ExifInterface {

    public ExifInterface(InputStream inputStream) throws IOException {
        super(inputStream);
    }
}
