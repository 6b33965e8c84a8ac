/*
 * Checks that TermsOfService loads the URL stored in preferences under "URL" into its WebView, the
 * same key the post row's title tap writes.
 */
package com.norlalia.akola;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TermsOfServiceTest extends BackendTestBase {

    @Test
    public void showsTheStoredUrl() {
        prefs().edit().putString("URL", "http://example.org/page").commit();
        TermsOfService activity = Robolectric.buildActivity(TermsOfService.class).setup().get();
        assertEquals("http://example.org/page",
                shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
