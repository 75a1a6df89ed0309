package com.dravera.pas.pmulti.pmultiModel.compare;

import com.dravera.pas.pmulti.pmultiModel.Page;

import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.EMFCompare;
import org.eclipse.emf.compare.scope.DefaultComparisonScope;

/**
 * Compares two multi pages: the registered match engine, then the multi diff engine
 * (MultiDiffEngine over MultiDiffBuilder), which leaves out the changes the multi ignores.
 */
public final class MultiCompareController {

	private static final MultiCompareController INSTANCE = new MultiCompareController();

	private MultiCompareController() {
	}

	public static MultiCompareController getInstance() {
		return INSTANCE;
	}

	public Comparison doCompare(Page left, Page right) {
		return EMFCompare.builder().setDiffEngine(new MultiDiffEngine(new MultiDiffBuilder())).build()
				.compare(new DefaultComparisonScope(left, right, null));
	}
}
