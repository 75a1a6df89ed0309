package com.dravera.pas.platform.logic.internal.resources;

import com.dravera.pas.platform.model.Project;

import java.util.Comparator;

import org.eclipse.emf.ecore.EObject;

/**
 * Special Comparator that sorts {@link Project} instances after all other objects.
 */
public class ProjectLastComparator implements Comparator<EObject> {

	@Override
	public int compare(EObject o1, EObject o2) {
		// The left argument is checked first; two Projects compare as equal.
		if (o1 instanceof Project) {
			return o2 instanceof Project ? 0 : 1;
		} else if (o2 instanceof Project) {
			return -1;
		} else
			return 0;
	}

}
