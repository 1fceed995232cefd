/*
 * Drives the notification bar on the address page. onShow must run first: it looks up the bar's
 * views in the activity and wires the content and close taps, and until then onNotify returns
 * before showing anything. onNotify fills the bar from a NotifyMessage with text, colors, opacity,
 * icon and an asynchronously loaded background image. It also stores the click settings the
 * content listener reads, tags the text with the area id, and reports an exposure. A user close
 * records that area id through SettlementUtil, while onHide hides without recording it.
 */
package com.jd.lib.address.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.lib.address.R;
import com.jd.lib.address.listener.AddressMarkerListener;
import com.jd.lib.address.listener.NotifyListener;
import com.jd.lib.address.util.AddressMtaReporter;
import com.weltetia.common.entity.settlement.NotifyInfos;
import com.weltetia.common.entity.settlement.NotifyMessage;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.common.utils.SettlementUtil;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.sdk.utils.DPIUtil;

/**
 * 订单结算页-通知条
 *
 */
public final  class NotifyBarView implements NotifyListener {

    protected Activity activity;
    protected AddressMarkerListener callback;
    //控件UI
    protected View notifyLayout;
    protected View tempLayout;
    protected View bgView;
    protected TextView contentText;
    private ImageView trumpetIcon;
    protected ImageView closeButton;
    //动态配置
    int clickType;
    String clickMessage;
    String clickUrl;
    private int supportType;

    public NotifyBarView(Activity activity, AddressMarkerListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    private View findView(int id) {
        return activity.findViewById(id);
    }

    @Override
    public final void onShow() {
        // Views are looked up again and listeners replaced on every call. If notifyLayout is
        // missing from the activity, the lookups below it throw.
        notifyLayout = findView(R.id.notify_message_layout);
        tempLayout = findView(R.id.notify_message_temp_layout);
        trumpetIcon = (ImageView) findView(R.id.notify_message_trumpet);
        bgView = notifyLayout.findViewById(R.id.notify_message_bg);
        contentText = (TextView) notifyLayout.findViewById(R.id.notify_message_content);
        closeButton = (ImageView) notifyLayout.findViewById(R.id.notify_message_close);
        contentText.setOnClickListener(new NotifyContentClickListener(this));
        closeButton.setOnClickListener(new NotifyCloseClickListener(this));
    }

    @Override
    public final void onHide() {
        // Hides the bar without recording the area as closed.
        hideBar(false);
    }

    /**
     * 弹窗展示通知信息
     */
    public final void showDialog(CharSequence message) {
        JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle5(activity,
                activity.getString(R.string.address_notice_tips),
                message,
                activity.getResources().getString(R.string.i_know)
        );

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public final void onNotify(NotifyMessage message, String areaId) {
        // A null message is ignored entirely. A null notifyInfos hides the bar without marking the
        // area closed.
        if (message == null) {
            return;
        }
        if (message.notifyInfos == null) {
            hideBar(false);
            return;
        }
        NotifyInfos notifyInfos = message.notifyInfos;
        //提示文本
        String notifyMsg = notifyInfos.notifyMessage;
        //背景图片
        String bgUrl = notifyInfos.notifyMessageBgImg;
        //结算页通知动态配置
        clickMessage = notifyInfos.clickNotifyMsg;
        clickUrl = notifyInfos.clickNotifyUrl;
        clickType = notifyInfos.clickNotifyType;
        supportType=message.supportType;
        // With neither text nor a background image there is nothing to display, so the bar is left
        // as it is.
        if (TextUtils.isEmpty(notifyMsg) && TextUtils.isEmpty(bgUrl)) {
            return;
        }
        //已曝光过一次
        if (SettlementUtil.hasAddFunctionId(areaId)) {
            return;
        }

        if (contentText == null || tempLayout == null || notifyLayout == null) {
            return;
        }
        //未隐藏时不处理
        if (notifyLayout.getVisibility() != View.GONE) {
            return;
        }
        contentText.setText(notifyMsg);
        //记录区域id
        contentText.setTag(areaId);
        tempLayout.setVisibility(View.VISIBLE);
        notifyLayout.setVisibility(View.VISIBLE);
        // 文本颜色
        if (!TextUtils.isEmpty(notifyInfos.notifyMessageColor)) {
            // An unparsable color leaves the text black rather than keeping its previous color.
            int textColor = Color.BLACK;
            try {
                textColor = Color.parseColor(notifyInfos.notifyMessageColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
            contentText.setTextColor(textColor);
        }
        // 背景颜色
        if (!TextUtils.isEmpty(notifyInfos.notifyMessageBgColor)) {
            int bgColor = 0xF77F7A;
            try {
                bgColor = Color.parseColor(notifyInfos.notifyMessageBgColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
            int radius = DPIUtil.dip2px(20f);
            // RoundRectShape takes x/y radius pairs for top-left, top-right, bottom-right and
            // bottom-left. Only the two right-hand corners get the 20dp radius.
            float[] outerRadius = new float[]{0, 0, radius, radius, radius, radius, 0, 0};
            RoundRectShape roundRectShape = new RoundRectShape(outerRadius, null, null);
            ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
            shapeDrawable.getPaint().setColor(bgColor);
            bgView.setBackgroundDrawable(shapeDrawable);
        }
        // 透明度
        float alpha = 1.0f;
        // Opacity is applied only when given, and an unparsable value falls back to fully opaque.
        if (!TextUtils.isEmpty(notifyInfos.notifyMessageBgOpacity)) {
            try {
                alpha = Float.parseFloat(notifyInfos.notifyMessageBgOpacity);
            } catch (NumberFormatException nfe) {
                alpha = 1.0f;
                nfe.printStackTrace();
            }
            bgView.setAlpha(alpha);
        }

        //icon小喇叭
        if(!TextUtils.isEmpty(notifyInfos.notifyMessageIcon)){
            JDImageUtils.displayImage(notifyInfos.notifyMessageIcon,trumpetIcon,null,false);
        }
        // 背景图片
        if (!TextUtils.isEmpty(notifyInfos.notifyMessageBgImg)) {
            // The listener posts its outcome back through the application handler. A failed load
            // hides the bar only when there is no text.
            JDImageUtils.loadImage(notifyInfos.notifyMessageBgImg,new NotifyImageLoadListener(this,notifyInfos));
        }
        //埋点
        AddressMtaReporter.sendExposure(
                "NeworderAddress_NoticeBarExpo",
                getTypeName(clickType),
                "NeworderReceiverList",
                "",
                activity.getClass().getSimpleName()
        );
    }

    @Override
    public final void onClose() {
        hideBar(true);
    }

    private void hideBar(boolean close) {
        // Before onShow has looked up the views, hiding is a no-op.
        if (contentText == null || tempLayout == null || notifyLayout == null)
            return;
        if (contentText.getTag() instanceof String) {
            String areaId = (String) contentText.getTag();
            // Only a user close records the area through SettlementUtil; both paths hide the bar
            // and its placeholder.
            if (close)
                SettlementUtil.addNoitfyClosedFunctionId(areaId);
        }
        tempLayout.setVisibility(View.GONE);
        notifyLayout.setVisibility(View.GONE);
    }

    @Override
    public final boolean isShowing() {
        return notifyLayout != null && notifyLayout.getVisibility() == View.VISIBLE;
    }
    /**
     * 获取埋点类型
     */
    public static String getTypeName(int clickType) {
        // Maps clickType 1 and 2 to their own label strings and any other value to the default
        // label. The result is used for exposure and click reports; for example, clickType 0 gives
        // the default label.
        String typeStr;
        switch (clickType) {
            case 1:
                typeStr = JdSdk.getInstance().getApplicationContext().getString(
                        R.string.address_notice_type_dialog);
                break;
            case 2:
                typeStr = JdSdk.getInstance().getApplicationContext().getString(
                        R.string.address_notice_type_h5);
                break;
            default:
                typeStr = JdSdk.getInstance().getApplicationContext().getString(
                        R.string.address_notice_type_default);
                break;
        }
        if (Log.D) {
            Log.d("结算通知条", "当前页面类型：" + typeStr);
        }
        return typeStr;
    }

}
