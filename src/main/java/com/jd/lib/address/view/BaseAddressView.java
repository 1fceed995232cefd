/*
 * Base for address views that inflate their own layout and render an AddressInputEntity. The
 * constructor inflates getLayoutId() and calls initViews, and attachTo places the root in a
 * parent. bindEntity sets the layout style, converts the entity with toModel and passes the result
 * to showData.
 */
package com.jd.lib.address.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jd.lib.address.entity.AddressInputEntity;
import com.jd.lib.address.util.AddressTextUtils;

public abstract class BaseAddressView<T> {
    protected Context context;
    protected ViewGroup rootView;

    /**
     * 记录当前界面布局
     */
    protected int layoutStyle;

    public BaseAddressView(@NonNull Context context) {
        this.context = context;

        // Runs inside the base constructor, so subclass field initializers have not yet run when
        // getLayoutId and initViews are called.
        int layoutId = getLayoutId();
        rootView = (ViewGroup) LayoutInflater.from(this.context).inflate(layoutId, null);
        initViews();
    }

    protected abstract int getLayoutId();

    public final void attachTo(ViewGroup parent, boolean clear) {
        if (parent != null && rootView != null) {
            if (clear) {
                // With clear set to true, the parent's existing children are removed first, so the
                // root becomes its only child.
                parent.removeAllViews();
            }
            parent.addView(rootView);
        }
    }

    /**
     * A null entity keeps the data shown now. The layout style follows the entity's input type
     * (a region chosen on a new address turns style 0 into 1, 2 or 3).
     */
    public final void bindEntity(AddressInputEntity entity) {
        if (entity == null) {
            return;
        }
        setLayoutStyle(AddressTextUtils.getInputType(entity));
        T model = toModel(entity);
        showData(model);
    }

    abstract public T toModel(AddressInputEntity entity);

    abstract public void showData(T data);

    abstract protected void initViews();

    abstract protected void setupListeners();

    abstract protected void release();

    public final void setLayoutStyle(int layoutStyle){
        this.layoutStyle = layoutStyle;
    }
}
