/*
 * Starts one activity of the address module under Robolectric with the intent it would get, and
 * lets the main looper drain. It then prints the visible view tree, one indented line for each
 * view that has an id name or text. Only EditOrderSelfAddressActivity gets extras, built from the
 * in-process AddressServer's answer.
 */
package com.jd.lib.address;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.weltetia.common.entity.DesCommonUtils;
import com.weltetia.common.entity.SelfUserAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.AddressServer;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The start: opens the screen named by -Dscreen (a class in com.jd.lib.address.activity) as the host
 * opens it, against the server stand-in, and prints each visible view's id name, type and text.
 * Run: mvn test -Dtest=ScreenLauncher -Dscreen=NewEasyBuyAddressListActivityNew
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenLauncher {

    @Test
    public void launch() throws Exception {
        String name = System.getProperty("screen", "NewEasyBuyAddressListActivityNew");
        // An unknown name fails with ClassNotFoundException, and a class that is not an Activity
        // fails with ClassCastException.
        Class<? extends Activity> type = Class.forName("com.jd.lib.address.activity." + name).asSubclass(Activity.class);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if ("EditOrderSelfAddressActivity".equals(name)) {
            // The checkout hands this screen one of the user's pickup addresses (start(...)).
            JSONObject pick = JSON.parseObject(AddressServer.get().handle("getAddressByPin", "{\"isNeedPickAddressList\":true}"))
                    .getJSONArray("pickAddressList").getJSONObject(0);
            SelfUserAddress address = JSON.toJavaObject(pick, SelfUserAddress.class);
            // The pickup address arrives with an encrypted name, which is decrypted with
            // DesCommonUtils before it goes into the intent.
            address.name = DesCommonUtils.decryptThreeDESECB(address.name, DesCommonUtils.key);
            intent.putExtra("UserAddress", address);
            intent.putExtra("transferJson", "{}");
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // setup() drives the activity through create, start and resume; idling the main looper
        // then runs the tasks those steps posted, so the printed tree shows their effects.
        shadowOf(getMainLooper()).idle();
        System.out.println("== " + name + " ==");
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                // An id with no resource entry name is printed as # followed by its number.
                id = "#" + view.getId();
            }
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (!id.isEmpty()) {
            line.append(" id=").append(id);
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" text=\"").append(((TextView) view).getText()).append('"');
        }
        // A line with neither an id nor text is not printed, but its children still are, two
        // spaces deeper per level.
        if (!id.isEmpty() || line.indexOf("text=") > 0) {
            System.out.println(line);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
