package com.dravera.ssp.compiler.backend.interfaces.generators;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsConfigurationFE;
import com.dravera.ssp.compiler.common.interfaces.model.lns.IMscLnsConfigurationResult;

/**
 * Builds the backend's local name service configuration from the frontend's tree.
 */
public interface ILnsConfigurationGenerator {

	IMscLnsConfigurationResult generateLnsConfiguration(ILnsConfigurationFE frontendLnsConfig, IMscAlignedData alignedData);
}
