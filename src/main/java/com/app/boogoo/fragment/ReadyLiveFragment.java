/*
 * Runs the setup screen shown before a live broadcast starts, where the user enters a title, picks
 * a brand and a product from that brand, and presses start. Brand and product picks come back from
 * the selection activities as broadcasts on the two actions registered in configureFilter. The
 * receiver stores them and shows their names. A location request started in onActivityCreated
 * fills address and the location label. On start, the presenter is asked for a room with the
 * title, address and product id, and its result goes to the owner through LiveRoomListener.
 * getRoomInfo can prefill the title, brand and product from a CoverInfoBean.
 */
package com.app.boogoo.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.boogoo.R;
import com.app.boogoo.activity.LiveSelectBrandActivity;
import com.app.boogoo.activity.LiveSelectProductActivity;
import com.app.boogoo.application.App;
import com.app.boogoo.bean.CoverInfoBean;
import com.app.boogoo.bean.RecommendProductBean;
import com.app.boogoo.bean.RoomBean;
import com.app.boogoo.bean.SelectBrandBean;
import com.app.boogoo.databinding.FragmentReadyLiveBinding;
import com.app.boogoo.fragment.base.BaseFragment;
import com.app.boogoo.mvp.contract.ReadyLiveContract;
import com.app.boogoo.mvp.presenter.ReadyLivePresenter;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.StringUtils;
import com.app.libcommon.util.ToastUtils;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.BDLocationListener;

public class ReadyLiveFragment extends BaseFragment implements ReadyLiveContract.View {

    /**
     * Assigned in onCreateView; every method below that touches a view assumes it is already set.
     */
    FragmentReadyLiveBinding binding;

    private ReadyLiveContract.Presenter presenter;

    /**
     * Set only by the second constructor; onActivityCreated reads it to decide whether the start
     * panel is shown.
     */
    private RoomBean room;
    /**
     * Starts as "" so the presenter gets an empty string rather than null if start is pressed
     * before any location fix; each location callback overwrites it.
     */
    private String address;

    LocationClient locationClient;
    BDLocationListener locationListener;

    /**
     * Null until a brand broadcast or getRoomInfo arrives; both product selection and start are
     * blocked while it is null.
     */
    private SelectBrandBean.BrandlistBean selectedBrand;
    private RecommendProductBean selectedProduct;

    private LiveRoomListener liveRoomListener;

    /**
     * The what value that tags location messages, matched by the case in onMessage.
     */
    private final int locationMessageCode = 12;

    public ReadyLiveFragment() {
        this.address = "";
    }

    public ReadyLiveFragment(RoomBean room) {
        this.address = "";
        this.room = room;
    }

    @Override
    protected void configureFilter() {
        // These strings must equal the actions the selection activities broadcast; they are the
        // only two cases createReceiver handles.
        filter.addAction("selectBrand.action");
        filter.addAction("select_product.action");
    }

    @Override
    protected BroadcastReceiver createReceiver() {
        return new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // Any other action matches no case and is ignored.
                switch (intent.getAction()) {
                    case "selectBrand.action":
                        // 选择品牌
                        SelectBrandBean.BrandlistBean brand = intent
                                .getParcelableExtra("selectBrand");
                        // The extra is stored and dereferenced at once, so the sender must put a
                        // non-null bean under "selectBrand"; choosing a new brand leaves
                        // selectedProduct unchanged.
                        selectedBrand = brand;
                        binding.brandText.setText(brand
                                .getBrandname());
                        break;
                    case "select_product.action":
                        // 选择推荐商品
                        RecommendProductBean product = intent
                                .getParcelableExtra("selectProduct");
                        selectedProduct = product;
                        binding.productText.setText(product
                                .getName());
                        break;
                }
            }
        };
    }

    @Override
    public void preInit() {
        // The presenter gets this fragment as its view and reports back through
        // getLiveVideoBroadcast, broadcastInfoEdit and getRoomInfo.
        presenter = new ReadyLivePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = (FragmentReadyLiveBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_ready_live, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Location starts first so a fix can arrive while the user is still filling in the form.
        initLocation();
        // The start panel is made visible here only when the room type is not "WATCH"; any other
        // type, including null or a missing room, shows it.
        if (room == null || !"WATCH".equals(room.getRoomType())) {
            binding.startLayout.setVisibility(View.VISIBLE);
        }
        binding.closeButton.setOnClickListener(this::onCloseClick);
        binding.brandText.setOnClickListener(this::onSelectBrandClick);
        binding.productText.setOnClickListener(this::onSelectProductClick);
        binding.startButton.setOnClickListener(this::onStartLiveClick);
    }

    void onCloseClick(View v) {
        if(liveRoomListener != null){
            liveRoomListener.onClose();
        }
    }

    void onSelectBrandClick(View v) {
        ActivityUtils.startActivity(getActivity(), LiveSelectBrandActivity.class);
    }

    void onSelectProductClick(View v) {
        // The product list is filtered by brand: the chosen brand's id goes to the product
        // activity under "brandid", so a brand is required first.
        if (selectedBrand == null) {
            ToastUtils.showShortToast(getContext(), "请先选择品牌");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("brandid", selectedBrand.getBrandid());
        ActivityUtils.startActivity(getActivity(), LiveSelectProductActivity.class, bundle);
    }

    void onStartLiveClick(View v) {
        // Fields are checked in order title, brand, product, and only the first missing one is
        // reported; the request goes out only when all three are present.
        if (TextUtils.isEmpty(binding.titleEdit.getText().toString())) {
            ToastUtils.showShortToast(App.appContext, "请输入直播标题");
        } else if (selectedBrand == null) {
            ToastUtils.showShortToast(App.appContext, "请选择直播品牌");
        } else if (selectedProduct == null) {
            ToastUtils.showShortToast(App.appContext, "请选择直播商品");
        } else {
            // The panel is hidden as soon as the request is sent; the owner can read this state
            // through getStartLayoutVisibility.
            binding.startLayout.setVisibility(View.GONE);
            presenter.getLiveVideoBroadcast(binding.titleEdit.getText().toString(), address, selectedProduct.getProductid());
        }
    }

    @Override
    public void getLiveVideoBroadcast(RoomBean roomBean) {
        // With no listener set, the room from the presenter is dropped.
        if (liveRoomListener != null) {
            liveRoomListener.onRoomReady(roomBean);
        }
    }

    @Override
    public void broadcastInfoEdit(boolean isSuccess) {
    }

    @Override
    public void getRoomInfo(CoverInfoBean coverInfoBean) {
        if (coverInfoBean != null) {
            // The beans built below carry only their ids, which is all that onSelectProductClick
            // and onStartLiveClick read; the names are kept only in the text views.
            binding.titleEdit.setText(coverInfoBean.introduce);
            Editable text = binding.titleEdit.getText();
            // Moves the cursor to the end of the prefilled title.
            Selection.setSelection(text, text.length());
            binding.brandText.setText(coverInfoBean.brandname);
            selectedBrand = new SelectBrandBean.BrandlistBean();
            selectedBrand.setBrandid(coverInfoBean.brandid);
            binding.productText.setText(coverInfoBean.productname);
            selectedProduct = new RecommendProductBean();
            selectedProduct.setProductid(coverInfoBean.productid);
        }
    }

    public void setLiveRoomListener(LiveRoomListener liveRoomListener) {
        this.liveRoomListener = liveRoomListener;
    }

    public int getStartLayoutVisibility(){
        return binding.startLayout.getVisibility();
    }

    private void initLocation() {
        // 定位
        locationClient = new LocationClient(App.appContext);
        locationClient.setLocOption(createLocationOption());
        locationListener = new BDLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation mLocation) {
                // Receive Location
                address = mLocation.getAddrStr();
                Message message = new Message();
                message.what = locationMessageCode;
                messageHandler.sendMessage(message);
            }

            @Override
            public void onConnectHotSpotMessage(String s, int i) {

            }
        };
        locationClient.registerLocationListener(locationListener); // 注册监听函数
        // The client is started only after the listener is registered, so the first result is not
        // missed.
        locationClient.start();
    }

    @Override
    public void onDestroy() {
        // The presenter is released first, then the listener is unregistered and the client
        // stopped, so no location callbacks arrive after destruction.
        presenter.onDestory();
        super.onDestroy();
        if (locationClient != null && locationListener != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop(); // 停止定位
        }
    }

    public LocationClientOption createLocationOption() {
        LocationClientOption option = new LocationClientOption();
        // 设置定位模式为高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll：百度经纬度坐标
        option.setCoorType("bd09ll");
        // A scan span of 0 makes the Baidu client locate once instead of repeating.
        option.setScanSpan(0);
        // Needed so getAddrStr in the callback has an address to return.
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setNeedDeviceDirect(false);
        option.setLocationNotify(false);
        option.setIgnoreKillProcess(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.SetIgnoreCacheException(false);
        option.setIsNeedAltitude(false);
        return option;
    }


    @Override
    public void onMessage(Message message) {

        switch (message.what) {

            case locationMessageCode:
                // An empty address, such as before any resolved fix, shows the
                // start_live_location_close string instead.
                if (StringUtils.isNotEmpty(address)) {
                    binding.locationText.setText(address);
                } else {
                    binding.locationText.setText(getString(R.string.start_live_location_close));
                }
                break;
        }
    }

    /**
     * Implemented by the owner: onRoomReady receives the room the presenter returned, and onClose
     * is fired by the close button.
     */
    public interface LiveRoomListener {

        void onRoomReady(RoomBean roomBean);

        void onClose();
    }
}
