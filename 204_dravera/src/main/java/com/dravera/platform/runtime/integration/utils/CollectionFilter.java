package com.dravera.platform.runtime.integration.utils;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.runtime.integration.utils.interfaces.IFilterCriteria;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * The Class CollectionFilter.
 */
public class CollectionFilter {

	/** The all filter criteria. */
	private List<IFilterCriteria> allFilterCriteria = new ArrayList<IFilterCriteria>();

	/**
	 * Adds the filter criteria.
	 * 
	 * @param filterCriteria
	 *            the filter criteria
	 */
	public void addFilterCriteria(
			final IFilterCriteria filterCriteria) {
		allFilterCriteria.add(filterCriteria);
	}

	/**
	 * Filter.
	 * 
	 * @param originalCollection
	 *            the original collection
	 * @return the collection
	 */
	public Collection<IMInterface> filter(
			Collection<IMInterface> originalCollection) {

		// A null collection gives an empty list, never null, and the elements that pass keep their
		// input order.
		List<IMInterface> result = new ArrayList<IMInterface>();
		if (originalCollection != null) {
			Iterator<IMInterface> iter = originalCollection.iterator();
			while (iter.hasNext()) {
				Object o = iter.next();
				if (passesAllCriteria(o)) {
					result.add((IMInterface) o);
				}
			}
			return result;
		} else {
			return result;
		}
	};

	/**
	 * Passes all criteria.
	 * 
	 * @param object
	 *            the object
	 * @return true, if successful
	 */
	private boolean passesAllCriteria(Object object) {
		// Criteria run in the order they were added, and the first failure stops the check; with
		// no criteria every element passes.
		for (int i = 0; i < allFilterCriteria.size(); i++) {
			IFilterCriteria filterCriteria = allFilterCriteria.get(i);
			if (filterCriteria.passesCriteria(object) == false) {
				return false;
			}
		}
		return true;
	}
}
