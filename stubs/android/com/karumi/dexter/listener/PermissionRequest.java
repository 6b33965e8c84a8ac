// Stand-in for Dexter's PermissionRequest: one permission that wants a rationale.
package com.karumi.dexter.listener;

public class PermissionRequest {
}
