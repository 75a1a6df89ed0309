package com.dravera.pas.hwconfig.migration.r4.util;

import com.dravera.pas.hwconfig.migration.HwconfigMigrationUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Collects ids in visit order so they can be checked for duplicates or handed to
 * SetOldIdProcessor.
 */
public class DuplicateProcessor extends AbstractProcessor {
	private List <String> _ids = new ArrayList <String> ();

	@Override
	public void visitDomainIMVar(EObject eObject) {
		String localId = (String) HwconfigMigrationUtils.getFeature(eObject, "id"); //$NON-NLS-1$
		_ids.add(localId);
	}

	public boolean isDuplicatePresent () {
		if (isProcessed == false) {
			throw new RuntimeException("Please populate data first by calling Traversal engine"); //$NON-NLS-1$
		}
		boolean hasDuplicates = false;
		// Compares every pair, so the cost is quadratic in the id count.
		// The index check keeps an entry from matching itself.
		OUTER: for (int i = 0; i < _ids.size(); i++) {
			for (int j = 0; j < _ids.size(); j++) {
				if (i != j) {
					if (_ids.get(i).equals(_ids.get(j))) {
						hasDuplicates = true;
						break OUTER;
					}
				}
			}
		}

		return hasDuplicates;
	}

	public List <String> getData () {
		if (isProcessed == false) {
			throw new RuntimeException("Please populate data first by calling Traversal engine"); //$NON-NLS-1$
		}

		return _ids;
	}
}
