/*
 * Turns a POU code listing and its aligned data into an IMscPouCodeResult; one overload also
 * receives a working directory path for the generator to use.
 */
package com.dravera.ssp.compiler.backend.interfaces.generators;

import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCodeResult;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.common.interfaces.code.ICodeListingBase;

public interface IPouCodeGenerator {

	IMscPouCodeResult generateCode(ICodeListingBase codeListing, IMscAlignedData alignedData);

	IMscPouCodeResult generateCode(ICodeListingBase codeListing, IMscAlignedData alignedData, String workingDirectory);

}
