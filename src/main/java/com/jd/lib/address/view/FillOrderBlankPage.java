/*
 * Builds an error page and places it inside the current activity's content. The constructor
 * inflates the page, sets its two messages and button label, and takes the first child of the
 * activity's content frame as the parent to attach to. showBelow then adds the page under a given
 * view id, filling the remaining space, or only reshows it if it is already attached.
 * setVisibility hides or reshows it afterwards.
 */
package com.jd.lib.address.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.lib.address.R;

/**
 * 目前用于回填订单信息中的错误提示页面
 *
 */

public final class FillOrderBlankPage {
    /**
     *  最终显示用的blankView
     */
    private View blankView;
    /**
     * 最终显示用的父亲
     */
    private ViewGroup contentParent;

    public TextView messageText;
    public TextView updateMessageText;
    private Button updateButton;

    public FillOrderBlankPage(Activity activity){
        blankView = View.inflate(activity, R.layout.fill_order_blank_page,null);
        try {
            View pageContent = activity.findViewById(android.R.id.content);
            // If the content frame or its first child is not a ViewGroup, contentParent stays
            // null. showBelow then fails inside its own try block and the page is never shown.
            if(pageContent instanceof ViewGroup){
                View faramLayout = ((ViewGroup)pageContent).getChildAt(0);
                if(faramLayout instanceof ViewGroup){
                    contentParent = (ViewGroup) faramLayout;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        messageText = (TextView)blankView.findViewById(R.id.fill_order_blank_textview1);
        updateMessageText = (TextView)blankView.findViewById(R.id.fill_order_blank_textview2);
        updateButton = (Button)blankView.findViewById(R.id.fill_order_update_button);
        messageText.setText(R.string.fill_order_blank_page_message);
        updateMessageText.setText(R.string.fill_order_blank_page_update_message);
        updateButton.setText(R.string.fill_order_blank_page_update_btn);

    }
    public void setUpdateClickListener(View.OnClickListener l){
        if(null != updateButton){
            updateButton.setOnClickListener(l);
        }

    }

    /**
     * 显示在指定id对应的控件的下面，宽高为充满剩下的空间
     * @param id 对应的控件id
     */
    public void showBelow(int id){
        RelativeLayout.LayoutParams shipMentviewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // BELOW only positions the page when the parent is a RelativeLayout.
        shipMentviewParams.addRule(RelativeLayout.BELOW,id);

        try {
            // An index of -1 means the page is not attached yet. Adding the same view a second
            // time would throw, so repeat calls only make it visible.
            if(contentParent.indexOfChild(blankView) == -1){
                contentParent.addView(blankView,shipMentviewParams);
            }else{
                setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setVisibility(int visibility){
        if(blankView != null){
            blankView.setVisibility(visibility);
        }
    }
}
