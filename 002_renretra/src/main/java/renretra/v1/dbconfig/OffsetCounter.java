package renretra.v1.dbconfig;

/**
 * The offset counter.
 */
public class OffsetCounter {

  /** the increment counter. */
  protected int counter = 1;
  
  /**
   * Get the actual zero offset for the counter.
   * @return always zero as a start value.
   */
  public long getZeroValue() {
       // Constant; it does not depend on the counter.
       return 0;
  }

  /**
   * The next counter value.
   * @return the value for the counter.
   */
  public int nextCounter() {
    // Post-increment: the first call returns 1, then 2, then 3.
    int tmp = counter;
    counter++;
    return tmp;
  }
}
