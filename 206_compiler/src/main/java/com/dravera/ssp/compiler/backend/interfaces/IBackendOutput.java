package com.dravera.ssp.compiler.backend.interfaces;

import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCode;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscPouData;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.lns.IMscLnsConfiguration;
import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IMscTaskConfiguration;
import com.dravera.ssp.compiler.backend.interfaces.model.varconfig.IMscVarConfiguration;

import java.util.Map;

/**
 * Result of a backend compilation for one channel: code and data of each POU (keyed by POU
 * name), instance table, task, variable and namespace configuration.
 */
public interface IBackendOutput {

	public abstract Map<String, IMscPouCode> getPouCodeMap();

	public abstract Map<String, IMscPouData> getPouDataMap();

	public abstract IMscInstanceTable getInstanceTable();

	public abstract IMscTaskConfiguration getTaskConfiguration();

	public abstract IMscVarConfiguration getVarConfiguration();

	public abstract IMscLnsConfiguration getLnsConfiguration();
}
