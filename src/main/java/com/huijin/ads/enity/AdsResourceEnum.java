/*
 * Names the ad kinds; BaseAdManager prints the constant name, such as CSJ_FEED, in each log line.
 */
package com.huijin.ads.enity;

/** The kinds of ad that the managers load. */
public enum AdsResourceEnum {
    CSJ_FEED,
    CSJ_SPLASH
}
