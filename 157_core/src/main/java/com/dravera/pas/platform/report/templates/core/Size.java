package com.dravera.pas.platform.report.templates.core;

import com.dravera.pas.platform.report.core.extension.PrintConstants;

/**
 * A length: a value in a scale, e.g. 2.5 cm.
 */
public interface Size
{
	float getValue();

	PrintConstants.Scale getScale();
}
