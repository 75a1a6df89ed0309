package renretra.xml2bin_base.dbconfig;

/**
 * The Class SequenceCounter allows to generate new id.
 * The default value for the first id is 1.
 */
public class SequenceCounter {
	
	protected int current = 1;
	
	/**
	 * Next id.<br>
	 * 
	 * @return the new id.<br>
	 */
	public int nextId() {
		// Returns 1, 2, 3 and so on. Past Integer.MAX_VALUE the counter wraps to negative values.
		int n = current;
		current += 1;
		return n;
	}
	
	/**
	 * Gets the default offset.<br>
	 * @return default offset<br>
	 */
	public long getDefaultOffset() {
		// Always 0, however many ids have been handed out.
		return 0L;
	}
}
