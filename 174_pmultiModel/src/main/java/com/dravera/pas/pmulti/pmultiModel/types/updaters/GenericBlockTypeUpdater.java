/*
 * Applies default logic-block updating to generic blocks but refuses any change of block safety.
 */
package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;

import org.eclipse.core.runtime.IStatus;

public class GenericBlockTypeUpdater extends DefaultLogicBlockUpdater {
	
	@Override
	public IStatus updateBlockSafety(AbstractBlock block, Safetytype safety) {		
		// The error comes back for any safety value, without touching the block and without
		// calling the superclass.
		return StatusManager.getInstance().createErrorStatus(StatusManager.StatusType.UPDATE_NOT_ALLOWED);
	}

}
