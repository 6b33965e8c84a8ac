// Stand-in for AndroidX RecyclerView's LinearLayoutManager: rows in one vertical column.
package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
        super(LinearLayout.VERTICAL);
    }
}
