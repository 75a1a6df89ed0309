package com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.policies.ModuleContainerModuleContainerCompartmentItemSemanticEditPolicy;
import com.dravera.pas.hwconfig.diagram.internal.HwconfigElementMatcher;
import com.dravera.pas.hwconfig.diagram.internal.custom.gef.handles.InvisibleLineBorder;
import com.dravera.pas.hwconfig.diagram.internal.edit.parts.ICannotCopyCut;
import com.dravera.pas.hwconfig.diagram.internal.edit.parts.IHwconfigNodeMarker;
import com.dravera.pas.hwconfig.diagram.internal.edit.policies.ModuleContainerEditPartDoNotDeleteComponentEditPolicy;
import com.dravera.pas.hwconfig.diagram.internal.edit.policies.ModuleContainerModuleContainerCompartmentContainerEditPolicy;
import com.dravera.pas.hwconfig.diagram.internal.edit.policies.ModuleContainerModuleContainerCompartmentCreationEditPolicy;
import com.dravera.pas.hwconfig.diagram.internal.utils.HwconfigMultiPageEditorUtils;
import com.dravera.pas.hwconfig.diagram.vertical.edit.policies.ModuleContainerModuleContainerCompartmentCanonicalEditPolicy;
import com.dravera.pas.hwconfig.diagram.vertical.edit.policies.ModuleContainerModuleContainerCompartmentFlowEditPolicy;
import com.dravera.pas.hwconfig.diagram.vertical.edit.policies.ModuleContainerModuleContainerCompartmentFlowLayout;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.Request;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ListCompartmentEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CreationEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.DragDropEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.figures.ResizableCompartmentFigure;
import org.eclipse.gmf.runtime.draw2d.ui.figures.ConstrainedToolbarLayout;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.gmf.runtime.notation.impl.NodeImpl;

/**
 * @generated
 */
public class ModuleContainerModuleContainerCompartmentEditPart extends
                ListCompartmentEditPart implements IHwconfigNodeMarker,
		ICannotCopyCut {

	/**
	 * List of Types which require to persist the children of this compartment. 
	 */
	private static final List<String> _knownTypes = new ArrayList<String>();
	
	/**
	 * @generated
	 */
	public static final int VISUAL_ID = 5001;

	/**
         * Constructor
	 * @param view
         * 
	 * @generated NOT
         */
	public ModuleContainerModuleContainerCompartmentEditPart(View view) {
		super(view);
		if (_knownTypes.isEmpty()) {
			_knownTypes.add("2004");
			_knownTypes.add("2005");
			_knownTypes.add("2006");
			_knownTypes.add("2007");
			_knownTypes.add("2008");
		}
	}

	/**
	 * @generated
	 */
	protected boolean hasModelChildrenChanged(Notification evt) {
		return false;
	}

	/**
	 * @generated
	 */
	public String getCompartmentName() {
		return null;
	}

   /**
     * Set a specialized {@link ModuleContainerModuleContainerCompartmentFlowLayout} on this edit 
     * part figure to arrange the DPAS modules mini-panes alongside the container
     * @generated NOT
	 */
	public IFigure createFigure() {
                // We should use the Compartment Figure from the superclass
                ResizableCompartmentFigure result = (ResizableCompartmentFigure)super.createFigure();
                // Overwrite the layout manager with our own implementation
                ModuleContainerModuleContainerCompartmentFlowLayout layout = new ModuleContainerModuleContainerCompartmentFlowLayout(!isPSS67());
                layout.setMajorSpacing(0);
                layout.setMinorSpacing(0);
                result.getContentPane().setLayoutManager(layout);
                
                result.setTitleVisibility(false);
                result.setBorder(new InvisibleLineBorder(0));
                result.getContentPane().setBorder(new MarginBorder(0,0,0,0));
                
                return result;
	}
	/**
	 * @generated
	 */
	public IFigure createFigureGen() {
		ResizableCompartmentFigure result = (ResizableCompartmentFigure) super
				.createFigure();
		result.setTitleVisibility(false);
		return result;
	}

	/**
	 * @generated NOT
	 */
	protected void createDefaultEditPolicies() {
		createDefaultEditPoliciesGen();
		installEditPolicy("ContainerEditPolicy",
				new ModuleContainerModuleContainerCompartmentContainerEditPolicy());
		installEditPolicy("CreationPolicy",
				new ModuleContainerModuleContainerCompartmentCreationEditPolicy());

        if (isPSS67())
            installEditPolicy("LayoutEditPolicy", new ModuleContainerModuleContainerCompartmentFlowEditPolicy());
        else
    		installEditPolicy("LayoutEditPolicy",
				new com.dravera.pas.hwconfig.diagram.internal.edit.policies.ModuleContainerModuleContainerCompartmentFlowEditPolicy());
        
		installEditPolicy("ComponentEditPolicy",
				new ModuleContainerEditPartDoNotDeleteComponentEditPolicy());
	}
	
        private boolean isPSS67() {
            return (((HardwareDeviceEditPart)(((ModuleContainerEditPart)getParent()).getParent()))).isSemanticPSS67Device();
        }
	protected void createDefaultEditPoliciesGen() {
		super.createDefaultEditPolicies();
		installEditPolicy("SemanticPolicy",
				new ModuleContainerModuleContainerCompartmentItemSemanticEditPolicy());
		installEditPolicy("CreationPolicy",
				new CreationEditPolicy());
		installEditPolicy("DragDropPolicy",
				new DragDropEditPolicy());
                
                if (isPSS67())
                    installEditPolicy("Canonical",
                                    new ModuleContainerModuleContainerCompartmentCanonicalEditPolicy());
                else
                installEditPolicy("Canonical",
                                new com.dravera.pas.hwconfig.diagram.gmfgen.edit.policies.ModuleContainerModuleContainerCompartmentCanonicalEditPolicy());
	}

	/**
	 * @generated NOT
	 */
       @Override
       protected void setRatio(Double ratio) {
           if (getFigure().getParent().getLayoutManager() instanceof ConstrainedToolbarLayout) {
               super.setRatio(ratio);
           }
       }
	
	/**
	 * @generated
	 */
	public boolean isSelectable() {
		return false;
	}
		/**
	 * @generated NOT
	 */

	public boolean isEditModeEnabled() {
		boolean isEnable = true;
		if (HwconfigMultiPageEditorUtils.opened) {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(resolveSemanticElement());
			
			
			IAuthenticationService authenticationService = (IAuthenticationService)PASServicePlugin.getPASService(IAuthenticationService.class.getName());
			isEnable = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false);
			
		}
		if (resolveSemanticElement() != null) {
			EObject eObject = resolveSemanticElement();
			if (new HwconfigElementMatcher().matches(eObject)) {
				if (!PlatformLogicPlugin.getProjectManager().isObjectInActiveProject((PObject) resolveSemanticElement()) || !isEnable ) {
					return false;
				} else {
					return true;
				}
			}
		}
		return super.isEditModeEnabled();
	}
		/**
	 * @generated NOT
         * Keeps hardware device edit parts out of the parts whose canonical policy gets disabled.
	 */
        @Override
	protected Collection disableCanonicalFor(Request request) {
                Collection result = super.disableCanonicalFor(request);
                List forRemoval = new ArrayList();
                for (Iterator iterator = result.iterator(); iterator.hasNext();) {
                    Object object = iterator.next();
                    if (object instanceof HardwareDeviceEditPart)
                        forRemoval.add((HardwareDeviceEditPart)object);
                }
                if (!forRemoval.isEmpty()) {
                    result.removeAll(forRemoval);
                }
                return result;
        }
	
	
       /**
        * @generated NOT
        * Persists this compartment's view and its children when a child of a known type is removed.
        */
       @Override
       protected void handleNotificationEvent(Notification event) {
               super.handleNotificationEvent(event);
               if (event.getEventType() == Notification.REMOVE) {
                       Object oldObj = event.getOldValue();
                       if (oldObj != null && oldObj instanceof NodeImpl) {
                               NodeImpl nodeImpl = (NodeImpl)oldObj;
                               if (_knownTypes.contains(nodeImpl.getType())) {
                                       ((NodeImpl)this.getModel()).persist();
                                       ((NodeImpl)this.getModel()).persistChildren();
                                }
                       }
               }
       }
}
