// Stand-in for Dexter's PermissionToken: the request goes on to Android's prompt either way.
package com.karumi.dexter;

public class PermissionToken {

    public void continuePermissionRequest() {
        // Dexter.check asks Android for the denied permissions after the rationale.
    }
}
