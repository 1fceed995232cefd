package com.jd.lib.address.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jd.lib.address.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.AddressServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address book screen (jobs L1–L6). */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {

    @Before
    public void seed() {
        AddressServer.get().reset();
    }

    private NewEasyBuyAddressListActivityNew open() {
        NewEasyBuyAddressListActivityNew activity = Robolectric.buildActivity(NewEasyBuyAddressListActivityNew.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static RecyclerView list(NewEasyBuyAddressListActivityNew activity) {
        RecyclerView list = activity.findViewById(R.id.listview_new_easy_buy_address_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void l1_showsOneRowPerSeededAddress() {
        NewEasyBuyAddressListActivityNew activity = open();
        RecyclerView list = list(activity);
        assertEquals(3, list.getAdapter().getItemCount());
        TextView name = list.getChildAt(0).findViewById(R.id.textview_new_easy_buy_address_list_item_name);
        assertEquals("张伟", name.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_new_easy_buy_address_no_data).getVisibility());
    }

    @Test
    public void l1_emptyBookShowsNoDataView() throws Exception {
        for (long id = 2001; id <= 2003; id++) {
            AddressServer.get().handle("easyBuyDeleteAddress", "{\"action\":\"deleteAddress\",\"address\":{\"id\":" + id + "}}");
        }
        NewEasyBuyAddressListActivityNew activity = open();
        assertEquals(0, list(activity).getAdapter().getItemCount());
        assertTrue(activity.findViewById(R.id.layout_new_easy_buy_address_no_data).getVisibility() == View.VISIBLE);
    }
}
