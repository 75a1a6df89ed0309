package com.dravera.pas.ethip.runtime.model;

import org.eclipse.emf.ecore.EObject;

/**
 * The cycle times of the EtherNet/IP task: the task's own (read from the configuration's first
 * task), its minimum and the requested packet interval, in microseconds.
 */
public interface EthipTaskCycleTime extends EObject {
	long getEthipCycleTime();

	long getEthipTaskCycleTimeMin();

	void setEthipTaskCycleTimeMin(long value);

	long getEthipTaskRPI();

	void setEthipTaskRPI(long value);
}
