// Stand-in for AndroidX Core's ContextCompat: reads the colour from the context's theme.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
