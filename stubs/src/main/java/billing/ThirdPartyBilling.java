/*
 * Stand-in for the third-party payment tools (ALIPAY, WEIXIN, XFB): their apps and SDKs, which no
 * registry serves, and the notice their provider sends the ticket backend once a payment is made.
 * It answers every payment unpaid, on the main thread, as a tool does when the user comes back without
 * paying. Only a test's own call (answerPaid) switches it to paid.
 */
package billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class ThirdPartyBilling {
    private static Notice notice;

    private ThirdPartyBilling() {
    }

    /** The tool's answer: paid, or not paid with the tool's message. */
    public interface Callback {
        void onResult(boolean paid, String message);
    }

    /** The provider's notice to the ticket backend that the order was paid with that method. */
    public interface Notice {
        void paid(String orderId, String payMethod) throws Exception;
    }

    /**
     * For tests only: from now on payments are made and the provider's notice goes to the backend
     * through the given notice; null switches back to unpaid.
     */
    public static synchronized void answerPaid(Notice paidNotice) {
        notice = paidNotice;
    }

    /** Opens the tool for the order; its answer comes later on the main thread. */
    public static void pay(Activity activity, final String payMethod, final String orderId, String payload,
                           final Callback callback) {
        final Notice paidNotice;
        synchronized (ThirdPartyBilling.class) {
            paidNotice = notice;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paidNotice == null) {
                    callback.onResult(false, "The payment was not made");
                    return;
                }
                try {
                    paidNotice.paid(orderId, payMethod);
                } catch (Exception e) {
                    callback.onResult(false, e.getMessage());
                    return;
                }
                callback.onResult(true, null);
            }
        });
    }
}
