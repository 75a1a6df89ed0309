/*
 * Holds an interrupt's bit and byte offsets as longs and its bit and byte widths as ints, each
 * zero until its setter is called.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model;

public class InterruptConfig {

    /**
     * These fields have package access, so classes in this package can read them directly as well
     * as through the accessors.
     */
    long offsetBit;
    long offsetByte;
    int bitWidth;
    int byteWidth;

    public long getOffsetBit() {
        return offsetBit;
    }

    public void setOffsetBit(long offsetBit) {
        this.offsetBit = offsetBit;
    }

    public long getOffsetByte() {
        return offsetByte;
    }

    public void setOffsetByte(long offsetByte) {
        this.offsetByte = offsetByte;
    }

    public int getBitWidth() {
        return bitWidth;
    }

    public void setBitWidth(int bitWidth) {
        this.bitWidth = bitWidth;
    }

    public int getByteWidth() {
        return byteWidth;
    }

    public void setByteWidth(int byteWidth) {
        this.byteWidth = byteWidth;
    }

}
