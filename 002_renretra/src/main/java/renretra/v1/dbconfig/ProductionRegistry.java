package renretra.v1.dbconfig;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;

import java.util.ArrayList;
import java.util.List;

/**
 * Store all used productions in the configuration.
 */
public class ProductionRegistry {

  /** The container for the productions. */
  protected List<ProductionEntry> productionElements = new ArrayList<ProductionEntry>();

  /**
   * Get the used elements.
   * @return the used elements.
   */
  public List<ProductionEntry> getProductionElements() {
    if (null == productionElements) {
      productionElements = new ArrayList<ProductionEntry>();
    }
    return productionElements;
  }

  /**
   * Find a production with a defined identity.
   * @param md5Id the md5 id to search
   * @return the found element or null
   */
  public ProductionEntry findProduction(byte[] md5Id) {
    // Linear search. When several entries share an id, the first one added wins.
    ProductionEntry found = null;

    for (int i = 0; i < productionElements.size(); i++) {
      found = productionElements.get(i);
      // Every registered entry must carry a production with an id and an MD5 value, or this
      // dereference fails.
      if (true == java.util.Arrays.equals(found.getProductionDc().getTProductionID().getSSPIDMD5().getValue(), md5Id)) {
        return found;
      }
    }
    return null;
  }
  
  /**
   * Find a production-element with the given md5-id and the index.
   * @param md5Id the md5 key value
   * @param indexNo the index as value in the entry
   * @return the found element or null
   */
  public SSPProductionDC.ListOfElements.Element findProductionElement(byte[] md5Id, long indexNo) {
    ProductionEntry production;
    SSPProductionDC.ListOfElements.Element found = null;

    // Only the first production with a matching id is searched; a later entry with the same id is
    // never reached.
    for (int i = 0; i < productionElements.size(); i++) {
      production = productionElements.get(i);
      if (true == java.util.Arrays.equals(production.getProductionDc().getTProductionID().getSSPIDMD5().getValue(), md5Id)) {
        // found the production
        int elementsNr = production.getProductionDc().getListOfElements().getElement().size();
        
        int j;
        for (j = 0; j < elementsNr; j++) {
          // search the element for the same index
          found = production.getProductionDc().getListOfElements().getElement().get(j);
          if (found.getIndex().getValue() == indexNo) {
            // found
            break;
          }
        }
        // After a full loop without a break, found still holds the last element, so j < elementsNr
        // is what marks a real hit. An empty element list leaves found null.
        if ((null != found) && (j < elementsNr)) {
          // found the suited element
          return found;
        }
        return null;
      }
    }
    return null;
  }
  
  /**
   * Add a production to the register.
   * @param entry the data to add to the register.
   */
  public void addProduction(ProductionEntry entry) {
    // There is no duplicate check, so a second entry with the same id cannot be found by id.
    productionElements.add(entry);
  }

  /**
   * Create a production entry.
   * @return the production entry.
   */
  public static ProductionEntry createProduction() {
    return new ProductionEntry();
  }
}
