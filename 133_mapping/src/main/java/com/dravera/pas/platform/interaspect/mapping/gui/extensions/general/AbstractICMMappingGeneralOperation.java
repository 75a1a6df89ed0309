package com.dravera.pas.platform.interaspect.mapping.gui.extensions.general;

import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * Base for the general service operations. It carries the aspect id the request is for.
 */
public abstract class AbstractICMMappingGeneralOperation implements IOperation {

	private final int aspectId;

	public AbstractICMMappingGeneralOperation(int aspectId) {
		this.aspectId = aspectId;
	}

	public int getAspectId() {
		return aspectId;
	}
}
