/*
 * Gathers the details of finishing a shopping-list order: a BigDecimal total amount, whether all
 * requested items were found, a shop id, a shopper reference, the shopping list ids and receipt
 * images as strings. It is a plain bean with getters and setters only, with no SOAP constructor or
 * indexed property methods. Every field starts null until its setter is called.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.ksoap2.serialization.AttributeContainer;

public class FinalizeShoppingListOrder extends AttributeContainer {
    private BigDecimal totalAmount;
    private Boolean containsAllRequestedItems;
    private Integer retailerShopId;
    private String shopperReference;
    private ArrayList<Integer> shoppingListIds;
    private ArrayList<String> receiptImages;

    public Boolean getContainsAllRequestedItems() {
        return containsAllRequestedItems;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up here;
     * getShoppingListIds behaves the same way.
     */
    public ArrayList<String> getReceiptImages() {
        return receiptImages;
    }

    public Integer getRetailerShopId() {
        return retailerShopId;
    }

    public String getShopperReference() {
        return shopperReference;
    }

    public ArrayList<Integer> getShoppingListIds() {
        return shoppingListIds;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setContainsAllRequestedItems(Boolean containsAllRequestedItems) {
        this.containsAllRequestedItems = containsAllRequestedItems;
    }

    public void setReceiptImages(ArrayList<String> receiptImages) {
        this.receiptImages = receiptImages;
    }

    public void setRetailerShopId(Integer retailerShopId) {
        this.retailerShopId = retailerShopId;
    }

    public void setShopperReference(String shopperReference) {
        this.shopperReference = shopperReference;
    }

    public void setShoppingListIds(ArrayList<Integer> shoppingListIds) {
        this.shoppingListIds = shoppingListIds;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }
}
