/*
 * Wraps an AlertDialog that asks for a nickname and shows an avatar, and passes the user's actions
 * to a Callback. The constructor inflates the layout, creates the dialog and binds the views. The
 * close icon dismisses, submit hands the typed nickname to Callback.submit, and tapping the avatar
 * calls Callback.callImage. showImage then loads a picked avatar into the circle view, and show
 * and dismiss forward to the wrapped dialog.
 */
package com.cyralin.marrysecretary.ui.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class NickImageDialog {

    EditText mEtNick;
    Button mBtnSubmit;
    CircleImageView mCiv;
    ImageView mIvCancel;

    Context mContext;
    private final AlertDialog mDialog;

    //定义回调接口
    public interface Callback {
        public void submit(String message);

        public void callImage();
    }

    //通过构造函数把context作为参数传进来
    public NickImageDialog(final Context context, final Callback callback) {

        //快速对话框builder
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_nick_image, null);
        builder.setView(layout);

        mIvCancel = (ImageView) layout.findViewById(R.id.iv_cancel);
        mCiv = (CircleImageView) layout.findViewById(R.id.civ);
        mEtNick = (EditText) layout.findViewById(R.id.et_nick);
        mBtnSubmit = (Button) layout.findViewById(R.id.btn_submit);

        mDialog = builder.create();

        mContext = context;

        mIvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A nickname that is empty after trimming only raises a toast. Otherwise the
                // untrimmed text goes to the callback and the dialog stays open, so closing it
                // after a submit is done through dismiss().
                if (mEtNick.getText().toString().trim().isEmpty()) {
                    Toast.makeText(context, "请填写您的昵称", Toast.LENGTH_SHORT).show();
                } else {
                    callback.submit(mEtNick.getText().toString());
                }
            }
        });
        mCiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.callImage();
            }
        });
    }

    /**
     * A default avatar is shown while the image loads and is kept if the load fails.
     */
    public void showImage(String headImage) {
        Picasso.with(mContext)
                .load(headImage)
                .placeholder(R.drawable.default_user)
                .error(R.drawable.default_user)
                .into(mCiv);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
