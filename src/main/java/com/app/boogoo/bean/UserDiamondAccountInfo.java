package com.app.boogoo.bean;

/**
 * The answer of getUserDiamondsAccountInfo. No screen reads a field of it.
 */
public class UserDiamondAccountInfo {
}
