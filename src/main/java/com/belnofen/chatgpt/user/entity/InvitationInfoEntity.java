/*
 * Models invitation data as Gson maps it from JSON: totals such as money, invitation_num and
 * invitation_money at the top level, and one nested InvitationListDTO for each element of the
 * invitation_list array. The List is filled according to the field's generic element type. Both
 * classes declare native accessors and have their own static block that calls
 * NativeUtil.classes4Init0.
 */
package com.belnofen.chatgpt.user.entity;

import com.google.gson.annotations.SerializedName;
import com.nmmedit.protect.NativeUtil;

import java.util.List;

public class InvitationInfoEntity {

    /**
     * A boxed Integer, so a key absent from the JSON leaves this field null rather than zero; the
     * same holds for the other Integer totals.
     */
    @SerializedName(value = "money")
    private Integer money;
    @SerializedName(value = "invitation_list")
    private List<InvitationListDTO> invitationList;
    @SerializedName(value = "invitation_num")
    private Integer invitationNum;
    @SerializedName(value = "invitation_money")
    private Integer invitationMoney;
    /**
     * This key is camelCase, unlike the snake_case keys around it, and it must match the JSON
     * exactly.
     */
    @SerializedName(value = "todayMoney")
    private Integer todayMoney;

    static {
        NativeUtil.classes4Init0(213);
    }

    public native List<InvitationListDTO> getInvitationList();

    public native Integer getInvitationMoney();

    public native Integer getInvitationNum();

    public native Integer getMoney();

    public native Integer getTodayMoney();

    public native void setInvitationList(List<InvitationListDTO> invitationList);

    public native void setInvitationMoney(Integer invitationMoney);

    public native void setInvitationNum(Integer invitationNum);

    public native void setMoney(Integer money);

    public native void setTodayMoney(Integer todayMoney);

    @Override
    public native String toString();

    /**
     * Declared static, so it can be created without an outer InvitationInfoEntity instance. Each
     * object is one entry of invitation_list.
     */
    public static class InvitationListDTO {

        @SerializedName(value = "nick")
        private String nick;
        @SerializedName(value = "avatar")
        private String avatar;
        @SerializedName(value = "create_time")
        private String createTime;
        @SerializedName(value = "pay_time")
        private String payTime;
        /**
         * A Double, unlike the Integer amounts in the outer class.
         */
        @SerializedName(value = "pay_money")
        private Double payMoney;

        static {
            NativeUtil.classes4Init0(176);
        }

        public native String getAvatar();

        public native String getCreateTime();

        public native String getNick();

        public native Double getPayMoney();

        public native String getPayTime();

        public native void setAvatar(String avatar);

        public native void setCreateTime(String createTime);

        public native void setNick(String nick);

        public native void setPayMoney(Double payMoney);

        public native void setPayTime(String payTime);

        @Override
        public native String toString();
    }
}
