/*
 * Shows a fixed menu of up to nine animation entries using R.layout.item_animation_list. Each
 * row's title, preview drawable and the activity it opens come from a switch on the row's adapter
 * position, not from the bound OfficeDataBean, so the data list only decides how many rows are
 * bound. convert asks getPosition for the holder's current position and passes it to
 * setItemValues, which fills the row. Previews are loaded through Glide with the application
 * context and one of two shared RequestOptions. Tapping a row starts an activity from the Activity
 * given to the constructor.
 */
package com.selnora.battery.ui.main.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnora.battery.R;
import com.selnora.battery.bean.OfficeDataBean;
import com.selnora.battery.global.MyApplication;
import com.selnora.battery.ui.main.activity.anim.AnimationMiniEightActivity;
import com.selnora.battery.ui.main.activity.anim.AnimationMiniFiveActivity;
import com.selnora.battery.ui.main.activity.anim.AnimationMiniFourActivity;
import com.selnora.battery.ui.main.activity.anim.AnimationMiniNineActivity;
import com.selnora.battery.ui.main.activity.anim.AnimationMiniOneActivity;
import com.selnora.battery.ui.main.activity.anim.AnimationMiniSevenActivity;
import com.selnora.battery.ui.main.activity.anim.AnimationMiniSixActivity;
import com.selnora.battery.ui.main.activity.anim.AnimationMiniThreeActivity;
import com.selnora.battery.ui.main.activity.anim.AnimationMiniTwoActivity;
import com.selnora.battery.widget.RoundImageView;

import java.util.List;

public class AnimationListAdapter extends BaseQuickAdapter<OfficeDataBean, BaseViewHolder> {

    /**
     * Host used as the Context for each launch Intent and to call startActivity; it is kept for as
     * long as the adapter lives.
     */
    private Activity activity;

    /**
     * Shared load settings for positions 0 to 7: the memory cache stays on, no transition
     * animation, R.color.alpha_color is shown while loading and R.drawable.icon_logo if the load
     * fails.
     */
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .placeholder(R.color.alpha_color)
            .error(R.drawable.icon_logo)
            .dontAnimate();

    /**
     * Same settings as options plus centerCrop, which scales the image to fill the view and crops
     * what overflows; only position 8 uses it.
     */
    RequestOptions options1 = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .placeholder(R.color.alpha_color)
            .error(R.drawable.icon_logo)
            .dontAnimate()
            .centerCrop();


    public AnimationListAdapter(int layoutResId, @Nullable List<OfficeDataBean> data, Activity activity) {
        // The row layout is always item_animation_list, whatever id the caller passes.
        super(R.layout.item_animation_list, data);
        this.activity = activity;

    }


    @Override
    protected void convert(BaseViewHolder helper, OfficeDataBean item) {
        // Position is read from the holder because every row's content is keyed by its index
        // rather than by the item.
        int position = getPosition(helper);
        setItemValues(helper, item, position);
    }

    /**
     * 设置item具体的值
     */
    private void setItemValues(BaseViewHolder helper, OfficeDataBean item, int currPosition) {
        LinearLayout groupItemLL = helper.getView(R.id.ll_item_list_all);
        TextView itemName = helper.getView(R.id.tv_item_animation_list_name);
        RoundImageView photo = helper.getView(R.id.iv_item_animation_list_photo);


        // Positions outside 0 to 8, including -1 from getPosition, match no case, so a recycled
        // row keeps the text, image and click listener it was last bound with.
        switch (currPosition) {
            case 0:
                itemName.setText("复古翻页");
                // The application context ties the load to the app's lifecycle rather than the
                // activity's; thumbnail(0.5f) first loads a copy at half the target size and shows
                // it until the full image arrives.
                Glide.with(MyApplication.context)
                        .load(R.drawable.icon_animation_photo_one)
                        .thumbnail(0.5f)
                        .apply(options)
                        .into(photo);

                // Setting a new listener on every bind replaces the one a recycled row carried, so
                // a tap always opens the screen for the position just bound.
                groupItemLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Explicit Intent built from the stored activity, so the target starts in
                        // that activity's task.
                        activity.startActivity(new Intent(activity, AnimationMiniOneActivity.class));
                    }
                });


                break;
            case 1:
                // Same steps as position 0; only the title, drawable and target activity change,
                // and this holds through position 7.
                itemName.setText("动感波波");
                Glide.with(MyApplication.context)
                        .load(R.drawable.icon_animation_photo_two)
                        .thumbnail(0.5f)
                        .apply(options)
                        .into(photo);

                groupItemLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(activity, AnimationMiniTwoActivity.class));
                    }
                });


                break;
            case 2:
                itemName.setText("赛尔波浪");
                Glide.with(MyApplication.context)
                        .load(R.drawable.icon_animation_photo_three)
                        .thumbnail(0.5f)
                        .apply(options)
                        .into(photo);

                groupItemLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(activity, AnimationMiniThreeActivity.class));
                    }
                });


                break;
            case 3:
                itemName.setText("时间光轮");
                Glide.with(MyApplication.context)
                        .load(R.drawable.icon_animation_photo_four)
                        .thumbnail(0.5f)
                        .apply(options)
                        .into(photo);

                groupItemLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(activity, AnimationMiniFourActivity.class));
                    }
                });


                break;
            case 4:
                itemName.setText("绚丽光晕");
                Glide.with(MyApplication.context)
                        .load(R.drawable.icon_animation_photo_five)
                        .thumbnail(0.5f)
                        .apply(options)
                        .into(photo);

                groupItemLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(activity, AnimationMiniFiveActivity.class));
                    }
                });


                break;
            case 5:
                itemName.setText("充电雷达");
                Glide.with(MyApplication.context)
                        .load(R.drawable.icon_animation_photo_six)
                        .thumbnail(0.5f)
                        .apply(options)
                        .into(photo);

                groupItemLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(activity, AnimationMiniSixActivity.class));
                    }
                });


                break;
            case 6:
                itemName.setText("海底珊瑚");
                Glide.with(MyApplication.context)
                        .load(R.drawable.icon_animation_photo_seven)
                        .thumbnail(0.5f)
                        .apply(options)
                        .into(photo);

                groupItemLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(activity, AnimationMiniSevenActivity.class));
                    }
                });


                break;
            case 7:
                itemName.setText("破碎泡沫");
                Glide.with(MyApplication.context)
                        .load(R.drawable.icon_animation_photo_eight)
                        .thumbnail(0.5f)
                        .apply(options)
                        .into(photo);

                groupItemLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(activity, AnimationMiniEightActivity.class));
                    }
                });


                break;
            // The images skip from Eight to Ten; position 8 shows the "ten" image and opens
            // AnimationMiniNineActivity, which stores index "9".
            case 8:
                itemName.setText("自定义动画");
                Glide.with(MyApplication.context)
                        .load(R.drawable.icon_animation_photo_ten)
                        .thumbnail(0.5f)
                        .apply(options1)
                        .into(photo);

                groupItemLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The last row opens AnimationMiniNineActivity, which the listener
                        // captures through the stored activity like every other row.
                        activity.startActivity(new Intent(activity, AnimationMiniNineActivity.class));
                    }
                });


                break;
        }


    }


    /**
     * getAdapterPosition reflects pending adapter changes and returns RecyclerView.NO_POSITION
     * (-1) when the holder has no valid position yet, which setItemValues then matches to no case.
     */
    protected int getPosition(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }


}
