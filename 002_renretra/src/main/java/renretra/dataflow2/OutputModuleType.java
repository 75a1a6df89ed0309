package renretra.dataflow2;

/**
 * Defines the type information of an output module.
 */
public enum OutputModuleType {
    /*
     * @formatter:off
     * 
     * name, count, data size, type code
     *    16ox      16          0    x
     */
    O16X ("16ox", 16, 0, "x"),

    /*
     * @formatter:off
     * 
     * name, count, data size, type code
     *    oba2       2          1    b
     *    oba4       4          1    b
     *    oba8       8          1    b
     *    oba16      16         1    b
     *    oba32      32         1    b
     *    oba64      64         1    b
     */
    OBA2 ("oba2", 2, 1, "b"),
    /**
     * Each name is the lower-cased constant name, so upper-casing an XML module name finds the
     * constant. Only 16ox differs and is mapped by hand in the caller.
     */
    OBA4 ("oba4", 4, 1, "b"),
    OBA8 ("oba8", 8, 1, "b"),
    OBA16("oba16", 16, 1, "b"),
    OBA32("oba32", 32, 1, "b"),
    OBA64("oba64", 64, 1, "b"),

    /*
     * @formatter:off
     * 
     * name, count, data size, type code
     *     ow       1          2    w
     *    owa2      2          2    w
     *    owa4      4          2    w
     *    owa8      8          2    w
     *   owa16      16         2    w
     *   owa32      32         2    w
     *   owa64      64         2    w
     */
    OW   ("ow", 1, 2, "w"),
    OWA2 ("owa2", 2, 2, "w"),
    OWA4 ("owa4", 4, 2, "w"),
    OWA8 ("owa8", 8, 2, "w"),
    OWA16("owa16", 16, 2, "w"),
    OWA32("owa32", 32, 2, "w"),
    OWA64("owa64", 64, 2, "w"),

    /*
     * @formatter:off
     * 
     * name, count, data size, type code
     *     od       1          4    d
     */
    OD   ("od", 1, 4, "d"),

    /*
     * @formatter:off
     * 
     * name, count, data size, type code
     *     ol       1          8    l
     */
    OL   ("ol", 1, 8, "l");

    // properties
    private final String name;
    /**
     * Holds the element count, not only bits: 16 bits for O16X, 4 words for OWA4. A module's image
     * size is count*dataSize bytes, or count/8 for bit modules, so OWA4 takes 8 bytes and O16X 2.
     */
    private final int    bitCount;
    private final int    dataSize;
    private final String typeCode;

    /**
     * Constructor.
     * 
     * @param name
     *            identifies the type of modules
     * @param count
     *            number of module outputs
     * @param dataSize
     *            data size in bytes (0 for single bits)
     * @param typeCode
     *            data type specifier (for XML prefix)
     */
    private OutputModuleType(String name,
                             int count,
                             int dataSize,
                             String typeCode) {
        // This field is separate from Enum.name(): getName returns the lowercase form, while
        // valueOf matches the upper-case constant.
        this.name = name;
        this.bitCount = count;
        this.dataSize = dataSize;
        this.typeCode = typeCode;
    }

    public String getName() {
        return this.name;
    }

    public int getCount() {
        return this.bitCount;
    }

    /**
     * A data size of 0 marks bit elements. Every other value used here (1, 2, 4, 8) is one
     * createDataType accepts.
     */
    public int getDataSize() {
        return this.dataSize;
    }

    /**
     * The type code is the letter used in element names, e.g. ".Output:w:0" for OW.
     */
    public String getTypeCode() {
        return this.typeCode;
    }

}
