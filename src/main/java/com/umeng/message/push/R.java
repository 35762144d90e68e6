package com.umeng.message.push;

/**
 * push 组件自己的id
 **/
public final class R {
    /**
     * 不给外部用户使用
     */
    private R() {
    }

    public static final class string {
        /**
         * 不给外部用户使用
         */
        private string() {
        }

        public static final int app_name = 2131886107;
    }

    public static final class id {
        /**
         * 不给外部用户使用
         */
        private id() {
        }

        public static final int upush_notification_banner = 2131297170;
    }

    public static final class layout {
        /**
         * 不给外部用户使用
         */
        private layout() {
        }

        public static final int upush_notification_banner_layout = 2131493119;
    }
}
