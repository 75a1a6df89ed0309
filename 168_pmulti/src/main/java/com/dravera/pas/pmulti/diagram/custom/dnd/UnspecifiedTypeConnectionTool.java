package com.dravera.pas.pmulti.diagram.custom.dnd;

import java.util.List;

import org.eclipse.gef.Request;
import org.eclipse.gmf.runtime.diagram.ui.tools.ConnectionCreationTool;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateUnspecifiedTypeConnectionRequest;

/**
 * Connection tool that creates a connection of one of several possible types
 */
public class UnspecifiedTypeConnectionTool extends ConnectionCreationTool {

	/**
	 * The list is kept by reference, so later changes to the caller's list show up in new
	 * requests.
	 */
	private final List connectionTypes;

	/**
	 * Connection tool for connections of unspecified type
	 * 
	 * @param connectionTypes The connection types offered by this tool
	 */
	public UnspecifiedTypeConnectionTool(List connectionTypes) {
		this.connectionTypes = connectionTypes;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Request createTargetRequest() {
		// Each target request offers exactly the types given to the constructor; the tool itself
		// never picks one.
		return new CreateUnspecifiedTypeConnectionRequest(connectionTypes, false, getPreferencesHint());
	}
}
