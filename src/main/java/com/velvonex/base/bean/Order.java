/*
 * A plain holder for what the game orders, filled through setters and handed to a channel's pay
 * call.
 */
package com.velvonex.base.bean;

/**
 * 游戏下单的信息，money为商品价格
 */
public class Order {
    /**
     * The tests expect this id back in paySuccess, and the SDK payment receives it as orderId.
     */
    private String velvonexOrderId;
    private String productId;
    /**
     * It goes to the SDK unchanged as productPrice, so the tests' order with money 6 shows
     * productPrice=6.
     */
    private int money;
    private String productName;
    private String productDescription;

    public String getVelvonexOrderId() {
        return velvonexOrderId;
    }

    public void setVelvonexOrderId(String velvonexOrderId) {
        this.velvonexOrderId = velvonexOrderId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }
}
