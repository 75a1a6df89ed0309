/*
 * Key made of a config object plus an offset and an address. Two keys are equal only when all
 * three match, and they then hash alike, so the key fits hashed collections.
 */
package renretra.v1.xml2bin_generic;

class ConfigAddressKey {
	public long address = 0;
	public long offset = 0;

	final XML2BIN_DB_CONFIG  config;
	
	public ConfigAddressKey(XML2BIN_DB_CONFIG config, long offset, long address)
	{
		this.config = config;
		this.offset = offset;
		this.address = address;
	}

	/**
	 * Combines the config hash with each long, folded to 32 bits by XORing its upper half into its
	 * lower half, in the 31-multiplier style. It must use the same three fields as equals. A null
	 * config throws NullPointerException here and in equals. Changing the public address or offset
	 * while the key sits in a hashed collection strands it under its old hash.
	 */
	@Override
	public int hashCode() 
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + getConfig().hashCode();
		result = prime * result + (int) (address ^ (address >>> 32));
		result = prime * result + (int) (offset ^ (offset >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) 
	{
		if (this == obj)
			return true;
		
		if (obj == null)
			return false;

		if (getClass() != obj.getClass())
			return false;
		
		ConfigAddressKey other = (ConfigAddressKey) obj;
		
		if (!getConfig().equals(other.getConfig()))
			return false;
		
		if (address != other.address)
			return false;
		
		if (offset != other.offset)
			return false;
		
		return true;
	}

	private XML2BIN_DB_CONFIG getConfig() {
		return config;
	}

}
