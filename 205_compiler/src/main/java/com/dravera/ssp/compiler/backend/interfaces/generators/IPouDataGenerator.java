/*
 * Builds an IMscPouDataResult from aligned data, a code listing and a backend descriptor list,
 * steered by the isShiftByOneBit flag, and declares reset for clearing whatever an implementation
 * keeps between calls.
 */
package com.dravera.ssp.compiler.backend.interfaces.generators;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendDescriptorDataList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscPouDataResult;
import com.dravera.ssp.compiler.common.interfaces.code.ICodeListingBase;

public interface IPouDataGenerator {


	IMscPouDataResult generatePouData(IMscAlignedData alignedData, ICodeListingBase codeListing, 
																		IBackendDescriptorDataList descriptorDataList,
																		boolean isShiftByOneBit);

	void reset();
}
