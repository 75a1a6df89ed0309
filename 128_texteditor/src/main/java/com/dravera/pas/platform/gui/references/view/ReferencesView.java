package com.dravera.pas.platform.gui.references.view;

import com.dravera.pas.platform.gui.references.extension.ReferencesInfo;
import com.dravera.pas.platform.gui.references.provider.ReferencesTreeLabelProvider;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

/**
 * The references view: the interfaces of the element asked about and, below each, the interfaces
 * its connections in the project join it to. Elements of the classes the reference providers name
 * are left out.
 */
public class ReferencesView extends ViewPart {

	public static final String ID = "com.dravera.pas.platform.gui.references.view.ReferencesView"; //$NON-NLS-1$

	private TreeViewer viewer;

	private ReferencesInfo info;

	private List<String> filterClassNames = Collections.emptyList();

	@Override
	public void createPartControl(Composite parent) {
		viewer = new TreeViewer(parent, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL);
		viewer.setContentProvider(new ReferencesContentProvider());
		viewer.setLabelProvider(new ReferencesTreeLabelProvider());
		getSite().setSelectionProvider(viewer);
		if (info != null) {
			showInput();
		}
	}

	/**
	 * Shows the references of the info, leaving out elements of the given classes.
	 */
	public void setInput(ReferencesInfo referencesInfo, List<String> filteredClassNames) {
		info = referencesInfo;
		filterClassNames = filteredClassNames;
		if (viewer != null && !viewer.getControl().isDisposed()) {
			showInput();
		}
	}

	private void showInput() {
		setContentDescription(info.getTitle() == null ? "" : info.getTitle()); //$NON-NLS-1$
		viewer.setInput(info);
		viewer.expandToLevel(2);
	}

	/**
	 * @return the project of the references shown, or null before any are shown
	 */
	public Project getProject() {
		return info == null ? null : info.getProject();
	}

	/**
	 * @return the interfaces the connections of the project (its services controller) join to the
	 *         interface, without those of a filtered class
	 */
	public static List<IMInterface> getReferences(IAMServicesController controller, IMInterface imInterface,
			List<String> filteredClassNames) {
		Set<IMInterface> references = new LinkedHashSet<IMInterface>();
		for (IACConnection connection : controller.getConnections(imInterface)) {
			for (IMInterface connected : connection.getConnectedInterfaces()) {
				if (connected != imInterface && !filteredClassNames.contains(connected.getClass().getName())) {
					references.add(connected);
				}
			}
		}
		return new ArrayList<IMInterface>(references);
	}

	@Override
	public void setFocus() {
		viewer.getControl().setFocus();
	}

	private final class ReferencesContentProvider implements ITreeContentProvider {

		@Override
		public Object[] getElements(Object inputElement) {
			List<IMInterface> roots = new ArrayList<IMInterface>();
			for (IMInterface imInterface : ((ReferencesInfo) inputElement).getInterfaces()) {
				if (!filterClassNames.contains(imInterface.getClass().getName())) {
					roots.add(imInterface);
				}
			}
			return roots.toArray();
		}

		@Override
		public Object[] getChildren(Object parentElement) {
			if (info == null || !isRoot(parentElement)) {
				return new Object[0];
			}
			return getReferences(IAMServicesControllerImpl.getInstance(info.getProject()), (IMInterface) parentElement,
					filterClassNames).toArray();
		}

		private boolean isRoot(Object element) {
			return info.getInterfaces().contains(element);
		}

		@Override
		public Object getParent(Object element) {
			return null;
		}

		@Override
		public boolean hasChildren(Object element) {
			return info != null && isRoot(element);
		}

		@Override
		public void inputChanged(Viewer changedViewer, Object oldInput, Object newInput) {
		}

		@Override
		public void dispose() {
		}
	}
}
