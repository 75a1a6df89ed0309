package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.model.PVersionObject;

/**
 * Shared base of AbstractBlock and ComponentBlockType, joining PVersionObject and
 * IMAbstractExecution.
 */
public interface IMBlock extends PVersionObject, IMExecutionType {

	/**
	 * Whether instances of the block can be deployed to a task (the deploy tree shows a node for
	 * each deployable block instance).
	 */
	boolean isDeployable();

	/**
	 * The block's own interfaces (feature 19).
	 */
	org.eclipse.emf.common.util.EList<BlockInterface> getBlockInterface();
}
