package com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates;

/**
 * A C header file generated for an instance template.
 */
public interface IInstanceHeaderFile {

	public String getFileName();

	public String getFileContent();
}
