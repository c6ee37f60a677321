/*
 * Builds title-less dialogs from layouts and returns them without showing them. Each public method
 * picks a layout; the three confirmation variants share one layout and differ only in the
 * description text that confirm sets. The privacy tips are not cancelable, so the back key cannot
 * dismiss them, while the update and confirmation dialogs can be cancelled.
 */
package com.selnora.battery.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.selnora.battery.R;

/**
 * 弹框工具：每个方法在自己的布局上建好弹框并返回，不显示；调用方负责 show() 和按钮的点击。
 */
public class DialogUtil {

    /**
     * 首次进入的用户协议和隐私政策提示，只能点按钮关闭
     */
    public static Dialog showFirstPrivateTip(Context context) {
        return create(context, R.layout.dialog_main_first_tip, false);
    }

    /**
     * 不同意隐私政策后的再次提示，只能点按钮关闭
     */
    public static Dialog showFirstPrivateNoAgreeTip(Context context) {
        return create(context, R.layout.dialog_main_first_reject_tip, false);
    }

    /**
     * 版本更新
     */
    public static Dialog showUpdateDialog(Context context) {
        return create(context, R.layout.dialog_update, true);
    }

    /**
     * 退出登录
     */
    public static Dialog showMineChangeOutLogin(Context context) {
        return confirm(context, "确定要退出登录吗？");
    }

    /**
     * 注销账号
     */
    public static Dialog showMineChangeOutLoginOffAllUser(Context context) {
        return confirm(context, "注销后账号的所有信息将被删除且无法恢复，确定要注销账号吗？");
    }

    /**
     * 注销账号的再次确认
     */
    public static Dialog showMineChangeOutLoginOffAllUserTwo(Context context) {
        return confirm(context, "请再次确认：注销后无法恢复，是否继续注销？");
    }

    private static Dialog confirm(Context context, String desc) {
        // Assumes the layout contains the description TextView; findViewById finds it because
        // create has already called setContentView.
        Dialog dialog = create(context, R.layout.dialog_mine_change_out_login, true);
        ((TextView) dialog.findViewById(R.id.tv_dialog_mine_change_out_login_desc)).setText(desc);
        return dialog;
    }

    private static Dialog create(Context context, int layoutId, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        // Must come before setContentView, because Android throws if a window feature is requested
        // after the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        dialog.setCancelable(cancelable);
        return dialog;
    }
}
