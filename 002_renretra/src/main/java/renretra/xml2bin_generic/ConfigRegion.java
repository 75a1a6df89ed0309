/*
 * Pairs a config object with an offset and size and gives value equality over all three, so a
 * region can serve as a hash key or be found in a collection.
 */
package renretra.xml2bin_generic;

class ConfigRegion
{
	public long size;
	public long offset;

	final XML2BIN_DB_CONFIG config;
	
	public ConfigRegion(XML2BIN_DB_CONFIG config, long offset, long size)
	{
		this.config = config;
		this.offset = offset;
		this.size = size;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object@hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Mixes the config hash with both longs, each folded to an int by XORing its high and low
		// halves, so the hash matches the three fields that equals compares.
		result = prime * result + getConfig().hashCode();
		result = prime * result + (int) (size ^ (size >>> 32));
		result = prime * result + (int) (offset ^ (offset >>> 32));
		return result;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object@equals()
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		ConfigRegion other = (ConfigRegion) obj;
		if (!getConfig().equals( other.getConfig() )) return false;
		if (size != other.size) return false;
		if (offset != other.offset) return false;
		return true;
	}
	private XML2BIN_DB_CONFIG getConfig() {
		return config;
	}

}
