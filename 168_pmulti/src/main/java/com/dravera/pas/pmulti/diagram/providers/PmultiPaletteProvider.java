/*
 * Fills the diagram palette with static entries and then dynamic ones, and listens to the library
 * manager for changes. Library additions and replacements arrive through the inner listener, which
 * forwards them to onElementAdded and onElementReplaced. Both fire a provider change event to this
 * provider's listeners. The listener is registered in the constructor and is removed again in
 * dispose.
 */
package com.dravera.pas.pmulti.diagram.providers;

import com.dravera.pas.librarymanagement.ILibraryManagementListener;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.pmulti.diagram.custom.palette.DynamicPaletteFactory;
import com.dravera.pas.pmulti.diagram.part.PmultiPaletteFactory;

import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.ProviderChangeEvent;
import org.eclipse.gmf.runtime.diagram.ui.services.palette.IPaletteProvider;
import org.eclipse.ui.IEditorPart;

public class PmultiPaletteProvider extends AbstractProvider implements IPaletteProvider {

	/**
	 * One listener instance per provider, so dispose removes exactly the object the constructor
	 * registered.
	 */
	private LibraryListener libraryListener = new LibraryListener();
	
	/**
	 * Refreshes the palette when library elements are added or replaced.
	 */
	class LibraryListener extends ILibraryManagementListener.Stub {

		public void elementAdded(Library library, LibraryElement element) {
			onElementAdded(library, element);
		}

		public void elementReplaced(Library library, LibraryElement oldVersion, LibraryElement newVersion) {
			onElementReplaced(library, oldVersion, newVersion);
		}

	}
	
	public PmultiPaletteProvider() {
		super();
		LibraryManagement.getDefault().getLibraryManager().addListener(libraryListener);
	}
	
	public void dispose() {
		LibraryManagement.getDefault().getLibraryManager().removeListener(libraryListener);
	}
	
	/**
	 * Ignores content and predefinedEntries; the static entries go in first, then the
	 * editor-specific dynamic entries are added to the same root.
	 */
	public void contributeToPalette(IEditorPart editor, Object content, PaletteRoot root, Map predefinedEntries) {
		new PmultiPaletteFactory().fillPalette(root);	
		new DynamicPaletteFactory().fillPalette(editor, root);
	}

	/**
	 * Answers false for every operation.
	 */
	public boolean provides(IOperation operation) {
		return false;
	}
	
	public void setContributions(IConfigurationElement config) {
	}
	
	/**
	 * Does not inspect the library or the element; any added element triggers the same change
	 * event.
	 */
	public void onElementAdded(Library library, LibraryElement element) {
		fireProviderChange(new ProviderChangeEvent(this));
	}
	
	public void onElementReplaced(Library library, LibraryElement oldVersion, LibraryElement newVersion) {
		fireProviderChange(new ProviderChangeEvent(this));
	}
}
