/*
 * Makes the source document provider display-only: every element is reported as unmodifiable and
 * read-only, refreshFile only prints a trace line instead of reloading, and content-change events
 * from file inputs are dropped.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.varsection;

import com.dravera.pas.platform.gui.texteditor.SourceEditorDocumentProvider;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ui.IFileEditorInput;

public class PowerflowTextEditorDocumentProvider extends SourceEditorDocumentProvider {


	protected void refreshFile(IFile file, IProgressMonitor monitor) throws CoreException {
		System.out.println("REFRESH FILE");
	}
	
	
	/**
	 * Variable Editor cannot be modified
	 */
	public boolean isModifiable(Object element) {
		return false;
	}

	public boolean isReadOnly(Object element) {
		return true;
	}


	/**
	 * Returning without calling super keeps the shown document unchanged when the underlying file
	 * changes.
	 */
	@Override
	protected void handleElementContentChanged(IFileEditorInput fileEditorInput) {
		return;
	}
	
}
