/*
 * Reacts to interface-aspect events for Multi diagrams. Added and removed connections go through
 * four steps in a fixed order: a deployment check that revalidates and saves the pages of deployed
 * blocks, an IO label colour refresh, an update of the aspect-block diagnostic flags, and an
 * update of the component-block diagnostic flags. Removed interfaces with aspect ID 3 queue an IO
 * label colour refresh on the UI thread. The class keeps no fields, so each call works only on its
 * argument list and on the editors and singletons reached through static utilities.
 */
package com.dravera.pas.pmulti.diagram.custom.utils;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.model.impl.DeploymentImpl;
import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMAgreeInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMListener;
import com.dravera.pas.platform.interaspect.services.notifications.InterfaceAttributeChangedTransferObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.pmulti.codegen.BuilderVisitor;
import com.dravera.pas.pmulti.codegen.MultiBlocksValidator;
import com.dravera.pas.pmulti.diagram.custom.filtering.actions.FilterInterfacePointsAction;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.logic.connections.AbstractBlockVisitor;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.util.DiagnosticUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PageDefinitionType;
import com.dravera.pas.pmulti.pmultiModel.aspects.DelegatingAspectController;
import com.dravera.pas.pmulti.pmultiModel.impl.AspectBlockTypeImpl;
import com.dravera.pas.pmulti.validation.util.Validate1131Utility;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.swt.widgets.Display;

/**
 * This class is used for Multi2016 specific changes for the interface aspect
 * 
 */

public class MultiIAMListener implements IAMListener {

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.IAMListener#attributeChanged(java.util.List)
	 */
	@Override
	public void attributeChanged(
			List<InterfaceAttributeChangedTransferObject> attributeChanges) {

	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.IAMListener#connectionAdded(java.util.List)
	 */
	@Override
	public void connectionAdded(List<IACConnection> conns) {
		// The deployment check runs first, so affected pages are validated and dirty editors saved
		// before colours and diagnostics are refreshed; its returned flag is not used here.
		isConnectionMultiDeployEvent(conns);
		refeshIOColorsOnConnection(conns);
		refeshABsDiagnosticStatus(conns, true);
		refeshCBsDiagnosticStatus(conns, true);
	}
	

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.IAMListener#connectionRemoved(java.util.List)
	 */
	@Override
	public void connectionRemoved(List<IACConnection> conns) {
		isConnectionMultiDeployEvent(conns);
		refeshIOColorsOnConnection(conns);
		// Passing false makes the diagnostic steps recompute their flags instead of setting them
		// to true.
		refeshABsDiagnosticStatus(conns, false);
		refeshCBsDiagnosticStatus(conns, false);
	}
	
	
	
	/**
	 * 
	 * This method is called when a connection is deleted/added.
	 * 
	 * The method checks if the connection to be added/deleted is a multi deployment
	 * connection.
	 * 
	 * <li>If yes the pages of the deployed blocks are validated and the open Multi2016 Editors
	 * are refreshed.</li>
	 * <li>Resets any interface filters that are applied </li> 
	 * 
	 * @param conns
	 * @return boolean flag indicating if the connection is a multi deployment connection
	 */
	private boolean isConnectionMultiDeployEvent(List<IACConnection> conns) {
		// Stays false unless at least one connection is a deployment of an aspect ID 5 unit, which
		// decides whether filters are cleared and editors refreshed at the end.
		boolean isMultiDeployEvent = false;
		
		// Prepare a list of pages to be validated		
		List<Page> pagesToValidate = new ArrayList<Page>();
				
		for (IACConnection conn : conns) {
			// The null check on the deployable unit comes before its aspect ID is read, so
			// deployments without a unit are skipped.
			if (conn instanceof DeploymentImpl && ((DeploymentImpl)conn).getDeployableUnit() != null
					&& ((DeploymentImpl)conn).getDeployableUnit().getAspectID() == 5) {
				isMultiDeployEvent = true;
				
				ICMInterface icmObj = ((DeploymentImpl) conn).getDeployableUnit();
				
				if(icmObj.getContainedDomainObject() instanceof BlockInstance){
					// A PageDefinition adds its own page directly, while other block instances
					// reach their page as the container of the abstract block's parent.
					if (icmObj.getContainedDomainObject() instanceof PageDefinition) {
						pagesToValidate.add(((PageDefinition)icmObj.getContainedDomainObject()).getPage());
					} else {
						AbstractBlock abstractBlock = ((BlockInstance)icmObj.getContainedDomainObject()).getAbstractBlock();
						if (abstractBlock == null) {
							// An instance without an abstract block is skipped. The other
							// collected pages are still validated, saved and refreshed.
							continue;
						}
						
						Page blkPage = (Page)abstractBlock.getParent().eContainer();
						
						// The contains check keeps each block page in the list once, even when
						// several deployed instances live on the same page.
						if (!pagesToValidate.contains(blkPage)) {
							pagesToValidate.add(blkPage);
						}
					}
				}
			}
		}
		
		MultiBlocksValidator reconciler = new MultiBlocksValidator();
		// One set is passed to every validatePage call, so the validator shares it across all
		// pages of this event.
		Set<ComponentBlockType> componentsAlreadyValidated = new HashSet<ComponentBlockType>();
		List<Page> pagesToSave = new ArrayList<Page>();
		
		for (Page pageVal : pagesToValidate) {
			PmultiDiagramEditor editor = PmultiGUIUtil.getOpenEditorWithGivenPage(pageVal);	
			
			if (editor != null) {				
				// Only pages shown in an open, dirty editor are collected for saving; pages
				// without an open editor are still validated but not saved here.
				if (editor.isDirty()) {
					pagesToSave.add(pageVal);	
				}
				
				// an applied inter-resource interface point filter is reset to the default one
				if (editor.getFilterInterfacePointsType().equals
						(FilterInterfacePointsAction.FilterInterfacePointsType.SHOW_INTER_RES_FILTER))  {
					editor.filterInterfacePoints(FilterInterfacePointsAction.FilterInterfacePointsType.DEFAULT_FILTER);
				} 
			}
			
			try {
				// Removes markers of that exact type from the page's file itself (no subtypes,
				// depth zero), then resets and saves the project execution order. A CoreException
				// is logged and rethrown unchecked, which ends the loop so later pages are neither
				// validated nor saved.
				IFile file = WorkspaceSynchronizer.getFile(pageVal.eResource());
				file.deleteMarkers("com.dravera.pas.pmulti.diagram.nodisconnectedblocks", false, 0);

				MultiUtils.resetProjectExeOrder(PlatformLogicPlugin.getProjectManager().getPasProject(pageVal));							
				MultiUtils.saveExeOrderReset();

			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			}	
			
			AbstractBlockVisitor pVisitor = new BuilderVisitor(pageVal);
			reconciler.validatePage(pageVal, pVisitor, componentsAlreadyValidated);
		}
		
		// Saving waits until every page is validated. With no qualifying connection both lists are
		// empty and nothing else in this method acts.
		PmultiGUIUtil.savePagesContainingInstances(pagesToSave);
		if (isMultiDeployEvent) {			
			// Filters are cleared and editors refreshed only when a page edit part is current.
			if (PageEditPart.getCurrent() != null) {
				PmultiGUIUtil.clearAllInterfaceFilters();
				PmultiGUIUtil.refreshMultiEditors();
			}
		}
		
		return isMultiDeployEvent;
	}
	
	/**
	 * Refreshes the IO icons on the connection, if the connection is made between the multi2016 components			 
	 * @param conns
	 */
	private void refeshIOColorsOnConnection(List<IACConnection> conns){
		// Once a connection touches aspect ID 5 the labels are refreshed and the loop stops, so at
		// most one refresh runs per call.
		boolean multiConnection = false;
		
		for (IACConnection connection : conns) {
			
			if (connection instanceof IACAgreeConnection) {
				IACAgreeConnection iacConn = (IACAgreeConnection) connection;				
				// For agree connections the safe and standard sides of the agree interface are
				// checked as well as the two IM interfaces.
				ICMAgreeInterface agInter = (ICMAgreeInterface) iacConn.getAgreeSide();
				if(agInter.getSafe().getAspectID() == 5 ||
				   agInter.getStandard().getAspectID() == 5){
					multiConnection = true;
				}
			}
			if (connection.getIMInterfaceOne().getAspectID() == 5) {
				multiConnection = true;
			} else if (connection.getIMInterfaceTwo().getAspectID() == 5) {
				multiConnection = true;
			} 
			if(multiConnection){			
				PmultiGUIUtil.refeshInputOutputLabelColors();
				break;
			}
		}	
	}
	
	/** Refreshes the diagnostics sign on multi2016 AspectBlocks, which can change due to action of creating/deleting a connection
	 */
	private void refeshABsDiagnosticStatus(List<IACConnection> conns, boolean diagStatus) {
		PObject pou = null;	
		for (IACConnection connection : conns) {
			// Only pairs of aspect ID 1 and aspect ID 4, in either order, are considered, and the
			// aspect 4 side's domain object must pass Validate1131Utility's execution-type check
			// before it is used.
			if (connection.getIMInterfaceOne().getAspectID() == 1 &&
					connection.getIMInterfaceTwo().getAspectID() == 4) {

				if (Validate1131Utility.is1131IMExecutionType(((ICMInterface)connection.getIMInterfaceTwo()).getContainedDomainObject())) { 
					pou =  (PObject)((ICMInterface)connection.getIMInterfaceTwo()).getContainedDomainObject();
				}
			} else if (connection.getIMInterfaceOne().getAspectID() == 4 && 
					connection.getIMInterfaceTwo().getAspectID() == 1) {

				if (Validate1131Utility.is1131IMExecutionType(((ICMInterface)connection.getIMInterfaceOne()).getContainedDomainObject())) { 
					pou =  (PObject)((ICMInterface)connection.getIMInterfaceOne()).getContainedDomainObject();
				}
			} 
			if (pou != null) {
				// The false argument is passed on to getAspectBlockType; a null type leaves the
				// flag untouched.
				AspectBlockTypeImpl type = (AspectBlockTypeImpl)(DelegatingAspectController.getDefault().getAspectBlockType(pou, false));
				if (type != null) {
					// On add the flag is set unconditionally; on remove it is recomputed through
					// DiagnosticUtils.hasDiagnostics, so diagnostics that still exist keep it set.
					if (diagStatus) {
						type.setExecToExecDiagnosticExists(true);
					} else {
						type.setExecToExecDiagnosticExists(DiagnosticUtils.hasDiagnostics((IMInterface) pou));
					}					
				}	
			}
		}
	}
	
	/** Refreshes the diagnostics sign on multi2016 ComponentBlocks, which can change due to action of creating/deleting a connection
	 *  
	 */
	private void refeshCBsDiagnosticStatus(List<IACConnection> conns, boolean diagAdded) {
		for (IACConnection connection : conns) {
			if (connection instanceof IACExecToExecConnection) {
				// Only exec-to-exec connections whose right side has aspect ID 1 are handled, and
				// the left side's domain object decides the action.
				if (((IACExecToExecConnection) connection).getRight().getAspectID() == 1) {
					IMInterface im = ((ICMInterface)((IACExecToExecConnection) connection).getLeft()).getContainedDomainObject();
					if (im instanceof ComponentBlockType) {
						ComponentBlockType cbt = (ComponentBlockType) im;	
						if (diagAdded) {							
							// A component block flags the page definition type of its wrapped
							// object, using the same add/remove rule as the aspect blocks.
							cbt.getWrappedObject().getPageDefinitionType().setExecToExecDiagnosticExists(true);
						} else {
							cbt.getWrappedObject().getPageDefinitionType().setExecToExecDiagnosticExists(DiagnosticUtils.hasDiagnostics(im));
						}
					} else if (im instanceof PageDefinitionType) {
						// A page definition type changes no flag; the current page's navigation
						// bar is redrawn instead, and nothing happens when no page is current.
						if (PageEditPart.getCurrent() != null) {
							PageEditPart.getCurrent().refreshNavigationBar();
						}
					}
				} 
			}				
		}
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.IAMListener#interfaceAdded(java.util.List)
	 */
	@Override
	public void interfaceAdded(List<IMInterface> interfaces) {		
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.IAMListener#interfaceRemoved(java.util.List)
	 */
	@Override
	public void interfaceRemoved(List<IMInterface> interfaces) {
		for (IMInterface imInterface : interfaces) {		
			boolean hwObjectRemoved = false;
			// Only interfaces with aspect ID 3 lead to a colour refresh.
			if (imInterface.getAspectID() == 3) {
				hwObjectRemoved = true;
			}
			
			if (hwObjectRemoved) {
				
				Display display;
				
				// Display.getCurrent returns null off the UI thread, so the default display is
				// used as a fallback and the refresh is queued on the UI thread either way.
				display = Display.getCurrent();					
				
				if (display == null) {
					display = Display.getDefault();						
				}					
				
				display.asyncExec(new Runnable() {
					
					@Override
					public void run() {
						PmultiGUIUtil.refeshInputOutputLabelColors();												
					}
				});
				// Stops after the first match, so several removed interfaces with aspect ID 3
				// still queue only one refresh.
				break;
			}
		}
	}
}
