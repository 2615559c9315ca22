/*
 * Checks how a version string splits into tags and when it is wrapped whole.
 */
package com.quanonix.ticket.app.presenter.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MovieVersionUtilsTest {

    @Test
    public void theDimensionTagMovesToTheFrontAndPlain2dHasNoTags() {
        // In "IMAX 3D" the 3D tag moves ahead of IMAX. " 2d " and blank input give null rather
        // than an empty array.
        assertArrayEquals(new String[]{"3D", "IMAX"}, MovieVersionUtils.splitVersion("IMAX 3D"));
        assertArrayEquals(new String[]{"IMAX"}, MovieVersionUtils.splitVersion("IMAX"));
        assertNull(MovieVersionUtils.splitVersion(" 2d "));
        assertNull(MovieVersionUtils.splitVersion(" "));
    }

    @Test
    public void onlyVersionsBeyondPlain2dOr3dAreWrapped() {
        assertArrayEquals(new String[]{"IMAX 3D"}, MovieVersionUtils.wrapVersion("IMAX 3D"));
        assertNull(MovieVersionUtils.wrapVersion("3d"));
        assertNull(MovieVersionUtils.wrapVersion(null));
    }
}
