/*
 * Looks up the library view in the workbench view registry by its fixed id and returns it as a
 * one-entry list. The registry's find returns null when no view has that id, and the entry is then
 * null.
 */
package com.dravera.pas.librarymanagement.ui;

import com.dravera.pas.platform.gui.internal.view.provider.IViewProvider;

import java.util.Collections;
import java.util.List;

import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.IViewDescriptor;

/**
 * Provides {@link IViewDescriptor}s of PAS view extension points.
 */
public class LibraryViewProvider implements IViewProvider {

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.gui.internal.view.provider.IViewProvider#getViewDescriptors()
	 */
	public List<IViewDescriptor> getViewDescriptors() {
		IViewDescriptor viewDescriptor = 
			PlatformUI.getWorkbench()
				.getViewRegistry()
					.find("com.dravera.pas.library.gui.LibraryView");
		return Collections
			.singletonList(viewDescriptor);
	}

}
