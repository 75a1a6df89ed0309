/*
 * Fixed table of IO kinds, each holding a name string, an element count, a per-element data size
 * and a one-letter prefix, set once in the constructor and read through plain getters.
 */
package renretra.dataflow2;

/**
 * IO types with their name, element count, data size and prefix.
 */
public enum IoType
{
    /**
     * I16X is the only constant with data size 0 and prefix x; IW, ID and IL have count 1, and the
     * IBA and IWA groups share the prefixes b and w.
     */
    I16X    ("16ix", 16, 0, "x"),
    IBA2    ("iba2", 2, 1, "b"),
    IBA4    ("iba4", 4, 1, "b"),
    IBA8    ("iba8", 8, 1, "b"),
    IBA16   ("iba16", 16, 1, "b"),
    IBA32   ("iba32", 32, 1, "b"),
    IBA64   ("iba64", 64, 1, "b"),
    IW      ("iw", 1, 2, "w"),
    IWA2    ("iwa2", 2, 2, "w"),
    IWA4    ("iwa4", 4, 2, "w"),
    IWA8    ("iwa8", 8, 2, "w"),
    IWA16   ("iwa16", 16, 2, "w"),
    IWA32   ("iwa32", 32, 2, "w"),
    IWA64   ("iwa64", 64, 2, "w"),
    ID      ("id", 1, 4, "d"),
    IL      ("il", 1, 8, "l");

    private final String name;
    private final int count;
    private final int dataSize;
    private final String prefix;

    private IoType(String name, int count, int dataSize, String prefix)
    {
        this.name = name;
        this.count = count;
        this.dataSize = dataSize;
        this.prefix = prefix;
    }

    public String getName()
    {
        return name;
    }

    public int getCount()
    {
        return count;
    }

    public int getDataSize()
    {
        return dataSize;
    }

    public String getPrefix()
    {
        return prefix;
    }
}
