package renretra.v1.dbconfig;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;

import java.util.ArrayList;
import java.util.List;

/**
 * Store all used consumptions in the configuration.
 */
public class ConsumptionRegistry {

  /** The container for the consumptions. */
  protected List<ConsumptionEntry> elements = new ArrayList<ConsumptionEntry>();

  /**
   * Get the used elements.
   * @return the used elements.
   */
  public List<ConsumptionEntry> getElements() {
    if (null == elements) {
      elements = new ArrayList<ConsumptionEntry>();
    }
    return elements;
  }

  /**
   * Find a consumption with a defined identity.
   * @param md5Id the md5 id to search
   * @return the found element or null
   */
  public ConsumptionEntry findConsumption(byte[] md5Id) {
    // Linear search. When several entries share an id, the first one added wins.
    ConsumptionEntry found = null;

    for (int i = 0; i < elements.size(); i++) {
      found = elements.get(i);
      // Every registered entry must carry a consumption with an id and an MD5 value, or this
      // dereference fails.
      if (true == java.util.Arrays.equals(found.getConsumptionDc().getTConsumptionID().getSSPIDMD5().getValue(), md5Id)) {
        return found;
      }
    }
    return null;
  }

  /**
   * Find a consumption element by its index.
   * @param md5Id the md5 id of the consumption
   * @param offset the index of the element
   * @return the found element or null
   */
  public SSPConsumptionDC.ListOfElements.Element findConsumptionElement(byte[] md5Id, long offset) {
    ConsumptionEntry found;
    SSPConsumptionDC.ListOfElements.Element foundElem = null;

    // Only the first consumption with a matching id is searched; a later entry with the same id is
    // never reached.
    for (int i = 0; i < elements.size(); i++) {
      found = elements.get(i);
      if (true == java.util.Arrays.equals(found.getConsumptionDc().getTConsumptionID().getSSPIDMD5().getValue(), md5Id)) {
        // found the consumption
        int elementsNr = found.getConsumptionDc().getListOfElements().getElement().size();
        
        int j;
        for (j = 0; j < elementsNr; j++) {
          // search the elements for the same index
          foundElem = found.getConsumptionDc().getListOfElements().getElement().get(j);
          if (foundElem.getIndex().getValue() == offset) {
            // found
            break;
          }
        }
        // After a full loop without a break, foundElem still holds the last element, so j <
        // elementsNr is what separates a hit from a miss. An empty element list leaves foundElem
        // null.
        if ((null != foundElem) && (j < elementsNr)) {
          // found the suited elements
          return foundElem;
        }
        return null;
      }
    }
    return null;
  }

  /**
   * Add a consumptions to the registration.
   * @param entry the data for the consumptions.
   */
  public void addConsumption(ConsumptionEntry entry) {
    // There is no duplicate check, so adding the same id twice makes the second entry unreachable
    // by id.
    elements.add(entry);
  }

  /**
   * Create a consumption entry.
   * @return the entry.
   */
  public static ConsumptionEntry createConsumption() {
    return new ConsumptionEntry();
  }
}
