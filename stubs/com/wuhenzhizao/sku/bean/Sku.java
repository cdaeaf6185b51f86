// Stand-in for the SKU selector library (com.wuhenzhizao.sku): bean.Sku, one sellable variant
// with its attributes, stock and prices.
package com.wuhenzhizao.sku.bean;

import java.util.ArrayList;
import java.util.List;

public class Sku {
    private String id;
    private String mainImage;
    private int stockQuantity;
    private boolean inStock;
    private double originPrice;
    private double sellingPrice;
    private String protertiesName;
    private String proterties;
    private List<SkuAttribute> attributes = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public int getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(int stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public boolean isInStock() {
        return inStock;
    }

    public void setInStock(boolean inStock) {
        this.inStock = inStock;
    }

    /**
     * The origin price can be set but this stub has no getOriginPrice, which the library's Sku
     * does have.
     */
    public void setOriginPrice(double originPrice) {
        this.originPrice = originPrice;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getProtertiesName() {
        return protertiesName;
    }

    public void setProtertiesName(String protertiesName) {
        this.protertiesName = protertiesName;
    }

    public String getProterties() {
        return proterties;
    }

    public void setProterties(String proterties) {
        this.proterties = proterties;
    }

    public List<SkuAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<SkuAttribute> attributes) {
        this.attributes = attributes;
    }

    @Override
    public String toString() {
        return "Sku{id='" + id + "', stock=" + stockQuantity + ", inStock=" + inStock + ", originPrice=" + originPrice
                + ", sellingPrice=" + sellingPrice + ", name='" + protertiesName + "', attributes=" + attributes + "}";
    }
}
