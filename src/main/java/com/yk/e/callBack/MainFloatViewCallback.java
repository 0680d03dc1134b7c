package com.yk.e.callBack;

/**
 * Events of a float view ad (fenmenix.FenmeNixView).
 */
public interface MainFloatViewCallback extends MainAdCallBack {
}
