/*
 * Pairs a configuration with an offset and an address so that the three together can act as a hash
 * key. Both equals and hashCode use all three parts, so any two keys that are equal always hash
 * alike.
 */
package renretra.xml2bin_generic;

/**
 * This class provide a combination between a configuration and the offset and 
 * address inside that configuration.
 *
 */
class ConfigOffsetKey
{
    final XML2BIN_DB_CONFIG config;

    /**
     * These fields are public and mutable, and hashCode reads them, so they must not change while
     * the key sits in a hash-based collection or lookups will miss it.
     */
    public long address;
    public long offset;

    public ConfigOffsetKey( final XML2BIN_DB_CONFIG config, final long offset, final long address )
    {
        this.config = config;
        this.offset = offset;
        this.address = address;
    }
    
    /**
     * Each long is folded to an int by XORing its high and low 32 bits, then mixed in with the
     * prime 31. A null config throws NullPointerException here.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + getConfig().hashCode();
        result = prime * result + (int) (address ^ ( address >>> 32 ));
        result = prime * result + (int) (offset ^ ( offset >>> 32 ));
        return result;
    }

    @Override
    public boolean equals(final Object obj)
    {
        if ( this == obj )
        {
            return true;
        }
        if ( obj == null )
        {
            return false;
        }
        // Comparing exact classes instead of using instanceof means a subclass instance never
        // equals a plain ConfigOffsetKey.
        if ( getClass() != obj.getClass() )
        {
            return false;
        }

        final ConfigOffsetKey other = ( ConfigOffsetKey ) obj;
        if ( !getConfig().equals( other.getConfig() ) )
        {
            return false;
        }
        if ( address != other.address )
        {
            return false;
        }
        if ( offset != other.offset )
        {
            return false;
        }
        return true;
    }

    private XML2BIN_DB_CONFIG getConfig()
    {
        return config;
    }
}
