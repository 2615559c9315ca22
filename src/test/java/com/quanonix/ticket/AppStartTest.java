/*
 * Checks under Robolectric that the application built from the manifest is a TicketApplication,
 * that it is the instance TicketBaseApplication.getInstance returns, and that its start-up has
 * already run when the first test body executes.
 */
package com.quanonix.ticket;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.quanonix.ticket.app.TicketApplication;
import com.quanonix.ticket.common.base.TicketBaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theManifestsApplicationStartsTheSdks() {
        TicketBaseApplication app = (TicketBaseApplication) RuntimeEnvironment.getApplication();
        assertTrue(app instanceof TicketApplication);
        assertSame(app, TicketBaseApplication.getInstance());
        assertTrue(app.isInitialized());
    }
}
