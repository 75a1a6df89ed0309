package com.dravera.pas.hwconfig.diagram.internal.providers;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.HeadModuleEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.PowerModuleEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditor;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigVisualIDRegistry;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.PDModule;
import com.dravera.pas.hwconfig.model.PowerModule;
import com.dravera.pas.hwconfig.resources.HwconfigResourcesPlugin;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.operations.IOperationHistoryListener;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.commands.operations.OperationHistoryEvent;
import org.eclipse.core.runtime.Assert;
import org.eclipse.draw2d.Label;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditDomain;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.AbstractDecorator;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.CreateDecoratorsOperation;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoration;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorProvider;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorTarget;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.MapModeUtil;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

/**
 * DecoratorProvider to use with power module and head module to display the
 * battery status.
 */
public class HwconfigPowerModuleDecoratorProvider extends AbstractProvider implements IDecoratorProvider
{
	/** Key to identify a Decorator for powermodules and headmodules. */
	private static final String KEY_POWER_MODULE = "KEY_POWER_MODULE"; //$NON-NLS-1$

	/**
	 * List with all decorators contributes by this diagram decorator provider.
	 */
	private List<PowerModuleDecorator> _decorators = new ArrayList<PowerModuleDecorator>();

	/**
	 * (non-Javadoc).
	 * 
	 * @param decoratorTarget
	 *            the decoratorTarget
	 * @see org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorProvider#createDecorators(org.eclipse.gmf.runtime.diagram.ui.services.decorator
	 *      .IDecoratorTarget)
	 */
	public void createDecorators(IDecoratorTarget decoratorTarget)
	{
		EditPart editPart = decoratorTarget.getAdapter(EditPart.class);
		if (editPart instanceof GraphicalEditPart || editPart instanceof AbstractConnectionEditPart)
		{
			Object model = editPart.getModel();
			if (model instanceof View)
			{
				View view = (View) model;
				// Edges pass through even without a semantic element. Nodes without one get no
				// decorator.
				if (!(view instanceof Edge) && !view.isSetElement())
				{
					// no semantic element to validate
					return;
				}
			}
			// Decorators are installed only in diagram editors. Other viewers, such as outlines,
			// have a different edit domain.
			EditDomain ed = editPart.getViewer().getEditDomain();
			if (!(ed instanceof DiagramEditDomain))
			{
				// only diagram editpart
				return;
			}

			if (editPart instanceof PowerModuleEditPart)
			{
				PowerModuleEditPart powerModuleEditPart = (PowerModuleEditPart) editPart;
				// No indicator is shown when production is zero, because the percentage
				// computation divides by that value.
				PowerModule pm = (PowerModule) powerModuleEditPart.resolveSemanticElement();

				// do not show battery indicator if periphery current is
				// 0!
				if (pm == null || pm.getPeripheryCurrentProduction() == 0)
				{
					return;
				}

				// Both module kinds use the same key, so a target carries at most one battery
				// decorator.
				decoratorTarget.installDecorator(KEY_POWER_MODULE, new PowerModuleDecorator(decoratorTarget, pm,
						powerModuleEditPart));
			}
			else if (editPart instanceof HeadModuleEditPart)
			{
				HeadModuleEditPart headModuleEditPart = (HeadModuleEditPart) editPart;
				// The head module's semantic element is also read as a PowerModule, so it uses the
				// same production and context modules.
				PowerModule pm = (PowerModule) headModuleEditPart.resolveSemanticElement();

				// do not show battery indicator if periphery current is
				// 0!
				if (pm == null || pm.getPeripheryCurrentProduction() == 0)
				{
					return;
				}

				decoratorTarget.installDecorator(KEY_POWER_MODULE, new PowerModuleDecorator(decoratorTarget, pm,
						headModuleEditPart));
			}
		}
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @param operation
	 *            the operation
	 * @return true, if provides
	 * @see org.eclipse.gmf.runtime.common.core.service.IProvider#provides(org.eclipse.gmf.runtime.common.core.service.IOperation)
	 */
	public boolean provides(IOperation operation)
	{
		// This provider only takes part in decorator creation, and only for views whose model ID
		// is "Hwconfig".
		if (!(operation instanceof CreateDecoratorsOperation))
		{
			return false;
		}
		IDecoratorTarget decoratorTarget = ((CreateDecoratorsOperation) operation).getDecoratorTarget();
		View view = decoratorTarget.getAdapter(View.class);
		if (view != null && "Hwconfig".equals(HwconfigVisualIDRegistry.getModelID(view))) //$NON-NLS-1$
		{
			return true;
		}
		return false;
	}

	/**
	 * Decorator for a power module.
	 */
	public class PowerModuleDecorator extends AbstractDecorator implements IOperationHistoryListener
	{
		/** Name of the ImageDescriptor for battery indicator with 0% power. */
		public static final String BATTERY_0 = "battery0"; //$NON-NLS-1$
		/** Name of the ImageDescriptor for battery indicator with 20% power. */
		public static final String BATTERY_20 = "battery20"; //$NON-NLS-1$
		/** Name of the ImageDescriptor for battery indicator with 40% power. */
		public static final String BATTERY_40 = "battery40"; //$NON-NLS-1$
		/** Name of the ImageDescriptor for battery indicator with 60% power. */
		public static final String BATTERY_60 = "battery60"; //$NON-NLS-1$
		/** Name of the ImageDescriptor for battery indicator with 80% power. */
		public static final String BATTERY_80 = "battery80"; //$NON-NLS-1$
		/** Name of the ImageDescriptor for battery indicator with 100% power. */
		public static final String BATTERY_100 = "battery100"; //$NON-NLS-1$
		/** Name of the ImageDescriptor for battery indicator with negative power. */
		public static final String BATTERY_NEGATIVE = "batterynegative"; //$NON-NLS-1$

		/**
		 * The powermodule which the battery indicator represents.
		 */
		private PowerModule _decoratedPowerModule;

		/**
		 * the EditPart associated with the decorator.
		 */
		private EditPart _editPart;

		/**
		 * Creates a new instance of <code>PowerModuleDecorator</code> .
		 * 
		 * @param decoratorTarget
		 *            the decorator target.
		 * @param powerModule
		 *            the powermodule which the battery indicator represents.
		 * @param editPartRef
		 *            the EditPart associated with the decorator.
		 */
		public PowerModuleDecorator(IDecoratorTarget decoratorTarget, PowerModule powerModule, EditPart editPartRef)
		{
			super(decoratorTarget);
			// The edit part is needed later to find the viewer and its editor when history events
			// arrive.
			Assert.isNotNull(editPartRef);
			this._decoratedPowerModule = powerModule;
			this._editPart = editPartRef;
		}

		/**
		 * (non-Javadoc).
		 * 
		 * @see org.eclipse.gmf.runtime.diagram.ui.services.decorator.AbstractDecorator#refresh()
		 */
		@Override
		public void refresh()
		{
			// Remove the old decoration first: this also unregisters the history listener, and
			// setDecoration below registers it again. Without production the listener is
			// registered without a decoration, so the indicator can return later.
			removeDecoration();
			int margin;
			int remainingPowerPercentage;
			Image image;
			Label tooltip;

			EditPart editPart = getDecoratorTarget().getAdapter(EditPart.class);
			if ((editPart == null) || (editPart.getViewer() == null))
			{
				return;
			}

			if (editPart instanceof org.eclipse.gef.GraphicalEditPart)
			{
				// default margin
				margin = 1;
				// A margin of one device pixel is converted to the figure's logical units so the
				// gap stays the same at any zoom.
				margin = MapModeUtil.getMapMode(((org.eclipse.gef.GraphicalEditPart) editPart).getFigure()).DPtoLP(
						margin);

				// do not show battery indicator if periphery current is 0!
				if (_decoratedPowerModule.getPeripheryCurrentProduction() == 0)
				{
					HwconfigWEDUtils.getInstance().getOperationHistory().addOperationHistoryListener(this);
					return;
				}

				remainingPowerPercentage = calculateRemainingPowerPercentage();

				image = getImage(remainingPowerPercentage);

				// The decoration is placed below the shape. Setting it also registers this
				// decorator for operation history events.
				setDecoration(getDecoratorTarget().addShapeDecoration(image, IDecoratorTarget.Direction.SOUTH, margin,
						true));

				tooltip = getToolTip(image, remainingPowerPercentage);

				getDecoration().setToolTip(tooltip);
			}

		}

		/**
		 * Returns a Label with the tooltip for the battery indicator.
		 * 
		 * @param image
		 *            The battery image.
		 * @param remainingPowerPercentage
		 *            The amount of current remaining in percent.
		 * @return The tooltip label.
		 */
		private Label getToolTip(Image image, int remainingPowerPercentage)
		{
			// build parameter for tooltip
			String percentage = "";
			percentage = percentage + Integer.toString(remainingPowerPercentage);

			// build tooltiptext from parameters
			StringBuffer displayText = new StringBuffer(""); //$NON-NLS-1$
			// The percentage is passed as the only bind argument of the tooltip text.
			displayText.append(NLS.bind(PluginTexts.PowerModulePowerIndicator_TOOLTIP, new Object[]
			{ percentage }));
			// generate tooltip
			String text = new String(displayText);
			// The tooltip repeats the battery image next to the text.
			Label toolTip = new Label(text, image);

			return toolTip;
		}

		/**
		 * Returns the image for the given power percentage.
		 * 
		 * @param remainingPowerPercentage
		 *            The percentage of current remaining.
		 * @return The battery image.
		 */
		private Image getImage(int remainingPowerPercentage)
		{
			String key = BATTERY_100;

			// Buckets are half-open and round to the nearest image: 0..9 shows 0%, 10..29 shows
			// 20%, 30..49 shows 40%, 50..69 shows 60%, 70..89 shows 80%, and 90 or more shows
			// 100%. For example, 9 maps to battery0 and 10 maps to battery20.
			if (remainingPowerPercentage < 0)
			{
				key = BATTERY_NEGATIVE;
			}
			else if (remainingPowerPercentage >= 0 && remainingPowerPercentage < 10)
			{
				key = BATTERY_0;
			}
			else if (remainingPowerPercentage >= 10 && remainingPowerPercentage < 30)
			{
				key = BATTERY_20;
			}
			else if (remainingPowerPercentage >= 30 && remainingPowerPercentage < 50)
			{
				key = BATTERY_40;
			}
			else if (remainingPowerPercentage >= 50 && remainingPowerPercentage < 70)
			{
				key = BATTERY_60;
			}
			else if (remainingPowerPercentage >= 70 && remainingPowerPercentage < 90)
			{
				key = BATTERY_80;
			}
			else if (remainingPowerPercentage >= 90)
			{
				key = BATTERY_100;
			}
			else
			{
				key = BATTERY_NEGATIVE;
			}

			Image image = HwconfigResourcesPlugin.getDefault().getBundledImage(HwconfigResourcesPlugin.IMAGE_SIZE_ANY,
					key);

			return image;
		}

		/**
		 * Calculates the amount of power remaining for the decorated powermodule in percent.
		 * 
		 * @return The amount of power remaining.
		 */
		private int calculateRemainingPowerPercentage()
		{
			int currentConsumption = 0;

			EList<Module> modules = _decoratedPowerModule.getPeripheryCurrentContextModules();

			for (Module module : modules)
			{
				// Only IO and PD modules add to the consumption. Other module kinds in the context
				// list are ignored.
				if (HwconfigPackage.eINSTANCE.getIOModule().isInstance(module))
				{
					IOModule iomodule = (IOModule) module;
					currentConsumption += iomodule.getPeripheryModuleCurrentConsumption();
					currentConsumption += iomodule.getPeripheryLoadCurrentConsumption();
				}
				else if (HwconfigPackage.eINSTANCE.getPDModule().isInstance(module))
				{
					PDModule pdmodule = (PDModule) module;
					currentConsumption += pdmodule.getPeripheryModuleCurrentConsumption();
					currentConsumption += pdmodule.getPeripheryLoadCurrentConsumption();
				}
			}

			double currentProduction = _decoratedPowerModule.getPeripheryCurrentProduction();

			// currentProduction is a double, so this is not integer division. Example: production
			// 1000, consumption 850 gives 15.0 (BATTERY_20); consumption 1200 gives -20.0
			// (BATTERY_NEGATIVE). A nonzero production is checked before this method is called.
			double remPow = ((currentProduction - currentConsumption) / currentProduction) * 100;
			// Floor rounds toward negative infinity, so a slight overload such as -0.4 becomes -1
			// and shows the negative image rather than the 0% one.
			remPow = Math.floor(remPow);

			int remainingPowerPercentage = (int) remPow;

			return remainingPowerPercentage;
		}

		/**
		 * (non-Javadoc).
		 * 
		 * @see org.eclipse.gmf.runtime.diagram.ui.services.decorator.AbstractDecorator#activate()
		 */
		@Override
		public void activate()
		{
			// The shared list holds each active decorator at most once.
			if (!_decorators.contains(this))
			{
				_decorators.add(this);
			}

		}

		/**
		 * (non-Javadoc).
		 * 
		 * @see org.eclipse.gmf.runtime.diagram.ui.services.decorator.AbstractDecorator#deactivate()
		 */
		@Override
		public void deactivate()
		{
			if (_decorators.contains(this))
			{
				_decorators.remove(this);
			}
			// The base deactivation still runs after the decorator leaves the shared list.
			super.deactivate();
		}

		/**
		 * (non-Javadoc).
		 * 
		 * @param event
		 *            the event
		 * @see org.eclipse.core.commands.operations.IOperationHistoryListener#historyNotification(org.eclipse.core.commands.operations.OperationHistoryEvent)
		 */
		public void historyNotification(OperationHistoryEvent event)
		{
			IUndoableOperation iop = event.getOperation();

			// Only completed changes trigger a redraw (done, redone, undone). Other history events
			// are ignored.
			if (event.getEventType() == OperationHistoryEvent.DONE || event.getEventType() == OperationHistoryEvent.REDONE
					|| event.getEventType() == OperationHistoryEvent.UNDONE)
			{
				HwconfigDiagramEditor diagramEditor = findAssociatedEditor(_editPart.getRoot().getViewer());

				// Refresh only for operations in this diagram's undo context. Edits in other
				// editors share the same operation history.
				if (diagramEditor != null && iop.hasContext(diagramEditor.getUndoContext()))
				{
					refresh();
				}
			}
		}

		/**
		 * (non-Javadoc).
		 * 
		 * @see org.eclipse.gmf.runtime.diagram.ui.services.decorator.AbstractDecorator#removeDecoration()
		 */
		@Override
		protected void removeDecoration()
		{
			HwconfigWEDUtils.getInstance().getOperationHistory().removeOperationHistoryListener(this);

			super.removeDecoration();
		}

		/**
		 * (non-Javadoc).
		 * 
		 * @param d
		 *            the d
		 * @see org.eclipse.gmf.runtime.diagram.ui.services.decorator.AbstractDecorator#setDecoration(org.eclipse.gmf.runtime.diagram.ui.services.decorator .IDecoration)
		 */
		@Override
		public void setDecoration(IDecoration d)
		{
			HwconfigWEDUtils.getInstance().getOperationHistory().addOperationHistoryListener(this);

			super.setDecoration(d);
		}

		/**
		 * Search for an associated diagram editor to a given graphical viewer if exists.
		 * 
		 * @param epv
		 *            - the edit part viewer
		 * @return HwconfigDiagramEditor - the associated diagram editor
		 */
		private HwconfigDiagramEditor findAssociatedEditor(EditPartViewer epv)
		{
			Assert.isNotNull(epv);

			// Without an active window or page, no editor can be matched, so history events cause
			// no refresh.
			if (PlatformUI.getWorkbench().getActiveWorkbenchWindow() == null
					|| PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage() == null)
			{
				return null;
			}

			IEditorReference[] editorRefs = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.getEditorReferences();

			for (IEditorReference editorRef : editorRefs)
			{
				// Passing false does not restore editors that have not been opened yet. Those
				// editors yield null and are skipped.
				IEditorPart editor = editorRef.getEditor(false);
				if (editor instanceof HwconfigMultiPageEditor)
				{
					HwconfigMultiPageEditor multiPageEditor = (HwconfigMultiPageEditor) editor;
					HwconfigDiagramEditor hwconfigDiagramEditor = multiPageEditor.getHardwareDeviceEditor();

					GraphicalViewer gv = (GraphicalViewer) hwconfigDiagramEditor.getAdapter(GraphicalViewer.class);
					// The editor is matched by viewer identity, not by equality.
					if (epv == gv)
					{
						return hwconfigDiagramEditor;
					}
				}
			}

			return null;
		}
	}
}
