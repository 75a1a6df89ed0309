/*
 * Exposes one channel's aligned data as separate lists by memory kind: default, stack, global,
 * productions and consumptions, both plain and complex, and initializers. Each list carries its
 * own offset and size.
 */
package com.dravera.ssp.compiler.backend.interfaces.model.data;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;

/**
 * The aligned instance data of one channel: the template lists with their offsets and sizes.
 */
public interface IMscAlignedData extends IMscAlignedDataResult {

	public IBackendInstanceTemplateList<IInstanceTemplate> getDefaultTemplates();

	public IBackendInstanceTemplateList<IInstanceTemplate> getStackTemplates();

	public IBackendInstanceTemplateList<IInstanceTemplate> getGlobalTemplates();

	public IBackendInstanceTemplateList<IInstanceTemplate> getProductions();

	public IBackendInstanceTemplateList<IInstanceTemplate> getConsumptions();

	/**
	 * Complex productions and consumptions have lists of their own, apart from getProductions and
	 * getConsumptions.
	 */
	public IBackendInstanceTemplateList<IInstanceTemplate> getComplexProductions();

	public IBackendInstanceTemplateList<IInstanceTemplate> getComplexConsumptions();

	/**
	 * Only this list holds initializer templates; the other seven hold instance templates.
	 */
	public IBackendInstanceTemplateList<IInitializerTemplate> getInitializers();
}
