/*
 * Holds three layout resource ids for an adapter, filled through the nested Builder, whose many
 * setters are aliases for three fields; any id left unset stays 0.
 */
package unnamed;

import android.support.annotation.LayoutRes;

/**
 * The layouts of a BaseHolderAdapter: an optional header, the item (data) rows and an optional
 * footer. 0 means none.
 */
public class AdapterLayoutConfig {
    @LayoutRes
    public final int headerLayout;
    /**
     * build() passes the builder's item layout as the second constructor argument, so this field
     * carries that value.
     */
    @LayoutRes
    public final int emptyLayout;
    @LayoutRes
    public final int footerLayout;

    public AdapterLayoutConfig(int headerLayout, int emptyLayout, int footerLayout) {
        this.headerLayout = headerLayout;
        this.emptyLayout = emptyLayout;
        this.footerLayout = footerLayout;
    }

    public static class Builder {
        public int headerLayout;
        public int itemLayout;
        public int footerLayout;

        public Builder headerLayout(@LayoutRes int layout) {
            this.headerLayout = layout;
            return this;
        }

        /**
         * headLayout and setHeaderLayout forward to headerLayout, so a later call of any of them
         * replaces the earlier value.
         */
        public Builder headLayout(@LayoutRes int layout) {
            return headerLayout(layout);
        }

        public Builder setHeaderLayout(@LayoutRes int layout) {
            return headerLayout(layout);
        }

        public Builder itemLayout(@LayoutRes int layout) {
            this.itemLayout = layout;
            return this;
        }

        /**
         * bodyLayout, setItemLayout, setLayoutId, layout and setLayoutRes all forward to
         * itemLayout; whichever is called last wins.
         */
        public Builder bodyLayout(@LayoutRes int layout) {
            return itemLayout(layout);
        }

        public Builder setItemLayout(@LayoutRes int layout) {
            return itemLayout(layout);
        }

        public Builder setLayoutId(@LayoutRes int layout) {
            return itemLayout(layout);
        }

        public Builder layout(@LayoutRes int layout) {
            return itemLayout(layout);
        }

        public Builder setLayoutRes(@LayoutRes int layout) {
            return itemLayout(layout);
        }

        public Builder footLayout(@LayoutRes int layout) {
            this.footerLayout = layout;
            return this;
        }

        /**
         * Each call makes a new config from the current fields, so one builder can be changed and
         * built again.
         */
        public AdapterLayoutConfig build() {
            return new AdapterLayoutConfig(headerLayout, itemLayout, footerLayout);
        }
    }
}
