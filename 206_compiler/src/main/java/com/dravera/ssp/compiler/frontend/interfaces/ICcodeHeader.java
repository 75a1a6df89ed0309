package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceHeaderFile;

/**
 * Frontend output holding a generated C header file.
 */
public interface ICcodeHeader extends IFrontendOutput {

	public IInstanceHeaderFile getHeaderFile();
}
