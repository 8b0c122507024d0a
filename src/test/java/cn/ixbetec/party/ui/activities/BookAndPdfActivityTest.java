/*
 * Covers the book screens. BookListActivity lays books out in rows of three and opens
 * PdfViewActivity when a book is tapped after storage permissions are granted. PdfViewActivity
 * downloads a book's PDF, or shows it at once when a file of the same name is already in the
 * public Downloads directory. The book helper builds a URL ending in book<id>.pdf, and the second
 * PDF test relies on that name. The failure test marks the queued DownloadManager request as
 * failed, broadcasts completion and checks that destroying the screen unregisters its receiver.
 */
package cn.ixbetec.party.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixbetec.party.R;
import cn.ixbetec.party.support.api.models.objs.ContentObj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BookAndPdfActivityTest {

    private static ContentObj book(int id) {
        // Type 9 with an empty list. The last path segment of the URL, book<id>.pdf, is the file
        // name the Downloads check below uses.
        ContentObj book = new ContentObj(id, 9, "book " + id, new ArrayList<>());
        book.setContent_url("http://127.0.0.1:8360/files/book" + id + ".pdf");
        return book;
    }

    @Test
    public void booksComeInRowsOfThreeAndAGrantedTapOpensThePdf() {
        ArrayList<ContentObj> books = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            books.add(book(i));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookListActivity.class).putExtra("contents", books);
        BookListActivity activity = Robolectric.buildActivity(BookListActivity.class, intent).setup().get();
        RecyclerView rows = (RecyclerView) activity.findViewById(R.id.rv_content);
        // Seven books make rows of 3, 3 and 1, so the adapter reports 3 rows.
        assertEquals(3, rows.getAdapter().getItemCount());
        View lastRow = rows.findViewHolderForAdapterPosition(2).itemView;
        // The last row holds only book 7, in its first slot. Its second slot is INVISIBLE, so it
        // keeps its space instead of collapsing.
        assertEquals(View.INVISIBLE, lastRow.findViewById(R.id.iv_book2).getVisibility());
        // A row that showed another cover shows the default one for a book without an icon.
        ImageView cover = (ImageView) lastRow.findViewById(R.id.iv_book1);
        cover.setImageResource(R.drawable.ic_party);
        rows.getAdapter().bindViewHolder(rows.findViewHolderForAdapterPosition(2), 2);
        assertEquals(R.drawable.book_back_default, shadowOf(cover.getDrawable()).getCreatedFromResId());

        // Both storage permissions are granted before the tap, so the next started activity is the
        // PDF screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        lastRow.findViewById(R.id.iv_book1).performClick();
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), pdf.getComponent().getClassName());
        // The intent carries the tapped book itself: id 7, the only book in the last row.
        assertEquals(7, ((ContentObj) pdf.getSerializableExtra("content")).getContent_id());
    }

    private static PdfViewActivity startPdf(ContentObj book) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfViewActivity.class).putExtra("content", book);
        return Robolectric.buildActivity(PdfViewActivity.class, intent).setup().get();
    }

    @Test
    public void pdfIsDownloadedFirstThenShownAndUpLeavesIt() throws Exception {
        PdfViewActivity downloading = startPdf(book(1));
        // No book1.pdf exists, so the screen shows the book's title and the waiting message and
        // keeps pdfView gone.
        assertEquals("book 1", ((TextView) downloading.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("下载中请稍候…", ((TextView) downloading.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals(View.GONE, downloading.findViewById(R.id.pdfView).getVisibility());

        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // mkdirs covers a fresh storage where Downloads does not exist yet. createNewFile must
        // return true, so the file must be new.
        assertTrue(downloads.isDirectory() || downloads.mkdirs());
        assertTrue(new File(downloads, "book2.pdf").createNewFile());
        // With book2.pdf already present, the message is hidden and pdfView is shown as soon as
        // the screen starts.
        PdfViewActivity shown = startPdf(book(2));
        assertEquals(View.GONE, shown.findViewById(R.id.tv_msg).getVisibility());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.pdfView).getVisibility());
        // android.R.id.home is the up button in the action bar, and clicking it finishes the
        // screen.
        shadowOf(shown).clickMenuItem(android.R.id.home);
        assertTrue(shown.isFinishing());
    }

    @Test
    public void aFailedDownloadLetsTheUserLeaveAndItsReceiverGoesWithTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfViewActivity.class).putExtra("content", book(3));
        ActivityController<PdfViewActivity> screen = Robolectric.buildActivity(PdfViewActivity.class, intent).setup();
        DownloadManager downloads = (DownloadManager) screen.get().getSystemService(Context.DOWNLOAD_SERVICE);
        // Reads the id of the first queued download from a query over all downloads. The test then
        // sets that request's status to STATUS_FAILED through Robolectric's shadow, so the
        // screen's receiver will see a failure.
        Cursor all = downloads.query(new DownloadManager.Query());
        all.moveToFirst();
        shadowOf(shadowOf(downloads).getRequest(all.getLong(all.getColumnIndex(DownloadManager.COLUMN_ID))))
                .setStatus(DownloadManager.STATUS_FAILED);
        Intent complete = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        screen.get().sendBroadcast(complete);
        // The broadcast is delivered on the main looper, so idle() runs the receiver before the
        // message text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("下载失败", ((TextView) screen.get().findViewById(R.id.tv_msg)).getText().toString());
        // Even after a failure, back still finishes the screen.
        screen.get().onBackPressed();
        assertTrue(screen.get().isFinishing());

        screen.destroy();
        // Once the screen is destroyed, no receiver remains registered for
        // ACTION_DOWNLOAD_COMPLETE.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(complete));
    }
}
