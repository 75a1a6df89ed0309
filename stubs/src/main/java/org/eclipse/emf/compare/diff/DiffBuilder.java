// Stand-in for org.eclipse.emf.compare.diff.DiffBuilder (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.diff;

import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.DifferenceSource;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.impl.DiffImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/** Adds each difference it is told of to its match. */
public class DiffBuilder implements IDiffProcessor {

	public void referenceChange(Match match, EReference reference, EObject value, DifferenceKind kind, DifferenceSource source) {
		match.getDifferences().add(new DiffImpl.ReferenceChangeImpl(match, reference, value, kind, source));
	}

	public void attributeChange(Match match, EAttribute attribute, Object value, DifferenceKind kind, DifferenceSource source) {
		match.getDifferences().add(new DiffImpl.AttributeChangeImpl(match, attribute, value, kind, source));
	}
}
