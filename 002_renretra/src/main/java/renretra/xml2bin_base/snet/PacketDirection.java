/*
 * Packet direction with a fixed short code per constant: 0, 1 and 2 for eUndef, eRx and eTx.
 */
package renretra.xml2bin_base.snet;

/**
 * direction of a packet
 */
public enum PacketDirection
{
  eUndef((short) 0), eRx((short) 1), eTx((short) 2);

  private short code;

  PacketDirection(short code)
  {
    this.code = code;
  }

  /**
   * Returns the stored code rather than the ordinal, though the two coincide for these constants.
   */
  public short getCode()
  {
    return code;
  }
}
