package com.dravera.pas.pmulti.pmultiModel.util.icm;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;

import java.util.List;

import org.eclipse.emf.workspace.AbstractEMFOperation;

/**
 * Specific commands to add a page into the ICM
 */
public class PageICMStrategy implements IICMStrategy{

	private AbstractEMFOperation command;

	public PageICMStrategy(AbstractEMFOperation cmd) {
		this.command = cmd;
	}

	/**
	 * Pages add no connections through this strategy.
	 */
	@Override
	public void addConnections(AbstractBlock block) {

	}

	/**
	 * Anything other than a Page is ignored.
	 */
	@Override
	public void addIOToICM(PBaseObject object) {
		if (!(object instanceof Page)) {
			return;
		}

		Page page = (Page) object;

		// add all the inputs and the outputs to the ICM
		ICMSynchronizer.synchEditorWithICM(page);
	}

	/**
	 * Returns null, not an empty list, so callers must check for null.
	 */
	@Override
	public List<IACConnection> getBlockICMConnections(AbstractBlock block) {
		return null;
	}

}
