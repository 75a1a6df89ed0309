package com.dravera.pas.platform.gui.references.extension;

import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;

/**
 * A domain's part in the references view, contributed through the extension point
 * {@link ReferenceProviders#EXTENSION_POINT_ID}: the interfaces whose references the selection
 * asks for, and the classes the view leaves out.
 */
public interface IReferenceProvider {

	/**
	 * @return the names of the classes whose elements the references view does not show
	 */
	List<String> getFilterClassNames();

	/**
	 * @return the references to look up for the selection of the active part, or null when the
	 *         selection is not this domain's
	 */
	ReferencesInfo getReferencesInfo(ExecutionEvent menuEvent);
}
