/*
 * Frontend output that models a runtime configuration. It carries instance data and task data,
 * consumption and production template lists in nested and flat forms, and POU instance names.
 * Because it extends IFrontendOutput, it travels in the same result collections as other frontend
 * outputs and reports its own problems and success flag.
 */
package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IInstanceConfigurationList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstanceTable;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IPouInstanceNameTable;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfigurationTable;

public interface IRuntimeConfiguration extends IFrontendOutput {

	// instance information
    public IInstanceTemplateList<IInstanceTemplate> getGlobalDataList();

	public IInstanceConfigurationList getInstanceConfigurationList();

    public IInstanceTable getInstanceTable();

    public ITaskConfigurationTable getTaskConfigurationTable();
	
	// configuration data
	public IInstanceTemplateList<IInstanceTemplate> getConsumptionList();
	
	/**
	 * The wildcard return type lets implementations supply any IInstanceTemplate subtype. Callers
	 * can read templates from this list but cannot add to it.
	 */
	public IInstanceTemplateList<? extends IInstanceTemplate> getFlatConsumptionList();
	
	public IInstanceTemplateList<IInstanceTemplate> getProductionList();
	
	public IInstanceTemplateList<? extends IInstanceTemplate> getFlatProductionList();

	// instance names information
	public IPouInstanceNameTable getPouInstanceNameTable();

}
