/*
 * Bottom dialog that renders its argument string as a QR code image and has a back button that
 * closes it. newInstance stores the string in the arguments. onActivityCreated reads it and calls
 * showQrCode, which skips null, empty or blank content. drawQrCode encodes the string with ZXing's
 * QRCodeWriter into a 119dp square bit matrix, turns the matrix into an ARGB pixel array, and sets
 * the resulting bitmap on the ImageView. onStart pins the window to the bottom at full screen
 * width and 192dp high.
 */
package com.app.boogoo.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.boogoo.R;
import com.app.libcommon.util.ScreenUtils;
import com.app.libcommon.util.StringUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("ValidFragment")
public class DialogQRCodeFragment extends DialogFragment {

    @BindView(R.id.qrcode)
    ImageView mQrcode;
    @BindView(R.id.back_btn)
    ImageView mBackBtn;

    private String qrContent;

    public static DialogQRCodeFragment newInstance(String qrContent) {
        Bundle bundle = new Bundle();
        bundle.putString("qrContent", qrContent);
        DialogQRCodeFragment dialogQRCodeFragment = new DialogQRCodeFragment();
        dialogQRCodeFragment.setArguments(bundle);
        return dialogQRCodeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_qrcode, container, false);
        ButterKnife.bind(this, view);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setWindowAnimations(R.style.dialog_tran_anim);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Null arguments are tolerated and treated like missing content.
        qrContent = getArguments() == null ? null : getArguments().getString("qrContent");
        showQrCode();
    }

    public void showQrCode() {
        // For null, empty or blank content nothing is drawn, and the ImageView keeps whatever the
        // layout gave it.
        if (qrContent != null && qrContent.length() > 0 && StringUtils.isNotBlank(qrContent)) {
            drawQrCode(qrContent, mQrcode);
        }
    }

    /**
     * 生成二维码图片
     *
     * @param qrCodeUrl 二维码内容
     * @param imageView 显示二维码的ImageView
     */
    public void drawQrCode(String qrCodeUrl, ImageView imageView) {
        try {
            // The size is in pixels. At density 2 this is 238 x 238, and the bitmap is built at
            // this same size.
            int qrwidth = ScreenUtils.dpToPx(getContext(), 119);
            int qrheight = ScreenUtils.dpToPx(getContext(), 119);
            Map<EncodeHintType, Object> map = new HashMap<>();
            map.put(EncodeHintType.CHARACTER_SET, "utf-8");//设置字符编码
            // MARGIN 0 removes the default quiet zone that ZXing adds around the code.
            map.put(EncodeHintType.MARGIN, 0);
            BitMatrix matrix = new QRCodeWriter().encode(qrCodeUrl, BarcodeFormat.QR_CODE, qrwidth, qrheight, map);//建立图片信息矩阵
            //用来存二维码像素
            int[] pixels = new int[qrwidth * qrheight];
            for (int y = 0; y < qrheight; y++) {
                for (int x = 0; x < qrwidth; x++) {
                    //依次取出二维码的像素点
                    if (matrix.get(x, y)) {
                        // Dark modules become opaque black (alpha 0xff, RGB 0).
                        pixels[y * qrwidth + x] = 0xff000000;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(qrwidth, qrheight, Bitmap.Config.ARGB_8888);//创建图片位图
            bitmap.setPixels(pixels, 0, qrwidth, 0, 0, qrwidth, qrheight);//将判断处理好的像素放到位图对应的位置中
            imageView.setImageBitmap(bitmap);//将位图放到ImageView里
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * The binding class attaches this no-argument method to the back button.
     */
    @OnClick
    public void onClick() {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth(getContext());
        params.height = ScreenUtils.dpToPx(getContext(), 192);
        getDialog().getWindow().setAttributes(params);
    }
}
