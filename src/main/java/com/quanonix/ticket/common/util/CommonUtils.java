package com.quanonix.ticket.common.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.quanonix.ticket.common.base.TicketBaseApplication;

import java.util.Collection;
import java.util.Map;

/**
 * Small helpers shared by the screens: empty checks, toasts, sizes, list heights and input rules.
 */
public class CommonUtils {
    private static final CommonUtils INSTANCE = new CommonUtils();

    public static CommonUtils getInstance() {
        return INSTANCE;
    }

    private CommonUtils() {}

    /**
     * True for null, an empty text, an empty collection or an empty map; any other object is not empty.
     */
    public boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        return false;
    }

    public void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(Context context, String message) {
        showToast(context, message);
    }

    /** Starts the screen named by the bundle's "skipClassName", the whole bundle as its extras. */
    public void startSkipActivity(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClassName(context, bundle.getString("skipClassName"));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public int dpToPx(int dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int dip2px(int dp, Context context) {
        return dpToPx(dp, context);
    }

    public int dp2px(int dp, Context context) {
        return dpToPx(dp, context);
    }

    public int spToPx(int sp, Context context) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * A text size in sp as pixels.
     */
    public int scaleSize(int sp, Context context) {
        return spToPx(sp, context);
    }

    /**
     * A width in pixels, narrowed to the screen's width when it is wider.
     */
    public int adaptSize(int px, Activity activity) {
        return Math.min(px, getScreenSize(activity).x);
    }

    public DisplayMetrics getDisplayMetrics(Activity activity) {
        return activity.getResources().getDisplayMetrics();
    }

    public static DisplayMetrics getDisplayMetrics() {
        return TicketBaseApplication.getInstance().getResources().getDisplayMetrics();
    }

    public Point getScreenSize(Activity activity) {
        DisplayMetrics metrics = getDisplayMetrics(activity);
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * The height of all the list's rows and the dividers between them; 0 without an adapter.
     */
    public int getListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return 0;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        return height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
    }

    /**
     * Makes the list as tall as its rows, so it shows them all inside a scrolling parent.
     */
    public void setListViewHeight(ListView listView) {
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params != null) {
            params.height = getListViewHeight(listView);
            listView.setLayoutParams(params);
        }
    }

    public void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Hides the soft keyboard opened for the dialog's window, or for the activity's when the dialog has none.
     */
    public void hideSoftInput(Activity activity, Dialog dialog) {
        View focus = dialog != null && dialog.getWindow() != null ? dialog.getWindow().getDecorView()
                : activity.getWindow().getDecorView();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * A score out of 10 as stars out of 5.
     */
    public float toStarRating(float score) {
        return score / 2f;
    }

    public float convertRating(float score) {
        return toStarRating(score);
    }

    /**
     * The notice text to show; null counts as "".
     */
    public String getAttentionDetail(String text) {
        return text == null ? "" : text;
    }

    public String formatText(String text) {
        return getAttentionDetail(text);
    }

    /**
     * A password may hold letters and digits only.
     */
    public boolean isValidPassword(String password) {
        return password != null && password.matches("[A-Za-z0-9]+");
    }

    /**
     * Too simple for a card: one digit repeated, or digits that each go one up (or one down) from the last,
     * like "111111", "123456" or "654321".
     */
    public boolean isSimplePassword(String password) {
        if (password == null || password.length() < 2) {
            return true;
        }
        int step = password.charAt(1) - password.charAt(0);
        if (step < -1 || step > 1) {
            return false;
        }
        for (int i = 2; i < password.length(); i++) {
            if (password.charAt(i) - password.charAt(i - 1) != step) {
                return false;
            }
        }
        return true;
    }

    public boolean isEqual(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }
}
