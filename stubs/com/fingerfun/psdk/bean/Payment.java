/* Stand-in for the channel SDK's payment bean: what is set, in order, for the stand-in's log. */
package com.fingerfun.psdk.bean;

import java.util.LinkedHashMap;
import java.util.Map;

public class Payment {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public void setOrderId(String orderId) {
        fields.put("orderId", orderId);
    }

    public void setProductId(String productId) {
        fields.put("productId", productId);
    }

    public void setProductPrice(int productPrice) {
        fields.put("productPrice", productPrice);
    }

    public void setProductName(String productName) {
        fields.put("productName", productName);
    }

    public void setProductDesc(String productDesc) {
        fields.put("productDesc", productDesc);
    }

    public void setRatio(int ratio) {
        fields.put("ratio", ratio);
    }

    @Override
    public String toString() {
        return "Payment" + fields;
    }
}
