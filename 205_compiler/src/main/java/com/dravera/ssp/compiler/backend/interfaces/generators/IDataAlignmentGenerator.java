/*
 * Declares the single step that takes the heap, stack, static and initializer templates together
 * with the instance table and returns one aligned data result.
 */
package com.dravera.ssp.compiler.backend.interfaces.generators;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedDataResult;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstanceTable;

/**
 * Lays out the data of the instance templates for the target: offsets, sizes and alignment.
 */
public interface IDataAlignmentGenerator {

	/**
	 * The template lists are kept apart by kind: heap templates and their parts, stack templates,
	 * static productions and consumptions, and initializer templates, each list typed to its
	 * template interface.
	 */
	IMscAlignedDataResult generateDataAlignment(IInstanceTemplateList<IInstanceTemplate> heapTemplates,
			IInstanceTemplateList<IInstanceTemplate> stackTemplates,
			IInstanceTemplateList<IInstanceTemplate> heapTemplatesParts,
			IInstanceTemplateList<IInstanceTemplate> staticProductions,
			IInstanceTemplateList<IInstanceTemplate> staticConsumptions,
			IInstanceTemplateList<IInitializerTemplate> initializerTemplates, IInstanceTable instanceTable);
}
