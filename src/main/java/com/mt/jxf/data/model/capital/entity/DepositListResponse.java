/*
 * Holds a deposit category entry and passes it between Android components as a Parcel. Each
 * DepositListResponse carries a list of SecondLevelListDTO entries. Each of those may hold one
 * PaySpecialConfigResDTODTO, which may in turn hold a list of LinkList entries. Every level's
 * writeToParcel writes its own fields and then hands off to the level below, and the matching
 * Parcel constructor or readFromParcel reads them back in the same order. SecondLevelListDTO also
 * implements MultiItemEntity, so a multi-type list adapter can choose a layout from its
 * getItemType, and it keeps a selection flag for the UI.
 */
package com.mt.jxf.data.model.capital.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mt.jxf.core.net.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class DepositListResponse implements BaseEntity, Parcelable {
    public static final int ITEM_FIRST_LEVEL = 0;
    public static final int ITEM_SECOND_LEVEL = 1;

    /**
     * id, parentId and itemSort are boxed Integers sent with writeValue/readValue, which store a
     * type tag, so a null survives the round trip; the String fields use writeString, which also
     * carries null.
     */
    private Integer id;
    private String name;
    private String selectedImageUrl;
    private String unselectedImageUrl;
    private String type;
    private String typeMark;
    private Integer parentId;
    private Integer itemSort;
    private String columnTag;
    /**
     * Written with writeTypedList and read with createTypedArrayList(SecondLevelListDTO.CREATOR),
     * so the read side builds a new ArrayList, or gets null if null was written.
     */
    private List<SecondLevelListDTO> secondLevelList;

    /**
     * flag, title and giftBonus come after secondLevelList in the parcel, so any change to how
     * that list is encoded moves where these three are read.
     */
    private String flag;
    private String title;
    private Float giftBonus;

    public DepositListResponse() {
    }

    /**
     * Reads thirteen values in exactly the order writeToParcel writes them. The parcel holds no
     * field names, so any reordering, insertion or removal must be made here, in writeToParcel and
     * in readFromParcel; otherwise every later field is read from the wrong offset.
     */
    public DepositListResponse(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        selectedImageUrl = in.readString();
        unselectedImageUrl = in.readString();
        type = in.readString();
        typeMark = in.readString();
        parentId = (Integer) in.readValue(Integer.class.getClassLoader());
        itemSort = (Integer) in.readValue(Integer.class.getClassLoader());
        columnTag = in.readString();
        secondLevelList = in.createTypedArrayList(SecondLevelListDTO.CREATOR);
        flag = in.readString();
        title = in.readString();
        giftBonus = (Float) in.readValue(Float.class.getClassLoader());
    }

    /**
     * The framework looks up this public static field to rebuild instances, so it must keep that
     * name and those modifiers. createFromParcel hands the parcel to the Parcel constructor.
     */
    public static final Parcelable.Creator<DepositListResponse> CREATOR = new Parcelable.Creator<DepositListResponse>() {
        @Override
        public DepositListResponse createFromParcel(Parcel source) {
            return new DepositListResponse(source);
        }

        @Override
        public DepositListResponse[] newArray(int size) {
            return new DepositListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(selectedImageUrl);
        dest.writeString(unselectedImageUrl);
        dest.writeString(type);
        dest.writeString(typeMark);
        dest.writeValue(parentId);
        dest.writeValue(itemSort);
        dest.writeString(columnTag);
        // writeTypedList records the list length (or a null marker for a null list) and a
        // per-element null marker, and createTypedArrayList decodes both. Element order and null
        // elements are therefore kept.
        dest.writeTypedList(secondLevelList);
        dest.writeString(flag);
        dest.writeString(title);
        dest.writeValue(giftBonus);
    }

    /**
     * Applies the constructor's reads to an existing instance and overwrites all thirteen fields.
     * The parcel's read position must sit at the start of data written by writeToParcel, or every
     * field is shifted.
     */
    public void readFromParcel(Parcel source) {
        id = (Integer) source.readValue(Integer.class.getClassLoader());
        name = source.readString();
        selectedImageUrl = source.readString();
        unselectedImageUrl = source.readString();
        type = source.readString();
        typeMark = source.readString();
        parentId = (Integer) source.readValue(Integer.class.getClassLoader());
        itemSort = (Integer) source.readValue(Integer.class.getClassLoader());
        columnTag = source.readString();
        secondLevelList = source.createTypedArrayList(SecondLevelListDTO.CREATOR);
        flag = source.readString();
        title = source.readString();
        giftBonus = (Float) source.readValue(Float.class.getClassLoader());
    }


    public String getColumnTag() {
        return columnTag;
    }

    public String getFlag() {
        return flag;
    }

    public Float getGiftBonus() {
        return giftBonus;
    }

    public Integer getId() {
        return id;
    }

    public Integer getItemSort() {
        return itemSort;
    }

    public String getName() {
        return name;
    }

    public Integer getParentId() {
        return parentId;
    }

    public List<SecondLevelListDTO> getSecondLevelList() {
        return secondLevelList;
    }

    public String getSelectedImageUrl() {
        return selectedImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getTypeMark() {
        return typeMark;
    }

    public String getUnselectedImageUrl() {
        return unselectedImageUrl;
    }

    public void setColumnTag(String columnTag) {
        this.columnTag = columnTag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setGiftBonus(Float giftBonus) {
        this.giftBonus = giftBonus;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setItemSort(Integer itemSort) {
        this.itemSort = itemSort;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public void setSecondLevelList(List<SecondLevelListDTO> secondLevelList) {
        this.secondLevelList = secondLevelList;
    }

    public void setSelectedImageUrl(String selectedImageUrl) {
        this.selectedImageUrl = selectedImageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeMark(String typeMark) {
        this.typeMark = typeMark;
    }

    public void setUnselectedImageUrl(String unselectedImageUrl) {
        this.unselectedImageUrl = unselectedImageUrl;
    }

    /**
     * Second-level entry of a DepositListResponse. Its parcel form holds only min, max,
     * recommendAmount, successRate and the optional config. labelTitle, itemType and isSelect are
     * not written by writeToParcel, so an instance rebuilt from a parcel has a null labelTitle,
     * itemType 0 and isSelect false.
     */
    public static class SecondLevelListDTO implements MultiItemEntity, BaseEntity, Parcelable {

        private Integer min;
        private Integer max;
        private String recommendAmount;
        private Integer successRate;
        private PaySpecialConfigResDTODTO paySpecialConfigResDTO;
        /**
         * Values for itemType. DEPOSIT_CARD is 0, which is also what itemType holds until
         * setItemType is called.
         */
        public static final int DEPOSIT_CARD = 0;
        public static final int DEPOSIT_TITLE_CARD = 1;

        private String labelTitle;
        private int itemType;
        private boolean isSelect;

        public SecondLevelListDTO() {
        }

        /**
         * Reads min, max, recommendAmount and successRate in write order, then the presence marker
         * that writeToParcel puts before the config.
         */
        public SecondLevelListDTO(Parcel in) {
            min = (Integer) in.readValue(Integer.class.getClassLoader());
            max = (Integer) in.readValue(Integer.class.getClassLoader());
            recommendAmount = in.readString();
            successRate = (Integer) in.readValue(Integer.class.getClassLoader());
            // Yields null when a null config was written.
            paySpecialConfigResDTO = in.readInt() != 0 ? new PaySpecialConfigResDTODTO(in) : null;
        }

        public static final Parcelable.Creator<SecondLevelListDTO> CREATOR = new Parcelable.Creator<SecondLevelListDTO>() {
            @Override
            public SecondLevelListDTO createFromParcel(Parcel source) {
                return new SecondLevelListDTO(source);
            }

            @Override
            public SecondLevelListDTO[] newArray(int size) {
                return new SecondLevelListDTO[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(min);
            dest.writeValue(max);
            dest.writeString(recommendAmount);
            dest.writeValue(successRate);
            // A presence marker precedes the config's own fields, so a null config reads back as
            // null.
            dest.writeInt(paySpecialConfigResDTO != null ? 1 : 0);
            if (paySpecialConfigResDTO != null) {
                paySpecialConfigResDTO.writeToParcel(dest, flags);
            }
        }

        /**
         * Same reads as the Parcel constructor, applied to an existing instance. labelTitle,
         * itemType and isSelect keep their current values because the parcel holds nothing to
         * replace them.
         */
        public void readFromParcel(Parcel source) {
            min = (Integer) source.readValue(Integer.class.getClassLoader());
            max = (Integer) source.readValue(Integer.class.getClassLoader());
            recommendAmount = source.readString();
            successRate = (Integer) source.readValue(Integer.class.getClassLoader());
            paySpecialConfigResDTO = source.readInt() != 0 ? new PaySpecialConfigResDTODTO(source) : null;
        }

        /**
         * The multi-item adapter reads this to pick a view type. It returns whatever setItemType
         * stored, 0 by default, which equals DEPOSIT_CARD.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getLabelTitle() {
            return labelTitle;
        }

        public void setLabelTitle(String labelTitle) {
            this.labelTitle = labelTitle;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public Integer getMax() {
            return max;
        }

        public Integer getMin() {
            return min;
        }

        public PaySpecialConfigResDTODTO getPaySpecialConfigResDTO() {
            return paySpecialConfigResDTO;
        }

        public String getRecommendAmount() {
            return recommendAmount;
        }

        public Integer getSuccessRate() {
            return successRate;
        }

        public void setMax(Integer max) {
            this.max = max;
        }

        public void setMin(Integer min) {
            this.min = min;
        }

        public void setPaySpecialConfigResDTO(PaySpecialConfigResDTODTO paySpecialConfigResDTO) {
            this.paySpecialConfigResDTO = paySpecialConfigResDTO;
        }

        public void setRecommendAmount(String recommendAmount) {
            this.recommendAmount = recommendAmount;
        }

        public void setSuccessRate(Integer successRate) {
            this.successRate = successRate;
        }

        /**
         * Declared as an inner class, so each instance is bound to an enclosing
         * SecondLevelListDTO; the Parcel constructor calls inside SecondLevelListDTO supply that
         * instance implicitly. Of its fifteen parcel fields, linkList comes last and uses a
         * length-prefixed encoding of its own rather than writeTypedList.
         */
        public class PaySpecialConfigResDTODTO implements BaseEntity, Parcelable {

            private Integer id;
            private String name;
            private String title;
            private String selectedImageUrl;
            private String unselectedImageUrl;
            private String type;
            private Float giftBonus;
            private Integer parentId;
            private String subType;
            private Integer itemSort;
            private String columnTag;
            private String flag;
            private String remark;
            private String typeMark;
            private List<LinkList> linkList;

            public PaySpecialConfigResDTODTO() {
            }

            /**
             * Reads fifteen fields in the exact order writeToParcel writes them. giftBonus sits
             * between type and parentId, so a change in either method must be made in the other.
             */
            public PaySpecialConfigResDTODTO(Parcel in) {
                id = (Integer) in.readValue(Integer.class.getClassLoader());
                name = in.readString();
                title = in.readString();
                selectedImageUrl = in.readString();
                unselectedImageUrl = in.readString();
                type = in.readString();
                giftBonus = (Float) in.readValue(Float.class.getClassLoader());
                parentId = (Integer) in.readValue(Integer.class.getClassLoader());
                subType = in.readString();
                itemSort = (Integer) in.readValue(Integer.class.getClassLoader());
                columnTag = in.readString();
                flag = in.readString();
                remark = in.readString();
                typeMark = in.readString();
                linkList = readLinkList(in);
            }

            public final Parcelable.Creator<PaySpecialConfigResDTODTO> CREATOR = new Parcelable.Creator<PaySpecialConfigResDTODTO>() {
                @Override
                public PaySpecialConfigResDTODTO createFromParcel(Parcel source) {
                    return new PaySpecialConfigResDTODTO(source);
                }

                @Override
                public PaySpecialConfigResDTODTO[] newArray(int size) {
                    return new PaySpecialConfigResDTODTO[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeValue(id);
                dest.writeString(name);
                dest.writeString(title);
                dest.writeString(selectedImageUrl);
                dest.writeString(unselectedImageUrl);
                dest.writeString(type);
                dest.writeValue(giftBonus);
                dest.writeValue(parentId);
                dest.writeString(subType);
                dest.writeValue(itemSort);
                dest.writeString(columnTag);
                dest.writeString(flag);
                dest.writeString(remark);
                dest.writeString(typeMark);
                writeLinkList(dest, flags);
            }

            /**
             * Encodes linkList as a count followed by one slot per element. -1 stands for a null
             * list; otherwise each element is preceded by 1 if present or 0 if null. Example:
             * [linkA, null] writes 2, 1, linkA's four fields, 0.
             */
            private void writeLinkList(Parcel dest, int flags) {
                if (linkList == null) {
                    dest.writeInt(-1);
                    return;
                }
                dest.writeInt(linkList.size());
                for (LinkList link : linkList) {
                    dest.writeInt(link != null ? 1 : 0);
                    if (link != null) {
                        link.writeToParcel(dest, flags);
                    }
                }
            }

            /**
             * Decodes writeLinkList's format. A negative count gives null rather than an empty
             * list, and a count of 0 gives an empty ArrayList. For each slot, a non-zero marker
             * builds a LinkList from the next four values and 0 adds null, so the result keeps the
             * written length and null positions. Example: 2, 1, four fields, 0 reads back as
             * [link, null].
             */
            private List<LinkList> readLinkList(Parcel source) {
                int size = source.readInt();
                if (size < 0) {
                    return null;
                }
                List<LinkList> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    // new LinkList(source) creates an inner-class instance bound to this config,
                    // so each link read here belongs to the config doing the read.
                    list.add(source.readInt() != 0 ? new LinkList(source) : null);
                }
                return list;
            }

            /**
             * Mirrors the Parcel constructor for an existing instance. linkList is replaced with a
             * new list or null and never merged with the previous one.
             */
            public void readFromParcel(Parcel source) {
                id = (Integer) source.readValue(Integer.class.getClassLoader());
                name = source.readString();
                title = source.readString();
                selectedImageUrl = source.readString();
                unselectedImageUrl = source.readString();
                type = source.readString();
                giftBonus = (Float) source.readValue(Float.class.getClassLoader());
                parentId = (Integer) source.readValue(Integer.class.getClassLoader());
                subType = source.readString();
                itemSort = (Integer) source.readValue(Integer.class.getClassLoader());
                columnTag = source.readString();
                flag = source.readString();
                remark = source.readString();
                typeMark = source.readString();
                linkList = readLinkList(source);
            }


            public String getColumnTag() {
                return columnTag;
            }

            public String getFlag() {
                return flag;
            }

            public Float getGiftBonus() {
                return giftBonus;
            }

            public Integer getId() {
                return id;
            }

            public Integer getItemSort() {
                return itemSort;
            }

            public List<LinkList> getLinkList() {
                return linkList;
            }

            public String getName() {
                return name;
            }

            public Integer getParentId() {
                return parentId;
            }

            public String getRemark() {
                return remark;
            }

            public String getSelectedImageUrl() {
                return selectedImageUrl;
            }

            public String getSubType() {
                return subType;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getTypeMark() {
                return typeMark;
            }

            public String getUnselectedImageUrl() {
                return unselectedImageUrl;
            }

            public void setColumnTag(String columnTag) {
                this.columnTag = columnTag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public void setGiftBonus(Float giftBonus) {
                this.giftBonus = giftBonus;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setItemSort(Integer itemSort) {
                this.itemSort = itemSort;
            }

            public void setLinkList(List<LinkList> linkList) {
                this.linkList = linkList;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setParentId(Integer parentId) {
                this.parentId = parentId;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSelectedImageUrl(String selectedImageUrl) {
                this.selectedImageUrl = selectedImageUrl;
            }

            public void setSubType(String subType) {
                this.subType = subType;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setTypeMark(String typeMark) {
                this.typeMark = typeMark;
            }

            public void setUnselectedImageUrl(String unselectedImageUrl) {
                this.unselectedImageUrl = unselectedImageUrl;
            }

            /**
             * Entry in the config's link list, holding an id, a specialId, a name and a jumpLink.
             * Both ids are primitive longs written with writeLong, so they default to 0 and cannot
             * be null, unlike the boxed ids of the enclosing classes. Its only constructor reads
             * from a Parcel.
             */
            public class LinkList implements BaseEntity, Parcelable {

                private long id;
                private long specialId;
                private String name;
                private String jumpLink;


                /**
                 * Reads two longs and then two strings, the order writeToParcel uses. readLinkList
                 * relies on exactly these four values following each presence marker.
                 */
                public LinkList(Parcel in) {
                    id = in.readLong();
                    specialId = in.readLong();
                    name = in.readString();
                    jumpLink = in.readString();
                }

                public final Parcelable.Creator<LinkList> CREATOR = new Parcelable.Creator<LinkList>() {
                    @Override
                    public LinkList createFromParcel(Parcel source) {
                        return new LinkList(source);
                    }

                    @Override
                    public LinkList[] newArray(int size) {
                        return new LinkList[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Ignores flags and writes exactly the four values the Parcel constructor
                    // reads.
                    dest.writeLong(id);
                    dest.writeLong(specialId);
                    dest.writeString(name);
                    dest.writeString(jumpLink);
                }

                public long getId() {
                    return id;
                }

                public String getJumpLink() {
                    return jumpLink;
                }

                public String getName() {
                    return name;
                }

                public long getSpecialId() {
                    return specialId;
                }

                public void setId(long id) {
                    this.id = id;
                }

                public void setJumpLink(String jumpLink) {
                    this.jumpLink = jumpLink;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setSpecialId(long specialId) {
                    this.specialId = specialId;
                }
            }
        }
    }
}
