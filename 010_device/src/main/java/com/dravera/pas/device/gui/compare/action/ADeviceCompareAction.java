package com.dravera.pas.device.gui.compare.action;

import com.dravera.pas.device.gui.compare.editor.DeviceCompareEditorInput;
import com.dravera.pas.device.gui.compare.editor.tree.listeners.GoToLocation;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.gui.compare.actions.CompareActionRegistry;
import com.dravera.pas.platform.gui.compare.actions.ICompareAction;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.CompareUI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;

/**
 * The compare of two devices' configurations of one kind: a domain says which elements it
 * compares and on which device they are, and where a go-to from a compare row leads.
 */
public abstract class ADeviceCompareAction implements ICompareAction {

	@Override
	public boolean isEnabled(Object left, Object right) {
		return left != null && right != null && isEnabledDoubleSideAction(left, right);
	}

	/**
	 * Opens the device compare of the two elements' devices, unless the compare runs headless.
	 *
	 * @return the compare input, or null when a side has no device
	 */
	@Override
	public CompareEditorInput run(CompareConfiguration config, Object left, Object right) {
		Device leftDevice = extractDevice(left);
		Device rightDevice = extractDevice(right);
		if (leftDevice == null || rightDevice == null) {
			return null;
		}
		CompareEditorInput input = new DeviceCompareEditorInput(config, this, leftDevice, (EObject) left, rightDevice,
				(EObject) right);
		if (!CompareActionRegistry.isHeadless(config)) {
			CompareUI.openCompareEditor(input);
		}
		return input;
	}

	/**
	 * @return whether a go-to from a compare row leads into this domain's editor
	 */
	public boolean isEnabledGoTo(GoToLocation location) {
		return isEnabledSingleSideAction(location);
	}

	/**
	 * Goes to the row's property in the domain's editor.
	 */
	public abstract void runSingleSideAction(Object node);

	protected abstract boolean isEnabledDoubleSideAction(Object left, Object right);

	protected abstract boolean isEnabledSingleSideAction(Object node);

	/**
	 * @return the device the element is on, or null
	 */
	protected abstract Device extractDevice(Object side);

	/**
	 * @return the property a go-to focuses, or null for an element that names none
	 */
	protected Object getProperty(Object node) {
		return node instanceof GoToLocation ? ((GoToLocation) node).getProperty() : null;
	}

	/**
	 * Presses and releases ALT, so the editor a go-to opens shows its keyboard focus.
	 */
	protected void keyPressALT() {
		Display display = Display.getCurrent();
		if (display == null) {
			return;
		}
		Event event = new Event();
		event.type = SWT.KeyDown;
		event.keyCode = SWT.ALT;
		display.post(event);
		event.type = SWT.KeyUp;
		display.post(event);
	}
}
