/*
 * Describes the IEC-style elementary data types as enum constants, each carrying a display name,
 * numeric bounds, byte size, default value, signedness, a supported flag and a numeric id. Every
 * bound and default is held twice, as a double and as a long, so callers can read whichever form
 * fits the type. Two constructors fill both forms, and Java overload resolution picks between them
 * from the literal types in each constant. Size and signedness have setters; the other fields are
 * fixed once the constants are built.
 */
package com.dravera.ssp.xmlmodel.safetyloop.dataflow;

/**
 * Lists all known data types, their minimal and maximal values as well as their default value.
 */
public enum DataType {
    /**
     * These entries pass only int, long or boolean arguments. Both constructors accept them, but
     * Java picks the long one because long widens to double and so is more specific. Their long
     * fields therefore hold the exact values, for example UDINT's 4294967295L.
     */
    SINT("SINT", -128, 127, 1, 0, true, true, 0),
    INT ("INT", -32768, 32767, 2, 0, true, true, 1),
    DINT("DINT", -2147483648, 2147483647, 4, 0, true, true, 2),
    LINT("LINT", 0L, 0L, 8, 0, true, true,3),
    USINT("USINT", 0, 255, 1, 0, false, true,4),
    UINT("UINT", 0, 65535, 2, 0, false, true,5),
    UDINT("UDINT", 0, 4294967295L, 4, 0, false, true,6),
    ULINT("ULINT", 0L, 0L, 8, 0,  false, true,7),
    /**
     * REAL and LREAL pass float or double bounds and 0.0 as default, which cannot convert to long,
     * so these two go through the double constructor. Their long fields then come from the
     * saturating casts.
     */
    REAL("REAL", -Float.MAX_VALUE, Float.MAX_VALUE, 4, 0.0, true, true,8),
    LREAL("LREAL", -Double.MAX_VALUE, Double.MAX_VALUE, 8, 0.0, true, true,9),
    BOOL("BOOL", 0, 1, 1, 0, false, true,10),
    BYTE("BYTE", 0x00, 0xFF, 1, 0, false, true,11),
    WORD("WORD", 0x0000, 0xFFFF, 2, 0, false, true,12),
    DWORD("DWORD", 0x00000000L, 0xFFFFFFFFL, 4, 0,  false, true,13),
    LWORD("LWORD", 0L, 0L, 8, 0,  false, true,14),
    STRING("STRING", 0, 0, 1, 0, false, false,15),
    WSTRING("WSTRING", 0, 0, 2, 0, false, false,16),
    DATE("DATE", 0, 0, 8, 0, false, true,17),
    TIME("TIME", 0, 0, 8, 0, false, true,18),
    DATE_AND_TIME("DATE_AND_TIME", 0, 0, 8, 0, false, true,19),
    TIME_OF_DAY("TIME_OF_DAY", 0, 0, 8, 0, false, true,20);

    /**
     * The long copies of the bounds and default, read through getMinLong, getMaxLong and
     * getDefaultLong.
     */
    private final long minLong;
    private final long maxLong;
    private final long defaultLong;
    /**
     * Not final because setSize can change it. An enum constant is one shared instance, so a
     * change is seen by every user of that constant in the JVM.
     */
    private int size;
    private final double minValue;
    private final double maxValue;
    private final double defaultValue;
    private final String typeName;
    /**
     * Mutable through setSigned, with the same shared-instance effect as size.
     */
    private boolean signed;
    private final boolean supported;
    /**
     * The ids run from 0 for SINT to 20 for TIME_OF_DAY in declaration order, so each one equals
     * the constant's ordinal.
     */
    private int typeId;

    /**
     * The long fields are narrowing casts. For example, (long) Float.MAX_VALUE saturates to
     * Long.MAX_VALUE, and (long) -Double.MAX_VALUE saturates to Long.MIN_VALUE.
     */
    DataType(String typeName, double minValue, double maxValue, int size, double defaultValue, boolean signed, boolean supported,int typeId) {
        this.typeName = typeName;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.defaultValue = defaultValue;
        this.size = size;
        this.minLong =  (long)minValue;
        this.maxLong =  (long)maxValue;
        this.defaultLong =  (long)defaultValue;
        this.supported = supported;
        this.signed = signed;
        this.typeId = typeId;
    }

    /**
     * Each long is widened into the matching double field. Values up to 2^53 keep their exact
     * value, which covers every entry that uses this constructor.
     */
    DataType(String typeName, long minValue, long maxValue, int size, long defaultValue, boolean signed, boolean supported, int typeId) {
        this.typeName = typeName;
        this.minLong = minValue;
        this.maxLong = maxValue;
        this.defaultLong = defaultValue;
        this.size = size;
        this.minValue =  minValue;
        this.maxValue =  maxValue;
        this.defaultValue =  defaultValue;
        this.supported = supported;
        this.signed = signed;
        this.typeId = typeId;
    }

    public int getSize() {
        return size;
    }

    /**
     * Changes the size for the whole application, not only for the caller.
     */
    public void setSize(int size) {
        this.size = size;
    }

    public boolean isSigned() {
        return signed;
    }

    /**
     * Changes signedness for the whole application.
     */
    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    public long getMinLong() {
        return minLong;
    }

    public long getMaxLong() {
        return maxLong;
    }

    public long getDefaultLong() {
        return defaultLong;
    }

    /**
     * For the entries built by the long constructor, this is the long bound widened to double.
     */
    public double getMinValue() {
        return minValue;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public double getDefaultValue() {
        return defaultValue;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isSupported() {
        return supported;
    }


    public int getTypeId() {
        return typeId;
    }
}
