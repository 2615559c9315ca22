/*
 * Builds one swipeable page per code for a ViewPager, each showing a title, the code in
 * four-character groups, a barcode and a QR image. The constructor turns the list of maps into
 * views once, and every map entry, not every map, becomes a page, in list order and then map
 * iteration order. The pager only attaches and detaches these prebuilt views, so later changes to
 * the passed list are not picked up.
 */
package com.quanonix.ticket.app.ui.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanonix.ticket.R;
import com.quanonix.ticket.common.util.CommonUtils;
import com.quanonix.ticket.common.util.ImageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CodesPageAdapter extends PagerAdapter {

    private LayoutInflater inflater;
    private Activity activity;

    private List<HashMap<String,String>> codes = null;
    private List<View> pageViews = new ArrayList<>();

    public CodesPageAdapter(Activity activity, List<HashMap<String,String>> codes) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.codes = codes;
        createPageViews();
    }

    /**
     * Needs a non-null list with non-null keys and values, since size() and toString() are called
     * on them directly.
     */
    private void createPageViews() {
        pageViews.clear();
        for(int i = 0;i < codes.size();i ++){
            for (Map.Entry<String,String> entries : codes.get(i).entrySet()) {
                final String key = entries.getKey().toString();
                String value = entries.getValue().toString();
                View layout = inflater.inflate(R.layout.listitem_codes,null);
                TextView tvTitle = (TextView) layout.findViewById(R.id.tv_title);
                ImageView ivBarcode = (ImageView) layout.findViewById(R.id.iv_barcode);
                ImageView ivDecode = (ImageView) layout.findViewById(R.id.iv_decode);
                TextView tvCode = (TextView) layout.findViewById(R.id.tv_code);
                // Keys other than these two leave the title as the layout defines it.
                if("confirmationId".equals(key)){
                    tvTitle.setText(activity.getText(R.string.ticket_code));
                }
                else if("goodCode".equals(key)){
                    tvTitle.setText(activity.getText(R.string.good_code));
                }
                // Show the code in blocks of four characters
                tvCode.setText(value.replaceAll("(.{4})", "$1 "));
                setBarcode(value,ivBarcode);
                setQrCode(value,ivDecode);
                // The width starts from a dimension resource in pixels and is passed through
                // adaptSize before use; the height wraps the content.
                int width = (int)activity.getResources().getDimension(R.dimen.margin_288);
                width = CommonUtils.getInstance().adaptSize(width,activity);
                layout.setLayoutParams(new ViewGroup.LayoutParams(width,ViewGroup.LayoutParams.WRAP_CONTENT));

                pageViews.add(layout);

            }

        }
    }

    /**
     * Skipped for an empty code, so the image view keeps what the layout shows.
     */
    private void setQrCode(String code,ImageView imageView){
        if(!CommonUtils.getInstance().isEmpty(code)){
            imageView.setImageBitmap(ImageUtils.createQrCode(code));
        }
    }

    private void setBarcode(String code,ImageView imageView){
        if(!CommonUtils.getInstance().isEmpty(code)){
            imageView.setImageBitmap(ImageUtils.createBarcode(code));
        }
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by the view itself, which is what instantiateItem returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Attaches the prebuilt view for this position; destroyItem only detaches it, so the same
        // view is shown again when the pager returns to that page.
        container.addView(pageViews.get(position));
        return pageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }
}
