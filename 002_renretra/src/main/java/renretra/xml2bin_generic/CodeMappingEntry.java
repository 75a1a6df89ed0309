package renretra.xml2bin_generic;

/**
 * This class is an immutable entry for an address range of a block.
 *
 */
class CodeMappingEntry implements Comparable
{
    /**
     * The block to which the code mapping entry belongs to.
     */
    private final String blockId;
    
    /**
     * The referenced address range
     */
    private final long rangeFrom;
    private final long rangeTo;
    
    /**
     * Create a new code mapping entry object
     * 
     * @param blockId The block id whose content is referenced
     * @param rangeFrom The address range (begin address)
     * @param rangeTo The address range (end address)
     */
    public CodeMappingEntry( 
        final String blockId, final long rangeFrom, final long rangeTo )
    {
        // Checked here because equals and compareEntries use blockId without any null check.
        if ( blockId == null )
        {
            throw new NullPointerException();
        }
        this.blockId = blockId;
        this.rangeFrom = rangeFrom;
        this.rangeTo = rangeTo;
    }
    
    /**
     * @return the blockId
     */
    public String getBlockId()
    {
        return blockId;
    }
    
    /**
     * @return the rangeFrom
     */
    public long getRangeFrom()
    {
        return rangeFrom;
    }
    
    /**
     * @return the rangeTo
     */
    public long getRangeTo()
    {
        return rangeTo;
    }
    
    @Override
    public boolean equals ( final Object obj )
    {
        if ( obj instanceof CodeMappingEntry == false )
        {
            return false;
        }
        
        final CodeMappingEntry rhs = ( CodeMappingEntry ) obj;
        return ( blockId.equals( rhs.blockId ) && 
                rangeFrom == rhs.rangeFrom &&
                rangeTo == rhs.rangeTo );
    }
    
    /**
     * Orders by blockId lexicographically, then by rangeFrom, then by rangeTo. It returns 0
     * exactly when equals is true, and the TreeSet in CodeMappingTable relies on that.
     */
    public int compareEntries( final CodeMappingEntry rhs )
    {
        int diff = blockId.compareTo( rhs.blockId );
        
        if ( diff == 0 )
        {
            if ( rangeFrom != rhs.rangeFrom )
            {
                // The values are compared rather than subtracted, because the difference of two
                // longs may overflow and does not fit in an int.
                diff = rangeFrom < rhs.rangeFrom ? -1 : 1;
            }
            else if ( rangeTo != rhs.rangeTo )
            {
                diff = rangeTo < rhs.rangeTo ? -1 : 1;
            }
        }
        
        return diff;
    }
    
    @Override 
    public String toString()
    {
        return "BlockId:" + blockId + ", From:" + rangeFrom + ", To:" + rangeTo;
    }

    @Override
    public int compareTo(Object o)
    {
        // Throws ClassCastException for any object that is not a CodeMappingEntry.
        return compareEntries( ( CodeMappingEntry ) o );
    }
}
