/*
 * Eclipse view action labelled "Move..." that keeps the view given to init and the latest
 * selection given to selectionChanged; its run methods and setInitializationData do no work, so
 * invoking it changes nothing.
 */
package com.dravera.pas.iec1131.gui.refactoring.actions;

import com.dravera.pas.iec1131.model.POU;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

public class RefactorMoveAction extends Action implements IViewActionDelegate 
{
	private POU _pou;
	private IViewPart view;

	private ISelection selection;
	
	public RefactorMoveAction() 
	{
		// The NON-NLS marker tells Eclipse tooling that this label string is intentionally not
		// externalized for translation.
		super("Move..."); //$NON-NLS-1$
	}

	public void init(IViewPart view) 
	{
		this.view = view;
	}

	public void run() 
	{
		
	}

	public void run(IAction action)
	{
	}
	
	private void run(POU pou)
	{
	}

	public void selectionChanged(IAction action, ISelection selection) 
	{
		this.selection = selection;
	}

	public void setInitializationData(IConfigurationElement config, String propertyName, Object data) throws CoreException 
	{
	}

	
}
