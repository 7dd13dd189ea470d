/*
 * Three public int counters, each starting at 0, with no logic.
 */
package com.app.boogoo.bean;

public class PotBean {
    public int systemPot=0;
    public int redpacketPot=0;
    public int fansPot=0;
}
