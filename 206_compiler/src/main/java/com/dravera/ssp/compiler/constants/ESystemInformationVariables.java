package com.dravera.ssp.compiler.constants;

/**
 * The system variables the runtime keeps for each task and shows in the local name service: the
 * task state and the minimum, maximum and current processing time.
 */
public enum ESystemInformationVariables {
	TASK_STATE,
	TASK_PROCESSING_TIME_MINIMUM,
	TASK_PROCESSING_TIME_MAXIMUM,
	TASK_PROCESSING_TIME_CURRENT;

	/**
	 * The name service node name: the constant's name in lower case (the alignment looks the
	 * nodes up by this name).
	 */
	public String getName() {
		return name().toLowerCase();
	}

	/**
	 * The offset of the variable in the task's system information: one 4-byte UDINT each, in the
	 * order declared here.
	 */
	public int getValue() {
		return ordinal() * 4;
	}
}
