/*
 * Tells whether READ_EXTERNAL_STORAGE is granted right now. It only checks and never asks the user
 * for the permission.
 */
package com.welvotec.demo.GJKAMWQAN;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Storage permission check.
 */
public class PermissionHelper {
    public static boolean isPermitted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
