/*
 * Holds a parsed server reply for one product: ids, title, description, body, picture strings, a
 * price, a multiple-specifications flag, specification groups and SKUs. Each specification group
 * has a title and a list of item titles. Each SKU has an id, a code, a price string and a stock
 * count.
 */
package com.dorritia.qiyu.bean;

import java.util.List;

public class ProductDetailBean {
    private boolean success;
    private String message;
    private ResultBean result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String shopId;
        private String title;
        private String description;
        private String body;
        /**
         * picUrls and picRoundRobin stay single strings; any splitting is left to callers.
         */
        private String picUrls;
        private String picRoundRobin;
        private String priceDown;
        /**
         * A primitive flag that is false when the key is absent. Nothing here links it to
         * specDtoList; each is read from its own key.
         */
        private boolean multipleSpecifications;
        /**
         * Each of these lists is null when its key is missing. Nothing in this class pairs a
         * chosen item title with a SKU.
         */
        private List<SpecDtoListBean> specDtoList;
        private List<SkuListBean> skuList;

        public String getId() {
            return id;
        }

        public String getShopId() {
            return shopId;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getBody() {
            return body;
        }

        public String getPicUrls() {
            return picUrls;
        }

        public String getPicRoundRobin() {
            return picRoundRobin;
        }

        public String getPriceDown() {
            return priceDown;
        }

        public boolean isMultipleSpecifications() {
            return multipleSpecifications;
        }

        public List<SpecDtoListBean> getSpecDtoList() {
            return specDtoList;
        }

        public List<SkuListBean> getSkuList() {
            return skuList;
        }

        public static class SpecDtoListBean {
            private String title;
            private List<ItemListBean> itemList;

            public String getTitle() {
                return title;
            }

            public List<ItemListBean> getItemList() {
                return itemList;
            }

            public static class ItemListBean {
                private String title;

                public String getTitle() {
                    return title;
                }
            }
        }

        public static class SkuListBean {
            private String id;
            private String code;
            private String price;
            /**
             * An absent stock key reads as 0.
             */
            private int stock;

            public String getId() {
                return id;
            }

            public String getCode() {
                return code;
            }

            public String getPrice() {
                return price;
            }

            public int getStock() {
                return stock;
            }
        }
    }
}
