/*
 * Drives the withdrawal-account screens end to end under Robolectric. Each test sets server
 * answers on a shared BettingScreens, opens the list route and waits until its bank-card list has
 * two rows. It then follows a row, or an add cell, into the next launched activity and fills that
 * activity in. What each screen sent is read back per path with dataSent and compared field by
 * field, and most flows end by waiting for the screen to finish. setUp's answers give a profile
 * with one bank card and one USDT address, a currency, and a validate-code switch with its picture
 * code; each test adds its own answers before calling list.
 */
package com.mt.jxf.ui.mine.personal

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mt.jxf.R
import com.mt.jxf.testing.BettingScreens
import com.mt.jxf.testing.view
import com.mt.jxf.ui.mine.personal.cashflow.dialog.DigitalVerifyCodeDialog
import com.mt.jxf.ui.widget.LoginItemLayout
import com.welvarix.commonlibrary.testing.Touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDisplay

/** The withdrawal accounts (route /mine/bindBankCard): listed, added (bank card, Alipay, USDT address), unbound. */
@RunWith(AndroidJUnit4::class)
class WithdrawalAccountsTest {
    /**
     * otherwise is set to an empty JSON object here, before setUp calls start.
     */
    private val screens = BettingScreens().apply { otherwise = "{}" }

    @After
    fun tearDown() = screens.stop()

    @Before
    fun setUp() {
        // The answers are set in setUp, before any test opens a screen, so the list's first
        // requests already find them.
        screens.start()
        screens.answer("/common/pay/getUserCreditCurrencyBussiness", "\"CNY\"")
        // availableBankList holds one bank card (id b1) and one USDT address with protocol TRC20.
        // The two bound-number texts count one of each, and the card plus an add cell make the two
        // rows that list waits for.
        screens.answer("/jxf/v4/getUserInfo", """{"loginname":"lucky01","accountName":"张三","phone":"13800138000",
            "payPassword":"x","availableBankList":[
            {"id":"b1","bankno":"6222020012345678","bankname":"工商银行","addtime":"2026-12-01"},
            {"id":"u1","bankno":"TXyz1234567890abcdef","bankname":"USDT钱包","withdrawProtocol":"TRC20"}]}""")
        // validateSwitch 1 and the picture code K7P2 serve the USDT flow, whose picture-code
        // dialog the test fills with that same code.
        screens.answer("/jxf/v1/validateCodeSwitch", """{"validateSwitch":"1"}""")
        screens.answer("/jxf/v2/getValidateCode", """{"validateCode":"K7P2"}""")
    }

    /**
     * Every test starts here, so a test must set its own answers before calling this. It returns
     * once the bank-card list holds the b1 card and the add cell.
     */
    private fun list(): AppCompatActivity {
        val screen = screens.open("/mine/bindBankCard") as AppCompatActivity
        screens.waitUntil("accounts listed", frames = false) { screen.view<RecyclerView>(R.id.bank_card_list_rv).childCount == 2 }
        return screen
    }

    /**
     * Queued work runs first, then the list is laid out in a fixed 1000 by 2000 box, so its rows
     * exist as children under Robolectric. measure(0, 0) passes UNSPECIFIED specs of size 0. The
     * !! fails the test if the list has fewer than i + 1 rows.
     */
    private fun RecyclerView.row(i: Int): View {
        screens.idle()
        measure(0, 0); layout(0, 0, 1000, 2000)
        return getChildAt(i)!!
    }

    @Test
    fun accountsAreListedAndOneIsUnbound() {
        screens.answer("/jxf/v2/unbind", "\"ok\"")
        val screen = list()
        // Both counts format 1 into their string resources: the profile's one bank card and its
        // one USDT address.
        assertEquals(screen.getString(R.string.bank_card_bound_number, 1), screen.view<TextView>(R.id.bank_card_bound_number_tv).text.toString())
        assertEquals(screen.getString(R.string.digital_wallet_bound_number, 1), screen.view<TextView>(R.id.digital_wallet_bound_number_tv).text.toString())
        val card = screen.view<RecyclerView>(R.id.bank_card_list_rv).row(0)
        assertEquals("工商银行", card.findViewById<TextView>(R.id.tv_bank_name)!!.text.toString())
        // The wallet list counts two items, the bound address plus its add cell.
        assertEquals(2, screen.view<RecyclerView>(R.id.digital_wallet_list_rv).adapter!!.itemCount)

        // Tapping the card opens its unbind screen, and launchNext returns that activity. Its next
        // button brings up the login-password dialog, which is found by tag.
        card.performClick()
        val unbind = screens.launchNext() as AppCompatActivity
        unbind.view<View>(R.id.btn_next).performClick()
        screens.idle()
        val pwd = unbind.supportFragmentManager.findFragmentByTag("LoginPwdDialog") as DialogFragment
        pwd.requireView().findViewById<EditText>(R.id.et_login_pwd)!!.setText("secret1")
        pwd.requireView().findViewById<View>(R.id.btn_next)!!.performClick()
        // The unbind request carries the card's id b1 under bankno, not its card number, along
        // with the typed password.
        val sent = screens.dataSent("/jxf/v2/unbind")
        assertEquals("b1", sent.getString("bankno"))
        assertEquals("secret1", sent.getString("password"))
        // On success the unbind screen finishes and shows the unbind_success toast.
        screens.waitUntil("unbound", frames = false) { unbind.isFinishing }
        assertEquals(unbind.getString(R.string.unbind_success), screens.toast())
    }

    /** The soft keyboard opened and closed again, as the window's visible frame (here the display's size) tells it. */
    private fun Activity.keyboardUpAndDown() {
        // The display's height drops by 300 and is then restored, with a global-layout dispatch
        // after each change. The add screens react to this close by looking up what was typed, as
        // the getBankInfo check after the call shows.
        val display = shadowOf(ShadowDisplay.getDefaultDisplay())
        val height = ShadowDisplay.getDefaultDisplay().height
        for (keyboard in listOf(300, 0)) {
            display.setHeight(height - keyboard)
            window.decorView.viewTreeObserver.dispatchOnGlobalLayout()
        }
    }

    @Test
    fun bankCardIsAdded() {
        // getBankInfo names the bank for the typed number, and the next button is waited on until
        // that answer has arrived.
        screens.answer("/jxf/v1/getBankInfo", """{"issuebankname":"招商银行","icon":null}""")
        screens.answer("/jxf/v1/bindUserBank", """{"id":"b2"}""")
        val screen = list()
        screen.view<RecyclerView>(R.id.bank_card_list_rv).row(1).findViewById<View>(R.id.item_add_bank)!!.performClick()
        val add = screens.launchNext() as AppCompatActivity
        // The number is typed and the keyboard then closes, which is when the screen asks for the
        // bank info.
        add.view<EditText>(R.id.et_bank_number).setText("6225880012345678")
        add.keyboardUpAndDown()
        assertEquals("6225880012345678", screens.dataSent("/jxf/v1/getBankInfo").getString("bankno"))
        val next = add.view<TextView>(R.id.btn_next)
        screens.waitUntil("bank identified", frames = false) { next.isEnabled }
        next.performClick()
        val bind = screens.dataSent("/jxf/v1/bindUserBank")
        // realName is the profile's account name, and bankname comes from getBankInfo rather than
        // from anything typed. withdrawType 1 marks a bank card.
        assertEquals("张三", bind.getString("realName"))
        assertEquals("6225880012345678", bind.getString("bankno"))
        assertEquals("招商银行", bind.getString("bankname"))
        assertEquals(1, bind.getInt("withdrawType"))
        screens.waitUntil("added", frames = false) { add.isFinishing }
    }

    @Test
    fun usdtAddressIsAddedByTyping() {
        screens.answer("/jxf/v1/bindUserBank", """{"id":"u2"}""")
        val screen = list()
        // row(1) of the wallet list is the add cell that follows the one bound address.
        screen.view<RecyclerView>(R.id.digital_wallet_list_rv).row(1).findViewById<View>(R.id.item_add_bank)!!.performClick()
        val usdt = screens.launchNext() as AppCompatActivity
        usdt.view<EditText>(R.id.etWalletAddress).setText("TNewAddr9876543210")
        val code = usdt.view<LoginItemLayout>(R.id.ll_verify_code)
        // With validateSwitch at 1, tapping get-code first opens the picture-code dialog. Once
        // K7P2 is typed into that dialog, the SMS code request goes out with the profile's phone.
        Touch.tap(code.tvGetCode)
        screens.waitUntil("picture code dialog", frames = false) { usdt.supportFragmentManager.findFragmentByTag("code")?.view != null }
        // The picture-code request must have been sent before its answer is typed.
        screens.dataSent("/jxf/v2/getValidateCode")
        (usdt.supportFragmentManager.findFragmentByTag("code") as DigitalVerifyCodeDialog)
            .requireView().findViewById<EditText>(R.id.et_code)!!.setText("K7P2")
        assertEquals("13800138000", screens.dataSent("/jxf/v3/getSmsCode").getString("phone"))
        // The SMS code goes into the item's center field; together with the address, it lets
        // confirm enable.
        code.etCenter.setText("246810")
        val next = usdt.view<TextView>(R.id.btn_next)
        screens.waitUntil("confirm enabled", frames = false) { next.isEnabled }
        // Confirm shows a CommonAlertDialog whose right button goes on: the SMS code is checked,
        // then the address is bound.
        next.performClick()
        screens.idle()
        (usdt.supportFragmentManager.findFragmentByTag("CommonAlertDialog") as DialogFragment)
            .requireView().findViewById<View>(R.id.btn_right)!!.performClick()
        assertEquals("246810", screens.dataSent("/jxf/v1/checkValidateCode").getString("smsCode"))
        val bind = screens.dataSent("/jxf/v1/bindUserBank")
        assertEquals("TNewAddr9876543210", bind.getString("bankno"))
        // withdrawType 3 marks a USDT address, and the protocol is the screen's trc20 string.
        assertEquals(3, bind.getInt("withdrawType"))
        assertEquals(usdt.getString(R.string.trc20), bind.getString("withdrawProtocol"))
        screens.waitUntil("added", frames = false) { usdt.isFinishing }
    }

    @Test
    fun alipayAccountIsAddedWithItsQrCodePhoto() {
        screens.answer("/jxf/v1/getBankInfo", """{"issuebankname":"支付宝","icon":null}""")
        screens.answer("/jxf/v1/bindUserBank", """{"id":"a2"}""")
        // the screen uploads the photo for the account it was opened with; a new one has no id yet
        screens.answer("/jxf/v1/uploadAlipayQrCode", "null", code = "10001", message = "账户不存在")
        // CAMERA is granted up front so the take-photo choice leads straight to the capture intent
        // checked below.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val screen = list()
        // The Alipay list has no account yet, so its row 0 is the add cell.
        screen.view<RecyclerView>(R.id.alipay_list_rv).row(0).findViewById<View>(R.id.item_add_bank)!!.performClick()
        val alipay = screens.launchNext() as AppCompatActivity

        // the QR code: a photo taken with the camera app, which writes it where the screen asked
        alipay.view<View>(R.id.add_alipay_scan_img).performClick()
        screens.waitUntil("picture source dialog", frames = false) { alipay.supportFragmentManager.findFragmentByTag("chooseImage")?.view != null }
        alipay.supportFragmentManager.findFragmentByTag("chooseImage")!!.requireView()
            .findViewById<View>(R.id.picture_choose_take_phone_tv)!!.performClick()
        // The capture intent carries, in EXTRA_OUTPUT, the uri where the photo must be written.
        val camera = shadowOf(alipay).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val photo = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // the file the provider's uri names (the JVM can't open the provider's file descriptors)
        java.io.File(alipay.getExternalFilesDir(Environment.DIRECTORY_PICTURES), photo.lastPathSegment!!).outputStream().use {
            // A 40 by 40 solid blue PNG is written there as the photo.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // RESULT_OK with an empty intent tells the screen the photo is at the uri it gave. The
        // screen uploads it at once, so the upload body, which carries the encoded picture, runs
        // past 100 characters.
        shadowOf(alipay).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        assertTrue(screens.dataSent("/jxf/v1/uploadAlipayQrCode").toString().length > 100)
        // The refusal's message shows as a toast, and the screen keeps the picture, which is sent
        // again with the bind.
        screens.waitUntil("upload refused", frames = false) { screens.toast() == "账户不存在" }

        // The account is typed twice, into the account field and the confirm field.
        alipay.view<EditText>(R.id.et_alipay_account).setText("13912345678")
        alipay.view<EditText>(R.id.et_confirm).setText("13912345678")
        alipay.keyboardUpAndDown()
        // The account lookup made when the keyboard closes sends withdrawType 2.
        assertEquals(2, screens.dataSent("/jxf/v1/getBankInfo").getInt("withdrawType"))
        Thread.sleep(300) // the account's bank info answered
        val code = alipay.view<LoginItemLayout>(R.id.ll_verify_code)
        code.etCenter.setText("135790")
        val next = alipay.view<TextView>(R.id.btn_next)
        screens.waitUntil("confirm enabled", frames = false) { next.isEnabled }
        // The screen must still be open after the refused upload.
        assertFalse(alipay.isFinishing)
        next.performClick()
        screens.idle()
        (alipay.supportFragmentManager.findFragmentByTag("CommonAlertDialog") as DialogFragment)
            .requireView().findViewById<View>(R.id.btn_right)!!.performClick()
        // The bind carries the typed account, the bank name getBankInfo gave, withdrawType 2, the
        // SMS code, and the photo again under files.
        val bind = screens.dataSent("/jxf/v1/bindUserBank")
        assertEquals("13912345678", bind.getString("bankno"))
        assertEquals("支付宝", bind.getString("bankname"))
        assertEquals(2, bind.getInt("withdrawType"))
        assertEquals("135790", bind.getString("smsCode"))
        assertTrue(bind.getString("files").length > 100)
        screens.waitUntil("added", frames = false) { alipay.isFinishing }
    }
}
