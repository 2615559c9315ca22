package com.quanonix.ticket.common.util;

public class ProcessUtil {

    /**
     * True when the process is the package's main process; a null process name is never the same.
     */
    public static boolean isSameProcess(String packageName, String processName) {
        return processName != null && processName.equals(packageName);
    }

    public static boolean isEmpty(String text) {
        return CommonUtils.getInstance().isEmpty(text);
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * Joins two parts of a key; a null part counts as empty.
     */
    public static String combine(String first, String second) {
        return (first == null ? "" : first) + "_" + (second == null ? "" : second);
    }
}
