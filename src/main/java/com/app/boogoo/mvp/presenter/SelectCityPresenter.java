/*
 * Feeds the province and city pickers from a local SQLite database instead of the network. The
 * constructor builds a CityRepositoryImpl and takes its database once. loadProvices and loadCity
 * then query that repository and turn the returned beans into plain name arrays. They hand those
 * arrays to the view on the main thread. If the repository returned no database, both load methods
 * do nothing and the view is never called.
 */
package com.app.boogoo.mvp.presenter;

import android.database.sqlite.SQLiteDatabase;

import com.app.boogoo.bean.CityBean;
import com.app.boogoo.bean.ProvinceBean;
import com.app.boogoo.dispatch.LoggingSubscriber;
import com.app.boogoo.mvp.contract.SelectCityContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.repository.CityRepository;
import com.app.boogoo.repository.impl.CityRepositoryImpl;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * <b>Package:</b> com.app.boogoo.mvp.presenter <br>
 * <b>Description:</b>
 * 城市筛选业务逻辑层
 */
public class SelectCityPresenter extends BasePresenter<SelectCityContract.View>
        implements SelectCityContract.Presenter {

    private CityRepository mCityModel;
    private SQLiteDatabase sqLiteDB;

    public SelectCityPresenter(SelectCityContract.View view) {
        this.mCityModel = new CityRepositoryImpl();
        // The database is fetched once here and reused by every later query; a null result turns
        // both load methods into no-ops.
        sqLiteDB = mCityModel.getDatabase();
        // Guava's checkNotNull throws a NullPointerException with this message when view is null,
        // so the presenter never holds a null view.
        mView = checkNotNull(view, "mView cannot be null！");
    }

    @Override
    public void loadProvices() {
        if (null != sqLiteDB) {
            LoggingSubscriber<String[]> load = new LoggingSubscriber<String[]>() {
                @Override
                public void onNext(String[] strings) {
                    mView.setProvinceUI(strings);
                }
            };
            mCompositeSubscription.add(load);
            // map sits after observeOn, so the bean-to-name conversion runs on the main thread
            // rather than the io scheduler.
            mCityModel.getProvinces(sqLiteDB)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(SelectCityPresenter::toProvinceNames)
                    .subscribe(load);
        }

    }

    /**
     * Copies each province name into an array of the same size and order. For example, three beans
     * named A, B and C give {"A", "B", "C"}, and an empty list gives an empty array.
     */
    static String[] toProvinceNames(List<ProvinceBean> list) {
        String[] provinceNames = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            provinceNames[i] = list.get(i).getName();
        }
        return provinceNames;
    }

    @Override
    public void loadCity(String provinceName) {
        if (null != sqLiteDB) {
            LoggingSubscriber<String[]> cityNames = new LoggingSubscriber<String[]>() {
                @Override
                public void onNext(String[] strings) {
                    mView.setCityUI(strings);
                }
            };
            mCompositeSubscription.add(cityNames);

            // provinceName goes straight to the repository to choose which province's cities are
            // read.
            mCityModel.getCities(sqLiteDB, provinceName)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(SelectCityPresenter::toCityNames)
                    .subscribe(cityNames);
        }

    }

    /**
     * Same conversion as toProvinceNames, applied to CityBean: one name per bean, in list order.
     */
    static String[] toCityNames(List<CityBean> list) {
        String[] str = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            str[i] = list.get(i).getName();
        }
        return str;
    }
}
