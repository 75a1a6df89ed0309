/*
 * Orders configuration objects of four known types: application objects by index then subindex,
 * and the three packet and heartbeat types by pid. The branch is picked from the exact runtime
 * class name of the first argument and the second is cast to the same type, so mixing types throws
 * ClassCastException. Any other type compares equal to everything, so a stable sort leaves such
 * objects in their input order.
 */
package renretra.xml2bin_base.snet;

import com.dravera.ssp.xmlmodel.nm.config.snet.SSPNMCONFIGSNET;
import com.dravera.ssp.xmlmodel.nm.safetynet.TSSPNMAPPOBJLIST;
import com.dravera.ssp.xmlmodel.nm.safetynet.XSNETRXSPDOCOMMUNICATIONCONFIGComplexType;
import com.dravera.ssp.xmlmodel.nm.safetynet.XSNETSHBEXPECTEDRESPONSECONFIGComplexType;

import java.util.Comparator;

/**
 * compares based on index and subindex or pid of an object
 */
public class ObjectOrderComparator implements Comparator
{
  @Override
  public int compare(Object o1, Object o2)
  {
    int result;
    // Exact name match: a subclass of a listed type falls to the last branch; nested classes
    // appear with '$' as getName reports them.
    String classname = o1.getClass().getName();

    if (classname.equals("com.dravera.ssp.xmlmodel.nm.safetynet.TSSPNMAPPOBJLIST$SSPNMAPPOBJ"))
    {
      // Difference of indices: 7 against 4 gives 3, a positive result that places o1 after o2.
      result = ((TSSPNMAPPOBJLIST.SSPNMAPPOBJ) o1).getU16Index()
              - ((TSSPNMAPPOBJLIST.SSPNMAPPOBJ) o2).getU16Index();
      if (result == 0)
      {
        // Subindex only breaks ties, e.g. index 4 with subindex 2 against index 4 with subindex 5
        // gives -3.
        result = ((TSSPNMAPPOBJLIST.SSPNMAPPOBJ) o1).getU8SubIndex()
                - ((TSSPNMAPPOBJLIST.SSPNMAPPOBJ) o2).getU8SubIndex();
      }
    }
    else if (classname
            .equals("com.dravera.ssp.xmlmodel.nm.safetynet.XSNETRXSPDOCOMMUNICATIONCONFIGComplexType"))
    {
      // Long.compare returns -1, 0 or 1 for the two pids without subtracting them.
      result = Long.compare(((XSNETRXSPDOCOMMUNICATIONCONFIGComplexType) o1)
              .getXSNETRXPACKETCOMMUNICATIONCONFIG().getU32Pid(), ((XSNETRXSPDOCOMMUNICATIONCONFIGComplexType) o2)
              .getXSNETRXPACKETCOMMUNICATIONCONFIG()
              .getU32Pid());
    }
    else if (classname
            .equals("com.dravera.ssp.xmlmodel.nm.config.snet.SSPNMCONFIGSNET$SSPNMFSCONFIGURATION$SSPNMFSSHEARTBEATCONFIGURATION"
                    + "$FSSHBConsumerList"
                    + "$FSSHBConsumer"))
    {
      result = Long.compare(((SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList.FSSHBConsumer) o1).getU32SHBPid()
              .getValue(), ((SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList.FSSHBConsumer) o2).getU32SHBPid()
              .getValue());
    }
    else if (classname
            .equals("com.dravera.ssp.xmlmodel.nm.safetynet.XSNETSHBEXPECTEDRESPONSECONFIGComplexType"))
    {
      result = Long.compare(((XSNETSHBEXPECTEDRESPONSECONFIGComplexType) o1).getRxPacketConfig().getU32Pid(), ((XSNETSHBEXPECTEDRESPONSECONFIGComplexType) o2)
              .getRxPacketConfig().getU32Pid());

    }
    else
    {
      // if the type is not one of the above, compare does nothing
      result = 0;
    }
    return result;
  }
}
