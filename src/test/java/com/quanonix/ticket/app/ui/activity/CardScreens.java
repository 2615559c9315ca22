package com.quanonix.ticket.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quanonix.ticket.R;
import com.quanonix.ticket.Screens;
import com.quanonix.ticket.app.presenter.constant.IntentKeys;
import com.quanonix.ticket.app.presenter.vModel.MemberCardVo;
import com.quanonix.ticket.common.login.LoginManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ticketserver.ServerState;

/** Test helper for the member-card screens: the seeded account logged in, and a card opened from its list. */
final class CardScreens {
    private CardScreens() {
    }

    static ServerState server() {
        return Screens.server().state();
    }

    /** Logs the seeded account in (with the card login of its card 8800001), its clicks open. */
    static void logIn() {
        SignIn.openClicks();
        server();
        if (!LoginManager.getInstance().isLogin()) {
            LoginManager.getInstance().login("8800001", "246810", "CARD", null, "1001", new SignIn.Ending());
            Screens.idleUntil(LoginManager.getInstance()::isLogin);
        }
    }

    /** Logs out, leaving the clicks open, as the next test expects to find the app. */
    static void logOut() {
        LoginManager.getInstance().logout(null);
        SignIn.openClicks();
    }

    /** The card list, started as the mine tab starts it, once its cards came. */
    static MemberCardListActivity cardList() {
        return cardList(new Intent(RuntimeEnvironment.getApplication(), MemberCardListActivity.class));
    }

    static MemberCardListActivity cardList(Intent intent) {
        MemberCardListActivity list = Robolectric.buildActivity(MemberCardListActivity.class, intent).setup().get();
        ListView cards = list.findViewById(R.id.amcl_member_card_list);
        Screens.idleUntil(() -> cards.getAdapter() != null && cards.getAdapter().getCount() > 0);
        return list;
    }

    /** The showings of West Lake Cinema, started as its cinemas tab starts them, once its activities came. */
    static SelectFilmShowActivity showings() {
        SelectFilmShowActivity showings = OrderScreens.westLakeShowings();
        Screens.idleUntil(() -> showings.activityLayout.getChildCount() > 0);
        return showings;
    }

    /** Taps the row of that card in the list. */
    static void tapCard(MemberCardListActivity list, String cardNumber) {
        ListView cards = list.findViewById(R.id.amcl_member_card_list);
        for (int i = 0; i < cards.getCount(); i++) {
            Object item = cards.getItemAtPosition(i);
            if (item instanceof MemberCardVo && ((MemberCardVo) item).getCardNumber().equals(cardNumber)) {
                cards.performItemClick(cards.getAdapter().getView(i, null, cards), i, i);
                return;
            }
        }
        throw new AssertionError("no card " + cardNumber + " in the list");
    }

    /** Types the password into the password dialog of the list and confirms it. */
    static void enterPassword(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.impl_password)).setText(password);
        dialog.findViewById(R.id.impl_ensure).performClick();
    }

    /** Opens the card from its list with its password and starts its detail with the intent the list built. */
    static MemberCardDetailActivity openCard(String cardNumber, String password) {
        MemberCardListActivity list = cardList();
        tapCard(list, cardNumber);
        enterPassword(password);
        Screens.idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(cardNumber, ((MemberCardVo) detail.getSerializableExtra(IntentKeys.memberCard)).getCardNumber());
        return Robolectric.buildActivity(MemberCardDetailActivity.class, detail).setup().get();
    }

    /** Whether the last loading dialog shown had that tip and is closed now. */
    static boolean loadingEnded(String tip) {
        Dialog loading = ShadowDialog.getLatestDialog();
        TextView tipView = loading == null ? null : loading.findViewById(R.id.lvd_tips);
        return tipView != null && tip.contentEquals(tipView.getText()) && !loading.isShowing();
    }

    /** Clicks the view and starts the screen that the click started, with its intent. */
    static <T extends Activity> T clickThrough(Activity from, View view, Class<T> screen) {
        view.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }
}
