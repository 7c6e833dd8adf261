// Stand-in for MMKV (com.tencent.mmkv), whose native libraries can't load on this JVM: a plain stand-in written from the app's calls.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {
    /** Creates the storage root under the app's files folder and returns its path. */
    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        return root.getAbsolutePath();
    }
}
