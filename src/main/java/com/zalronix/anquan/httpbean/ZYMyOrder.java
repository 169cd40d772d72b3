package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYMyOrder extends ZYBaseHttpBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<OrderBean> Order;

        public List<OrderBean> getOrder() {
            return Order;
        }

        public static class OrderBean {
        }
    }
}
