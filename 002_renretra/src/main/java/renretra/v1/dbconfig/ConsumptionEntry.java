package renretra.v1.dbconfig;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;

/**
 * A used consumption in the configuration.
 */
public class ConsumptionEntry {

  /** The index value. */
  protected INT32UDC indexValue;
  /** The offset value. */
  protected long offset;
  /** The bit-offset value. */
  protected long bitOffset;
  /** The pointer to the original xml-data. */
  private SSPConsumptionDC consumptionDc;

  /**
   * The index of the entry in the xml document.
   * @return the index value of the consumption
   */
  public INT32UDC getIndexValue() {
   return indexValue;
}

  /**
   * The index of the entry in the xml document.
   * @param idx the index value of the entry
   */
  public void setIndexValue(INT32UDC idx) {
      // Stored as given; null is accepted.
      indexValue = idx;
  }
  
  /**
   * The found offset address of the element.
   * @return the offset address in the data block.
   */
  public long getOffset() {
    return offset;
  }

  /**
   * Set the offset address of the element.
   * @param off address in the data block
   */
  public void setOffset(long off) {
    // Stored as given, with no range check.
    offset = off;
  }
  
  /**
   * The found bit-offset address of the element.
   * @return the bit-offset address in the data block.
   */
  public long getBitOffset() {
    return bitOffset;
  }

  /**
   * Set the bit-offset address of the element.
   * @param off bit-address in the data block
   */
  public void setBitOffset(long off) {
    // Stored as given; nothing limits the value to a bit position within a byte.
    bitOffset = off;
  }
  
  /**
   * The SSP data constructor for the data.
   * @return the constructor 
   */
  public SSPConsumptionDC getConsumptionDc() { 
    return consumptionDc;
  }
  
  /**
   * Set the data block for the data.
   * @param cons the consumption data
   */
  public void setConsumptionDc(SSPConsumptionDC cons) {
    // The registry reads the id through this reference, so set it before adding the entry to a
    // ConsumptionRegistry.
    consumptionDc = cons;
  }  
}
