package com.dravera.ssp.compiler.backend.interfaces.model.taskconfig;

import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfiguration;

/**
 * Interface of the backend task configuration.
 * 
 */
public interface IBackendTaskConfiguration extends ITaskConfiguration {

	/**
	 * Get the corresponding program instance number.
	 * 
	 * @return The corresponding program instance number.
	 */
	public abstract long getProgrammInstanceNumber();

	/**
	 * Get the code index of the corresponding code object.
	 * 
	 * @return The code index of the corresponding code object.
	 */
	public abstract long getCodeIndex();

	/**
	 * Get the output mask.
	 * 
	 * @return The output mask.
	 */
	public abstract byte[] getOutputMask();

	public abstract void setProgrammInstanceNumber(long newProgrammInstanceNumber);

	public abstract void setCodeIndex(long newCodeIndex);

	public abstract void setOutputMask(byte[] newOutputMask);

	/**
	 * The most stack the task's code uses; 0 when the backend gives no figure.
	 */
	public default long getMaximumStackUsage() {
		return 0;
	}
}
