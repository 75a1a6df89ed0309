/*
 * Gives callers one place to obtain backend generators, each method picking its generator by the
 * EBackendTypes target it is passed, so calling code can switch targets without naming concrete
 * generator classes.
 */
package com.dravera.ssp.compiler.backend.interfaces.generators;

import com.dravera.ssp.compiler.constants.EBackendTypes;

/**
 * Creates the backend generators for a target.
 */
public interface IBackendFactory {

	IDataAlignmentGenerator createDataAlignmentGenerator(EBackendTypes target);
	IInstanceTableGenerator createInstanceTableGenerator(EBackendTypes target);
	ITaskConfigurationGenerator createTaskConfigGenerator(EBackendTypes target);
	IVarConfigurationGenerator createVarConfigGenerator(EBackendTypes target);
	ILnsConfigurationGenerator createLnsConfigurationGenerator(EBackendTypes target);
	IPouDataGenerator createDataGenerator(EBackendTypes target);
	IPouCodeGenerator createCodeGenerator(EBackendTypes target);
	IConfigurationDataGenerator createConfigurationGenerator(EBackendTypes target);
	
}
