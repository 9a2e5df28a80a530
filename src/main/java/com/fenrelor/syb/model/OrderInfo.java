/*
 * Represents one trade order as Gson decodes it from JSON. It holds buyer, seller, game, server
 * and sub-order identifiers, the amount, fee and fee rate, payment details and a numeric status.
 * Money values and the rate are whole ints, and both times stay as the strings the JSON supplies,
 * never parsed. getStatusFriendly turns the status code into a Chinese display label; every other
 * method reads or writes a single field.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class OrderInfo
{

    // 支付金额
    @SerializedName("amountToPay")
    public int amountToPay;

    // 区服id
    @SerializedName("childUserID")
    public int childUserID;

    // 区服name
    @SerializedName("childUserName")
    public String childUserName;

    // 手续费
    @SerializedName("fee")
    public int fee;

    // 手续费比例
    @SerializedName("feeRate")
    public int feeRate;

    // 游戏id
    @SerializedName("gameID")
    public int gameID;

    // 游戏name
    @SerializedName("gameName")
    public String gameName;

    // 子订单id
    @SerializedName("inventoryID")
    public int inventoryID;

    // 订单id
    @SerializedName("orderID")
    public String orderID;

    // 支付时间
    @SerializedName("payTime")
    public String payTime;

    // 支付类型
    @SerializedName("payType")
    public String payType;

    // 卖家Id
    @SerializedName("sellerID")
    public int sellerID;

    // 卖家name
    @SerializedName("sellerName")
    public String sellerName;

    // 订单状态
    @SerializedName("status")
    public int status;

    // 创建时间
    @SerializedName("time")
    public String time;

    // 买家id
    @SerializedName("userID")
    public int userID;

    // 买家name
    @SerializedName("userName")
    public String userName;

    public int getAmountToPay()
    {
        return amountToPay;
    }

    public int getChildUserID()
    {
        return childUserID;
    }

    public String getChildUserName()
    {
        return childUserName;
    }

    public int getFee()
    {
        return fee;
    }

    /**
     * feeRate is an int, so a fractional rate cannot be held here; a JSON value such as 0.5 makes
     * Gson's int reading fail rather than round.
     */
    public int getFeeRate()
    {
        return feeRate;
    }

    public int getGameID()
    {
        return gameID;
    }

    public String getGameName()
    {
        return gameName;
    }

    public int getInventoryID()
    {
        return inventoryID;
    }

    /**
     * orderID is a String while every other ID is an int, so order IDs must be compared with
     * equals, not ==.
     */
    public String getOrderID()
    {
        return orderID;
    }

    /**
     * payTime and time are returned exactly as received; their format is whatever the JSON source
     * sends.
     */
    public String getPayTime()
    {
        return payTime;
    }

    public String getPayType()
    {
        return payType;
    }

    public int getSellerID()
    {
        return sellerID;
    }

    public String getSellerName()
    {
        return sellerName;
    }

    public int getStatus()
    {
        return status;
    }

    /**
     * Codes 1 to 9 map in order to unpaid, paid, transferring, refunding, transfer failed, refund
     * failed, completed, cancelled and refunded. For example, status 4 fails the first three
     * checks and returns the refunding label.
     */
    public String getStatusFriendly()
    {
        if (status == 1)
        {
            return "未支付";
        }
        else if (status == 2)
        {
            return "已支付";
        }
        else if (status == 3)
        {
            return "转账中";
        }
        else if (status == 4)
        {
            return "退款中";
        }
        else if (status == 5)
        {
            return "转账失败";
        }
        else if (status == 6)
        {
            return "退款失败";
        }
        else if (status == 7)
        {
            return "已完成";
        }
        else if (status == 8)
        {
            return "已取消";
        }
        else if (status == 9)
        {
            return "已退款";
        }
        // Any other code, including negatives and the 0 an order keeps when its JSON has no status
        // key, falls through to the unknown-status label.
        return "未知状态";
    }

    public String getTime()
    {
        return time;
    }

    public int getUserID()
    {
        return userID;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setAmountToPay(int amountToPay)
    {
        this.amountToPay = amountToPay;
    }

    public void setChildUserID(int childUserID)
    {
        this.childUserID = childUserID;
    }

    public void setChildUserName(String childUserName)
    {
        this.childUserName = childUserName;
    }

    public void setFee(int fee)
    {
        this.fee = fee;
    }

    public void setFeeRate(int feeRate)
    {
        this.feeRate = feeRate;
    }

    public void setGameID(int gameID)
    {
        this.gameID = gameID;
    }

    public void setGameName(String gameName)
    {
        this.gameName = gameName;
    }

    public void setInventoryID(int inventoryID)
    {
        this.inventoryID = inventoryID;
    }

    public void setOrderID(String orderID)
    {
        this.orderID = orderID;
    }

    public void setPayTime(String payTime)
    {
        this.payTime = payTime;
    }

    public void setPayType(String payType)
    {
        this.payType = payType;
    }

    public void setSellerID(int sellerID)
    {
        this.sellerID = sellerID;
    }

    public void setSellerName(String sellerName)
    {
        this.sellerName = sellerName;
    }

    /**
     * Any int is accepted without a check; a value outside 1 to 9 only shows up later as the
     * unknown label from getStatusFriendly.
     */
    public void setStatus(int status)
    {
        this.status = status;
    }

    public void setTime(String time)
    {
        this.time = time;
    }

    public void setUserID(int userID)
    {
        this.userID = userID;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

}
