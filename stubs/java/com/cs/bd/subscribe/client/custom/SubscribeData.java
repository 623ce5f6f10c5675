// Stand-in for the subscribe SDK's page data (com.cs.bd.subscribe.client.custom.SubscribeData) with
// its products (SkuItem).
package com.cs.bd.subscribe.client.custom;

import java.util.ArrayList;
import java.util.List;

public class SubscribeData {
    private boolean defaultAbGroup;
    private int layoutType;
    private int defaultPriceType;
    private int closeButtonDelay;
    private int closeButtonPosition;
    private int closeButtonType;
    private int buttonStyle;
    private int backgroundType;
    private int animationType;
    private String title;
    private String subTitle;
    private String buttonText;
    private String description;
    private String tips;
    private String priceDescription;
    private String imageUrl;
    private String imageLocalPath;
    private String footerText;
    private List<SkuItem> skuItems = new ArrayList<>();

    public void setDefaultAbGroup(boolean defaultAbGroup) { this.defaultAbGroup = defaultAbGroup; }
    public int getLayoutType() { return layoutType; }
    public void setLayoutType(int layoutType) { this.layoutType = layoutType; }
    public void setDefaultPriceType(int defaultPriceType) { this.defaultPriceType = defaultPriceType; }
    public void setCloseButtonDelay(int closeButtonDelay) { this.closeButtonDelay = closeButtonDelay; }
    public void setCloseButtonPosition(int closeButtonPosition) { this.closeButtonPosition = closeButtonPosition; }
    public int getCloseButtonType() { return closeButtonType; }
    public void setButtonStyle(int buttonStyle) { this.buttonStyle = buttonStyle; }
    public void setBackgroundType(int backgroundType) { this.backgroundType = backgroundType; }
    public void setAnimationType(int animationType) { this.animationType = animationType; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSubTitle() { return subTitle; }
    public void setSubTitle(String subTitle) { this.subTitle = subTitle; }
    public String getButtonText() { return buttonText; }
    public void setButtonText(String buttonText) { this.buttonText = buttonText; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public void setTips(String tips) { this.tips = tips; }
    public void setPriceDescription(String priceDescription) { this.priceDescription = priceDescription; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public void setImageLocalPath(String imageLocalPath) { this.imageLocalPath = imageLocalPath; }
    public void setFooterText(String footerText) { this.footerText = footerText; }
    public List<SkuItem> getSkuItems() { return skuItems; }
    public void setSkuItems(List<SkuItem> skuItems) { this.skuItems = skuItems; }

    public static class SkuItem {
        private String name;
        private String productId;
        private int priceType;
        private int position;
        private String price;
        private String originalPrice;
        private String priceDescription;
        private String skuType;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getProductId() { return productId; }
        public void setProductId(String productId) { this.productId = productId; }
        public int getPriceType() { return priceType; }
        public void setPriceType(int priceType) { this.priceType = priceType; }
        /** The product's kind, as its price type. */
        public int getType() { return priceType; }
        public void setPosition(int position) { this.position = position; }
        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
        public void setOriginalPrice(String originalPrice) { this.originalPrice = originalPrice; }
        public void setPriceDescription(String priceDescription) { this.priceDescription = priceDescription; }
        public String getSkuType() { return skuType; }
        public void setSkuType(String skuType) { this.skuType = skuType; }
    }
}
