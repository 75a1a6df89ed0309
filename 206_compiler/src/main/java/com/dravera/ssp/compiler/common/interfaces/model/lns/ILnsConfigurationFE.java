package com.dravera.ssp.compiler.common.interfaces.model.lns;

import com.dravera.ssp.compiler.backend.interfaces.model.lns.IMscLnsConfiguration;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;

/**
 * The namespace (LNS) configuration the frontend hands to the backend as one of its outputs.
 */
public interface ILnsConfigurationFE extends IMscLnsConfiguration, IFrontendOutput {
}
