/*
 * Collects the backend's output for one resource. POU code and data are added one object at a time
 * into maps keyed by POU name. The instance table and the task, variable and name service
 * configurations are set separately. The getters return whatever was stored, and nothing checks
 * that a setter was called, so an unset configuration reads as null.
 */
package com.dravera.ssp.compiler.backend.model;

import com.dravera.ssp.compiler.backend.interfaces.IBackendOutput;
import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCode;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscPouData;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.lns.IMscLnsConfiguration;
import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IMscTaskConfiguration;
import com.dravera.ssp.compiler.backend.interfaces.model.varconfig.IMscVarConfiguration;

import java.io.Serializable;
import java.util.Map;
import java.util.TreeMap;

/**
 * What the backend hands back for a resource: the code and data of each POU, by POU name, and the
 * instance table, task, variable and name service configurations (null for a library project,
 * which has no configuration).
 */
public class BackendOutputDataStorage implements IBackendOutput, Serializable {

	private static final long serialVersionUID = 1L;

	/** Set for a library project, whose output holds POU code and data only. */
	private final boolean libraryProject;

	/**
	 * A TreeMap, so getPouCodeMap iterates in ascending POU name order whatever order the code was
	 * added in; POUs added as "Main" then "Aux" come back as "Aux", "Main".
	 */
	private final Map<String, IMscPouCode> pouCodeMap = new TreeMap<String, IMscPouCode>();

	private final Map<String, IMscPouData> pouDataMap = new TreeMap<String, IMscPouData>();

	/**
	 * These four fields start null and only their setters fill them.
	 */
	private IMscInstanceTable instanceTable;

	private IMscTaskConfiguration taskConfiguration;

	private IMscVarConfiguration varConfiguration;

	private IMscLnsConfiguration lnsConfiguration;

	public BackendOutputDataStorage(boolean libraryProject) {
		this.libraryProject = libraryProject;
	}

	public void addPouCode(IMscPouCode pouCode) {
		// Keyed by getPouName, so adding a second code object with the same name replaces the
		// first one. A null name makes the TreeMap throw NullPointerException.
		pouCodeMap.put(pouCode.getPouName(), pouCode);
	}

	public void addPouData(IMscPouData pouData) {
		// Same keying as addPouCode: a duplicate name overwrites, in a map separate from the code
		// map.
		pouDataMap.put(pouData.getPouName(), pouData);
	}

	@Override
	public Map<String, IMscPouCode> getPouCodeMap() {
		// Returns the live map, not a copy, so a caller that changes it changes this output.
		return pouCodeMap;
	}

	@Override
	public Map<String, IMscPouData> getPouDataMap() {
		return pouDataMap;
	}

	@Override
	public IMscInstanceTable getInstanceTable() {
		return instanceTable;
	}

	public void setInstanceTable(IMscInstanceTable instanceTable) {
		this.instanceTable = instanceTable;
	}

	@Override
	public IMscTaskConfiguration getTaskConfiguration() {
		return taskConfiguration;
	}

	public void setTaskConfiguration(IMscTaskConfiguration taskConfiguration) {
		this.taskConfiguration = taskConfiguration;
	}

	@Override
	public IMscVarConfiguration getVarConfiguration() {
		return varConfiguration;
	}

	public void setVarConfiguration(IMscVarConfiguration varConfiguration) {
		this.varConfiguration = varConfiguration;
	}

	@Override
	public IMscLnsConfiguration getLnsConfiguration() {
		return lnsConfiguration;
	}

	public void setLnsConfiguration(IMscLnsConfiguration lnsConfiguration) {
		this.lnsConfiguration = lnsConfiguration;
	}
}
