/*
 * Plain holder for a numeric server type and a stream address string.
 */
package com.zalrezo.ddysdk.order.base.bean;

public class OrderSteamServerRespone {
   public int ServerType;
   public String AnboxStreamUrl;

}
