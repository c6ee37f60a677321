/*
 * Binds OfficeDataBean rows into R.layout.item_home_hot_video. The only per-row work is toggling
 * the date header: convert gets the holder's adapter position and setItemValues shows the header
 * on the first row and hides it on all others.
 */
package com.selnora.battery.ui.main.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnora.battery.R;
import com.selnora.battery.bean.OfficeDataBean;

import java.util.List;

public class HistoryListAdapter extends BaseQuickAdapter<OfficeDataBean, BaseViewHolder> {

    private Activity activity;

    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .placeholder(R.color.alpha_color)
            .error(R.drawable.icon_logo)
            .dontAnimate();

    public HistoryListAdapter(int layoutResId, @Nullable List<OfficeDataBean> data, Activity activity) {
        // The row layout is always item_home_hot_video, whatever id the caller passes.
        super(R.layout.item_home_hot_video, data);
        this.activity = activity;

    }


    @Override
    protected void convert(BaseViewHolder helper, OfficeDataBean item) {
        int position = getPosition(helper);
        setItemValues(helper, item, position);
    }

    /**
     * 设置item具体的值
     */
    private void setItemValues(BaseViewHolder helper, OfficeDataBean item, int currPosition) {
        LinearLayout dateLL = helper.getView(R.id.ll_item_hot_history_date_head);


        // Both branches are needed because holders are recycled: a row that once sat at position 0
        // would otherwise keep its header visible. GONE also removes the header's space, and a
        // position of -1 hides it.
        if (currPosition==0){
            dateLL.setVisibility(View.VISIBLE);
        }else {
            dateLL.setVisibility(View.GONE);
        }

    }


    protected int getPosition(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }


}
