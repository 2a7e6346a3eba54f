/*
 * Reports whether a path exists on disk, returning false for null, empty or whitespace-only paths,
 * or when the check throws.
 */
package com.welvotec.demo.GJKAMWQAN;

import java.io.File;

public class FileUtils {
    public static boolean isExistingFile(String path) {
        boolean exists;
        if (path == null || path.trim().length() <= 0) {
            return false;
        }
        try {
            exists = new File(path).exists();
        } catch (Exception e) {
            return false;
        }
        return exists;
    }
}
