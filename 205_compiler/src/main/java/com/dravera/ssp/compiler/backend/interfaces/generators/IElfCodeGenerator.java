/*
 * Extends IPouCodeGenerator with two steps that take aligned data plus adapted C or header text;
 * the C step also receives an IMakeFileGenerator to work with.
 */
package com.dravera.ssp.compiler.backend.interfaces.generators;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.common.interfaces.code.ICodeListingBase;

public interface IElfCodeGenerator extends IPouCodeGenerator {

	void generateC(ICodeListingBase codeListing, IMscAlignedData alignedData, String adaptedC, IMakeFileGenerator makeFileGenerator);

	void generateHeader(IMscAlignedData alignedData, String adaptedHeader);

}
