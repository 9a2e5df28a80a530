package unnamed;

import java.util.Arrays;

public final class PermissionState {
    public int setMask;
    public int valueMask;
    public int extraMask;
    public final int[] values = new int[10];

    /**
     * 从另一个实例拷贝已设置的值
     *
     * @param other 另一个实例
     */
    public void copyFrom(PermissionState other) {
        for (int index = 0; index < 10; ++index) {
            if (other.isSet(index)) {
                this.setValue(index, other.getFlags(index), other.getValue(index));
            }
        }
    }

    /**
     * 重置
     */
    public void reset() {
        this.setMask = this.valueMask = this.extraMask = 0;
        Arrays.fill(this.values, 0);
    }

    /**
     * 获取指定位置的整型值
     *
     * @param index 索引
     * @return 指定位置的整型值
     */
    public int getValue(int index) {
        return this.values[index];
    }

    /**
     * 统计已设置的位置个数
     *
     * @return 已设置的位置个数
     */
    public int countSet() {
        return Integer.bitCount(this.setMask);
    }

    /**
     * 获取位置4的整型值, 未设置返回默认值
     *
     * @param defValue 默认值
     * @return 位置4的整型值
     */
    public int getOrDefault(int defValue) {
        return (this.setMask & 0x10) != 0 ? this.values[4] : defValue;
    }

    /**
     * 获取位置1的整型值, 未设置返回-1
     *
     * @return 位置1的整型值
     */
    public int getFirstValue() {
        return (this.setMask & 2) != 0 ? this.values[1] : -1;
    }

    /**
     * 获取位置5的整型值, 未设置返回默认值
     *
     * @param defValue 默认值
     * @return 位置5的整型值
     */
    public int getOrDefaultSecond(int defValue) {
        return (this.setMask & 0x20) != 0 ? this.values[5] : defValue;
    }

    /**
     * 获取位置7的整型值, 未设置返回默认值
     *
     * @param defValue 默认值
     * @return 位置7的整型值
     */
    public int getOrDefaultSeventh(int defValue) {
        return (this.setMask & 0x80) != 0 ? this.values[7] : defValue;
    }

    /**
     * 指定位置是否带有标志2
     *
     * @param flags 位置
     * @return true表示是，否则false
     */
    public boolean hasFlag(int flags) {
        return (1 << flags & this.extraMask) != 0;
    }

    /**
     * 指定位置是否已设置
     *
     * @param index 位置
     * @return true表示已设置，否则false
     */
    public boolean isSet(int index) {
        return (1 << index & this.setMask) != 0;
    }

    /**
     * 指定位置是否带有标志1
     *
     * @param index 位置
     * @return true表示是，否则false
     */
    public boolean hasValue(int index) {
        return (1 << index & this.valueMask) != 0;
    }

    /**
     * 设置指定位置的标志和整型值, 位置越界时忽略
     *
     * @param index 位置
     * @param flags 标志位
     * @param value 整型值
     * @return 当前实例
     */
    public PermissionState setValue(int index, int flags, int value) {
        if (index >= this.values.length) {
            return this;
        } else {
            int bitIndex = 1 << index;
            this.setMask |= bitIndex;
            if ((flags & 1) != 0) {
                this.valueMask |= bitIndex;
            } else {
                this.valueMask &= ~bitIndex;
            }

            if ((flags & 2) != 0) {
                this.extraMask |= bitIndex;
            } else {
                this.extraMask &= ~bitIndex;
            }

            this.values[index] = value;
            return this;
        }
    }

    /**
     * 获取指定位置的标志位
     *
     * @param index 位置
     * @return 标志位
     */
    public int getFlags(int index) {
        int flags = 0;
        if (this.hasFlag(index)) {
            flags |= 2;
        }

        if (this.hasValue(index)) {
            flags |= 1;
        }

        return flags;
    }
}
