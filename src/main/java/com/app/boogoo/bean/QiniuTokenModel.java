/*
 * Holds an upload token string and a file name as public fields, with no behavior.
 */
package com.app.boogoo.bean;

public class QiniuTokenModel {
    public String uptoken;
    public String filename;
}
