package renretra.xml2bin_base.dbconfig;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class ConsumptionRegistry stores all consumption data from a given project.
 */
public class ConsumptionRegistry {

	/**
	 * Raw list of ConsumptionEntry objects. Both find methods cast every item, so adding any other
	 * type causes ClassCastException there.
	 */
	protected List<ConsumptionEntry> consumptions = new ArrayList<>();

	/**
	 * Gets the consumptions.
	 * 
	 * @return the consumptions
	 */
	public List<ConsumptionEntry> getConsumptions() {
		// Only this getter recreates a list that has been set to null; the other methods use the
		// field directly.
		if (consumptions == null) {
			consumptions = new ArrayList<>();
		}
		return consumptions;
	}

	/**
	 * Searches in the list for MD5 sum. <br>
	 * To be found consumption must differ as ConsumptionDC <br>
	 * <p>
	 * 
	 * @param id
	 *            the identifier used to find the consumption<br>
	 * @return the consumption identified by 'id', or null<br>
	 */
	public ConsumptionEntry findByMd5(byte[] id) {
		// Linear scan where the first entry with an equal MD5 wins. Every entry needs its
		// consumption, id and MD5 set.
		ConsumptionEntry cEntry = null;
		for (int i = 0; i < consumptions.size(); i++) {
			ConsumptionEntry m = consumptions.get(i);
			if (java.util.Arrays.equals(m.getConsumption().getTConsumptionID().getSSPIDMD5().getValue(), id)) {
				cEntry = m;
				break;
			}
		}
		return cEntry;
	}

	/**
	 * Gets the consumption element matching the input arguments.
	 * 
	 * @param consumptionID
	 *            the id of the consumption from normal document<br>
	 * @param consumptionOffset
	 *            the index of the element from normal document<br>
	 * @return the matching element, or null<br>
	 */
	public SSPConsumptionDC.ListOfElements.Element findElement(byte[] consumptionID, long consumptionOffset) {
		ConsumptionEntry p = null;
		SSPConsumptionDC.ListOfElements.Element consElement = null;

		for (int i = 0; i < consumptions.size(); i++) {
			p = consumptions.get(i);
			if (java.util.Arrays.equals(p.getConsumption().getTConsumptionID().getSSPIDMD5().getValue(), consumptionID)) {
				// Only the first entry with a matching MD5 is searched; later entries with the
				// same MD5 are never looked at.
				int j = 0;
				int len = p.getConsumption().getListOfElements().getElement().size();
				for (j = 0; j < len; j++) {
					consElement = p.getConsumption().getListOfElements().getElement()
							.get(j);
					if (consElement.getIndex().getValue() == consumptionOffset) {
						break;
					}
				}
				// When j reaches len, no index matched, and consElement still holds the last
				// element tried. Clearing it here makes a miss or an empty list return null.
				if ((consElement == null) || (j >= len)) {
					consElement = null;
				}
				break;
			}
		}
		return consElement;
	}

	/**
	 * Adds a consumption to the registry.
	 * 
	 * @param cons
	 *            the consumption to be added<br>
	 */
	public void addConsumption(ConsumptionEntry cons) {
		consumptions.add(cons);
	}

	/**
	 * Constructs a new empty consumption entry.
	 * 
	 * @return the consumption entry<br>
	 */
	public static ConsumptionEntry newConsumption() {
		return new ConsumptionEntry();
	}

}
