package com.app.boogoo.bean;

/**
 * The answer of getUserBooCoinsAccountInfo. No screen reads a field of it.
 */
public class UserBooCoinsInfo {
}
