// Stand-in for the ad aggregation host's type, written from the adapters' calls; not the host itself.
package com.tapsdk.tapad.group.utils;

import android.system.Os;
import android.system.OsConstants;

public class UIUtils {
    public static boolean is16kbPageSizeEnabled() {
        return Os.sysconf(OsConstants._SC_PAGESIZE) == 16384;
    }
}
