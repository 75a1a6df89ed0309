/*
 * compare checks only the first argument's type and casts the second argument to that same type.
 * Both objects must therefore come from one list type; mixing types raises a ClassCastException.
 */
package renretra.v1.snetconfig;

import com.dravera.ssp.xmlmodel.v1.nm.config.snet.SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList.FSSHBConsumer;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.TSSPNMAPPOBJLIST;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.XSNETRXSPDOCOMMUNICATIONCONFIGComplexType;
import com.dravera.ssp.xmlmodel.v1.nm.safetynet.XSNETSHBEXPECTEDRESPONSECONFIGComplexType;

import java.util.Comparator;

/**
 * Orders the entries of the v1 safety net lists: application objects by index and subindex, RX
 * SPDO communication entries and expected heartbeat responses by packet pid, heartbeat consumers
 * by SHB pid. Any other pair compares equal.
 */
public class ElementComparator implements Comparator
{
  @Override
  public int compare(Object o1, Object o2)
  {
    // Stays 0 for types outside the four branches, so a stable sort such as Collections.sort
    // leaves those in their input order.
    int result = 0;
    if (o1 instanceof TSSPNMAPPOBJLIST.SSPNMAPPOBJ)
    {
      TSSPNMAPPOBJLIST.SSPNMAPPOBJ a = (TSSPNMAPPOBJLIST.SSPNMAPPOBJ) o1;
      TSSPNMAPPOBJLIST.SSPNMAPPOBJ b = (TSSPNMAPPOBJLIST.SSPNMAPPOBJ) o2;
      // A negative difference puts a first, e.g. index 3 against 5 gives -2. The subindex only
      // breaks ties.
      result = a.getU16Index() - b.getU16Index();
      if (result == 0)
      {
        result = a.getU8SubIndex() - b.getU8SubIndex();
      }
    }
    else if (o1 instanceof XSNETRXSPDOCOMMUNICATIONCONFIGComplexType)
    {
      // Long.compare gives the sign directly, with no subtraction that could overflow.
      result = Long.compare(((XSNETRXSPDOCOMMUNICATIONCONFIGComplexType) o1).getXSNETRXPACKETCOMMUNICATIONCONFIG().getU32Pid(),
          ((XSNETRXSPDOCOMMUNICATIONCONFIGComplexType) o2).getXSNETRXPACKETCOMMUNICATIONCONFIG().getU32Pid());
    }
    else if (o1 instanceof FSSHBConsumer)
    {
      // The SHB pid is a wrapper; its value is read before comparing.
      result = Long.compare(((FSSHBConsumer) o1).getU32SHBPid().getValue(), ((FSSHBConsumer) o2).getU32SHBPid().getValue());
    }
    else if (o1 instanceof XSNETSHBEXPECTEDRESPONSECONFIGComplexType)
    {
      result = Long.compare(((XSNETSHBEXPECTEDRESPONSECONFIGComplexType) o1).getRxPacketConfig().getU32Pid(),
          ((XSNETSHBEXPECTEDRESPONSECONFIGComplexType) o2).getRxPacketConfig().getU32Pid());
    }
    return result;
  }
}
