package com.app.baseproduct.model.bean;

/**
 * A signed-in Taobao account (the sign-in stand-in never gives one).
 */
public class TaoBaoB {
}
