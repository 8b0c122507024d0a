/*
 * Shows a book's print settings in a simple alert: a title, a message built from the book id and
 * type, and the cover image loaded into an ImageView.
 */
package cn.ixbetec.party.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;

import cn.ixbetec.party.support.utils.GlideUtil;

/**
 * The print settings of a book: its cover, id and type.
 */
public class PrintParamsDialog extends DialogFragment {

    public static PrintParamsDialog newInstance(String bookId, int type, String cover) {
        PrintParamsDialog dialog = new PrintParamsDialog();
        // The values are kept in the arguments bundle so that they survive when the fragment is
        // recreated.
        Bundle args = new Bundle();
        args.putString("bookId", bookId);
        args.putInt("type", type);
        args.putString("cover", cover);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ImageView cover = new ImageView(getActivity());
        GlideUtil.displayImage(getArguments().getString("cover"), cover);
        // The positive button has no listener, so it only closes the dialog; a missing type reads
        // as 0.
        return new AlertDialog.Builder(getActivity())
                .setTitle("打印")
                .setMessage("图书 " + getArguments().getString("bookId") + "，类型 " + getArguments().getInt("type"))
                .setView(cover)
                .setPositiveButton("确定", null)
                .create();
    }
}
