/*
 * Customises EMF Compare's default diff engine for this model in two ways. The feature filter
 * stops ordering changes from being reported for any reference whose target type is Connection,
 * and for a fixed set of parameter and page-map references. After the default engine computes a
 * match's differences, they are discarded again when the match's left or right object lies
 * directly inside a BlockInterface whose datatype StructUtils reports as DDT or struct. Those
 * discarded differences include the ones on every submatch.
 */
package com.dravera.pas.pmulti.pmultiModel.compare;

import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import java.util.Arrays;
import java.util.Iterator;

import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.diff.DefaultDiffEngine;
import org.eclipse.emf.compare.diff.FeatureFilter;
import org.eclipse.emf.compare.diff.IDiffProcessor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Custom diff engine to customize the comparision of structured data types.
 * 
 */
public class MultiDiffEngine extends DefaultDiffEngine {

	public MultiDiffEngine(IDiffProcessor diffProcessor) {
		super(diffProcessor);
	}
	
    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.emf.compare.diff.DefaultDiffEngine#createFeatureFilter()
     */
    @Override
	protected FeatureFilter createFeatureFilter() {
        // Only the ordering decision is overridden; every other filtering rule is inherited from
        // FeatureFilter.
        return new FeatureFilter() {
            // References in this array are compared as unordered, so moving an element within one
            // of these lists reports no ordering difference.
            private EReference[] _orderIndifferentFeatures = new EReference[] {
            	PmultiPackage.Literals.IBLOCK_PARAMS__INPUT_PARAMS,
            	PmultiPackage.Literals.IBLOCK_PARAMS__OUTPUT_PARAMS,
            	PmultiPackage.Literals.IBLOCK_PARAMS__INPUT_PARAMETER_POINTS,
            	PmultiPackage.Literals.IBLOCK_PARAMS__DIAGNOSTICS,
            	PmultiPackage.Literals.ABSTRACT_BLOCK__PARAMETERS,
            	PmultiPackage.Literals.PAGE__BLOCK_POSITION_MAP,
            	PmultiPackage.Literals.PAGE__INPUT_MAP,
            	PmultiPackage.Literals.PAGE__OUTPUT_MAP};

            /**
             * {@inheritDoc}
             * 
             * @see org.eclipse.emf.compare.diff.FeatureFilter#checkForOrderingChanges(org.eclipse.emf.ecore.EStructuralFeature)
             */
            @Override
			public boolean checkForOrderingChanges(EStructuralFeature feature) {
            	
            	// Any reference that targets Connection is treated as unordered, whichever class
            	// declares it.
            	if(feature instanceof EReference) {
	            	if (PmultiPackage.Literals.CONNECTION.
	            			equals(((EReference)feature).getEReferenceType())) {
	            		return false;
	            	}            	
            	}

            	// Lookup relies on equals against the package literals; features not listed fall
            	// through to the inherited rule.
            	if(feature instanceof EReference && Arrays.asList(_orderIndifferentFeatures).contains(feature)) {
            		return false;
            	}
            	
               	return super.checkForOrderingChanges(feature);
            }
        };
    }
    
    /**
     * {@inheritDoc}
     * <p>
     * Clears all differences that are not relevant at the moment
     * <p>
     * 
     * @see org.eclipse.emf.compare.diff.AbstractDiffEngine#checkForDifferences(org.eclipse.emf.compare.Match, org.eclipse.emf.common.util.Monitor)
     */
	@Override
	protected void checkForDifferences(final Match match, final Monitor monitor) {
		// The default computation must run first so there is something to clear; reversing the
		// order would leave the differences in place.
		super.checkForDifferences(match, monitor);

		// Both sides are checked because an element may exist on only one side; a missing side is
		// null and is skipped by the guard below.
		clearDDTDifferences(match, match.getLeft());
		clearDDTDifferences(match, match.getRight());
	}
	

	/**
	 * Clears the differences of the submatches if the object has a structured datatype(eContainer) 
	 * @param match The match to clear
	 * @param obj The object to check
	 */
	private void clearDDTDifferences(final Match match, EObject obj) {
		// Only the immediate container is inspected, so deeper nesting inside a BlockInterface is
		// not caught here.
		if(obj != null && obj.eContainer() instanceof BlockInterface) {
			BlockInterface parent = (BlockInterface)obj.eContainer();
			if(StructUtils.isDDT(parent.getDatatype()) || StructUtils.isStruct(parent.getDatatype())) {
				// The match's own differences go first, then those of every submatch returned by
				// getAllSubmatches, so nothing inside the structured value stays reported.
				match.getDifferences().clear();

				// Remove all subdifferences
				Iterable<Match> submatches = match.getAllSubmatches();
				Iterator<Match> diff = submatches.iterator();
				while(diff.hasNext()) {
					diff.next().getDifferences().clear();
				}
			}
		}
	}	
}
