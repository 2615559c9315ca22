/*
 * Edits the phone number that receives an order's SMS and keeps the numbers entered in
 * preferences. On open, the last stored number fills the field. Save trims the input and rejects
 * an empty one with a toast. Otherwise it moves the number to the end of the stored list, returns
 * it as RESULT_OK and closes.
 */
package com.quanonix.ticket.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quanonix.ticket.R;
import com.quanonix.ticket.common.base.TicketBaseActivity;
import com.quanonix.ticket.common.storage.PreferenceStore;
import com.quanonix.ticket.common.util.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The phone that receives an order's SMS. The phones entered are kept under "phoneList", joined by
 * the separator the confirm screens split it with, the current one last; the phone saved is returned
 * under "phone".
 */
public class ModifyPhoneActivity extends TicketBaseActivity {
    /**
     * Changing this value would stop lists already stored from splitting back into the numbers
     * they were saved as.
     */
    static final String PHONE_SEPARATOR = "\u201a\u2017\u201a";

    EditText etPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone);
        ((TextView) findViewById(R.id.ihb_tv_name)).setText(R.string.modify_phone_title);
        etPhone = (EditText) findViewById(R.id.mp_phone);
        List<String> phones = storedPhones();
        if (!phones.isEmpty()) {
            etPhone.setText(phones.get(phones.size() - 1));
        }
        findViewById(R.id.ihb_bt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.mp_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePhone();
            }
        });
    }

    private List<String> storedPhones() {
        // TextUtils.split gives an empty array for an empty string, so nothing stored means an
        // empty list. The ArrayList copy is needed because the list from Arrays.asList has a fixed
        // size, and savePhone removes from it and adds to it.
        return new ArrayList<>(Arrays.asList(TextUtils.split(PreferenceStore.getInstance(this).getString("phoneList"), PHONE_SEPARATOR)));
    }

    void savePhone() {
        String phone = etPhone.getText().toString().trim();
        if (CommonUtils.getInstance().isEmpty(phone)) {
            CommonUtils.getInstance().showToast(this, getString(R.string.modify_phone_empty));
            return;
        }
        List<String> phones = storedPhones();
        // Removing before adding keeps each number once and moves the saved one to the end: with
        // [A, B] stored, saving A gives [B, A].
        phones.remove(phone);
        phones.add(phone);
        PreferenceStore.getInstance(this).putString("phoneList", TextUtils.join(PHONE_SEPARATOR, phones));
        setResult(RESULT_OK, new Intent().putExtra("phone", phone));
        finish();
    }
}
