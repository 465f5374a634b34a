/*
 * Distinct integer codes identifying permission and settings requests; all six values differ from
 * one another.
 */
package com.torvitec.ovassistant.data;

public interface PermissionRequestCode {
    int REQUEST_CHECK_SETTINGS = 1;
    int READ_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 1001;
    int WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 1002;
    int ACCESS_COARSE_FINE_LOCATION_PERMISSIONS_REQUEST_CODE = 2001;
    int CAMERA_PERMISSIONS_REQUEST_CODE = 3001;
    int SET_OF_PERMISSIONS_REQUEST_CODE = 4001;
}
