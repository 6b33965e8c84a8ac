// Stand-in for Dexter's MultiplePermissionsReport.
package com.karumi.dexter;

/**
 * Two flags only, with no per-permission responses, unlike Dexter.
 */
public class MultiplePermissionsReport {

    private final boolean allGranted;
    private final boolean anyPermanentlyDenied;

    MultiplePermissionsReport(boolean allGranted, boolean anyPermanentlyDenied) {
        this.allGranted = allGranted;
        this.anyPermanentlyDenied = anyPermanentlyDenied;
    }

    public boolean areAllPermissionsGranted() {
        return allGranted;
    }

    public boolean isAnyPermissionPermanentlyDenied() {
        return anyPermanentlyDenied;
    }
}
