// Stand-in for the host platform's address selector: lists regions level by level (type 3) or the user's addresses (type 5) as clickable rows, asking the caller's AddressHelper for each list.
package com.weltetia.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.weltetia.common.entity.AddressBaseMode;
import com.weltetia.common.entity.AddressGlobal;

import java.util.List;

public class JDAddressSelectView extends LinearLayout {

    /** What the selector asks of its owner. */
    public interface AddressHelper {
        /** Load the list of {@code level} (2 province, 3 city, 4 area, 5 town) below parentId; answer through the listener. */
        void loadAddress(int level, String parentId, AddressGlobal addressGlobal, OnAddressLoadCompletedListener listener);

        /** A row of {@code level} was tapped; false refuses the choice. */
        boolean onThirdAddressSelected(int level, AddressBaseMode item);

        /** Whether the next level should be loaded after this choice. */
        boolean onThirdAddressHasNext(int level, AddressBaseMode item);

        /** A choice was made; level 5 means the selection is complete. */
        void onAddressSelected(int level, AddressGlobal addressGlobal);

        void close();
    }

    /** How the owner hands lists back. */
    public interface OnAddressLoadCompletedListener {
        /** A region list; a null or empty list below the province level means there are no more children. */
        void onThirdAddressLoadCompleted(boolean ok, int level, List<AddressBaseMode> list);

        /** The user's address list (type 5). */
        void onFullAddressLoadCompleted(boolean ok, List<AddressGlobal> list);
    }

    private static final int LEVEL_PROVINCE = 2;
    private static final int LEVEL_TOWN = 5;
    private static final int SELECTED_COLOR = Color.parseColor("#F2270C");

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TextView explainView;
    private final TextView closeView;
    private final LinearLayout tabsLayout;
    private final LinearLayout listLayout;

    private AddressHelper helper;
    /** The address the selector opened with; its rows are marked. */
    private AddressGlobal preset;
    /** Chosen item per level, index 0 = province … 3 = town. */
    private final AddressBaseMode[] chosen = new AddressBaseMode[4];
    /** Level whose list is awaited, 0 when none. */
    private int loadingLevel;
    private String loadingParentId;

    private final OnAddressLoadCompletedListener loadListener = new OnAddressLoadCompletedListener() {
        @Override
        public void onThirdAddressLoadCompleted(final boolean ok, int level, final List<AddressBaseMode> list) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    onRegionsLoaded(ok, list);
                }
            });
        }

        @Override
        public void onFullAddressLoadCompleted(final boolean ok, final List<AddressGlobal> list) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    onAddressesLoaded(ok, list);
                }
            });
        }
    };

    public JDAddressSelectView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = JDDialog.dp(context, 12);

        closeView = new TextView(context);
        closeView.setId(com.weltetia.common.R.id.jd_address_select_close);
        closeView.setText("关闭");
        closeView.setGravity(Gravity.END);
        closeView.setPadding(pad, pad, pad, pad);
        closeView.setVisibility(GONE);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (helper != null) {
                    helper.close();
                }
            }
        });
        addView(closeView);

        explainView = new TextView(context);
        explainView.setPadding(pad, pad / 2, pad, pad / 2);
        explainView.setVisibility(GONE);
        addView(explainView);

        HorizontalScrollView tabsScroll = new HorizontalScrollView(context);
        tabsLayout = new LinearLayout(context);
        tabsLayout.setId(com.weltetia.common.R.id.jd_address_select_tabs);
        tabsLayout.setOrientation(HORIZONTAL);
        tabsScroll.addView(tabsLayout);
        addView(tabsScroll);

        ScrollView listScroll = new ScrollView(context);
        listLayout = new LinearLayout(context);
        listLayout.setId(com.weltetia.common.R.id.jd_address_select_list);
        listLayout.setOrientation(VERTICAL);
        listScroll.addView(listLayout);
        addView(listScroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** type 3: region picker; type 5: list of the user's addresses. */
    public void initData(int type, AddressHelper helper) {
        this.helper = helper;
        closeView.setVisibility(type == LEVEL_TOWN ? VISIBLE : GONE);
    }

    public void showThreeAddress(AddressGlobal addressGlobal) {
        showThreeAddress(addressGlobal, null, null);
    }

    /** Starts the region walk at the province list; the given address's regions are marked. */
    public void showThreeAddress(AddressGlobal addressGlobal, String explainMsg, String explainUrl) {
        preset = addressGlobal;
        explainView.setText(explainMsg);
        explainView.setVisibility(TextUtils.isEmpty(explainMsg) ? GONE : VISIBLE);
        for (int i = 0; i < chosen.length; i++) {
            chosen[i] = null;
        }
        load(LEVEL_PROVINCE, "0");
    }

    /** Lists the user's addresses; the given one is marked. */
    public void showAddress(AddressGlobal addressGlobal) {
        preset = addressGlobal;
        tabsLayout.removeAllViews();
        showMessage("加载中…", null);
        if (helper != null) {
            helper.loadAddress(LEVEL_TOWN, "", addressGlobal, loadListener);
        }
    }

    private void load(int level, String parentId) {
        loadingLevel = level;
        loadingParentId = parentId;
        refreshTabs(level);
        showMessage("加载中…", null);
        if (helper != null) {
            helper.loadAddress(level, parentId, buildGlobal(), loadListener);
        }
    }

    private void onRegionsLoaded(boolean ok, List<AddressBaseMode> list) {
        final int level = loadingLevel;
        if (level == 0) {
            return; // nothing asked for
        }
        if (!ok) {
            showMessage("加载失败，点击重试", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    load(level, loadingParentId);
                }
            });
            return;
        }
        loadingLevel = 0;
        if (list == null || list.isEmpty()) {
            if (level > LEVEL_PROVINCE) {
                // the chosen region has no children; finish after the owner's load callback has
                // returned, so an owner that ends the selection itself on a childless level
                // (NewAddressBaseActivityNew.handleUnmatchedRegion) still sees the user's choice
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        finishSelection();
                    }
                });
            } else {
                showMessage("暂无数据", null);
            }
            return;
        }
        listLayout.removeAllViews();
        AddressBaseMode current = chosen[level - LEVEL_PROVINCE];
        String markId = current != null ? current.id : presetId(level);
        for (final AddressBaseMode item : list) {
            if (item == null) {
                continue;
            }
            TextView row = addRow(item.name, markId != null && markId.equals(item.id));
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRegionChosen(level, item);
                }
            });
        }
    }

    private void onRegionChosen(int level, AddressBaseMode item) {
        if (helper == null || !helper.onThirdAddressSelected(level, item)) {
            return;
        }
        chosen[level - LEVEL_PROVINCE] = item;
        for (int i = level - LEVEL_PROVINCE + 1; i < chosen.length; i++) {
            chosen[i] = null;
        }
        if (level < LEVEL_TOWN && helper.onThirdAddressHasNext(level, item)) {
            helper.onAddressSelected(level, buildGlobal());
            load(level + 1, item.id);
        } else {
            finishSelection();
        }
    }

    private void finishSelection() {
        loadingLevel = 0;
        refreshTabs(0);
        if (helper != null) {
            helper.onAddressSelected(LEVEL_TOWN, buildGlobal());
        }
    }

    private void onAddressesLoaded(boolean ok, List<AddressGlobal> list) {
        if (!ok) {
            showMessage("加载失败", null);
            return;
        }
        if (list == null || list.isEmpty()) {
            showMessage("暂无数据", null);
            return;
        }
        listLayout.removeAllViews();
        for (final AddressGlobal address : list) {
            if (address == null) {
                continue;
            }
            boolean marked = address == preset || (preset != null && preset.getId() != 0 && preset.getId() == address.getId());
            TextView row = addRow(describe(address), marked);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (helper != null) {
                        helper.onAddressSelected(LEVEL_TOWN, address);
                    }
                }
            });
        }
    }

    /** One tab per chosen level, then "请选择" for the level being shown; a chosen tab reopens its level. */
    private void refreshTabs(int showingLevel) {
        tabsLayout.removeAllViews();
        int pad = JDDialog.dp(getContext(), 12);
        for (int i = 0; i < chosen.length; i++) {
            final int level = i + LEVEL_PROVINCE;
            if (level == showingLevel) {
                TextView tab = new TextView(getContext());
                tab.setText("请选择");
                tab.setTextColor(SELECTED_COLOR);
                tab.setPadding(pad, pad, pad, pad);
                tabsLayout.addView(tab);
                return;
            }
            if (chosen[i] == null) {
                return;
            }
            TextView tab = new TextView(getContext());
            tab.setText(chosen[i].name);
            tab.setPadding(pad, pad, pad, pad);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    load(level, level == LEVEL_PROVINCE ? "0" : chosen[level - LEVEL_PROVINCE - 1].id);
                }
            });
            tabsLayout.addView(tab);
        }
    }

    private TextView addRow(String text, boolean marked) {
        TextView row = new TextView(getContext());
        int pad = JDDialog.dp(getContext(), 12);
        row.setPadding(pad, pad, pad, pad);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        row.setText(text);
        row.setSelected(marked);
        row.setTextColor(marked ? SELECTED_COLOR : Color.parseColor("#232326"));
        listLayout.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private void showMessage(String text, OnClickListener onClick) {
        listLayout.removeAllViews();
        TextView row = addRow(text, false);
        row.setGravity(Gravity.CENTER);
        row.setOnClickListener(onClick);
    }

    /** The region chosen so far, as an AddressGlobal. */
    private AddressGlobal buildGlobal() {
        AddressGlobal global = new AddressGlobal();
        for (int i = 0; i < chosen.length; i++) {
            AddressBaseMode item = chosen[i];
            if (item == null) {
                break;
            }
            int id = toInt(item.id);
            switch (i) {
                case 0:
                    global.setIdProvince(id);
                    global.setProvinceName(item.name);
                    break;
                case 1:
                    global.setIdCity(id);
                    global.setCityName(item.name);
                    break;
                case 2:
                    global.setIdArea(id);
                    global.setAreaName(item.name);
                    break;
                default:
                    global.setIdTown(id);
                    global.setTownName(item.name);
                    break;
            }
            global.isForeignOverSea |= item.isForeignOverSea;
            global.isGangAoTai |= item.isGangAoTai;
            if (!TextUtils.isEmpty(item.areaCode)) {
                global.areaCode = item.areaCode;
            }
            if (!TextUtils.isEmpty(item.nameCode)) {
                global.nameCode = item.nameCode;
            }
        }
        return global;
    }

    private String presetId(int level) {
        if (preset == null) {
            return null;
        }
        int id;
        switch (level) {
            case 2:
                id = preset.getIdProvince();
                break;
            case 3:
                id = preset.getIdCity();
                break;
            case 4:
                id = preset.getIdArea();
                break;
            default:
                id = preset.getIdTown();
                break;
        }
        return id > 0 ? String.valueOf(id) : null;
    }

    private static String describe(AddressGlobal address) {
        if (!TextUtils.isEmpty(address.getWhere())) {
            return address.getWhere();
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{address.getProvinceName(), address.getCityName(), address.getAreaName(),
                address.getTownName(), address.getAddressDetail()}) {
            if (part != null) {
                text.append(part);
            }
        }
        return text.toString();
    }

    private static int toInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }
}
