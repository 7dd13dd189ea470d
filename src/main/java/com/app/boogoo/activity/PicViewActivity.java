/*
 * Shows one picture full size and offers a delete button. The picture's URL comes in the
 * "picViewBean" extra. BitmapLoader delivers the bitmap in a callback, which posts it as a
 * HANDLER_INIT_BMP message through activityRef; onMessage then sets it on the PicView. Delete does
 * not remove anything itself: it broadcasts "deletePhoto.action" carrying the "photoInfo" extra
 * and closes the screen.
 */
package com.app.boogoo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.bean.PicViewBean;
import com.app.boogoo.util.BitmapLoader;
import com.app.boogoo.util.StringUtils;
import com.app.boogoo.util.UriUtils;
import com.app.boogoo.widget.PicView;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.LogUtils;

public class PicViewActivity extends BaseActivity {
    @BindView(R.id.top_back_btn)
    ImageButton mTopBackBtn;
    @BindView(R.id.delete_btn)
    TextView mDeleteBtn;
    @BindView(R.id.picture_view)
    PicView mPictureView;
    private Bitmap bitmap;
    private PicViewBean picViewBean;
    private cn.finalteam.galleryfinal.model.PhotoInfo photoInfo;
    /**
     * The message code that carries a loaded bitmap from the loader callbacks to onMessage.
     */
    private final int HANDLER_INIT_BMP = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pic_view);

        // Views must be bound before initPhotoAndDeleteButton attaches the delete listener.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initPhotoAndDeleteButton();
        loadPicture();
    }

    @Override
    public void initViews() {

    }

    private void initPhotoAndDeleteButton() {
        picViewBean = intent.getParcelableExtra("picViewBean");
        photoInfo = (cn.finalteam.galleryfinal.model.PhotoInfo) intent.getSerializableExtra("photoInfo");
        // The broadcast carries the photoInfo read from the intent, which may be null when the
        // caller did not pass one.
        mDeleteBtn.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setAction("deletePhoto.action");
            intent.putExtra("photoInfo", photoInfo);
            sendBroadcast(intent);
            ActivityUtils.finishActivity(activity);
        });
    }

    private void loadPicture() {
        // An empty URL skips loading entirely, leaving the view without a picture.
        if (!picViewBean.url.equals("")) {
            BitmapLoader.loadBitmap(this, UriUtils.toUri(StringUtils.appendWidth500(picViewBean.url)), new BitmapLoader.BitmapCallback() {
                @Override
                public void onBitmap(Bitmap b) {
                    LogUtils.debug("TAG", "onLoadSuc");
                    activityRef.obtainMessage(HANDLER_INIT_BMP, b).sendToTarget();
                }

                @Override
                public void onFailure(com.facebook.datasource.DataSource dataSource) {
                    LogUtils.debug("TAG", "onLoadFaild");
                    try {
                        // fall back to the default picture
                        activityRef.obtainMessage(HANDLER_INIT_BMP, BitmapFactory.decodeResource(getResources(), picViewBean.defaultPic)).sendToTarget();
                    } catch (Exception e) {
                        LogUtils.debug("TAG", "Exception");
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    @Override
    public void onMessage(Message message) {
        switch (message.what) {
            case HANDLER_INIT_BMP:
                LogUtils.debug("TAG", "handler");
                // Keeps a reference to the bitmap last shown.
                bitmap = (Bitmap) message.obj;
                mPictureView.setImageBitmap(bitmap);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
