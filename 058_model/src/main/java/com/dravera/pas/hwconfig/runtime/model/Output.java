package com.dravera.pas.hwconfig.runtime.model;

import com.dravera.pas.platform.model.PObject;

/**
 * A failsafe output with its activation and deactivation test settings.
 */
public interface Output extends PObject {

	boolean isActivationTest();

	void setActivationTest(boolean value);

	boolean isDeactivationTest();

	void setDeactivationTest(boolean value);

} // Output
