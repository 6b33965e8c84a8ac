package com.norlalia.akola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Jobs 8 and 9: a user's posts, and reporting a post. */
public class UserPostsAndReportTest extends BackendTestBase {

    @Test
    public void listsThePostsOfTheUidExtra() {
        backend.addPost(2, 9, "Bike", null, null);
        backend.addPost(3, 4, "Other", null, null);
        backend.addPost(3, 9, "Sofa", null, null);
        UserAllPosts activity = Robolectric.buildActivity(UserAllPosts.class,
                new Intent().putExtra("uid", "9")).setup().get();
        ViewGroup rows = (ViewGroup) ((RecyclerView) activity.findViewById(R.id.rv_adds)).getChildAt(0);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("Sofa", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Bike", ((TextView) rows.getChildAt(1).findViewById(R.id.txt_title)).getText().toString());
    }

    private ReportActivity openReport() {
        prefs().edit().putString("atoken", "t0k").putInt("userid", 5).commit();
        return Robolectric.buildActivity(ReportActivity.class, new Intent().putExtra("id", "12")).setup().get();
    }

    @Test
    public void sendsTheReportOfThePost() {
        ReportActivity activity = openReport();
        ((EditText) activity.findViewById(R.id.report)).setText("Spam");
        ((EditText) activity.findViewById(R.id.comment)).setText("Same ad every day");
        activity.findViewById(R.id.submit).performClick();
        waitFor(activity::isFinishing);
        assertEquals(1, backend.reports.size());
        Map<String, String> report = backend.reports.get(0);
        assertEquals("12", report.get("id"));
        assertEquals("Spam", report.get("report"));
        assertEquals("Same ad every day", report.get("comment"));
        assertEquals("5", report.get("reported_user_id"));
        assertEquals("t0k", report.get("api_token"));
        assertEquals("Post reported", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusesAnEmptyReport() {
        ReportActivity activity = openReport();
        activity.findViewById(R.id.submit).performClick();
        waitFor(() -> true);
        assertEquals("Report is required", ((EditText) activity.findViewById(R.id.report)).getError().toString());
        assertTrue(backend.reports.isEmpty());
    }
}
