/*
 * Builds the input for the compare editor that sets two devices side by side. The constructor puts
 * the device names on both panes and in the title. prepareInput loads the contributed handshakers
 * once, asks them for each side's compare categories, wraps each list in a DeviceSide root and
 * lets the Differencer pair the rows into a DiffNode tree. The diff viewer gets a double-click
 * listener that turns the clicked row into a GoToLocation and hands it to the action that opened
 * the compare, but only when that action accepts it.
 */
package com.dravera.pas.device.gui.compare.editor;

import com.dravera.pas.device.gui.compare.action.ADeviceCompareAction;
import com.dravera.pas.device.gui.compare.editor.tree.listeners.GoToLocation;
import com.dravera.pas.device.gui.compare.extension.CompareContributions;
import com.dravera.pas.device.gui.compare.extension.ICompareContributionHandshaker;
import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareCategory;
import com.dravera.pas.device.gui.compare.provider.model.IDeviceCompareElement;
import com.dravera.pas.device.gui.compare.provider.model.IModelReferenceCompareElement;
import com.dravera.pas.device.model.device.Device;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.IStreamContentAccessor;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.IStructureComparator;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

/**
 * The device compare: the compare categories the contributions give each device, compared row by
 * row. A double-click on a row goes to its property in the side's editor.
 */
public class DeviceCompareEditorInput extends CompareEditorInput {

	private final Device leftDevice;

	private final Device rightDevice;

	/**
	 * The elements the compare was started on; each is passed to the handshakers together with its
	 * device, so they can choose which categories that side shows.
	 */
	private final EObject leftModel;

	private final EObject rightModel;

	/**
	 * The action that opened the compare; it decides whether a double-clicked row's go-to runs and
	 * how.
	 */
	private final ADeviceCompareAction action;

	public DeviceCompareEditorInput(CompareConfiguration configuration, ADeviceCompareAction action, Device leftDevice,
			EObject leftModel, Device rightDevice, EObject rightModel) {
		super(configuration);
		this.action = action;
		this.leftDevice = leftDevice;
		this.leftModel = leftModel;
		this.rightDevice = rightDevice;
		this.rightModel = rightModel;
		// The device names are read here, so neither device may be null; ADeviceCompareAction.run
		// checks both before it constructs this input.
		configuration.setLeftLabel(leftDevice.getName());
		configuration.setRightLabel(rightDevice.getName());
		setTitle(leftDevice.getName() + " - " + rightDevice.getName()); //$NON-NLS-1$
	}

	@Override
	protected Object prepareInput(IProgressMonitor monitor) {
		// The handshakers are loaded once and shared, so each one is asked for the left side's
		// categories and then for the right side's.
		List<ICompareContributionHandshaker> handshakers = CompareContributions.getHandshakers();
		// Categories are DeviceCompareElements at order position 0, so the two sides' categories
		// pair by display name. A category that only one side has shows as an addition or a
		// deletion.
		return DeviceCompare.compare(new DeviceSide(leftDevice, CompareContributions.getCategories(handshakers, leftModel, leftDevice)),
				new DeviceSide(rightDevice, CompareContributions.getCategories(handshakers, rightModel, rightDevice)),
				monitor);
	}

	@Override
	public Viewer createDiffViewer(Composite parent) {
		// Only a StructuredViewer takes double-click listeners; a viewer of any other type is
		// returned without the go-to.
		Viewer viewer = super.createDiffViewer(parent);
		if (viewer instanceof StructuredViewer) {
			((StructuredViewer) viewer).addDoubleClickListener(event -> {
				// When several rows are selected, only the first one counts.
				Object node = ((IStructuredSelection) event.getSelection()).getFirstElement();
				if (node instanceof DiffNode) {
					// The left row is preferred; a row that exists only on the right side, whose
					// getLeft is null, goes to the right row.
					goTo(((DiffNode) node).getLeft() != null ? ((DiffNode) node).getLeft() : ((DiffNode) node).getRight());
				}
			});
		}
		return viewer;
	}

	private void goTo(Object row) {
		// DeviceSide roots are not IDeviceCompareElements, so a double-click on a root does
		// nothing.
		if (!(row instanceof IDeviceCompareElement)) {
			return;
		}
		IDeviceCompareElement element = (IDeviceCompareElement) row;
		// A category names its model itself; a plain row takes its category's model, or null when
		// it has no category. For example, a row in a category whose model is X yields
		// GoToLocation(X, the row's focus property).
		EObject model = row instanceof IModelReferenceCompareElement ? ((IModelReferenceCompareElement) row).getModel()
				: element.getCategory() == null ? null : element.getCategory().getModel();
		GoToLocation location = new GoToLocation(model, element.getFocusProperty());
		// The check goes through the concrete action's isEnabledSingleSideAction, so each domain
		// decides which locations it can open.
		if (action.isEnabledGoTo(location)) {
			action.runSingleSideAction(location);
		}
	}

	/**
	 * One side of the compare: a device with its compare categories.
	 */
	private static final class DeviceSide implements IStructureComparator, ITypedElement, IStreamContentAccessor {

		private final Device device;

		private final List<DeviceCompareCategory> categories;

		DeviceSide(Device device, List<DeviceCompareCategory> categories) {
			this.device = device;
			this.categories = categories;
		}

		@Override
		public Object[] getChildren() {
			// The categories become the top rows under this root; the Differencer pairs them with
			// the other side's through their equals.
			return categories.toArray();
		}

		@Override
		public String getName() {
			return device.getName();
		}

		@Override
		public Image getImage() {
			return null;
		}

		@Override
		public String getType() {
			// FOLDER_TYPE marks the root as a container, so the compare walks its children.
			return ITypedElement.FOLDER_TYPE;
		}

		@Override
		public InputStream getContents() {
			// The root has no text of its own; its differences come only from its children.
			return new ByteArrayInputStream(new byte[0]);
		}

		@Override
		public boolean equals(Object other) {
			// Any two DeviceSide objects are equal, so the left root always pairs with the right
			// root, whatever devices they wrap.
			return other instanceof DeviceSide;
		}

		@Override
		public int hashCode() {
			// The hash is constant to match equals, which treats every DeviceSide as equal.
			return DeviceSide.class.hashCode();
		}
	}
}
