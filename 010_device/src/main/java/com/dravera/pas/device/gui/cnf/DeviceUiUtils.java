package com.dravera.pas.device.gui.cnf;

import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.navigator.CommonViewer;

import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Helpers the device editors share: refreshing a project's device tree in the Project view and
 * scrolling an editor form to a control.
 */
public final class DeviceUiUtils {

	private DeviceUiUtils() {
	}

	/** Refreshes the project's subtree (its Device node) in the Project view, when that view is open. */
	public static void refreshDeviceTree(IPasProject pasProject) {
		CommonViewer viewer = ProjectViewManager.getCommonViewer();
		if (viewer == null || viewer.getControl().isDisposed()) {
			return;
		}
		if (pasProject == null) {
			viewer.refresh();
		} else {
			viewer.refresh(pasProject);
		}
	}

	/**
	 * Scrolls the outermost scrolled composite that holds the control so the control shows, and
	 * gives it the focus.
	 */
	public static void showWithinOverallScrolledForm(Control control) {
		if (control == null || control.isDisposed()) {
			return;
		}
		ScrolledComposite overall = null;
		for (Composite parent = control.getParent(); parent != null; parent = parent.getParent()) {
			if (parent instanceof ScrolledComposite) {
				overall = (ScrolledComposite) parent;
			}
		}
		if (overall != null) {
			overall.showControl(control);
		}
		control.setFocus();
	}
}
