/*
 * Holds a block id with a from/to range and orders such values by id, then start, then end, so
 * they can be sorted. Equality compares the same three fields.
 */
package renretra.xml2bin_generic;

class CodeBlockRange implements Comparable
{
	private final String blockId;
	private final long rangeFrom, rangeTo;
	
	public CodeBlockRange(String blockId, long rangeFrom, long rangeTo)
	{
		// A null id is rejected here because equals and compareRanges dereference blockId without
		// checking it.
		if (blockId == null)
			throw new NullPointerException();
		
		this.blockId = blockId;
		this.rangeFrom = rangeFrom;
		this.rangeTo = rangeTo;
	}

	/**
	 * @return the blockId
	 */
	public String getBlockId() {
		return blockId;
	}

	/**
	 * @return the rangeFrom
	 */
	public long getRangeFrom() {
		return rangeFrom;
	}

	/**
	 * @return the rangeTo
	 */
	public long getRangeTo() {
		return rangeTo;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object@equals()
	 */
	@Override
	public boolean equals(Object obj) {
		if( !(obj instanceof CodeBlockRange) )
			return false;
		
		CodeBlockRange other = (CodeBlockRange) obj;
		return blockId.equals(other.blockId)
			&& this.rangeFrom == other.rangeFrom
			&& this.rangeTo == other.rangeTo;
	}
	
	/**
	 * Ids decide first, starts only on equal ids, and ends only on equal starts. For example
	 * ("A",5,9) sorts before ("A",7,8) even though its end is larger.
	 */
	public int compareRanges(CodeBlockRange other)
	{
		int cmp = blockId.compareTo( other.blockId );
		
		if( 0 == cmp )
		{
			if( rangeFrom != other.rangeFrom )
				cmp = rangeFrom < other.rangeFrom ? -1 : 1;
			else if( rangeTo != other.rangeTo )
				cmp = rangeTo < other.rangeTo ? -1 : 1;
		}
		
		return cmp;
	}
	
	@Override
	public String toString()
	{
		return "BlockId:" + blockId + ", From:" + String.valueOf( rangeFrom ) + ", To:" + String.valueOf( rangeTo );
	}

	/* (non-Javadoc)
	 * @see java.lang.Comparable@compareTo()
	 */
	@Override
	public int compareTo(Object obj) {
		return compareRanges( (CodeBlockRange) obj );
	}
}
