package renretra.v1.dbconfig;

/**
 * The combination key to store offsets in the configuration map.
 */
class OffsetKey {
    /**
     * The fields are public and mutable. Changing one after the key is placed in a hash map breaks
     * lookup of that key.
     */
    public long offset;
    public long address;
    final DbConfigTransform owner;
    
  
    /**
    * Create a key for storing different offsets.
    * @param owner the owning transformation
    * @param off the offset value to storing
    * @param addr the address in the SSP document
    */
    public OffsetKey(DbConfigTransform owner, long off, long addr) {
        // The owner must not be null, because hashCode and equals dereference it.
        this.owner = owner;
        offset = off;
        address = addr;
    }
    
    @Override
    public int hashCode() {
      final int prime = 31;
      int result = 1;
      // The owner is part of the key, so the same offset and address under two different
      // transforms give two distinct keys.
      result = prime * result + getOwner().hashCode();
      // Folds the 64-bit value into an int by XOR of its high and low halves.
      result = prime * result + (int) (address ^ (address >>> 32));
      result = prime * result + (int) (offset ^ (offset >>> 32));
      return result;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj)
        return true;
      if (obj == null)
        return false;
      // Uses an exact class comparison, so a subclass instance never equals an OffsetKey.
      if (getClass() != obj.getClass())
        return false;
      final OffsetKey other = (OffsetKey) obj;
      if (!getOwner().equals(other.getOwner()))
          return false;
      if (address != other.address)
          return false;
      if (offset != other.offset)
          return false;
      return true;
    }

    private DbConfigTransform getOwner() {
        return owner;
    }
}
