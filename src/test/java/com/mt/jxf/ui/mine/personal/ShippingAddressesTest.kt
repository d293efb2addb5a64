/*
 * Drives the address list screen and its add and edit screen against a canned list of one address,
 * checking the body each insert, update and delete sends. manage opens the list, waits for its one
 * row and forces a layout so rows can be read and tapped. The add and edit screens are then
 * reached with launchNext and checked to close once saved.
 */
package com.mt.jxf.ui.mine.personal

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mt.jxf.R
import com.mt.jxf.testing.BettingScreens
import com.mt.jxf.testing.view
import com.welvarix.commonlibrary.testing.Touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** The shipping addresses (route /mine/editShippingAddress): added, edited and set as default, deleted. */
@RunWith(AndroidJUnit4::class)
class ShippingAddressesTest {
    private val screens = BettingScreens().apply { otherwise = "{}" }

    @After
    fun tearDown() = screens.stop()

    @Before
    fun setUp() {
        screens.start()
        // One non-default address (flag "0") with id a1; its area is the province, city and
        // district joined by spaces.
        screens.answer("/jxf/v1/findUserAddressRecord", """{"userAddressList":[{"id":"a1","name":"张三","phone":"13800138000",
            "area":"北京市 北京市 朝阳区","province":"北京市","city":"北京市","district":"朝阳区","address":"建国路1号","flag":"0"}]}""")
    }

    private fun manage(): AppCompatActivity {
        val screen = screens.open("/mine/editShippingAddress") as AppCompatActivity
        val list = screen.view<RecyclerView>(R.id.recyclerView)
        screens.waitUntil("addresses listed", frames = false) { list.adapter?.itemCount == 1 }
        // Measuring with 0 (unspecified) and laying the list out on a 1000x2000 box makes it
        // create its row views, so getChildAt(0) is not null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return screen
    }

    @Test
    fun addressIsAddedWithItsArea() {
        val screen = manage()
        val row = screen.view<RecyclerView>(R.id.recyclerView).getChildAt(0)
        assertEquals("建国路1号", row.findViewById<TextView>(R.id.tv_address)!!.text.toString())
        screen.view<View>(R.id.tv_toolbar_right).performClick()

        val add = screens.launchNext() as AppCompatActivity
        add.view<EditText>(R.id.recipient).setText("李四")
        add.view<EditText>(R.id.phone).setText("13900139000")
        add.view<EditText>(R.id.details_address).setText("天河路2号")
        add.view<View>(R.id.tvAddAdress).performClick()
        screens.waitUntil("area picker", frames = false) { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Finishing the area picker without scrolling takes its preselected area, which fills the
        // area text.
        Touch.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.choose_area_finish_tv)!!)
        assertEquals("广东省 广州市 天河区", add.view<TextView>(R.id.tvAddAdress).text.toString())
        add.view<View>(R.id.tv_toolbar_right).performClick()

        val sent = screens.dataSent("/jxf/v1/insertUserAddress")
        assertEquals("李四", sent.getString("name"))
        assertEquals("13900139000", sent.getString("phone"))
        assertEquals("广东省 广州市 天河区", sent.getString("area"))
        // The province goes out as the area's first part, and flag stays "0" because the default
        // switch was left off.
        assertEquals("广东省", sent.getString("province"))
        assertEquals("天河路2号", sent.getString("address"))
        assertEquals("0", sent.getString("flag"))
        screens.waitUntil("saved", frames = false) { add.isFinishing }
    }

    @Test
    fun addressIsEditedAndSetAsDefaultThenDeleted() {
        val screen = manage()
        screen.view<RecyclerView>(R.id.recyclerView).getChildAt(0).findViewById<View>(R.id.iv_edit)!!.performClick()
        val edit = screens.launchNext() as AppCompatActivity
        assertEquals("张三", edit.view<EditText>(R.id.recipient).text.toString())
        edit.view<EditText>(R.id.details_address).setText("建国路9号")
        // Checking the default switch turns flag into "1" in the update body, while id and area
        // carry over from the edited record.
        edit.view<CompoundButton>(R.id.setAddressModel).isChecked = true
        edit.view<View>(R.id.tv_toolbar_right).performClick()
        val sent = screens.dataSent("/jxf/v1/updateUserAddress")
        assertEquals("a1", sent.getString("id"))
        assertEquals("建国路9号", sent.getString("address"))
        assertEquals("北京市 北京市 朝阳区", sent.getString("area"))
        assertEquals("1", sent.getString("flag"))
        screens.waitUntil("saved", frames = false) { edit.isFinishing }

        screen.view<RecyclerView>(R.id.recyclerView).getChildAt(0).findViewById<View>(R.id.iv_edit)!!.performClick()
        val again = screens.launchNext() as AppCompatActivity
        again.view<View>(R.id.btnDeleteAddress).performClick()
        screens.idle()
        (again.supportFragmentManager.findFragmentByTag("CommonAlertDialog") as DialogFragment)
            .requireView().findViewById<View>(R.id.btn_right)!!.performClick()
        assertEquals("a1", screens.dataSent("/jxf/v1/deleteUserAddress").getString("id"))
        screens.waitUntil("deleted", frames = false) { again.isFinishing }
        assertEquals(again.getString(R.string.delete_address_success), screens.toast())
    }
}
