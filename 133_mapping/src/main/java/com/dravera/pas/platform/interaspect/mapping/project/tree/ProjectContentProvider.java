package com.dravera.pas.platform.interaspect.mapping.project.tree;

import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.GetDefaultExpandedElementsOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.IDefaultExpandedElementsProvider;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.Project;

import java.util.Collections;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Display;

/**
 * Provides content to the CommonViewer definition. For a project it provides a
 * {@link ProjectNodeWrapper} child, and refreshes the viewer when that project is
 * activated.
 *
 * @see ProjectNodeWrapper
 * @see com.dravera.pas.platform.model.Project
 */
public class ProjectContentProvider extends AbstractProvider implements
        ITreeContentProvider, IPasEventListener, IDefaultExpandedElementsProvider {


    /**
     * Set in inputChanged and cleared in dispose. The asynchronous refresh reads it later on the
     * UI thread, so it may be null by then.
     */
    TreeViewer treeViewer;

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
     */
    @Override
    public Object[] getChildren(Object parentElement) {

        // A project always has exactly one child, a wrapper node. Any other element has no
        // children.
        if ((FrameworkPackage.eINSTANCE.getProject()).isInstance(parentElement)) {
            Project p = (Project) parentElement;
            return new Object[]{new ProjectNodeWrapper(p)};

        }


        // Returns an empty array, never null, so hasChildren sees length 0.
        return Collections.EMPTY_LIST.toArray();

    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
     */
    @Override
    public Object getParent(Object element) {

        // A wrapper's parent is its project. Everything else reports no parent, so projects act as
        // roots.
        if (element instanceof ProjectNodeWrapper){
            return ((ProjectNodeWrapper) element).getProject();
        }

        return null;
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
     */
    @Override
    public boolean hasChildren(Object node) {

        Object[] obj = getChildren(node);
        // Anything with no children reports false, which is what a leaf needs.
        return obj == null ? false : obj.length > 0;

    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
     */
    @Override
    public Object[] getElements(Object inputElement) {

        // The top level equals the children of the input, so a Project input shows a single
        // wrapper node.
        return getChildren(inputElement);

    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.jface.viewers.IContentProvider#dispose()
     */
    @Override
    public void dispose() {

        treeViewer = null;
        // The event type must be the same string used in inputChanged, or the listener stays
        // registered after disposal.
        PasNotifier.getInstance().removeListener(this, "com.dravera.pas.platform.logic.project.activate"); //$NON-NLS-1$

    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer,
     *      java.lang.Object, java.lang.Object)
     */
    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

        // The cast assumes a TreeViewer; any other Viewer type throws ClassCastException.
        treeViewer = (TreeViewer) viewer;
        // Removing on every change and adding only for a non-null input keeps the listener active
        // only while the viewer has an input.
        if (oldInput != null) { // We unregister this class (if necessary)
                                // because the input of the treeviewer may have
                                // changed...
            PasNotifier.getInstance().removeListener(this,
                    "com.dravera.pas.platform.logic.project.activate"); //$NON-NLS-1$
        }
        if (newInput != null) { // Ok, there is something to listen to.
            PasNotifier.getInstance().addListener(this,
                    "com.dravera.pas.platform.logic.project.activate"); //$NON-NLS-1$
        }

    }

    /**
     * Refreshes the viewer if its input is the project being made active.
     *
     * @param projectBeingMadeActive
     *            the project being activated
     */
    public void activateProjectInitialisation(IPasProject projectBeingMadeActive) {

        /*
         * The refresh is rescheduled on the UI thread as this may be an out of
         * thread call.
         */
        Display.getDefault().asyncExec(new Runnable() {

            // The checks run at execution time because the viewer may have been disposed, or its
            // input replaced, after scheduling.
            @Override
            public void run() {

                if (treeViewer != null && treeViewer.getInput() != null
                        && (FrameworkPackage.eINSTANCE.getProject()).isInstance(treeViewer.getInput())) {
                    Project temp = (Project) treeViewer.getInput();
                    // Refreshes only when the activated project has the same instance id as the
                    // viewer's input project.
                    if (temp.getIdUniquePerInstance().compareTo(
                            projectBeingMadeActive.getModel()
                                    .getIdUniquePerInstance()) == 0) {
                        treeViewer.refresh(temp);
                    }
                }

            }
        });

    }

    /**
     * Part of expanding the content provider by providing the default expanded
     * objects.
     */
    @Override
    public boolean provides(IOperation operation) {
        // Only default-expansion queries about wrapper nodes are claimed. Every other operation is
        // left to other providers.
        if (operation instanceof GetDefaultExpandedElementsOperation) {
            Object object = ((GetDefaultExpandedElementsOperation) operation)
                    .getObject();
            return (object instanceof ProjectNodeWrapper);
        }
        return false;
    }

    /**
     * Part of expanding the content provider by providing the default expanded
     * objects.
     *
     * @param object
     *            the object
     * @return true if to be expanded
     */
    @Override
    public boolean isExpandedByDefault(Object object) {
        return object instanceof ProjectNodeWrapper;
    }

    /**
     * Handles project activation events.
     */
    @Override
    public void handleEvent(IPasEvent event) {
        // Event types other than project activation are ignored.
        if (event.getType().equals("com.dravera.pas.platform.logic.project.activate")) { //$NON-NLS-1$
            activateProjectInitialisation(event.getProject());
            return;
        }
    }

}
