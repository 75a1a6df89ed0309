/*
 * Publishes the editor font size preference as a single workbench source variable named fontSize.
 * Initialization registers the provider as a listener on the font preference store, and dispose
 * removes it. When the font preference changes, the current size is read again and pushed out as a
 * new state map.
 */
package com.dravera.pas.iec1131.gui.provider;

import com.dravera.pas.iec1131.gui.utilities.FontUtilities;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.ui.AbstractSourceProvider;
import org.eclipse.ui.services.IServiceLocator;

public class FontSizeSourceProvider  extends AbstractSourceProvider implements IPropertyChangeListener {

	private static final String FONT_SIZE_NAME = "fontSize";
	
	private static final String[] PROVIDED_SOURCE_NAMES = {FONT_SIZE_NAME};

	public void initialize(IServiceLocator locator) {
		// get notified of preference changes
		super.initialize(locator);
		FontUtilities.getPreferenceStore().addPropertyChangeListener(this);
	}
	
	public void dispose() {
		// remove listener
		FontUtilities.getPreferenceStore().removePropertyChangeListener(this);
	}

	@Override
	public Map getCurrentState() {
		Map<Object, Object> currentState = new HashMap<Object, Object>();
        // The size is read on each call, not cached, so the state always matches the store.
        currentState.put(FONT_SIZE_NAME, FontUtilities.getFontSize());
        return currentState;
	}

	@Override
	public String[] getProvidedSourceNames() {
		return PROVIDED_SOURCE_NAMES;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Other preferences in the same store are ignored.
		if(FontUtilities.getPreferenceName().equals(event.getProperty())) {
			fireSourceChanged(64, getCurrentState());
		}
	}

}
