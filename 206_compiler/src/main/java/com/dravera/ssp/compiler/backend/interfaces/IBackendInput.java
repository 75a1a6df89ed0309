package com.dravera.ssp.compiler.backend.interfaces;

import com.dravera.ssp.compiler.common.interfaces.code.ICodeListingBase;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IInstanceConfigurationList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsConfigurationFE;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstanceTable;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfigurationTable;

import java.util.Collection;

/**
 * The input model of the backend.
 * 
 */
public interface IBackendInput {

	/**
	 * Get the input code listings.
	 * 
	 * @return The code listings.
	 */
	public abstract Collection<ICodeListingBase> getICodeListing();

	/**
	 * Get the global configuration type template list.
	 * 
	 * @return The global configuration type template list.
	 */
	public abstract IInstanceTemplateList<IInstanceTemplate> getTypeTemplates();

	/**
	 * Get the global stack type template list.
	 * 
	 * @return The global stack type template list.
	 */
	public abstract IInstanceTemplateList<IInstanceTemplate> getStackTemplates();

	/**
	 * Get the global data type template list.
	 * 
	 * @return The global data type template list.
	 */
	public abstract IInstanceTemplateList<IInstanceTemplate> getGlobalTemplates();

	/**
	 * Get the production type template list.
	 * 
	 * @return The production type template list.
	 */
	public abstract IInstanceTemplateList<IInstanceTemplate> getProductions();

	/**
	 * Get the consumption type template list.
	 * 
	 * @return The consumption type template list.
	 */
	public abstract IInstanceTemplateList<IInstanceTemplate> getConsumptions();

	/**
	 * Get the instance table.
	 * 
	 * @return The instance table.
	 */
	public abstract IInstanceTable getInstanceTable();

	/**
	 * Get the task configuration table.
	 * 
	 * @return The task configuration table.
	 */
	public abstract ITaskConfigurationTable getTaskConfigurationTable();

	/**
	 * Get the initializer type template list.
	 * 
	 * @return The initializer type template list.
	 */
	public abstract IInstanceTemplateList<IInitializerTemplate> getInitializer();

	/**
	 * Get the instance configuration list.
	 * 
	 * @return The instance configuration list.
	 */
	public abstract IInstanceConfigurationList getInstanceConfigurationList();

	/**
	 * Get the LNS configuration.
	 * 
	 * @return The LNS configuration.
	 */
	public abstract ILnsConfigurationFE getLnsConfiguration();

}
