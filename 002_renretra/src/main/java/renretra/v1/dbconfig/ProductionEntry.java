package renretra.v1.dbconfig;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;

/**
 * A used production in the configuration.
 *
 */
public class ProductionEntry {
  /** The offset address of the element. */
  private long offset;
  /** The bit-offset address of the element. */
  private long bitOffset;
  /** The index of the element. */
  protected INT32UDC indexValue;
  /** The pointer to the original xml-data. */
  private SSPProductionDC productionDc;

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
   * The index of the entry in the xml document.
   * @return the index value of the production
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
   * The SSP data constructor for the data.
   * @return the constructor 
   */
  public SSPProductionDC getProductionDc() { 
    return productionDc;
  }
  
  /**
   * Set the data block for the data.
   * @param cons the production data
   */
  public void setProductionDc(SSPProductionDC cons) {
    // The registry reads the id through this reference, so set it before adding the entry to a
    // ProductionRegistry.
    productionDc = cons;
  }  
}
