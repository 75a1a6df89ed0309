/*
 * Pairs a flat instance table, fixed at construction, with a channel identifier that is set
 * separately and stays null until setChannelID is called.
 */
package com.dravera.ssp.compiler.backend.model.instanceTable;

import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTable;
import com.dravera.ssp.compiler.constants.EChannelIDs;

public class MscInstanceTable implements IMscInstanceTable{

	private static final long	serialVersionUID	= 5176253834592063656L;
	/**
	 * Kept as passed in, so later changes to that table show through getInstanceTable.
	 */
	private IFlatInstanceTable		instanceTable;
	private EChannelIDs channelID;

	public MscInstanceTable(IFlatInstanceTable instanceTable) {
		this.instanceTable = instanceTable;
	}

	@Override
	public IFlatInstanceTable getInstanceTable() {
		return instanceTable;
	}

	public EChannelIDs getChannelID() {
		return channelID;
	} 

	public void setChannelID(EChannelIDs channelID) {
		this.channelID = channelID;
	}

}
