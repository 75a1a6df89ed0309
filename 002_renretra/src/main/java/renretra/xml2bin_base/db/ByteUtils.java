/*
 * Tells whether two byte arrays hold the same bytes in the same order; arrays of different length
 * are never equal.
 */
package renretra.xml2bin_base.db;

public class ByteUtils
{
  protected static boolean equalBytes(byte[] arr_b1, byte[] arr_b2)
  {
    boolean ret = false;
    if (arr_b1.length == arr_b2.length)
    {
      int i = 0;
      for (i = 0; i < arr_b1.length; i++)
      {
        if (arr_b1[i] != arr_b2[i]) break;
      }
      // i reaches the length only if no byte differed, e.g. {1,2} against {1,3} breaks at i = 1.
      if (i == arr_b1.length) ret = true;
    }
    
    return ret;
  }
}
