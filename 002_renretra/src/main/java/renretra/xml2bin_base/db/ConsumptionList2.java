/*
 * Keeps consumption entries in insertion order and finds one by comparing its consumption ID MD5
 * bytes with a key through ByteUtils.equalBytes. findConsumptionElement then looks inside the
 * first matching entry for an element whose index equals the given value. Entries from
 * newConsumption become searchable only after addConsumption.
 */
package renretra.xml2bin_base.db;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;

import java.util.ArrayList;
import java.util.List;

public class ConsumptionList2
{
  protected List consumptions = new ArrayList();

  /**
   * Returns the live list, not a copy, so entries added through it are found by the lookups too.
   */
  public List getConsumptions()
  {
    if (consumptions == null)
    {
      consumptions = new ArrayList();
    }
    return consumptions;
  }

  public ConsumptionEntry findConsumption(byte[] arr_b)
  {
    ConsumptionEntry consEnt = null;
    // Linear scan in insertion order; if two entries share an ID, the first one wins.
    for (int i = 0; i < consumptions.size(); i++)
    {
      consEnt = (ConsumptionEntry) (consumptions.get(i));
      if (ByteUtils.equalBytes(consEnt.getConsumption().getTConsumptionID()
              .getSSPIDMD5().getValue(), arr_b))
      {
        return consEnt;
      }

    }
    return null;
  }

  public SSPConsumptionDC.ListOfElements.Element findConsumptionElement(byte[] arr_b, long value)
  {
    ConsumptionEntry consEnt = null;
    SSPConsumptionDC.ListOfElements.Element element = null;
    for (int i = 0; i < consumptions.size(); i++)
    {
      consEnt = (ConsumptionEntry) (consumptions.get(i));
      if (ByteUtils.equalBytes(consEnt.getConsumption().getTConsumptionID()
              .getSSPIDMD5().getValue(), arr_b))
      {
        int size = consEnt.getConsumption().getListOfElements().getElement().size();
        int j = 0;
        for (j = 0; j < size; j++)
        {
          element = (SSPConsumptionDC.ListOfElements.Element) consEnt.getConsumption()
                  .getListOfElements().getElement().get(j);
          if (element.getIndex().getValue() == value)
          {
            break;
          }
        }
        // j < size tells a hit from a scan that ran out: with indices 5, 6, 7 and value 9, j ends
        // at 3 while element still holds the last element, so null is returned.
        if (element != null && j < size)
        {
          return element;
        }
        else
        {
          // A miss in the first matching entry ends the search; later entries with the same ID are
          // not looked at.
          return null;
        }
      }

    }
    return null;
  }

  public void addConsumption(ConsumptionEntry ce)
  {
    consumptions.add(ce);
  }

  /**
   * The new entry is empty and is not put into any list.
   */
  public static ConsumptionEntry newConsumption()
  {
    return new ConsumptionEntry();
  }
}
