package renretra.api;

/**
 * cursor for calculating position, offset inside the byte array
 * also includes the total length of all elements in a list of elements
 * 
 */
public interface OffsetCursor{	
	/**
	 * Option flags for reset(int) are distinct single bits (1, 2, 4), so several can be combined
	 * with bitwise OR and each one can still be tested on its own.
	 */
	public static final int OPTION_FIRST = 1;	
	public static final int OPTION_SECOND = OPTION_FIRST << 1;
	public static final int OPTION_THIRD = OPTION_SECOND << 1;
	
	/**
	 * advances the cursor for a specified data element
	 * @param element = element for advancing
	 */
	public OffsetCursor advance(DataElement element);
	
	/**
	 * returns the total length of the advanced elements
	 * @return int = length
	 */
	public int getLength();
	
	/**
	 * resets the cursor
	 */
	public void reset();
	
	/**
	 * resets the cursor by a specific options
	 * @param options = option for resetting
	 */
	public void reset(int options);
	
	/**
	 * returns the current offset position
	 * @return int = offset position
	 */
	public int getOffset();
	
	/**
	 * returns the current bitOffset position
	 * @return int = bitOffset position
	 */
	public int getBitOffset();
}
