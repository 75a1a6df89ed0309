/*
 * Holds the six template lists that a successful data alignment produced, all fixed at
 * construction and returned unchanged by the getters. The complex productions and consumptions are
 * not separate lists: those getters return the same productions and consumptions objects, so any
 * change made through one is seen through the other.
 */
package com.dravera.ssp.compiler.backend.model.instanceData;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;

/**
 * The result of a data alignment that succeeded: the aligned template lists. The global
 * productions and consumptions are grouped templates, so they are also the complex ones.
 */
public class MscAlignedData implements IMscAlignedData {

	private static final long serialVersionUID = 1L;

	/**
	 * Final references, set once in the constructor with no null check, so a getter returns null
	 * if null was passed in.
	 */
	private final IBackendInstanceTemplateList<IInstanceTemplate> defaultTemplates;
	private final IBackendInstanceTemplateList<IInstanceTemplate> stackTemplates;
	private final IBackendInstanceTemplateList<IInstanceTemplate> globalTemplates;
	private final IBackendInstanceTemplateList<IInstanceTemplate> productions;
	private final IBackendInstanceTemplateList<IInstanceTemplate> consumptions;
	private final IBackendInstanceTemplateList<IInitializerTemplate> initializers;

	public MscAlignedData(IBackendInstanceTemplateList<IInstanceTemplate> defaultTemplates,
			IBackendInstanceTemplateList<IInstanceTemplate> stackTemplates,
			IBackendInstanceTemplateList<IInstanceTemplate> globalTemplates,
			IBackendInstanceTemplateList<IInstanceTemplate> productions,
			IBackendInstanceTemplateList<IInstanceTemplate> consumptions,
			IBackendInstanceTemplateList<IInitializerTemplate> initializers) {
		this.defaultTemplates = defaultTemplates;
		this.stackTemplates = stackTemplates;
		this.globalTemplates = globalTemplates;
		this.productions = productions;
		this.consumptions = consumptions;
		this.initializers = initializers;
	}

	public IBackendInstanceTemplateList<IInstanceTemplate> getDefaultTemplates() {
		return defaultTemplates;
	}

	public IBackendInstanceTemplateList<IInstanceTemplate> getStackTemplates() {
		return stackTemplates;
	}

	public IBackendInstanceTemplateList<IInstanceTemplate> getGlobalTemplates() {
		return globalTemplates;
	}

	public IBackendInstanceTemplateList<IInstanceTemplate> getProductions() {
		return productions;
	}

	public IBackendInstanceTemplateList<IInstanceTemplate> getConsumptions() {
		return consumptions;
	}

	/**
	 * Returns the same object as getProductions, not a filtered subset, so getComplexProductions()
	 * == getProductions() always holds.
	 */
	public IBackendInstanceTemplateList<IInstanceTemplate> getComplexProductions() {
		return productions;
	}

	/**
	 * Returns the same object as getConsumptions.
	 */
	public IBackendInstanceTemplateList<IInstanceTemplate> getComplexConsumptions() {
		return consumptions;
	}

	/**
	 * This is the only list typed by IInitializerTemplate rather than IInstanceTemplate.
	 */
	public IBackendInstanceTemplateList<IInitializerTemplate> getInitializers() {
		return initializers;
	}
}
