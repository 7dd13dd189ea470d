package com.app.boogoo.dialog;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.boogoo.R;
import com.app.boogoo.bean.VersionInfo;
import com.app.boogoo.services.DownUpdateApk;
import com.app.libcommon.util.ScreenUtils;

/**
 * Extends DialogFragment directly instead of the shared base, so it sets its window layout, size
 * and position itself.
 */
public class UpdateAppDialog extends DialogFragment {

    @BindView(R.id.btn_updateNow)
    Button mBtnUpdateNow;

    @BindView(R.id.versionCode)
    TextView mVersioncode;

    @BindView(R.id.versionSize)
    TextView mVersionSize;

    @BindView(R.id.update_change_log)
    TextView mUpdateChangeLog;
    private VersionInfo versionInfo;


    /**
     * info goes into the arguments Bundle under "versionInfo" and is read back in onActivityCreated(); the field
     * is not set here.
     */
    public UpdateAppDialog() {
    }

    public UpdateAppDialog(VersionInfo info) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("versionInfo", info);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_update_version, container, false);
        ButterKnife.bind(this, view);
        // Drops the title and gives the window a fully transparent background, so only the
        // inflated layout shows. -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and onResume() later
        // replaces them with a fixed size.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog()
                .getWindow()
                .setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setLayout(-1, -2);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        versionInfo = (VersionInfo) getArguments().getSerializable("versionInfo");
        // When versionInfo is missing, the texts keep their layout values and the button only
        // calls dismiss().
        if (null != versionInfo) {
            mVersioncode.setText(getResources().getString(R.string.versionCode) + "：" + versionInfo.Version);
            // Size is shown as given with an "M" suffix, so a Size of 12.5 shows as "大小：12.5M".
            mVersionSize.setText("大小：" + versionInfo.Size + "M");
            mUpdateChangeLog.setText(Html.fromHtml(versionInfo.UpdateLog));
            // Only ForceUpdate == 1 passes false to setCancelable(); every other value, including 0, passes
            // true.
            if (versionInfo.ForceUpdate == 1) {
                setCancelable(false);
            } else {
                setCancelable(true);
            }

        }
    }

    @OnClick(R.id.btn_updateNow)
    public void onClick() {
        if (versionInfo != null) {
            // The download URL goes to the DownUpdateApk service under "url". dismiss() runs whether or
            // not versionInfo was present.
            Intent intent = new Intent(getContext(), DownUpdateApk.class);
            intent.putExtra("url", versionInfo.AppUrl);
            getContext().startService(intent);
        }
        //开启一个后台服务去更新文件

        dismiss();
    }

    @Override
    public void onResume() {

        super.onResume();

        getDialog().getWindow().setGravity(Gravity.CENTER);

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();

        // Replaces the MATCH_PARENT by WRAP_CONTENT layout set at inflate with a fixed 253dp by
        // 310dp, centred.
        params.width = ScreenUtils.dpToPx(getActivity(), 253.0F);

        params.height = ScreenUtils.dpToPx(getActivity(), 310.0F);
        getDialog().getWindow().setAttributes(params);
    }

}
