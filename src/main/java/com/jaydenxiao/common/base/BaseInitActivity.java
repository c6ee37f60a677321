/*
 * Base activity that wires a presenter and model, applies the day or night theme and a status bar
 * colour, and offers shortcuts for starting activities, loading dialogs, toasts and saving a
 * bitmap to DCIM. onCreate runs a fixed sequence: window and theme setup, layout inflation, view
 * binding, presenter and model creation, then the subclass hooks initPresenter and initView.
 * onDestroy reverses it with presenter teardown, subscription clearing, removal from AppManager
 * and unbinding.
 */
package com.jaydenxiao.common.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaydenxiao.common.R;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.baserx.RxManager;
import com.jaydenxiao.common.commonutils.TUtil;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.jaydenxiao.common.commonwidget.StatusBarCompat;
import com.jaydenxiao.common.daynightmodeutils.ChangeModeController;
import com.jaydenxiao.common.daynightmodeutils.ChangeModeHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class BaseInitActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity {
    public Context mContext;
    public T mPresenter;
    public E mModel;
    private Unbinder bind;
    /**
     * Set by onConfigurationChanged and reset in onCreate; onDestroy reads it to decide whether to
     * remove the activity from AppManager.
     */
    private boolean isConfigChange = false;
    private MyDialog ksDialog;
    private ImageView screenShotIv;
    private String path;
    private String pathLast;
    private ProgressBar progressBar;
    private ScreenShotListenManager screenShotListenManager;
    public RxManager mRxManager;
    private boolean isHasScreenShotListener = false;
    private Handler mHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isConfigChange = false;
        mRxManager = new RxManager();
        // Runs before setContentView because requestWindowFeature must be called before any
        // content is added to the window, and the theme has to be in place before the layout is
        // inflated.
        doBeforeSetcontentView();
        setContentView(getLayoutId());
        // Binding needs the inflated layout, so it must follow setContentView; the Unbinder is
        // kept for onDestroy.
        bind= ButterKnife.bind(this);
        mContext = this;
        // Either result may be null, so the presenter's context is set only when a presenter was
        // produced, and subclasses must cope with a null model as well.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        // initPresenter runs before initView, so view setup can rely on the presenter, and both
        // come after binding, so bound views are usable in them.
        this.initPresenter();
        this.initView();
        // The manager is created but not started here; the only call this class makes on it is
        // stopListen.
        screenShotListenManager = ScreenShotListenManager.newInstance(this);
    }

    /**
     * 设置view之前操作
     */
    private void doBeforeSetcontentView() {
        //设置白天或夜间模式
        initTheme();
        //把activity放到application栈中管理
        AppManager.getAppManager().addActivity(this);
        //设置无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //默认着色状态栏
        SetStatusBarColor();
    }

    /**
     * baseActivity加载theme前设置，可加载不同主题
     **/
    private void initTheme() {
        ChangeModeController.setTheme(this, R.style.DayOneTheme, R.style.NightOneTheme);
    }

    /**
     * 着色状态栏
     */
    protected void SetStatusBarColor() {
        // Only the day and night modes set a colour; any other mode value leaves the status bar as
        // it was.
        if (ChangeModeHelper.getChangeMode(this) == ChangeModeHelper.MODE_DAY) {
            StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        } else if (ChangeModeHelper.getChangeMode(this) == ChangeModeHelper.MODE_NIGHT) {
            StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.wheel_divider_line_color_dark));
        }
    }

    /**
     * 着色状态栏
     */
    protected void SetStatusBarColor(int color) {
        StatusBarCompat.setStatusBarColor(this, color);
    }

    /**
     * 沉浸状态栏
     */
    protected void SetTranslanteBar() {
        StatusBarCompat.translucentStatusBar(this);
    }

    public abstract int getLayoutId();

    /**
     * 初始化Presenter
     */
    public abstract void initPresenter();

    /**
     * 初始化控件
     */
    public abstract void initView();

    /**
     * 无参
     */
    public void startActivity(Class<?> targetActivity) {
        // A null bundle means the intent is sent with no extras.
        startActivity(targetActivity, null);
    }

    public void startActivityForResult(Class<?> targetActivity, int requestCode) {
        startActivityForResult(targetActivity, null, requestCode);
    }

    public void startActivityForResult(Class<?> targetActivity, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void startActivity(Class<?> targetActivity, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        this.startActivity(intent);
    }

    /**
     * 和Activity绑定的弹出框
     */
    public void startProgressDialog() {
        LoadingDialog.showDialogForLoading(this);
    }

    public void startProgressDialog(String msg) {
        LoadingDialog.showDialogForLoading(this, msg, true);
    }

    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    /**
     * 短时间显示Toast
     */
    public void showShortToast(String info) {
        ToastUitl.showShort(info);
    }

    public void showShortToast(int info) {
        ToastUitl.showShort(info);
    }

    /**
     * 长时间显示Toast
     */
    public void showLongToast(int info) {
        ToastUitl.showLong(info);
    }

    public void showLongToast(String info) {
        ToastUitl.showLong(info);
    }

    public void showToastWithImg(String text, int imgResId) {
        ToastUitl.showToastWithImg(text, imgResId);
    }

    public void showNetErrorTip() {
        ToastUitl.showToastWithImg(getText(R.string.net_error).toString(), R.drawable.ic_wifi_off);
    }

    public void showNetErrorTip(String tip) {
        ToastUitl.showToastWithImg(tip, R.drawable.ic_wifi_off);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Android calls this only when the activity handles the change itself instead of being
     * recreated, so the flag marks an instance that survived a configuration change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isConfigChange = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (mRxManager != null) {
            mRxManager.clear();
        }
        // After a configuration change handled by this activity, it is removed from AppManager
        // only when it finishes.
        if (!isConfigChange || isFinishing()) {
            AppManager.getAppManager().finishActivity(this);
        }
        bind.unbind();
    }


    /**
     * Stops listening only while the flag is set and then clears it, so repeated calls do nothing.
     * A null manager returns early and leaves the flag set.
     */
    private void stopScreenShotListen() {
        if (isHasScreenShotListener) {
            if (screenShotListenManager == null) {
                return;
            }
            screenShotListenManager.stopListen();
            isHasScreenShotListener = false;
        }
    }

    /**
     * *** 保存的地点是DCIM目录，isNeedDistinct的作用是如果是true，每次保存都会保存一个新的文件，如果是false保存的一直是一个最新的文件。
     * Returns the file name, or "" when the write fails.
     */
    public String savePic(Bitmap bmp, boolean isNeedDistinct) {
        File file = null;
        Date date = new Date();
        // The 14-digit stamp runs down to the second, so two distinct saves within one second get
        // the same name and the later one overwrites the earlier.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        String textDate = format.format(date);
        String screenShotName = "screenshot" + textDate + ".png";
        String lastName = "screenshot.png";
        // Writes to the shared public DCIM directory. mkdir below creates only that last directory
        // level, and if it fails, opening the stream throws an IOException.
        String saveDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        file = new File(saveDirectory);
        if (!file.isDirectory()) {
            try {
                file.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With isNeedDistinct false, every call writes screenshot.png and replaces the previous
        // one.
        String bitName = isNeedDistinct ? screenShotName : lastName;
        // The returned value is this full path, made of the directory and the name, not the bare
        // file name.
        String fileName = file + "/" + bitName;
        FileOutputStream fout = null;
        try {
            fout = new FileOutputStream(fileName);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fout);
            fout.flush();
            fout.close();

        } catch (IOException e) {
            // A failure to open, flush or close the file ends here with an empty result and no
            // media scan.
            return "";
        }
        // Only timestamped saves are remembered in pathLast and announced to the media scanner;
        // the fixed-name file is returned without a scan.
        if (isNeedDistinct) {
            File savedFile = new File(fileName);
            pathLast = fileName;
            Uri uri = Uri.fromFile(savedFile);
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        }
        return fileName;
    }

}
