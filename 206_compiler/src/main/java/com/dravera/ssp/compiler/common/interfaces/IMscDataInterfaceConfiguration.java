package com.dravera.ssp.compiler.common.interfaces;

import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IMscTaskConfiguration;

/**
 * The data interface configuration: the task configuration of each channel.
 */
public interface IMscDataInterfaceConfiguration {

	public IMscTaskConfiguration[] getTaskConfigData();
}
