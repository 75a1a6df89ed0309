/*
 * Passes each of the three supported ID algorithm constants through unchanged and rejects every
 * other constant with XML2BIN_execption.
 */
package renretra.xml2bin_base.snet;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;

import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * maps an ID algorithm enum to its DC value; unsupported values throw.
 */
public class AlgorithmTypeMapper
{
  public static SSPIDAlgorithmTypeEnumDC mapAlgorithm(SSPIDAlgorithmTypeEnumDC oldAlgo) throws XML2BIN_execption
  {
    // A null argument makes the switch throw NullPointerException before any case is checked.
    switch (oldAlgo)
    {
      case BY_NAME:
        return SSPIDAlgorithmTypeEnumDC.BY_NAME;
      case BY_CONTENT:
        return SSPIDAlgorithmTypeEnumDC.BY_CONTENT;
      case BY_SIGNATURE:
        return SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE;
      default:
        throw new XML2BIN_execption("unsupported ID algorithm");
    }
  }
}
