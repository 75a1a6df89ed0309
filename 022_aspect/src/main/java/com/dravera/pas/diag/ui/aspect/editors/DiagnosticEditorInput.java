package com.dravera.pas.diag.ui.aspect.editors;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * The input of the diagnostic aspect editor. It carries no data: the editor shows the
 * diagnostic aspect of the current project, so all inputs are equal and a page holds at most
 * one such editor.
 */
public class DiagnosticEditorInput implements IEditorInput
{
	public boolean exists()
	{
		return false;
	}

	public ImageDescriptor getImageDescriptor()
	{
		return ImageDescriptor.getMissingImageDescriptor();
	}

	public String getName()
	{
		return "Diagnostics"; //$NON-NLS-1$
	}

	public IPersistableElement getPersistable()
	{
		return null;
	}

	public String getToolTipText()
	{
		return getName();
	}

	@SuppressWarnings("rawtypes")
	public Object getAdapter(final Class adapter)
	{
		return null;
	}

	@Override
	public boolean equals(final Object obj)
	{
		return obj instanceof DiagnosticEditorInput;
	}

	@Override
	public int hashCode()
	{
		return DiagnosticEditorInput.class.hashCode();
	}
}
