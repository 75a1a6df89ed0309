/*
 * Base edit part for module shapes in the hardware configuration diagram. It swaps in custom
 * component and container policies, places label border items with a slot-number locator, and
 * sends every drag through a custom tracker. Model notifications drive two refresh paths: a
 * base-module change redraws the figure through the subclass hook refreshFigure, and a change to
 * an I/O module's periphery current consumption reruns validation on HardwareDeviceEditParts under
 * the root. For matched elements outside a ChangeDescription, editing is enabled only when the
 * element is in the active project and the EDIT_FS_ST_PROJECT feature is granted.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.ValidateAction;
import com.dravera.pas.hwconfig.diagram.internal.HwconfigElementMatcher;
import com.dravera.pas.hwconfig.diagram.internal.edit.helpers.SlotNumberItemLocator;
import com.dravera.pas.hwconfig.diagram.internal.edit.policies.GeneralDoNothingIfNotOnRightPageComponentEditPolicy;
import com.dravera.pas.hwconfig.diagram.internal.edit.policies.Module_ContainerEditPolicy;
import com.dravera.pas.hwconfig.diagram.internal.gmf.runtime.diagram.ui.tools.HwconfigDragEditPartsTrackerEx;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.Iterator;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.change.ChangeDescription;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gmf.runtime.diagram.ui.editparts.AbstractBorderedShapeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IBorderItemEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.LabelEditPart;
import org.eclipse.gmf.runtime.diagram.ui.render.editparts.RenderedDiagramRootEditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * This is an abstract class dedicated to manage the bordered shape for the Module Edit Parts.
 * 
 */
public abstract class AbstractModuleEditPart extends AbstractBorderedShapeEditPart
{

	@Override
	protected void createDefaultEditPolicies()
	{
		// The inherited defaults are installed first, so the removals and replacements below act
		// on them.
		super.createDefaultEditPolicies();

		// Without this policy, no connection handles are offered for drawing links from a module.
		removeEditPolicy("ConnectionHandlesPolicy");

		removeEditPolicy("ComponentEditPolicy");

		// The default component policy is replaced under the same role key.
		installEditPolicy("ComponentEditPolicy",
				new GeneralDoNothingIfNotOnRightPageComponentEditPolicy());

		installEditPolicy("ContainerEditPolicy", new Module_ContainerEditPolicy());
	}

	/**
	 * Creates a new AbstractModuleEditPart for the given <code>View</code>.
	 * 
	 * @param view the <code>View</code> model
	 */
	public AbstractModuleEditPart(View view)
	{
		super(view);
	}

	public void refreshVisuals()
	{
		// Visual refresh is left entirely to the subclass, so the inherited refreshVisuals work is
		// not run here.
		refreshFigure();
	}

	@Override
	protected void addBorderItem(IFigure borderItemContainer, IBorderItemEditPart borderItemEditPart)
	{

		// Label border items are placed by a SlotNumberItemLocator tied to the main figure; every
		// other border item keeps the inherited placement.
		if(borderItemEditPart instanceof LabelEditPart)
		{
			// this border item is constrainted to align to its direct parent
			SlotNumberItemLocator locator = new SlotNumberItemLocator(getMainFigure(), 1);

			borderItemContainer.add(borderItemEditPart.getFigure(), locator);
		}
		else
		{
			super.addBorderItem(borderItemContainer, borderItemEditPart);
		}
	}

	@Override
	protected void handleNotificationEvent(Notification notification)
	{
		// Standard handling runs first, so the feature checks below act after it.
		super.handleNotificationEvent(notification);
		// Features are compared by identity with the ones held by the package singleton.
		if(HwconfigPackage.eINSTANCE.getModule_BaseModule() == notification.getFeature())
		{
			HwconfigDiagramEditorPlugin.getInstance().getLogger()
			.trace("Refreshing the figure for this edit part.");
			refreshFigure();
		}

		// A change in current consumption revalidates the whole device diagram, not only this
		// module.
		if (HwconfigPackage.eINSTANCE.getIOModule_PeripheryModuleCurrentConsumption() == notification.getFeature())
		{
			HwconfigDiagramEditorPlugin.getInstance().getLogger()
			.trace("Refreshing the ocl due to changes in this edit part.");
			refreshOCL();
		}
	}

	protected void refreshOCL()
	{
		// The cast requires the root to be a RenderedDiagramRootEditPart; any other root type
		// throws ClassCastException.
		RenderedDiagramRootEditPart editPart = (RenderedDiagramRootEditPart) getRoot();

		// Only the root's direct children are scanned for HardwareDeviceEditParts.
		Iterator iterator = editPart.getChildren().iterator();

		while(iterator.hasNext())
		{
			EditPart tmp = (EditPart) iterator.next();
			if(tmp instanceof HardwareDeviceEditPart)
			{

				HardwareDeviceEditPart hd = (HardwareDeviceEditPart) tmp;
				// Each failure is logged to both loggers and the loop moves on to the remaining
				// children.
				try
				{
					HwconfigDiagramEditorPlugin.getInstance().getLogger()
					.trace("Refesh OCL from AbstractModuleEditPart.");
					ValidateAction.runValidation(hd,  hd.getDiagramView());
				}
				catch(Exception e)
				{
					ExceptionLogger.logException(e);
					HwconfigDiagramEditorPlugin.getInstance().getLogger()
					.error(e.getMessage(), e);
				}
			}
		}
	}

	/**
	 * Subclasses redraw their module figure here; it is called from refreshVisuals and on
	 * base-module changes.
	 */
	protected abstract void refreshFigure();

	@Override
	public DragTracker getDragTracker(Request request)
	{
		// The same tracker is returned whatever the request.
		return new HwconfigDragEditPartsTrackerEx(this);
	}

	@Override
	public boolean isEditModeEnabled()
	{
		// The feature flag is looked up for the element's project before the element itself is
		// examined.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(
				this.resolveSemanticElement());
		IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
				.getPASService(IAuthenticationService.class.getName());
		boolean isEnable = authenticationService.evaluateFeatureExpression(pasProject,
				"EDIT_FS_ST_PROJECT", false);
		
		if(resolveSemanticElement() != null)
		{	
			EObject eObject = resolveSemanticElement();					
			// Elements whose container is a ChangeDescription skip this branch and fall through to
			// the inherited rule.
			if(new HwconfigElementMatcher().matches(eObject) && !(eObject.eContainer() instanceof ChangeDescription))
			{
				// The cast assumes every element the matcher accepts is a PObject; an element in
				// the active project without the granted feature still returns false.
				if(PlatformLogicPlugin.getProjectManager().isObjectInActiveProject((PObject) eObject) && isEnable)
				{
					return true;
				}
				else
				{
					return false;
				}
			}
		}
		// Null or unmatched elements get the superclass decision.
		return super.isEditModeEnabled();
	}
}
