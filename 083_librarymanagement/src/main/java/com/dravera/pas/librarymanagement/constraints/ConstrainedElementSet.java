package com.dravera.pas.librarymanagement.constraints;

import com.dravera.pas.librarymanagement.LibraryElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A set of library elements checked against a set of constraints: for each element, the
 * constraints it does not meet.
 */
public class ConstrainedElementSet {

	private final List<IElementSetConstraint> constraints;

	private final Map<LibraryElement, List<IElementSetConstraint>> failedConstraints = new IdentityHashMap<LibraryElement, List<IElementSetConstraint>>();

	/**
	 * Checks each element against each constraint.
	 *
	 * @param elements the elements of the set
	 * @param constraints the constraints the elements must meet
	 */
	public ConstrainedElementSet(Collection<LibraryElement> elements, List<IElementSetConstraint> constraints) {
		this.constraints = constraints;
		for (LibraryElement element : elements) {
			failedConstraints.put(element, check(element));
		}
	}

	private List<IElementSetConstraint> check(LibraryElement element) {
		List<IElementSetConstraint> failed = new ArrayList<IElementSetConstraint>();
		for (IElementSetConstraint constraint : constraints) {
			if (!constraint.checkWithElement(element)) {
				failed.add(constraint);
			}
		}
		return failed;
	}

	/**
	 * @param element an element of the set (an element outside it is checked now)
	 * @return the constraints the element does not meet, empty when it meets all
	 */
	public List<IElementSetConstraint> getElementConstraints(LibraryElement element) {
		List<IElementSetConstraint> failed = failedConstraints.get(element);
		return failed != null ? failed : check(element);
	}
}
