package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.emf.common.util.EList;

/**
 * Implementation of {@link IBlockUpdater} which is used to update normal
 * blocktypes. It contains the base implementation for updating method
 * 'UpdateAttribute'. <br>
 * For further information please see abstract class {@link AbstractBlockUpdater}
 * too.
 * 
 */
class DefaultComponentBlockUpdater extends AbstractBlockUpdater implements
		IBlockUpdater {

	/**
	 * Only the block's own parameter points are searched for oldName. When none matches, nothing
	 * changes, and the returned status is OK either way.
	 */
	public IStatus updateParameterPointName(EList<ParameterPoint> typeParameterPoints, EList<ParameterPoint> blockParameterPoints, String newName, String oldName, AbstractBlock block) {
		MultiStatus status = StatusManager.getInstance()
				.createOKMultiStatus();

		ParameterPoint description = null;
		description = getParameterPoint(blockParameterPoints, oldName, block);
		if (description != null) {
			description.setName(newName);
		}
		return status;
	}

	
}
