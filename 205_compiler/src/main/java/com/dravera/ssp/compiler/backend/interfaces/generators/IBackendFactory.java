package com.dravera.ssp.compiler.backend.interfaces.generators;

import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTable;
import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;

/**
 * Creates the backend generators for a target architecture. Only the data and configuration
 * generators also take the compiler variations, and the configuration generator also takes the
 * instance table.
 */
public interface IBackendFactory {

	IDataAlignmentGenerator createDataAlignmentGenerator(ECpuArchitecture target);
	IInstanceTableGenerator createInstanceTableGenerator(ECpuArchitecture target);
	ITaskConfigurationGenerator createTaskConfigGenerator(ECpuArchitecture target);
	IVarConfigurationGenerator createVarConfigGenerator(ECpuArchitecture target);
	ILnsConfigurationGenerator createLnsConfigurationGenerator(ECpuArchitecture target);
	IPouDataGenerator createDataGenerator(ECpuArchitecture target, CompilerVariations compilerVariations);
	IPouCodeGenerator createCodeGenerator(ECpuArchitecture target);
	IConfigurationDataGenerator createConfigurationGenerator(ECpuArchitecture target, CompilerVariations compilerVariations, final IMscInstanceTable instanceTable);
	
}
