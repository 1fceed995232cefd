/*
 * Lets the user pick a location on a Tencent map and returns the matching province/city/district
 * region to the caller. onCreate wires the views, loads the saved search history from shared
 * preferences and starts location updates. The first successful fix stops the updates, centres the
 * map, places a marker and a pin image, and reverse-geocodes that point into suggestListView
 * through AddressPageLoader. Dragging the map sets userTouchingMap, which onCameraChangeFinish
 * consumes to geocode the new centre. Picking a suggestion adds it to the history and asks
 * AddressRequest for the region, and handleRegionResult then either shows a toast or finishes with
 * result code 1000.
 */
package com.jd.lib.address.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.framework.json.JDJSON;
import com.jd.lib.address.R;
import com.jd.lib.address.AddressPageLoader;
import com.jd.lib.address.view.JDClearEditText;
import com.jd.lib.address.request.AddressRequest;
import com.jd.lib.address.request.AddressServiceModel;
import com.jd.lib.address.adapter2.AddressTagAdapter;
import com.jd.lib.address.adapter2.LocationRelationAdapter;
import com.jd.lib.address.util.AddressMtaReporter;
import com.jd.lib.address.util.AddressTracker;
import com.jd.lib.address.util.CityHistoryQueue;
import com.jd.lib.address.util.AnimationUtil;
import com.jd.lib.address.util.ViewUtils;
import com.jd.lib.un.basewidget.widget.flow.TagFlowLayout;
import com.weltetia.common.entity.AddressSearch;
import com.weltetia.common.entity.AutoCompleteAddress;
import com.weltetia.common.entity.settlement.AddressParamer;
import com.weltetia.common.entity.settlement.AddressPositionInfo;
import com.weltetia.common.entity.settlement.CoordinateToAddress;
import com.weltetia.common.entity.settlement.CoordinateToRegion;
import com.weltetia.common.entity.settlement.ToAddressBody;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.common.frame.MyActivity;
import com.weltetia.common.utils.CommonUtil;
import com.weltetia.common.utils.ImageUtil;
import com.weltetia.common.utils.JdOnTouchListener;
import com.weltetia.common.utils.OrderHttpSetting;
import com.weltetia.corelib.utils.Log;
import com.weltetia.sdk.jdtoast.ToastUtils;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LocationPickerActivity extends MyActivity implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener, View.OnTouchListener,
        AdapterView.OnItemClickListener, TencentLocationListener, TencentMap.OnMapCameraChangeListener {
  private static final String TAG = LocationPickerActivity.class.getSimpleName();
  /**
   * Intent extra keys read once in onCreate; when an extra is absent, the int fields stay 0 and
   * detailAddress is null, and getPageParam reads all three.
   */
  private static final String KEY_ACT_TYPE = "new_Address_Activity_Type";
  private static final String KEY_PAGE_TYPE = "Address_Activity_Page_Type";
  private static final String KEY_DETAIL = "new_Address_Activity_Detail";
  //来源类型
  private int addressActivityType;
  //页面类型
  private int pageType;
  private String detailAddress;
  // 当前定位地址
  AddressPositionInfo positionInfo;
  /**
   * Set on ACTION_DOWN over the map in onTouch and cleared in onCameraChangeFinish, so only camera
   * moves that follow a user touch trigger a reverse geocode; the animateTo after a location fix
   * leaves it false and is ignored.
   */
  private boolean userTouchingMap = false;
  // 自动填充查询结果
  ListView suggestListView;
  /**
   * Non-null from the start, so searchAddress and the city-picker extras send these coordinates
   * until a location fix or a map drag replaces them.
   */
  LatLng currentLatLng = new LatLng(1000, 1000);
  // 腾讯定位
  private MapView mapView;
  private TencentMap tencentMap;
  /**
   * Created on the first successful fix and only moved afterwards, so the map never holds more
   * than one position marker.
   */
  private Marker positionMarker;
  private TencentLocationManager locationManager;
  private TencentLocationRequest locationRequest;
  // 回到当前位置
  private ImageView locationButton;
  /**
   * Inflated here but never added to the layout by this class; each AddressPageLoader receives it
   * to show while a page loads.
   */
  private LinearLayout loadingLayout;

  //标题
  private TextView titleView;

  // 联想搜索服务
  AddressServiceModel searchService;

  //地图上的图标布局
  ImageView animationImage;
  //布局
  RelativeLayout rootLayout;
  //无数据页面
  TextView nonePageView;
  //空白页面
  View blankPageView;
  //关联搜索
  View relationLayout;
  //当前城市
  TextView cityText;
  //输入框
  JDClearEditText searchEditText;
  //取消
  TextView cancelText;
  //关联搜索结果提示语
  private TextView relationEmptyText;
  //关联搜索列表
  private ListView relationListView;
  //关联搜索列表Adapter
  LocationRelationAdapter relationAdapter;
  //关联搜索列表结果
  List<AutoCompleteAddress> relationAddresses = new ArrayList<AutoCompleteAddress>();
  //历史
  private View historyLayout;
  //历史
  CityHistoryQueue<ToAddressBody> addressHistory;
  //历史列表
  private TagFlowLayout historyFlowLayout;
  //历史列表adapter
  AddressTagAdapter historyAdapter;
  //历史搜索清空
  private View historyDeleteView;

  //手势调用
  GestureDetector gestureDetector;
  /**
   * 反向地址请求
   */
  private AddressPageLoader coordinateRequest;
  /**
   * 逆地址回调
   */
  private AddressResultCallback addressResultCallback = new CoordinateResultListener(this);
  /**
   * 省市区id查询接口类
   */
  AddressRequest locationSelector;

  /**
   * Static entry point that forwards to the private updateSearchState, taking the activity as an
   * explicit argument.
   */
  static void showSearchState(LocationPickerActivity activity, int type) {
    activity.updateSearchState(type);
  }

  /**
   * Static entry point that forwards to the private loadAddressFromLatLng; a null latLng does
   * nothing there.
   */
  static void requestAddress(LocationPickerActivity activity, LatLng latLng) {
    activity.loadAddressFromLatLng(latLng);
  }

  /**
   * 按关键字联想搜索地址
   */
  static void searchAddress(LocationPickerActivity activity, String keyword) {
    AddressSearch search = new AddressSearch();
    // keyword must be non-null, because trim() is called on it directly.
    search.key = keyword.trim();
    // Province, city and region are filled only after CityChooseActivity has returned a
    // positionInfo (result code 1000); otherwise the search carries just the key.
    if (activity.positionInfo != null) {
      search.provinceId = Integer.toString(activity.positionInfo.proviceId);
      search.cityId = Integer.toString(activity.positionInfo.cityId);
      search.region = activity.positionInfo.name;
      if (activity.currentLatLng != null) {
        search.latitude = activity.currentLatLng.getLatitude();
        search.longitude = activity.currentLatLng.getLongitude();
      }
    }
    // Results arrive asynchronously on requestCallback rather than being returned here.
    activity.searchService.requestSearch(search, activity.requestCallback);
  }

  /**
   * 显示定位失败的空白页
   */
  static void showLocationFailedPage(LocationPickerActivity activity) {
    // Each change goes through setViewVisibility, so it is posted and applied on a later pass
    // rather than immediately.
    activity.setViewVisibility(activity.blankPageView, View.VISIBLE);
    activity.setViewVisibility(activity.suggestListView, View.GONE);
    activity.setViewVisibility(activity.nonePageView, View.GONE);
    // The retry button may be missing from the layout, so it is null-checked, and a new listener
    // is bound on every call.
    Button updateButton = (Button) activity.findViewById(R.id.fill_order_loaction_update_button);
    if (updateButton != null) {
      updateButton.setOnClickListener(new ResetSearchClickListener(activity));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created before setContentView; searchAddress depends on this instance being present.
    searchService = new AddressServiceModel(this, null);
    setContentView(R.layout.layout_location_picker);
    // 清除历史
    historyDeleteView = findViewById(R.id.location_address_search_history_delete);
    historyDeleteView.setOnClickListener(this);
    //关联搜索
    relationLayout = findViewById(R.id.location_address_search_relation_layout);
    //头部
    cityText = (TextView) findViewById(R.id.location_address_search_city);
    searchEditText = (JDClearEditText) findViewById(R.id.location_address_search);
    cancelText = (TextView) findViewById(R.id.location_address_search_cancel);
    //关联搜索 begin
    relationEmptyText = (TextView) findViewById(R.id.location_address_search_relation_nothing);
    relationListView = (ListView) findViewById(R.id.location_address_search_relation_list);
    // The footer is inflated without a parent and added before setAdapter, so it is part of the
    // list from the first layout.
    View footView = LayoutInflater.from(this).inflate(R.layout.location_address_search_footer, null);
    relationListView.addFooterView(footView);
    relationAdapter = new LocationRelationAdapter(this, relationAddresses);
    relationListView.setAdapter(relationAdapter);
    relationListView.setOnTouchListener(new HideKeyboardTouchListener(this));
    //关联搜索 end
    //历史
    historyLayout = findViewById(R.id.location_address_search_history_layout);
    historyFlowLayout = (TagFlowLayout) findViewById(R.id.location_address_search_history_flow);
    // 读取本地保存的搜索历史
    CityHistoryQueue<ToAddressBody> savedHistory = new CityHistoryQueue<ToAddressBody>();
    // History is stored as a JSON array string under "addressHistoryList", the same key
    // updateHistory writes; a missing or empty value gives an empty queue.
    String historyJson = CommonUtil.getJdSharedPreferences().getString("addressHistoryList", "");
    List<ToAddressBody> savedList = null;
    if (!TextUtils.isEmpty(historyJson)) {
      savedList = JDJSON.parseArray(historyJson, ToAddressBody.class);
    }
    // parseArray may yield null or an empty list, and both leave savedHistory empty.
    if (savedList != null && savedList.size() > 0) {
      for (ToAddressBody body : savedList) {
        savedHistory.add(body);
      }
    }
    addressHistory = savedHistory;
    // 最新的历史排在前面
    List<ToAddressBody> historyList = null;
    if (addressHistory != null && addressHistory.size() > 0) {
      historyList = new ArrayList<ToAddressBody>();
      // Walks from the last index down to 0 so the most recently added entry shows first; for a
      // queue [A, B, C] the adapter gets [C, B, A].
      for (int index = addressHistory.size() - 1; index >= 0; index--) {
        historyList.add(addressHistory.get(index));
      }
    }
    // historyList is a separate copy (null when there is no history), so later adds to
    // addressHistory in onItemClick do not change what this adapter shows.
    historyAdapter = new AddressTagAdapter<ToAddressBody>(historyList);
    historyFlowLayout.setAdapter(historyAdapter);
    historyFlowLayout.setOnTagClickListener(new TagClickListener(this));

    // 头部
    titleView = (TextView) this.findViewById(com.weltetia.common.R.id.titleText);
    // 地图
    mapView = (MapView) findViewById(R.id.map);
    //最外层布局
    rootLayout = (RelativeLayout) findViewById(R.id.rl_layout);
    // 自动填充
    suggestListView = (ListView) findViewById(R.id.lv_sug);
    // 回到当前位置
    locationButton = (ImageView) findViewById(R.id.iv_location);
    //底图
    tencentMap = mapView.getMap();
    // Registers for camera callbacks so onCameraChangeFinish runs when a drag ends.
    tencentMap.setOnMapCameraChangeListener(this);
    //定位
    locationManager = TencentLocationManager.getInstance(this);
    locationRequest = TencentLocationRequest.create();
    locationRequest.setRequestLevel(3);
    // 事件绑定
    suggestListView.setOnItemClickListener(this);
    locationButton.setOnClickListener(this);
    // Pairs with onTouch, which marks a map drag by setting userTouchingMap.
    mapView.setOnTouchListener(this);
    cityText.setOnClickListener(this);
    cancelText.setOnClickListener(this);
    loadingLayout = (LinearLayout) ImageUtil.inflate(this, R.layout.loading, null);
    loadingLayout.setGravity(Gravity.CENTER);
    nonePageView = (TextView) findViewById(R.id.fill_order_location_none_page_view);
    blankPageView = findViewById(R.id.fill_order_location_blank_page_view);
    // 地图布局
    post(new MapViewLayoutRunnable(this));
    // 启动定位
    startLocationUpdates();
    titleView.setText(getString(R.string.fill_order_location));

    ImageView backImg = (ImageView) findViewById(com.weltetia.common.R.id.title_back);
    backImg.setVisibility(View.VISIBLE);
    backImg.setOnClickListener(new FinishClickListener(this));

    gestureDetector = new GestureDetector(this, new GestureListenerAdapter(this));
    searchEditText.setOnKeyListener(new EnterKeyListener(this));
    searchEditText.setOnClickListener(this);
    searchEditText.setSearchTextListener(new SearchTextListener(this));
    relationListView.setOnItemClickListener(new SearchResultItemClickListener(this));
    locationSelector = new AddressRequest(this);
    Intent intent = getIntent();
    if (intent != null) {
      // Missing extras fall back to 0 for the two types, which getPageParam sends down its "not 1"
      // branches.
      addressActivityType = intent.getIntExtra(KEY_ACT_TYPE, 0);
      pageType = intent.getIntExtra(KEY_PAGE_TYPE, 0);
      detailAddress = intent.getStringExtra(KEY_DETAIL);
    }
    setPageId("NeworderAddressLocate");
  }

  /**
   * Builds "<code>_<flag>": the code is 1 to 4 from the two types, and the flag is 1 when
   * detailAddress is non-empty. For example, type 1 with page 1 and a detail gives "1_1", and type
   * 0 with page 0 and no detail gives "4_0".
   */
  public String getPageParam() {
    StringBuilder p = new StringBuilder();
    if (addressActivityType == 1) {
      if (pageType == 1) {
        p.append("1");
      } else {
        p.append("3");
      }
    } else {
      if (pageType == 1) {
        p.append("2");
      } else {
        p.append("4");
      }
    }
    return p.append("_").append(TextUtils.isEmpty(detailAddress) ? "0" : "1").toString();
  }

  /**
   * Panel states: 1 means no search results, 2 means empty history, 3 means results to show, 4
   * means history to show, and 5 or any other value closes the panel. Each case shows at most one
   * of the history, empty-tip and result views.
   */
  private void updateSearchState(int type) {
    // Returns without any change if called before onCreate has found these views.
    if (historyLayout == null || relationEmptyText == null || relationListView == null) {
      return;
    }
    switch (type) {
      case 1: {//搜索无结果
        historyLayout.setVisibility(View.GONE);
        relationEmptyText.setVisibility(View.VISIBLE);
        relationEmptyText.setText(R.string.location_address_search_none_tip);
        relationListView.setVisibility(View.GONE);
        // Only the no-result state sends an exposure event.
        AddressMtaReporter.sendExposure("AddrLocate_SearchAddrNoResultAuto", "NeworderAddressLocate", getClass().getName());
        break;
      }
      case 2: {//历史为空
        historyLayout.setVisibility(View.GONE);
        relationEmptyText.setVisibility(View.VISIBLE);
        relationEmptyText.setText(R.string.location_address_search_history_none_tip);
        relationListView.setVisibility(View.GONE);
        break;
      }
      case 3: {//搜索有结果
        relationEmptyText.setVisibility(View.GONE);
        relationListView.setVisibility(View.VISIBLE);
        historyLayout.setVisibility(View.GONE);
        break;
      }
      case 4: {//搜索有历史
        historyLayout.setVisibility(View.VISIBLE);
        relationEmptyText.setVisibility(View.GONE);
        relationListView.setVisibility(View.GONE);
        break;
      }
      case 5:
      default: {//没有搜索历史和打开Activity
        // Hiding the panel, the cancel button and the history happens only when both
        // relationLayout and cancelText exist.
        if (relationLayout != null && cancelText != null) {
          relationLayout.setVisibility(View.GONE);
          cancelText.setVisibility(View.GONE);
          historyLayout.setVisibility(View.GONE);
        }
        break;
      }
    }
  }

  /**
   * 隐藏键盘
   */
  protected final void hideKeyboard() {
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    // isActive() is checked alongside the focused view, because hiding the keyboard needs a window
    // token from the view that currently has focus.
    boolean isOpen = imm.isActive();
    View view = getCurrentFocus();
    if (isOpen && view != null) {
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // MapView needs each lifecycle callback forwarded so its rendering pauses, resumes and
    // releases together with the activity.
    mapView.onPause();
  }

  @Override
  protected void onStop() {
    super.onStop();
    mapView.onStop();
  }

  @Override
  protected void onResume() {
    super.onResume();
    mapView.onResume();
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    mapView.onRestart();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    mapView.onDestroy();
    // 取消定位
    locationManager.removeUpdates(this);
    // The in-memory history is written back only here, so entries added during the session persist
    // only if onDestroy runs.
    CityHistoryQueue<ToAddressBody> history = addressHistory;
    if (history != null && history.size() > 0) {
      updateHistory(history);
    }
  }

  /**
   * 保存搜索历史
   */
  private void updateHistory(CityHistoryQueue<ToAddressBody> addressHistory) {
    // Serializes through getAll() so the saved format is a plain JSON array that parseArray in
    // onCreate can read back.
    if (addressHistory != null && addressHistory.size() > 0) {
      String jString = JDJSON.toJSONString(addressHistory.getAll());
      // apply() writes asynchronously, so onDestroy does not block on the disk write.
      CommonUtil.getJdSharedPreferences().edit().putString("addressHistoryList", jString).apply();
    }
  }

  private void startLocationUpdates() {
    //获取定位result
    int result = locationManager.requestLocationUpdates(locationRequest, this);
    switch (result) {
      case 0:
        if (Log.D) {
          Log.d("LocDebug", "定位成功");
        }
        break;
      case 1:
        if (Log.D) {
          Log.d("LocDebug", "设备缺少使用腾讯定位服务需要的基本条件");
        }
        break;
      case 2:
        if (Log.D) {
          Log.d("LocDebug", "manifest 中配置的 key 不正确");
        }
        break;
      case 3:
        if (Log.D) {
          Log.d("LocDebug", "自动加载libtencentloc.so失败");
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onLocationChanged(TencentLocation tencentLocation, int result, String reason) {
    if (Log.D) {
      Log.d(TAG, "onLocationChanged i===" + result);
    }
    switch (result) {
      case TencentLocation.ERROR_OK:
        if (tencentLocation != null) {
          // Updates stop after the first good fix, so later movement does not re-centre the map;
          // the locate button starts them again for one more fix.
          locationManager.removeUpdates(this);
          LatLng latLng = new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude());
          // The map animates to the fix over 500 ms and is then set to zoom level 15.
          tencentMap.animateTo(latLng, 500, null);
          tencentMap.setZoom(15);
          if (positionMarker == null) {
            positionMarker = tencentMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.position_current)));
          } else {
            positionMarker.setPosition(latLng);
          }
          // The pin image is created and added to rootLayout once, and stays hidden until it has
          // been positioned below.
          if (animationImage == null) {
            animationImage = new ImageView(this);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.position_current_animation);
            animationImage.setImageBitmap(bitmap);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            animationImage.setLayoutParams(layoutParams);
            animationImage.setVisibility(View.GONE);
            rootLayout.addView(animationImage);
          }
          //手动测量rootLayout，获取rootLayout的Height
          int maxLength = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
          rootLayout.measure(maxLength, maxLength);
          int rootHeight = rootLayout.getMeasuredHeight();
          int rootWidth = rootLayout.getWidth();
          //定位图标水平居中，底部对齐布局中线
          ViewUtils.setViewPosition(animationImage, (rootWidth - ViewUtils.getViewWidth(animationImage)) / 2,
                  rootHeight/2 - ViewUtils.getViewHeight(animationImage));
          animationImage.setVisibility(View.VISIBLE);
          //记录定位点
          currentLatLng = latLng;
          // 调用逆地址解析请求地址
          loadAddressFromLatLng(latLng);
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onStatusUpdate(String name, int status, String desc) {
  }

  @Override
  public void onCameraChange(CameraPosition cameraPosition) {
  }

  /**
   * 用户拖动地图结束后按新的中心点解析地址
   *
   * @param cameraPosition
   */
  @Override
  public void onCameraChangeFinish(CameraPosition cameraPosition) {
    if (Log.D) {
      Log.d(TAG, "onCameraChangeFinish");
    }
    // Ignores null positions, a finishing activity, and camera moves the user did not start.
    if(cameraPosition == null){
      return;
    }
    if (cameraPosition.getTarget() == null) {
      return;
    }
    if (this.isFinishing()) {
      return;
    }
    if (!userTouchingMap) {
      return;
    }
    // Cleared before the request, so the next camera move without a touch is ignored.
    userTouchingMap = false;
    ListView suggestListView = this.suggestListView;
    if (suggestListView != null) {
      post(new ViewVisibilityRunnable(this, suggestListView));
    }
    LatLng currentLatLng = cameraPosition.getTarget();
    loadAddressFromLatLng(currentLatLng);
    // The geocode runs for the new map centre, which is also stored for later searches and the
    // city picker.
    this.currentLatLng = currentLatLng;
    AnimationUtil.startJumpBottomAnimation(this, animationImage);
  }

  /**
   * 逆地址解析方法
   * @param currentLatLng
   */
  private void loadAddressFromLatLng(LatLng currentLatLng) {
    // A null coordinate is ignored. Each call builds a new loader and replaces the previous
    // reference in coordinateRequest.
    if (currentLatLng != null) {
      JSONObject param = AddressTracker.toJson(currentLatLng);
      // The loader shows loadingLayout and fills suggestListView with paged results from the
      // "coordinateToAddress" function, sending the page number as "pageNum", and reports through
      // addressResultCallback.
      coordinateRequest = new AddressPageLoader(this, suggestListView,
              loadingLayout, "coordinateToAddress", param, addressResultCallback);
      coordinateRequest.setPageNumParamKey("pageNum");
      coordinateRequest.setHost(OrderHttpSetting.getOrderHost());
      coordinateRequest.setJdOntouchListener(touchListener);
      coordinateRequest.setNeedNoDateView(false);
      // Starts loading from page one.
      coordinateRequest.showPageOne(true);
    }
  }

  /**
   * Initialized during construction, before onCreate, so each loader created later receives the
   * same touch listener.
   */
  private JdOnTouchListener touchListener = new MapTouchListener(this);

  @Override
  public void onFocusChange(View view, boolean hasFocus) {

  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
    // Rows that are not AddressParamer, such as the list footer, are ignored, and no event is sent
    // for them.
    if (adapterView.getItemAtPosition(pos) instanceof AddressParamer) {
      AddressParamer item = (AddressParamer) adapterView.getItemAtPosition(pos);
      if (item != null) {
        ToAddressBody body;
        if (item == null) {
          body = null;
        } else {
          body = new ToAddressBody();
          body.id = item.id;
          body.coord_type = 4;
          body.latitude = item.latitude;
          body.longitude = item.longitude;
          body.shortAddress = item.shortAddress;
          body.shortTitle = item.title;
          body.provinceName = item.provinceName;
          body.cityName = item.cityName;
          body.areaName = item.areaName;
          body.isForeignOverSea = item.isForeignOverSea;
          body.isGangAoTai = item.isGangAoTai;
        }
        // Only suggestions that have a title are added to the history.
        if (addressHistory != null && !TextUtils.isEmpty(item.title)) {
          addressHistory.add(body);
        }
        // The region lookup answers through regionResultCallback; the activity finishes only when
        // that result is usable.
        locationSelector.coordinateToRegion(regionResultCallback,body);
      }
      // Reports "1" when the first row (position 0) is tapped and "0" for any other row.
      onClickEventWithPageId("AddrLocate_ChooseLocation", pos==0?"1":"0", "", "NeworderAddressLocate");
    }
  }

  /**
   * 解析逆地址服务返回的结果
   */
  private static boolean isRegionEmpty(CoordinateToRegion result) {
    // A null result counts as empty, and so does any exception while walking address, then
    // province, then name (for example a null province). Only a non-empty province name makes the
    // region usable.
    boolean isEmpty = true;
    if (result != null) {
      try {
        isEmpty = TextUtils.isEmpty(result.getAddress().getProvince().getName());
      } catch (Exception e) {
        if (Log.E) {
          e.printStackTrace();
        }
      }
    }
    return isEmpty;
  }

  // 逆地址解析回调
  public interface AddressResultCallback {

    /**
     * 逆地址解析回调
     */
    void onAddressResult(boolean IsOvsea, CoordinateToAddress result);
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable editable) {

  }

  /**
   * 省市区id查询回调
   */
  public interface RegionResultCallback {

    /**
     * 重试
     */
    void onRetry();

    /**
     * 省市区id查询结果
     */
    void onRegionResult(final CoordinateToRegion result);
  }

  /**
   * 省市区id查询回调
   */
  RegionResultCallback regionResultCallback = new RegionPickerCallback(this);

  @Override
  public void onClick(View view) {
    // Restarting updates makes onLocationChanged re-centre the map and geocode the current
    // position again.
    if (view.getId() == R.id.iv_location) {
      // 回到当前位置
      startLocationUpdates();
    } else if (view.getId() == R.id.location_address_search_cancel) {
      // Clears the query and the focus, then hides the keyboard.
      searchEditText.clearFocus();
      searchEditText.setText("");
      // 点击取消
      hideKeyboard();
      onClickEventWithPageId("AddrLocate_Cancel", "NeworderAddressLocate");
    } else if (view.getId() == R.id.location_address_search_city) {
      // 切换城市
      onClickEventWithPageId("AddrLocate_City", "NeworderAddressLocate");
      Intent intent = new Intent(this, CityChooseActivity.class);
      if (currentLatLng != null) {
        intent.putExtra("positionInfoLatitude", currentLatLng.getLatitude());
        intent.putExtra("positionInfoLongitude", currentLatLng.getLongitude());
      }
      // Request code 0; onActivityResult checks only resultCode 1000, not the request code.
      startActivityForResult(intent, 0);
    } else if (view.getId() == R.id.location_address_search_history_delete) {
      //清除历史记录
      onClickEventWithPageId("AddrLocate_ClearSearchRecord", "NeworderAddressLocate");
      JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(this, "确认清空历史搜索",
              getString(R.string.address_modify_exit_dialog_cancel), "清空");
      dialog.setCanceledOnTouchOutside(true);
      // One listener handles both dialog buttons and receives the dialog itself.
      ClearSearchHistoryClickListener listener = new ClearSearchHistoryClickListener(this, dialog);
      dialog.setOnRightButtonClickListener(listener);
      dialog.setOnLeftButtonClickListener(listener);
      dialog.show();
    } else if (view.getId() == R.id.location_address_search) {
      onClickEventWithPageId("AddrLocate_SearchAddr", "NeworderAddressLocate");
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (data != null) {
      // On result code 1000, the chosen city replaces positionInfo and scopes later searches. If
      // the extra is missing, the previous positionInfo is kept and its name is shown again.
      if (1000 == resultCode) {
        Serializable serializble = data.getSerializableExtra("positionInfo");
        if (serializble instanceof AddressPositionInfo) {
          positionInfo = (AddressPositionInfo) serializble;
        }
        if (positionInfo != null) {
          cityText.setText(positionInfo.name);
        }
      }
    }
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    if (view.getId() == R.id.map) {
      // Only ACTION_DOWN sets the flag. Returning false lets the map still receive the event, so
      // panning keeps working.
      if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
        userTouchingMap = true;
      }
    }
    return false;
  }

  final void setViewVisibility(final View view, final int type) {
    if (view != null) {
      // Null views are ignored, and the change is posted rather than applied immediately.
      post(new DelayedVisibilityRunnable(this, view, type));
    }
  }

  /**
   * 处理省市区id查询结果
   */
  static void handleRegionResult(LocationPickerActivity activity, CoordinateToRegion region) {
    // There are three outcomes: an empty region shows a failure toast, a region flagged
    // isCloseLocateCity shows its own message, and any other region is returned to the caller.
    if (isRegionEmpty(region)) {
      ToastUtils.showToastInCenter(activity, activity.getString(R.string.fill_order_location_address_failed));
    } else if (region.isCloseLocateCity) {
      ToastUtils.showToastInCenter(activity, region.message);
    } else {
      // The region goes back under the key "CoordinateToRegion" (the class's simple name) with
      // result code 1000, and then the activity finishes.
      activity.getJDData().putExtra(CoordinateToRegion.class.getSimpleName(), region);
      activity.setJDResult(1000);
      activity.finish();
    }
  }

  /**
   * 搜索框焦点变化
   */
  static void onSearchFocusChanged(LocationPickerActivity activity, boolean hasFocus) {
    if (hasFocus) {
      // addressHistory is set in onCreate, so this assumes onCreate has already run. Focus opens
      // the panel showing history (state 4) or the empty-history tip (state 2).
      if (activity.addressHistory.size() > 0) {
        activity.updateSearchState(4);
      } else {
        activity.updateSearchState(2);
      }
      activity.relationLayout.setVisibility(View.VISIBLE);
      activity.cancelText.setVisibility(View.VISIBLE);
      activity.onClickEventWithPageId("AddrLocate_SearchAddr", "NeworderAddressLocate");
    } else {
      // Losing focus drops the previous search results and closes the panel through state 5.
      activity.relationAddresses.clear();
      activity.updateSearchState(5);
    }
  }

  /**
   * 联想搜索回调
   */
  NewAddressBaseActivityNew.AddressSearchCallback requestCallback = new SearchTaskHandler(this);
}
