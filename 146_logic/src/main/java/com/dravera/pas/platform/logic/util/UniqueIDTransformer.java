/*
 * Gives each node passed to apply a fresh UUID, and records every issued ID in lower case so one
 * instance never repeats an ID, even one that differs only by case.
 */
package com.dravera.pas.platform.logic.util;

import com.dravera.pas.platform.model.PBaseObject;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;

import org.eclipse.emf.ecore.util.EcoreUtil;

public class UniqueIDTransformer implements Function<PBaseObject, Boolean> {

	/**
	 * Generated ID's
	 */
	private Set<String> _generatedIDs = new HashSet<>();
		
	@Override
	public Boolean apply(PBaseObject node) {		
        // ensure unique ID assignment
		String newId;
		do {
			newId = EcoreUtil.generateUUID();
		} while (_generatedIDs.contains(newId.toLowerCase()));
		
		_generatedIDs.add(newId.toLowerCase());
		node.setId(newId);
		
		// Always true, so every node counts as changed.
		return true;
	}

}
