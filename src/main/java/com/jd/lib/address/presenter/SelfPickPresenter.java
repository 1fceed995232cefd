/*
 * Fetches self-pickup site data and forwards it to a SelfPickView. submitAddress and
 * loadSelfPickData pass their input to a SelfPickInteractor, and results return as BaseEvent
 * objects whose type selects onSelfPickData or onAddressGlobals. Each branch first requires a
 * non-null Bundle holding the key it checks; otherwise the view is not called. buildAddressParams
 * is a static helper that builds a JSONObject of region ids, address text, payment type and
 * source.
 */
package com.jd.lib.address.presenter;

import android.os.Bundle;

import com.jd.lib.address.entity.AddressInfo4;
import com.jd.lib.address.entity.SelfPickData;
import com.jd.lib.address.interactor.SelfPickInteractor;
import com.jd.lib.address.view2.NullSelfPickView;
import com.jd.lib.address.view2.SelfPickView;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.AddressGlobal;
import com.weltetia.corelib.utils.Log;

import java.util.ArrayList;

import org.json.JSONObject;

public final class SelfPickPresenter extends BasePresenter<SelfPickView> {

    /**
     * Created in the constructor from the activity; both request methods delegate to it.
     */
    protected SelfPickInteractor model;

    public SelfPickPresenter(BaseActivity activity) {
        super();
        model = new SelfPickInteractor(activity);
    }

    @Override
    protected final void onAttach(SelfPickView ui) {

    }

    @Override
    protected final void onDetach(SelfPickView ui) {

    }

    @Override
    protected final IBaseUI createNullObject() {
        return new NullSelfPickView();
    }

    @Override
    protected final void onSuspend() {

    }

    @Override
    public final void onEvent(BaseEvent even) {

    }

    @Override
    public final void onEventMainThread(BaseEvent even) {
        // The literal is on the left, so a null type matches neither branch instead of throwing.
        if ("getSelfPickSiteList_end".equals(even.getType())) {
            Bundle bundle = even.getBundle();
            // The Parcelable is keyed by SelfPickData's simple class name, so renaming that class
            // changes the key read here.
            if (bundle != null && bundle.containsKey(SelfPickData.class.getSimpleName())) {
                SelfPickData selfPickData = bundle.getParcelable(SelfPickData.class.getSimpleName());
                getUI().onSelfPickData(selfPickData);
            }
        } else if ("getAddressByPin_end".equals(even.getType())) {
            Bundle bundle = even.getBundle();
            if (bundle != null && bundle.containsKey("allAddressByPin")) {
                ArrayList<AddressGlobal> addressGlobals = (ArrayList<AddressGlobal>) bundle.getSerializable("addressGlobals");
                getUI().onAddressGlobals(addressGlobals);

            }
        }
    }

    /**
     * 获取自提信息
     *
     * @param addressParams
     * @param wareIds
     */
    public final void submitAddress(JSONObject addressParams, String wareIds) {
        model.getSelfPickSiteList(addressParams, wareIds);
    }

    /**
     * 加载自提数据
     *
     * @param addressInfo4
     */
    public final void loadSelfPickData(AddressInfo4 addressInfo4) {
        model.loadSelfPickData(addressInfo4);
    }

    /**
     * 创建自提地址json
     *
     * @param paymentType
     * @param provinceId
     * @param cityId
     * @param areaId
     * @param townId
     * @param addressDetail
     * @param id
     * @return
     */
    public static JSONObject buildAddressParams(int paymentType, int provinceId, int cityId, int areaId, int townId, String addressDetail, int id) {
        // Example: (1, 2, 3, 4, 5, "detail", 6) gives IdPaymentType 1, IdProvince 2, IdCity 3,
        // IdArea 4, IdTown 5, address "detail" and source 6.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("IdPaymentType", paymentType);
            jsonObject.put("IdProvince", provinceId);
            jsonObject.put("IdCity", cityId);
            jsonObject.put("IdArea", areaId);
            jsonObject.put("IdTown", townId);
            jsonObject.put("address", addressDetail);
            jsonObject.put("source", id);
        } catch (Exception e) {
            if (Log.D) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }
}
