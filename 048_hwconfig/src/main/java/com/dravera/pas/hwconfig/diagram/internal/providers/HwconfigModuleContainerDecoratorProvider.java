/*
 * Adds two shape decorations to module-container nodes in Hwconfig diagrams: a cabinet-size figure
 * to the east and a coating figure to the west. provides() accepts only decorator-creation
 * requests for views whose model ID is "Hwconfig"; createDecorators then narrows to
 * module-container edit parts whose first module carries cabinet-size data. Each decorator
 * rebuilds its figure in refresh(). It listens to the HwconfigWEDUtils operation history, so done,
 * undone or redone operations in the owning diagram editor's undo context trigger another refresh.
 * Active decorators of both kinds are recorded in one list shared by the provider instance.
 */
package com.dravera.pas.hwconfig.diagram.internal.providers;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.config.VariantType;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.ModuleContainerEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditor;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigVisualIDRegistry;
import com.dravera.pas.hwconfig.diagram.internal.custom.figure.CabinetCoatingNodeFigure;
import com.dravera.pas.hwconfig.diagram.internal.custom.figure.CabinetSizeNodeFigure;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.IContainCabinetSize;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.operations.IOperationHistoryListener;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.commands.operations.OperationHistoryEvent;
import org.eclipse.core.runtime.Assert;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.RootEditPart;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;
import org.eclipse.gef.ui.parts.GraphicalEditor;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditDomain;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.AbstractDecorator;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.CreateDecoratorsOperation;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoration;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorProvider;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorTarget;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.IMapMode;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.MapModeUtil;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

public class HwconfigModuleContainerDecoratorProvider extends AbstractProvider
		implements IDecoratorProvider {

	/**
	 * Install key for the cabinet-width decorator; it differs from the coating key so both
	 * decorators can sit on the same target.
	 */
	private static final String KEY_MODULE_CONTAINER_CABINET_WIDTH = "KEY_MODULE_CONTAINER_CABINET_WIDTH";

	private static final String KEY_MODULE_CONTAINER_COATING = "KEY_MODULE_CONTAINER_COATING";

	/**
	 * Shared by every decorator this provider creates; activate() adds to it and deactivate()
	 * removes from it, with contains checks keeping each decorator in it at most once.
	 */
	private List<AbstractDecorator> _decorators = new ArrayList<AbstractDecorator>();

	@Override
	public void createDecorators(IDecoratorTarget decoratorTarget) {

		// Only graphical nodes and connections go further; any other adapter result, including
		// null, installs nothing.
		EditPart editPart = decoratorTarget
				.getAdapter(EditPart.class);
		if (editPart instanceof GraphicalEditPart
				|| editPart instanceof AbstractConnectionEditPart) {
			Object model = editPart.getModel();

			// Node views with no semantic element are skipped because there is no model object to
			// describe; edges pass even without one.
			if (model instanceof View) {
				View view = (View) model;
				if (!(view instanceof Edge) && !view.isSetElement()) {
					return;
				}
			}

			// Edit parts hosted outside a GMF diagram edit domain get no decorators.
			EditDomain ed = editPart.getViewer().getEditDomain();
			if (!(ed instanceof DiagramEditDomain)) {
				return;
			}
			if (editPart instanceof ModuleContainerEditPart) {
				ModuleContainerEditPart moduleContainerEditPart = (ModuleContainerEditPart) editPart;

				ModuleContainer moduleContainer = (ModuleContainer) moduleContainerEditPart
						.resolveSemanticElement();

				// An empty container gets no decorators. Only the first module is checked, so if
				// it lacks cabinet-size data nothing is installed, even when later modules have
				// it.
				if (moduleContainer != null
						&& !moduleContainer.getModules().isEmpty()) {
					if (moduleContainer.getModules().get(0) instanceof IContainCabinetSize) {
						IContainCabinetSize mod = (IContainCabinetSize) moduleContainer
								.getModules().get(0);
						// Both decorators get the same module and edit part, so they always
						// describe the same cabinet.
						decoratorTarget
								.installDecorator(
										KEY_MODULE_CONTAINER_CABINET_WIDTH,
										new ModuleContainerDecorator(
												decoratorTarget,
												moduleContainer,
												moduleContainerEditPart, mod));

						decoratorTarget
								.installDecorator(
										KEY_MODULE_CONTAINER_COATING,
										new ModuleContainerCoatingDecorator(
												decoratorTarget,
												moduleContainer,
												moduleContainerEditPart, mod));
					}
				}

			}
		}
	}

	/**
	 * True only for a CreateDecoratorsOperation whose target adapts to a View with model ID
	 * "Hwconfig"; targets without a view and other diagram types fall through to false.
	 */
	public boolean provides(IOperation operation) {
		if (!(operation instanceof CreateDecoratorsOperation)) {
			return false;
		}

		IDecoratorTarget decoratorTarget = ((CreateDecoratorsOperation) operation)
				.getDecoratorTarget();
		View view = decoratorTarget.getAdapter(View.class);

		if (view != null
				&& "Hwconfig".equals(HwconfigVisualIDRegistry.getModelID(view))) {
			return true;
		}
		return false;
	}

	/**
	 * Draws the cabinet's current width against its maximum width east of the container node, with
	 * the cabinet comment as tooltip when one is set.
	 */
	public class ModuleContainerDecorator extends AbstractDecorator implements
			IOperationHistoryListener {

		private EditPart _editPart;

		/**
		 * Starts empty rather than null so the isEmpty test in refresh() is always safe. refresh()
		 * overwrites it only with a non-null comment, so a comment later cleared to null keeps the
		 * last value.
		 */
		private String _cabinetComment = "";

		private IContainCabinetSize _module;

		public ModuleContainerDecorator(IDecoratorTarget decoratorTarget,
				ModuleContainer moduleContainer, EditPart editPartRef,
				IContainCabinetSize mod) {
			super(decoratorTarget);
			Assert.isNotNull(editPartRef);
			_editPart = editPartRef;
			_module = mod;

			if (mod.getCabinetComment() != null) {
				_cabinetComment = mod.getCabinetComment();
			}

		}

		@Override
		public void refresh() {
			removeDecoration();

			EditPart editPart = getDecoratorTarget().getAdapter(
					EditPart.class);

			if (editPart == null || editPart.getViewer() == null) {
				return;
			}
			if (editPart instanceof org.eclipse.gef.GraphicalEditPart) {
				// The 15-pixel gap is given in device pixels and converted to the logical units of
				// the node figure's map mode.
				int margin = 15;

				margin = MapModeUtil.getMapMode(
						((org.eclipse.gef.GraphicalEditPart) editPart).getFigure()).DPtoLP(
						margin);
				// Both widths are read again on every refresh so the figure follows model edits;
				// the cast drops any fractional part of the width.
				int maxSize = _module.getMaxWidth();
				int currentSize = (int) _module.getDimension().getWidth();

				if (_module.getCabinetComment() != null) {
					_cabinetComment = _module.getCabinetComment();
				}
				RootEditPart rootEditPart = editPart.getRoot();

				// The 200 x 65 device-pixel box is converted with the root's map mode and applied
				// both to the figure's constructor and to its size.
				IFigure decoratorTextFigure = new CabinetSizeNodeFigure(
						new Dimension(getMapMode(rootEditPart).DPtoLP(200),
								getMapMode(rootEditPart).DPtoLP(65)),
						currentSize, maxSize);

				decoratorTextFigure.setSize(
						getMapMode(rootEditPart).DPtoLP(200),
						getMapMode(rootEditPart).DPtoLP(65));
				// The final true marks the decoration as volatile; setDecoration() here also
				// re-registers the history listener.
				setDecoration(getDecoratorTarget().addShapeDecoration(
						decoratorTextFigure, IDecoratorTarget.Direction.EAST, margin, true));
				// A tooltip is attached only for a non-empty comment; otherwise the decoration has
				// none.
				if (!_cabinetComment.isEmpty()) {
					Label toolTip = new Label(_cabinetComment);
					getDecoration().setToolTip(toolTip);
				}
			}

		}

		@SuppressWarnings("restriction")
		protected IMapMode getMapMode(RootEditPart root) {
			if (root instanceof DiagramRootEditPart) {
				DiagramRootEditPart dgrmRoot = (DiagramRootEditPart) root;
				return dgrmRoot.getMapMode();
			}
			return MapModeUtil.getMapMode();
		}

		@Override
		public void activate() {

			if (!_decorators.contains(this)) {
				_decorators.add(this);
			}
		}

		@Override
		public void deactivate() {
			if (_decorators.contains(this)) {
				_decorators.remove(this);
			}
			super.deactivate();
		}

		/**
		 * Reacts only to DONE, UNDONE and REDONE. It refreshes only when the operation carries the
		 * undo context of the editor that owns this node's viewer, so edits in other open editors
		 * do not redraw this one.
		 */
		public void historyNotification(OperationHistoryEvent event) {
			IUndoableOperation iop = event.getOperation();

			if (event.getEventType() == OperationHistoryEvent.DONE
					|| event.getEventType() == OperationHistoryEvent.UNDONE
					|| event.getEventType() == OperationHistoryEvent.REDONE) {
				HwconfigDiagramEditor diagramEditor = findAssociatedEditor(_editPart
						.getRoot().getViewer());
				if (diagramEditor != null) {

					if (iop.hasContext(diagramEditor.getUndoContext())) {
						refresh();
					}
				}
			}

		}

		/**
		 * The listener is dropped before the figure goes, so a removed decoration is not rebuilt
		 * by a later history event.
		 */
		protected void removeDecoration() {
			HwconfigWEDUtils.getInstance().getOperationHistory()
					.removeOperationHistoryListener(this);
			super.removeDecoration();
		}

		/**
		 * Registration is tied to setting a decoration, pairing with the removal in
		 * removeDecoration().
		 */
		public void setDecoration(IDecoration decoration) {
			HwconfigWEDUtils.getInstance().getOperationHistory()
					.addOperationHistoryListener(this);
			super.setDecoration(decoration);
		}

		/**
		 * Searches only the active page of the active workbench window. getEditor(false) skips
		 * editors that have not been restored. The match is by identity between the given viewer
		 * and the diagram editor's graphical viewer. Null is returned when there is no window, no
		 * page or no match, and refresh is then skipped.
		 */
		private HwconfigDiagramEditor findAssociatedEditor(EditPartViewer epv) {
			Assert.isNotNull(epv);
			if (PlatformUI.getWorkbench().getActiveWorkbenchWindow() == null) {
				return null;
			}
			if (PlatformUI.getWorkbench().getActiveWorkbenchWindow()
					.getActivePage() != null) {
				IEditorReference[] editorRefs = PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow().getActivePage()
						.getEditorReferences();
				for (IEditorReference editorRef : editorRefs) {
					IEditorPart editor = editorRef.getEditor(false);
					if (editor instanceof HwconfigMultiPageEditor) {
						HwconfigMultiPageEditor multiPageEditor = (HwconfigMultiPageEditor) editor;

						HwconfigDiagramEditor hwconfigDiagramEditor = multiPageEditor
								.getHardwareDeviceEditor();

						GraphicalViewer gv = (GraphicalViewer) ((GraphicalEditor) hwconfigDiagramEditor)
								.getAdapter(GraphicalViewer.class);
						if (epv == gv) {
							return hwconfigDiagramEditor;
						}
					}
				}

			} else {
				return null;
			}

			return null;
		}
	}

	/**
	 * Shows a coating figure west of the container node for rail and rugged device variants,
	 * flagged when the hardware device's coating is reported as compromised.
	 */
	public class ModuleContainerCoatingDecorator extends AbstractDecorator
			implements IOperationHistoryListener {

		private EditPart _editPart;

		private IContainCabinetSize _module;

		/**
		 * Used on each refresh to look up the owning hardware device and its device.
		 */
		private ModuleContainer _moduleContainer;

		public ModuleContainerCoatingDecorator(
				IDecoratorTarget decoratorTarget,
				ModuleContainer moduleContainer, EditPart editPartRef,
				IContainCabinetSize mod) {
			super(decoratorTarget);
			Assert.isNotNull(editPartRef);
			_editPart = editPartRef;
			_module = mod;
			_moduleContainer = moduleContainer;
		}

		@Override
		public void refresh() {
			removeDecoration();

			EditPart editPart = getDecoratorTarget().getAdapter(
					EditPart.class);

			if (editPart == null || editPart.getViewer() == null) {
				return;
			}
			if (editPart instanceof org.eclipse.gef.GraphicalEditPart) {
				RootEditPart rootEditPart = editPart.getRoot();
				// Two device pixels between node and coating figure, converted like the
				// size-figure margin.
				int marginCoating = 2;

				boolean coatingCompromissed = false;
				marginCoating = MapModeUtil.getMapMode(
						((org.eclipse.gef.GraphicalEditPart) editPart).getFigure()).DPtoLP(
						marginCoating);
				HardwareDevice hardwareDevice = HwconfigModelUtils
						.getHardwareDevice(_moduleContainer);

				// The compromised flag is computed before the device check and is passed to
				// whichever figure is built.
				coatingCompromissed = HwconfigModelUtils
						.isHardwareDeviceCoatingCompromised(hardwareDevice);

				Device device = HwconfigModelUtils
						.getDevice(hardwareDevice);
				// With no device there is nothing to draw, but the listener is registered so a
				// later edit that supplies a device triggers a redraw.
				if (device == null) {
					HwconfigWEDUtils.getInstance().getOperationHistory()
							.addOperationHistoryListener(this);
					return;
				}
				String variant = device.getVarient();

				// Variants match case-insensitively; M12 rail counts as rail and is drawn with the
				// plain RAIL_VARIANT figure, likewise M12 rugged with RUGGED_VARIANT below.
				if (variant.equalsIgnoreCase(VariantType.RAIL_VARIANT
						.getLiteral())
						|| variant
								.equalsIgnoreCase(VariantType.M12_RAIL_VARIANT
										.getLiteral())) {

					IFigure decoratorImageFigure = new CabinetCoatingNodeFigure(
							new Dimension(getMapMode(rootEditPart).DPtoLP(65),
									getMapMode(rootEditPart).DPtoLP(65)),
							VariantType.RAIL_VARIANT, coatingCompromissed);

					decoratorImageFigure.setSize(
							getMapMode(rootEditPart).DPtoLP(65),
							getMapMode(rootEditPart).DPtoLP(65));
					setDecoration(getDecoratorTarget().addShapeDecoration(
							decoratorImageFigure, IDecoratorTarget.Direction.WEST,
							marginCoating, true));
				} else if (variant.equalsIgnoreCase(VariantType.RUGGED_VARIANT
						.getLiteral())
						|| variant
								.equalsIgnoreCase(VariantType.M12_RUGGED_VARIANT
										.getLiteral())) {

					IFigure decoratorImageFigure = new CabinetCoatingNodeFigure(
							new Dimension(getMapMode(rootEditPart).DPtoLP(65),
									getMapMode(rootEditPart).DPtoLP(65)),
							VariantType.RUGGED_VARIANT, coatingCompromissed);

					decoratorImageFigure.setSize(
							getMapMode(rootEditPart).DPtoLP(65),
							getMapMode(rootEditPart).DPtoLP(65));
					setDecoration(getDecoratorTarget().addShapeDecoration(
							decoratorImageFigure, IDecoratorTarget.Direction.WEST,
							marginCoating, true));
				} else {
					// Unknown variants get no figure but keep listening, so changing the variant
					// later brings the decoration back.
					HwconfigWEDUtils.getInstance().getOperationHistory()
							.addOperationHistoryListener(this);
				}
			}

		}

		@SuppressWarnings("restriction")
		protected IMapMode getMapMode(RootEditPart root) {
			if (root instanceof DiagramRootEditPart) {
				DiagramRootEditPart dgrmRoot = (DiagramRootEditPart) root;
				return dgrmRoot.getMapMode();
			}
			return MapModeUtil.getMapMode();
		}

		/**
		 * Same bookkeeping as the size decorator: records itself once in the shared list and draws
		 * nothing here.
		 */
		public void activate() {

			if (!_decorators.contains(this)) {
				_decorators.add(this);
			}
		}

		/**
		 * Leaves the shared list, then lets the base class remove the decoration, which also
		 * unregisters the listener.
		 */
		public void deactivate() {
			if (_decorators.contains(this)) {
				_decorators.remove(this);
			}
			super.deactivate();
		}

		/**
		 * Same filter as the size decorator: only done, undone or redone operations in the owning
		 * editor's undo context cause a refresh.
		 */
		public void historyNotification(OperationHistoryEvent event) {
			IUndoableOperation iop = event.getOperation();

			if (event.getEventType() == OperationHistoryEvent.DONE
					|| event.getEventType() == OperationHistoryEvent.UNDONE
					|| event.getEventType() == OperationHistoryEvent.REDONE) {
				HwconfigDiagramEditor diagramEditor = findAssociatedEditor(_editPart
						.getRoot().getViewer());
				if (diagramEditor != null) {

					if (iop.hasContext(diagramEditor.getUndoContext())) {
						refresh();
					}
				}
			}

		}

		/**
		 * Unregisters before removal, so refresh() always starts with no listener and re-registers
		 * on each of its exits that reach a decoration or an explicit add.
		 */
		protected void removeDecoration() {
			HwconfigWEDUtils.getInstance().getOperationHistory()
					.removeOperationHistoryListener(this);
			super.removeDecoration();
		}

		/**
		 * Each decoration set re-registers this decorator with the operation history.
		 */
		public void setDecoration(IDecoration decoration) {
			HwconfigWEDUtils.getInstance().getOperationHistory()
					.addOperationHistoryListener(this);
			super.setDecoration(decoration);
		}

		/**
		 * Same lookup as the size decorator: only already-created multi-page editors on the active
		 * page are checked, matched by viewer identity.
		 */
		private HwconfigDiagramEditor findAssociatedEditor(EditPartViewer epv) {
			Assert.isNotNull(epv);
			if (PlatformUI.getWorkbench().getActiveWorkbenchWindow() == null) {
				return null;
			}
			if (PlatformUI.getWorkbench().getActiveWorkbenchWindow()
					.getActivePage() != null) {
				IEditorReference[] editorRefs = PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow().getActivePage()
						.getEditorReferences();
				for (IEditorReference editorRef : editorRefs) {
					IEditorPart editor = editorRef.getEditor(false);
					if (editor instanceof HwconfigMultiPageEditor) {
						HwconfigMultiPageEditor multiPageEditor = (HwconfigMultiPageEditor) editor;

						HwconfigDiagramEditor hwconfigDiagramEditor = multiPageEditor
								.getHardwareDeviceEditor();

						GraphicalViewer gv = (GraphicalViewer) ((GraphicalEditor) hwconfigDiagramEditor)
								.getAdapter(GraphicalViewer.class);
						if (epv == gv) {
							return hwconfigDiagramEditor;
						}
					}
				}

			} else {
				return null;
			}

			return null;
		}
	}
}
