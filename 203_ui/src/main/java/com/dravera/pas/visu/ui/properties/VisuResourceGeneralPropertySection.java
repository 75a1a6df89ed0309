package com.dravera.pas.visu.ui.properties;

import org.eclipse.ui.views.properties.tabbed.AdvancedPropertySection;

/**
 * 
 * VisuResource general property tab
 *
 */
@SuppressWarnings("restriction")
public class VisuResourceGeneralPropertySection extends
		AdvancedPropertySection {
}
