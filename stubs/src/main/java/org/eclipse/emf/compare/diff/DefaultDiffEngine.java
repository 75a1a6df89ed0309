// Stand-in for org.eclipse.emf.compare.diff.DefaultDiffEngine (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.diff;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.DifferenceSource;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Compares the left and right object of each match feature by feature (two-way, left against
 * right) and tells the processor of each difference: an object only on one side is an ADD (left)
 * or DELETE (right) in its container's containment reference; a changed single value is a CHANGE;
 * values only on one side of a many-valued feature are ADD or DELETE, the same values in another
 * order a MOVE where the filter asks for it.
 */
public class DefaultDiffEngine implements IDiffEngine {
	private final IDiffProcessor diffProcessor;

	public DefaultDiffEngine(IDiffProcessor diffProcessor) {
		this.diffProcessor = diffProcessor;
	}

	public void diff(Comparison comparison, Monitor monitor) {
		for (Match m : comparison.getMatches()) {
			checkForDifferences(m, monitor);
			for (Match sub : m.getAllSubmatches()) {
				checkForDifferences(sub, monitor);
			}
		}
	}

	protected IDiffProcessor getDiffProcessor() {
		return diffProcessor;
	}

	protected FeatureFilter createFeatureFilter() {
		return new FeatureFilter();
	}

	protected void checkForDifferences(Match match, Monitor monitor) {
		Comparison comparison = match.getComparison();
		EObject left = match.getLeft();
		EObject right = match.getRight();
		if (left == null || right == null) {
			EObject present = left != null ? left : right;
			if (present != null && present.eContainmentFeature() != null && match.eContainer() instanceof Match) {
				diffProcessor.referenceChange((Match) match.eContainer(), present.eContainmentFeature(), present,
						left != null ? DifferenceKind.ADD : DifferenceKind.DELETE, DifferenceSource.LEFT);
			}
			return;
		}
		FeatureFilter filter = createFeatureFilter();
		for (Iterator<EAttribute> it = filter.getAttributesToCheck(match); it.hasNext();) {
			EAttribute attribute = it.next();
			compare(match, attribute, values(left, attribute, null), values(right, attribute, null), filter, false);
		}
		for (Iterator<EReference> it = filter.getReferencesToCheck(match); it.hasNext();) {
			EReference reference = it.next();
			if (!reference.isContainment()) {
				compare(match, reference, values(left, reference, null), values(right, reference, comparison), filter, true);
			}
		}
	}

	private void compare(Match match, org.eclipse.emf.ecore.EStructuralFeature feature, List<Object> l, List<Object> r,
			FeatureFilter filter, boolean reference) {
		if (!feature.isMany()) {
			Object lv = l.isEmpty() ? null : l.get(0);
			Object rv = r.isEmpty() ? null : r.get(0);
			if (lv == null ? rv != null : !lv.equals(rv)) {
				report(match, feature, lv != null ? lv : rv, DifferenceKind.CHANGE, reference);
			}
			return;
		}
		for (Object v : l) {
			if (!r.contains(v)) {
				report(match, feature, v, DifferenceKind.ADD, reference);
			}
		}
		for (Object v : r) {
			if (!l.contains(v)) {
				report(match, feature, v, DifferenceKind.DELETE, reference);
			}
		}
		if (filter.checkForOrderingChanges(feature)) {
			List<Object> common = new ArrayList<Object>(l);
			common.retainAll(r);
			List<Object> commonRight = new ArrayList<Object>(r);
			commonRight.retainAll(l);
			for (int i = 0; i < common.size(); i++) {
				if (!common.get(i).equals(commonRight.get(i))) {
					report(match, feature, common.get(i), DifferenceKind.MOVE, reference);
				}
			}
		}
	}

	private void report(Match match, org.eclipse.emf.ecore.EStructuralFeature feature, Object value, DifferenceKind kind, boolean reference) {
		if (reference) {
			diffProcessor.referenceChange(match, (EReference) feature, (EObject) value, kind, DifferenceSource.LEFT);
		} else {
			diffProcessor.attributeChange(match, (EAttribute) feature, value, kind, DifferenceSource.LEFT);
		}
	}

	/**
	 * The feature's values; with a comparison, right-side objects are replaced by their left
	 * counterparts so references compare across the sides.
	 */
	private static List<Object> values(EObject o, org.eclipse.emf.ecore.EStructuralFeature feature, Comparison comparison) {
		Object v = o.eGet(feature, false);
		List<Object> list = v == null ? new ArrayList<Object>()
				: feature.isMany() ? new ArrayList<Object>((List<?>) v) : new ArrayList<Object>(Collections.singletonList(v));
		if (comparison != null) {
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i) instanceof EObject) {
					Match m = comparison.getMatch((EObject) list.get(i));
					if (m != null && m.getLeft() != null) {
						list.set(i, m.getLeft());
					}
				}
			}
		}
		return list;
	}
}
