/*
 * Holds a parsed server reply whose result is a list of groups, each with a name and cart entries.
 * Each entry points to goods and shop ids and carries a quantity. It also nests a goods summary
 * and a SKU with code, price and stock.
 */
package com.dorritia.qiyu.bean;

import java.util.List;

public class ShopCarBean {
    private boolean success;
    private String message;
    private List<ResultBean> result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        /**
         * Null when the carts key is absent; goodsDto and sku below are likewise null when their
         * keys are missing.
         */
        private List<CartsBean> carts;

        public String getName() {
            return name;
        }

        public List<CartsBean> getCarts() {
            return carts;
        }

        public static class CartsBean {
            private String id;
            private String goodsId;
            private String shopId;
            /**
             * An int quantity; a missing key reads as 0.
             */
            private int quantity;
            private GoodsDtoBean goodsDto;
            private SkuBean sku;

            public String getId() {
                return id;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getShopId() {
                return shopId;
            }

            public int getQuantity() {
                return quantity;
            }

            /**
             * The only setter in this bean. It changes just this object, so a new quantity reaches
             * the server only if the calling code sends it.
             */
            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public GoodsDtoBean getGoodsDto() {
                return goodsDto;
            }

            public SkuBean getSku() {
                return sku;
            }

            public static class GoodsDtoBean {
                private String picUrls;
                private String title;
                private String priceDown;

                public String getPicUrls() {
                    return picUrls;
                }

                public String getTitle() {
                    return title;
                }

                public String getPriceDown() {
                    return priceDown;
                }
            }

            public static class SkuBean {
                private String code;
                /**
                 * Here the SKU price is a double while the goods priceDown is a string. A line
                 * amount such as 2 × 9.9 = 19.8 must pick one of them and convert it if needed.
                 */
                private double price;
                private int stock;

                public String getCode() {
                    return code;
                }

                public double getPrice() {
                    return price;
                }

                public int getStock() {
                    return stock;
                }
            }
        }
    }
}
