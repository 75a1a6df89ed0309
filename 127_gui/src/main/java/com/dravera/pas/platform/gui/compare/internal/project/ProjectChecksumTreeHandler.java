package com.dravera.pas.platform.gui.compare.internal.project;

import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * A handler for viewing the checksum tree of the single object currently
 * selected in the Project Navigator. It runs a {@link ProjectCompareAction}
 * with the selected object on both the left and the right side.
 */
public class ProjectChecksumTreeHandler extends AbstractHandler
{

	/**
	 * Extends the org.eclipse.core.expressions.PropertyTester
	 * mechanism to test if this command should be enabled
	 */
	public static class Tester extends PropertyTester {

		/* (non-Javadoc)
		 * @see org.eclipse.core.expressions.IPropertyTester#test(java.lang.Object, java.lang.String, java.lang.Object[], java.lang.Object)
		 */
		public boolean test(Object receiver, String property, Object[] args, Object expectedValue)
		{
			// Only the "checksumTree" property is answered; args and expectedValue are ignored,
			// and any other property gives false.
			if (TESTER_PROPERTY_CHECKSUM_TREE.equals(property))
			{
				if (isEnabledStatic())
					return true;
			}
			return false;
		}
	}
	
	/**
	 * Property name tested by the {@link Tester}.
	 */
	protected final static String TESTER_PROPERTY_CHECKSUM_TREE = "checksumTree"; //$NON-NLS-1$

	/**
	 * @return true, if exactly one object is selected in the Project Navigator
	 * and a {@link ProjectCompareAction} is enabled for it.
	 */
	public static boolean isEnabledStatic() {
		// The Project Navigator may not be open; a null viewer leaves the command disabled.
		CommonViewer projectNavigator = ProjectViewManager.getCommonViewer();
		if (projectNavigator != null)
		{
			ISelection selection = projectNavigator.getSelection();
			if (selection instanceof IStructuredSelection)
			{
				// An empty or multiple selection disables the command, because the tree is shown
				// for a single object only.
				if (((IStructuredSelection)selection).size() == 1)
				{
					Object selectedObject = ((IStructuredSelection)selection).getFirstElement();
					// The same object is passed as both left and right, matching what execute
					// later runs.
					ProjectCompareAction projectCompareAction = new ProjectCompareAction();
					if (projectCompareAction.isEnabled(selectedObject, selectedObject))
					{
						return true;
					}
				}
			}
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.commands.AbstractHandler#execute(org.eclipse.core.commands.ExecutionEvent)
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException
	{
		// This relies on the flag from the last setEnabled call and assumes the navigator still
		// holds a single-element structured selection.
		if (enabled) {
			// get selected PAS object from the Project Navigator
			Object selectedObject = ((IStructuredSelection)ProjectViewManager.getCommonViewer().getSelection()).getFirstElement();
			// show compare trees
			new ProjectCompareAction().run(new CompareConfiguration(), selectedObject, selectedObject);
		}
		return null;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.core.commands.IHandler#setEnabled(java.lang.Object)
	 */
	public void setEnabled(Object evaluationContext) {
		// The evaluation context is ignored; the state is recomputed from the current navigator
		// selection.
		enabled = isEnabledStatic();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.commands.AbstractHandler#isEnabled()
	 */
	public boolean isEnabled() {
		return enabled;
	}
	
	/**
	 * whether the command is enabled for the current selection
	 */
	private boolean enabled = false;
}
