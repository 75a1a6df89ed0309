package com.dravera.ssp.compiler.backend.generators.data;

import com.dravera.ssp.compiler.backend.algorithms.instanceData.DescriptorDataVisitor;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.model.pouData.DescriptorDataList;
import com.dravera.ssp.compiler.common.LnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.IDescriptorGenerator;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;

/**
 * This class implements the descriptor data generator for compound 1.
 *
 *
 */
public class DescriptorGeneratorComp1 implements IDescriptorGenerator {

	/**
	 * Template list for this data generator.
	 */
	private IBackendInstanceTemplateList<IInstanceTemplate> templateList = null;

	/**
	 * The constructor.
	 * 
	 * @param templateList
	 *            template list for this data generator.
	 */
	public DescriptorGeneratorComp1(IBackendInstanceTemplateList<IInstanceTemplate> templateList) {

		this.templateList = templateList;
	}

	/**
	 * The generator holds no per-call state, so there is nothing to clear.
	 */
	@Override
	public void clearAll() {

		// Not used

	}

	/**
	 * Creates a list of backend descriptor data entries based on a compound 1.
	 * 
	 * @param structure
	 *            instance template, from which the descriptor data should be created.
	 * @return {@link DescriptorDataList}
	 */
	@Override
	public DescriptorDataList create(IBackendInstanceTemplate structure) {

		DescriptorDataVisitor visitor = null;

		// Build the descriptor data
		visitor = new DescriptorDataVisitor(structure, templateList);

		structure.acceptWalker(new LnsInstanceTemplateWalker(visitor, templateList));

		DescriptorDataList descriptorDataList = null;

		// Errors are checked before the data is read, so a partly built list is never returned.
		if (visitor.hasErrors()) {
			throw new InternalCompilerException("Error building descriptor data for templates");
		}

		// Get descriptor data from visitor
		descriptorDataList = visitor.getDescriptorData();

		return descriptorDataList;
	}
}
