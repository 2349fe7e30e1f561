package com.galravan.tools.entity;

/**
 * The signed-in user as the account server sends it (read with Gson from the "data" object):
 * id and session token, user name, nick, mail, phone and VIP state (1 = VIP).
 */
public class UserData {
    private String id;
    private String token;
    private String user;
    private String nick;
    private String email;
    private String phone;
    private int vip;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getUser() {
        return user;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public boolean isVip() {
        return vip == 1;
    }
}
