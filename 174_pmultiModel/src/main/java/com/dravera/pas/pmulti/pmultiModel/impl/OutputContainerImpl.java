/*
 * A ladder container that stores no block of its own. Reading and writing its block both go
 * through the page it sits on, keyed by the container's row, so the page's output slots hold the
 * only copy.
 */
package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.OutputContainer;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Output Container</b></em>'. <!-- end-user-doc -->
 */
public class OutputContainerImpl extends LadderContainerImpl implements
		OutputContainer {
	protected OutputContainerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.OUTPUT_CONTAINER;
	}

	public AbstractBlock getBlock() {
		// Without a page there is no row store to ask, so the block reads as null.
		if (getPage() != null) {
			return getPage().getOutput(getRow());
		}
		return null;
	}

	public void setBlock(AbstractBlock newBlock) {
		// getPage() is not null-checked here, so a missing page fails inside the try. That
		// failure, or any error from addOutput, is logged and then rethrown as an unchecked
		// exception.
		try {
			getPage().addOutput(getRow(), newBlock);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}
}
