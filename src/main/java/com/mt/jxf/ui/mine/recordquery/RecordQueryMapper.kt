/*
 * Turns account-record server data into UI models in two ways. A map of record-type names to
 * sub-status names becomes a filter tree headed by a quick-selection entry. A page of
 * RecordQueryResponse rows becomes a flat list of BaseRecordModel: toRecordModels matches each
 * row's type string against localized resource strings and sends the row to one of seven per-kind
 * mappers. Each per-kind mapper copies the same summary fields onto a new BaseRecordModel, stamps
 * a kind code from 1 to 7, and attaches a detail model built from the row's optional
 * recordDetails. The object has no fields, so calls share no state and need no order.
 */
package com.mt.jxf.ui.mine.recordquery

import com.mt.jxf.R
import com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel
import com.mt.jxf.data.model.accountcenter.account.entity.response.ConcessionaryRecordModel
import com.mt.jxf.data.model.accountcenter.account.entity.response.DepositRecordModel
import com.mt.jxf.data.model.accountcenter.account.entity.response.IndoorTransferRecordModel
import com.mt.jxf.data.model.accountcenter.account.entity.response.OtherRecordModel
import com.mt.jxf.data.model.accountcenter.account.entity.response.PageBean
import com.mt.jxf.data.model.accountcenter.account.entity.response.PointsRecordModel
import com.mt.jxf.data.model.accountcenter.account.entity.response.RecordQueryResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.RecordQueryTypeModel
import com.mt.jxf.data.model.accountcenter.account.entity.response.WaterRecordModel
import com.mt.jxf.data.model.accountcenter.account.entity.response.WithdrawalRecordModel
import com.mt.jxf.ui.utils.UiUtils

/**
 * @desc :  记录查询数据转化
 */

object RecordQueryMapper {

    /**
     * Builds the record-type filter tree. The returned list starts with the quick-selection item,
     * followed by one top-level entry per key of the map. Each key also becomes a child of the
     * quick-selection entry.
     */
    fun toRecordTypes(recordTypeResponse: Map<String, MutableList<String>>): ArrayList<RecordQueryTypeModel> {
        val recordQueryList = arrayListOf<RecordQueryTypeModel>()
        val quickSelection = UiUtils.getStringById(R.string.quick_selection)
        // The quick-selection entry gets an empty child list up front; otherwise the null-safe add
        // below would silently do nothing.
        val quickSelect: RecordQueryTypeModel = RecordQueryTypeModel(quickSelection).apply {
            subStatusList = arrayListOf()
        }
        recordQueryList.add(quickSelect)
        // Counts keys from 0 in the map's iteration order. The entry's slot in recordQueryList is
        // index + 1, because quick selection occupies slot 0.
        var index = 0
        recordTypeResponse.forEach {
            val queryModel = RecordQueryTypeModel(it.key).apply {
                this.index = index
                // The same instance goes both into quick selection's children and into the
                // top-level list, so a change made through either list is visible in both.
                quickSelect.subStatusList?.add(this)
            }
            // A key with an empty value list gets no child list assigned here and keeps whatever
            // RecordQueryTypeModel starts with.
            if (it.value.isNotEmpty()) {
                val subStatusList = ArrayList<RecordQueryTypeModel>()
                it.value.forEachIndexed { position, item ->
                    subStatusList.add(RecordQueryTypeModel(item).apply {
                        // Points each child back at its parent's slot in the returned list. For
                        // example, the second key (index 1) sits at recordQueryList[2], so its
                        // children get parentTypeIndex 2.
                        parentTypeIndex = index + 1
                        // Only the first child of each key starts selected.
                        isSelect = position == 0
                    })
                }
                queryModel.subStatusList = subStatusList
            }
            recordQueryList.add(queryModel)
            index += 1
        }
        // Drops the first key from quick selection's children. Given {A:[a1,a2], B:[]}, the result
        // is [Quick(children B), A(index 0; a1 and a2 with parent 1, a1 selected), B(index 1)].
        // The takeIf guard covers an empty map, where removeAt(0) would throw
        // IndexOutOfBoundsException.
        quickSelect.subStatusList?.takeIf { it.isNotEmpty() }?.removeAt(0)
        return recordQueryList
    }


    //转化一行的数据
    fun toRecordModels(pageContents: List<RecordQueryResponse>?): List<BaseRecordModel> {
        val baseRecordModelList = arrayListOf<BaseRecordModel>()
        // A null page yields an empty list rather than an error.
        pageContents?.let { pageContent ->
            for (it in pageContent) {
                //根据type转化一行的数据
                val type = it.type
                // Stays null when no branch matches, so rows of an unrecognized type are dropped
                // from the result instead of failing.
                var baseRecordModel: BaseRecordModel? = null
                // Each branch resolves its resource string at call time, so a row is recognized
                // only if its type equals the current localized text exactly. The first matching
                // branch wins.
                when (type) {
                    UiUtils.getStringById(R.string.i_want_deposit) -> {//存款记录
                        baseRecordModel = depositRecord(it)
                    }
                    UiUtils.getStringById(R.string.i_want_withdrawal) -> {//取款记录
                        baseRecordModel = withdrawalRecord(it)
                    }
                    UiUtils.getStringById(R.string.i_want_transfer) -> {//转账记录
                        baseRecordModel = transferRecord(it)
                    }
                    UiUtils.getStringById(R.string.return_water) -> {//返水
                        baseRecordModel = waterRecord(it)
                    }
                    UiUtils.getStringById(R.string.discount) -> {//优惠
                        baseRecordModel = discountRecord(it)
                    }
                    UiUtils.getStringById(R.string.coin) -> {//彩金
                        baseRecordModel = pointsRecord(it)
                    }
                    UiUtils.getStringById(R.string.other2) -> { //其他
                        baseRecordModel = otherRecord(it)
                    }
                    else -> {

                    }
                }
                baseRecordModel?.let { recordModel ->
                    //设置交易状态
                    recordModel.statusStr = it.status
                    baseRecordModelList.add(recordModel)
                }
            }
        }
        return baseRecordModelList
    }

    //存款记录数据转化
    fun depositRecord(pageContent: RecordQueryResponse): BaseRecordModel {
        val baseRecordModel = BaseRecordModel()
        // Kind code 1. The sibling mappers use 2 through 7, one per branch in toRecordModels.
        baseRecordModel.type = 1//存款
        baseRecordModel.title = pageContent.type//存款方式
        baseRecordModel.dateStr = pageContent.createTime
        baseRecordModel.amount = pageContent.amount
        baseRecordModel.orderNo = pageContent.pno
        baseRecordModel.amountStr = pageContent.amountStr
        baseRecordModel.imageUrl = pageContent.recordsImage

        // recordDetails may be null; every detail field read through it then becomes null, except
        // where a default is given.
        val recordDetails: PageBean? = pageContent.recordDetails
        // Deposit is the only mapper that substitutes a default: a missing giftamount becomes "0".
        // The row's recordsImage is passed into the detail model as well as onto imageUrl.
        baseRecordModel.parcelable = DepositRecordModel(
            recordDetails?.type,//存款方式
            recordDetails?.createTime,//存款时间
            recordDetails?.executeTime,//状态更新时间
            recordDetails?.giftamount ?: "0",//红利金额
            recordDetails?.fee,//	手续费
            recordDetails?.realityAmount,//实际到账金额
            recordDetails?.description,//交易平台
            recordDetails?.rate,//手续费比例
            recordDetails?.amount,//存款金额
            pageContent.recordsImage
        )
        return baseRecordModel
    }

    //取款记录数据转化
    fun withdrawalRecord(pageContent: RecordQueryResponse): BaseRecordModel {
        val baseRecordModel = BaseRecordModel()
        // Kind code 2, withdrawal.
        baseRecordModel.type = 2//取款
        baseRecordModel.title = pageContent.type//取款方式
        baseRecordModel.dateStr = pageContent.createTime
        baseRecordModel.amount = pageContent.amount
        baseRecordModel.orderNo = pageContent.pno
        baseRecordModel.amountStr = pageContent.amountStr
        // Withdrawal is the only kind that also copies the row's service fee onto the summary
        // record.
        baseRecordModel.serviceFeeStr = pageContent.serviceFee
        baseRecordModel.imageUrl = pageContent.recordsImage

        // With null details, every detail argument below is null and only the image is still set.
        val recordDetails: PageBean? = pageContent.recordDetails
        baseRecordModel.parcelable = WithdrawalRecordModel(
            recordDetails?.createTime,//点击取款的时间
            recordDetails?.accountno,//实际转账
            recordDetails?.executeTime,//状态更新时间
            recordDetails?.payFee,//出款手续费
            recordDetails?.description,//取款方式
            recordDetails?.rate,//手续费比例
            recordDetails?.giftamount,//	抵扣红利
            recordDetails?.amount,//   共取款
            recordDetails?.accountno,//取款账号
            recordDetails?.androidSplicingOrders,//交易平台
            pageContent.recordsImage
        )

        return baseRecordModel
    }

    //转账记录数据转化
    fun transferRecord(pageContent: RecordQueryResponse): BaseRecordModel {
        val baseRecordModel = BaseRecordModel()
        // Kind code 3, transfer. The detail model takes source and target from recordDetails as
        // the from and to platforms.
        baseRecordModel.type = 3//转账
        baseRecordModel.title = pageContent.type//转出类型
        baseRecordModel.dateStr = pageContent.createTime
        baseRecordModel.amount = pageContent.amount
        baseRecordModel.orderNo = pageContent.pno
        baseRecordModel.amountStr = pageContent.amountStr
        baseRecordModel.imageUrl = pageContent.recordsImage

        val recordDetails: PageBean? = pageContent.recordDetails
        // Named arguments bind each field by name, so the order of these lines does not matter to
        // the constructor.
        baseRecordModel.parcelable = IndoorTransferRecordModel(
            fromPlatform = recordDetails?.source,//转出
            toPlatform = recordDetails?.target,//转入
            transferDate = recordDetails?.createTime,//发起转账时间
            description = recordDetails?.description,//状态
            detailImageUrl = pageContent.recordsImage
        )
        return baseRecordModel
    }

    //返水记录数据转化
    fun waterRecord(pageContent: RecordQueryResponse): BaseRecordModel {
        val baseRecordModel = BaseRecordModel()
        // Kind code 4, return water. The detail model draws platform, game type, rate and
        // firstcash from recordDetails.
        baseRecordModel.type = 4//返水
        baseRecordModel.title = pageContent.type//账户类型
        baseRecordModel.dateStr = pageContent.createTime
        baseRecordModel.amount = pageContent.amount
        baseRecordModel.orderNo = pageContent.pno
        baseRecordModel.amountStr = pageContent.amountStr
        baseRecordModel.imageUrl = pageContent.recordsImage

        val recordDetails: PageBean? = pageContent.recordDetails
        // Every detail field is nullable-derived; only detailImageUrl comes from the row itself.
        baseRecordModel.parcelable = WaterRecordModel(
            gamePlatform = recordDetails?.platform,//游戏品类
            gameType = recordDetails?.gametype,//游戏名称
            date = recordDetails?.createTime,//	有效投注额
            rate = recordDetails?.rate,//返水比例
            flowAmount = recordDetails?.firstcash,//返水金额
            flowType = recordDetails?.type,//	状态
            detailImageUrl = pageContent.recordsImage
        )
        return baseRecordModel
    }

    //优惠记录数据转化
    fun discountRecord(pageContent: RecordQueryResponse): BaseRecordModel {
        val baseRecordModel = BaseRecordModel()
        // Kind code 5, discount.
        baseRecordModel.type = 5//优惠
        baseRecordModel.title = pageContent.type//优惠类型
        baseRecordModel.dateStr = pageContent.createTime
        baseRecordModel.amount = pageContent.amount
        baseRecordModel.orderNo = pageContent.pno
        baseRecordModel.amountStr = pageContent.amountStr
        baseRecordModel.imageUrl = pageContent.recordsImage

        val recordDetails: PageBean? = pageContent.recordDetails
        // Reads receivePlatform, ratio and receiveAmount, which no other mapper in this object
        // uses.
        baseRecordModel.parcelable = ConcessionaryRecordModel(
            concessionaryType = recordDetails?.type,//反水时间(结算时间)
            receiveDate = recordDetails?.executeTime,//	有效期至(优惠查询)
            receivePlatform = recordDetails?.receivePlatform,//申请平台
            ratio = recordDetails?.ratio,//	验证码
            description = recordDetails?.description,//	状态
            receiveAmount = recordDetails?.receiveAmount,//优惠金额
            detailImageUrl = pageContent.recordsImage
        )
        return baseRecordModel
    }

    //彩金记录数据转化
    fun pointsRecord(pageContent: RecordQueryResponse): BaseRecordModel {
        val baseRecordModel = BaseRecordModel()
        // Kind code 6, points. It carries the fewest detail fields: amount, type, createTime and
        // the image.
        baseRecordModel.type = 6//彩金
        baseRecordModel.title = pageContent.type//原账户
        baseRecordModel.dateStr = pageContent.createTime
        baseRecordModel.amount = pageContent.amount
        baseRecordModel.orderNo = pageContent.pno
        baseRecordModel.amountStr = pageContent.amountStr
        baseRecordModel.imageUrl = pageContent.recordsImage

        val recordDetails: PageBean? = pageContent.recordDetails
        // pointsAmount comes from the detail's amount, not from the row-level amount already set
        // on the summary.
        baseRecordModel.parcelable = PointsRecordModel(
            pointsAmount = recordDetails?.amount,//转账金额
            tradeType = recordDetails?.type,//, 	账户备注
            date = recordDetails?.createTime,//赠送积分
            detailImageUrl = pageContent.recordsImage
        )
        return baseRecordModel
    }

    //其他记录数据转化
    fun otherRecord(pageContent: RecordQueryResponse): BaseRecordModel {
        val baseRecordModel = BaseRecordModel()
        // Kind code 7. This mapper handles rows whose type matches the "other2" resource string.
        baseRecordModel.type = 7//其他
        baseRecordModel.title = pageContent.type//原账户
        baseRecordModel.dateStr = pageContent.createTime
        baseRecordModel.amount = pageContent.amount
        baseRecordModel.orderNo = pageContent.pno
        baseRecordModel.amountStr = pageContent.amountStr
        baseRecordModel.imageUrl = pageContent.recordsImage

        val recordDetails: PageBean? = pageContent.recordDetails
        // deJettonAmountStr is filled from the detail's status field and account from its account
        // field.
        baseRecordModel.parcelable = OtherRecordModel(
            amount = recordDetails?.amount,//转账金额
            type = recordDetails?.type,//原因
            deJettonAmountStr = recordDetails?.status,//	明细打码
            date = recordDetails?.createTime,//发起人工转账时间
            account = recordDetails?.account,//	备注
            detailImageUrl = pageContent.recordsImage
        )
        return baseRecordModel
    }


}
