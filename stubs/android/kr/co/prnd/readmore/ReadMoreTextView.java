// Stand-in for ReadMoreTextView: a platform TextView that shows its whole text.
package kr.co.prnd.readmore;

import android.content.Context;
import android.util.AttributeSet;

public class ReadMoreTextView extends android.widget.TextView {

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
