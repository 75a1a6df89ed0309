package renretra.xml2bin_base.dbconfig;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class ProductionRegistry stores all production data from a given project.
 */
public class ProductionRegistry {

		/**
		 * Raw list of ProductionEntry objects. Both find methods cast every item, so adding any
		 * other type causes ClassCastException there.
		 */
		protected List<ProductionEntry> productions = new ArrayList<>();

		/**
		 * Gets the productions.
		 * 
		 * @return the productions
		 */
		public List<ProductionEntry> getProductions() {
			// Only this getter recreates a list that has been set to null; the other methods use
			// the field directly.
			if (productions == null) {
				productions = new ArrayList<>();
			}
			return productions;
		}

		/**
		 * Searches in the list for MD5 sum. <br>
		 * To be found production must differ as ProductionDC <br>
		 * <p>
		 * 
		 * @param id
		 *            the identifier used to find the production contained in
		 *            ProductionDC<br>
		 * @return the entry to be searched, or null<br>
		 */
		public ProductionEntry findByMd5(byte[] id) {
			// Linear scan where the first entry with an equal MD5 wins. Every entry needs its
			// production, id and MD5 set.
			ProductionEntry p = null;
			for (int i = 0; i < productions.size(); i++) {
				ProductionEntry m = productions.get(i);
				if (java.util.Arrays.equals(m.getProduction().getTProductionID().getSSPIDMD5().getValue(), id)) {
					p = m;
					break;
				}
			}
			return p;
		}

		/**
		 * Returns the element if available.
		 * 
		 * @param productionID
		 *            the production id of the production from normal document<br>
		 * @param productionOffset
		 *            the index of the element from normal document<br>
		 * @return the matching element, or null<br>
		 */
		public SSPProductionDC.ListOfElements.Element findElement(byte[] productionID, long productionOffset) {
			ProductionEntry p = null;
			SSPProductionDC.ListOfElements.Element prodElement = null;

			for (int i = 0; i < productions.size(); i++) {
				p = productions.get(i);
				if (java.util.Arrays.equals(p.getProduction().getTProductionID().getSSPIDMD5().getValue(), productionID)) {
					// Only the first entry with a matching MD5 is searched; later entries with the
					// same MD5 are never looked at.
					int j = 0;
					int len = p.getProduction().getListOfElements().getElement().size();
					for (j = 0; j < len; j++) {
						prodElement = p.getProduction().getListOfElements().getElement().get(j);
						if (prodElement.getIndex().getValue() == productionOffset) {
							break;
						}
					}
					// When j reaches len, no index matched, and prodElement still holds the last
					// element tried. Clearing it here makes a miss or an empty list return null.
					if ((prodElement == null) || (j >= len)) {
						prodElement = null;
					}
					break;
				}
			}
			return prodElement;
		}

		/**
		 * Adds the production to the registry.
		 * 
		 * @param prod
		 *            the production to be added<br>
		 */
		public void addProduction(ProductionEntry prod) {
			productions.add(prod);
		}

		/**
		 * Constructs a new empty production entry.
		 * 
		 * @return the production entry<br>
		 */
		public static ProductionEntry newProduction() {
			return new ProductionEntry();
		}
	}
