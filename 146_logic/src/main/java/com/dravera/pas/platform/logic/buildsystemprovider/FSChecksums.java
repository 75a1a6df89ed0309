package com.dravera.pas.platform.logic.buildsystemprovider;

/**
 * Provides access to checksums as being created during generation of parameter
 * data via the parameter client.
 */
public class FSChecksums {

  /** Immutable singleton.*/
  public static final FSChecksums ZEROED_IMMUTABLE = new ImmutableFSChecksums();
  /**
   * Fail safe checksum.
   * 
   */
  private int _fsChecksumExcludingParameterValues;

  /**
   * FS checksum parameters.
   * 
   */
  private int _fsChecksumParametersOnly;

  /**
   * Default Constructor.
   *
   * 
   */
  public FSChecksums() {
    // Both fields start at zero, so isZeroed is true until xor is applied.
    this(0, 0);
  }

  /**
   * Constructor.
   * 
   * @param p_fsChecksumExcludingParameterValues
   *          The fsChecksumExcludingParameterValues to set.
   * @param p_fsChecksumParametersOnly
   *          The fsChecksumParametersOnly to set.
   *
   * 
   */
  public FSChecksums(final int p_fsChecksumExcludingParameterValues,
      final int p_fsChecksumParametersOnly) {
    _fsChecksumExcludingParameterValues = p_fsChecksumExcludingParameterValues;
    _fsChecksumParametersOnly = p_fsChecksumParametersOnly;
  }

  /**
   * Returns the fail safe checksum, XORed from the checksum without parameter
   * data and the checksum with parameter data only.
   * 
   * @return The fsChecksum.
   */
  public int getFSChecksum() {
    // Combined by XOR. Example: 0x0F ^ 0x03 = 0x0C. XOR is its own inverse, so applying the same
    // values again restores the previous result.
    return _fsChecksumExcludingParameterValues ^ _fsChecksumParametersOnly;
  }

  /**
   * Returns the fail safe checksum, XORed from the checksum without parameter
   * data and the checksum with parameter data only, interpreted as an unsigned
   * 32-bit number.
   * 
   * @return The fsChecksum.
   */
  public long getFSChecksumUnsigned() {
    // The cast sign-extends, and shifting left then unsigned right by 32 clears the upper half.
    // Example: -1 becomes 4294967295 (0xFFFFFFFF).
    return ((long) getFSChecksum()) << 32 >>> 32;
  }

  /**
   * Returns the fsChecksumExcludingParameterValues.
   * 
   * @return Returns the fsChecksumExcludingParameterValues.
   */
  public int getFSChecksumExcludingParameterValues() {
    return _fsChecksumExcludingParameterValues;
  }

  /**
   * Returns the fsChecksumExcludingParameterValues, interpreted as an unsigned
   * 32-bit number.
   * 
   * @return The fsChecksumExcludingParameterValuesUnsigned.
   */
  public long getFSChecksumExcludingParameterValuesUnsigned() {
    return ((long) getFSChecksumExcludingParameterValues()) << 32 >>> 32;
  }

  /**
   * Returns the fsChecksumParametersOnly.
   * 
   * @return Returns the fsChecksumParametersOnly.
   */
  public int getFSChecksumParametersOnly() {
    return _fsChecksumParametersOnly;
  }

  /**
   * Returns the fsChecksumParametersOnly, interpreted as an unsigned 32-bit
   * number.
   * 
   * @return The fsChecksumParametersOnlyUnsigned.
   */
  public long getFSChecksumParametersOnlyUnsigned() {
    return ((long) getFSChecksumParametersOnly()) << 32 >>> 32;
  }

  /**
   * Returns true if all checksums are zeroed.
   * 
   * @return True if all checksums are zeroed, false otherwise.
   */
  public boolean isZeroed() {
    // Also true after an instance is xor-ed with itself, since each field cancels out.
    return _fsChecksumExcludingParameterValues == 0
        && _fsChecksumParametersOnly == 0;
  }

  /**
   * Accumulates the given checksums.
   * 
   * @param p_fsChecksumsToXOR
   *          The fsChecksumsToXOR to set.
   */
  public void xor(final FSChecksums p_fsChecksumsToXOR) {
    // Both values are read before either field changes, so passing this instance zeroes it.
    xor(p_fsChecksumsToXOR.getFSChecksumExcludingParameterValues(),
        p_fsChecksumsToXOR.getFSChecksumParametersOnly());
  }

  /**
   * Accumulates the given checksum values.
   * 
   * @param p_fsChecksumExcludingParameterValuesToXOR
   *          The fsChecksumExcludingParameterValuesToXOR to set.
   * @param p_fsChecksumParametersOnlyToXOR
   *          The fsChecksumParametersOnlyToXOR to set.
   */
  public void xor(final int p_fsChecksumExcludingParameterValuesToXOR,
      final int p_fsChecksumParametersOnlyToXOR) {
    _fsChecksumExcludingParameterValues ^= p_fsChecksumExcludingParameterValuesToXOR;
    _fsChecksumParametersOnly ^= p_fsChecksumParametersOnlyToXOR;
  }

  /**
   * Returns a formatted string representation of this object.
   * 
   * @param p_useHexFormat
   *          True, if internal values ought to be listed in hexadecimal format,
   *          false otherwise.
   * @return String representation of this object.
   */
  public String getAsPrintable(final boolean p_useHexFormat) {
    StringBuilder sb = new StringBuilder();

    sb.append("fsChecksum=")
        .append(
            p_useHexFormat ? (Object) Integer.toHexString(getFSChecksum())
                : (Object) Integer.valueOf(getFSChecksum()));
    sb.append(", fsChecksumExcludingParameterValues =").append(
        p_useHexFormat ? (Object) Integer
            .toHexString(_fsChecksumExcludingParameterValues)
            : (Object) Integer.valueOf(_fsChecksumExcludingParameterValues));
    sb.append(", fsChecksumParametersOnly=").append(
        p_useHexFormat ? (Object) Integer
            .toHexString(_fsChecksumParametersOnly)
            : (Object) Integer.valueOf(_fsChecksumParametersOnly));

    return sb.toString();
  }

  /**
   * Formats the given numeric value as an upper-cased Hex string.
   * 
   * @param p_value
   *          The numeric value to format.
   * @return The numeric value as a hexadecimal string.
   */
  public static String getUpperCasedHexString(final int p_value) {
    // Example: 255 gives "FF". Negative values give the two's-complement form, so -1 gives
    // "FFFFFFFF".
    return Integer.toHexString(p_value).toUpperCase();
  }

  /**
   * @see Object#toString()
   */
  @Override
  public String toString() {
    return this.getAsPrintable(false);
  }
}
