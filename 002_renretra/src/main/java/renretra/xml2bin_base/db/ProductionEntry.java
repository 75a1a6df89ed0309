/*
 * Holds one production record with its udc value, cycle and timeout as plain get/set pairs without
 * checks; ProductionList2 matches entries by the MD5 bytes of the production's ID.
 */
package renretra.xml2bin_base.db;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;

public class ProductionEntry
{
  protected INT32UDC udc;
  private long cycle;
  private long timeout;
  /**
   * Must be set before the entry is searched, since ProductionList2 reads its ID without a null
   * check.
   */
  private SSPProductionDC production;

  public long getTimeout()
  {
    return timeout;
  }

  public void setTimeout(long value)
  {
    timeout = value;
  }

  public long getCycle()
  {
    return cycle;
  }

  public void setCycle(long value)
  {
    cycle = value;
  }

  public INT32UDC getUdc()
  {
    return udc;
  }

  public void setUdc(INT32UDC dc1)
  {
    udc = dc1;
  }

  public SSPProductionDC getProduction()
  {
    return production;
  }

  public void setProduction(SSPProductionDC dc)
  {
    production = dc;
  }
}
