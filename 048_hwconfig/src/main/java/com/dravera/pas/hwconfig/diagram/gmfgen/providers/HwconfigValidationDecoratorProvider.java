package com.dravera.pas.hwconfig.diagram.gmfgen.providers;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.HardwareDeviceEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.HeadModuleEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.ModuleContainerEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.ModuleContainerModuleContainerCompartmentEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditor;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigVisualIDRegistry;
import com.dravera.pas.hwconfig.diagram.hover.TooltipFigureFactory;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.ui.resources.FileChangeManager;
import org.eclipse.gmf.runtime.common.ui.resources.IFileObserver;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditDomain;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.AbstractDecorator;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.CreateDecoratorsOperation;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecorator;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorProvider;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorTarget;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.MapModeUtil;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * @generated NOT
 */
public class HwconfigValidationDecoratorProvider extends AbstractProvider implements IDecoratorProvider {

	/**
	 * @generated NOT
	 */
	private static final String KEY = "validationStatus"; //$NON-NLS-1$

	/**
	 * @generated NOT
	 */
	private static final String MARKER_TYPE = "com.dravera.pas.hwconfig.diagram.diagnostic"; //$NON-NLS-1$

	/**
	 * @generated NOT
	 */
	private static MarkerObserver fileObserver;

	/**
	 * @generated NOT
	 */
	private static Map allDecorators = new HashMap();

	/**
	 * @generated NOT
	 */
	public void createDecorators(IDecoratorTarget decoratorTarget) {
		EditPart part = (EditPart) decoratorTarget.getAdapter(EditPart.class);

		if (part instanceof GraphicalEditPart || part instanceof AbstractConnectionEditPart) {

			// consider only those which are backed by semantic elements
			// (edges have no element and are always considered)
			Object model = part.getModel();
			if (model instanceof View) {
				View view = (View) model;
				if (!(view instanceof Edge) && !view.isSetElement()) {
					return;
				}
			}

			EditDomain ed = part.getViewer().getEditDomain();
			if (!(ed instanceof DiagramEditDomain)) {
				return;
			}

			if (((DiagramEditDomain) ed).getEditorPart() instanceof HwconfigDiagramEditor) {
				decoratorTarget.installDecorator(KEY, new StatusDecorator(decoratorTarget));
			}
		}
	}

	/**
	 * @generated NOT
	 */
	public boolean provides(IOperation operation) {
		if (!(operation instanceof CreateDecoratorsOperation)) {
			return false;
		}

		IDecoratorTarget decoratorTarget = ((CreateDecoratorsOperation) operation).getDecoratorTarget();
		View view = (View) decoratorTarget.getAdapter(View.class);

		if (view != null) {
			if ("Hwconfig".equals(HwconfigVisualIDRegistry.getModelID(view))) { //$NON-NLS-1$
				return true;
			}
		}
		return false;
	}

	/**
	 * @generated NOT
	 */
	public static void refreshDecorators(final View view) {
		refreshDecorators(ViewUtil.getIdStr(view), view.getDiagram());
	}

	/**
	 * @generated NOT
	 */
	private static void refreshDecorators(final String viewId, final Diagram diagram) {
		final List decorators = (viewId != null) ? (List) allDecorators.get(viewId) : null;

		if (decorators == null || decorators.isEmpty() || diagram == null) {
			return;
		}

		// @generated NOT
		PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
					public void run() {
						try {
							// @generated NOT
							HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(diagram.getElement())
									.runExclusive(new Runnable() {
										public void run() {
											Iterator decoratorsIt = decorators.iterator();
											while (decoratorsIt.hasNext()) {
												IDecorator decorator = (IDecorator) decoratorsIt.next();
												decorator.refresh();
											}
										}
									});
						} catch (InterruptedException e) {
							ExceptionLogger.logException(e);
						}
					}
				});

		return;

	}

	private static void refreshDecoratorsGen(final String viewId, final Diagram diagram) {
		final List decorators = (viewId != null) ? (List) allDecorators.get(viewId) : null;

		if (decorators == null || decorators.isEmpty()) {
			return;
		}

		if (diagram == null) {
			return;
		}

		PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
			public void run() {
				try {
					TransactionUtil.getEditingDomain(diagram).runExclusive(new Runnable() {
						public void run() {
							Iterator decoratorsIt = decorators.iterator();
							while (decoratorsIt.hasNext()) {
								IDecorator decorator = (IDecorator) decoratorsIt.next();
								decorator.refresh();
							}
						}
					});
				} catch (InterruptedException e) {
					ExceptionLogger.logException(e);
				}
			}
		});

		return;
	}

	/**
	 * @generated NOT
	 */
	public static class StatusDecorator extends AbstractDecorator {

		/**
		 * @generated NOT
		 */
		String viewId;

		/**
		 * @generated NOT
		 */
		public StatusDecorator(IDecoratorTarget decoratorTarget) {
			super(decoratorTarget);

			try {
				// @generated NOT
				final View view = (View) getDecoratorTarget().getAdapter(View.class);
				TransactionUtil.getEditingDomain(view).runExclusive(new Runnable() {
					public void run() {
						viewId = view != null ? ViewUtil.getIdStr(view) : null;
					}
				});
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				HwconfigDiagramEditorPlugin.getInstance().logError("ViewID access failure", e);
			}
		}

		/**
		 * @generated NOT
		 */
		public void refresh() {
			removeDecoration();
			// @generated NOT
			View view = (View) getDecoratorTarget().getAdapter(View.class);
			if (view == null || view.eResource() == null) {
				return;
			}

			EditPart ep = (EditPart) getDecoratorTarget().getAdapter(EditPart.class);
			if (ep == null || ep.getViewer() == null) {
				return;
			}

			String elementId = ViewUtil.getIdStr(view);

			if (elementId == null) {
				return;
			}

			IMarker[] markers = null;
			int severity = 0;
			boolean hasSeverity = false;
			// @generated NOT
			HashMap<String, Image> infoToolTips = new HashMap<String, Image>();
			HashMap<String, Image> warningToolTips = new HashMap<String, Image>();
			HashMap<String, Image> errorToolTips = new HashMap<String, Image>();

			IResource resource = WorkspaceSynchronizer.getFile(view.eResource());
			if (resource != null && resource.exists()) {
				try {
					markers = resource.findMarkers(
							// @generated NOT
							MARKER_TYPE, true, IResource.DEPTH_INFINITE);
				} catch (CoreException e) {
					ExceptionLogger.logException(e);
					HwconfigDiagramEditorPlugin.getInstance().logError("Validation markers refresh failure", e);
				}

				if (markers == null || markers.length == 0) {
					return;
				}

				int currentSeverity;
				Image currentImage;
				for (int i = 0; i < markers.length; i++) {
					IMarker marker = markers[i];
					String nextElementId = marker.getAttribute("elementId", ""); //$NON-NLS-1$ //$NON-NLS-2$
					if (nextElementId.equals(elementId)) {
						currentSeverity = marker.getAttribute(IMarker.SEVERITY, 0);
						currentImage = getImage(currentSeverity);
						hasSeverity = true;
						switch (currentSeverity) {
						case IMarker.SEVERITY_INFO:
							infoToolTips.put(marker.getAttribute(IMarker.MESSAGE, ""), currentImage);
							break;
						case IMarker.SEVERITY_WARNING:
							warningToolTips.put(marker.getAttribute(IMarker.MESSAGE, ""), currentImage);
							break;
						default:
							errorToolTips.put(marker.getAttribute(IMarker.MESSAGE, ""), currentImage);
							break;
						}
						severity = currentSeverity > severity ? currentSeverity : severity;
					}
				}
			} else {
				return;
			}

			if (!hasSeverity) {
				return;
			}

			// @generated NOT
			if (ep instanceof org.eclipse.gef.GraphicalEditPart) {
				if (view instanceof Edge) {
					setDecoration(getDecoratorTarget().addConnectionDecoration(getImage(severity), 50, true));
				} else {

					int gridOffset = 4;
					org.eclipse.gef.GraphicalEditPart graphicalEditPart = (org.eclipse.gef.GraphicalEditPart) ep;
					int mag2LP = MapModeUtil.getMapMode(graphicalEditPart.getFigure())
							.DPtoLP(gridOffset);
					IDecoratorTarget.Direction alignment = IDecoratorTarget.Direction.NORTH;

					// head modules of PSS67 devices get the decoration on the east side
					if (ep instanceof HeadModuleEditPart) {
						HeadModuleEditPart headModuleEditPart = (HeadModuleEditPart) ep;
						ModuleContainerModuleContainerCompartmentEditPart moduleContainerModuleContainerCompartmentEditPart = (ModuleContainerModuleContainerCompartmentEditPart) headModuleEditPart
								.getParent();
						ModuleContainerEditPart moduleContainerEditPart = (ModuleContainerEditPart) moduleContainerModuleContainerCompartmentEditPart
								.getParent();
						if (((HardwareDeviceEditPart) moduleContainerEditPart
								.getParent()).isSemanticPSS67Device()) {
							alignment = IDecoratorTarget.Direction.EAST;
						}
					}
					setDecoration(getDecoratorTarget().addShapeDecoration(getImage(severity), alignment, mag2LP, true));
				}
				// @generated NOT
				LinkedHashMap<String, Image> currentToolTips = new LinkedHashMap<String, Image>();
				currentToolTips.putAll(errorToolTips);
				currentToolTips.putAll(warningToolTips);
				currentToolTips.putAll(infoToolTips);

				// @generated NOT
				final IFigure figure = TooltipFigureFactory.getTooltipFigure(currentToolTips, HwconfigModelUtils.getHardwareDevice((EObject) view.getElement()));
				figure.setParent(getDecoration());
				getDecoration().setToolTip(figure);
			}
			return;
		}

		/**
		 * @generated NOT
		 */
		private Image getImage(int severity) {
			String iconKey = ISharedImages.IMG_OBJS_ERROR_TSK;
			switch (severity) {
			case IMarker.SEVERITY_WARNING:
				iconKey = ISharedImages.IMG_OBJS_WARN_TSK;
				break;
			case IMarker.SEVERITY_ERROR:
				iconKey = ISharedImages.IMG_OBJS_ERROR_TSK;
				break;
			default:
				iconKey = ISharedImages.IMG_OBJS_INFO_TSK;
				break;
			}
			return PlatformUI.getWorkbench().getSharedImages().getImage(iconKey);
		}

		/**
		 * @generated NOT
		 */
		public void activate() {
			if (viewId == null) {
				return;
			}

			List list = (List) allDecorators.get(viewId);
			if (list == null) {
				list = new ArrayList(2);
				list.add(this);
				allDecorators.put(viewId, list);
			} else if (!list.contains(this)) {
				list.add(this);
			}

			View view = (View) getDecoratorTarget().getAdapter(View.class);
			if (view == null) {
				return;
			}

			Diagram diagram = view.getDiagram();
			if (diagram == null) {
				return;
			}
			if (fileObserver == null) {
				// @generated NOT
				FileChangeManager fileChangeManager = FileChangeManager.getInstance();
				MarkerObserver markerObserver = new MarkerObserver(diagram);
				fileObserver = markerObserver;
				fileChangeManager.addFileObserver(fileObserver);
			}
		}

		/**
		 * @generated NOT
		 */
		public void deactivate() {
			if (viewId == null) {
				return;
			}

			List list = (List) allDecorators.get(viewId);
			if (list != null) {
				list.remove(this);
				if (list.isEmpty()) {
					allDecorators.remove(viewId);
				}
			}

			if (fileObserver != null && allDecorators.isEmpty()) {
				FileChangeManager.getInstance().removeFileObserver(fileObserver);
				fileObserver = null;
			}

			super.deactivate();
		}

	}

	/**
	 * @generated NOT
	 */
	static class MarkerObserver implements IFileObserver {

		/**
		 * @generated NOT
		 */
		private MarkerObserver(Diagram diagram) {
			super();
			this.diagram = diagram;
		}

		/**
		 * @generated NOT
		 */
		private Diagram diagram;

		/**
		 * @generated
		 */
		public void handleFileRenamed(IFile oldFile, IFile newFile) {
			// empty
		}

		/**
		 * @generated
		 */
		public void handleFileMoved(IFile oldFile, IFile newFile) {
			// empty
		}

		/**
		 * @generated
		 */
		public void handleFileDeleted(IFile file) {
			// empty
		}

		/**
		 * @generated
		 */
		public void handleFileChanged(IFile file) {
			// empty
		}

		/**
		 * @generated
		 */
		public void handleMarkerAdded(IMarker marker) {
			// @generated NOT
			if (marker.getAttribute("elementId", null) != null) { //$NON-NLS-1$
				handleMarkerChanged(marker);
			}
		}

		/**
		 * @generated
		 */
		public void handleMarkerChanged(IMarker marker) {
			if (!MARKER_TYPE.equals(getType(marker))) {
				return;
			}
			String viewId = marker.getAttribute("elementId", ""); //$NON-NLS-1$ //$NON-NLS-2$

			// @generated NOT
			HwconfigValidationDecoratorProvider.refreshDecorators(viewId, diagram);
		}

		/**
		 * @generated
		 */
		public void handleMarkerDeleted(IMarker marker, Map attrs) {
			// @generated NOT
			if (attrs != null) {
				String viewId = (String) attrs.get("elementId"); //$NON-NLS-1$
				HwconfigValidationDecoratorProvider.refreshDecorators(viewId, diagram);
			}
		}

		/**
		 * @generated
		 */
		private String getType(IMarker marker) {
			try {
				return marker.getType();
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				HwconfigDiagramEditorPlugin.getInstance().logError("Validation marker refresh failure", e);
			}
			return ""; //$NON-NLS-1$
		}

	}

}
