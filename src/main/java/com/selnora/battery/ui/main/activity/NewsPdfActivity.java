/*
 * Shows a PDF named by the "pdf_url" intent extra in a PDFView, with the "title" extra as its
 * heading. initView reads both extras, hides the download label, then calls loadPDF, which
 * configures the viewer and registers this activity as its page-change, load and page-error
 * listener. Only page errors give visible feedback, as a long toast. The back icon closes the
 * screen.
 */
package com.selnora.battery.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.selnora.battery.R;
import com.selnora.battery.utils.StatusBarUtil;

import java.io.File;

public class NewsPdfActivity extends BaseActivity implements OnPageChangeListener,
        OnLoadCompleteListener, OnPageErrorListener{

    @BindView(R.id.tv_activity_new_pdf_down)
    TextView tvDown;
    @BindView(R.id.tv_activity_new_pdf_title)
    TextView tvTitle;
    @BindView(R.id.webview_activity_report_pdf)
    PDFView pdfView;

    private String urlPdf;
    private String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_pdf;
    }

    @Override
    public void initPresenter() {
    }

    @OnClick(R.id.iv_back)
    public void clickBack(){
        finish();
    }

    @OnClick(R.id.tv_activity_new_pdf_down)
    public void clickDown(){
    }

    public boolean fileIsExists(String strFile)
    {
        try
        {
            File f=new File(strFile);
            if(f.exists())
            {
                return true;
            }

        }
        catch(Exception e)
        {
            return false;
        }
        return false;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);

        // Either extra may be absent, in which case getStringExtra yields null.
        urlPdf = getIntent().getStringExtra("pdf_url");
        title = getIntent().getStringExtra("title");

        //隐藏下载
        tvDown.setVisibility(View.GONE);


        //初始化PDFView
        pdfView.useBestQuality(true);
        // Quality is set on the view before loadPDF starts loading, so the first render already
        // uses it.
        loadPDF();
        // String concatenation turns a missing title into the text "null" rather than throwing.
        tvTitle.setText(""+title);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Zero-based index of the page shown first; 0 opens the document at its first page.
     */
    Integer pageNumber = 0;

    private void loadPDF(){
        // fromAsset reads the file from the app's bundled assets, so urlPdf must be an asset path
        // rather than a web address. The chain disables the scroll handle, puts 10 dp between
        // pages, renders annotations and fits each page by both width and height; load() then
        // starts rendering.
        pdfView.fromAsset(urlPdf)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(null)
                .spacing(10)//dp
                .onPageError(this)
                .pageFitPolicy(FitPolicy.BOTH)
                .load();
    }

    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onPageError(int page, Throwable t) {
        // Called when a page fails to render; the throwable's message is shown for a long toast
        // duration.
        ToastUitl.showLong(t.getMessage());
    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }
}
