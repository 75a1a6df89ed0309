/*
 * Enumerates the output data kinds as a fixed table: each constant binds a lowercase name, an
 * element count, a size and a one-letter type code, set once at construction.
 */
package renretra.dataflow;

public enum OutputDataType {
	
	O16X("16ox", 16, 0, "x"),
	/**
	 * Byte arrays: count doubles from 2 to 64 while size stays 1 and code stays b.
	 */
	OBA2("oba2", 2, 1, "b"), OBA4("oba4", 4, 1, "b"), OBA8("oba8", 8, 1, "b"), OBA16("oba16", 16, 1, "b"), OBA32("oba32", 32, 1, "b"), OBA64("oba64", 64, 1, "b"),
	OW("ow", 1, 2, "w"), 
	OWA2("owa2", 2, 2, "w"), OWA4("owa4", 4, 2, "w"), OWA8("owa8", 8, 2, "w"), OWA16("owa16", 16, 2, "w"), OWA32("owa32", 32, 2, "w"), OWA64("owa64", 64, 2, "w"),
	OD("od", 1, 4, "d"), 
	OL("ol", 1, 8, "l");

	private final String name;
	private final int count;
	private final int dataSize;
	private final String typeCode;
	
	/**
	 * The parameter size is stored as dataSize.
	 */
	private OutputDataType(String name, int count, int size, String typeCode) {
		this.name = name;
		this.count = count;
		this.dataSize = size;
		this.typeCode = typeCode;
	}

	public String getName() { return name; }
	public int getCount() { return count; }
	public int getDataSize() { return dataSize; }
	public String getTypeCode() { return typeCode; }
	
}
