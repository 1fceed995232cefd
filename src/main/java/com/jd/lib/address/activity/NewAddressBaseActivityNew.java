/*
 * Abstract base activity for a shipping-address add/edit form. onCreate binds the receiver name,
 * mobile, region and detail inputs, the three-slot tag row, the optional smart-fill (assist) panel
 * and the location entry, then reads intent extras into fields. User actions go to the presenter
 * or its model, and results come back through the AddressSearchView callbacks implemented here
 * (onAddressSearched, onConsigneeAddressSynced, onIntelligentTextParsed, onAddressTagLoaded,
 * onCoordinateToRegion). Region state is shared across currentGlobal, regionGlobal (what the form
 * shows and searches with), originalGlobal (a backup) and jdAddress, which the region picker loads
 * levels into. Many view updates are posted as runnables rather than applied at once. Subclasses
 * supply layout hooks, analytics ids and the easy-buy address through abstract methods.
 */
package com.jd.lib.address.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.address.R;
import com.jd.lib.address.entity.IntelligentAddressCustomerInfo;
import com.jd.lib.address.entity.IntelligentAddressResponse;
import com.jd.lib.address.presenter.BaseAddressPresenter;
import com.jd.lib.address.view2.AddressSearchView;
import com.jd.lib.address.util.AddressCallbackHelper;
import com.jd.lib.address.util.AddressFormatUtil;
import com.jd.lib.address.util.AddressInputLimiter;
import com.jd.lib.address.util.AddressMtaReporter;
import com.jd.lib.address.view.AddressDialog;
import com.jd.lib.address.view.CustomerInfoView;
import com.jd.lib.address.view.JDClearEditText;
import com.jd.lib.address.view.JDCustomClearEditText;
import com.jd.lib.address.view.MutilRadioGroup;
import com.jd.lib.address.view.ReceiptListView;
import com.jd.lib.address.view.ToggleableRadioButton;
import com.weltetia.app.mall.voice.JDVoiceInputUtils;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.common.entity.AddressBaseMode;
import com.weltetia.common.entity.AddressGlobal;
import com.weltetia.common.entity.AddressInfo;
import com.weltetia.common.entity.AddressSearch;
import com.weltetia.common.entity.AutoCompleteAddress;
import com.weltetia.common.entity.JDAddress;
import com.weltetia.common.entity.NewEasyBuyAddress;
import com.weltetia.common.entity.UserAddress;
import com.weltetia.common.entity.settlement.AddressAllInfo;
import com.weltetia.common.entity.settlement.AddressIntelligentReminder;
import com.weltetia.common.entity.settlement.AddressRegion;
import com.weltetia.common.entity.settlement.AddressSearchAllData;
import com.weltetia.common.entity.settlement.AddressTagInfo;
import com.weltetia.common.entity.settlement.CoordinateToRegion;
import com.weltetia.common.entity.settlement.NewAddressIntentParameter;
import com.weltetia.common.entity.settlement.NotifyMessage;
import com.weltetia.common.entity.settlement.RealRegion;
import com.weltetia.common.lbs.LocManager;
import com.weltetia.common.ui.JDAddressSelectView;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.common.unification.title.theme.IThemeChangeListener;
import com.weltetia.common.unification.title.theme.JdThemeTitle;
import com.weltetia.common.unification.title.theme.ThemeTitleHelper;
import com.weltetia.common.utils.CommonUtil;
import com.weltetia.common.utils.MySimpleAdapter;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.utils.FontsUtil;
import com.weltetia.sdk.jdtoast.ToastUtils;
import com.weltetia.sdk.utils.DPIUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 地址库组件新基类
 */
public abstract class NewAddressBaseActivityNew<BP extends BaseAddressPresenter, BN extends BaseNavigator> extends SettlementMvpBaseActivity<BP, BN> implements AddressSearchView{

    /**声明一个类标识*/
    public static final String CLASS_TAG = NewAddressBaseActivityNew.class.getSimpleName();
    public JdThemeTitle titleBar;
    /**
     * Built from the runtime subclass, so log lines carry the concrete activity's name rather than
     * this base class's name.
     */
    final String logTag = getClass().getSimpleName();
    protected JDClearEditText receiverNameView;// 添加收件人姓名
    protected JDCustomClearEditText receiverMobileView;// 添加收件人手机号码
    protected RelativeLayout defaultLayout;// 默认地址区域
    protected TextView defaultAddressTips;
    /**
     * Shown by onAddressSearched only when results remain after filtering and the detail field is
     * non-empty; hidden again on any failed search.
     */
    protected ReceiptListView autoCompleteList;// 地址联想列表
    protected View autoCompleteBackground;// 地址联想列表背景
    protected JDClearEditText detailEditText;// 输入地址详情：XXX 单元 402 室
    AddressDialog addressDialog;
    JDAddressSelectView addressSelectView;
    protected CustomerInfoView customerInfoView;
    protected View tagRegion;
    protected View customerTagContentLine;
    protected View commonAddrUserLine;
    protected View customerAddrContentLine;
    protected MutilRadioGroup tagRadioGroup;
    protected ToggleableRadioButton tagRadioButton1;
    protected ToggleableRadioButton tagRadioButton2;
    protected ToggleableRadioButton tagRadioButton3;
    protected View tagCustomLayout;
    protected ToggleableRadioButton tagCustomRadioButton;
    protected SimpleDraweeView tagCustomDivider;
    protected TextView tagCustomEdit;
    protected ImageView tagCustomAddButton;
    protected View tagCustomEditLayout;
    protected EditText tagCustomEditText;
    protected TextView tagCustomEditOk;
    protected LinearLayout assistLayout;
    protected LinearLayout assistEditLayout;
    protected EditText assistEditText;
    protected LinearLayout assistCommitLayout;
    protected TextView assistClearButton;
    protected Button assistCommitButton;
    protected LinearLayout assistExpandLayout;
    protected TextView assistExpandText;
    protected ImageView assistExpandArrow;
    LinearLayout saveLayout;// 保存按钮区域
    protected Button saveButton;// 保存或保存并使用按钮
    /**
     * Passed to the model's runAddressTask when onAddressLevelSelected is called with level 2.
     */
    public int addressId;
    // UI元素
    ScrollView scrollView;
    protected View commonAddrUserLayout;
    protected View commonAddrUserOther;
    protected View selectImage;
    protected View locationEntry;
    protected RelativeLayout regionLayout;
    protected TextView regionView;// 省市区县
    protected View addressRegion;
    PopupWindow locationTipPopup;
    PopupWindow guidePopup;
    /**
     * When true, finishCustomTagEdit only hides the soft keyboard and leaves every tag view and
     * flag as it is.
     */
    protected boolean guideRemoved = false;
    /**
     * Read from the "show_location" extra; false hides the location entry in onCreate, true may
     * show the one-time guide popup.
     */
    protected boolean showLocation;
    protected CoordinateToRegion coordinateToRegion;
    /**
     * Receives each loaded region level from onConsigneeAddressSynced; a loadLevel of 1 is
     * reported as level 2, any other value is passed through unchanged.
     */
    JDAddressSelectView.OnAddressLoadCompletedListener addressLoadListener;
    int loadLevel;
    /**
     * Holds the Flag of the level most recently loaded in onConsigneeAddressSynced; false together
     * with regionChanged means the picked region has no lower level.
     */
    private boolean hasAreas;
    //自动补全是否第一次显示，第一次显示才做埋点
    private boolean isFirstAssociate = true;
    private MySimpleAdapter autoCompleteAdapter;
    /**
     * Both clipboard fields feed the last two flags appended by buildTrackingParams.
     */
    boolean clipboardChecked;
    String clipboardAddress;
    private IThemeChangeListener themeListener;
    // 粘贴板的文本
    public String clipboardText = "";
    //是否关闭粘贴板
    protected boolean isCloseClipboard = false;
    /**
     * Set once the clipboard dialog is shown; onResume stops reading the clipboard after that, and
     * nothing in this class sets it back to false.
     */
    private boolean clipboardDialogShown = false;
    /**
     * Starts true and is not read or written elsewhere in this class.
     */
    boolean clipboardPending = true;
    // 当前地址
    protected AddressGlobal currentGlobal = new AddressGlobal();
    // 用户新增收货地址实体
    protected JDAddress jdAddress = new JDAddress();
    // 是否做了地址选择点击操作。true为已操作、false为未操作
    boolean regionChanged = false;
    TextWatcher regionWatcher = new RefreshTextWatcher(this);
    View.OnTouchListener touchListener = new ReceiverTouchListener(this);
    boolean softInputShown = false;
    // 联想地址数据
    private ArrayList<AutoCompleteAddress> autoCompleteData = new ArrayList<>();
    // 最后一次联想的关键字
    String lastKeyword = "";
    /**
     * When 1, collectFormData skips the region, detail and full-address fields and leaves their
     * previous values.
     */
    protected int addressMode = 0;
    // 最近一次页面返回的结果码
    int activityResultCode = -1;
    String areaName;
    String cityName;
    private String countyName;
    private String townName;
    protected String regionName;
    private int provinceId;
    private int cityId;
    private int countyId;
    private int townId;
    protected AddressTagInfo selectedTag;
    /**
     * Set by onAddressTagLoaded; buildTrackingParams uses it for matching and name lookup when
     * selectedTag is null.
     */
    protected int selectedTagId;
    /**
     * Recreated lazily by getRegionGlobal if it becomes null; isRegionUnset reads the field
     * directly so it does not create one.
     */
    protected AddressGlobal regionGlobal = new AddressGlobal();
    /**
     * pageType 1 selects the "new address" event ids throughout; scene 1 or 2 chooses between the
     * two analytics page families, other values send empty ids.
     */
    protected int pageType;
    protected int scene;
    /**
     * Last level passed to setAddressLevel (1 domestic, 2 for isForeignOverSea, 3 for isGangAoTai
     * per applyRegionChange); 0 until the first call.
     */
    protected int selectedLevel;
    protected NewAddressIntentParameter intentParameter;
    /**
     * Same permission string that hasLocationPermission checks.
     */
    static final String[] LOCATION_PERMISSION = new String[]{
            "android.permission.ACCESS_FINE_LOCATION"};
    // 备份地址
    protected AddressGlobal originalGlobal = new AddressGlobal();
    /**
     * Chooses between editing an existing custom tag and adding a new one in finishCustomTagEdit,
     * which resets it to false.
     */
    boolean customTagEditing = false;
    /**
     * Gate checked by searchAddress; when false no suggestion request is made.
     */
    boolean searchEnabled = true;
    private JDVoiceInputUtils voiceInput = new JDVoiceInputUtils();
    protected ArrayList<AddressTagInfo> addressTagList;
    // 是否支持编码处理
    protected boolean supportAllEncode;
    /**
     * Baseline that confirmExit compares against createSnapshot(); with all-empty defaults, any
     * non-blank field counts as a change.
     */
    protected AddressSnapshot initialSnapshot = new AddressSnapshot();
    protected String receiverName;
    protected String receiverMobile;
    protected String infoName; //姓名
    protected String infoPhone;//手机号
    protected String fullAddress;//完整的地址
    protected String regionInfo;//地址栏
    protected String addressDetail;//详细地址
    protected UserAddress userAddress;
    protected String areaNameCode;
    protected AddressIntelligentReminder reminder;
    /**
     * Timestamp of the last click that isRapidClick accepted; rejected clicks do not move it.
     */
    protected long lastClickTime;
    protected String infoRegion;
    protected String infoDetail;
    // 海外/港澳台地址的邮箱、邮编、固话、区号
    protected String email;
    protected String postCode;
    protected String phone;
    protected String areaCode;
    // 保存方式：0 正常保存，1 按返回的真实位置保存，2 强行保存
    protected int saveType;
    // 同一时间只显示一个定位/GPS 弹窗
    boolean dialogShowing;
    // 地址选择回调
    JDAddressSelectView.AddressHelper defaultAddressHelper= new AddressHelperAdapter(this);
    // 输入框监听
    public final class FieldTextWatcher implements TextWatcher {
        /**
         * Resource id of the field this watcher was registered for; onTextChanged branches on it,
         * so one instance serves both a top-level field and the matching customer-info field.
         */
        private int viewId;
        public FieldTextWatcher(int viewId) {
            this.viewId = viewId;
        }

        public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }
        /***
         * 字符串变化时发生
         */
        public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // 根据控件id进行分别判断
            if (viewId == R.id.order_receiver_name_content) {
                // Empty text switches back to normal weight and any text makes it bold; the name
                // branch then runs the length check and falls through to the shared refresh at the
                // end.
                if (TextUtils.isEmpty(charSequence)) {
                    receiverNameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    receiverNameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                checkNameLength(charSequence);
            } else if (viewId == R.id.order_receiver_mobile_content) {
                // The mobile field uses a custom font rather than bold when non-empty.
                if (TextUtils.isEmpty(charSequence)) {
                    receiverMobileView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    FontsUtil.changeTextFont(receiverMobileView, 4099);
                }
                // The mobile branch refreshes here and returns, so it never reaches the shared
                // refresh below and refresh runs once per change.
                onRefreshRequested();
                if (!TextUtils.isEmpty(charSequence)) {
                    // Passes limit kind 2 and a flag that is true when the customer-info view
                    // reports either full or partial info.
                    AddressInputLimiter.checkInputLengthWithFlag(NewAddressBaseActivityNew.this, receiverMobileView, charSequence,
                            2, hasFullInfo() || hasPartialInfo());
                }
                return;
            } else if (viewId == R.id.order_receiver_region_content) {
                if (TextUtils.isEmpty(charSequence)) {
                    regionView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    regionView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            } else {
                // Ids other than the three handled ones return without triggering a refresh.
                return;
            }
            // Shared refresh for the name and region branches.
            onRefreshRequested();
        }

        public final void afterTextChanged(Editable editable) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        statusBarTransparentEnable =true;
        super.onCreate(savedInstanceState);
        //绑定地址选择view
        ((BaseAddressPresenter) getPresenter()).attachUI(this);
        //初始化Intent参数
        Intent intent = getIntent();
        // A null intent leaves every extra-derived field at its default: showLocation false, tags
        // and reminder null, clipboard reading allowed.
        if (intent != null) {
            showLocation = intent.getBooleanExtra("show_location", false);
            intentParameter = intent.getParcelableExtra("userAddressParameter");
            addressTagList = intent.getParcelableArrayListExtra("addressTagList");
            selectedTag = intent.getParcelableExtra("selectedAddressTag");
            supportAllEncode = intent.getBooleanExtra("isSupportEncode", false);
            Serializable serializable = intent.getSerializableExtra("addressIntelligentReminder");

            // The reminder is taken only when the extra is an AddressIntelligentReminder; a
            // missing or different extra leaves it null, which hides the assist panel in
            // isAssistHidden.
            if (null != serializable && serializable instanceof AddressIntelligentReminder){
                reminder = (AddressIntelligentReminder) serializable;
            }
            isCloseClipboard = intent.getBooleanExtra("isCloseClipboard", false);
        }

        scrollView = (ScrollView) findViewById(R.id.common_addr_scrollview);
        receiverNameView = (JDClearEditText) findViewById(R.id.order_receiver_name_content);
        receiverMobileView = (JDCustomClearEditText) findViewById(R.id.order_receiver_mobile_content);
        // One touch listener instance is shared by the name and mobile fields.
        receiverNameView.setOnTouchListener(touchListener);
        receiverMobileView.setOnTouchListener(touchListener);
        FontsUtil.changeTextFont(receiverMobileView, 4099);
        titleBar = (JdThemeTitle) findViewById(R.id.order_address_title);
        // Kept in a field so the listener object stays referenced after onCreate returns.
        themeListener= new ThemeChangeListener(this);
        ThemeTitleHelper.setThemeTitleChangeListener("TRADE",themeListener);
        titleBar.setLeftIv1ClickListener(new BackClickListener(this));
        // 消息栏初始化: binds the notify bar, which shows the smart-fill notice (onIntelligentTextParsed)
        onShow();

        //标签部分
        tagRegion = findViewById(R.id.tag_region);//标签管理view
        // Line references kept so the tag row and its divider can be shown or hidden together
        // below.
        customerTagContentLine = findViewById(R.id.customer_tag_content_line);//客户行
        commonAddrUserLine = findViewById(R.id.common_addr_user_line);//收货人
        customerAddrContentLine = findViewById(R.id.customer_addr_content_line);//详细地址

        // 标签页面上的元素
        tagRadioGroup = (MutilRadioGroup) findViewById(R.id.tagViewRadioGroup);
        tagRadioButton1 = (ToggleableRadioButton) findViewById(R.id.tagRadioButton1);
        tagRadioButton2 = (ToggleableRadioButton) findViewById(R.id.tagRadioButton2);
        tagRadioButton3 = (ToggleableRadioButton) findViewById(R.id.tagRadioButton3);
        tagCustomLayout = findViewById(R.id.tagCustomLayout);
        tagCustomRadioButton = (ToggleableRadioButton) findViewById(R.id.tagCustomRadioButton);
        tagCustomDivider = (SimpleDraweeView) findViewById(R.id.tagCustomDivider);
        tagCustomEdit = (TextView) findViewById(R.id.tagCustomEdit);
        tagCustomAddButton = (ImageView) findViewById(R.id.tagCustomAddButton);
        tagCustomEditLayout = findViewById(R.id.tagCustomEditLayout);
        tagCustomEditText = (EditText) findViewById(R.id.tagCustomEditText);
        tagCustomEditOk = (TextView) findViewById(R.id.tagCustomEditOk);
        // The confirm button starts disabled; startCustomTagEdit enables it only when the editor
        // holds text.
        tagCustomEditOk.setEnabled(false);
        tagCustomAddButton.setOnClickListener(new LabelInputClickListener(this));
        tagCustomEdit.setOnClickListener(new EditLabelsClickListener(this));
        // One click listener instance is shared by the three fixed tag buttons.
        TagEditCancelListener tagClickListener = new TagEditCancelListener(this);
        tagRadioButton1.setOnClickListener(tagClickListener);
        tagRadioButton2.setOnClickListener(tagClickListener);
        tagRadioButton3.setOnClickListener(tagClickListener);
        tagCustomRadioButton.setOnClickListener(new CustomTagToggleListener(this));
        tagCustomEditOk.setOnClickListener(new TagSubmitClickListener(this));
        tagCustomEditText.addTextChangedListener(new TagInputWatcher(this));

        //标签页面链接处理
        if (addressTagList != null && addressTagList.size() == 3) {
            tagRegion.setVisibility(View.VISIBLE);
            customerTagContentLine.setVisibility(View.VISIBLE);
            tagRadioButton1.setText(addressTagList.get(0).addressTagName);
            tagRadioButton1.setTag(addressTagList.get(0));
            tagRadioButton2.setText(addressTagList.get(1).addressTagName);
            tagRadioButton2.setTag(addressTagList.get(1));
            tagRadioButton3.setText(addressTagList.get(2).addressTagName);
            tagRadioButton3.setTag(addressTagList.get(2));
            if (selectedTag != null && !TextUtils.isEmpty(selectedTag.addressTagName)) {
                if (!TextUtils.isEmpty(addressTagList.get(0).addressTagName) && selectedTag.addressTagName.equals(addressTagList.get(0).addressTagName)) {
                    tagCustomEditLayout.setVisibility(View.GONE);
                    tagCustomLayout.setVisibility(View.GONE);
                    tagCustomAddButton.setVisibility(View.VISIBLE);
                    tagCustomDivider.setVisibility(View.GONE);
                    tagCustomEdit.setBackgroundResource(R.drawable.address_tag_custom_edit_bg);
                    tagRadioButton1.setChecked(true);
                } else if (!TextUtils.isEmpty(addressTagList.get(1).addressTagName) && selectedTag.addressTagName.equals(addressTagList.get(1).addressTagName)) {
                    tagCustomEditLayout.setVisibility(View.GONE);
                    tagCustomLayout.setVisibility(View.GONE);
                    tagCustomAddButton.setVisibility(View.VISIBLE);
                    tagCustomDivider.setVisibility(View.GONE);
                    tagCustomEdit.setBackgroundResource(R.drawable.address_tag_custom_edit_bg);
                    tagRadioButton2.setChecked(true);
                } else if (!TextUtils.isEmpty(addressTagList.get(2).addressTagName) && selectedTag.addressTagName.equals(addressTagList.get(2).addressTagName)) {
                    tagCustomEditLayout.setVisibility(View.GONE);
                    tagCustomLayout.setVisibility(View.GONE);
                    tagCustomAddButton.setVisibility(View.VISIBLE);
                    tagCustomDivider.setVisibility(View.GONE);
                    tagCustomEdit.setBackgroundResource(R.drawable.address_tag_custom_edit_bg);
                    tagRadioButton3.setChecked(true);
                } else {
                    tagCustomRadioButton.setText(selectedTag.addressTagName);
                    tagCustomEditLayout.setVisibility(View.GONE);
                    tagCustomLayout.setVisibility(View.VISIBLE);
                    tagCustomAddButton.setVisibility(View.GONE);
                    tagCustomDivider.setVisibility(View.VISIBLE);
                    tagCustomEdit.setBackgroundResource(R.drawable.address_tag_custom_edit_bg_2);
                    tagCustomRadioButton.setChecked(true);
                }
            } else {
                // With no selected tag nothing is checked; only the add button is offered.
                tagCustomEditLayout.setVisibility(View.GONE);
                tagCustomLayout.setVisibility(View.GONE);
                tagCustomAddButton.setVisibility(View.VISIBLE);
            }
        } else {
            tagRegion.setVisibility(View.GONE);
            customerTagContentLine.setVisibility(View.GONE);
        }

        //智能填写元素
        assistLayout = (LinearLayout) findViewById(R.id.address_assist);
        // The assist views are looked up only when the panel is shown; otherwise assistEditLayout,
        // assistEditText and the other assist fields stay null.
        if (isAssistHidden()) {
            assistLayout.setVisibility(View.GONE);
        } else {
            assistLayout.setVisibility(View.VISIBLE);
            assistEditLayout = (LinearLayout) findViewById(R.id.address_assist_edit_layout);
            assistEditText = (EditText) findViewById(R.id.address_assist_edit_text);
            // The hint and the expand text come from the reminder when it carries non-empty
            // messages, otherwise the layout defaults stay.
            if (reminder != null && !TextUtils.isEmpty(reminder.defaultMessage)) {
                assistEditText.setHint(reminder.defaultMessage);
            }

            assistEditText.setOnFocusChangeListener(new AssistFocusChangeListener(this));
            assistEditText.setFilters(new InputFilter[]{new MaxLengthInputFilter(this)});
            assistEditText.addTextChangedListener(new SubmitButtonWatcher(this));

            assistCommitLayout = (LinearLayout) findViewById(R.id.address_assist_commit_layout);
            assistClearButton = (TextView) findViewById(R.id.address_assist_button_clear);
            assistClearButton.setOnClickListener(new ClearTextClickListener(this));
            assistCommitButton = (Button) findViewById(R.id.address_assist_button_commit);
            // The commit button starts disabled while the assist field is empty.
            if (TextUtils.isEmpty(assistEditText.getText().toString())) {
                assistCommitButton.setEnabled(false);
            }
            assistCommitButton.setOnClickListener(new SearchClickListener(this));
            assistExpandLayout = (LinearLayout) findViewById(R.id.address_assist_expand_layout);
            assistExpandText = (TextView) findViewById(R.id.address_assist_expand_text_view);
            if (reminder != null && !TextUtils.isEmpty(reminder.outTextMessage)) {
                assistExpandText.setText(reminder.outTextMessage);
            }
            assistExpandArrow = (ImageView) findViewById(R.id.address_assist_expand_arrow);
            assistExpandLayout.setOnClickListener(new ExpandToggleListener(this));
        }
        addressRegion = findViewById(R.id.address_region);
        regionLayout = (RelativeLayout) findViewById(R.id.order_receiver_region_layout);// 地址选择器的父类元素
        regionView = (TextView) findViewById(R.id.order_receiver_region_content);//显示地址
        // regionView gets two text watchers: this one, and the FieldTextWatcher added further down
        // that sets bold weight and refreshes.
        regionView.addTextChangedListener(regionWatcher);
        locationEntry = findViewById(R.id.address_location_entry);//地图选择入口
        detailEditText = (JDClearEditText) findViewById(R.id.customer_addr_content);//详细地址输入框
        // Called on the detail field before voice input is enabled on it.
        AddressInputLimiter.fitHeightToText(detailEditText);
        // 开启语音输入
        detailEditText.setVoiceEnabled(true);
        detailEditText.setOnVoiceListener(new VoiceClearListener(this));
        voiceInput.setListener(new VoiceInputCallback(this));
        autoCompleteList = (ReceiptListView) findViewById(R.id.customer_addr_autocomplete_list);
        // Gives the suggestion list the page's scroll view.
        autoCompleteList.setScrollView(scrollView);
        autoCompleteBackground = findViewById(R.id.customer_addr_autocomplete_list_bg);
        defaultLayout = (RelativeLayout) findViewById(R.id.order_receiver_default_layout);
        // Subclasses fill the default-address area themselves.
        inflateDefaultAddressView(defaultLayout);
        commonAddrUserLayout = findViewById(R.id.common_addr_user_layout);
        commonAddrUserOther = findViewById(R.id.common_addr_user_other);
        selectImage = findViewById(R.id.common_addr_select_image);//  查看联系人
        selectImage.setOnClickListener(new EditorContactsPermissionClickListener(this));//查看联系人
        regionLayout.setOnClickListener(new ValidateClickListener(this));
        locationEntry.setOnClickListener(new LocateClickListener(this));//定位

        saveLayout = (LinearLayout) findViewById(R.id.layout_address_save);
        saveButton = (Button) findViewById(R.id.comfirm_addr);

        // 创建客户信息
        customerInfoView = new CustomerInfoView(getApplicationContext(), findViewById(R.id.customer_info));
        customerInfoView.setDetailInputListener(new DetailInputListener(this));
        // pageType is passed as it stands here; nothing earlier in this method assigns it.
        customerInfoView.setPageType(pageType);
        customerInfoView.setAssistHidden(isAssistHidden());
        customerInfoView.setClassName(getClass().getName());
        customerInfoView.setAddressSelectListener(new AddressSelectListener(this));
        // The same watcher instance is attached to the top-level field and to the customer-info
        // field, so typing in either runs the same bold/refresh logic.
        FieldTextWatcher nameWatcher = new FieldTextWatcher(R.id.order_receiver_name_content);
        receiverNameView.addTextChangedListener(nameWatcher);
        customerInfoView.addNameWatcher(nameWatcher);
        FieldTextWatcher mobileWatcher = new FieldTextWatcher(R.id.order_receiver_mobile_content);
        receiverMobileView.addTextChangedListener(mobileWatcher);
        customerInfoView.addMobileWatcher(mobileWatcher);
        FieldTextWatcher regionFieldWatcher = new FieldTextWatcher(R.id.order_receiver_region_content);
        regionView.addTextChangedListener(regionFieldWatcher);
        // When a userAddress is already set, its ids, names, overseas flags and codes are copied
        // into currentGlobal, which then becomes jdAddress's global; the country name maps to the
        // area name.
        if (userAddress != null && currentGlobal != null) {
            currentGlobal.setId(userAddress.id);
            currentGlobal.setIdProvince(userAddress.getIdProvince());
            currentGlobal.setIdCity(userAddress.getIdCity());
            currentGlobal.setIdArea(userAddress.getIdArea());
            currentGlobal.setIdTown(userAddress.getIdTown());
            currentGlobal.setProvinceName(userAddress.getProvinceName());
            currentGlobal.setCityName(userAddress.getCityName());
            currentGlobal.setAreaName(userAddress.getCountryName());
            currentGlobal.setTownName(userAddress.getTownName());
            currentGlobal.isForeignOverSea = userAddress.isForeignOverSea;
            currentGlobal.isGangAoTai = userAddress.isGangAoTai;
            currentGlobal.areaCode = userAddress.areaCode;
            currentGlobal.nameCode = userAddress.nameCode;
            jdAddress.setAddressGlobal(currentGlobal);
        }
        // An address flagged as having a wrong area or lacking a town id opens the region picker
        // straight away (posted).
        if (userAddress.isAreaWrong || userAddress.getIsNoIdTown()) {
            showAddressSelect();
        }
        // Caches the starting field values before any user edit.
        collectFormData();
        // The guide popup is shown at most once per CLASS_TAG, since the flag is set before
        // showing it. If the anchor has no window token yet, showing is deferred to an attach
        // listener; otherwise it drops down offset 80dp left and 65dp up.
        if(!showLocation){
            locationEntry.setVisibility(View.GONE);
        }else{
            if (!CommonUtil.activityIsGuided(CLASS_TAG)) {
                CommonUtil.setIsGuided(CLASS_TAG);
                guidePopup = new PopupWindow();
                ImageView imageView = new ImageView(this);
                imageView.setImageResource(R.drawable.location_guide);
                guidePopup.setContentView(imageView);
                guidePopup.setBackgroundDrawable(new BitmapDrawable());
                guidePopup.setOutsideTouchable(true);
                guidePopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                guidePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                if(locationEntry.getWindowToken() != null){
                    guidePopup.showAsDropDown(locationEntry, -DPIUtil.dip2px(80), -DPIUtil.dip2px(65));
                }else{
                    locationEntry.addOnAttachStateChangeListener(new PopupAttachListener(this));
                }
            }
        }
        // The clipboard listener is registered inside a catch of Throwable, so a failure here is
        // printed and onCreate continues.
        try{
            ((ClipboardManager) getSystemService("clipboard")).addPrimaryClipChangedListener(new ClipboardChangeListener(this));
        }catch (Throwable e){
            e.printStackTrace();
        }
        // The adapter is backed by autoCompleteData, which onAddressSearched refills in place.
        autoCompleteAdapter = new AddressListAdapter(this, this, autoCompleteData, R.layout.item_address, new String[0], new int[0]);
        autoCompleteList.setAdapter(autoCompleteAdapter);
        new AddressCallbackHelper(this, new AddressFocusListener(this));
        // Reports the voice-input exposure with ids that each subclass supplies.
        AddressMtaReporter.sendExposure(getVoiceInputExposeId(), getVoiceInputEventId(), "");
    }

    /**
     * 101 is fixed; DetailInputListener uses it as the detail length limit (one past the 100
     * characters kept). The hasFullInfo call has no effect on the result.
     */
    protected final int getRequestCode() {
        hasFullInfo();
        return 101;
    }

    @Override
    public final void onAddressSearched(boolean success, AddressSearchAllData response) {
        // On success the response is filtered, then shown or hidden; a null response does nothing,
        // and a failure hides the list and its background.
        if (success) {
            try {
                if (response != null) {
                    String requestId = response.getRequest_id();
                    List<AutoCompleteAddress> data = response.getData();
                    lastKeyword = response.getKey();
                    // 移除与关键字重复的地址
                    for (int i = 0; i < data.size(); i++) {
                        String title = data.get(i).title;
                        if (title.equals(lastKeyword)){
                            data.remove(i);
                            if (Log.D){
                                Log.d(logTag, "移除重复地址：" + title);
                            }
                        }
                    }
                    if (Log.D){
                        Log.d(logTag, "联想地址：" + "size = " + data.size());
                    }

                    // Even with results, the list stays hidden when the detail field is empty, so
                    // a response arriving after the user cleared the field is not shown.
                    if (data.size() == 0 || detailEditText == null
                            || detailEditText.getText() == null || detailEditText.getText().length() == 0){
                        autoCompleteList.setVisibility(View.GONE);
                        autoCompleteBackground.setVisibility(View.GONE);
                    }else {
                        // 显示联想的地址
                        if (isFirstAssociate) {
                            isFirstAssociate = false;
                            String mtaPageId = "";
                            String mtaEventId = "";
                            // The event ids depend on the concrete subclass and pageType; other
                            // subclasses send empty ids.
                            if (getThisActivity() instanceof EditOrderAddressActivityNew){
                                mtaPageId = pageType == 1 ? "NeworderAddrNew_ConnectAppear" : "NeworderAddrEdit_ConnectAppear";
                                mtaEventId = pageType == 1 ? "NeworderAddressNewAdd" : "NeworderAddressEdit";
                            }
                            else if (getThisActivity() instanceof EditNewEasyBuyAddressActivity){
                                mtaPageId = pageType == 1 ? "NewReceiver_AssociateAddressPopup" : "NeworderAddrEdit_AssociateAddressPopup";
                                mtaEventId = pageType == 1 ? "MyJDMyAccountMyAddressNewAdd" : "MyJDMyAccountMyAddressEdit";
                            }
                            AddressMtaReporter.sendExposure(mtaPageId, mtaEventId, NewAddressBaseActivityNew.class.getSimpleName());
                        }
                        // Refills the shared list and notifies the adapter rather than creating a
                        // new adapter.
                        if (autoCompleteAdapter != null) {
                            autoCompleteData.clear();
                            autoCompleteData.addAll(data);
                            autoCompleteAdapter.notifyDataSetChanged();
                        }

                        ViewGroup.LayoutParams layoutParams = autoCompleteList.getLayoutParams();
                        if (layoutParams instanceof RelativeLayout.LayoutParams) {
                            RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) layoutParams;
                            //高度为屏幕高度的1／4再加40dp
                            int topMargin = DPIUtil.getHeight(this) >> 2;
                            relativeLayoutParams.height = topMargin + DPIUtil.dip2px(40);
                            autoCompleteList.setLayoutParams(relativeLayoutParams);
                        }
                        autoCompleteList.setVisibility(View.VISIBLE);
                        autoCompleteBackground.setVisibility(View.VISIBLE);
                        // The receiver block is hidden through a posted runnable while suggestions
                        // are up.
                        setVisibilityLater(commonAddrUserLayout, View.GONE);
                        // The item click listener is recreated for each response so it carries
                        // that response's request id.
                        autoCompleteList.setOnItemClickListener(new TipItemClickListener(this, requestId));
                    }
                }
            } catch (Exception e) {
                // Any exception while showing results is swallowed and printed only when error
                // logging is on.
                if (Log.E) {
                    e.printStackTrace();
                }
            }

        } else {
            if (autoCompleteList != null) {
                autoCompleteList.setVisibility(View.GONE);
                autoCompleteBackground.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 地址选择回调结果
     */
    @Override
    public final void onConsigneeAddressSynced(JDAddress jdAddress, int type, boolean success) {
        // Types 11 to 14 carry the province, city, area and town lists. Each case stores that
        // level's Flag in hasAreas, converts its areas only when the flag is true (null
        // otherwise), and reports them to the picker. Types 12 to 14 then check whether the
        // selection ended at a leaf; a failed or null result, or any other type, is ignored.
        if (jdAddress != null && success) {
            switch (type) {
                case 11:
                    hasAreas = jdAddress.getProvices().Flag;
                    ArrayList<AddressBaseMode> provinces = hasAreas ? toBaseModes(jdAddress.getProvices().getAreas()) : null;
                    if (addressLoadListener != null) {
                        addressLoadListener.onThirdAddressLoadCompleted(true, loadLevel == 1 ? 2 : loadLevel, provinces);
                    }
                    break;
                case 12:
                    hasAreas = jdAddress.getCity().Flag;
                    ArrayList<AddressBaseMode> cities = hasAreas ? toBaseModes(jdAddress.getCity().getAreas()) : null;
                    if (addressLoadListener != null) {
                        addressLoadListener.onThirdAddressLoadCompleted(true, loadLevel == 1 ? 2 : loadLevel, cities);
                    }
                    handleUnmatchedRegion(jdAddress);
                    break;
                case 13:
                    hasAreas = jdAddress.getArea().Flag;
                    ArrayList<AddressBaseMode> areas = hasAreas ? toBaseModes(jdAddress.getArea().getAreas()) : null;
                    if (addressLoadListener != null) {
                        addressLoadListener.onThirdAddressLoadCompleted(true, loadLevel == 1 ? 2 : loadLevel, areas);
                    }
                    handleUnmatchedRegion(jdAddress);
                    break;
                case 14:
                    hasAreas = jdAddress.getTown().Flag;
                    ArrayList<AddressBaseMode> towns = hasAreas ? toBaseModes(jdAddress.getTown().getAreas()) : null;
                    if (addressLoadListener != null) {
                        addressLoadListener.onThirdAddressLoadCompleted(true, loadLevel == 1 ? 2 : loadLevel, towns);
                    }
                    handleUnmatchedRegion(jdAddress);
                    break;
            }
        }
    }

    /**
     * 选择地址后没有下级地址时，刷新地址栏
     */
    private void handleUnmatchedRegion(JDAddress jdAddress) {
        // A picked region counts as complete when the level just loaded has no entries and the
        // user actually made a selection. The region text is then refreshed from jdAddress, a tag
        // search runs on the full address text, and the server's change message is applied.
        boolean unmatched = !hasAreas && regionChanged;
        if (unmatched) {
            refreshRegionView();
            searchByAddressText();
            applyRegionChange(jdAddress.changeAddressMsg);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs confirmExit and is consumed here, so the discard dialog is not passed by.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /***
     * 页面返回结果处理
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 传过来的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 返回的结果
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Recorded only for results that carry data; searchIfNotLocated reads it.
            activityResultCode = resultCode;
            switch (resultCode) {
                case 1000: // 定位
                    // The location picker returns its region under the simple class name of
                    // CoordinateToRegion.
                    Serializable extra = data.getSerializableExtra(CoordinateToRegion.class.getSimpleName());
                    if (extra instanceof CoordinateToRegion) {
                        coordinateToRegion = (CoordinateToRegion) extra;
                        // The province, city, area and town objects inside the address are
                        // dereferenced without checks, so all four must be present.
                        if (coordinateToRegion.getAddress() != null) {
                            // 定位返回的地址
                            AddressRegion address = coordinateToRegion.getAddress();
                            // 跟随定位的地址
                            AddressGlobal addressGlobal = new AddressGlobal();
                            // 省id/cityId/areaId/townId
                            addressGlobal.setIdProvince(address.getProvince().id);
                            addressGlobal.setProvinceName(address.getProvince().getName());
                            addressGlobal.setIdCity(address.getCity().id);
                            addressGlobal.setCityName(address.getCity().getName());
                            // 区
                            addressGlobal.setIdArea(address.getArea().id);
                            addressGlobal.setAreaName(address.getArea().getName());
                            // 乡镇
                            addressGlobal.setIdTown(address.getTown().id);
                            addressGlobal.setTownName(address.getTown().getName());
                            // 详细地址
                            addressGlobal.setAddressDetail(address.getAddressDetail());
                            // 是否是 海外/港澳台
                            addressGlobal.isForeignOverSea = coordinateToRegion.isForeignOverSea;
                            addressGlobal.isGangAoTai = coordinateToRegion.isGangAoTai;
                            // 组装 地址栏信息
                            String addressRegionDetail = AddressFormatUtil.getSpacedAddress(addressGlobal);
                            // 地址栏写入
                            setTextLater(regionView, addressRegionDetail);
                            // 地址信息
                            detailEditText.setText(address.getAddressDetail());
                            // 定位地址同时 为设置为 当前地址
                            currentGlobal = addressGlobal;
                            syncGlobalAddress(addressGlobal);
                            // An empty message is shown; the form level follows the location's
                            // isForeignOverSea and isGangAoTai flags.
                            applyRegionChange("");
                            // The 50 ms delay lets the posted setTextLater above run before the
                            // location tip is shown.
                            post(new UpdateStateRunnable(this), 50);
                            // The conversion failure is reported with "2" as its second argument;
                            // scene picks the page family and pageType picks new versus edit.
                            if (address.fourthAddressConvertFail){
                                // 四级地址不完整, 无法自动转换, 只能获取到前三级
                                if (scene == 1) {
                                    if(pageType == 1) {
                                        AddressMtaReporter.sendExposure("NeworderAddrNew_AddrIncompleteAuto", "2", "NeworderAddressNewAdd", "", getClass().getName());
                                    }
                                    else{
                                        AddressMtaReporter.sendExposure("NeworderAddrEdit_AddrIncompleteAuto", "2", "NeworderAddressEdit", "", getClass().getName());
                                    }
                                }
                                else if (scene == 2){
                                    if (pageType == 1){
                                        AddressMtaReporter.sendExposure("NewReceiver_AddrIncompleteAuto", "2", "MyJDMyAccountMyAddressNewAdd", "", getClass().getName());
                                    }
                                    else{
                                        AddressMtaReporter.sendExposure("EditAddress_AddrIncompleteAuto", "2", "MyJDMyAccountMyAddressEdit", "", getClass().getName());
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1100 calls requestLocation again whatever grantResults contain;
        // requestLocation itself only checks whether location services are enabled.
        switch (requestCode) {
            case 1100:
                requestLocation();
                break;
        }
    }

    /**
     * Default layout; subclasses can override it.
     */
    protected int createLayout() {
        return R.layout.modify_order_addr_new;
    }

    /**
     * Posted, so the picker closes after the current event finishes.
     */
    final void dismissBottomView() {
        post(new DismissBottomViewRunnable(this));
    }

    /**
     * Default hook returning false; subclasses may override it.
     */
    public boolean removeGuideView() {
        return false;
    }

    protected void setGuideResId(int guideResId) {
    }

    final void refreshRegionView() {
        // The picker is closed and its per-level cache cleared before jdAddress's global is pulled
        // into currentGlobal, regionGlobal and originalGlobal, the subclass is told, and the
        // region text is posted. An empty formatted text leaves the region view unchanged, because
        // setTextLater skips empty strings.
        dismissBottomView();
        resetRegionState();

        if (jdAddress != null) {
            currentGlobal = jdAddress.getAddressGlobal();
            syncGlobalAddress(currentGlobal);
            onGlobalAddressLoaded(currentGlobal);
            String regionText = "";
            if (jdAddress != null && jdAddress.getAddressGlobal() != null) {
                AddressGlobal addressGlobal = jdAddress.getAddressGlobal();
                regionText = addressGlobal != null ? AddressFormatUtil.getSpacedAddress(addressGlobal) : "";
            }
            setTextLater(regionView, regionText);
        }
    }

    final void applyRegionChange(String message) {
        // Overseas areas switch the form to level 2 and isGangAoTai areas to level 3, and both
        // push their area code and name code; any other region, or a null currentGlobal, uses
        // level 1.
        if (currentGlobal != null) {
            if (customerInfoView != null) {
                if (currentGlobal.isForeignOverSea || currentGlobal.isGangAoTai) {
                    customerInfoView.setAreaCode(currentGlobal.areaCode);
                    areaNameCode = currentGlobal.nameCode;
                }
                customerInfoView.showChangeMessage(message);
            }
            if (currentGlobal.isForeignOverSea) {
                setAddressLevel(2, true);
            } else if (currentGlobal.isGangAoTai) {
                setAddressLevel(3, true);
            } else {
                setAddressLevel(1, true);
            }
        } else {
            setAddressLevel(1, true);
        }
    }

    final void resetRegionState() {
        // Clears the cached level lists and the current ids, so the next picker load starts again
        // from the top level.
        regionChanged = false;
        if (jdAddress != null) {
            jdAddress.setCurrProviceAddressAreas(null);
            jdAddress.setCurrCityAddressAreas(null);
            jdAddress.setCurrAreaAddressAreas(null);
            jdAddress.setCurrTownsAddressAreas(null);
            jdAddress.currProvinceId = 0;
            jdAddress.currCityId = 0;
            jdAddress.currAreaId = 0;
            jdAddress.currTownsId = 0;
        }
    }

    @Override
    public final void onCoordinateToRegion(boolean success, CoordinateToRegion response) {
        // Only a successful response with code 0 passes its isCloseLocateCity flag on; any failure
        // passes true, which onCoordinateError treats as showing nothing.
        if (success && response.code == 0) {
            onCoordinateError(response.isCloseLocateCity);
        } else {
            onCoordinateError(true);
        }
    }

    @Override
    public final void onCoordinateError(boolean showAdjust) {
        // Only a false flag posts the show runnable; true does nothing.
        if (!showAdjust) {
            post(new ShowViewRunnable(this));
        }
    }

    private static ArrayList<AddressBaseMode> toBaseModes(ArrayList<AddressInfo.AddressAreas> areas) {
        ArrayList list;
        // Always returns a non-null list: a null input gives an empty list, and null entries are
        // skipped. Each numeric Id becomes its decimal string, e.g. 7 becomes "7".
        if (areas == null) {
            list = new ArrayList();
        } else {
            list = new ArrayList();

            Iterator iterator = areas.iterator();

            while (iterator.hasNext()) {
                AddressInfo.AddressAreas next = (AddressInfo.AddressAreas) iterator.next();
                AddressBaseMode addressBaseMode = new AddressBaseMode();
                if (next != null) {
                    addressBaseMode.id = String.valueOf(next.Id);
                    addressBaseMode.name = next.getName();
                    addressBaseMode.isForeignOverSea = next.isForeignOverSea;
                    addressBaseMode.isGangAoTai = next.isGangAoTai;
                    addressBaseMode.areaCode = next.areaCode;
                    addressBaseMode.nameCode = next.nameCode;
                    list.add(addressBaseMode);
                }
            }
        }

        return list;
    }

    void showAddressSelect() {
        post(new ShowAddressSelectRunnable(this));
    }

    /**
     * A null view is ignored; otherwise the change is posted rather than applied at once.
     */
    void setVisibilityLater(View view, int visibility) {
        if (view != null) {
            post(new SetVisibilityRunnable(this, view, visibility));
        }
    }

    public final View getAddressSelectView() {
        return addressSelectView;
    }

    /**
     * True when either the GPS or the network provider is enabled; a null context or a
     * SecurityException gives false.
     */
    private static boolean isLocationEnabled(Context context) {
        if (context == null) {
            return false;
        } else {
            try {
                LocationManager locationManager = (LocationManager) context.getSystemService("location");
                boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                return gpsEnabled || networkEnabled;
            } catch (SecurityException e) {
                return false;
            }
        }
    }

    protected final void showLocationDialog(String message) {
        // An empty message shows no dialog.
        if (!TextUtils.isEmpty(message)) {
            post(new LocationDialogRunnable(this, message));
        }
    }

    protected static String textOf(TextView v) {
        // Gives "" for a null view or null text, so callers can trim or compare without null
        // checks.
        if (v == null) {
            return "";
        }
        return v.getText() == null ? "" : v.getText().toString();
    }
    protected final void setTextLater(TextView view, String text) {
        // Empty text is ignored, so this cannot be used to clear a field.
        if (view != null && !TextUtils.isEmpty(text)) {
            post(new SetTextRunnable(this, view, text));
        }
    }
    protected final void collectFormData() {
        // Copies the current form into the cached fields. The top-level name and mobile are kept
        // untrimmed, while the customer-info values are trimmed.
        receiverName = textOf(receiverNameView);
        receiverMobile = textOf(receiverMobileView);
        if (customerInfoView != null) {
            infoName = textOf(customerInfoView.nameText).trim();
            infoPhone = textOf(customerInfoView.phoneText).trim();
            infoRegion = textOf(customerInfoView.regionText).trim();
            infoDetail = customerInfoView.getDetailText().trim();
            // The overseas / HK-Macau-Taiwan extras the order page sends.
            email = textOf(customerInfoView.emailInput).trim();
            postCode = textOf(customerInfoView.postCodeInput).trim();
            phone = textOf(customerInfoView.phoneInput).trim();
            areaCode = customerInfoView.getAreaCode();
        }

        // fullAddress joins region and detail with no separator and treats null as "": region "R"
        // with detail "D" gives "RD", and a null region gives "D".
        if (addressMode != 1) {
            if (getRegionGlobal() != null) {
                regionInfo = AddressFormatUtil.getSpacedAddress(getRegionGlobal());
            }
            addressDetail = textOf(detailEditText);
            fullAddress = emptyIfNull(regionInfo) + emptyIfNull(addressDetail);
        }
    }
    private static String emptyIfNull(String text) {
        return text == null ? "" : text;
    }
    private void syncGlobalAddress(AddressGlobal addressGlobal) {
        // Copies every region id, name, flag and code into both regionGlobal and originalGlobal,
        // then sets the passed object itself on jdAddress. The address detail and id are not
        // copied.
        if (addressGlobal != null) {
            if (addressGlobal != null) {
                getRegionGlobal().setProvinceName(addressGlobal.getProvinceName());
                getRegionGlobal().setCityName(addressGlobal.getCityName());
                getRegionGlobal().setAreaName(addressGlobal.getAreaName());
                getRegionGlobal().setTownName(addressGlobal.getTownName());
                getRegionGlobal().setIdProvince(addressGlobal.getIdProvince());
                getRegionGlobal().setIdCity(addressGlobal.getIdCity());
                getRegionGlobal().setIdArea(addressGlobal.getIdArea());
                getRegionGlobal().setIdTown(addressGlobal.getIdTown());
                getRegionGlobal().isForeignOverSea = addressGlobal.isForeignOverSea;
                getRegionGlobal().nameCode = addressGlobal.nameCode;
                getRegionGlobal().isGangAoTai = addressGlobal.isGangAoTai;
                getRegionGlobal().areaCode = addressGlobal.areaCode;
                getOriginalGlobal().setProvinceName(addressGlobal.getProvinceName());
                getOriginalGlobal().setCityName(addressGlobal.getCityName());
                getOriginalGlobal().setAreaName(addressGlobal.getAreaName());
                getOriginalGlobal().setTownName(addressGlobal.getTownName());
                getOriginalGlobal().setIdProvince(addressGlobal.getIdProvince());
                getOriginalGlobal().setIdCity(addressGlobal.getIdCity());
                getOriginalGlobal().setIdArea(addressGlobal.getIdArea());
                getOriginalGlobal().setIdTown(addressGlobal.getIdTown());
                getOriginalGlobal().isForeignOverSea = addressGlobal.isForeignOverSea;
                getOriginalGlobal().nameCode = addressGlobal.nameCode;
                getOriginalGlobal().isGangAoTai = addressGlobal.isGangAoTai;
                getOriginalGlobal().areaCode = addressGlobal.areaCode;
            }

            if (jdAddress != null) {
                jdAddress.setAddressGlobal(addressGlobal);
            }
        }
    }
    public final boolean isRegionUnset() {
        // True when no region object exists or the province id is 0 or less.
        return regionGlobal == null || regionGlobal.getIdProvince() <= 0;
    }
    protected final AddressGlobal getRegionGlobal() {
        // Creates an empty region on demand, so callers never see null.
        if (regionGlobal == null) {
            regionGlobal = new AddressGlobal();
        }

        return regionGlobal;
    }
    protected final AddressGlobal getOriginalGlobal() {
        if (originalGlobal == null) {
            originalGlobal = new AddressGlobal();
        }

        return originalGlobal;
    }
    protected final void hideKeyboard() {
        // Clears focus before hiding the keyboard, and does so only when the input method is
        // active and a view has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = imm.isActive();
        View view = getCurrentFocus();
        if (isOpen && view != null) {
            view.clearFocus();
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }
    protected final void syncUserAddress() {
        // Writes regionGlobal back into jdAddress's global, plus the cached addressDetail, so
        // collectFormData should run first for the detail to be current. Nothing happens when
        // jdAddress has no global.
        if (jdAddress != null && jdAddress.getAddressGlobal() != null) {
            AddressGlobal addressGlobal = jdAddress.getAddressGlobal();
            addressGlobal.setProvinceName(getRegionGlobal().getProvinceName());
            addressGlobal.setCityName(getRegionGlobal().getCityName());
            addressGlobal.setAreaName(getRegionGlobal().getAreaName());
            addressGlobal.setTownName(getRegionGlobal().getTownName());
            addressGlobal.setIdProvince(getRegionGlobal().getIdProvince());
            addressGlobal.setIdCity(getRegionGlobal().getIdCity());
            addressGlobal.setIdArea(getRegionGlobal().getIdArea());
            addressGlobal.setIdTown(getRegionGlobal().getIdTown());
            addressGlobal.setAddressDetail(addressDetail);
            addressGlobal.isForeignOverSea = getRegionGlobal().isForeignOverSea;
            addressGlobal.isGangAoTai = getRegionGlobal().isGangAoTai;
            addressGlobal.areaCode = getRegionGlobal().areaCode;
            addressGlobal.nameCode = getRegionGlobal().nameCode;
            jdAddress.setAddressGlobal(addressGlobal);
        }

    }
    protected final boolean hasFullInfo() {
        // Both checks return false when there is no customer-info view.
        return customerInfoView != null && customerInfoView.isFullInfo();
    }
    protected final boolean hasPartialInfo() {
        return customerInfoView != null && customerInfoView.isPartialInfo();
    }
    protected final void verifyAddress() {
        if (Log.D) {
            Log.d(logTag, " verification ");
        }

        // The reload is posted only when the save button was bound.
        if (saveButton != null) {
            post(new ReloadRunnable(this));
        }

    }
    SpannableString highlightKeyword(String def, String query) {
        SpannableString ss = null;
        // Returns null when either string is empty. The query is lower-cased and trimmed and the
        // first match is colored; for example def "Main Street" with query " street " colors
        // characters 5 to 11. No match returns the plain text, and a failure looking up the color
        // is swallowed.
        if (!TextUtils.isEmpty(def) && !TextUtils.isEmpty(query)) {
            ss = new SpannableString(def);
            query = query.toLowerCase().trim();
            String defLower = def.toLowerCase();
            int queryIndex = defLower.indexOf(query);

            try {
                if (queryIndex != -1) {
                    ss.setSpan(new ForegroundColorSpan(getResources().getColor(com.weltetia.common.R.color.c_F15353)), queryIndex, queryIndex + query.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            } catch (Exception e) {
                if (Log.E){
                    e.printStackTrace();
                }
            }
        }
        return ss;
    }
    /**
     * Subclass hooks; inside this class onRefreshRequested is called from FieldTextWatcher,
     * onGlobalAddressLoaded from refreshRegionView, onLocationClicked from requestLocation,
     * onStatusChanged from setAddressLevel and inflateDefaultAddressView from onCreate.
     */
    public abstract void onChooseContactsNew();
    public abstract void inflateDefaultAddressView(RelativeLayout layout);
    public abstract void onGlobalAddressLoaded(AddressGlobal addressGlobal);
    public abstract void onLocationClicked(String hasDetail, String extra, int pageType);
    public abstract void onStatusChanged(boolean enabled);
    public abstract void onChooseContactsEdit();
    public abstract void onRefreshRequested();
    public abstract void onUnmatchLocationPopupShown();
    public abstract void onUnmatchLocationAccepted();
    public abstract void onUnmatchLocationDeclined();
    public static final class AddressSnapshot {
        /**
         * All fields default to "" and createSnapshot fills them through textOf, so equals never
         * meets null.
         */
        String name = "";
        String mobile = "";
        String region = "";
        String detail = "";
        String infoName = "";
        String infoPhone = "";
        String infoRegion = "";

        public final boolean equals(Object other) {
            if (other instanceof AddressSnapshot) {
                AddressSnapshot snapshot = (AddressSnapshot) other;
                // Compares this snapshot's fields with the argument's trimmed fields; an initial
                // name "abc" and a current "abc " compare equal, so trailing spaces added later do
                // not trigger the exit dialog. Tags and assist text are not part of the snapshot.
                return this.name.equals(snapshot.name.trim()) && this.mobile.equals(snapshot.mobile.trim()) && this.region.equals(snapshot.region.trim()) && this.detail.equals(snapshot.detail.trim()) && this.infoName.equals(snapshot.infoName.trim()) && this.infoPhone.equals(snapshot.infoPhone.trim()) && this.infoRegion.equals(snapshot.infoRegion.trim());
            } else {
                return false;
            }
        }
    }
    public interface ActivityAddressCallback {
        void onAddressInfoLoaded(AddressAllInfo addressAllInfo);
    }
    protected final boolean isRapidClick() {
        long currentClickTime = System.currentTimeMillis();
        // A click within 1000 ms of the last accepted one is rejected without moving the
        // timestamp. With clicks at 0, 600 and 1100 ms, the second is rejected and the third
        // accepted, because it is 1100 ms after the first.
        if (currentClickTime - lastClickTime < 1000L) {
            return true;
        } else {
            lastClickTime = currentClickTime;
            return false;
        }
    }
    protected final void applyRealRegion(RealRegion realRegion) {
        // All four region parts must be non-null. Only ids and names are overwritten; the overseas
        // flags and codes in regionGlobal stay as they were.
        int provinceId = realRegion.getProvince().id;
        String provinceName = realRegion.getProvince().getName();
        int cityId = realRegion.getCity().id;
        String cityName = realRegion.getCity().getName();
        int areaId = realRegion.getArea().id;
        String areaName = realRegion.getArea().getName();
        int townId = realRegion.getTown().id;
        String townName = realRegion.getTown().getName();
        getRegionGlobal().setIdProvince(provinceId);
        getRegionGlobal().setIdCity(cityId);
        getRegionGlobal().setIdArea(areaId);
        getRegionGlobal().setIdTown(townId);
        getRegionGlobal().setProvinceName(provinceName);
        getRegionGlobal().setCityName(cityName);
        getRegionGlobal().setAreaName(areaName);
        getRegionGlobal().setTownName(townName);
        addressDetail = realRegion.getAddressDetail();
        // Names are joined with no separator here, unlike the spaced format used for the region
        // view.
        regionName = provinceName + cityName + areaName + townName;
        fullAddress = regionName + addressDetail;
    }
    protected final void applyEasyBuyAddress(NewEasyBuyAddress easyBuyAddress) {
        if (easyBuyAddress != null) {
            // The province name comes from the easy-buy getAreaName, which feeds setProvinceName
            // below.
            provinceId = easyBuyAddress.getProvinceId();
            cityId = easyBuyAddress.getCityId();
            countyId = easyBuyAddress.getCountyId();
            townId = easyBuyAddress.getTownId();
            areaName = easyBuyAddress.getAreaName();
            cityName = easyBuyAddress.getCityName();
            countyName = easyBuyAddress.getCountyName();
            townName = easyBuyAddress.getTownName();
            getRegionGlobal().setIdProvince(provinceId);
            getRegionGlobal().setIdCity(cityId);
            getRegionGlobal().setIdArea(countyId);
            getRegionGlobal().setIdTown(townId);
            getRegionGlobal().setProvinceName(areaName);
            getRegionGlobal().setCityName(cityName);
            getRegionGlobal().setAreaName(countyName);
            getRegionGlobal().setTownName(townName);
            getRegionGlobal().isForeignOverSea = easyBuyAddress.isForeignOverSea;
            getRegionGlobal().areaCode = easyBuyAddress.areaCode;
            getRegionGlobal().nameCode = easyBuyAddress.nameCode;
            // The backup is filled from userAddress rather than from the easy-buy address, so it
            // keeps the address the page was opened with.
            getOriginalGlobal().setProvinceName(userAddress.getProvinceName());
            getOriginalGlobal().setCityName(userAddress.getCityName());
            getOriginalGlobal().setAreaName(userAddress.getCountryName());
            getOriginalGlobal().setTownName(userAddress.getTownName());
            getOriginalGlobal().setIdProvince(userAddress.getIdProvince());
            getOriginalGlobal().setIdCity(userAddress.getIdCity());
            getOriginalGlobal().setIdArea(userAddress.getIdArea());
            getOriginalGlobal().setIdTown(userAddress.getIdTown());
            getOriginalGlobal().nameCode = userAddress.nameCode;
        }

    }

    final void requestLocation() {
        // With location services off, the GPS settings dialog is posted instead of opening the
        // picker.
        if (!isLocationEnabled(this)) {
            post(new GpsSettingDialogRunnable(this));
        } else {
            StringBuilder detail = new StringBuilder();
            detail.append(detailEditText.getText());
            // The picker gets the subclass type (1 order page, 2 easy-buy page, 0 otherwise),
            // pageType and the current detail text; it returns under request code 1000, handled in
            // onActivityResult.
            Intent intent = new Intent(this, LocationPickerActivity.class);
            intent.putExtra("new_Address_Activity_Type",
                    this instanceof EditOrderAddressActivityNew ? 1
                    : this instanceof EditNewEasyBuyAddressActivity ? 2 : 0);
            intent.putExtra("Address_Activity_Page_Type", pageType);
            intent.putExtra("new_Address_Activity_Detail", detail.toString());
            startActivityForResultNoException(intent, 1000);
            // Reports "1" when detail text was present and "0" when it was not.
            onLocationClicked(!TextUtils.isEmpty(detail) ? "1" : "0", "", pageType);
        }
    }

    // 内容有修改时弹窗确认，否则直接退出
    final void confirmExit() {
        // The dialog appears only when the form differs from initialSnapshot. Both dialog buttons
        // share one listener; with no changes the page finishes at once with result -1000.
        AddressSnapshot snapshot = createSnapshot();
        if (!initialSnapshot.equals(snapshot)) {
            JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(this,
                    getString(R.string.address_modify_exit_dialog_content),
                    getString(R.string.address_modify_exit_dialog_cancel),
                    getString(R.string.address_modify_exit_dialog_ok));
            dialog.setCanceledOnTouchOutside(true);
            BackPopupClickListener exitListener = new BackPopupClickListener(this, dialog);
            dialog.setOnRightButtonClickListener(exitListener);
            dialog.setOnLeftButtonClickListener(exitListener);
            dialog.show();
        } else {
            setJDResult(-1000);
            finish();
        }
    }

    protected final AddressSnapshot createSnapshot() {
        // Each snapshot is a fresh object built from the current view texts; without a
        // customer-info view the three info fields stay "".
        AddressSnapshot snapshot = new AddressSnapshot();
        snapshot.name = textOf(receiverNameView);
        snapshot.mobile = textOf(receiverMobileView);
        snapshot.region = textOf(regionView);
        snapshot.detail = textOf(detailEditText);
        if (customerInfoView != null) {
            snapshot.infoName = textOf(customerInfoView.nameText);
            snapshot.infoRegion = textOf(customerInfoView.regionText);
            snapshot.infoPhone = textOf(customerInfoView.phoneText);
        }
        return snapshot;
    }

    @Override
    protected void onDestroy() {
        // The voice input is closed and both popups dismissed before super.onDestroy runs.
        if (voiceInput != null) {
            voiceInput.close();
        }
        if (locationTipPopup != null) {
            locationTipPopup.dismiss();
        }
        if (guidePopup != null) {
            guidePopup.dismiss();
        }
        super.onDestroy();
    }

    /**
     * May return null; fillCustomerInfo checks for null before writing to it.
     */
    abstract NewEasyBuyAddress getEasyBuyAddress();
    private boolean isAssistHidden() {
        // Hidden whenever the intent carried no reminder. The province id is read from a static
        // field, so the answer can differ between onCreate and later onResume calls.
        if (reminder != null) {
            LocManager.getInstance();
            int currentProvinceId= LocManager.provinceId;
            // 定位省份 id 在 1 到 31 之间时显示智能填写
            if (currentProvinceId > 0 && currentProvinceId <= 31) {
                return false;
            }
        }
        return true;
    }

    public final int getViewType() {
        // Defaults are 0 for the view type and 1 for the view mode when there is no customer-info
        // view.
        return customerInfoView != null ? customerInfoView.getViewType() : 0;
    }

    public final int getViewMode() {
        return customerInfoView != null ? customerInfoView.getViewMode() : 1;
    }

    void searchAddress(String key) {
        // The key is trimmed, and the region ids are sent as decimal strings taken from
        // regionGlobal (an unset province gives "0"). The city and area names go through
        // formatText with an extra true argument. Results come back through onAddressSearched.
        if (searchEnabled) {
            AddressSearch keycityid = new AddressSearch();
            keycityid.key = key.trim();
            keycityid.provinceId = getRegionGlobal().getIdProvince() + "";
            keycityid.cityId = getRegionGlobal().getIdCity() + "";
            keycityid.areaId = getRegionGlobal().getIdArea() + "";
            keycityid.setRegion(keycityid.formatText(getRegionGlobal().getProvinceName()), keycityid.formatText(getRegionGlobal().getCityName(), true), keycityid.formatText(getRegionGlobal().getAreaName(), true));
            ((BaseAddressPresenter) getPresenter()).model.searchAddress(keycityid);
        }
    }
    protected abstract String getVoiceInputExposeId();
    protected abstract String getVoiceInputEventId();
    protected final void setAddressLevel(int level, boolean evaluate) {
        if (customerInfoView != null) {

            // Tracking runs only on a real level change with evaluate set, a non-zero target, a
            // known class name and pageType other than 1. A local scene shadows the field: (from 1
            // to 2)=1, (1 to 3)=2, (2 to 1)=3, (2 to 3)=4, (3 to 1)=5, (3 to 2)=6, and from 0 to
            // 1, 2, 3 gives 7, 8, 9.
            if (level != selectedLevel && evaluate && level != 0) {
                String className = customerInfoView.getClassName();
                if (!TextUtils.isEmpty(className) && pageType != 1) {
                    int scene = -1;

                    switch (selectedLevel) {
                        case 1:
                            if (level == 2) {
                                scene = 1;
                            } else if (level == 3) {
                                scene = 2;
                            }
                            break;
                        case 2:
                            if (level == 3) {
                                scene = 4;
                            } else if (level == 1) {
                                scene = 3;
                            }
                            break;
                        case 3:
                            if (level == 2) {
                                scene = 6;
                            } else if (level != 1) {
                                scene = -1;
                            } else {
                                scene = 5;
                            }
                            break;
                        case 0:
                            if (level == 2) {
                                scene = 8;
                            } else if (level == 1) {
                                scene = 7;
                            } else if (level == 3) {
                                scene = 9;
                            }
                            break;
                    }

                    boolean trans2domestic = false;
                    boolean trans2global = false;
                    // Scenes 3 and 5 mark a switch to level 1 and scenes 1 and 6 a switch to level
                    // 2; every other scene leaves both flags false. For example 3 to 2 gives scene
                    // 6 and trans2global, so the order page sends its oversea id.
                    switch (scene) {
                        case 3:
                        case 5:
                            trans2domestic = true;
                            break;
                        case 1:
                        case 6:
                            //国内 to 海外
                            trans2global = true;
                    }

                    if (customerInfoView.getClassName().equals(EditOrderAddressActivityNew.class.getName())) {
                        AddressMtaReporter.sendExposure(trans2global ? "NeworderAddrEdit_SwitchOverseaAddToast" : "NeworderAddrEdit_SwitchDomesticAddToast", "NeworderAddressEdit", customerInfoView.getClassName());
                    } else if (customerInfoView.getClassName().equals(EditNewEasyBuyAddressActivity.class.getName())) {
                        AddressMtaReporter.sendExposure(trans2domestic ? "NeworderAddrEdit_MYJD_SwitchDomesticAddToast" : "NeworderAddrEdit_MYJD_SwitchOverseaAddToast", "MyJDMyAccountMyAddressEdit", customerInfoView.getClassName());
                    }
                }
            }

            // The customer-info view switches mode from the previous level to the new one before
            // selectedLevel is updated.
            customerInfoView.switchMode(selectedLevel, level);
            onStatusChanged(customerInfoView.isFullInfo() || customerInfoView.isPartialInfo());
        }

        // Updated even without a customer-info view, so the next call compares against this level.
        selectedLevel = level;
    }

    protected final String buildTrackingParams(String addressToast, boolean defaultSetting, AddressGlobal addressGlobal) {
        // Builds an underscore-joined string: optional toast, default flag, current tag name,
        // whether the current tag equals the initial one, whether it is custom, initial tag name,
        // region names, detail, and two clipboard flags. With no toast, default on, fixed tag
        // "Home" (id 5) chosen, selectedTag null, selectedTagId 5, region P-C-A without town,
        // detail "D" and the clipboard unchecked, the result is
        // "1_Home_1_0_Home_P-C-A-NULL_D_0_0".
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(addressToast)) {
            stringBuilder.append(addressToast);
            stringBuilder.append("_");
        }
        stringBuilder.append(defaultSetting ? 1 : 0).append("_");
        AddressTagInfo selectedTag1 = getSelectedTagInfo();
        if (selectedTag1 != null && !TextUtils.isEmpty(selectedTag1.addressTagName)) {
            stringBuilder.append(selectedTag1.addressTagName);
        } else {
            stringBuilder.append("NULL");
        }
        stringBuilder.append("_");
        // Custom tags (type 2) are matched to the initial tag by name, fixed tags by id; without
        // an initial tag object the stored selectedTagId is used instead.
        if (selectedTag != null && selectedTag1 != null) {
            if (selectedTag1.addressTagType == 2) {
                if (!TextUtils.isEmpty(selectedTag1.addressTagName) && selectedTag1.addressTagName.equals(selectedTag.addressTagName)) {
                    stringBuilder.append(1);
                } else {
                    stringBuilder.append(0);
                }
            } else if (selectedTag1.addressTagId == selectedTag.addressTagId) {
                stringBuilder.append(1);
            } else {
                stringBuilder.append(0);
            }
        } else if (selectedTag1 != null) {
            if (selectedTag1.addressTagId == selectedTagId) {
                stringBuilder.append(1);
            } else {
                stringBuilder.append(0);
            }
        } else {
            stringBuilder.append(0);
        }
        stringBuilder.append("_");
        if (selectedTag1 != null) {
            if (selectedTag1.addressTagType == 2) {
                stringBuilder.append(1);
            } else {
                stringBuilder.append(0);
            }
        } else {
            stringBuilder.append(0);
        }
        stringBuilder.append("_");
        // The initial tag name is taken from selectedTag, otherwise looked up by selectedTagId in
        // the tag list; "NULL" when neither yields a name.
        if (selectedTag != null && !TextUtils.isEmpty(selectedTag.addressTagName)) {
            stringBuilder.append(selectedTag.addressTagName);
        } else if (selectedTagId != 0 && addressTagList != null && addressTagList.size() > 0) {
            String addressTagName = "NULL";
            Iterator<AddressTagInfo> iterator = addressTagList.iterator();

            while (iterator.hasNext()) {
                AddressTagInfo addressTagInfo = iterator.next();
                if (addressTagInfo != null && selectedTagId == addressTagInfo.addressTagId) {
                    addressTagName = addressTagInfo.addressTagName;
                    break;
                }
            }

            stringBuilder.append(addressTagName);
        } else {
            stringBuilder.append("NULL");
        }

        stringBuilder.append("_");
        if (addressGlobal != null) {
            stringBuilder.append(TextUtils.isEmpty(addressGlobal.getProvinceName()) ? "NULL" : addressGlobal.getProvinceName()).append("-").append(TextUtils.isEmpty(addressGlobal.getCityName()) ? "NULL" : addressGlobal.getCityName()).append("-").append(TextUtils.isEmpty(addressGlobal.getAreaName()) ? "NULL" : addressGlobal.getAreaName()).append("-").append(TextUtils.isEmpty(addressGlobal.getTownName()) ? "NULL" : addressGlobal.getTownName());
        } else {
            stringBuilder.append("NULL-NULL-NULL-NULL");
        }

        stringBuilder.append("_");
        if (TextUtils.isEmpty(addressDetail)) {
            stringBuilder.append("NULL");
        } else {
            stringBuilder.append(addressDetail);
        }
        // When the clipboard was checked, "1" is followed by 0 if the detail still equals the
        // clipboard address and 1 if it was edited; otherwise both flags are 0.
        if (clipboardChecked) {
            stringBuilder.append("_").append(1);
            if (TextUtils.equals(clipboardAddress, addressDetail)) {
                stringBuilder.append("_").append(0);
            } else {
                stringBuilder.append("_").append(1);
            }
        } else {
            stringBuilder.append("_").append(0);
            stringBuilder.append("_").append(0);
        }
        return stringBuilder.toString();
    }
    protected final AddressTagInfo getSelectedTagInfo() {
        AddressTagInfo addressTagInfo = null;
        // Returns null unless exactly three tags are configured and a button is checked. The
        // custom button yields a fresh type-2 tag holding only its label, with no id set.
        if (addressTagList != null && addressTagList.size() == 3) {
            int checkedId = tagRadioGroup.getCheckedId();
            if (checkedId == R.id.tagRadioButton1) {
                addressTagInfo = addressTagList.get(0);
            } else if (checkedId == R.id.tagRadioButton2) {
                addressTagInfo = addressTagList.get(1);
            } else if (checkedId == R.id.tagRadioButton3) {
                addressTagInfo = addressTagList.get(2);
            } else if (checkedId == R.id.tagCustomRadioButton) {
                addressTagInfo = new AddressTagInfo();
                addressTagInfo.addressTagType = 2;
                addressTagInfo.addressTagName = tagCustomRadioButton.getText().toString();
            }
        }

        return addressTagInfo;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The clipboard is read only when the assist panel is shown, no clipboard dialog has
        // appeared yet and the intent did not turn the feature off; clipboardText is reset first
        // so an old value cannot pass.
        if ((!isAssistHidden()) && (!clipboardDialogShown) && (!isCloseClipboard)){
            clipboardText = "";
            // Below Honeycomb the older text clipboard API is used; later versions read only the
            // first item of the primary clip.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB){
                //noinspection deprecation
                Object clipboard = getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard instanceof android.text.ClipboardManager){
                    android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) clipboard;
                    if (clipboardManager.getText() != null){
                        clipboardText = String.valueOf(clipboardManager.getText());
                    }
                }
            }
            else{
                Object clipboard = getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard instanceof ClipboardManager){
                    ClipboardManager clipboardManager = (ClipboardManager) clipboard;
                    if (clipboardManager != null && clipboardManager.hasPrimaryClip()){
                        ClipData clipData = clipboardManager.getPrimaryClip();
                        if (clipData != null){
                            // 取第一条 且 文本不为空
                            ClipData.Item item = clipData.getItemAt(0);
                            if (item != null && item.getText() != null){
                                clipboardText = String.valueOf(item.getText());
                            }
                        }
                    }
                }
            }
            String simpleClipboardText = clipboardText.trim();
            // The text is sent for parsing only when its trimmed length is at least 10, its
            // untrimmed length is at most 50, and it contains one of four address-keyword strings.
            // A 60-character text, or one of 8 characters, is never sent; a passing text returns
            // through onIntelligentTextParsed with isFromClipboard true.
            if ((!TextUtils.isEmpty(simpleClipboardText)) && simpleClipboardText.length() >= 10 && clipboardText.length() <= 50
                    && (simpleClipboardText.contains(getApplicationContext().getString(R.string.address_assist_address_clipboard_province))
                    || simpleClipboardText.contains(getApplicationContext().getString(R.string.address_assist_address_clipboard_city))
                    || simpleClipboardText.contains(getApplicationContext().getString(R.string.address_assist_address_clipboard_country))
                    || simpleClipboardText.contains(getApplicationContext().getString(R.string.address_assist_address_clipboard_district)))){
                ((BaseAddressPresenter)getPresenter()).requestAddress(simpleClipboardText, true);
            }
        }
    }

    @Override
    public final void onIntelligentTextParsed(IntelligentAddressResponse response, boolean isFromClipboard) {
        if (response != null) {
            // Clipboard parse failures stay silent; a failure from manual input dismisses the
            // loading state and shows and tracks the toast when there is one.
            if (!response.isSucceed) {
                if (!isFromClipboard) {
                    if (isLoading()) {
                        dismissLoading();
                    }

                    if (!TextUtils.isEmpty(response.toastContent)) {
                        ToastUtils.showToastInCenter(getThisActivity(), response.toastContent);
                        trackPasteResult(response.toastContent);
                    }

                }
            } else {
                if (isFromClipboard) {
                    // The clipboard dialog needs province, city, country name, detail and
                    // clipboardText all non-empty; showing it sets clipboardDialogShown, which
                    // stops onResume from reading the clipboard again.
                    if (response.customerInfo != null && !TextUtils.isEmpty(response.customerInfo.provinceName) && !TextUtils.isEmpty(response.customerInfo.cityName) && !TextUtils.isEmpty(response.customerInfo.countryName) && !TextUtils.isEmpty(response.customerInfo.addressDetail) && !TextUtils.isEmpty(clipboardText)) {
                        JDDialog mDialog = JDDialogFactory.getInstance().createJdDialogWithStyle6(getThisActivity(), getApplicationContext().getString(R.string.address_assist_address_clipboard_dialog_title), clipboardText, getApplicationContext().getString(R.string.address_assist_address_clipboard_dialog_left_button_text), getApplicationContext().getString(R.string.address_assist_address_clipboard_dialog_right_button_text));
                        if (mDialog != null) {
                            mDialog.setOnLeftButtonClickListener(new DialogCloseClickListener(this, mDialog));
                            mDialog.setOnRightButtonClickListener(new IntelligentAddressClickListener(this, response, mDialog));
                            mDialog.show();
                            clipboardDialogShown = true;
                            String eventId = "";
                            String pageId = "";
                            if (scene == 1){
                                eventId = "NeworderAddrNew_AddrCutPopupExpo";
                                pageId = "NeworderAddressNewAdd";
                            }
                            else if (scene == 2){
                                eventId = "NewReceiver_AddrCutPopupExpo";
                                pageId = "MyJDMyAccountMyAddressNewAdd";
                            }
                            AddressMtaReporter.sendExposure(eventId, pageId, getClass().getName());
                        }
                    }
                } else {
                    // With notify data the message goes to onNotify and the loading state is left
                    // as it is here; without it, loading is dismissed.
                    if (response.notifyInfos != null) {
                        NotifyMessage message = new NotifyMessage();
                        message.notifyInfos = response.notifyInfos;
                        onNotify(message, "intelligentTextParse");
                    } else if (isLoading()) {
                        dismissLoading();
                    }

                    if (response.customerInfo != null) {
                        if (!TextUtils.isEmpty(response.toastContent)) {
                            if (!TextUtils.isEmpty(response.codeType)) {
                                // Code type "2" shows the toast with the success drawable; any
                                // other or missing type shows plain text.
                                if (response.codeType.equals("2")) {
                                    ToastUtils.showToastInCenter(getThisActivity(), R.drawable.address_toast_ok_drawable, response.toastContent,0);
                                } else {
                                    ToastUtils.showToastInCenter(getThisActivity(), response.toastContent, 0);
                                }
                            } else {
                                ToastUtils.showToastInCenter(getThisActivity(), response.toastContent, 0);
                            }
                            trackPasteResult(response.toastContent);
                        }

                        // The form is filled, reset to domestic level 1 and the keyboard hidden
                        // only when customer info came back.
                        fillCustomerInfo(response.customerInfo);
                        setAddressLevel(1, true);
                        hideSoftInput();
                    }
                }

                // An error type of 1 is reported as an incomplete address with "1" as its second
                // argument, for clipboard and manual results alike.
                if (response.errorType == 1) {
                    if (scene == 1) {
                        if (pageType == 1){
                            AddressMtaReporter.sendExposure("NeworderAddrNew_AddrIncompleteAuto", "1", "NeworderAddressNewAdd", "", getClass().getName());
                        }
                        else{
                            AddressMtaReporter.sendExposure("NeworderAddrEdit_AddrIncompleteAuto", "1", "NeworderAddressEdit", "", getClass().getName());
                        }
                    }
                    else if (scene == 2){
                        if (pageType == 1){
                            AddressMtaReporter.sendExposure("NewReceiver_AddrIncompleteAuto", "1", "MyJDMyAccountMyAddressNewAdd", "", getClass().getName());
                        }
                        else{
                            AddressMtaReporter.sendExposure("EditAddress_AddrIncompleteAuto", "1", "MyJDMyAccountMyAddressEdit", "", getClass().getName());
                        }
                    }
                }
            }
        }

    }
    private void trackPasteResult(String exposeData) {
        // Scenes other than 1 and 2 send empty event and page ids.
        String id = "";
        String page = "";
        if (scene == 1){
            id = "NeworderAddrNew_AddrPasteResultToastExpo";
            page = "NeworderAddressNewAdd";
        }
        else if (scene == 2){
            id = "NewReceiver_AddrPasteResultToastExpo";
            page = "MyJDMyAccountMyAddressNewAdd";
        }
        AddressMtaReporter.sendExposure(id, exposeData, page, "", getClass().getName());
    }

    void searchByAddressText() {
        String provinceCityCountyTownStr = "";
        if (jdAddress != null && jdAddress.getAddressGlobal() != null) {
            AddressGlobal addressGlobal = jdAddress.getAddressGlobal();
            if (addressGlobal != null) {
                provinceCityCountyTownStr = AddressFormatUtil.getSpacedAddress(addressGlobal);
            }
        }
        // Runs only with a non-empty region text, a non-empty detail and no tag passed in at
        // start; the key is the trimmed region and trimmed detail joined with no separator.
        if (!TextUtils.isEmpty(provinceCityCountyTownStr) && detailEditText != null && (!TextUtils.isEmpty(detailEditText.getText())) && selectedTag == null) {
            String key = provinceCityCountyTownStr.trim() + detailEditText.getText().toString().trim();
            ((BaseAddressPresenter) getPresenter()).model.fetchSearchTag(key);
        }
    }

    void hideSoftInput() {
        // Unlike hideKeyboard, this neither clears focus nor checks whether the input method is
        // active.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    void fillCustomerInfo(IntelligentAddressCustomerInfo customerInfo) {
        if (customerInfo != null) {
            // Server ids are long values narrowed to int, and Country is used as the area id. The
            // same values go into currentGlobal (then jdAddress), regionGlobal and the easy-buy
            // address when there is one; the overseas flags are left untouched.
            currentGlobal.setIdProvince((int) customerInfo.IdProvince);
            currentGlobal.setIdCity((int) customerInfo.IdCity);
            currentGlobal.setIdArea((int) customerInfo.Country);
            currentGlobal.setIdTown((int) customerInfo.IdTown);
            currentGlobal.setProvinceName(customerInfo.provinceName);
            currentGlobal.setCityName(customerInfo.cityName);
            currentGlobal.setAreaName(customerInfo.countryName);
            currentGlobal.setTownName(customerInfo.townName);
            jdAddress.setAddressGlobal(currentGlobal);
            getRegionGlobal().setIdProvince((int) customerInfo.IdProvince);
            getRegionGlobal().setIdCity((int) customerInfo.IdCity);
            getRegionGlobal().setIdArea((int) customerInfo.Country);
            getRegionGlobal().setIdTown((int) customerInfo.IdTown);
            getRegionGlobal().setProvinceName(customerInfo.provinceName);
            getRegionGlobal().setCityName(customerInfo.cityName);
            getRegionGlobal().setAreaName(customerInfo.countryName);
            getRegionGlobal().setTownName(customerInfo.townName);
            if (getEasyBuyAddress() != null) {
                getEasyBuyAddress().provinceId = (int) customerInfo.IdProvince;
                getEasyBuyAddress().cityId = (int) customerInfo.IdCity;
                getEasyBuyAddress().countyId = (int) customerInfo.Country;
                getEasyBuyAddress().townId = (int) customerInfo.IdTown;
                getEasyBuyAddress().areaName = customerInfo.provinceName;
                getEasyBuyAddress().cityName = customerInfo.cityName;
                getEasyBuyAddress().countyName = customerInfo.countryName;
                getEasyBuyAddress().townName = customerInfo.townName;
            }

            // Name and phone are overwritten only when the parse returned them, so blanks do not
            // wipe what the user typed; setting them runs the field watchers.
            if (!TextUtils.isEmpty(customerInfo.Name)) {
                receiverNameView.setText(customerInfo.Name);
            }

            if (!TextUtils.isEmpty(customerInfo.Phone)) {
                receiverMobileView.setText(customerInfo.Phone);
            }

            // Region names are joined with no spaces, skipping empty parts, and set directly, so
            // an all-empty result clears the region view.
            StringBuilder regionDetail = new StringBuilder();
            if (!TextUtils.isEmpty(customerInfo.provinceName)) {
                regionDetail.append(customerInfo.provinceName);
            }

            if (!TextUtils.isEmpty(customerInfo.cityName)) {
                regionDetail.append(customerInfo.cityName);
            }

            if (!TextUtils.isEmpty(customerInfo.countryName)) {
                regionDetail.append(customerInfo.countryName);
            }

            if (!TextUtils.isEmpty(customerInfo.townName)) {
                regionDetail.append(customerInfo.townName);
            }

            regionView.setText(regionDetail.toString());
            if (!TextUtils.isEmpty(customerInfo.addressDetail)) {
                detailEditText.setText(customerInfo.addressDetail);
                detailEditText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }

    }
    @Override
    public final void onAddressTagLoaded(int selectedTagId) {
        // Checks the first fixed button whose tag id matches; with no match the current check
        // state stays while selectedTagId still changes.
        this.selectedTagId = selectedTagId;
        if (getTagId(tagRadioButton1) == selectedTagId) {
            tagRadioButton1.setChecked(true);
        } else if (getTagId(tagRadioButton2) == selectedTagId) {
            tagRadioButton2.setChecked(true);
        } else if (getTagId(tagRadioButton3) == selectedTagId) {
            tagRadioButton3.setChecked(true);
        }

    }
    private static int getTagId(RadioButton radioButton) {
        // Buttons without an AddressTagInfo tag report -1.
        return radioButton != null && radioButton.getTag() != null && radioButton.getTag() instanceof AddressTagInfo ? ((AddressTagInfo) radioButton.getTag()).addressTagId : -1;
    }

    void reportAddrCutCancel() {
        // Scenes other than 1 and 2 send empty event and page ids, the same as the other report
        // helpers below.
        String eventId = "";
        String pageId = "";
        if (scene == 1) {
            eventId = "NeworderAddrNew_AddrCutPopup_No";
            pageId = "NeworderAddressNewAdd";
        } else if (scene == 2) {
            eventId = "NewReceiver_AddrCutPopup_No";
            pageId = "MyJDMyAccountMyAddressNewAdd";
        }
        onClickEventWithPageId(eventId, pageId);
    }

    void reportAddrCutConfirm() {
        String eventId = "";
        String pageId = "";
        if (scene == 1) {
            eventId = "NeworderAddrNew_AddrCutPopup_Yes";
            pageId = "NeworderAddressNewAdd";
        } else if (scene == 2) {
            eventId = "NewReceiver_AddrCutPopup_Yes";
            pageId = "MyJDMyAccountMyAddressNewAdd";
        }
        onClickEventWithPageId(eventId, pageId);
    }

    // 选中某一级地址后加载下一级地址
    void onAddressLevelSelected(int level, AddressGlobal addressGlobal) {
        // Level 2 loads the top list using addressId. Levels 3 to 5 first store the parent id
        // (province, city, area) on jdAddress and then load the next list. Any other level only
        // stores the global.
        jdAddress.setAddressGlobal(addressGlobal);
        switch (level) {
            case 2:
                ((BaseAddressPresenter) getPresenter()).model.runAddressTask(addressId);
                break;
            case 3:
                jdAddress.currProvinceId = addressGlobal.getIdProvince();
                ((BaseAddressPresenter) getPresenter()).model.runSecondAddressTask();
                break;
            case 4:
                jdAddress.currCityId = addressGlobal.getIdCity();
                ((BaseAddressPresenter) getPresenter()).model.runThirdAddressTask();
                break;
            case 5:
                jdAddress.currAreaId = addressGlobal.getIdArea();
                ((BaseAddressPresenter) getPresenter()).model.runFourthAddressTask();
                break;
            default:
                break;
        }
    }

    void finishCustomTagEdit(String tagName, boolean confirmed) {
        if (guideRemoved) {
            hideSoftInput();
        } else {
            // Three outcomes: neither editing nor confirmed opens the editor; a non-empty name
            // shows the custom button with that name, checked only when it was added rather than
            // edited; an empty name goes back to the add button. For example, confirming "Office"
            // while adding checks the custom button and shows the divider.
            if (!customTagEditing && !confirmed) {
                tagCustomEditLayout.setVisibility(View.VISIBLE);
                tagCustomAddButton.setVisibility(View.GONE);
                tagCustomLayout.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(tagName)) {
                tagCustomEditLayout.setVisibility(View.GONE);
                tagCustomAddButton.setVisibility(View.GONE);
                tagCustomLayout.setVisibility(View.VISIBLE);
                tagCustomRadioButton.setText(tagName);
                if (!customTagEditing) {
                    tagCustomRadioButton.setChecked(true);
                    tagCustomDivider.setVisibility(View.VISIBLE);
                    tagCustomEdit.setBackgroundResource(R.drawable.address_tag_custom_edit_bg_2);
                } else {
                    tagCustomDivider.setVisibility(View.GONE);
                    tagCustomEdit.setBackgroundResource(R.drawable.address_tag_custom_edit_bg);
                }
            } else {
                tagCustomEditLayout.setVisibility(View.GONE);
                tagCustomAddButton.setVisibility(View.VISIBLE);
                tagCustomLayout.setVisibility(View.GONE);
            }
            // Always leaves edit mode and clears the confirm button's tag afterwards.
            customTagEditing = false;
            tagCustomEditOk.setTag(Boolean.valueOf(false));
        }
    }

    // 滚动使智能填写区域完整显示在可见区域内
    void scrollToAssist() {
        if (assistLayout != null) {
            int[] location = new int[2];
            if (assistLayout != null) {
                assistLayout.getLocationInWindow(location);
            }
            Rect rect = new Rect();
            if (getWindow().getDecorView() != null) {
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            }
            if (scrollView != null) {
                int scrollY = scrollView.getScrollY();
                // Scrolls so the panel's bottom meets the visible frame's bottom: window y 1500,
                // current scroll 200, height 300 and visible bottom 1200 give a target of 800.
                int targetY = location[1] + scrollY + assistLayout.getHeight() - rect.bottom;
                scrollView.scrollTo(0, targetY);
            }
        }
    }

    void showLocationTip() {
        // The popup is built once and reused on later calls.
        if (locationTipPopup == null) {
            locationTipPopup = new PopupWindow();
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.location_address_tip);
            locationTipPopup.setContentView(imageView);
            locationTipPopup.setBackgroundDrawable(new BitmapDrawable());
            locationTipPopup.setOutsideTouchable(true);
            locationTipPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            locationTipPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (detailEditText != null) {
            int lineCount = detailEditText.getLineCount();
            Paint.FontMetrics fontMetrics = detailEditText.getPaint().getFontMetrics();
            // 按详细地址剩余行数向上偏移
            float offset = (3 - lineCount) * (fontMetrics.bottom - fontMetrics.top);
            try {
                locationTipPopup.showAsDropDown(detailEditText, 0, -(int) offset);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Posts DismissPopupRunnable 4000 ms later. Scene 1 reports the order-page ids, and
            // every other scene reports the account-page ids by pageType.
            post(new DismissPopupRunnable(this), 4000);
            if (scene == 1) {
                if (pageType == 1) {
                    AddressMtaReporter.sendExposure("NeworderAddrNew_FullfillAddrTipsExpo", "NeworderAddressNewAdd", getClass().getName());
                } else {
                    AddressMtaReporter.sendExposure("NeworderAddrEdit_FullfillAddrTipsExpo", "NeworderAddressEdit", getClass().getName());
                }
            } else if (pageType == 1) {
                AddressMtaReporter.sendExposure("NewReceiver_FullfillAddrTipsExpo", "MyJDMyAccountMyAddressNewAdd", getClass().getName());
            } else {
                AddressMtaReporter.sendExposure("NeworderAddrEdit_MYJD_FullfillAddrTipsExpo", "MyJDMyAccountMyAddressEdit", getClass().getName());
            }
        }
    }

    boolean hasLocationPermission() {
        // 0 is PackageManager.PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0;
    }

    void startCustomTagEdit() {
        tagCustomEditLayout.setVisibility(View.VISIBLE);
        tagCustomAddButton.setVisibility(View.GONE);
        tagCustomLayout.setVisibility(View.GONE);
        // The editor is prefilled with the current custom label with the cursor at its end, and
        // confirm is enabled only when that label is non-empty.
        tagCustomEditText.setText(tagCustomRadioButton.getText());
        tagCustomEditText.setSelection(tagCustomRadioButton.getText().length());
        if (!TextUtils.isEmpty(tagCustomEditText.getText())) {
            tagCustomEditOk.setEnabled(true);
        } else {
            tagCustomEditOk.setEnabled(false);
        }
        View view = tagCustomEditText;
        // The keyboard is requested only when focus was gained; flag 1 is SHOW_IMPLICIT.
        if (view.requestFocus()) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 1);
        }
    }

    void reportPasteClear() {
        String eventId = "";
        String pageId = "";
        if (scene == 1) {
            eventId = "NeworderAddrNew_AddrPasteClear";
            pageId = "NeworderAddressNewAdd";
        } else if (scene == 2) {
            eventId = "NewReceiver_AddrPasteClear";
            pageId = "MyJDMyAccountMyAddressNewAdd";
        }
        onClickEventWithPageId(eventId, pageId);
    }

    void reportPasteConfirm() {
        String eventId = "";
        String pageId = "";
        if (scene == 1) {
            eventId = "NeworderAddrNew_AddrPasteConfirm";
            pageId = "NeworderAddressNewAdd";
        } else if (scene == 2) {
            eventId = "NewReceiver_AddrPasteConfirm";
            pageId = "MyJDMyAccountMyAddressNewAdd";
        }
        onClickEventWithPageId(eventId, pageId);
    }

    void reportPasteClick() {
        String eventId = "";
        String pageId = "";
        if (scene == 1) {
            eventId = "NeworderAddrNew_AddrPasteV";
            pageId = "NeworderAddressNewAdd";
        } else if (scene == 2) {
            eventId = "NewReceiver_AddrPasteV";
            pageId = "MyJDMyAccountMyAddressNewAdd";
        }
        // The second argument is "2" when the assist field is visible and "1" otherwise.
        onClickEventWithPageId(eventId, assistEditText.getVisibility() == View.VISIBLE ? "2" : "1", "", pageId);
    }

    void reportAssociateClick() {
        String eventId = "";
        String pageId = "";
        if (getThisActivity() instanceof EditOrderAddressActivityNew) {
            eventId = pageType == 1 ? "NeworderAddrNew_ConnectClick" : "NeworderAddrEdit_ConnectClick";
            pageId = pageType == 1 ? "NeworderAddressNewAdd" : "NeworderAddressEdit";
        } else if (getThisActivity() instanceof EditNewEasyBuyAddressActivity) {
            eventId = pageType == 1 ? "NewReceiver_AssociateAddressClick" : "NeworderAddrEdit_AssociateAddressClick";
            pageId = pageType == 1 ? "MyJDMyAccountMyAddressNewAdd" : "MyJDMyAccountMyAddressEdit";
        }
        // Always passes the order activity's simple name as the page name, whichever subclass is
        // running.
        JDMtaUtils.onClickWithPageId(getThisActivity(), eventId, EditOrderAddressActivityNew.class.getSimpleName(), pageId);
    }

    // 定位返回后不再触发联想搜索
    void searchIfNotLocated(String key) {
        // Once a location result (code 1000) has been recorded it stays until another result with
        // data arrives, so suggestions stay off until then.
        if (!TextUtils.isEmpty(key) && activityResultCode != 1000) {
            searchAddress(key);
        }
    }

    void checkNameLength(CharSequence text) {
        // The limiter runs only from 25 characters up, with limit kind 1.
        if (!TextUtils.isEmpty(text) && text.length() >= 25) {
            AddressInputLimiter.checkInputLength(this, receiverNameView, text, 1);
        }
    }

    // 打开定位设置，失败时打开系统设置
    void openLocationSettings() {
        Intent intent = new Intent();
        intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivityInFrame(intent);
        } catch (ActivityNotFoundException e) {
            intent.setAction("android.settings.SETTINGS");
            try {
                startActivityInFrame(intent);
            } catch (Exception e2) {
                if (Log.E) {
                    e2.printStackTrace();
                }
            }
        }
    }

    protected abstract String getPageId();
    public interface AddressSearchCallback {
        void onSearched(AddressSearchAllData response);
    }
    public interface AddressTagListener {
        void onTagLoaded(int tagId);
    }
    public interface IntelligentCallback {
        void onError();
        void onIntelligentParsed(IntelligentAddressResponse response, boolean isFromClipboard);
    }

}
