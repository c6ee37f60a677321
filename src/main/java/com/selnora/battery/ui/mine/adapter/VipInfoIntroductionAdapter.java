/*
 * Binds a list of OfficeDataBean items into rows, showing each item's content as text in one
 * TextView. BaseQuickAdapter calls convert once per row, and convert hands the holder, the item
 * and the holder's adapter position to setItemValues. A separate public helper pulls one frame
 * from a video URL with MediaMetadataRetriever and returns it as a Bitmap; it has no part in row
 * binding.
 */
package com.selnora.battery.ui.mine.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnora.battery.R;
import com.selnora.battery.bean.OfficeDataBean;

import java.util.HashMap;
import java.util.List;

public class VipInfoIntroductionAdapter extends BaseQuickAdapter<OfficeDataBean, BaseViewHolder> {
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .placeholder(R.color.alpha_color)
            .error(R.drawable.icon_logo)
            .dontAnimate();
    private Activity activity;

    public VipInfoIntroductionAdapter(int layoutResId, @Nullable List<OfficeDataBean> data, Activity activity) {
        // The base adapter inflates R.layout.item_vip_introduction for every row and then calls
        // convert to fill it.
        super(R.layout.item_vip_introduction, data);
        this.activity = activity;
    }
    @Override
    protected void convert(BaseViewHolder helper, OfficeDataBean item) {
        // The position is read from the holder at bind time and passed to setItemValues with the
        // item.
        setItemValues(helper, item,getPosition(helper));
    }

    private void setItemValues(BaseViewHolder helper, OfficeDataBean item, int position) {
        TextView itemvipintroductioninfo = helper.getView(R.id.tv_item_vip_introduction_info);
        // Prefixing an empty string turns any content value into text, so a null content shows as
        // the word null instead of throwing; content 12 shows as 12.
        itemvipintroductioninfo.setText("" + item.getContent());
    }

    protected int getPosition(RecyclerView.ViewHolder holder) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no current
        // adapter position, for example while a layout update is pending.
        return holder.getAdapterPosition();
    }

    //getNetVideoBitmap 网络视频截图
    public Bitmap getNetVideoBitmap(String videoUrl) {
        // The method returns null when the URL cannot be opened or no frame is decoded, because
        // every exception is swallowed and bitmap keeps this initial value.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        //按照链接加载
        try {
            //根据url获取网络视频
            retriever.setDataSource(videoUrl, new HashMap<String, String>());
            //获取一帧图片
            bitmap = retriever.getFrameAtTime();
        } catch (Exception e) {

        } finally {
            try {
                // release runs in finally so the retriever is freed on both the success and the
                // failure path; its own exceptions are swallowed so cleanup cannot replace the
                // result.
                retriever.release();
            } catch (Exception e) {
            }
        }
        return bitmap;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private Bitmap createVideoThumbnail(String url, int width, int height) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException ex) {
            // Assume this is a corrupt video file
        } catch (RuntimeException ex) {
            // Assume this is a corrupt video file.
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
                // Ignore failures while cleaning up.
            }
        }
        return bitmap;
    }
}
