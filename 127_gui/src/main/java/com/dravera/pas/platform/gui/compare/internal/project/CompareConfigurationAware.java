package com.dravera.pas.platform.gui.compare.internal.project;

import org.eclipse.compare.CompareConfiguration;

/**
 * A content provider of the project compare that is told the comparison's configuration.
 */
public interface CompareConfigurationAware {

	void setCompareConfiguration(CompareConfiguration configuration);
}
