// Stand-in for AndroidX AppCompat's SearchView: the platform SearchView under the AndroidX name.
package androidx.appcompat.widget;

import android.content.Context;

public class SearchView extends android.widget.SearchView {

    public SearchView(Context context) {
        super(context);
    }
}
