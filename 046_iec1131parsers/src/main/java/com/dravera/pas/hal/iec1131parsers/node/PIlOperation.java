/*
 * Abstract operation node whose execution-flow info is created lazily on first request.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.extensions.IlExecutionFlowInfo;

public abstract class PIlOperation extends TextNode {
	public PIlOperation() {
		// Constructor
	}

	private IlExecutionFlowInfo executionFlowInfo;

	/**
	 * With createIfNone false this returns null until info is set or created. The no-argument form
	 * always creates it.
	 */
	public IlExecutionFlowInfo getExecutionFlowInfo(boolean createIfNone) {
		if (executionFlowInfo == null && createIfNone)
			executionFlowInfo = new IlExecutionFlowInfo();
		return executionFlowInfo;
	}

	public IlExecutionFlowInfo getExecutionFlowInfo() {
		return getExecutionFlowInfo(true);
	}

	public void setExecutionFlowInfo(IlExecutionFlowInfo executionFlowInfo) {
		this.executionFlowInfo = executionFlowInfo;
	}
}
