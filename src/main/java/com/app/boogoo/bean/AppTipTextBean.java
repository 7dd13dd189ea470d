/*
 * Text and links for a tip or share prompt: title, content, URL, photo and two extra content
 * variants, all set as public fields.
 */
package com.app.boogoo.bean;

public class AppTipTextBean {
    public String Title;
    public String Content;
    public String Url;
    public String Photo;
    public String ContentWxFriend;
    public String ContentWb;
}
