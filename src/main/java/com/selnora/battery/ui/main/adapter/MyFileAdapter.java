/*
 * Adapter for a list of strings shown with R.layout.item_my_file; convert looks up the holder's
 * adapter position and hands it, with the string, to setItemValues.
 */
package com.selnora.battery.ui.main.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnora.battery.R;

import java.util.List;

public class MyFileAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public MyFileAdapter(int layoutResId, @Nullable List<String> data) {
        super(R.layout.item_my_file, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = getPosition(helper);
        setItemValues(helper, item, position);
    }

    /**
     * 设置item具体的值
     */
    private void setItemValues(BaseViewHolder helper, String item, int currPosition) {


    }


    /**
     * Returns RecyclerView.NO_POSITION (-1) when the holder has no valid adapter position.
     */
    protected int getPosition(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }


}
