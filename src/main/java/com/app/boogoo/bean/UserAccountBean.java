/*
 * Holds the account answer: two diamond balances and a list of records, each with a creation time,
 * amount, source and used value, all kept as text.
 */
package com.app.boogoo.bean;

import java.util.List;

/**
 * The user's diamond balances and account records (getUserAccountMessage).
 */
public class UserAccountBean {
    private String diamonds;
    private String pinkdiamonds;
    private List<AccountlistBean> accountlist;

    public String getDiamonds() {
        return diamonds;
    }

    public String getPinkdiamonds() {
        return pinkdiamonds;
    }

    public List<AccountlistBean> getAccountlist() {
        return accountlist;
    }

    /**
     * One record. num and used are strings, so summing them needs parsing first.
     */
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
