// Stand-in for AndroidX Core's FileProvider: a ContentProvider that the manifest declares under an
// authority. The external-files-path roots of its android.support.FILE_PROVIDER_PATHS meta-data
// give the files it serves as content://<authority>/<root name>/<path>, which it opens for
// reading and writing.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FileProvider extends ContentProvider {

    /** Throws IllegalArgumentException when no declared root of the authority holds the file. */
    public static Uri getUriForFile(Context context, String authority, File file) {
        try {
            String path = file.getCanonicalPath();
            for (Map.Entry<String, File> root : roots(context, authority).entrySet()) {
                String rootPath = root.getValue().getCanonicalPath() + "/";
                if (path.startsWith(rootPath)) {
                    return new Uri.Builder().scheme("content").authority(authority)
                            .appendPath(root.getKey()).appendEncodedPath(Uri.encode(path.substring(rootPath.length()), "/"))
                            .build();
                }
            }
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        throw new IllegalArgumentException("No root of " + authority + " holds " + file);
    }

    private static Map<String, File> roots(Context context, String authority) throws IOException {
        PackageManager packageManager = context.getPackageManager();
        ProviderInfo info = packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null) {
            throw new IllegalArgumentException("No provider declared for " + authority);
        }
        Map<String, File> roots = new HashMap<>();
        try (XmlResourceParser paths = info.loadXmlMetaData(packageManager, "android.support.FILE_PROVIDER_PATHS")) {
            if (paths == null) {
                throw new IllegalArgumentException("No android.support.FILE_PROVIDER_PATHS for " + authority);
            }
            for (int type = paths.next(); type != XmlPullParser.END_DOCUMENT; type = paths.next()) {
                // Only external-files-path entries become roots here; AndroidX FileProvider also
                // reads other tags, such as files-path and cache-path.
                if (type == XmlPullParser.START_TAG && "external-files-path".equals(paths.getName())) {
                    roots.put(paths.getAttributeValue(null, "name"),
                            new File(context.getExternalFilesDir(null), paths.getAttributeValue(null, "path")));
                }
            }
        } catch (XmlPullParserException e) {
            throw new IOException(e);
        }
        return roots;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = uri.getPath();
        int slash = path.indexOf('/', 1);
        File root;
        try {
            root = slash < 0 ? null : roots(getContext(), uri.getAuthority()).get(path.substring(1, slash));
        } catch (IOException e) {
            throw new FileNotFoundException(e.toString());
        }
        if (root == null) {
            throw new FileNotFoundException("No root for " + uri);
        }
        // The file is opened without the check AndroidX FileProvider makes, that its canonical
        // path stays under the root.
        return ParcelFileDescriptor.open(new File(root, path.substring(slash + 1)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // query and getType give null here, while AndroidX FileProvider answers with the file's
        // name and size and a MIME type from its extension.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
