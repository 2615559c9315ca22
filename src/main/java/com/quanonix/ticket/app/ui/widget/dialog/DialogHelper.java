/*
 * Builds the app's dialogs: a shared loading indicator, a bottom-anchored payment-options sheet
 * with an optional voucher panel, a card password prompt and a two-button confirm dialog. A single
 * instance holds the one loading dialog, and synchronized show and dismiss methods guard it. The
 * other builders inflate a layout, fill its views and attach this package's listener classes.
 * Those listeners keep the views they need and call back into switchVoucherPanel. These builders
 * return the dialog unshown, so callers call show; only showLoading shows its own dialog.
 */
package com.quanonix.ticket.app.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spannable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.ui.widget.CancelEditTextView;
import com.quanonix.ticket.app.ui.widget.IconfontTextView;
import com.quanonix.ticket.common.util.CommonUtils;

public class DialogHelper {

    /**
     * The single loading dialog for every caller; null when none has been made or after
     * dismissLoading.
     */
    private Dialog loadingDialog = null;

    /**
     * Holder idiom: instance is made when getInstance first touches this class, and class
     * initialisation makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static DialogHelper instance = new DialogHelper();
    }

    public static DialogHelper getInstance(){
        return SingletonHolder.instance;
    }

    private DialogHelper() {

    }

    /**
     * Passes backcancel as true, so the back key can cancel this loading dialog.
     */
    public synchronized void showLoading(Activity context, String tips, Boolean isCanOutside) {
        showLoading(context,tips,isCanOutside,true);
    }
    /**
     * Does nothing while a loading dialog is already showing, so repeated calls neither stack
     * dialogs nor change the tip. The field is replaced only when the previous dialog is absent or
     * hidden, or its activity is destroyed (its window went with the activity, though the dialog
     * still reports showing).
     */
    public synchronized void showLoading(Activity context, String tips, Boolean isCanOutside, Boolean backcancel) {
        // isCanOutside and backcancel are unboxed below, so they must not be null.
        if (loadingDialog == null || !loadingDialog.isShowing() || loadingDialog.getOwnerActivity().isDestroyed()) {
            final View contentView = LayoutInflater.from(context).inflate(R.layout.loading_view_dialog, null);
            loadingDialog = new Dialog(context, R.style.NoTitleDialogAndTransparent);
            // Records the activity so that the isDestroyed check in a later call can reach it.
            loadingDialog.setOwnerActivity(context);
            loadingDialog.setContentView(contentView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            final TextView tv_tip = (TextView) contentView.findViewById(R.id.lvd_tips);
            // An empty tip hides the tip view, so only the indicator shows.
            if (!CommonUtils.getInstance().isEmpty(tips)) {
                tv_tip.setText(tips);
                tv_tip.setVisibility(View.VISIBLE);
            } else {
                tv_tip.setText("");
                tv_tip.setVisibility(View.GONE);
            }
            loadingDialog.setCanceledOnTouchOutside(isCanOutside);
            if (loadingDialog != null) {
                try {
                    // Show is skipped while the activity is finishing, and any exception from show
                    // is dropped. Either way the field keeps an unshown dialog, which the next
                    // call replaces because isShowing is false.
                    if (!loadingDialog.isShowing() && !context.isFinishing()) {

                        loadingDialog.show();
                    }
                } catch (Exception e) {
                }
            }
            // The key listener is attached only when backcancel is false; otherwise default back
            // handling cancels the dialog.
            if (!backcancel){
                loadingDialog.setOnKeyListener(new BackKeyBlocker(this));
            }
        }
    }


    /**
     * Dismisses the loading dialog if it is showing, and lets go of it and its activity.
     */
    public synchronized void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when nothing was showing, so the next showLoading always builds a fresh
        // dialog.
        loadingDialog = null;
    }

    /**
     * Builds with no voucher panel (vou_visible false, count -1, no voucher adapter or callback)
     * and, with _anim -1, the default half-window animation.
     */
    public Dialog showPayFavDialog(Activity context, String content_str, boolean right_visible, boolean bottom_visible, String price, BaseAdapter adapter, int height, DialogActions helpcallback) {
        return buildPayFavDialog(context, content_str, right_visible, bottom_visible, false, -1, price, adapter, null, height, helpcallback, null, -1);
    }

    /**
     * Same as above, but _anim names a window animation style used in place of the default.
     */
    public Dialog showPayFavDialog(Activity context, String content_str, boolean right_visible, boolean bottom_visible, String price, BaseAdapter adapter, int height, DialogActions helpcallback, int _anim) {
        return buildPayFavDialog(context, content_str, right_visible, bottom_visible, false, -1, price, adapter, null, height, helpcallback, null, _anim);
    }

    public Dialog buildPayFavDialog(Activity context, String content_str, boolean right_visible, boolean bottom_visible, boolean vou_visible, int vou_count, String price, BaseAdapter adapter, BaseAdapter voucherAdapter, int height, final DialogActions callback, final VoucherCallback vouCallback, int _anim) {
        // Returns null for a missing or finishing activity, so callers must check before calling
        // show.
        if (context == null || context.isFinishing()) {
            return null;
        } else {
            final Dialog helpDialog = new Dialog(context, R.style.custom_dialog);
            View contentView = LayoutInflater.from(context).inflate(R.layout.pop_pay_tool_fav_layout, null);
            ViewGroup.LayoutParams params;
            // Because MATCH_PARENT is itself -1, both branches give a full-height sheet for -1.
            // Any other value is a pixel height, for example 800 gives an 800 px tall view and
            // window.
            if (height == -1) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            }
            contentView.setLayoutParams(params);
            TextView left_btn = (TextView) contentView.findViewById(R.id.ihttb_left);
            TextView content_tv = (TextView) contentView.findViewById(R.id.ihttb_tv_name);
            TextView right_btn = (TextView) contentView.findViewById(R.id.ihttb_right);
            final TextView ppt_price = (TextView) contentView.findViewById(R.id.pptfl_price);
            final LinearLayout ppt_need = (LinearLayout) contentView.findViewById(R.id.pptfl_need_pay_layout);
            LinearLayout member_card = (LinearLayout) contentView.findViewById(R.id.pptfl_bind_member_card);
            final ListView ppt_listView = (ListView) contentView.findViewById(R.id.pptfl_list);
            final LinearLayout pv_layout = (LinearLayout) contentView.findViewById(R.id.pptfl_vou_layout);
            final ListView pvlistView = (ListView) contentView.findViewById(R.id.pptfl_vou_list);
            final LinearLayout open_fav_layout = (LinearLayout) contentView.findViewById(R.id.pptfl_open_fav);
            final LinearLayout open_vou_layout = (LinearLayout) contentView.findViewById(R.id.pptfl_open_vou);
            final TextView open_fav_tv = (TextView) contentView.findViewById(R.id.pptfl_pay_fav);
            final TextView open_fav_detail_tv = (TextView) contentView.findViewById(R.id.pptfl_pay_detail);
            final TextView vou_detail_tv = (TextView) contentView.findViewById(R.id.pptfl_vou_detail);
            final CancelEditTextView vou_text_edit = (CancelEditTextView) contentView.findViewById(R.id.pptfl_vou_edittext);
            final Button vou_add_button = (Button) contentView.findViewById(R.id.pptfl_add_vou_button);
            final IconfontTextView vou_scan_icon = (IconfontTextView) contentView.findViewById(R.id.pptfl_scan_vou);
            // An empty price hides the need-pay row; otherwise the row turns white and shows the
            // price.
            if (CommonUtils.getInstance().isEmpty(price)) {
                ppt_need.setVisibility(View.GONE);
            } else {
                ppt_need.setVisibility(View.VISIBLE);
                ppt_need.setBackgroundColor(context.getResources().getColor(R.color.white));

                ppt_price.setVisibility(View.VISIBLE);
                ppt_price.setText(price);
            }
            // Voucher mode shows the voucher section and wires every voucher control. It forces
            // the need-pay row visible but hides the price text, overriding the price branch
            // above.
            if (vou_visible) {
                pv_layout.setVisibility(View.VISIBLE);
                open_fav_tv.setVisibility(View.VISIBLE);
                open_fav_tv.setText(context.getString(R.string.fav_activity));
                open_fav_detail_tv.setText(context.getString(R.string.fav_tip));
                // A literal replace of {0}: with vou_count 3 the tip shows 3 in that spot. A tip
                // without {0} is left as is.
                vou_detail_tv.setText(context.getString(R.string.vou_tip).replace("{0}", vou_count + ""));

                pvlistView.setAdapter(voucherAdapter);

                ppt_need.setVisibility(View.VISIBLE);
                ppt_price.setVisibility(View.GONE);

                // Every voucher listener gets the same four views, so all of them toggle one
                // shared visibility state through switchVoucherPanel.
                vou_text_edit.setListener(new CancelEditListener(this,open_vou_layout, open_fav_layout, ppt_listView, pvlistView));

                vou_scan_icon.setOnClickListener(new ScanVoucherClickListener(this,open_vou_layout, open_fav_layout, ppt_listView, pvlistView, vouCallback));

                open_vou_layout.setOnClickListener(new OpenVoucherClickListener(this,open_vou_layout, open_fav_layout, ppt_listView, pvlistView));

                open_fav_layout.setOnClickListener(new OpenFavClickListener(this,context, helpDialog, open_vou_layout, open_fav_layout, ppt_listView, pvlistView));

                vou_add_button.setOnClickListener(new AddVoucherClickListener(this,open_vou_layout, open_fav_layout, ppt_listView, pvlistView, vouCallback, vou_text_edit));

                pvlistView.setOnItemClickListener(new VoucherItemClickListener(this,vouCallback));
            }

            // The activity list gets its adapter in both modes.
            ppt_listView.setAdapter(adapter);
            helpDialog.setContentView(contentView);
            // The window is sized by the same height rule as the content view, so the two agree.
            if (height == -1) {
                helpDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                helpDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            }
            // Anchors the sheet to the bottom of the screen.
            helpDialog.getWindow().setGravity(Gravity.BOTTOM);

            content_tv.setText(content_str);
            // Only the right button can be hidden; the left one always shows.
            if (!right_visible) {
                right_btn.setVisibility(View.GONE);
            }
            if (bottom_visible) {
                member_card.setVisibility(View.VISIBLE);
            } else {
                member_card.setVisibility(View.GONE);
            }
            // Left clears both lists and calls onClear before dismissing. Right dismisses only
            // when isSelectionValid is true, and it does not call onClear.
            left_btn.setOnClickListener(new LeftCancelListener(this,ppt_listView, pvlistView, callback, helpDialog));
            right_btn.setOnClickListener(new RightConfirmListener(this,callback, ppt_listView, pvlistView, helpDialog));

            // The member-card row calls onDismiss and closes the sheet.
            member_card.setOnClickListener(new DismissClickListener(this,callback, helpDialog));

            // A row tap reports the position, then shows getSelectedText in the price view.
            ppt_listView.setOnItemClickListener(new ItemSelectListener(this,callback, ppt_price));
            // Back clears both lists, calls onClear and dismisses, the same as the left button.
            helpDialog.setOnKeyListener(new SelectKeyDismissListener(this,ppt_listView, pvlistView, callback));
            Window dialogWindow = helpDialog.getWindow();
            if (_anim == -1) {
                dialogWindow.setWindowAnimations(R.style.dialog_half_window_anim);
            } else {
                dialogWindow.setWindowAnimations(_anim);
            }

            // Outside touches never close the sheet; only the buttons, the member-card row and
            // back do.
            helpDialog.setCanceledOnTouchOutside(false);
            return helpDialog;
        }
    }

    // Switches between the favourable-activity list and the voucher list
    void switchVoucherPanel(LinearLayout open_vou_layout, LinearLayout open_fav_layout, ListView ppt_listView, ListView pvlistView, boolean isVou) {
        // Each direction acts only from the opposite state, read from the row for the target side.
        // Example: with the open-voucher row visible, true hides it, shows the open-activity row
        // and swaps the visible list to vouchers. Calling true again then changes nothing.
        if (isVou) {
            if (open_vou_layout.getVisibility() == View.VISIBLE) {
                open_vou_layout.setVisibility(View.GONE);
                open_fav_layout.setVisibility(View.VISIBLE);

                ppt_listView.setVisibility(View.GONE);
                pvlistView.setVisibility(View.VISIBLE);
            }
        } else {
            if (open_fav_layout.getVisibility() == View.VISIBLE) {
                open_fav_layout.setVisibility(View.GONE);
                open_vou_layout.setVisibility(View.VISIBLE);

                ppt_listView.setVisibility(View.VISIBLE);
                pvlistView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the prompt unshown, with outside touches disabled.
     */
    public Dialog showPasswordDialog(Activity context, String cardName, final PasswordCallback callback) {
        final Dialog dia = new Dialog(context, R.style.custom_dialog);
        dia.setContentView(R.layout.pop_input_memcard_password_layout);
        TextView title = ((TextView) dia.findViewById(R.id.ihfd_tv_name));
        TextView cancelBtn = (TextView) dia.findViewById(R.id.ihfd_left);
        TextView cardTxt = (TextView) dia.findViewById(R.id.impl_card_number);
        Button confirmBtn = (Button) dia.findViewById(R.id.impl_ensure);
        confirmBtn.setText(context.getText(R.string.ensure));
        final EditText edtPass = (EditText) dia.findViewById(R.id.impl_password);

        cardTxt.setText(cardName);
        title.setText(context.getText(R.string.input_password));

        // Confirm passes on only a non-empty trimmed password. Cancel and back both report
        // onPasswordCancel.
        confirmBtn.setOnClickListener(new PasswordConfirmListener(this,edtPass, context, callback, dia));
        cancelBtn.setOnClickListener(new PasswordCancelListener(this,callback, dia));
        dia.setOnKeyListener(new PasswordKeyListener(this,callback));
        dia.setCanceledOnTouchOutside(false);

        Window dialogWindow = dia.getWindow();
        dialogWindow.setWindowAnimations(R.style.dialog_window_anim);
        return dia;

    }

    /**
     * Defaults isCancelable to true, so back can close the dialog.
     */
    public Dialog showSwitchDialog(Activity context, String content_str, String confirmStr, String cancelStr, final ConfirmCallback callback) {
        return showSwitchDialog(context, content_str, confirmStr, cancelStr, callback, true);
    }

    public Dialog showSwitchDialog(Activity context, String content_str, String confirmStr, String cancelStr, final ConfirmCallback callback, boolean isCancelable) {
        return buildSwitchDialog(context, content_str, null, confirmStr, cancelStr, callback, isCancelable);
    }

    /**
     * The Spannable variant passes null as the string, so buildSwitchDialog falls through to the
     * styled text.
     */
    public Dialog showSwitchDialog(Activity context, Spannable content_str, String confirmStr, String cancelStr, final ConfirmCallback callback, boolean isCancelable) {
        return buildSwitchDialog(context, null, content_str, confirmStr, cancelStr, callback, isCancelable);
    }

    public Dialog buildSwitchDialog(Activity context, String content_strs, Spannable content_sb, String confirmStr, String cancelStr, final ConfirmCallback callback, boolean isCancelable) {
        final Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(R.layout.pop_switch_dialog);

        final TextView message = (TextView) dialog.findViewById(R.id.psd_tips);
        Button confirmBtn = (Button) dialog.findViewById(R.id.psd_left);
        Button cancelBtn = (Button) dialog.findViewById(R.id.psd_right);
        View line = dialog.findViewById(R.id.psd_line2);
        // Non-empty string text wins over the Spannable. If both are empty or null, the layout's
        // own text stays.
        if (!CommonUtils.getInstance().isEmpty(content_strs)) {
            message.setText(content_strs);
        } else if (content_sb != null) {
            message.setText(content_sb);
        }
        // An empty label hides its button and the divider line, so a single-button dialog needs
        // either string empty.
        if (!CommonUtils.getInstance().isEmpty(confirmStr)) {
            confirmBtn.setText(confirmStr);
        } else {
            confirmBtn.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        if (!CommonUtils.getInstance().isEmpty(cancelStr)) {
            cancelBtn.setText(cancelStr);
        } else {
            cancelBtn.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        // The left button is wired to the confirm listener and the right one to the cancel
        // listener.
        confirmBtn.setOnClickListener(new SwitchConfirmListener(this,callback, dialog));
        cancelBtn.setOnClickListener(new SwitchCancelListener(this,callback, dialog));

        // Non-cancelable dialogs consume back; cancelable ones keep default back handling.
        if (!isCancelable) {
            dialog.setOnKeyListener(new BackKeyIgnoreListener(this));
        }

        // Outside touches never close it, even when isCancelable is true.
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.dialog_window_anim);
        return dialog;
    }
}
