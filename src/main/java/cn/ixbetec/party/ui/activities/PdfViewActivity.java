/*
 * Displays a PDF named by a ContentObj extra, and falls back to a built-in URL and title when none
 * is passed. The file name is the last segment of the URL, and the file is looked for in the
 * public Downloads folder. If it is there, it is shown at once; otherwise DownloadManager fetches
 * it there while a message covers the screen. A receiver for download-complete broadcasts then
 * checks this download's status and either shows the file or reports failure, which frees the back
 * and home buttons that stay blocked while the message shows.
 */
package cn.ixbetec.party.ui.activities;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.party.R;
import cn.ixbetec.party.support.api.models.objs.ContentObj;
import cn.ixbetec.party.support.utils.ToastUtil;
import cn.ixbetec.party.ui.activities.base.BaseAppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

public class PdfViewActivity extends BaseAppCompatActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.pdfView)
    PDFView pdfView;
    @Bind(R.id.iv_code)
    ImageView ivCode;
    @Bind(R.id.tv_msg)
    TextView tvMsg;
    @Bind(R.id.ll_code)
    LinearLayout llCode;

    /**
     * Defaults used when the intent carries no content; a ContentObj replaces the title, the URL
     * and the source.
     */
    String pdfUrl = "http://img1.app-host.example/ccp/5b3395eb21d4d547f39752337f2e39ec.pdf";
    String contentTitle = "毛泽东选集";
    String contentSource;
    private ContentObj content;

    public static void start(Context context, ContentObj content) {
        Intent intent = new Intent(context, PdfViewActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        pdfView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        content = (ContentObj) getIntent().getSerializableExtra("content");
        if (content != null) {
            contentTitle = content.getContent_title();
            pdfUrl = content.getContent_url();
            contentSource = content.getContent_source();
        }

        tvTitle.setText(contentTitle);
        llCode.setVisibility(View.GONE);
        // Example: a URL ending in /books/vol1.pdf gives fileName vol1.pdf, and filePath becomes
        // the public Downloads path plus /vol1.pdf, the same place startDownload saves to, so a
        // file downloaded once is opened directly the next time.
        String[] split = pdfUrl.split("/");
        fileName = split[split.length - 1];
        String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + fileName;
        if (new File(filePath).exists()) {
            tvMsg.setVisibility(View.GONE);
            loadPdf(filePath);
        } else {
            pdfView.setVisibility(View.GONE);
            tvMsg.setText("下载中请稍候…");
            startDownload();
        }
    }

    /**
     * The receiver hears every completed download on the device, so checkDownloadStatus looks up
     * only downloadId instead of acting on the broadcast itself.
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkDownloadStatus();//检查下载状态
        }
    };

    private void startDownload() {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(pdfUrl));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        // downloadManager is only set here, so a non-null value also means the receiver was
        // registered, which onDestroy relies on.
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        downloadId = downloadManager.enqueue(request);
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private long downloadId;
    private DownloadManager downloadManager;
    private String fileName;
    // A failed download leaves its message on screen but no longer holds the user there.
    private boolean downloadFailed;

    /**
     * Used after a download: unlike loadPdf it makes pdfView visible again and hides the message,
     * which onCreate's download branch had hidden and shown.
     */
    public void showPdf(String file) {
        pdfView.setVisibility(View.VISIBLE);
        pdfView.fromFile(new File(file))
                .a(true)
                .d(true)
                .b(true)
                .a(0)
                .c(true)
                .password(null)
                .a(null)
                .e(true)
                .load();
        tvMsg.setVisibility(View.GONE);
    }

    public void loadPdf(String file) {
        pdfView.fromFile(new File(file))
                .a(true)
                .d(true)
                .b(true)
                .a(0)
                .c(true)
                .password(null)
                .a(null)
                .e(true)
                .load();
    }

    /**
     * Reads the first row for downloadId. A paused download shows a failure message but leaves
     * downloadFailed false, so the back key stays blocked; pending and running states change
     * nothing. The cursor is closed in every case.
     */
    private void checkDownloadStatus() {//检查下载状态
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);//筛选下载任务，传入任务ID，可变参数
        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    tvMsg.setText("下载已经失败");
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    showPdf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + fileName);
                    break;
                case DownloadManager.STATUS_FAILED:
                    tvMsg.setText("下载失败");
                    downloadFailed = true;
                    break;
            }
        }
        c.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home goes through the same guard as the back key, and every item is reported as
            // handled by returning true.
            if (tvMsg.getVisibility() == View.VISIBLE && !downloadFailed) {
                ToastUtil.showToast("正在下载中，请勿操作");
            }else {
                super.onOptionsItemSelected(item);
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // tvMsg stays visible from the start of a download until showPdf hides it, so only a
        // recorded failure lifts the block.
        if (tvMsg.getVisibility() == View.VISIBLE && !downloadFailed) {
            ToastUtil.showToast("正在下载中，请勿操作");
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when startDownload ran; if the file was already on disk the receiver
        // was never registered.
        if (downloadManager != null) {
            unregisterReceiver(downloadReceiver);
        }
    }
}
