/*
 * Shows self-pickup sites on a Tencent map above a list in a bottom drawer, and returns the picked
 * site to the caller as a SelfUserAddress. onCreate reads the extras set by createIntent or
 * createIntentWithTitle, wires the views and drawer, then sends the delivery address through
 * SelfPickPresenter, whose results come back in onSelfPickData and onAddressGlobals.
 * onSelfPickData redraws the markers, puts a top-tip row at index 0 of the site list, fills the
 * adapter and queues handler message 1 for the site to focus. The static helpers take the activity
 * as an argument so that outside listener classes can reach its state. showSiteInfoWindow keeps a
 * single marker whose info window is built from getSelectedSite(), and confirmPickSite ends the
 * screen with RESULT_OK.
 */
package com.jd.lib.address.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.lib.address.R;
import com.jd.lib.address.adapter.LineItemDecoration;
import com.jd.lib.address.entity.AddressInfo4;
import com.jd.lib.address.entity.SelfPickData;
import com.jd.lib.address.entity.SinceSite;
import com.jd.lib.address.adapter2.SelfPickAdapter;
import com.jd.lib.address.navigator.AddressSelectNavigator;
import com.jd.lib.address.presenter.SelfPickPresenter;
import com.jd.lib.address.view2.SelfPickView;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.common.entity.AddressGlobal;
import com.weltetia.common.entity.SelfUserAddress;
import com.weltetia.common.entity.UserAddress;
import com.weltetia.common.ui.JDAddressSelectView;
import com.weltetia.common.ui.JDBottomDialog;
import com.weltetia.common.unification.jdbottomdrawer.JDBottomDrawer;
import com.weltetia.common.unification.jdbottomdrawer.content.ContentRecycleView;
import com.weltetia.common.utils.ImageUtil;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.sdk.utils.DPIUtil;
import com.tencent.mapsdk.raster.model.BitmapDescriptor;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 自提地图页面
 */
public class SelfPickMapActivity
    extends SettlementMvpBaseActivity<SelfPickPresenter, AddressSelectNavigator> implements SelfPickView, TencentMap.OnInfoWindowClickListener, TencentMap.OnMarkerDraggedListener {
    private static final String tag = SelfPickMapActivity.class.getSimpleName();

    /**
     * Drawer exit offset in dp, and the starting value of minOffset; it is public, static and
     * mutable, so a change affects every later instance.
     */
    public static int exitOffset = 48;

    /**
     * Extra dp added to minOffset each time showTopTips shows the tip bar.
     */
    public static int tipOffset = 35;

    protected RelativeLayout rootLayout;

    private TextView titleText;

    private TextView titleTightText;

    private MapView mapView;

    private LinearLayout mapWrapLayout;

    protected JDBottomDrawer bottomDrawer;

    protected ContentRecycleView siteList;

    protected TextView openFootText;

    protected View footTopLine;

    protected SelfPickAdapter siteAdapter;

    private TextView topTipsText;

    private RelativeLayout topTipsLayout;

    /**
     * isSelected of an incoming SelfUserAddress; together with pickId it decides which site starts
     * checked in the list and in the info window.
     */
    private boolean selected;

    /**
     * Read from the intent; getUserAddress replaces null with an empty UserAddress, and
     * onSelfPickData overwrites its coordinates when the response address matches.
     */
    private UserAddress userAddress;

    /**
     * Only read through getGlobalAddress, which puts an empty AddressGlobal here when the field is
     * null.
     */
    AddressGlobal globalAddress;

    private JDAddressSelectView addressSelectView;

    /**
     * Last non-empty list passed to onAddressGlobals.
     */
    ArrayList<AddressGlobal> addressList;

    JDBottomDialog bottomDialog;

    /**
     * Site whose details the info window shows; set by onSelfPickData and gotoSite and read
     * through getSelectedSite.
     */
    SinceSite selectedSite;

    /*------------------------from data------------------------*/

    int source;

    /**
     * Payment type from the "IdPaymentType" extra, -1 when absent.
     */
    int paymentType;

    /**
     * pickId of an incoming SelfUserAddress, otherwise 0; compared with SinceSite.id to find the
     * preselected site.
     */
    private int pickId;

    public String fromTag;

    public String title;

    /*------------------------from data------------------------*/

    TencentMap tencentMap;

    /**
     * The one marker that carries the custom info window; showSiteInfoWindow removes it before
     * adding a new one.
     */
    Marker selectedMarker;

    LatLng addressLatLng;

    /**
     * Delivery-address marker, removed before it is re-added so only one remains.
     */
    Marker addressMarker;

    /**
     * Last site list from onSelfPickData, including the inserted top-tip row at index 0;
     * zoomToShowBoth falls back to its entry at index 1.
     */
    ArrayList<SinceSite> pickSites;

    /**
     * Marker id to site, filled by addSiteMarkers for the per-site markers.
     */
    Map<String, SinceSite> markerSiteMap = new HashMap<>();

    private Button changeAddressButton;

    MarkerInfoAdapter infoAdapter;

    /**
     * False until the first response with sites and a visible map, which picks the preselected
     * site; later responses take the else branch in onSelfPickData.
     */
    private boolean initialized = false;

    /**
     * Set only by markAddressChanged; once true, address text is compared against globalAddress
     * instead of userAddress.
     */
    boolean addressChanged = false;

    /**
     * Min drawer offset in dp; showTopTips may raise it from 48 to 83 before onCreate hands it to
     * the drawer.
     */
    private int minOffset = exitOffset;

    /**
     * Carries the two transfer JSON strings from the intent; transferJson is sent along with the
     * address request.
     */
    AddressInfo4 transferData = new AddressInfo4();

    /**
     * Receives message what=1 whose obj is the LatLng to focus.
     */
    Handler handler = new MapHandler(this);

    private JDBottomDrawer.OnScrollChangedListener scrollListener = new BottomDrawerScrollListener(this);

    JDAddressSelectView.AddressHelper addressHelper = new AddressSelectHelper(this);

    View.OnClickListener siteClickListener = new SinceSiteClickListener(this);

    @Override
    protected int createLayout() {
        return R.layout.self_pick_map_layout;
    }

    /**
     * Marks source 0 and always puts UserAddressInfo, even when null; the extra keys must match
     * what onCreate reads.
     */
    public static Intent createIntent(Context from, String transferJson, String addTransferJson, int paymentType, UserAddress userAddress, String fromTag) {
        Intent intent = new Intent(from, SelfPickMapActivity.class);
        intent.putExtra("transferJson", transferJson);
        intent.putExtra("addTransferJson", addTransferJson);
        intent.putExtra("IdPaymentType", paymentType);
        intent.putExtra("UserAddressInfo", userAddress);
        intent.putExtra("fromTag", fromTag);
        intent.putExtra("source", 0);
        return intent;
    }

    /**
     * Same extras as createIntent plus title, with source 1; UserAddressInfo is added only when
     * non-null, and an empty title falls back to the default title string.
     */
    public static Intent createIntentWithTitle(Context from, String title, String transferJson, String addTransferJson, int paymentType, UserAddress userAddress, String fromTag) {
        Intent intent = new Intent(from, SelfPickMapActivity.class);
        intent.putExtra("transferJson", transferJson);
        intent.putExtra("addTransferJson", addTransferJson);
        intent.putExtra("IdPaymentType", paymentType);
        if (userAddress != null) {
            intent.putExtra("UserAddressInfo", userAddress);
        }
        intent.putExtra("fromTag", fromTag);
        intent.putExtra("title", title);
        intent.putExtra("source", 1);
        return intent;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new SelfPickPresenter(this);
    }

    @Override
    protected BaseNavigator createNavigator() {
        return new AddressSelectNavigator();
    }

    @Override
    public boolean isRetain() {
        return false;
    }

    /**
     * Null for a null site, same as toLatLng.
     */
    static LatLng getSiteLatLng(SinceSite site) {
        return toLatLng(site);
    }

    // 勾选信息窗中的自提点后返回结果
    static void confirmPickSite(SelfPickMapActivity activity, SinceSite site, boolean isChecked) {
        // Only a non-null site with a non-zero id and an available cabinet is returned; otherwise
        // nothing happens and the screen stays open.
        if (site != null && site.id != 0 && site.cabinetAvailable) {
            activity.onClickEventWithPageId(
                    "NeworderSelfPick_ChooseMapSelfPick"
                    , isChecked ? "2" : "1"
                    , ""
                    , "NeworderSelfPickList");
            Intent intent = new Intent();
            SelfUserAddress address = new SelfUserAddress();
            if (site != null) {
                // Both id and pickId take the site id, so the caller can recognise the result as a
                // self-pickup address.
                address.id = site.id;
                address.pickId = site.id;
                address.pickName = site.name;
                address.idArea = site.idArea;
                address.idProvince = site.idProvince;
                address.idCity = site.idCity;
                address.idTown = site.idTown;
                address.where = site.address;
                address.latitudeDB = site.latitude;
                address.longitudeDB = site.longtitude;
            }
            // Uses the same extra key as the input address, so the caller reads the result the
            // same way it wrote its request.
            intent.putExtra("UserAddressInfo", address);
            activity.setResult(RESULT_OK, intent);
            activity.finish();
        }
    }

    /**
     * No-op when latLng or the map is null, through moveCamera.
     */
    static void animateCamera(SelfPickMapActivity activity, LatLng latLng) {
        activity.moveCamera(latLng);
    }

    // 在指定位置添加自提点点标并弹出信息窗
    static void showSiteInfoWindow(SelfPickMapActivity activity, LatLng latLng) {
        if (latLng != null) {
            // infoAdapter and selectedMarker are assigned together below, so a non-null adapter
            // means there is a previous marker to drop; this keeps at most one info-window marker
            // on the map.
            if (activity.infoAdapter != null) {
                activity.infoAdapter.clearMarkers();
                activity.selectedMarker.remove();
            }
            // A fresh adapter means a fresh InfoWindowView, which reads getSelectedSite() when it
            // is built, so the window shows the current selection.
            activity.infoAdapter = activity.new MarkerInfoAdapter();
            activity.tencentMap.setInfoWindowAdapter(activity.infoAdapter);
            activity.selectedMarker = activity.tencentMap.addMarker(new MarkerOptions().position(latLng)
                    .icon(activity.getMarkerIcon(R.drawable.address_self_pick_map_icon)));
            activity.infoAdapter.bindMarker(activity.selectedMarker);
            activity.selectedMarker.showInfoWindow();
        }
    }

    static boolean hasSites(SelfPickMapActivity activity) {
        // The item count includes the inserted top-tip row.
        return activity.siteList.getAdapter() != null && activity.siteList.getAdapter().getItemCount() > 0;
    }

    static boolean isSelectedSite(SelfPickMapActivity activity, SinceSite site) {
        // True only when the incoming address was selected and its pickId equals this site's id.
        return site != null && activity.pickId == site.id && activity.selected;
    }

    /**
     * Always returns true; from now on getAddressWhere reads globalAddress.
     */
    static boolean markAddressChanged(SelfPickMapActivity activity) {
        activity.addressChanged = true;
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageId("NeworderSelfPickList");

        // 获取intent数据
        transferData.transferJson = getIntent().getStringExtra("transferJson");
        transferData.addTransferJson = getIntent().getStringExtra("addTransferJson");
        // -1 when the caller gave no payment type.
        paymentType = getIntent().getIntExtra("IdPaymentType", -1);
        source = getIntent().getIntExtra("source", 0);
        fromTag = getIntent().getStringExtra("fromTag");
        title = getIntent().getStringExtra("title");
        userAddress = getIntent().getParcelableExtra("UserAddressInfo");
        // Only a SelfUserAddress carries pickId and a selection flag; a plain UserAddress leaves
        // pickId 0 and selected false.
        if (userAddress != null && userAddress instanceof SelfUserAddress) {
            pickId = ((SelfUserAddress) userAddress).pickId;
            selected = userAddress.isSelected;
        }

        rootLayout = findViewById(R.id.self_map_root_layout);
        titleText = findViewById(com.weltetia.common.R.id.titleText);
        titleTightText = findViewById(com.weltetia.common.R.id.common_title_tight_textView);
        mapView = findViewById(R.id.map);
        mapWrapLayout = findViewById(R.id.map_wrap_layout);
        topTipsText = findViewById(R.id.text_top_tips);
        topTipsLayout = findViewById(R.id.top_tips_layout);
        changeAddressButton = findViewById(R.id.change_address);
        markerSiteMap.clear();
        // Forwards the bundle to the map view; onResume, onPause and onDestroy forward the rest of
        // its lifecycle.
        mapView.onCreate(savedInstanceState);
        mapView.setOnTouchListener(new DrawerClosingMapTouchListener(this));

        if (TextUtils.isEmpty(title)) {
            titleText.setText(getString(R.string.settlement_address_fill_order_self_map_title));
        } else {
            titleText.setText(title);
        }
        setTitleBack((ImageView) findViewById(com.weltetia.common.R.id.title_back));
        bottomDrawer = findViewById(R.id.scroll_layout);
        siteList = findViewById(R.id.self_address_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        siteList.setLayoutManager(layoutManager);
        siteList.addItemDecoration(new LineItemDecoration(this));
        openFootText = findViewById(R.id.text_foot_open);
        footTopLine = findViewById(R.id.text_foot_open_top_line);
        // show topTips
        this.showTopTips(getUserAddress().getWhere());

        // Runs after showTopTips, so a shown tip bar gives 48 + 35 = 83 dp instead of 48 dp.
        bottomDrawer.setMinOffset(DPIUtil.dip2px(minOffset));
        // Max offset is 40% of the screen height in pixels, for example 768 px on a 1920 px
        // screen.
        bottomDrawer.setMaxOffset((int) (DPIUtil.getHeight(this) * 0.4));
        bottomDrawer.setExitOffset(DPIUtil.dip2px(exitOffset));
        bottomDrawer.setIsSupportExit(true);
        bottomDrawer.setAllowHorizontalScroll(true);
        bottomDrawer.setOnScrollChangedListener(scrollListener);
        // The drawer starts hidden; onSelfPickData opens or closes it once data arrives.
        bottomDrawer.setToExit();
        changeAddressButton.setOnClickListener(new ScrollExitClickListener(this));
        mapWrapLayout.setOnClickListener(new MapScrollExitClickListener(this));
        openFootText.setOnClickListener(new MapScrollOpenClickListener(this));

        tencentMap = mapView.getMap();

        tencentMap.setOnMarkerClickListener(new MarkerClickListener(this));
        tencentMap.setOnMapLoadedListener(new MapLoadedListener(this));

        // 创建presenter 获取数据
        getPresenter();
        // Request fields come from the user address; with no address passed in, getUserAddress
        // supplies an empty one, so ids are 0 and where is null.
        int payType = paymentType;
        int idProvince = getUserAddress().getIdProvince();
        int idCity = getUserAddress().getIdCity();
        int idArea = getUserAddress().getIdArea();
        int idTown = getUserAddress().getIdTown();
        String where = getUserAddress().getWhere();
        int source = this.source;
        long deliveryId = getUserAddress().id;
        JSONObject addressParams = SelfPickPresenter.buildAddressParams(payType, idProvince, idCity, idArea, idTown, where, source);
        ((SelfPickPresenter) getPresenter()).submitAddress(addressParams, transferData.transferJson);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null checks let the lifecycle calls run even if the map view was never found.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Top-tip rows have no coordinates and are skipped; only markers with a non-empty id are
     * recorded for lookup.
     */
    private void addSiteMarkers(ArrayList<SinceSite> sites) {
        if (sites != null && !sites.isEmpty()) {
            for (SinceSite site : sites) {
                if (site != null) {
                    if ("itemTopTipType".equals(site.itemType)) {
                        continue;
                    }
                    int resId = R.drawable.address_self_pick_map_icon;
                    Marker marker = site == null ? null : addMapMarker(toLatLng(site), resId);
                    if (marker != null && !TextUtils.isEmpty(marker.getId())) {
                        markerSiteMap.put(marker.getId(), site);
                    }
                }
            }
        }
    }

    // site转LatLng
    static LatLng toLatLng(SinceSite site) {
        return site == null ? null : new LatLng(site.latitude, site.longtitude);
    }


    // 添加地图点标
    private Marker addMapMarker(LatLng latLng, int resId) {
        // Returns null when there is no position or no map.
        if (latLng != null && tencentMap != null) {
            MarkerOptions options = new MarkerOptions();
            options.position(latLng).icon(getMarkerIcon(resId));
            return tencentMap.addMarker(options);
        }
        return null;
    }

    private void addAddressMarker(LatLng latLng) {
        if (latLng != null) {
            // Anchor (0, 1) pins the icon's bottom-left corner to the address.
            MarkerOptions options = new MarkerOptions()
                    .position(latLng)
                    .anchor(0f, 1.f)
                    .icon(getMarkerIcon(com.weltetia.common.R.drawable.common_settlement_delivery_address_icon));
            addressMarker = tencentMap.addMarker(options);
        }
    }


    @Override
    public void onInfoWindowClick(Marker arg0) {
    }

    public String getPageParam() {
        return "1";
    }

    /**
     * Builds a new LatLng from the stored coordinates on every call; null only when there is no
     * user address.
     */
    final LatLng getAddressLatLng() {
        return userAddress == null ? null : new LatLng(userAddress.latitudeDB, userAddress.longitudeDB);
    }

    void moveCamera(LatLng latLng) {
        if (latLng != null && tencentMap != null) {
            tencentMap.animateTo(latLng);
        }
    }

    @Override
    public final void onSelfPickData(SelfPickData data) {
        if (data == null) {
            return;
        }

        ArrayList<SinceSite> pickSites = data.getPickSites();
        // With no sites, only the first load shows the address, and only when both coordinates are
        // non-zero; later empty responses leave the map as it is.
        if (pickSites == null || pickSites.isEmpty()) {
            if (!initialized) {
                // 没有可用的自提点 需要把收货地址添加到地图上
                if (data.latitude != 0 && data.longtitude != 0) {
                    LatLng addrLat = new LatLng(data.latitude, data.longtitude);
                    addAddressMarker(addrLat);
                    moveCamera(addrLat);
                }
            }
            return;
        }

        // 清除已有的标记
        if (tencentMap != null) {
            // Clears site and address markers alike; both are re-added below when the map is
            // shown.
            tencentMap.clearAllOverlays();
        }

        // 计算已选自提点的位置
        if (!data.isMapHidden) {
            if (!initialized) {
                // 优先取已选中的自提点，没有则取第一个
                SinceSite siteItem = pickSites.get(0);
                for (SinceSite site : pickSites) {
                    if (site != null && site.id == pickId) {
                        siteItem = site;
                        break;
                    }
                }
                if (siteItem != null) {
                    selectedSite = siteItem;
                    Message m = new Message();
                    m.what = 1;
                    m.obj = toLatLng(siteItem);
                    // Focus is delayed by one second, as in gotoSite with delayed set.
                    handler.sendMessageDelayed(m, 1000);
                }
                initialized = true;
            } else {
                // A later response, after the address was changed, refreshes the tip text from the
                // global address.
                String addressWhere = getGlobalAddress().getWhere();
                if (!TextUtils.isEmpty(addressWhere)) {
                    showTopTips(addressWhere);
                }
                UserAddress tmp = userAddress;
                AddressGlobal arg = getGlobalAddress();
                if (tmp == null) {
                    tmp = new UserAddress();
                }
                // Copies global address fields only when the response is for that address id.
                if (arg != null && data.addressId == arg.getId()) {
                    tmp.id = arg.getId();
                    tmp.where = arg.getWhere();
                    tmp.idTown = arg.getIdTown();
                    tmp.idProvince = arg.getIdProvince();
                    tmp.idCity = arg.getIdCity();
                    tmp.idArea = arg.getIdArea();
                    tmp.ProvinceName = arg.getProvinceName();
                    tmp.CityName = arg.getCityName();
                    tmp.TownName = arg.getTownName();
                    tmp.CountryName = arg.getTownName();
                }
                // Jumps only when the first site differs from the current selection;
                // getSelectedSite never returns null, so the id check is safe.
                SinceSite tmpSite = pickSites.get(0);
                if (tmpSite != null && getSelectedSite().id != tmpSite.id) {
                    selectedSite = tmpSite;
                    Message m = new Message();
                    m.what = 1;
                    m.obj = toLatLng(selectedSite);
                    handler.sendMessageDelayed(m, 1000);
                }
            }
        }

        if (!TextUtils.isEmpty(data.address)) {
            // Before an address change the response is matched against the user address text,
            // after it against the global address text.
            String where = getAddressWhere(!addressChanged);
            if (TextUtils.equals(data.address, where)) {
                // Storing the response coordinates is what getAddressLatLng reads when placing the
                // address marker.
                getUserAddress().latitudeDB = data.latitude;
                getUserAddress().longitudeDB = data.longtitude;
                if (!data.isMapHidden) {
                    if (addressMarker != null) {
                        addressMarker.remove();
                    }
                    // add only if this address where equal the response
                    addAddressMarker(getAddressLatLng());
                }
            }
        }

        // 在第一条位置添加一个item，用来显示top tips（第一个item）
        SinceSite firstItem = pickSites.get(0);
        // The itemType check keeps the top-tip row from being inserted twice into the same list.
        if (firstItem != null && !"itemTopTipType".equals(firstItem.itemType)) {
            SinceSite topTip = new SinceSite();
            topTip.itemType = "itemTopTipType";
            pickSites.add(0, topTip);
        }

        // 初始化adapter
        if (siteAdapter == null) {
            siteAdapter = new SelfPickAdapter(this, pickSites);
            siteAdapter.setClickListener(siteClickListener);
            // Passes pickId when the incoming address is selected, otherwise -1.
            siteAdapter.setMode(selected ? pickId : -1);
            siteList.setAdapter(siteAdapter);
        } else {
            siteAdapter.setSites(pickSites);
        }
        // Kept for zoomToShowBoth's fallback to the entry at index 1.
        this.pickSites = pickSites;

        if (!data.isMapHidden) {
            addSiteMarkers(pickSites);
        }

        if (bottomDrawer != null) {
            // A hidden map leaves only the list: the drawer is closed and cannot be dragged from
            // closed; otherwise it opens and the map wrapper is made visible.
            if (data.isMapHidden) {
                bottomDrawer.setToClosed();
                bottomDrawer.setCloseDraggable(false);
            } else {
                bottomDrawer.setToOpen();
                if (mapWrapLayout != null && mapWrapLayout.getVisibility() == View.GONE) {
                    mapWrapLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Never returns null; with no selection it stores and returns an empty SinceSite.
     */
    public final SinceSite getSelectedSite() {
        if (selectedSite == null) {
            selectedSite = new SinceSite();
        }
        return selectedSite;
    }

    /**
     * A tapped list row: the site becomes the selection, and handler message 1 centres the map on
     * it, opens its info window (where it can be checked) and later fits the delivery address in
     * view. delayed waits one second first, as the first load does.
     */
    final void gotoSite(SinceSite site, boolean delayed) {
        // A null site queues nothing.
        if (site == null) {
            return;
        }
        selectedSite = site;
        Message m = new Message();
        m.what = 1;
        m.obj = toLatLng(site);
        handler.sendMessageDelayed(m, delayed ? 1000 : 0);
    }

    @Override
    public final void onAddressGlobals(ArrayList<AddressGlobal> addressGlobals) {
        if (addressGlobals != null && !addressGlobals.isEmpty()) {
            addressList = addressGlobals;
            if (addressSelectView == null) {
                addressSelectView = new JDAddressSelectView(this);
                addressSelectView.initData(5, addressHelper);
            }
            if (bottomDialog == null) {
                bottomDialog = new JDBottomDialog(this);
                bottomDialog.addContentWithHeight(addressSelectView, "", 0.5f);
            }
            // Null when no entry has the same address text; that null is passed on to showAddress.
            AddressGlobal address = findMatchingAddress(addressGlobals);

            addressSelectView.showAddress(address);
            bottomDialog.show();
        }
    }

    /**
     * The first entry whose where text equals the current address text is flagged as the user
     * address and returned.
     */
    private AddressGlobal findMatchingAddress(ArrayList<AddressGlobal> addressList) {
        String arg = getAddressWhere(!addressChanged);
        if (!TextUtils.isEmpty(arg)) {
            for (AddressGlobal address : addressList) {
                if (address != null) {
                    String where = address.getWhere();
                    if (TextUtils.equals(arg, where)) {
                        address.setIsUserAddress(true);
                        return address;
                    }
                }
            }
        }
        return null;
    }

    /**
     * True reads the user address, false the global address; both getters create an empty object
     * instead of returning null.
     */
    private String getAddressWhere(boolean fromUserAddress) {
        return fromUserAddress ? getUserAddress().getWhere() : getGlobalAddress().getWhere();
    }

    private UserAddress getUserAddress() {
        if (userAddress == null) {
            userAddress = new UserAddress();
        }
        return userAddress;
    }

    private AddressGlobal getGlobalAddress() {
        if (globalAddress == null) {
            globalAddress = new AddressGlobal();
        }
        return globalAddress;
    }

    /**
     * Decodes the drawable into a new bitmap on every call.
     */
    private BitmapDescriptor getMarkerIcon(int resId) {
        return BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    /**
     * 自提点信息点标弹窗adapter
     */
    final class MarkerInfoAdapter implements TencentMap.InfoWindowAdapter {

        /**
         * One holder per bound marker; getInfoWindow returns null for markers that were never
         * bound.
         */
        private HashMap<Marker, MarkerInfoHolder> holders = new HashMap<>();

        /**
         * Outer activity, passed to the info-window listeners through this adapter.
         */
        final SelfPickMapActivity activity = SelfPickMapActivity.this;

        public MarkerInfoAdapter() {
        }

        @Override
        public View getInfoWindow(Marker marker) {
            View view = null;
            MarkerInfoHolder holder = holders.get(marker);
            if (holder == null) {
                return null;
            }

            if (holder.type == 1) {
                if (holder.view == null) {
                    holder.infoView = new InfoWindowView();
                    if (holder.infoView instanceof InfoWindowView) {
                        ((InfoWindowView) holder.infoView).callButton.setOnClickListener(new TelephoneCallClickListener(this));
                        ((InfoWindowView) holder.infoView).checkBox.setOnCheckedChangeListener(new SelfPickCheckedListener(this, holder));
                    }
                    holder.view = ((InfoWindowView) holder.infoView).view;
                }
                view = holder.view;
            }

            return view;
        }

        @Override
        public void onInfoWindowDettached(Marker marker, View view) {
        }

        /**
         * Type 1 is the only type getInfoWindow builds a view for.
         */
        public void bindMarker(Marker marker) {
            MarkerInfoHolder holder = new MarkerInfoHolder();
            holder.type = 1;
            holders.put(marker, holder);
        }

        /**
         * Drops cached views so the next binding builds new ones.
         */
        public void clearMarkers() {
            holders.clear();
        }

        /**
         * view is the inflated root, infoView the InfoWindowView that owns it.
         */
        class MarkerInfoHolder {
            int type;
            View view;
            Object infoView;
        }

        /**
         * 自定义信息弹窗
         */
        final class InfoWindowView {
            /**
             * Field initializers run before the instance block below, so all child views already
             * exist when it fills them.
             */
            View view = ImageUtil.inflate(SelfPickMapActivity.this, R.layout.self_pick_map_mark_item, null);
            TextView nameText = (TextView) view.findViewById(R.id.mark_name);
            TextView timeText = (TextView) view.findViewById(R.id.mark_time);
            TextView addressText = (TextView) view.findViewById(R.id.mark_address);
            TextView distanceText = (TextView) view.findViewById(R.id.mark_distance);
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.mark_checkbox);
            ImageView callButton = (ImageView) view.findViewById(R.id.mark_call);

            {
                String name = getSelectedSite().name;
                // Names longer than 9 characters keep 8 plus "...": a 12-character name becomes 8
                // characters and "...", while a 9-character name is shown whole.
                if (!TextUtils.isEmpty(name) && name.length() > 9) {
                    name = name.substring(0, 8) + "...";
                }
                nameText.setText(name);
                timeText.setText(getSelectedSite().getPickTime());
                addressText.setText(getSelectedSite().address);
                if (!TextUtils.isEmpty(getSelectedSite().telephone)) {
                    // The tag holds the number for the call button's listener.
                    callButton.setTag(getSelectedSite().telephone);
                    callButton.setVisibility(View.VISIBLE);
                } else {
                    callButton.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(getSelectedSite().distance)) {
                    // Text is read from the application's resources via JdSdk.
                    distanceText.setText(
                            JdSdk.getInstance().getApplication().getResources().
                                    getString(R.string.settlement_address_self_pick_distance
                                            , getSelectedSite().distance));
                    distanceText.setVisibility(View.VISIBLE);
                } else {
                    distanceText.setVisibility(View.GONE);
                }
                // Only cabinet-available sites get a checkbox, the same condition confirmPickSite
                // requires; its tag holds the site.
                if (getSelectedSite().cabinetAvailable == true) {
                    checkBox.setChecked(isSelectedSite(SelfPickMapActivity.this, getSelectedSite()));
                    checkBox.setTag(getSelectedSite());
                    checkBox.setVisibility(View.VISIBLE);
                } else {
                    checkBox.setVisibility(View.GONE);
                }
            }

        }
    }

    // 未使用
    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    // 未使用
    @Override
    public void onMarkerDragEnd(Marker marker) {

    }

    // 未使用
    @Override
    public void onMarkerDrag(Marker marker) {

    }

    /**
     * The tip bar and the change-address button appear only for fromTag "Settlement_address", no
     * preselected pickId and non-empty address text; each time it is shown, minOffset grows by
     * tipOffset.
     */
    private void showTopTips(String addressWhere) {
        if (!TextUtils.isEmpty(addressWhere) && "Settlement_address".equals(fromTag)
                && pickId <= 0) {
            String topTip = getResources().
                    getString(R.string.settlement_address_self_pick_address, addressWhere);
            topTipsText.setText(topTip);
            minOffset += tipOffset;
            changeAddressButton.setVisibility(View.VISIBLE);
            topTipsLayout.setVisibility(View.VISIBLE);
        } else {
            changeAddressButton.setVisibility(View.GONE);
            topTipsLayout.setVisibility(View.GONE);
        }
    }

    // 地址与自提点距离合适时，缩放地图使两者同时可见
    static void zoomToShowBoth(SelfPickMapActivity activity, LatLng siteLatLng, LatLng targetLatLng) {
        // Nothing happens when either point is null or both are equal.
        if (siteLatLng != null && targetLatLng != null && !siteLatLng.equals(targetLatLng)) {
            boolean invalid = true;
            if (siteLatLng != null) {
                double latitude = siteLatLng.getLatitude();
                double longitude = siteLatLng.getLongitude();
                // A first-point coordinate (MapHandler passes the delivery address) of 0.0 or
                // 1000.0 on either axis counts as unusable. The fallback then uses the second list
                // entry, because the list may hold the inserted top-tip item at index 0.
                if (latitude != 0.0 && latitude != 1000.0 && longitude != 0.0 && longitude != 1000.0) {
                    invalid = false;
                }
            }
            if (invalid) {
                // The fallback needs at least two entries; with fewer, no zoom happens.
                if (activity.pickSites == null || activity.pickSites.size() < 2) {
                    return;
                }
                siteLatLng = toLatLng(activity.pickSites.get(1));
            }
            if (siteLatLng != null) {
                double latitude = siteLatLng.getLatitude();
                double targetLatitude = targetLatLng.getLatitude();
                double longitude = siteLatLng.getLongitude();
                double targetLongitude = targetLatLng.getLongitude();
                // Zooms only when one axis differs by at least 0.02 and latitude differs by at
                // most 0.039 and longitude by at most 0.08; points closer than 0.02 on both axes,
                // or too far apart, are left alone.
                if ((!(Math.abs(latitude - targetLatitude) < 0.02) || !(Math.abs(longitude - targetLongitude) < 0.02))
                        && !(Math.abs(latitude - targetLatitude) > 0.039) && !(Math.abs(longitude - targetLongitude) > 0.08)) {
                    double secondLat;
                    double firstLat;
                    // Each corner lies 0.02 beyond its point: for (31.00, 121.00) and target
                    // (31.03, 121.05) the span runs from (30.98, 120.98) to (31.05, 121.07).
                    if (latitude > targetLatitude) {
                        secondLat = targetLatitude - 0.02;
                        firstLat = 0.02 + latitude;
                    } else {
                        secondLat = 0.02 + targetLatitude;
                        firstLat = latitude - 0.02;
                    }
                    double firstLng;
                    double secondLng;
                    if (longitude > targetLongitude) {
                        firstLng = longitude + 0.02;
                        secondLng = targetLongitude - 0.02;
                    } else {
                        firstLng = longitude - 0.02;
                        secondLng = 0.02 + targetLongitude;
                    }
                    LatLng firstCorner = new LatLng(firstLat, firstLng);
                    LatLng secondCorner = new LatLng(secondLat, secondLng);
                    if (activity.tencentMap != null) {
                        activity.tencentMap.zoomToSpan(firstCorner, secondCorner);
                    }
                }
            }
        }
    }

}
