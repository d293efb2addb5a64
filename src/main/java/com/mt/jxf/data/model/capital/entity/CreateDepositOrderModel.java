/*
 * Holds a created deposit order as Android Parcelables: an outer object with three strings (type,
 * openType, url) and a nested DataDTO carrying order, amount, bank and timing details. Each class
 * writes itself in writeToParcel and is rebuilt either in its Parcel constructor, which its
 * CREATOR calls, or in readFromParcel on an existing instance. A Parcel carries no field names, so
 * reads must follow the exact order of the writes. The outer object embeds DataDTO with
 * writeParcelable, and its boxed numbers and its Boolean go through writeValue and readValue so
 * that nulls survive the round trip.
 */
package com.mt.jxf.data.model.capital.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.mt.jxf.core.net.base.BaseEntity;

public class CreateDepositOrderModel implements BaseEntity, Parcelable {
    /**
     * These outer fields start null until they are set or read from a Parcel.
     */
    private String type;
    private String url;
    private String openType;
    private DataDTO data;

    /**
     * Reads in the write order type, openType, url, data, which differs from the declaration
     * order. Swapping the openType and url reads would give no error and would silently exchange
     * the two values, because both are strings.
     */
    public CreateDepositOrderModel(Parcel in) {
        type = in.readString();
        openType = in.readString();
        url = in.readString();
        // readParcelable reads the class name stored by writeParcelable and resolves it through
        // DataDTO's class loader. If data was null when written, it comes back as null.
        data = in.readParcelable(DataDTO.class.getClassLoader());
    }

    /**
     * Leaves every field null, for code that fills the object through setters.
     */
    public CreateDepositOrderModel() {

    }


    /**
     * Order and payment details of the created deposit. Every field is a reference type, so any of
     * them may be null. Amounts come in mixed forms: payAmount is an Integer, while usdtAmount and
     * rmbAmount are stored as unparsed strings.
     */
    public static class DataDTO implements Parcelable,BaseEntity {

        private String loginName;
        private String accountName;
        private String bankCodeName;
        private String bankAddress;
        private String bankCode;
        private String bankNum;
        private String bankOwner;
        private String rechargeMethod;
        private String merchantOrderId;

        private Integer payAmount;
        private String createTime;
        private String expirationTime;
        private String orderId;
        private String remark;
        private Integer payTypeId;
        private String usdtAmount;
        private String imgUrl;
        private Integer proofUploadNumber;

        private String validTime;
        private Integer orderShowCode;
        /**
         * Boxed so that it can be unset; unboxing it directly in a condition throws a
         * NullPointerException when it is null.
         */
        private Boolean virtual;
        private String rmbAmount;
        private String timer;
        private String protocol;
        private String orderType;
        private String toAddress;

        /**
         * Leaves all fields null so they can be filled through setters.
         */
        public DataDTO() {

        }

        /**
         * Reads the 26 fields in exactly the order writeToParcel writes them. Strings use
         * readString, and Integer and Boolean fields use readValue with a cast. For example, a
         * null payAmount is written as a null marker and comes back as null rather than 0.
         */
        public DataDTO(Parcel in) {
            createTime = in.readString();
            expirationTime = in.readString();
            loginName = in.readString();
            payAmount = (Integer) in.readValue(Integer.class.getClassLoader());
            merchantOrderId = in.readString();
            rechargeMethod = in.readString();
            orderId = in.readString();
            payTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
            bankNum = in.readString();
            bankAddress = in.readString();
            bankOwner = in.readString();
            bankCode = in.readString();
            bankCodeName = in.readString();
            imgUrl = in.readString();
            proofUploadNumber = (Integer) in.readValue(Integer.class.getClassLoader());
            orderShowCode = (Integer) in.readValue(Integer.class.getClassLoader());
            virtual = (Boolean) in.readValue(Boolean.class.getClassLoader());
            usdtAmount = in.readString();
            timer = in.readString();
            protocol = in.readString();
            rmbAmount = in.readString();
            remark = in.readString();
            validTime = in.readString();
            toAddress = in.readString();
            orderType = in.readString();
            accountName = in.readString();
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }


        public String getBankAddress() {
            return bankAddress;
        }

        public void setBankAddress(String bankAddress) {
            this.bankAddress = bankAddress;
        }

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public String getBankNum() {
            return bankNum;
        }

        public void setBankNum(String bankNum) {
            this.bankNum = bankNum;
        }

        public String getBankOwner() {
            return bankOwner;
        }

        public void setBankOwner(String bankOwner) {
            this.bankOwner = bankOwner;
        }

        public String getRechargeMethod() {
            return rechargeMethod;
        }

        public void setRechargeMethod(String rechargeMethod) {
            this.rechargeMethod = rechargeMethod;
        }

        public String getMerchantOrderId() {
            return merchantOrderId;
        }

        public void setMerchantOrderId(String merchantOrderId) {
            this.merchantOrderId = merchantOrderId;
        }


        public Integer getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(Integer payAmount) {
            this.payAmount = payAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getExpirationTime() {
            return expirationTime;
        }

        public void setExpirationTime(String expirationTime) {
            this.expirationTime = expirationTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }


        public Integer getPayTypeId() {
            return payTypeId;
        }

        public void setPayTypeId(Integer payTypeId) {
            this.payTypeId = payTypeId;
        }

        public String getUsdtAmount() {
            return usdtAmount;
        }

        public void setUsdtAmount(String usdtAmount) {
            this.usdtAmount = usdtAmount;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }



        public Integer getProofUploadNumber() {
            return proofUploadNumber;
        }

        public void setProofUploadNumber(Integer proofUploadNumber) {
            this.proofUploadNumber = proofUploadNumber;
        }

        public String getValidTime() {
            return validTime;
        }

        public void setValidTime(String validTime) {
            this.validTime = validTime;
        }

        public Integer getOrderShowCode() {
            return orderShowCode;
        }

        public void setOrderShowCode(Integer orderShowCode) {
            this.orderShowCode = orderShowCode;
        }

        public Boolean getVirtual() {
            return virtual;
        }

        public void setVirtual(Boolean virtual) {
            this.virtual = virtual;
        }

        public String getRmbAmount() {
            return rmbAmount;
        }

        public void setRmbAmount(String rmbAmount) {
            this.rmbAmount = rmbAmount;
        }

        public String getTimer() {
            return timer;
        }

        public void setTimer(String timer) {
            this.timer = timer;
        }

        public String getProtocol() {
            return protocol;
        }

        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }

        public String getBankCodeName() {
            return bankCodeName;
        }

        public void setBankCodeName(String bankCodeName) {
            this.bankCodeName = bankCodeName;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getToAddress() {
            return toAddress;
        }

        public void setToAddress(String toAddress) {
            this.toAddress = toAddress;
        }


        /**
         * Rebuilds DataDTO objects for the framework and for the outer class's readParcelable
         * call. newArray returns a typed array of the requested size, with every entry null.
         */
        public static final Creator<DataDTO> CREATOR = new Creator<DataDTO>() {
            @Override
            public DataDTO createFromParcel(Parcel in) {
                return new DataDTO(in);
            }

            @Override
            public DataDTO[] newArray(int size) {
                return new DataDTO[size];
            }
        };

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all 26 fields in a fixed order, which the Parcel constructor and readFromParcel
         * mirror line by line. Adding a field means inserting its write and both of its reads at
         * the same position. One misplaced read shifts every later value, for example reading a
         * string where payTypeId's Integer was written. flags goes unused because nothing here is
         * a nested Parcelable.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(createTime);
            dest.writeString(expirationTime);
            dest.writeString(loginName);
            // writeValue tags the value with its type, and readValue needs that tag to return an
            // Integer or null.
            dest.writeValue(payAmount);
            dest.writeString(merchantOrderId);
            dest.writeString(rechargeMethod);
            dest.writeString(orderId);
            dest.writeValue(payTypeId);
            dest.writeString(bankNum);
            dest.writeString(bankAddress);
            dest.writeString(bankOwner);
            dest.writeString(bankCode);
            dest.writeString(bankCodeName);
            dest.writeString(imgUrl);
            dest.writeValue(proofUploadNumber);
            dest.writeValue(orderShowCode);
            dest.writeValue(virtual);
            dest.writeString(usdtAmount);
            dest.writeString(timer);
            dest.writeString(protocol);
            dest.writeString(rmbAmount);
            dest.writeString(remark);
            dest.writeString(validTime);
            dest.writeString(toAddress);
            dest.writeString(orderType);
            dest.writeString(accountName);
        }

        /**
         * Overwrites every field of this instance in the constructor's sequence. The Parcel must
         * therefore be positioned at the start of a DataDTO written by writeToParcel.
         */
        public void readFromParcel(Parcel byteBuffer) {
            createTime = byteBuffer.readString();
            expirationTime = byteBuffer.readString();
            loginName = byteBuffer.readString();
            payAmount = (Integer) byteBuffer.readValue(Integer.class.getClassLoader());
            merchantOrderId = byteBuffer.readString();
            rechargeMethod = byteBuffer.readString();
            orderId = byteBuffer.readString();
            payTypeId = (Integer) byteBuffer.readValue(Integer.class.getClassLoader());
            bankNum = byteBuffer.readString();
            bankAddress = byteBuffer.readString();
            bankOwner = byteBuffer.readString();
            bankCode = byteBuffer.readString();
            bankCodeName = byteBuffer.readString();
            imgUrl = byteBuffer.readString();
            proofUploadNumber = (Integer) byteBuffer.readValue(Integer.class.getClassLoader());
            orderShowCode = (Integer) byteBuffer.readValue(Integer.class.getClassLoader());
            virtual = (Boolean) byteBuffer.readValue(Boolean.class.getClassLoader());
            usdtAmount = byteBuffer.readString();
            timer = byteBuffer.readString();
            protocol = byteBuffer.readString();
            rmbAmount = byteBuffer.readString();
            remark = byteBuffer.readString();
            validTime = byteBuffer.readString();
            toAddress = byteBuffer.readString();
            orderType = byteBuffer.readString();
            accountName = byteBuffer.readString();
        }
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the nested object itself, so changes made through it affect this model.
     */
    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }


    /**
     * Rebuilds the outer model through the Parcel constructor. newArray gives an array of nulls of
     * the requested size.
     */
    public static final Creator<CreateDepositOrderModel> CREATOR = new Creator<CreateDepositOrderModel>() {
        @Override
        public CreateDepositOrderModel createFromParcel(Parcel in) {
            return new CreateDepositOrderModel(in);
        }

        @Override
        public CreateDepositOrderModel[] newArray(int size) {
            return new CreateDepositOrderModel[size];
        }
    };

    /**
     * Returns 0 because neither this object nor the nested DataDTO writes a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes type, openType, url and then data. This order must match both the constructor and
     * readFromParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(openType);
        dest.writeString(url);
        // Stores DataDTO's class name before its fields, or a null marker when data is null, and
        // passes flags on to DataDTO.writeToParcel.
        dest.writeParcelable(data, flags);
    }

    /**
     * Refills this instance in the same order as the constructor. It replaces data with a newly
     * read DataDTO rather than updating the old one.
     */
    public void readFromParcel(Parcel byteBuffer) {
        type = byteBuffer.readString();
        openType = byteBuffer.readString();
        url = byteBuffer.readString();
        data = byteBuffer.readParcelable(DataDTO.class.getClassLoader());
    }
}
