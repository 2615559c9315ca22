/*
 * Lists coupons in a ListView with a selection mark per row. Selection is held as a set of coupon
 * codes shared with the caller, and each getView call checks the row's code against it to draw a
 * checked or empty round icon in blue or the disabled text color. Coupons that cannot be used are
 * shown with their text views disabled.
 */
package com.quanonix.ticket.app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.vModel.CouponVo;
import com.quanonix.ticket.app.ui.widget.IconfontTextView;

import java.util.HashSet;
import java.util.List;

public class CouponAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<CouponVo> coupons;
    /**
     * Held by reference, so codes the caller adds or removes show up on the next redraw; must not
     * be null because getView calls contains on it.
     */
    private HashSet<String> selectedCodes;
    /**
     * Icon glyph strings loaded from resources once and set as text of the IconfontTextView.
     */
    private String selectedIcon,unselectedIcon;
    private int selectedColor,unselectedColor;



    public CouponAdapter(Activity activity,List<CouponVo> coupons,HashSet<String> selectedCodes) {
        this.inflater = LayoutInflater.from(activity);
        this.coupons = coupons;
        this.selectedCodes = selectedCodes;
        selectedIcon = activity.getString(R.string.iconf_roundcheckfill);
        unselectedIcon = activity.getString(R.string.iconf_round);
        selectedColor = activity.getResources().getColor(R.color.blue);
        unselectedColor = activity.getResources().getColor(R.color.enable_text);
    }

    @Override
    public int getCount() {
        return coupons != null ? coupons.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return coupons != null ? coupons.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.adapter_coupon,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.acCouponName.setText(coupons.get(position).getName());
        holder.acCouponNumber.setText(coupons.get(position).getCouponCode());
        // Detail reads as the policy followed by the warning in parentheses, e.g. "Over 50" and
        // "Ends today" give "Over 50(Ends today)".
        holder.acCouponDetail.setText(coupons.get(position).getUsePolicyDesc()+"("+coupons.get(position).getWarning()+")");
        // Both branches set the enabled state because rows are recycled and would otherwise keep
        // the previous coupon's look.
        if(!coupons.get(position).canUse()){
            holder.acCouponName.setEnabled(false);
            holder.acCouponNumber.setEnabled(false);
            holder.acCouponDetail.setEnabled(false);
        }
        else{
            holder.acCouponName.setEnabled(true);
            holder.acCouponNumber.setEnabled(true);
            holder.acCouponDetail.setEnabled(true);
        }
        if(selectedCodes.contains(coupons.get(position).getCouponCode())){
            holder.acSelectImage.setText(selectedIcon);
            holder.acSelectImage.setTextColor(selectedColor);
        }
        else{
            holder.acSelectImage.setText(unselectedIcon);
            holder.acSelectImage.setTextColor(unselectedColor);
        }
        return convertView;
    }

    /**
     * Replaces both references without redrawing; call notifyDataSetChanged afterwards.
     */
    public void setCouponsAndSelection(List<CouponVo> coupons, HashSet<String> selectedCodes){
        this.coupons = coupons;
        this.selectedCodes = selectedCodes;
    }

    static class ViewHolder{
        @Bind(R.id.ac_coupon_name) TextView acCouponName;
        @Bind(R.id.ac_coupon_number) TextView acCouponNumber;
        @Bind(R.id.ac_coupon_detail) TextView acCouponDetail;
        @Bind(R.id.ac_select_image) IconfontTextView acSelectImage ;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
