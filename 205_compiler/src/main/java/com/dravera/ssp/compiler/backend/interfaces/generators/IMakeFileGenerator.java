package com.dravera.ssp.compiler.backend.interfaces.generators;

import com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing;

import java.util.List;

/**
 * Writes the C code listings to be built and runs the build over them.
 */
public interface IMakeFileGenerator {

	void add(ICCodeListing cCode, String outputDir);

	/**
	 * Runs the build; false when it failed, with the reasons in getErrors.
	 */
	boolean execute();

	List<Exception> getErrors();
}
