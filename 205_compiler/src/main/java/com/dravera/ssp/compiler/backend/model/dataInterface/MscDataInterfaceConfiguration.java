package com.dravera.ssp.compiler.backend.model.dataInterface;

import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IMscTaskConfiguration;
import com.dravera.ssp.compiler.common.interfaces.IMscDataInterfaceConfiguration;

/**
 * Data interface configuration holding the task configuration data.
 *
 */
public class MscDataInterfaceConfiguration implements IMscDataInterfaceConfiguration {

	IMscTaskConfiguration[] taskConfigData = null;
	
	/**
	 * The array is stored as given, not copied, so later changes by the caller show through the
	 * getter.
	 */
	public MscDataInterfaceConfiguration(IMscTaskConfiguration[] taskConfigData) {
		this.taskConfigData = taskConfigData;
	}
	/**
	 * @param taskConfigData the taskConfigData to set
	 */
	public void setTaskConfigData(IMscTaskConfiguration ... taskConfigData) {
		this.taskConfigData = taskConfigData;
	}
	/**
	 * @return the taskConfigData
	 */
	@Override
	public IMscTaskConfiguration[] getTaskConfigData() {
		return taskConfigData;
	}
	
}
