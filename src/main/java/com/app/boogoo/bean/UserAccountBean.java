package com.app.boogoo.bean;

import java.util.List;

/**
 * The user's account records (getUserAccountMessage).
 */
public class UserAccountBean {
    private List<AccountlistBean> accountlist;

    public List<AccountlistBean> getAccountlist() {
        return accountlist;
    }

    public static class AccountlistBean {
        private String createtime;
        private String num;
        private String source;
        private String used;

        public String getCreatetime() {
            return createtime;
        }

        public String getNum() {
            return num;
        }

        public String getSource() {
            return source;
        }

        public String getUsed() {
            return used;
        }
    }
}
