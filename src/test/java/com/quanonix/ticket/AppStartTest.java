package com.quanonix.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alipics.mcopsdk.mcop.intf.Mcop;
import com.quanonix.ticket.app.TicketApplication;
import com.quanonix.ticket.common.base.TicketBaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theManifestsApplicationStartsTheSdksAtTheConfiguredGateway() {
        TicketBaseApplication app = (TicketBaseApplication) RuntimeEnvironment.getApplication();
        assertTrue(app instanceof TicketApplication);
        assertSame(app, TicketBaseApplication.getInstance());
        assertTrue(app.isInitialized());
        Mcop gateway = Mcop.getInstance();
        assertEquals(app.getString(R.string.api_url), gateway.getOuterBaseUrl());
        assertEquals("1.0.0", gateway.getAppVersion());
    }
}
