/*
 * Normalises a film version string for display: wrapVersion drops plain 2D or 3D and otherwise
 * wraps the text, and splitVersion moves a 2D/3D/4D tag to the front of the parts.
 */
package com.quanonix.ticket.app.presenter.helper;

import com.quanonix.ticket.common.util.ProcessUtil;

public class MovieVersionUtils {
    public static String[] wrapVersion(String version) {
        // Blank, "2D" or "3D" (trimmed, any case) give null; anything else becomes a one-element
        // array of the untrimmed text.
        return ProcessUtil.isBlank(version) || "2D".equalsIgnoreCase(version.trim()) || "3D".equalsIgnoreCase(version.trim())
                ? null : new String[]{version};
    }

    // 去掉空格后把 2D/3D/4D 移到最前面，再按空格拆分
    public static String[] splitVersion(String version) {
        // "IMAX 3D" loses its spaces to give "IMAX3D", becomes "3D IMAX" and splits to ["3D",
        // "IMAX"]. Text without 2D, 3D or 4D comes back as one element; "3D" alone yields ["3D"].
        return ProcessUtil.isBlank(version) || "2D".equalsIgnoreCase(version.trim()) ? null
                : version.replaceAll(" ", "").replaceAll("(.*)(2D|3D|4D)(.*)", "$2 $1$3").split(" +");
    }
}
