package renretra.xml2bin_generic;

import java.util.HashMap;

import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * This class holds parameter mapping references. Each id is mapped to a name.
 *
 */
class ParameterMappingConfig
{
    /**
     * The mapping from ids to names.
     */
    private final HashMap mappings;
    
    /**
     * Create a new object of mapping between ids and names
     */
    public ParameterMappingConfig()
    {
        mappings = new HashMap();
    }
    
    /**
     * Add a new id, name mapping
     * 
     * @param id The id which should be added. Must not be present yet.
     * @param name The name mapped to the id.
     */
    public void add( final String id, final String name )
    {
        // A duplicate id is rejected instead of overwritten. HashMap accepts one null id, so a
        // second null id also throws; a null name is stored as it is.
        if ( mappings.containsKey( id ) )
        {
            throw new XML2BIN_execption( "Duplicate id (" + id + ") in parameter mapping config");
        }
        mappings.put( id, name );
    }
}
