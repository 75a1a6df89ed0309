package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.frontend.interfaces.instanceTree.IInstanceTree;

/**
 * this interface defines the main Method of the generator.
 *
 */
public interface IRuntimeConfigurationGenerator {

	/**
	 * gives use a possibility to create a complete runtime configuration, without used other objects
	 * 
	 * @param structure
	 *            the whole intance tree
	 * @param softwareConfig
	 *            the software config for the current project.
	 * @param iTemplates
	 *            the list of instance templates, from the icode generation.
	 * @return the created runtime configuration
	 */
	public IRuntimeConfiguration generateRuntimeConfiguration(final IInstanceTree structure, final ISoftwareConfig softwareConfig,
			IInstanceTemplateList<IInstanceTemplate> iTemplates);
}
