/*
 * Collects id-to-value pairs in a map and refuses a second entry for an id already present by
 * throwing XML2BIN_execption.
 */
package renretra.xml2bin_generic;

import java.util.HashMap;

import renretra.xml2bin_exception.XML2BIN_execption;

class ParameterMapping
{
	private final HashMap mappings;
	
	public ParameterMapping()
	{
		mappings = new HashMap();
	}
	
	public void add( String id, String value )
	{
		if( mappings.containsKey( id ) )
			throw new XML2BIN_execption( "Duplicate id (" + id + ") in parameter mapping config" );
		
		mappings.put( id, value );
	}
}
