/*
 * Keeps production entries in insertion order and finds one by comparing its production ID MD5
 * bytes with a key through ByteUtils.equalBytes. findElement then looks inside the first matching
 * entry for an element whose index equals the given value. Entries from newProduction become
 * searchable only after addProduction.
 */
package renretra.xml2bin_base.db;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;

import java.util.ArrayList;
import java.util.List;

public class ProductionList2
{
  protected List productions = new ArrayList();

  /**
   * Returns the live list, not a copy, so changes made through it affect the lookups.
   */
  public List getProductions()
  {
    if (productions == null)
    {
      productions = new ArrayList();
    }
    return productions;
  }

  public ProductionEntry findProduction(byte[] arr_b)
  {
    ProductionEntry ProdEnt = null;
    for (int i = 0; i < productions.size(); i++)
    {
      ProdEnt = (ProductionEntry) (productions.get(i));
      if (ByteUtils.equalBytes(ProdEnt.getProduction().getTProductionID()
              .getSSPIDMD5().getValue(), arr_b))
      {
        return ProdEnt;
      }
    }
    return null;
  }

  public SSPProductionDC.ListOfElements.Element findElement(byte[] arr_b, long value)
  {
    ProductionEntry ProdEnt = null;
    SSPProductionDC.ListOfElements.Element element = null;
    for (int i = 0; i < productions.size(); i++)
    {
      ProdEnt = (ProductionEntry) (productions.get(i));
      if (ByteUtils.equalBytes(ProdEnt.getProduction().getTProductionID()
              .getSSPIDMD5().getValue(), arr_b))
      {
        int size = ProdEnt.getProduction().getListOfElements().getElement().size();
        int j = 0;
        for (j = 0; j < size; j++)
        {
          element = (SSPProductionDC.ListOfElements.Element) ProdEnt.getProduction()
                  .getListOfElements().getElement().get(j);
          if (element.getIndex().getValue() == value)
          {
            break;
          }
        }
        // An empty element list leaves element null, and a scan with no match leaves j equal to
        // size, e.g. indices 1, 2 with value 3 end at j = 2; both give null.
        if (element != null && j < size)
        {
          return element;
        }
        else
        {
          // A miss in the first matching entry ends the search; later entries with the same ID are
          // skipped.
          return null;
        }
      }

    }
    return null;
  }

  public void addProduction(ProductionEntry pe)
  {
    productions.add(pe);
  }

  public static ProductionEntry newProduction()
  {
    return new ProductionEntry();
  }
}
