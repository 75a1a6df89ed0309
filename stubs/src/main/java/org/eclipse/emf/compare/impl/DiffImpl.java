// Stand-in for org.eclipse.emf.compare.impl.DiffImpl (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.compare.AttributeChange;
import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.DifferenceSource;
import org.eclipse.emf.compare.DifferenceState;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.ReferenceChange;

/** A difference held in plain fields: an attribute change or a reference change. */
public abstract class DiffImpl extends MinimalEObjectImpl.Container implements org.eclipse.emf.compare.Diff {
	/**
	 * Match, kind and source are fixed here; the real class has setters for them.
	 */
	private final Match match;
	private final DifferenceKind kind;
	private final DifferenceSource source;
	private DifferenceState state = DifferenceState.UNRESOLVED;

	protected DiffImpl(Match match, DifferenceKind kind, DifferenceSource source) {
		this.match = match;
		this.kind = kind;
		this.source = source;
	}

	/**
	 * Gives the constructor's match even before the diff is added to its differences, where the
	 * real class gives its actual container.
	 */
	public EObject eContainer() {
		return match;
	}

	public Match getMatch() {
		return match;
	}

	public DifferenceKind getKind() {
		return kind;
	}

	public DifferenceSource getSource() {
		return source;
	}

	public DifferenceState getState() {
		return state;
	}

	public void setState(DifferenceState state) {
		this.state = state;
	}

	/** A change of an attribute value. */
	public static class AttributeChangeImpl extends DiffImpl implements AttributeChange {
		private final EAttribute attribute;
		private final Object value;

		public AttributeChangeImpl(Match match, EAttribute attribute, Object value, DifferenceKind kind, DifferenceSource source) {
			super(match, kind, source);
			this.attribute = attribute;
			this.value = value;
		}

		public EAttribute getAttribute() {
			return attribute;
		}

		public Object getValue() {
			return value;
		}
	}

	/** A change of a referenced object. */
	public static class ReferenceChangeImpl extends DiffImpl implements ReferenceChange {
		private final EReference reference;
		private final EObject value;

		public ReferenceChangeImpl(Match match, EReference reference, EObject value, DifferenceKind kind, DifferenceSource source) {
			super(match, kind, source);
			this.reference = reference;
			this.value = value;
		}

		public EReference getReference() {
			return reference;
		}

		public EObject getValue() {
			return value;
		}
	}
}
