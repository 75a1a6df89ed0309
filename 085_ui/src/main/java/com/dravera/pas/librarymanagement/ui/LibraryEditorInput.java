package com.dravera.pas.librarymanagement.ui;

import com.dravera.pas.librarymanagement.ui.internal.resources.PluginTexts;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * The input of the library editor. There is one library, so there is one shared input: opening
 * the editor again activates the open one.
 */
public final class LibraryEditorInput implements IEditorInput {

	private static final LibraryEditorInput INSTANCE = new LibraryEditorInput();

	private LibraryEditorInput() {
	}

	/**
	 * @return the shared input of the library editor
	 */
	public static LibraryEditorInput getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean exists() {
		return false;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return Activator.getImageDescriptor("/icons/library_icon.png"); //$NON-NLS-1$
	}

	@Override
	public String getName() {
		return PluginTexts.LibraryEditor_COLUMN_Library;
	}

	@Override
	public IPersistableElement getPersistable() {
		return null;
	}

	@Override
	public String getToolTipText() {
		return PluginTexts.LibraryEditor_COLUMN_Library;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Object getAdapter(Class adapter) {
		return null;
	}
}
