package renretra.xml2bin_generic;

import java.util.SortedSet;
import java.util.TreeSet;

import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Class to hold a database of code mapping entries
 *
 */
class CodeMappingTable
{
    /**
     * the set of mapping entries. The entries are sorted by their block id and ranges.
     */
    private final TreeSet< CodeMappingEntry > entries;

    /**
     * Create an empty code mapping table
     */
    public CodeMappingTable()
    {
        entries = new TreeSet< CodeMappingEntry >();
    }

    /**
     * Add an entry to the mapping table.
     * Some rules are checked on the entry (range is valid, range does not overlap
     * with an entry of the same block id).
     *
     * @param entry The entry to add to the mapping table.
     */
    public void add( final CodeMappingEntry entry )
    {
        // rangeFrom equal to rangeTo is accepted as a single-address range.
        if ( entry.getRangeFrom() > entry.getRangeTo() )
        {
            throw new XML2BIN_execption( "Cannot add code mapping entry (" + entry.toString() + 
                "). Range from > range to" );
        }
        
        // check if the entry overlaps with the following entry
        final SortedSet< CodeMappingEntry > follow = entries.tailSet( entry );
        // tailSet includes an entry equal to the new one, so adding a duplicate fails here as an
        // overlap. Stored ranges of one block never overlap and are sorted by rangeFrom, so
        // checking only the nearest neighbour on each side is enough.
        if ( follow.isEmpty() == false )
        {
            final CodeMappingEntry after = follow.first();
            // Ranges are inclusive: [0,10] followed by [10,20] overlaps, while [0,9] followed by
            // [10,20] does not.
            if ( after.getBlockId().equals( entry.getBlockId() ) == true &&
                 after.getRangeFrom() <= entry.getRangeTo() )
            {
                throw new XML2BIN_execption( "Cannot add code mapping entry (" + entry.toString() + 
                    "). Range overlaps with entry (" + after.toString() + ")" );
            }
        }
        // check if the entry overlaps with the preceding entry
        final SortedSet< CodeMappingEntry > before = entries.headSet( entry );
        if ( before.isEmpty() == false )
        {
            // If this neighbour has a different block id, no entry of the same block sorts before
            // the new one.
            final CodeMappingEntry first = before.last();
            if ( first.getBlockId().equals( entry.getBlockId() ) == true &&
                first.getRangeTo() >= entry.getRangeFrom() )
           {
               throw new XML2BIN_execption( "Cannot add code mapping entry (" + entry.toString() + 
                   "). Range overlaps with entry (" + first.toString() + ")" );
           }
        }
        
        entries.add( entry );
    }
}
