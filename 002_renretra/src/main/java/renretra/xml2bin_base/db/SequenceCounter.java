/*
 * Hands out consecutive int numbers starting at 1; the offset is fixed at 0.
 */
package renretra.xml2bin_base.db;

public class SequenceCounter
{
  protected int value = 1;

  public int nextValue()
  {
    // Post-increment: the first call returns 1, the next 2.
    return value++;
  }

  public long getOffset()
  {
    return 0L;
  }
}
