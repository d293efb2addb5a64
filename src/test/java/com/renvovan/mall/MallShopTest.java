/*
 * Drives the mall's goods, cart, order and payment screens under Robolectric against a local
 * MockWebServer whose bodies are Java-serialized DataFromServer objects. setUp points
 * NetUrlConfig.mainUrl at that server and rebuilds the IM session with local user u1. Each test
 * queues replies with answer() before the call that sends a request, then reads the sent
 * DataFromClient2 back with request() to check its processor, dispatch and action ids and its
 * data. Replies are served first-in first-out, so they must be queued in the order the requests go
 * out. await() pumps the paused main looper until results posted from background work have landed.
 */
package com.renvovan.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.paypal.android.sdk.payments.PaymentActivity;
import com.renvovan.mall.logic.score.RechargeActivity;
import com.renvovan.mall.logic.shop.GoodDetailActivity;
import com.renvovan.mall.logic.shop.OrderComfirmActivity;
import com.renvovan.mall.logic.shop.OrderConfirmResultActivity;
import com.renvovan.mall.logic.shop.OrderConfirmShippingAddressActivity;
import com.renvovan.mall.logic.shop.OrderManageActivity;
import com.renvovan.mall.logic.shop.ShopCarActivity;
import com.renvovan.mall.logic.shop.ShopCarProvider;
import com.renvovan.mall.score.dto.TokenRechangeHistory;
import com.renvovan.mall.shop.dto.Color;
import com.renvovan.mall.shop.dto.Device;
import com.renvovan.mall.shop.dto.Pic;
import com.renvovan.mall.shop.dto.SO;
import com.renvovan.mall.shop.dto.SODetail;
import com.renvovan.rainbowchat.IMClientManager;
import com.renvovan.rainbowchat.NetUrlConfig;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.DataFromClient2;
import com.selsatec.framework.dto.DataFromServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The mall as the chat runs it: goods and their colours, the cart, orders and their payment
 * (an unpaid answer leaves the order to pay). Its server (MallGlobal's controller, from the chat's
 * base URL NetUrlConfig.mainUrl) is a MockWebServer answering serialized packets.
 */
@RunWith(AndroidJUnit4.class)
public class MallShopTest {
    /**
     * The Robolectric application, used to build intents and to read string resources for
     * assertions.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // A new server for each test, so replies left unused by one test cannot answer another
        // test's request.
        server = new MockWebServer();
        server.start();
        // Set before the session is reset below, so the reset session picks up this server's root
        // URL.
        NetUrlConfig.mainUrl = server.url("/").toString();
        YYIMManager.init(app);
        IMClientManager imc = YYIMManager.getImClientManager();
        // a new session takes the base URL now set
        imc.resetSession();
        imc.configureServer();
        RosterElementEntity2 me = new RosterElementEntity2();
        me.setUser_uid("u1");
        me.setUser_mail("u1@mail.example");
        me.setToken("t1");
        imc.setLocalUserInfo(me);
    }

    @After
    public void tearDown() throws Exception {
        // Frees the server's port; any reply still queued is dropped with it.
        server.shutdown();
    }

    private static MallGlobal mall() {
        // Looked up on each call rather than kept in a field, so it follows whatever the manager
        // returns after a session reset.
        return YYIMManager.getImClientManager().getMallGlobal();
    }

    // ---- server side

    private void answer(boolean success, Object returnValue) throws Exception {
        // The returnValue must be Serializable, or writeObject throws before anything is queued.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // The try-with-resources closes and flushes the stream before toByteArray reads the
            // bytes; without it the queued body could be cut short.
            out.writeObject(new DataFromServer().setSuccess(success).setReturnValue(returnValue));
        }
        server.enqueue(new MockResponse().setBody(new Buffer().write(bytes.toByteArray())));
    }

    private DataFromClient2 request() throws Exception {
        // Waits up to 10 seconds and returns null on timeout, which becomes the assertion failure
        // below.
        RecordedRequest r = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull("no request reached the mall's server", r);
        // Every request goes to /MyController under the base URL, whatever processor or action it
        // carries.
        assertEquals("/MyController", r.getPath());
        try (ObjectInputStream in = new ObjectInputStream(r.getBody().inputStream())) {
            // Throws ClassCastException if the body holds some other serialized type.
            return (DataFromClient2) in.readObject();
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 times, idling the main looper and sleeping 10 ms each pass: roughly 5
        // seconds before giving up.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle after the loop lets work posted by the final pass run before the condition
        // is checked a last time.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    // ---- data

    private static Device device(String id, String name, String price) {
        // Every device gets reference price 299 and currency "0"; the detail test shows that
        // currency "0" is displayed as "$".
        Device d = new Device();
        d.setDevice_id(id);
        d.setDevice_short_name(name);
        d.setDevice_desc(name + " desc");
        d.setSale_price(price);
        d.setReference_price("299");
        d.setSale_currency_type("0");
        d.setFor_sex("1");
        d.setDevice_sale_info("fast|cheap");
        d.setDevice_basic_info("small");
        return d;
    }

    private static Color color(String id, String desc) {
        // Each colour carries exactly one picture, named after its id, which is why the detail
        // screen's picture adapter holds one item.
        Color c = new Color();
        c.setColor_id(id);
        c.setColor_desc(desc);
        Pic p = new Pic();
        p.setPic_path(id + ".jpg");
        ArrayList<Pic> pics = new ArrayList<>();
        pics.add(p);
        c.setPicsOfColor(pics);
        return c;
    }

    /** The goods list, loaded from the server as the mall's home screen loads it. */
    private void loadGoods(Device... devices) throws Exception {
        // The reply is queued first because refreshDevices returns its success directly and so
        // must already have its answer.
        ArrayList<Device> list = new ArrayList<>();
        for (Device d : devices) list.add(d);
        answer(true, list);
        // A bare activity only gives refreshDevices a context to work with.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(mall().getGoodsProvider().refreshDevices(host));
        DataFromClient2 q = request();
        // Processor 8003, dispatch 2 and action 5 identify the goods-list query.
        assertEquals(8003, q.getProcessorId());
        assertEquals(2, q.getJobDispatchId());
        assertEquals(5, q.getActionId());
    }

    private GoodDetailActivity openGood(Device d, Color... colors) throws Exception {
        ArrayList<Color> list = new ArrayList<>();
        for (Color c : colors) list.add(c);
        // Building the activity sends the colour query at once, so its reply is queued beforehand.
        answer(true, list);
        GoodDetailActivity a = Robolectric.buildActivity(GoodDetailActivity.class,
                IntentFactory.createGoodDetailActivityIntent(app, d)).setup().get();
        DataFromClient2 q = request();
        assertEquals(8003, q.getProcessorId());
        assertEquals(7, q.getActionId());
        // Action 7 carries the device id as its data and returns that device's colours.
        assertEquals(d.getDevice_id(), q.getNewData());
        // Colours arrive asynchronously, so the test waits until all the given colours are in the
        // screen's list.
        await(() -> a.colors.size() == colors.length);
        return a;
    }

    // ---- jobs

    @Test
    public void goods_listAndDetailWithColoursComeFromTheServer() throws Exception {
        loadGoods(device("d1", "Phone", "199"), device("d2", "Watch", "99"));
        // findDevice looks goods up by id in the list loaded just above.
        assertEquals(2, mall().getGoodsProvider().getDevices().size());
        assertEquals("Watch", mall().getGoodsProvider().findDevice("d2").getDevice_short_name());

        GoodDetailActivity a = openGood(mall().getGoodsProvider().findDevice("d1"), color("c1", "Red"), color("c2", "Blue"));
        assertEquals("Phone", a.goodNameView.getText().toString());
        assertEquals("199", a.goodPriceView.getText().toString());
        // Sale currency "0" from device() is shown as "$".
        assertEquals("$", a.currencyTypeView.getText().toString());
        // the first colour is chosen and its pictures shown
        assertEquals("c1", a.colorsWrapper.getSelectedColor().getColor_id());
        assertEquals(1, a.colorsWrapper.picsAdapter.getCount());
    }

    @Test
    public void goods_aColourScrolledIntoTheGridShowsAndPicksItself() throws Exception {
        loadGoods(device("d1", "Phone", "199"));
        GoodDetailActivity a = openGood(mall().getGoodsProvider().findDevice("d1"),
                color("c1", "Red"), color("c2", "Blue"), color("c3", "Green"), color("c4", "White"));
        android.widget.GridView grid = a.colorsWrapper.colorGridView;
        // the grid shows a row at a time; scrolled to its last colour, the rows scrolled off come back as other colours
        for (int i = 0; i < 10 && grid.getLastVisiblePosition() < 3; i++)
            grid.scrollListBy(grid.getHeight() / 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, grid.getLastVisiblePosition());
        // The last child is the row for position 3; its text shows whether a recycled row was
        // rebound to "White".
        View row = grid.getChildAt(grid.getChildCount() - 1);
        android.widget.TextView radio = row.findViewById(R.id.common_mall_shop_layout_good_detail_girdview_item_radio);
        assertEquals("White", radio.getText().toString());
        // Position 3 with the row's view selects the fourth colour, c4.
        grid.performItemClick(row, 3, 0);
        assertEquals("c4", a.colorsWrapper.getSelectedColor().getColor_id());
    }

    @Test
    public void cart_addFromTheGoodThenChangeQuantityInTheCart() throws Exception {
        loadGoods(device("d1", "Phone", "199"));
        GoodDetailActivity a = openGood(mall().getGoodsProvider().findDevice("d1"), color("c1", "Red"));
        // Two clicks on the same good and colour merge into one entry of quantity 2 rather than
        // two entries.
        a.addToShopcarButton.performClick();
        a.addToShopcarButton.performClick();

        ShopCarProvider cart = mall().getShopCarProvider();
        assertEquals(1, cart.getItemCount());
        assertEquals("2", cart.findItem("d1", "c1").getPurchase_quantity());
        assertEquals("199", cart.findItem("d1", "c1").getPurchase_price());
        assertEquals(View.VISIBLE, a.shopcarCountView.getVisibility());

        a.shopcarButton.performClick();
        Intent toCart = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopCarActivity.class.getName(), toCart.getComponent().getClassName());
        ShopCarActivity car = Robolectric.buildActivity(ShopCarActivity.class, toCart).setup().get();
        // 2 × 199 gives 398, shown as a double, "398.0".
        assertEquals("398.0", car.amountView.getText().toString());

        // A null convertView makes the adapter inflate a new row bound to entry 0.
        View row = car.adapter.getView(0, null, car.cartListView);
        // Plus raises the quantity from 2 to 3 and the total to 3 × 199 = 597.0.
        row.findViewById(R.id.common_mall_shop_layout_shopcar_good_item_quantityPlusBtn).performClick();
        assertEquals("3", cart.findItem("d1", "c1").getPurchase_quantity());
        assertEquals("597.0", car.amountView.getText().toString());
    }

    @Test
    public void orders_submitTheCartAsAnOrderThenListMyOrders() throws Exception {
        loadGoods(device("d1", "Phone", "199"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The cart is filled directly: 2 of d1 in colour c1, priced from the goods loaded above.
        mall().getShopCarProvider().addItem(host, "d1", "c1", "Red", 2);

        OrderComfirmActivity a = Robolectric.buildActivity(OrderComfirmActivity.class,
                IntentFactory.createOrderComfirmActivityIntent(app)).setup().get();
        // the consignee, filled in on the shipping address screen that the confirm screen opens
        a.receiverWrapper.getChooseConsigneeBtn().performClick();
        Intent toAddress = shadowOf(a).getNextStartedActivityForResult().intent;
        OrderConfirmShippingAddressActivity address = Robolectric.buildActivity(OrderConfirmShippingAddressActivity.class, toAddress).setup().get();
        // The country spinner is filled asynchronously; the form is only filled after its adapter
        // is set.
        await(() -> address.countrySpinner.getAdapter() != null);
        address.surnameView.setText("Li");
        address.nameView.setText("Lei");
        address.cityView.setText("Shanghai");
        address.addressView.setText("1 Road");
        address.codeView.setText("200000");
        address.phoneView.setText("123456");
        address.sureButton.performClick();
        assertTrue(address.isFinishing());
        // Hands the address screen's result back to the confirm screen as if the system had
        // delivered it.
        shadowOf(a).receiveResult(toAddress, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        SO created = new SO();
        created.setOrder_id("SO-1");
        created.setOrder_currency("0");
        created.setOrder_total("433.0");
        // The created order comes back from the server; its id SO-1 is what the result screen
        // receives.
        answer(true, created);
        a.submitButton.performClick();

        DataFromClient2 q = request();
        // Processor 8002, dispatch 1, action 0 is the order-submit request.
        assertEquals(8002, q.getProcessorId());
        assertEquals(1, q.getJobDispatchId());
        assertEquals(0, q.getActionId());
        SO sent = (SO) q.getNewData();
        assertEquals("u1", sent.getFor_user_uid());
        assertEquals(1, sent.getSoDetails().size());
        assertEquals("2", sent.getSoDetails().get(0).getPurchase_quantity());
        assertEquals("Shanghai", sent.getSoConsigneeInfo().getCity_of_consignee());
        // The consignee mail is never typed on the address screen; it comes from the local user's
        // mail.
        assertEquals("u1@mail.example", sent.getSoConsigneeInfo().getMail_of_consignee());

        await(a::isFinishing);
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderConfirmResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("SO-1", ((SO) result.getSerializableExtra("SO")).getOrder_id());
        // A successful submit empties the cart.
        assertEquals(0, mall().getShopCarProvider().getItemCount());

        ArrayList<SO> mine = new ArrayList<>();
        mine.add(created);
        answer(true, mine);
        OrderManageActivity list = Robolectric.buildActivity(OrderManageActivity.class).setup().get();
        DataFromClient2 lq = request();
        // Action 8 lists orders, sent with the buyer uid as data.
        assertEquals(8, lq.getActionId());
        assertEquals("u1", lq.getNewData());
        await(() -> list.orderAdapter.getCount() == 1);
    }

    @Test
    public void payment_anUnpaidAnswerLeavesTheOrderToPay() throws Exception {
        SO order = new SO();
        order.setOrder_id("SO-1");
        order.setOrder_currency("0");
        order.setOrder_total("433.0");
        // The result screen is built straight from an order extra, skipping the confirm flow.
        OrderConfirmResultActivity result = Robolectric.buildActivity(OrderConfirmResultActivity.class,
                new Intent(app, OrderConfirmResultActivity.class).putExtra("SO", order)).setup().get();
        result.payButton.performClick();
        Intent toPay = shadowOf(result).getNextStartedActivityForResult().intent;
        assertEquals(CommonPaymentActivity.class.getName(), toPay.getComponent().getClassName());

        CommonPaymentActivity pay = Robolectric.buildActivity(CommonPaymentActivity.class, toPay).setup().get();
        assertEquals("SO-1", pay.order.getOrder_id());
        pay.findViewById(R.id.common_payment_paypal_sdk).performClick();
        Intent toService = shadowOf(pay).getNextStartedActivityForResult().intent;
        assertEquals(PaymentActivity.class.getName(), toService.getComponent().getClassName());

        // the payment service answers that nothing was paid
        shadowOf(pay).receiveResult(toService, Activity.RESULT_CANCELED, null);
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());

        // The payment screen's cancelled result is passed back to the result screen, which shows
        // the failure toast and keeps the pay button visible for another try.
        shadowOf(result).receiveResult(toPay, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        assertEquals(app.getString(R.string.sdk_common_mall_shop_order_confirm_result_pay_faliure), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, result.payButton.getVisibility());
    }

    // ---- rules the jobs rest on

    @Test
    public void cart_sameGoodAndColourMergeOtherColourIsItsOwnEntry() throws Exception {
        loadGoods(device("d1", "Phone", "10.5"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShopCarProvider cart = mall().getShopCarProvider();
        // addItem returns the new quantity for that good and colour: 2, then 2 + 3 = 5.
        assertEquals(2, cart.addItem(host, "d1", "c1", "Red", 2));
        assertEquals(5, cart.addItem(host, "d1", "c1", "Red", 3));
        // Another colour of the same good becomes its own entry.
        cart.addItem(host, "d1", "c2", "Blue", 1);
        assertEquals(2, cart.getItemCount());
        assertEquals(6, cart.getTotalQuantity());
        // 6 units at 10.5 each give 63.0; removing the 5 units of c1 leaves 1 × 10.5 = 10.5.
        assertEquals(63.0, cart.getTotalAmount(), 0.001);
        assertTrue(cart.removeItem("d1", "c1"));
        assertFalse(cart.containsItem("d1", "c1"));
        assertEquals(10.5, cart.getTotalAmount(), 0.001);
    }

    @Test
    public void goods_aFailedAnswerKeepsTheListLoadedBefore() throws Exception {
        loadGoods(device("d1", "Phone", "199"));
        // A 500 status and a success=false reply each make refreshDevices return false without
        // replacing the list loaded before.
        server.enqueue(new MockResponse().setResponseCode(500));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(mall().getGoodsProvider().refreshDevices(host));
        answer(false, "no goods today");
        assertFalse(mall().getGoodsProvider().refreshDevices(host));
        assertEquals(1, mall().getGoodsProvider().getDevices().size());
    }

    @Test
    public void aNewSessionTakesTheBaseUrlSetSince() throws Exception {
        loadGoods(device("d1", "Phone", "199"));
        // A second server on its own port; reaching it proves the request followed the new base
        // URL.
        MockWebServer other = new MockWebServer();
        other.start();
        try {
            NetUrlConfig.mainUrl = other.url("/").toString();
            IMClientManager imc = YYIMManager.getImClientManager();
            imc.resetSession();
            // Only after resetSession and configureServer does the mall use the changed URL.
            imc.configureServer();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(new DataFromServer().setSuccess(true).setReturnValue(new ArrayList<Device>()));
            }
            other.enqueue(new MockResponse().setBody(new Buffer().write(bytes.toByteArray())));
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            assertTrue(mall().getGoodsProvider().refreshDevices(host));
            // Exactly one request reaching the new server shows none of this refresh went to the
            // old one.
            assertEquals(1, other.getRequestCount());
        } finally {
            // Shut down in finally so a failed assertion does not leave its port open.
            other.shutdown();
        }
    }

    @Test
    public void recharge_scoreIsPaidThroughThePaymentScreenAndStaysOpenUnpaid() throws Exception {
        RechargeActivity a = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        EditText count = a.binding.scoreCountEditText;
        count.setText("12");
        // The pay amount follows the typed count with two decimals: "12" shows "12.00".
        assertEquals("12.00", a.binding.payAmountText.getText().toString());
        a.binding.buyButton.performClick();
        Intent toPay = shadowOf(a).getNextStartedActivityForResult().intent;
        // The payment intent's extras come back as a list; index 1 holds the recharge record and
        // index 2 the pay type.
        ArrayList extras = IntentFactory.parseCommonPaymentActivityIntent(toPay);
        assertEquals("12", ((TokenRechangeHistory) extras.get(1)).getHistory_token());
        assertEquals(CommonPaymentActivity.PAY_TYPE_SCORE_RECHARGE, extras.get(2));

        // A cancelled payment leaves the recharge screen open so the user can try again.
        shadowOf(a).receiveResult(toPay, Activity.RESULT_CANCELED, null);
        assertFalse(a.isFinishing());
    }
}
