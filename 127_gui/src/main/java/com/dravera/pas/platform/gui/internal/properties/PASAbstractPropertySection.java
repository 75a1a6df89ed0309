package com.dravera.pas.platform.gui.internal.properties;

import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;

/**
 * Base of the property sections of the program's tabbed Properties view: the tabbed property
 * framework gives the part and selection (setInput, getPart) and the section's controls.
 */
public abstract class PASAbstractPropertySection extends AbstractPropertySection {
}
