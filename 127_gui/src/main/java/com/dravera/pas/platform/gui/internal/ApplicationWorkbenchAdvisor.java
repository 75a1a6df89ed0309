package com.dravera.pas.platform.gui.internal;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.perspectives.ComponentPerspective;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.application.IWorkbenchConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.eclipse.ui.ide.IDE;

/**
 * Advisor of the workbench that PASApplication runs. Each window opens on the component
 * perspective, and the workspace is saved when the workbench shuts down.
 */
public class ApplicationWorkbenchAdvisor extends WorkbenchAdvisor
{
	@Override
	public void initialize(IWorkbenchConfigurer configurer)
	{
		super.initialize(configurer);
		// The layout of the windows is kept from one session to the next.
		configurer.setSaveAndRestore(true);
		// Adapters that let the workbench show workspace resources.
		IDE.registerAdapters();
		// EMF's image registry (edit.ui 2.3, the release served) hooks the display of the thread that first
		// asks for it and fails on any other (later releases take the default display): made here, on the
		// display's thread, as a restore's link, off that thread, asks it for the device images of its re-sync
		ExtendedImageRegistry.getInstance();
	}

	@Override
	public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer)
	{
		return new ApplicationWorkbenchWindowAdvisor(configurer);
	}

	@Override
	public String getInitialWindowPerspectiveId()
	{
		return ComponentPerspective.ID;
	}

	@Override
	public IAdaptable getDefaultPageInput()
	{
		return ResourcesPlugin.getWorkspace().getRoot();
	}

	/**
	 * No project is active when the workbench starts again (the user activates one), so the editors,
	 * which show a project's model, are closed here instead of being restored with the layout;
	 * dirty ones are offered for saving, and Cancel keeps the workbench open.
	 */
	@Override
	public boolean preShutdown()
	{
		for (IWorkbenchWindow window : getWorkbenchConfigurer().getWorkbench().getWorkbenchWindows())
		{
			for (IWorkbenchPage page : window.getPages())
			{
				if (!page.closeAllEditors(true))
				{
					return false;
				}
			}
		}
		return super.preShutdown();
	}

	@Override
	public void postShutdown()
	{
		// The workspace PASApplication locked is saved last, after every window has closed.
		try
		{
			ResourcesPlugin.getWorkspace().save(true, new NullProgressMonitor());
		} catch (CoreException e)
		{
			ExceptionLogger.logException(e);
		}
		super.postShutdown();
	}
}
