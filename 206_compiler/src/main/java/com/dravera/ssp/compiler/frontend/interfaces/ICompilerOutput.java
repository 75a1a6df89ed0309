package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsConfigurationFE;

import java.util.Collection;

/**
 * Result of the frontend compile of one channel, split by kind; the backend takes all parts as
 * one collection of frontend outputs. A part the frontend did not produce is null.
 */
public interface ICompilerOutput extends IFrontendOutput {

	/** @return the local name service configuration */
	public ILnsConfigurationFE getLnsConfiguration();

	/** @return the generated code objects (C, intermediate and binary code) */
	public Collection<IFrontendOutput> getCodeObjects();

	/** @return the heap (POU type) templates */
	public IInstanceTemplateList<?> getTemplateStorage();

	/** @return the stack templates */
	public IInstanceTemplateList<?> getStackStorage();

	/** @return the initializer templates */
	public IInstanceTemplateList<?> getInitializerStorage();

	public IFrontendOutput getGlobalDataStorage();

	public IFrontendOutput getInstanceConfigurationList();

	public IFrontendOutput getPouInstanceNameTable();

	public IFrontendOutput getInstanceTable();
}
