package com.torbelio.wanniwuziqi.meta;

public final class R {

    public static final class string {
        /**
         * 应用的名称
         * <p>
         * 应用的名称
         * </p>
         */
        public static final int app_name = 2130837504;
        /**
         * 软键盘完成
         * <p>
         * 软键盘完成
         * </p>
         */
        public static final int done = 2130837505;
        /**
         * 软键盘前往
         * <p>
         * 软键盘前往
         * </p>
         */
        public static final int go = 2130837506;
        /**
         * 软键盘下一条
         * <p>
         * 软键盘下一条
         * </p>
         */
        public static final int next = 2130837507;
        /**
         * 软键盘搜索
         * <p>
         * 软键盘搜索
         * </p>
         */
        public static final int search = 2130837508;
        /**
         * 软键盘发送
         * <p>
         * 软键盘发送
         * </p>
         */
        public static final int send = 2130837509;
    }

    public static final class mipmap {
        /**
         * 应用的图标
         * <p>
         * 应用的图标
         * </p>
         */
        public static final int ic_launcher = 2130771968;
    }
}
