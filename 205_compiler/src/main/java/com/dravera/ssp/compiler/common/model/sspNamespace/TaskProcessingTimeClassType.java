package com.dravera.ssp.compiler.common.model.sspNamespace;

import com.dravera.ssp.compiler.constants.LnsTreeConstants;

/**
 * Namespace id of the class of the tasks' processing time variables ("processingtime:").
 */
public class TaskProcessingTimeClassType extends ASspClassIdType {

	private static final long serialVersionUID = 1L;

	@Override
	public String getInstanceName() {
		return LnsTreeConstants.TASK_PROCESSING_TIME_CLASS_ID;
	}

	@Override
	public String getSeparator() {
		return LnsTreeConstants.CLASS_SEPERATOR;
	}
}
