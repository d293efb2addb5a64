/*
 * Shows one of three agreement texts under a toolbar whose title arrives as the "toolbarTitle"
 * route extra. The title does two jobs: initView puts it in the toolbar, and initTextView compares
 * it with two string resources. A match picks a hard-coded user-agreement or privacy text. Any
 * other title renders an HTML string resource with tappable links. initListeners makes the back
 * button close the screen.
 */
package com.mt.jxf.ui.login

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.databinding.ActivityProtocolPrivacyBinding

import dagger.hilt.android.AndroidEntryPoint

import kotlin.jvm.JvmField

@AndroidEntryPoint
@Route(path = "/protocol/privacy")
class ProtocolActivity : Hilt_ProtocolActivity<ActivityProtocolPrivacyBinding>(R.layout.activity_protocol_privacy) {

    @JvmField
    @Autowired(name = "toolbarTitle")
    var toolBarTitle: String = ""

    /**
     * Reads toolBarTitle for the toolbar text and for the branch choice in initTextView, so
     * injection has to happen before this method runs.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.apply {
            StatusBarUtils.setTranslucentForImageView(this@ProtocolActivity, 0, statusBar)
            // Lets data-binding expressions in the layout observe lifecycle-aware data against
            // this activity's lifecycle.
            setLifecycleOwner(this@ProtocolActivity)
            ThemeManager.updateStatusBar(this@ProtocolActivity)
            title.titleText.text = toolBarTitle
            initTextView()
        }
    }

    /**
     * Chooses the body by exact string equality against the localized protocol_user and
     * protocol_privacy resources. A caller must pass that same resource string as the title, or
     * the screen shows the HTML terms instead. For example, a title of protocol_user fetched under
     * a different locale would not match here.
     */
    private fun initTextView(){
        if (toolBarTitle == getString(R.string.protocol_user)) {
            // Plain text with newline-separated sections; no movement method is set in this
            // branch, so nothing in it is clickable.
            binding.tvAgreement.text = "1. 账号条例\n" +
                    "\n" +
                    "1.1 用户声明并承诺，用户在注册开户时所提供的资料，包括用户姓名、电邮地址、电话号码及ip地址，均真实、准确、完整。\n" +
                    "1.2 用户必须符合法定年龄（用户其居住地区的法律年龄限制），在不违反的情况下方可使用本网站的服务。用户如违法当地法律问题，本公司将不承担因客户违反当地博彩法律所引致之任何责任。\n" +
                    "1.3 用户所拥有的账户姓名必须与以下的身份证明一致：\n" +
                    "    1.3.1 身份证上的姓名\n" +
                    "    1.3.2 银行账户的姓名\n" +
                    "1.4 用户拥有超过一个账户，包括同一姓名，同一邮件地址，同一家庭，同一住址，同一借记卡/信用卡，同一银行账户，同一电脑（大学，团体，网吧，图书馆，办公室等），被视为联合账户或可疑账户，本网站有权在不通知的情况下冻结或关闭相关账户，并不退还款项。\n" +
                    "1.5 所有账户只限持有者一人使用，用户有责任确保用户的账户及密码隐私安全，如用户有意/无意透露或泄露账户资料导致被盗，或第三方以任何形式获得用户的账户及密码及进行游戏导致用户账户损失，所有损失及责任需由用户全部承担。\n" +
                    "1.6 所有账户若出现资金有误，用户有义务通知本网站作账户调整及不可使用相关错误金额，任何情况下，相关错误金额被视为无效金额，若用户使用该笔金额进行投注，所有投注被视为无效，一律取消并返还於本网站。\n" +
                    "1.7 禁止职业算牌客，全压庄闲大小的投注方式，禁止倍投、单边投注若经发现本网站有权在不通知的情况下冻结或关闭相关账户，并不退还款项。\n" +
                    "1.8 博彩自律方面，如申请关闭游戏账户的玩家，禁用后15天内将无法再开启游戏账号。示例平台为合法博彩公司，需遵守相关防沉迷游戏规定，示例平台关心您。\n" +
                    "\n" +
                    "2. 提款条例\n" +
                    "\n" +
                    "2.1 最低提款金额将因风控情况不同有所浮动，建议用户选择白天提现以规避银行风控。\n" +
                    "2.2 大额提款订单系统将自动进行拆分多笔订单，并且会有分批付款的情况。\n" +
                    "2.3 所有提款申请必须符合本网站提款政策，不符合即无法通过审核申请将会驳回。\n" +
                    "2.4 若有需要，用户需提供个人资料如身份证副本，驾驶证照副本，银行流水证明截图，居民户口薄副本等证明。\n" +
                    "2.5 用户被严禁使用非真实IP地址游戏和非本人银行账户取款。\n" +
                    "2.6 在没有申请任何优惠的情况下，提款需满足存款的一倍流水，体育香港盘0.6/欧洲盘1.6以下不计算流水。\n" +
                    "2.7 游戏奖池中奖5万或以上，需扣除30%-50%的税金。\n" +
                    "2.8 用户若超过30天无存款记录，必须重新存款激活账户方可提款，使用优惠金额取款需存款提款金额的70%，若会员申请提款务必全额提款。\n" +
                    "2.9 提款成功以后如有问题请在5个工作日内联系在线客服处理，超过5个工作日再联系客服处理提款问题将无法处理。\n" +
                    "3.0 所有彩票玩法投注不得等于或超过该玩法投注总额的70%的选项。\n" +
                    "3.1 所有已成功执行的提款订单，如因用户提款账户未及时更新或已经停用导致未能收到款项，示例平台概不负责。\n" +
                    "\n" +
                    "3. 存款条例\n" +
                    "\n" +
                    "3.1 通过网银自助存款方式的会员，如果忘记填写附言，请及时联系在线客服。特别说明如果出现存款人姓名与游戏账户姓名不一致的情况，请配合提供网银电子回单，以便财务人员进行补单。\n" +
                    "3.2 通过第三方支付进行存款的会员，如果出现掉单的情况，请及时联系在线客服，并提供订单号，存款金额，存款时间，以便我们尽快为您补单。\n" +
                    "\n" +
                    "4. 优惠条例\n" +
                    "\n" +
                    "4.1 若要获得本网站所有的优惠红利或回赠，用户必须符合所有条例及附加条款，方可享有相关优惠。\n" +
                    "4.2 用户涉及个人或团体以不正当的手法如下述，进行骗取或诈骗相关优惠奖金，本网站有权在不通知的情况下冻结或关闭相关账户，并不退还款项，用户将会被列入黑名单，并保留追究权利。\n" +
                    "    4.2.1 用户拥有超过一个账户，包括同一姓名、同一邮件地址、同一住址、同一借记卡/信用卡、同一银行账户、同一电脑（大学，团体，网吧，图书馆，办公室等），被视为联合账户或可疑账户。\n" +
                    "    4.2.2 无风险投注，对赌行为。\n" +
                    "4.3 示例平台有权根据会员情况调整会员投注限额。\n" +
                    "4.4 示例平台拥有对优惠活动的最终解释及修改权。"
        } else if (toolBarTitle == getString(R.string.protocol_privacy)) {
            binding.tvAgreement.text = "隐私策略\n" +
                    "\n" +
                    "1.我们尊重您的私隐权并保证您数据的安全，这是我们的头等重任，示例平台绝对不会泄露您的个人资料给第三方，除非收到法庭传单或应可行法律的要求及判决。\n" +
                    "\n" +
                    "2.我们有权通过网站向有关付款平台服务提供商以及金融保险机构提供必要的个人信息以完成付款要求。\n" +
                    "\n" +
                    "3.所有用户提供的个人信息，其传送都将通过安全端口（128位 SSL 加密标准）并存放在公众无法进入的保密环境之下。所有数据的内部出入都受到严格的限制及严密的监控。\n" +
                    "\n" +
                    "4.示例平台与我们的合作伙伴会通过邮件将您可能感兴趣的促销优惠的消息发送给您。\n" +
                    "\n" +
                    "5.示例平台不会透露任何能识别个人身份的资料给任何第三方，这是我们隐私权政策的宗旨。"
        } else {
            // A flag of 0 is FROM_HTML_MODE_LEGACY. This two-argument fromHtml overload exists
            // only on API 24 and later.
            binding.tvAgreement.text = Html.fromHtml(getString(R.string.terms_content),0)
            // Without LinkMovementMethod, the link spans parsed from the HTML would be styled but
            // would not respond to taps.
            binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        }

    }

    override fun initListeners() {
        super.initListeners()
        // The back button only finishes the activity and sets no result for the caller.
        binding.title.backButton.debounceClick {
            finish()
        }
    }
}
