/*
 * Abstract EMF recording command that can remember which structural feature it changes; subclasses
 * supply the recorded change.
 */
package com.dravera.pas.profibus.logic.utils;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public abstract class ProfibusRecordingCommand extends RecordingCommand {

	private EStructuralFeature _feature;
	
	/**
	 * Package-private; commands built here leave the feature null.
	 */
	ProfibusRecordingCommand(TransactionalEditingDomain domain) {
		super(domain);
	}

	public ProfibusRecordingCommand(TransactionalEditingDomain domain,
			EStructuralFeature feature) {
		this(domain);
		_feature = feature;
	}
	
	public EStructuralFeature getFeature() {
		return _feature;
	}
}
