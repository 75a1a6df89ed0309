/*
 * Holds one consumption record with its udc value, timeout and cycle as plain get/set pairs
 * without checks; ConsumptionList2 matches entries by the MD5 bytes of the consumption's ID.
 */
package renretra.xml2bin_base.db;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;

public class ConsumptionEntry
{
  protected INT32UDC udc;
  protected long timeout;
  protected long cycle;
  
  /**
   * Must be set before the entry is searched, since ConsumptionList2 reads its ID without a null
   * check.
   */
  private SSPConsumptionDC consumption;

  public INT32UDC getUdc()
  {
    return udc;
  }

  public void setUdc(INT32UDC dc1)
  {
    udc = dc1;
  }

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

  public SSPConsumptionDC getConsumption()
  {
    return consumption;
  }

  public void setConsumption(SSPConsumptionDC dc)
  {
    consumption = dc;
  }
}
