package com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates;

import java.io.Serializable;

/**
 * A C header file generated for an instance template. It travels with its template in the
 * front end's output, which the build's caches serialize.
 */
public interface IInstanceHeaderFile extends Serializable {

	public String getFileName();

	public String getFileContent();
}
