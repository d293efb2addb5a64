/*
 * Tests the deposit side under Robolectric, with a BettingScreens started for each test instance.
 * Server answers are set per path, the user is logged in through LoginManager, and screens are
 * opened by ARouter route. The RMB page is found by walking the fragment tree with all, an amount
 * is typed, and the submitted order is read back with dataSent. Robolectric then builds the
 * progress activity from the intent the page started. bankOrderProgress runs this ordering path
 * and returns that activity with its detail fragment for the voucher and cancel tests, while
 * dialog and click find a dialog fragment once its view exists and press a button in it.
 */
package com.mt.jxf.ui.mine.rechargewithdraw

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.mt.jxf.R
import com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse
import com.mt.jxf.data.model.rechargewithdraw.entity.response.RechargeOrderBean
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.testing.BettingScreens
import com.mt.jxf.ui.common.dialog.CommonTipDialog
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.RechargeVoucherExampleActivity
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.RmbRechargeFragment
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.detail.RechargeAppDetailFragment
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.detail.RechargeProgressActivity
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.detail.SuccessfulRechargeFragment
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog.VoucherRechargeCardDialog
import com.welvarix.commonlibrary.testing.Touch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Deposit: the recharge page of the deposit/withdraw screen, opened by its route with type 0; the
 * bank-card order's progress page: its payment voucher uploaded (with the voucher examples), the
 * order cancelled.
 */
@RunWith(AndroidJUnit4::class)
class DepositTest {
    /**
     * start runs as the field is made, so each test instance has a running screens, which tearDown
     * stops.
     */
    private val screens = BettingScreens().start()

    @After
    fun tearDown() = screens.stop()

    @Test
    fun depositChannelShows_anAmountUnderItsMinimumIsRefused_andAnOrderOpensItsProgress() {
        // One bank channel with limits 100 to 5000; its title becomes the amount field's hint,
        // which is how the tests tell that the channel has loaded.
        screens.answer("common/pay/showListV4", """[{"id":1,"name":"bank","typeMark":"yhzz","flag":"Y",
            "secondLevelList":[{"min":100,"max":5000,"paySpecialConfigResDTO":{"subType":"7","name":"online bank","title":"100-5000 per deposit","typeMark":"yhzz"}}]}]""")
        screens.answer("common/pay/submitThirdV4", """{"type":"yhzz","data":{}}""")
        // The login and the profile are set before the route opens, so the page already has a real
        // name and a phone.
        LoginManager.onLoginSuccess("token-2", "bob")
        // The profile the mine hub fetched: a real name and a phone bound, so no bind step first.
        LoginManager.saveUserInfo(Gson().fromJson("""{"loginname":"bob","accountName":"Bob Li","phone":"13800000000"}""", UserInfoResponse::class.java))

        val activity = screens.open(ARouter.getInstance().build("/mine/rechargeWithdrawMain").withInt("type", 0)) as FragmentActivity
        var rmb: RmbRechargeFragment? = null
        // The RMB page sits among the main screen's nested fragments, so all searches child
        // managers too.
        screens.waitUntil("the RMB page") { rmb = all(activity.supportFragmentManager).filterIsInstance<RmbRechargeFragment>().firstOrNull(); rmb != null }
        val b = rmb!!.binding
        screens.waitUntil("the channel") { b.etAmount.hint?.toString() == "100-5000 per deposit" }
        // The channel request is sent with useType 5.
        assertEquals("5", screens.dataSent("common/pay/showListV4").getString("useType"))
        // The channel row, touched where it shows the channel's name, lists the channels; cancel closes the list.
        Touch.tap(b.depositNameTv)
        val channels = dialog(rmb!!.childFragmentManager, "ChooseRechargeCardDialog") as DialogFragment
        Touch.tap(channels.requireView().findViewById(R.id.choose_withdrawal_bank_card_cancel_tv)!!)
        screens.waitUntil("the list closed") { channels.dialog?.isShowing != true }

        // An amount under the channel's minimum leaves Deposit disabled.
        b.etAmount.setText("50")
        // A wait on a condition that is already true gives queued work a turn, so the check below
        // sees what typing 50 did.
        screens.waitUntil { true }
        // 50 is under the channel's minimum of 100, so Deposit stays disabled; 200 below lies
        // within 100 to 5000.
        assertFalse(b.depositBtn.isEnabled)

        b.etAmount.setText("200")
        screens.waitUntil("Deposit enabled") { b.depositBtn.isEnabled }
        // swipeTo brings the button on screen before it is tapped.
        Touch.tap(screens.swipeTo(b.depositBtn))
        var tip: CommonTipDialog? = null
        // Before the order goes out, a CommonTipDialog about the payer's name shows, and its right
        // button continues.
        screens.waitUntil("the payer-name tip") { tip = rmb!!.childFragmentManager.fragments.filterIsInstance<CommonTipDialog>().firstOrNull(); tip?.view != null }
        tip!!.requireView().findViewById<View>(R.id.tv_right)!!.performClick()
        val sent = screens.dataSent("common/pay/submitThirdV4")
        // payWay is the channel's subType 7, amount is the typed 200, and realname comes from the
        // saved profile.
        assertEquals("7", sent.getString("payWay"))
        assertEquals("200", sent.getString("amount"))
        assertEquals("Bob Li", sent.getString("realname"))
        // The progress page is only started here, not created, so the test checks the started
        // intent's class and its amount extra.
        screens.waitUntil("the progress page") { shadowOf(screens.app).peekNextStartedActivity() != null }
        val progress = shadowOf(screens.app).nextStartedActivity
        assertEquals(RechargeProgressActivity::class.java.name, progress.component!!.className)
        assertEquals("200", progress.getStringExtra("amount"))
    }

    @Test
    fun voucherUpload_sendsBothPicturesForTheOrder_andShowsTheDepositDone() {
        screens.answer("common/pay/uploadProofEbc2c", "null")
        // bankOrderProgress orders M300 for 200 on the online bank channel and returns its built
        // progress page.
        val (progress, detail) = bankOrderProgress()

        // Confirm payment: the screen asks for the voucher, its upload sheet opens.
        Touch.tap(screens.swipeTo(detail.binding.btnConfirm))
        // Confirming payment asks for the voucher first, and the confirm dialog's left button
        // opens the upload sheet.
        click(dialog(detail.childFragmentManager, "uploadVoucherConfirm"), R.id.btn_left)
        var sheet: VoucherRechargeCardDialog? = null
        screens.waitUntil("the voucher sheet") { sheet = detail.childFragmentManager.findFragmentByTag("VoucherRechargeCardDialog") as? VoucherRechargeCardDialog; sheet?.view != null }
        // The statement's example: the bank statement's tips and wrong examples; its receipt tab.
        Touch.tap(sheet!!.binding.waterTv)
        screens.waitUntil("the example page") { shadowOf(screens.app).peekNextStartedActivity() != null }
        // The example page is built from the started intent so that its tips list and pager exist
        // for the checks.
        val example = Robolectric.buildActivity(RechargeVoucherExampleActivity::class.java, shadowOf(screens.app).nextStartedActivity).setup().get()
        screens.waitUntil { true }
        // texts gives two strings per tip, and the tip's own words sit at the odd positions.
        // Indices 1, 3, and so on are therefore compared with the deposit_water_tips array.
        assertEquals(screens.app.resources.getStringArray(R.array.deposit_water_tips).toList(), screens.texts(example.binding.ryTips).filterIndexed { i, _ -> i % 2 == 1 })
        // The pager holds one page for each wrong example of the bank statement.
        assertEquals(screens.app.resources.getStringArray(R.array.deposit_bank_water_tips_wrong).size, example.binding.vp.adapter!!.count)
        // The receipt tab swaps the tips for the receipt list, which the wait compares again
        // through the odd positions.
        Touch.tap(example.binding.textReceipt)
        screens.waitUntil("the receipt tips") { screens.texts(example.binding.ryTips).filterIndexed { i, _ -> i % 2 == 1 } == screens.app.resources.getStringArray(R.array.deposit_bank_receipt_tips).toList() }
        // The receipt and the statement: each a photo taken through the app's picker, which the
        // camera app writes where the screen asked.
        for (slot in listOf(sheet!!.binding.receiptImg, sheet!!.binding.waterImg)) {
            Touch.tap(screens.swipeTo(slot))
            // the picker's take-photo row, by its word
            Touch.tap(dialog(sheet!!.childFragmentManager, "PhotoPickerDialog").requireView().findViewById<ViewGroup>(R.id.picture_choose_take_phone_tv)!!.getChildAt(0))
            // The capture is started from the progress activity, which hosts the sheet, so the
            // result is delivered there.
            val camera = shadowOf(progress).nextStartedActivityForResult
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
            val photo = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
            // The uri's path after its first segment is taken as a path under external storage. A
            // 40 by 40 blue PNG is written there for the screen to read back.
            File(Environment.getExternalStorageDirectory(), photo.pathSegments.drop(1).joinToString("/")).outputStream().use {
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            shadowOf(progress).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
            screens.waitUntil { true }
        }
        // With a picture in place, the receipt slot shows its delete button.
        assertEquals(View.VISIBLE, sheet!!.binding.receiptDelete.visibility)
        Touch.tap(screens.swipeTo(sheet!!.binding.submit))
        val sent = screens.dataSent("common/pay/uploadProofEbc2c")
        // The upload names the order M300 from submitThirdV4's answer.
        assertEquals("M300", sent.getString("merchantOrderId"))
        for (file in listOf("file1", "file2")) {
            // file1 and file2 are Base64 images; each must decode to a bitmap 40 pixels wide, the
            // width the camera step wrote.
            val jpeg = Base64.decode(sent.getString(file), Base64.DEFAULT)
            assertEquals(40, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size).width)
        }
        // Uploaded: the sheet closes and the deposit-done page shows the order.
        var done: SuccessfulRechargeFragment? = null
        // The done page may be a child of the detail fragment or of the progress activity, so both
        // managers are searched.
        screens.waitUntil("the deposit-done page") { done = detail.childFragmentManager.fragments.plus(progress.supportFragmentManager.fragments)
            .filterIsInstance<SuccessfulRechargeFragment>().firstOrNull(); done?.view != null }
        screens.waitUntil { true }
        // The amount and type match the order's rmbAmount 200 and its rechargeMethod.
        assertEquals("200", done!!.binding.tvAmount.text.toString())
        assertEquals("online bank", done!!.binding.tvType.text.toString())
        // The success text is read from the latest toast's custom view.
        assertEquals("您已上传成功！", toastText())
    }

    @Test
    fun cancellingTheOrder_sendsItsNumber_andClosesTheProgressPage() {
        screens.answer("common/pay/cancelEbc2c", "null")
        val (progress, detail) = bankOrderProgress()

        Touch.tap(screens.swipeTo(detail.binding.btnServiceCancel))
        // The cancel confirmation's left button sends the cancel; the page then finishes once the
        // call is answered.
        click(dialog(detail.childFragmentManager, "cancelOrderConfirm"), R.id.btn_left)
        assertEquals("M300", screens.dataSent("common/pay/cancelEbc2c").getString("merchantOrderId"))
        screens.waitUntil("the progress page closed") { progress.isFinishing }
    }

    @Test
    fun savingTheUsdtQrCodeWhereStorageCantBeWritten_saysNotSaved() {
        // The expiry is 30 minutes ahead (30 × 60000 ms) in the format the order's field uses, so
        // the order is still open when the page shows.
        val expires = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(System.currentTimeMillis() + 30 * 60_000))
        val order = Gson().fromJson("""{"type":"json","data":{"merchantOrderId":"M400","toAddress":"TQ4ycZ7g2vDYjYx1BQ3W7uPsYzJr8Yb6Kp",
            "usdtAmount":"10","rmbAmount":"72","expirationTime":"$expires"}}""", RechargeOrderBean::class.java)
        LoginManager.onLoginSuccess("token-2", "bob")
        // The order a USDT deposit made, as the digital page opens its progress page.
        val progress = screens.open(ARouter.getInstance().build("/mine/recharegewithdraw/recharge/progress")
            .withParcelable("detailOrder", order).withString("amount", "72").withString("name", "USDT-TRC20").withInt("type", 3)) as FragmentActivity
        var detail: RechargeAppDetailFragment? = null
        screens.waitUntil("the order's detail") { detail = all(progress.supportFragmentManager).filterIsInstance<RechargeAppDetailFragment>().firstOrNull(); detail?.view != null }
        // Storage the app can't write to: its folder's name is taken by a file.
        File(Environment.getExternalStorageDirectory(), "jxf").writeText("")
        // Saving the address's QR code cannot write there, so the toast must not be the success
        // text.
        Touch.tap(screens.swipeTo(detail!!.binding.digitalImgSave))
        assertNotEquals("保存成功", screens.toast())
    }

    /**
     * A bank-card deposit of 200 ordered on the RMB page as the user orders it; its progress page
     * launched from the intent the page started, showing the order's app detail.
     */
    private fun bankOrderProgress(): Pair<FragmentActivity, RechargeAppDetailFragment> {
        // The expiry is 30 minutes ahead, so the order has time left when its progress page shows.
        val expires = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(System.currentTimeMillis() + 30 * 60_000))
        screens.answer("common/pay/showListV4", """[{"id":1,"name":"bank","typeMark":"yhzz","flag":"Y",
            "secondLevelList":[{"min":100,"max":5000,"paySpecialConfigResDTO":{"subType":"7","name":"online bank","title":"100-5000 per deposit","typeMark":"yhzz"}}]}]""")
        // submitThirdV4 answers with bank order M300 for 200, which the voucher and cancel tests
        // check for.
        screens.answer("common/pay/submitThirdV4", """{"type":"yhzz","data":{"merchantOrderId":"M300","bankNum":"6222000011112222",
            "bankOwner":"Pay Co","bankCodeName":"ICBC","rmbAmount":"200","rechargeMethod":"online bank","expirationTime":"$expires"}}""")
        LoginManager.onLoginSuccess("token-2", "bob")
        LoginManager.saveUserInfo(Gson().fromJson("""{"loginname":"bob","accountName":"Bob Li","phone":"13800000000"}""", UserInfoResponse::class.java))
        val activity = screens.open(ARouter.getInstance().build("/mine/rechargeWithdrawMain").withInt("type", 0)) as FragmentActivity
        var rmb: RmbRechargeFragment? = null
        screens.waitUntil("the RMB page") { rmb = all(activity.supportFragmentManager).filterIsInstance<RmbRechargeFragment>().firstOrNull(); rmb != null }
        screens.waitUntil("the channel") { rmb!!.binding.etAmount.hint?.toString() == "100-5000 per deposit" }
        rmb!!.binding.etAmount.setText("200")
        screens.waitUntil("Deposit enabled") { rmb!!.binding.depositBtn.isEnabled }
        Touch.tap(screens.swipeTo(rmb!!.binding.depositBtn))
        // Without a tag, dialog takes the first DialogFragment, which here is the payer-name tip;
        // its right button submits the order.
        click(dialog(rmb!!.childFragmentManager), R.id.tv_right)
        screens.waitUntil("the progress page") { shadowOf(screens.app).peekNextStartedActivity() != null }
        // The progress page is built from the intent the RMB page started, so it receives that
        // order's extras.
        val progress = Robolectric.buildActivity(RechargeProgressActivity::class.java, shadowOf(screens.app).nextStartedActivity).setup().get()
        var detail: RechargeAppDetailFragment? = null
        screens.waitUntil("the order's detail") { detail = all(progress.supportFragmentManager).filterIsInstance<RechargeAppDetailFragment>().firstOrNull(); detail?.view != null }
        return progress to detail!!
    }

    /** The dialog fragment shown in [fm] (by [tag], else the first), once its view is made. */
    private fun dialog(fm: FragmentManager, tag: String? = null): Fragment {
        var found: Fragment? = null
        // The tag is used in the wait's label; without a tag, the first DialogFragment in the
        // manager is taken.
        screens.waitUntil("dialog ${tag ?: ""}") { found = if (tag != null) fm.findFragmentByTag(tag) else fm.fragments.firstOrNull { it is DialogFragment }; found?.view != null }
        return found!!
    }

    /**
     * Presses the view with this id inside the dialog's view; the !! fails the test if no such
     * view exists.
     */
    private fun click(dialog: Fragment, id: Int) = dialog.requireView().findViewById<View>(id)!!.performClick()

    /**
     * The search is depth first: each fragment is listed before its own children, and every child
     * manager is searched recursively.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Joins every text in the latest toast's custom view; it fails if no toast or toast view
     * exists.
     */
    private fun toastText() = screens.texts(ShadowToast.getLatestToast().view!!).joinToString()
}
