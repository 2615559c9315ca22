/*
 * Checks that each button of DialogHelper's switch dialog (left, then right) closes it and reaches
 * the anonymous ConfirmCallback passed in, and that the tips view shows the message argument.
 */
package com.quanonix.ticket.app.ui.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.quanonix.ticket.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {
    /**
     * Collects calls from both loop passes; the final assertion expects the left button to give
     * confirm and the right one cancel.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void switchDialogButtonsReachAnInlineCallbackAndClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (int button : new int[]{R.id.psd_left, R.id.psd_right}) {
            Dialog dialog = DialogHelper.getInstance().showSwitchDialog(activity, "Leave?", "Yes", "No", new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    calls.add("confirm");
                }

                @Override
                public void onCancel() {
                    calls.add("cancel");
                }
            });
            dialog.show();
            assertEquals("Leave?", ((TextView) dialog.findViewById(R.id.psd_tips)).getText().toString());
            // Only the dialog holds the callback now.
            System.gc();
            // If the dialog held the callback only weakly, the collection above could drop it and
            // this click would record nothing.
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals(Arrays.asList("confirm", "cancel"), calls);
    }
}
