// Stand-in for the host platform's checkout cart info passed to the order address editor, Parcelable.
package com.weltetia.common.entity.cart;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitOrderProductInfo implements Parcelable {

    /** The checked cart as JSON text, set by the host. */
    public String checkedCart;

    public SubmitOrderProductInfo() {
    }

    protected SubmitOrderProductInfo(Parcel in) {
        checkedCart = in.readString();
    }

    /** The checked cart as a JSON object (empty when none or not JSON). */
    public JSONObject toCheckedCartStr() {
        if (checkedCart != null) {
            try {
                return new JSONObject(checkedCart);
            } catch (JSONException e) {
                // falls through to an empty object
            }
        }
        return new JSONObject();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(checkedCart);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubmitOrderProductInfo> CREATOR = new Creator<SubmitOrderProductInfo>() {
        @Override
        public SubmitOrderProductInfo createFromParcel(Parcel in) {
            return new SubmitOrderProductInfo(in);
        }

        @Override
        public SubmitOrderProductInfo[] newArray(int size) {
            return new SubmitOrderProductInfo[size];
        }
    };
}
