/*
 * Supplies the ICM tree with its content: project wrapper nodes show the devices linked from their
 * project's device container, and other elements go through the ICM mapping adapter factory. On
 * each input change a content adapter moves from the old project's device container to the new
 * one, and its notifications refresh the stored tree viewer on the UI thread.
 */
package com.dravera.pas.device.gui.cnf.icm;

import com.dravera.pas.device.gui.cnf.DeviceComposedAdapterFactoryBuilder;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.interaspect.mapping.project.tree.ProjectNodeWrapper;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.Project;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Display;

/**
 * Content provider for devices which are displayed in the ICM tree.
 *
 */
public class ICMDeviceTreeContentProvider extends AdapterFactoryContentProvider
{

    /**
     * Set on each input change and read by the content adapter, which refreshes nothing while it
     * is null.
     */
    private TreeViewer _treeViewer = null;

    /**
     * Constructor
     */
    public ICMDeviceTreeContentProvider()
    {
	super(DeviceComposedAdapterFactoryBuilder.getSingleton().getICMMappingComposedAdapterFactory());
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider#getChildren
     * (java.lang.Object)
     */
    @Override
    public Object[] getChildren(Object parentElement)
    {
	// Only a wrapper whose project has a device container gets the device links; a wrapper without
	// a project or container falls through to the adapter factory.
	if (parentElement instanceof ProjectNodeWrapper)
	{
	    ProjectNodeWrapper nodeWrapper = (ProjectNodeWrapper) parentElement;
	    Project p = nodeWrapper.getProject();

	    if (p != null)
	    {
		if (DeviceModelUtils.getDeviceContainerFromProject(p) != null)
		{
		    // the devices are the container's children links (as in DeviceProjectContentProvider)
		    return DeviceModelUtils.getDeviceContainerFromProject(p).getChildrenLink().toArray();
		}
	    }
	}

	return super.getChildren(parentElement);
    }

    @Override
    public boolean hasChildren(Object element)
    {
	// Wrapper nodes build their full child list to answer, so they show an expand arrow only when
	// the container has links or the factory returns children.
	return element instanceof ProjectNodeWrapper ? getChildren(element).length > 0 : super.hasChildren(element);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider#inputChanged
     * (org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
     */
    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
    {
	super.inputChanged(viewer, oldInput, newInput);

	// Any viewer other than a TreeViewer throws ClassCastException here.
	this._treeViewer = (TreeViewer) viewer;

	// Detaching from the old container stops its changes from refreshing a tree that no longer
	// shows that project.
	if (oldInput != null && FrameworkPackage.eINSTANCE.getProject().isInstance(oldInput))
	{
	    Project p = (Project) oldInput;
	    DeviceModelUtils.getDeviceContainerFromProject(p).eAdapters().remove(this.ecAdapter);
	}

	// The new input is cast to Project, and its device container receives the adapter.
	if (newInput != null)
	{
	    Project p = (Project) newInput;
	    DeviceModelUtils.getDeviceContainerFromProject(p);
	    DeviceModelUtils.getDeviceContainerFromProject(p).eAdapters().add(this.ecAdapter);
	}
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider#dispose()
     */
    @Override
    public void dispose()
    {
	if (this.ecAdapter != null)
	{
	    this.ecAdapter = null;
	}

	super.dispose();
    }

    /**
     * EContentAdapter listener added to the device container of the project
     * input.
     * 
     * Used to refresh the tree viewer.
     */
    private EContentAdapter ecAdapter = new EContentAdapter()
    {
	@Override
	public void notifyChanged(Notification notification)
	{
	    // The EContentAdapter base call attaches the adapter to objects added under the container,
	    // so changes to nested objects keep notifying.
	    super.notifyChanged(notification);

	    // Refreshes are dropped while the tree is disposed or the viewer is busy.
	    if (_treeViewer != null && !_treeViewer.getTree().isDisposed() && !_treeViewer.isBusy())
	    {
		// Display.getCurrent() is null off the UI thread, where widgets cannot be touched, so the
		// refresh is posted to the default display instead.
		if (Display.getCurrent() == null)
		{
		    Display.getDefault().asyncExec(new Runnable()
		    {

			@Override
			public void run()
			{
			    if (_treeViewer != null)
			    {
				_treeViewer.refresh();
			    }
			}
		    });
		}
		else
		{
		    _treeViewer.refresh();
		}
	    }
	}
    };

}
