/*
 * Declares a contract that turns a configuration source document into runtime instance information
 * and exchanges instance and initializer template lists with its caller.
 */
package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;

public interface IConfigurationAnalyzer {

	/**
	 * The result exposes the instance tree, per-task documents and problems found in the given
	 * configuration.
	 */
	IRuntimeInstanceInformation generateInstanceInformation(ISourceDocument configuration);


	IInstanceTemplateList<IInitializerTemplate> generateInitializerTemplates();

	void setInstanceTemplates(IInstanceTemplateList<IInstanceTemplate> instanceTemplates);
	
	void setInitializers(IInstanceTemplateList<IInitializerTemplate> initializers);

}
