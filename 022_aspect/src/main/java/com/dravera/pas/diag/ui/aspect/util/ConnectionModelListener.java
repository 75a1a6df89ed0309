/*
 * Keeps a project's diagnostic aspect in step with the inter-aspect connection model: as an
 * IAMListener it reacts to added or removed connections and interfaces and to attribute changes by
 * creating, trimming, renaming or deleting diagnostic instances and variables. New instances come
 * from a multi-block parent chain or from an instance tree built from the IEC 1131 syntax tree,
 * and library POUs get their diagnostics imported or merged from library data. Creation helpers
 * set the static _saveRequired flag, which the event handlers read, save on and clear. Model edits
 * run as EMF operations executed at once, and the diagnostic tree is refreshed on the display
 * thread.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeViewer;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.ConditionType;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.DiagnosticType;
import com.dravera.pas.diagnostic.model.DiagnosticVariable;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.diagnostic.model.RemedyList;
import com.dravera.pas.diagnostic.model.ResponsibilityListItem;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRModelObjectRetriever;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider.PSRType;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.diagnostic.model.impl.DiagnosticFactoryImpl;
import com.dravera.pas.diagnostic.model.impl.DiagnosticItemImpl;
import com.dravera.pas.diagnostic.model.impl.DiagnosticVariableImpl;
import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.InstanceTreeProxy;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITFromNodeBuilder;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITForNamedPOUGetter;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorNodeFinderBasedAstNode;
import com.dravera.pas.librarymanagement.LibraryElementDependencyUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.connection.model.impl.IACExecToExecConnectionImpl;
import com.dravera.pas.platform.interaspect.connection.model.impl.IACVarToVarConnectionImpl;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeBool;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeSInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUDInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUSInt;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.ICMInterfaceImpl;
import com.dravera.pas.platform.interaspect.services.IAMListener;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.impl.IEC1131SearchObject;
import com.dravera.pas.platform.interaspect.services.notifications.InterfaceAttributeChangedTransferObject;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.library.proxy.ILibData;
import com.dravera.pas.platform.library.proxy.ILibElement;
import com.dravera.pas.platform.library.proxy.ILibElementList;
import com.dravera.pas.platform.library.proxy.LibDouble;
import com.dravera.pas.platform.library.proxy.LibInteger;
import com.dravera.pas.platform.library.proxy.LibString;
import com.dravera.pas.platform.library.proxy.Library;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.PageDefinitionType;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;
import com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionTypeImpl;
import com.dravera.pas.pmulti.pmultiModel.util.BlockInstanceUtils;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.BlockHelper;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.io.File;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

public class ConnectionModelListener implements IAMListener
{

   
	/**
	 * Fetches the class logger from the platform core plugin the first time it is asked for and
	 * caches it in the static field, so later calls return the same instance.
	 */
	public static Logger getLogger() {
		if(logger == null) {
			logger = PlatformCorePlugin.getLogger(ConnectionModelListener.class);
		}
		return logger;
	}
	/**
	 * Starts null and is filled by the first getLogger call.
	 */
	private static Logger logger = null;
/**
 * Static, so it is shared by every listener instance and by the static helpers: set to true when a
 * diagnostic instance is added to the tree or an instance tree was walked, and read by
 * connectionAdded, interfaceAdded and attributeChanged, which save the aspect and set it back to
 * false.
 */
private static boolean _saveRequired;
   private final int interfaceCategoryChange = 11;
   /**
    * Cached diagnostic aspect of _pasProject, filled lazily by getDiagAspect and dropped there
    * when the listener switches to another project; read it only through getDiagAspect.
    */
   DiagnosticAspectImpl _diagAspect = null;
   /**
    * Project whose diagnostic aspect this listener edits; getDiagAspect replaces it with the
    * active project whenever it is null or no longer active.
    */
   IPasProject _pasProject = null;
   
   /**
    * Cache from program name to the interfaces found under that name, filled on demand by
    * getInterfaceForProgName and emptied at the start of every attributeChanged call so renamed
    * programs are looked up again.
    */
   private Map<String,List<IMInterface>> _progToInterfaceMap = new HashMap<String,List<IMInterface>>();
   
   /**
    * The constructor.
    * @param pasProject IPasProject 
    */
   public ConnectionModelListener(IPasProject pasProject)
   {
      // Stored as given; a null project is allowed because getDiagAspect falls back to the active
      // project.
      _pasProject = pasProject;
   }

   /** (non-Javadoc)
    * @see com.dravera.pas.platform.interaspect.services.IAMListener#connectionAdded(java.util.List)
    */
   public void connectionAdded(List<IACConnection> conns)
   {
      // Only exec-to-exec connections are handled here; var-to-var and other connection types pass
      // through without effect.
      for(IACConnection currConnection:conns)
      {
        if(currConnection instanceof IACExecToExecConnectionImpl)
        {
           // The side whose interface has aspect ID 1 is taken as the diagnostic, interface one
           // being checked first; if neither side has that ID nothing is created.
           // getAllDiagnosticInstances casts that side's contained object to DiagnosticItem.
           if(currConnection.getIMInterfaceOne().getAspectID() == 1)
           {
               getAllDiagnosticInstances(currConnection.getIMInterfaceOne());
               
           }
           else if(currConnection.getIMInterfaceTwo().getAspectID() == 1)
           {
              getAllDiagnosticInstances(currConnection.getIMInterfaceTwo());
              
           }
           
  
           
           // Checked once per connection, so the aspect is saved after each connection that
           // created an instance; the first interface only serves to locate the project to save,
           // and the flag is cleared so the next connection starts fresh.
           if(_saveRequired)
           {
              DiagPersistenceUtils.saveDiagnosticsAspect(currConnection.getIMInterfaceOne());
              _saveRequired = false;
           }
        }
      }
   }

   /** (non-Javadoc)
    * @see com.dravera.pas.platform.interaspect.services.IAMListener#connectionRemoved(java.util.List)
    */
   public void connectionRemoved(List<IACConnection> conns)
   {
      // Every interface on every removed connection is gathered first so that secondary-variable
      // links to any of them are cleared before the per-connection removal below deletes
      // diagnostics or variables.
      List<IMInterface> icmInterfaces = getICMInterfacesFromConnections(conns);
      processPIVariableOnConnectionRemove(icmInterfaces);
      // Var-to-var removals drop one diagnostic variable, exec-to-exec removals delete whole
      // diagnostic items, and other connection types are ignored.
      for(IACConnection currConnection:conns)
      {
         if(currConnection instanceof IACVarToVarConnectionImpl)
         {
            processVarToVarConnectionRemoval(currConnection);
         }
         else if(currConnection instanceof IACExecToExecConnectionImpl)
         {
            processExecToExecConnectionRemoval(currConnection, false);
         }
      }
   }

   /**
    * Flattens the connected interfaces of all connections in order; an interface shared by two
    * connections appears twice, which only repeats the secondary-variable check for it.
    */
   private List<IMInterface> getICMInterfacesFromConnections(List<IACConnection> conns) {
      List<IMInterface> imInterfaces = new ArrayList<IMInterface>();
      for(IACConnection currConnection:conns)
          {
             for(IMInterface imInterface :currConnection.getConnectedInterfaces())
             {
                imInterfaces.add(imInterface);
             }
          }
	return imInterfaces;
}

   private void processPIVariableOnConnectionRemove(List<IMInterface> imInterfaces) {
		// Reads the first entry, so the list must hold at least one interface; the result holds
		// every decider config of every diagnostic item in the aspect.
		List<DiagnosticInfoDeciderConfig> diagInstances = getDiagnosticInstances(imInterfaces.get(0));
		// Each interface is compared with the resolved secondary variable of every config's
		// location and of every remedy location, and a match clears that link in its own EMF
		// operation. Example: two removed interfaces and three configs give six location checks
		// plus the remedy checks.
		for (IMInterface imInterface : imInterfaces) {
			for (DiagnosticInfoDeciderConfig diagInstance : diagInstances) {
				LocationInformation locInfo = diagInstance.getDiagnosticInformation().getLocationInformation();
				if (locInfo != null) {
					// The link is resolved once for the null test and again for the comparison; a
					// location without a secondary variable drops out because the resolver helper
					// returns null for it.
					if (getSecondaryIMVariable(locInfo) != null) {
						if (imInterface.equals(getSecondaryIMVariable(locInfo))) {
							removeSecondaryVariable(locInfo, imInterface);
						}
					}
				}
				// Remedy locations are checked even when the config's own location is null, since
				// the two are independent.
				EList<Remedy> remedies = diagInstance.getDiagnosticInformation().getRemedyList().getRemedies();
				for (Remedy remedy : remedies) {
					LocationInformation locInfoRemedy = remedy.getLocation();
					if (locInfoRemedy != null) {
						if (getSecondaryIMVariable(locInfoRemedy) != null) {
							if (imInterface.equals(getSecondaryIMVariable(locInfoRemedy))) {
								removeSecondaryVariable(locInfoRemedy, imInterface);
							}
						}
					}

				}

			}
		}

	}

   /** The interface the location's secondary variable (a link) resolves to; null without one. */
   private IMInterface getSecondaryIMVariable(LocationInformation locInfo) {
      if (locInfo.getSecondaryVar() == null)
         return null;
      return LinkResolverService.getInstance().resolve(_pasProject, locInfo.getSecondaryVar()).getInterface();
   }

   /**
    * Runs on the editing domain of the project that owns the interface, which need not be
    * _pasProject; the operation is executed at once with no monitor, and an ExecutionException is
    * logged rather than passed on, so the caller keeps going.
    */
   private void removeSecondaryVariable(final LocationInformation locInfo, IMInterface imInterface) {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(imInterface);
		IUndoableOperation setLocnInfoTypeOper = new PASAbstractEMFOperation(project.getTransactionalEditingDomain(),
				"set_secondary_variable_info") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				locInfo.setSecondaryVar(null);// Removing secondary variable as it is removed from connection
				return Status.OK_STATUS;
			}
		};

		try {
			setLocnInfoTypeOper.execute(null, null);
		} catch (ExecutionException exEx) {
			ExceptionLogger.logException(exEx);
		}
	}

   /**
    * Collects the decider configs of all diagnostic items of the current aspect, item by item in
    * list order.
    */
   private List<DiagnosticInfoDeciderConfig> getDiagnosticInstances(IMInterface imInterface) {
	   EList<DiagnosticItem> dis = getDiagAspect().getDiagnosticItems();
		List<DiagnosticInfoDeciderConfig> diagInstances = new ArrayList<DiagnosticInfoDeciderConfig>();
		for (DiagnosticItem diag : dis) {
			for (DiagnosticInfoDeciderConfig instance : diag.getDiagnosticInfoDeciderConfigs()) {
				diagInstances.add(instance);
			}
		}
		return diagInstances;
	}

   /**
    * Deletes every diagnostic item found among the connection's interfaces: its decider
    * configurations first, then its diagnostic variables when multiVariable is set, then its
    * interface from the connection model, then its problem marker. An interface with aspect ID 5
    * switches variable deletion on; if a diagnostic was already handled earlier in the list, the
    * whole connection is scanned again with the flag set. Example: interfaces [block, diagnostic]
    * delete variables in the first pass, while [diagnostic, block] lead to the recursive second
    * pass.
    */
   private void processExecToExecConnectionRemoval(IACConnection currConnection, boolean multiVariable) {
      IACExecToExecConnectionImpl execToExecConnection = (IACExecToExecConnectionImpl)currConnection;
       EList<IMInterface> connectedIfcs = execToExecConnection.getConnectedInterfaces();
       boolean removeVariablesForMulti = multiVariable;
       boolean diagnosticFound = false;
       for(int i=0;i<connectedIfcs.size();i++)
       {
          ICMInterface currIfc = (ICMInterface) connectedIfcs.get(i);
          // The class is compared exactly, so only DiagnosticItemImpl itself matches, not a
          // subclass of it.
          if(currIfc.getContainedDomainObject() != null && currIfc.getContainedDomainObject().getClass()==DiagnosticItemImpl.class )
          {
             diagnosticFound = true;
             DiagnosticItemImpl diagnostic =  (DiagnosticItemImpl)currIfc.getContainedDomainObject();
             // Configurations are deleted first; a failure is logged and printed, and the variable
             // and interface removal below still run.
             final SaveUtils.DeleteDiagnosticConfigurations deleteOper = new SaveUtils.DeleteDiagnosticConfigurations(diagnostic);

              try {
                 deleteOper.execute(null, null);
              }  catch (ExecutionException e) {

                 ExceptionLogger.logException(e);
                 e.printStackTrace();
              }
             
              // True when it came in as the argument or an earlier aspect-5 interface in this same
              // scan set it.
              if(removeVariablesForMulti)
              {
                 DiagInstanceSynchronizer.getSoleInstance().deleteDiagnosticVariables(diagnostic, false);
              }
              // The diagnostic is removed as a one-element batch through the controller of its own
              // ICMUtilities instance.
              ArrayList<IMInterface> interfaces = new ArrayList<IMInterface>();
              interfaces.add(diagnostic);
              ICMUtilities icm = ICMUtilities.getInstance(diagnostic);
              icm.getController().removeInterfaceBatchWithExecute(interfaces);
              DiagProblemMarkerUtils.checkForAndRemoveProblemMarker(diagnostic);

          }
          else if(currIfc.getAspectID() ==5)
          {
             removeVariablesForMulti = true;
             if(diagnosticFound)
             {
                processExecToExecConnectionRemoval(currConnection,removeVariablesForMulti);
             }
          }
       }
       // The tree is refreshed once per call, after all interfaces, and once more by each
       // recursive pass.
       updateAspect();
   }

   /**
    * Removes the diagnostic variable tied to a deleted var-to-var connection: the first connected
    * interface holding exactly a DiagnosticVariableImpl is taken, its parent must be a
    * DiagnosticType, and removal, save and marker update follow in that order. Without such an
    * interface, or with a parentless variable, nothing happens.
    */
   private void processVarToVarConnectionRemoval(IACConnection currConnection) {
      DiagnosticVariableImpl diagnostic = null;
       IACVarToVarConnectionImpl connection = (IACVarToVarConnectionImpl)currConnection;
       EList<IMInterface> connectedIfcs = connection.getConnectedInterfaces();
       for(int i=0;i<connectedIfcs.size();i++)
       {
          ICMInterface currIfc = (ICMInterface) connectedIfcs.get(i);
          if(currIfc.getContainedDomainObject() != null && currIfc.getContainedDomainObject().getClass()==DiagnosticVariableImpl.class )
          {
              diagnostic = (DiagnosticVariableImpl)currIfc.getContainedDomainObject();
              break;
          }
       }
       if(diagnostic != null)
       {
          // The parent is cast to DiagnosticType here and to DiagnosticItem later, so the
          // variable's parent must be both.
          DiagnosticType diagType = (DiagnosticType)diagnostic.getParent();
          if(diagType != null)
          {
             final DiagnosticType finaldiagType = diagType;
             final DiagnosticVariableImpl finaldiagnostic = diagnostic;

             
             // Runs in the workspace editing domain: the interface is removed from the connection
             // model first, then the old marker, then the variable from its type's list.
             IUndoableOperation operation = new PASAbstractEMFOperation(
                      PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),
                      "Add Diagnostic")
               {
                   @Override
                  protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
                           throws ExecutionException
                   {
                      
                      ICMUtilities icm = ICMUtilities.getInstance(finaldiagType.getProject());
                       icm.getController().removeInterfaceWithExecute(finaldiagnostic);
                       DiagProblemMarkerUtils.checkForAndRemoveProblemMarker((DiagnosticItem) finaldiagType);
                      
                       finaldiagType.getVariables().remove(finaldiagnostic);
                       return Status.OK_STATUS;
                   }
               };
               try
               {
                  operation.execute(null, null);
               }
               catch (ExecutionException ex)
               {
                  ExceptionLogger.logException(ex);
                  ex.printStackTrace();
               }
               // The aspect's file no longer names the removed interface, as connectionAdded saves it too.
               DiagPersistenceUtils.saveDiagnosticsAspect(finaldiagType);



             // After the save any old marker goes; a new marker saying no variable is selected is
             // created only while the type is still connected to an editor interface, because its
             // condition now has no variable.
             DiagProblemMarkerUtils.checkForAndRemoveProblemMarker((DiagnosticItem) diagType);
              IMInterface icmPou = ICMUtilities.getIMConnectedToDiag((DiagnosticItem)diagType);
              if(icmPou != null)
              {
                 DiagProblemMarkerUtils.createMarker((DiagnosticItem)diagType,
                       "Diagnostic condition does not compile: No variable selected", 
                       "DIAGNOSTIC ICM editorClass");                 
              }
              // Full tree refresh, as this diagnostic's variable list changed.
              updateAspect();
          }
       }
   }
   
   /**
    * Runs in two stages: outside any transaction, 1131 abstract variables whose type is one of a
    * few library function blocks get their diagnostics rebuilt; then, inside one EMF operation,
    * used library elements are copied, diagnostics are imported for library POUs that have none
    * yet, and diagnostic instances are created for the new variables and blocks. An empty list
    * returns at once, which also guards the get(0) calls below.
    */
   public void interfaceAdded(final List<IMInterface> interfaces)
   {
      if(interfaces.isEmpty())
      {
         return;
      }
      // Collects messages from the repair stage only; the transaction below creates its own
      // collector for the import.
      final RecordedMessages messages = RecordedMessages.create();
      
      {
      for(int i=0; i<interfaces.size();i++)
      {
         IMInterface imi = interfaces.get(i);
         // is1131IMAbstractVariable admits more kinds than fixBadLibraryBlocks handles; that
         // method tests again for a plain variable.
         if(Indirect1131AccessUtility.is1131IMAbstractVariable(imi))  
         {
            fixBadLibraryBlocks(messages, imi);
         }
      }
      }
      // Everything below runs as one undoable operation in the workspace editing domain, executed
      // immediately.
      IUndoableOperation operation = new PASAbstractEMFOperation(
               PlatformTransactionUtils.getWorkspaceEditingDomain(),
               "Add IAMDef and setup ICM")
        {
            @SuppressWarnings("unchecked")
            @Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
                    throws ExecutionException
            {
				
				// copy the library interfaces used by the added interfaces into the project
				copyUsedLibraryElements(interfaces);

               // Start time for the timing message logged after the import.
               long begin = System.currentTimeMillis();
               
               // The active project, not _pasProject, owns the services controller whose
               // persistence is switched.
               IPasProject activeProject = PlatformLogicPlugin.getProjectManager()
                     .getCurrentPasProject();
               // Automatic persistence is switched off for the import loop and back on before the
               // single explicit save that follows it.
               IAMServicesControllerImpl.getInstance(activeProject).setAutoPersistence(false);
               
               {
	               boolean processedLibElement = false;
	               RecordedMessages messages = RecordedMessages.create();
	               for(int i=0; i<interfaces.size();i++)
	               {
	                  IMInterface imi = interfaces.get(i);
	                  // Only execution types that live in a library are imported; project POUs are
	                  // skipped.
	                  if(Indirect1131AccessUtility.is1131IMExecutionType(imi))
	                  {
	                     if(imi.isInLibrary())
	                     {
	                        processedLibElement = true;
	                        ICMUtilities icm = ICMUtilities.getInstance(imi.getProject());
							// maybe we imported a POU, and the diags are already imported (multi usage)
	                        List<IACConnection> diagConnections = icm.getController().getConnectionsByAspectID(imi, 1);
	                        if(diagConnections.size()==0)
	                        {
	                        	// The argument is a library path with the POU name after the final
	                        	// '|'; getDiagnosticFromLibrary cuts at that character to find the
	                        	// POU, so a path ending in '|FB_A' looks up 'FB_A'.
	                        	getDiagnosticFromLibrary(messages, icm, "software/pilz_blocks/pou|"+imi.getInterfaceName());
	                        }
	                     }
	                  }
	               }
	               IAMServicesControllerImpl.getInstance(activeProject).setAutoPersistence(true);
					// Saving and logging happen whenever at least one library POU was met, whether
					// or not diagnostics were created for it.
					if (processedLibElement) {
						DiagPersistenceUtils.saveDiagnosticsAspect();
						long endTime = System.currentTimeMillis();
						getLogger().info("Diagnostics processed the library interfaces in - " + (endTime - begin) + "ms.");
					}
               }
               // Creates instances for the added interfaces; the helpers set _saveRequired when
               // they add anything.
               getDiagnosticInstances(interfaces);
              
              if(_saveRequired)
              {
                 // The first added interface only locates the project to save; the flag is reset
                 // so later events start clean.
                 DiagPersistenceUtils.saveDiagnosticsAspect((EObject)interfaces.get(0));
                 _saveRequired = false;
              }
               
               return Status.OK_STATUS;
            }
        };
    
        try
      {
         // The whole operation runs now; an ExecutionException is logged and not rethrown, so the
         // listener chain continues.
         operation.execute(null, null);
      }
      catch (ExecutionException e)
      {
         ExceptionLogger.logException(e);
      }
    
      
   }

   /**
    * Rebuilds library diagnostics for specific function-block types referenced by a variable: for
    * each 1131 execution type named like the variable's type that already has diagnostics, a test
    * on those diagnostics decides whether they are deleted and imported again from the library.
    * Two families are handled, one by a fixed short-text key on the first diagnostic and one by
    * module-error diagnostics that have no variables.
    */
   protected void fixBadLibraryBlocks(RecordedMessages messages, IMInterface imi) {
   	  if(Indirect1131AccessUtility.is1131IMVariable(imi))
      {
   		  AIfaceDataType dataType = ((IMVariable)imi).getDatatype();
         String typeName = DatatypeUtilities.getStringForDatatype(dataType);
         // Type names are compared ignoring case; a null type name leaves both branches untouched.
         if(typeName != null && typeName.equalsIgnoreCase("FS_CAMCONTROLLER"))
         {
            // All interfaces carrying the type name are tried; only ICM interfaces whose contained
            // object is an 1131 execution type go further.
            List<IMInterface> possibleInterfaces = ICMUtilities.getInstance(imi).getController().getInterfacesByName(typeName);
            for(IMInterface possibleInterface:possibleInterfaces)
            {
               if(Indirect1131AccessUtility.is1131Interface(possibleInterface))
               {
                  if(Indirect1131AccessUtility.is1131IMExecutionType(((ICMInterfaceImpl)possibleInterface).getContainedDomainObject()))
                  {
                     IMInterface domainInterface = IAMServicesControllerHelper.getDomainInterface(possibleInterface);
                     // Interfaces with aspect ID 1 connected to the type; the first one's domain
                     // object is cast to DiagnosticItem.
                     List<IMInterface> diags = ICMUtilities.getInstance(possibleInterface).getController().getConnectedInterfacesByAspectID(possibleInterface, 1);
                     if(diags.size()>0)
                     {
                        DiagnosticItem d = (DiagnosticItem) IAMServicesControllerHelper.getDomainInterface(diags.get(0));
                        // The first decider config's short text is compared with a fixed key, and
                        // a match marks diagnostics that must be replaced; the item needs at least
                        // one config for this lookup.
                        if(d.getDiagnosticInfoDeciderConfigs().get(0).getDiagnosticInformation().getShortText().contentEquals("MSG_PFB_MSG_DIAG_TEXT_1__wCW3EKBxEd-iANgDmjvs3A"))
                        {
                           // Existing diagnostics are deleted before the re-import, so the library
                           // ones are created in a model that no longer holds the old items and
                           // their IDs.
                           deleteDiagnostics(domainInterface);
                           getDiagnosticFromLibrary(messages, ICMUtilities.getInstance(possibleInterface), "software/pilz_blocks/pou|"+domainInterface.getInterfaceName());
                        }
                        
                     }
                  }
               }
            }
         }
         else if(typeName != null && (typeName.equalsIgnoreCase("FS_ANALOGUEINPUTSINGLE") || typeName.equalsIgnoreCase("FS_ANALOGUEINPUTDUAL")))
         {
            List<IMInterface> possibleInterfaces = ICMUtilities.getInstance(imi).getController().getInterfacesByName(typeName);
            for(IMInterface possibleInterface:possibleInterfaces)
            {
               if(Indirect1131AccessUtility.is1131Interface(possibleInterface))
               {
                  if(Indirect1131AccessUtility.is1131IMExecutionType(((ICMInterfaceImpl)possibleInterface).getContainedDomainObject()))
                  {
                     IMInterface domainInterface = IAMServicesControllerHelper.getDomainInterface(possibleInterface);
                     List<IMInterface> diags = ICMUtilities.getInstance(possibleInterface).getController().getConnectedInterfacesByAspectID(possibleInterface, 1);
                     if(diags.size()>0)
                     {
                        // Every connected diagnostic is checked; each one named after a single or
                        // dual module error that has an empty variable list triggers a delete and
                        // re-import.
                        for(IMInterface analInputIMI:diags)
                        {
                           if(analInputIMI.getInterfaceName().equalsIgnoreCase("AnalogueInputSingle_ModuleError") || analInputIMI.getInterfaceName().equalsIgnoreCase("AnalogueInputDual_ModuleError"))
                           {
                              if(IAMServicesControllerHelper.getDomainInterface(analInputIMI) != null)
                              {
                                 if(IAMServicesControllerHelper.getDomainInterface(analInputIMI) instanceof DiagnosticItem){
                                    DiagnosticItem analInputDiag = (DiagnosticItem) IAMServicesControllerHelper.getDomainInterface(analInputIMI);
                                    if(analInputDiag.getVariables() != null)
                                    {
                                       // A null variable list is skipped; only an empty one
                                       // counts.
                                       if(analInputDiag.getVariables().size() == 0)
                                       {
                                          deleteDiagnostics(domainInterface);
                                          getDiagnosticFromLibrary(messages, ICMUtilities.getInstance(possibleInterface), "software/pilz_blocks/pou|"+domainInterface.getInterfaceName());
                                       }
                                    }
                                 }
                              }   
                           }  
                           
                        }
                        
                     }
                  }
               }
            }
            
         }	
      }   
   }

   /**
    * Routes each added interface: 1131 variables go to the function-block instance search and
    * interfaces with aspect ID 5 to the multi-block instance search, while any other interface is
    * left alone.
    */
   private void getDiagnosticInstances(List<IMInterface> interfaces) {
      for(IMInterface imInterface : interfaces)
      {
         if(Indirect1131AccessUtility.is1131IMVariable(imInterface))
         {
            updateDiganosticInstances(imInterface);
         }
         else if(imInterface.getAspectID() == 5)
         {
            updateDiagnosticMultiInstances(imInterface);
         }
      }
        
   }

   /**
    * Gathers the abstract blocks of added block instances, takes the function type names of those
    * that are predefined functions or function blocks, keeps the names the library manager reports
    * as non-elementary, and adds those library elements to the project of the first interface. A
    * call with no block instances returns before any library lookup.
    */
   private void copyUsedLibraryElements(List<IMInterface> interfaces2) {
	   List<AbstractBlock> blocks = new ArrayList<AbstractBlock>();
	   
	   for (IMInterface iface : interfaces2) {
		   if (iface instanceof BlockInstance) {
			   AbstractBlock ablock = ((BlockInstance) iface).getAbstractBlock();
			   if (ablock!=null)
				   blocks.add(ablock);
		   }
	   }
	   if (blocks.size()==0) return;
	   
	   // A set keeps each type name once, so three instances of the same function block give one
	   // name.
	   Set<String> names = new HashSet<String>();
	   for (AbstractBlock block : blocks) {
		   if (BlockHelper.isBlockAPredefinedFunction(block) || BlockHelper.isBlockAPredefinedFunctionBlock(block)) {
			   names.add(BlockHelper.getFunctionType(block));
		   }
	   }
	   
	   // The first interface's project is used for all; the list is non-empty here because a block
	   // was found in it.
	   AstController controller = HalInterfaceUtils.getAstInterface(interfaces2.get(0).getProject());
	   ArrayList<String> libraryElementsUsed = new ArrayList<String>();
      for(String name : names)
      {
         if( controller.getLibManager().isNonElementary(name)){
            libraryElementsUsed.add(name);
         }
      }
      LibraryElementDependencyUtils.addLibraryElementsToProject(interfaces2.get(0).getProject(), libraryElementsUsed);
	}

   /**
    * Creates diagnostic instances for a block instance placed in a multi-block editor, choosing
    * the diagnostics by the kind of abstract block: a compound block uses those connected to its
    * component block type; an aspect block or block type 1000 uses those attached to the POU
    * behind it and also creates 1131 instances inside that POU; a sensor block uses those
    * connected to the interface named by its function type. Other contents leave the model
    * unchanged.
    */
   public  void updateDiagnosticMultiInstances(IMInterface imInterface) {
      IMInterface im = IAMServicesControllerHelper.getICMInterface(imInterface).getContainedDomainObject();
      if(im instanceof BlockInstance)
      {
         BlockInstance blockInstance = (BlockInstance) IAMServicesControllerHelper.getICMInterface(imInterface).getContainedDomainObject();
         AbstractBlock absBlock = blockInstance.getAbstractBlock();
         if(absBlock instanceof CompoundBlock)
         {
            ComponentBlockType cbt = ((CompoundBlock) absBlock).getCbType();
            // The component block type may belong to a different project from this listener's, so
            // its own project's connection model is asked.
            IPasProject iPasProject = PlatformLogicPlugin.getProjectManager().getPasProject(cbt);
            ICMUtilities icm = ICMUtilities.getInstance(iPasProject.getModel());
            List<IMInterface> connectedDiagnostics =  icm.getController().getConnectedInterfacesByAspectID(cbt, 1);
            for(IMInterface connectedDiagnostic:connectedDiagnostics)
            {
               createDiagnosticInstance(connectedDiagnostic, blockInstance);
            }
         }
         else if(absBlock instanceof AspectBlock || (absBlock != null && absBlock.getBlockType() == 1000))
         {
            IMInterface domainObject = null;
           
            if(absBlock instanceof AspectBlock)
            {
               AspectBlock ab = (AspectBlock)absBlock;
               AspectBlockType abType = ab.getAbType();
               // For an aspect block the POU is the domain object of its aspect block type.
               domainObject = (IMInterface) abType.getDomainObject();
            }
            else
            {
               // Stays empty for a null block, so no lookup runs and the method returns at the
               // null check below.
               String progName = "";
               if(absBlock != null)
               {
                  progName = BlockHelper.getFunctionType(absBlock);
               }
               if(progName != null && progName.length() > 0)
               {
                  ICMUtilities icm = ICMUtilities.getInstance(blockInstance);
                  List<IMInterface> interfaces = icm.getController().getInterfacesByName(progName);
                  // Only the first interface with that name counts, and only when it is an ICM
                  // interface.
                  if(!interfaces.isEmpty() && interfaces.get(0) instanceof ICMInterfaceImpl){
                     domainObject = IAMServicesControllerHelper.getDomainInterface(interfaces.get(0));
                  }
               }
            }
            if(domainObject==null)
            	return;
            // Diagnostics are matched to the POU by object identity, so a POU with two diagnostics
            // contributes both.
            ArrayList<DiagnosticToPOUMap> allFBs = getListOfFBThatHaveDiagnosticsAttached();
            ArrayList<DiagnosticItem> connectedDiagnostics = new ArrayList<DiagnosticItem>();
            for(DiagnosticToPOUMap elem : allFBs)
            {
               if(elem.getPOU() == domainObject)
               {
                  connectedDiagnostics.add(elem.getDiagnostic());
               }
               
            }
            // Root-first chain of parent instances ending with this block instance; every
            // diagnostic instance below is created at this path.
            EList<IMInterface> multiInstancePathObjects = getMultiInstancePathObjects(blockInstance);
            
            for(DiagnosticItem diagnosticItem:connectedDiagnostics)
            {
               // An instance is added only when none with the same path exists for that
               // diagnostic, so repeated events do not duplicate instances.
               if(ITVisitorDiagnosticPathToCollector.isInstanceAlreadyCreated(diagnosticItem, (BasicEList<IMInterface>)multiInstancePathObjects)==false)
               {
                  DiagnosticTreeInstanceUtils.getInstance().addDiagnosticInstanceToTree(
                        diagnosticItem, "dummy string", multiInstancePathObjects);  
                  _saveRequired = true;
               }
            }
            // 1131 instances nested inside the POU are created with the multi-block path as
            // prefix, only when the POU sits in an ICM interface.
            if (domainObject!=null && domainObject.getContainingICMInterface() !=null)
            	create1131InstancesFrom1131pou(allFBs,domainObject.getContainingICMInterface(), multiInstancePathObjects);
         }
         else if(absBlock instanceof SensorBlock)
         {
            if(absBlock!=null)
            {
               // An empty or missing function type name ends the method without creating anything.
               String progName = BlockHelper.getFunctionType(absBlock);
               if(progName == null || progName.isEmpty())
               {
                  return;
               }
               ICMUtilities icm = ICMUtilities.getInstance(blockInstance);
               List<IMInterface> interfaces = icm.getController().getInterfacesByName(progName);
               if(!interfaces.isEmpty() && interfaces.get(0) instanceof ICMInterfaceImpl){
                  ICMUtilities componentBlkICM = ICMUtilities.getInstance(absBlock.getProject());
                  // The diagnostics are those connected with aspect ID 1 to the first ICM
                  // interface carrying the function type name.
                  List<IMInterface> connectedDiagnostics =  icm.getController().getConnectedInterfacesByAspectID(interfaces.get(0), 1);
                  for(IMInterface connectedDiagnostic:connectedDiagnostics)
                  {
                     createDiagnosticInstance(connectedDiagnostic, blockInstance);
                  }      
               }
            }
            
         }
      }
   }

   /**
    * Creates all instances for a diagnostic whose ICM interface was just connected, acting only
    * when that interface has exactly one connection partner: an 1131 POU yields instances from the
    * editor-wide instance tree and, for library POUs, at every sensor block using the POU; an
    * interface with aspect ID 5 yields instances at the multi-block or page it stands for. The
    * contained object must be a DiagnosticItem, as it is cast without a check.
    */
   public static void getAllDiagnosticInstances(IMInterface imInterface)
   {
      DiagnosticItem containedDomainObject = (DiagnosticItem) IAMServicesControllerHelper.getICMInterface(imInterface).getContainedDomainObject();
      EList<ICMInterface> connectedInterfaces = IAMServicesControllerHelper.getICMInterface(imInterface).getConnectedInterfaces();
      // Zero or several connected interfaces mean no instance is created.
      if(containedDomainObject != null && connectedInterfaces.size() ==1)
      {
         int connectedInterfaceAspectID = connectedInterfaces.get(0).getAspectID();
         if(Indirect1131AccessUtility.is1131Interface((IMInterface) connectedInterfaces.get(0)))
         {
            // A one-entry mapping ties this diagnostic to its POU for the tree visitor.
            ArrayList<DiagnosticToPOUMap> mapper = new ArrayList<DiagnosticToPOUMap>();
            mapper.add(new DiagnosticToPOUMap((IMInterface) connectedInterfaces.get(0), containedDomainObject));
            create1131InstancesFrom1131pou(mapper, (IMInterface) connectedInterfaces.get(0));
            creatMultiInstancesForLibraryPou(imInterface,(IMInterface) connectedInterfaces.get(0));
         }
         else if(connectedInterfaceAspectID == 5)
         {
            createMultiInstancesFrommultiBlock(imInterface,(IMInterface) connectedInterfaces.get(0));
         }
              
      }
   }

   /**
    * For a library 1131 execution type, scans all interfaces with aspect ID 5 for block instances
    * of sensor blocks whose function type name equals the program name, case-sensitively, and
    * creates the diagnostic instance at each. Project POUs are skipped.
    */
   private static void creatMultiInstancesForLibraryPou(IMInterface diagnosticItemInterface, IMInterface editorDomainInterface) 
   {
      if(editorDomainInterface instanceof ICMInterface)
      {
         IMInterface cdo = ((ICMInterface)editorDomainInterface).getContainedDomainObject();
         if(Indirect1131AccessUtility.is1131IMExecutionType(cdo))
         {
            IMExecutionType program = (IMExecutionType)cdo;
            if(program.isInLibrary())
            {
               ICMUtilities icm = ICMUtilities.getInstance(cdo);
               List<IMInterface> allImInterfaces = icm.getController().getInterfacesByAspectID(5);
               for(IMInterface imiface:allImInterfaces)
               {
                  IMInterface domainInterface = IAMServicesControllerHelper.getDomainInterface(imiface);
                  if(domainInterface instanceof BlockInstance)
                  {
                     BlockInstance bi = (BlockInstance)domainInterface;
                     if(bi.getAbstractBlock() instanceof SensorBlock)
                     {
                        String functionBlockName = BlockHelper.getFunctionType(bi.getAbstractBlock());
                        String libraryProgramName = program.getInterfaceName();
                        if(libraryProgramName.equals(functionBlockName))
                        {
                           createDiagnosticInstance(diagnosticItemInterface,bi);
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Creates instances for a diagnostic connected to a multi-block type: for a component block
    * type, one per instance of each compound block that uses it and sits in an ICM interface; for
    * a page definition type, one at the page definition itself. Other types leave the model
    * unchanged.
    */
   private static void createMultiInstancesFrommultiBlock(IMInterface imInterface,IMInterface imiOfBlock)
   {
      if(IAMServicesControllerHelper.getICMInterface(imiOfBlock).getContainedDomainObject() instanceof ComponentBlockType)
      {
         ComponentBlockType componentBlock = (ComponentBlockType)IAMServicesControllerHelper.getICMInterface(imiOfBlock).getContainedDomainObject();
         EList<CompoundBlock> componentBlocks = componentBlock.getComponentBlocks();
         for(CompoundBlock compoundBlock:componentBlocks)
         {
            for(IMExecution instance:compoundBlock.getInstances())
            {
                  // Each instance of a compound block is expected to be a BlockInstance, since it
                  // is cast before the ICM check.
                  BlockInstance blkInstance = (BlockInstance)instance;
               if(instance.getContainingICMInterface() !=null)
               {
                  createDiagnosticInstance(imInterface, blkInstance);     
               }
            }
         }
      }
      else if(IAMServicesControllerHelper.getICMInterface(imiOfBlock).getContainedDomainObject() instanceof PageDefinitionTypeImpl)
      {
         PageDefinitionTypeImpl page = (PageDefinitionTypeImpl)IAMServicesControllerHelper.getICMInterface(imiOfBlock).getContainedDomainObject();
         // A page definition type's one execution is its page definition, the root of the page's
         // instances (no block instance in this model): the instance path is that alone, its path
         // string as BlockInstance.getInstancePath gives it for a root instance.
         EList<IMInterface> instancePath = new BasicEList<IMInterface>();
         instancePath.add(page.getPageDefinition());
         DiagnosticItem diag = (DiagnosticItem)IAMServicesControllerHelper.getICMInterface(imInterface).getContainedDomainObject();
         if(ITVisitorDiagnosticPathToCollector.isInstanceAlreadyCreated(diag, (BasicEList<IMInterface>)instancePath)==false)
         {
            DiagnosticTreeInstanceUtils.getInstance().addDiagnosticInstanceToTree(diag,
                  java.util.Arrays.asList("PAS Multi", page.getPageDefinition().getName()).toString(), instancePath);
            _saveRequired = true;
         }
         
      }
   }

   /**
    * Adds one instance of the diagnostic at the block instance's root-first path, named by the
    * block's instance path string, unless an instance at that path already exists; only an actual
    * addition sets _saveRequired.
    */
   private static void createDiagnosticInstance(IMInterface diagnostic, BlockInstance blockInstance)
   {
       EList<IMInterface> instancePath = getMultiInstancePathObjects(blockInstance);
       if(ITVisitorDiagnosticPathToCollector.isInstanceAlreadyCreated((DiagnosticItem)IAMServicesControllerHelper.getICMInterface(diagnostic).getContainedDomainObject(), (BasicEList<IMInterface>)instancePath)==false)
       {
          DiagnosticTreeInstanceUtils.getInstance().addDiagnosticInstanceToTree((DiagnosticItem)IAMServicesControllerHelper.getICMInterface(diagnostic).getContainedDomainObject(), 
                blockInstance.getInstancePath().toString(), instancePath);
          _saveRequired = true;
       }
   }

   /**
    * Walks from the given instance up its parent chain, inserting each at the front so the list
    * runs from the root down. Example: C inside B inside A gives [A, B, C]. The do-while adds the
    * start instance before any test, so the list has at least one entry, and callers cast the
    * result to BasicEList.
    */
   private static EList<IMInterface> getMultiInstancePathObjects(BlockInstance blockInstance) {
      EList<IMInterface> instancePath = new BasicEList<IMInterface>();
       BlockInstance ptr = blockInstance;
       do
       {
           instancePath.add(0, ptr);
           ptr = ptr.getParentInstance();
       }while(ptr != null);
       return instancePath;
   }

   /**
    * Creates 1131 instances of the mapped diagnostics wherever the POU is instantiated, using an
    * instance tree built from the whole project syntax tree. With a mapping it first creates the
    * instance for the POU as placed in a multi block, using the first entry's diagnostic, so a
    * given mapping must be non-empty.
    */
   private static void create1131InstancesFrom1131pou(ArrayList<DiagnosticToPOUMap> mapper,
         IMInterface imiOfPOU)
   {
      IITNode itNodeTop = getHALInstanceTree(imiOfPOU, true, true);
      
	  ArrayList<IITNode> currentPath = new ArrayList<IITNode>();
	  EList<IMInterface> pathObjects = new BasicEList<IMInterface>();	  
      if(mapper != null)
      {
         boolean instanceCreated = ITVisitorPathAndObjectFromCollector.createDiagnosticInstanceForPOUInstaniatedInMulti(currentPath, pathObjects,mapper.get(0).getDiagnostic(), imiOfPOU);
         if(instanceCreated)
         {
            _saveRequired = true;
         }
      }
      
      // Whenever a tree exists the visitor runs and the save flag is set, whether or not the
      // visitor added an instance.
      if(itNodeTop != null)
      {
         final ITVisitorPathAndObjectFromCollector diagInstanceCreator = new ITVisitorPathAndObjectFromCollector(mapper);
         itNodeTop.apply(diagInstanceCreator);
         if(_saveRequired != true )
         {
            _saveRequired = true;
         }
      }
   }

   /**
    * Variant used under a multi-block path: the tree is built from the POU's own syntax element,
    * the visitor gets the POU, the mapping and the multi-block path as prefix, and the diagnostic
    * tree is refreshed at the end.
    */
   private static void create1131InstancesFrom1131pou(ArrayList<DiagnosticToPOUMap> mapper, IMInterface imiOfPOU, EList<IMInterface> multiInstancePathObjects) {
	   IITNode itNodeTop = getHALInstanceTree(imiOfPOU, false, true);
	      
	   if(itNodeTop != null)
	   {
		   final ITVisitorPathAndObjectFromCollector diagInstanceCreator = new ITVisitorPathAndObjectFromCollector(imiOfPOU, mapper, multiInstancePathObjects);
		   itNodeTop.apply(diagInstanceCreator);
	         if(_saveRequired != true )
	         {
	            _saveRequired = true;
	         }
	   }
	   updateAspect();
   }

   /**
    * Builds an instance tree: with editorAspect it walks the whole project syntax tree, otherwise
    * the POU's own element. If that element is missing and iterate is set, the POU's instance tree
    * is preloaded through the proxy and the lookup is tried once more with iterate cleared; on a
    * second miss ITForNamedPOUGetter is asked for a tree by POU name, and a RuntimeException is
    * thrown if that fails too.
    */
   private static IITNode getHALInstanceTree(IMInterface imiOfPOU, boolean editorAspect, boolean iterate)
   {
      AstController controller = HalInterfaceUtils.getAstInterface(imiOfPOU.getProject());
      ITFromNodeBuilder builder = new ITFromNodeBuilder(controller, false);
      if(editorAspect)
      {
            controller.getAstRoot().apply(builder);
      }
      else
      {
         // The POU interface must be an ICM interface, since its contained object is read after an
         // unchecked cast.
         IMInterface program = ((ICMInterfaceImpl)imiOfPOU).getContainedDomainObject();
         PElem pElemCaller = HalInterfaceUtils.getElem(program);
         if (iterate==true && pElemCaller==null) {
        	 // could this part of the library be opened?
        	 InstanceTreeProxy proxy = new InstanceTreeProxy(HalInterfaceUtils.getAstInterface(imiOfPOU.getProject()));
        	 proxy.getPreloadedPouInstTree(imiOfPOU.getInterfaceName(), false);
        	 // so then try again, otherwise fall through for to get a RTE
        	 return getHALInstanceTree(imiOfPOU, editorAspect, false);
         }
         if(pElemCaller == null)
         {
				ITForNamedPOUGetter itfnpg = new ITForNamedPOUGetter();
				if (itfnpg != null) {
					IITNode itNode = itfnpg.getITForNamedPOU(imiOfPOU.getInterfaceName());
					if (itNode != null) {
						return itNode;
					}
				}
				// Reached only when neither the element nor a named tree was found.
				throw new RuntimeException("PELEM was null for POU "+program);
         }
         pElemCaller.apply(builder);
      }
      // The tree is available only after the builder has been applied above.
      return builder.getIT();
   }

   /**
    * Handles an added 1131 variable of a function-block type: only a variable whose containing ICM
    * interface has no type reference and whose parent is an 1131 interface is passed on, with its
    * datatype written as a string, to the search for instances of that type.
    */
   private void updateDiganosticInstances(IMInterface imInterface)
   {
      if(imInterface.getContainingICMInterface().getTypeRef() == null )
      {
         AIfaceDataType dataType = ((IMVariable)imInterface).getDatatype();
         String typeName = DatatypeUtilities.getStringForDatatype(dataType);
          if(Indirect1131AccessUtility.is1131IMVariable(imInterface))
         {      
             IMVariable pouMarker = (IMVariable)imInterface;
             if(pouMarker.getParent() instanceof IMInterface)
             {
                IMInterface parentProgram = (IMInterface)pouMarker.getParent();
                if(Indirect1131AccessUtility.is1131Interface(parentProgram))
                {
                   ICMUtilities icm = ICMUtilities.getInstance(imInterface.getProject());
                   updateDiagnosticInstancesFromFBType(imInterface, typeName, parentProgram);
                }
             }
         }
      }
   }

   /**
    * Creates instances for diagnostics attached to POUs instantiated through the new variable. For
    * each 1131 execution type named like the variable's type it builds the full project instance
    * tree, then walks the parent program's syntax element; every program or function block POU
    * found there gets its own instance tree, whose nodes typed as a POU with diagnostics are
    * located in the full tree and walked upward to create instances for all of that POU's
    * diagnostics.
    */
   private void updateDiagnosticInstancesFromFBType(IMInterface imInterface, String typeName, IMInterface parentProgram) {
      ICMUtilities icm = ICMUtilities.getInstance(parentProgram);
      List<IMInterface> possibleInterfaces = icm.getController().getInterfacesByName(typeName);
      // One entry per POU name, used to find the nodes; the full list below supplies every
      // diagnostic of each POU.
      final ArrayList<DiagnosticToPOUMap> uniquePouIDs = getListOfUniqueFBThatHaveDiagnosticsAttached();
      final ArrayList<DiagnosticToPOUMap> pouIDs = getListOfFBThatHaveDiagnosticsAttached();
      for(IMInterface possibleInterface:possibleInterfaces)
      {
         if(Indirect1131AccessUtility.is1131IMExecutionType(((ICMInterfaceImpl)possibleInterface).getContainedDomainObject()))
         {
            PElem pElemCaller = HalInterfaceUtils.getElem(parentProgram);
            if(pElemCaller == null)
            {
            	// A parent program without a syntax element ends the whole method, not just this
            	// candidate.
            	return;	
            }

            // The full tree is built per candidate from the project root, so the upward walks
            // below start from complete paths.
            AstController controller = HalInterfaceUtils.getAstInterface(parentProgram.getProject());
            ITFromNodeBuilder builder = new ITFromNodeBuilder(controller, false);
            controller.getAstRoot().apply(builder);
            final IITNode itNodeTop = builder.getIT();
            // The depth-first walk reaches nested POU declarations as well as the parent program
            // itself.
            pElemCaller.apply(new DepthFirstAdapter(){
               public void caseAProgramPou(AProgramPou node)
               {
                  final ITFromNodeBuilder fbbuilder = new ITFromNodeBuilder(controller, false);
                  node.apply(fbbuilder);
                  final IITNode fbitRoot = fbbuilder.getIT();
                  checkForDiagnostics(imInterface, uniquePouIDs, fbitRoot);
                  
               }
               
               public void caseAFunctionblockPou(AFunctionblockPou node)
               {
                  final ITFromNodeBuilder fbbuilder = new ITFromNodeBuilder(controller, false);
                  node.apply(fbbuilder);
                  final IITNode fbitRoot = fbbuilder.getIT();
                  checkForDiagnostics(imInterface, uniquePouIDs, fbitRoot);
               }

               private void checkForDiagnostics(IMInterface imInterface,
                     final ArrayList<DiagnosticToPOUMap> uniquePouIDs,
                     final IITNode fbitRoot) {
                  FBITNodeFinder pouFinder = new FBITNodeFinder(uniquePouIDs);
                  fbitRoot.apply(pouFinder);
                  ArrayList<ITNode> fbitnodes = pouFinder.getItFoundNode();
                  for(ITNode itNodeWithDiag:fbitnodes)
                  {
                     
                     // For each POU with diagnostics all its diagnostics are gathered by identity:
                     // POU P with D1 and D2 appears once in the unique list, and both D1 and D2
                     // are collected from the full list.
                     for(DiagnosticToPOUMap map: uniquePouIDs)
                     {
                        ArrayList<DiagnosticItem> diagsToCreateInsatncesFor = new ArrayList<DiagnosticItem>();
                        for(DiagnosticToPOUMap nonUnique:pouIDs)
                        {   
                           if(map.getPOU() == nonUnique.getPOU())
                           {
                              diagsToCreateInsatncesFor.add(nonUnique.getDiagnostic());
                           } 
                        }
                        // The node's data type is matched to the POU name ignoring case.
                        if(map.getPouID().equalsIgnoreCase(itNodeWithDiag.getDataType()))
                        {
                           
                           // The matching syntax node is searched in the full tree, which can hold
                           // it several times, once per place it is instantiated.
                           ITVisitorNodeFinderBasedAstNode astNodeFinder = new ITVisitorNodeFinderBasedAstNode((TextNode) itNodeWithDiag.getASTNode(), false);
                           itNodeTop.apply(astNodeFinder);
                           HashSet<IITNode> nodes = astNodeFinder.getFoundNodeList();
                           if(nodes.size() > 0)
                           {        
                              Object[] nodesArray = nodes.toArray();
                              // Each found node walks up toward the root so the collector records
                              // the path of every instance.
                              ITVisitorDiagnosticPathToCollector pathsToCollector = new ITVisitorDiagnosticPathToCollector (itNodeTop, diagsToCreateInsatncesFor,imInterface);
                              for(int nodeCount=0;nodeCount<nodesArray.length;nodeCount++){
                                 ((IITNode)nodesArray[nodeCount]).applyUp(pathsToCollector);
                              } 
                              if(_saveRequired != true)
                              {
                                 _saveRequired = true;
                              }
                           }
                        }   
                     }
                  }
               }

            });
            // Refreshes the tree after each candidate type.
            updateAspect();
         }
      }
   }

   /**
    * Pairs every diagnostic item of the aspect with the POU it is connected to; items without a
    * POU are left out, and a POU with several diagnostics appears once per diagnostic.
    */
   private ArrayList<DiagnosticToPOUMap> getListOfFBThatHaveDiagnosticsAttached()
   {
      ArrayList<DiagnosticToPOUMap> map = new ArrayList<DiagnosticToPOUMap>();
      ICMUtilities icm = ICMUtilities.getInstance(_pasProject);
      EList<DiagnosticItem> dis =getDiagAspect().getDiagnosticItems();
      for(DiagnosticItem di: dis)
      {
         IMInterface pou = icm.getPOUConnectedToDiag(di);
         if(pou != null)
         {
            map.add(new DiagnosticToPOUMap(pou,di));
         }
      }
      return map;
   
   }
   
   /**
    * Same pairing, but keeps only the first diagnostic seen per POU, comparing the entry's POU ID
    * with the POU's interface name ignoring case; used where each POU must be searched once.
    */
   private ArrayList<DiagnosticToPOUMap> getListOfUniqueFBThatHaveDiagnosticsAttached()
   {
      ArrayList<DiagnosticToPOUMap> map = new ArrayList<DiagnosticToPOUMap>();
      ICMUtilities icm = ICMUtilities.getInstance(_pasProject);
      EList<DiagnosticItem> dis =getDiagAspect().getDiagnosticItems();
      for(DiagnosticItem di: dis)
      {
         IMInterface pou = icm.getPOUConnectedToDiag(di);
         if(pou != null)
         {
            boolean found = false;
            for(DiagnosticToPOUMap elem : map)
            {
               if(elem.getPouID().equalsIgnoreCase(pou.getInterfaceName()))
               {
                  found = true;
                  break;
               }
            }
            if(!found)
            {
               map.add(new DiagnosticToPOUMap(pou,di));
            }
         }
      }
      return map;
   }
   

   /** (non-Javadoc)
    * @see com.dravera.pas.platform.interaspect.services.IAMListener#interfaceRemoved(java.util.List)
    */
public void interfaceRemoved(List<IMInterface> interfaces)
{
   // Handles removed interfaces in two groups: block instances and 1131 variables have the
   // diagnostic instances that pass through them trimmed or deleted, while block interface
   // instances with an instance path are sorted into deleted, when detached from their container,
   // or still present, to have their paths updated. Other interfaces are ignored.
   ArrayList<DiagnosticItem> diagsForRefreah = new ArrayList<DiagnosticItem>();
   ArrayList<String> biiPathsDeleted = new ArrayList<String>();
   HashMap<String, BlockInterfaceInstance> biiPathsToUpdate = new HashMap<String, BlockInterfaceInstance>();

   for (IMInterface imi : interfaces)
   {
      if (!(imi instanceof BlockInstance) && !Indirect1131AccessUtility.is1131IMVariable(imi))
      {
         if(imi instanceof BlockInterfaceInstance)
         {
            BlockInterfaceInstance bii = (BlockInterfaceInstance)imi;
            String parmValue = BlockInstanceUtils.getInstancePathForBii(bii);
            if (parmValue != null && parmValue.length() > 0)
            {
               // A block interface instance with no container has left the model, so diagnostics
               // bound to its path lose their variables; one still contained only needs its stored
               // path updated.
               if(bii.eContainer() == null)
               {
                  biiPathsDeleted.add(parmValue);
               }
               else
               {
                  biiPathsToUpdate.put(parmValue, bii);
               }
            }
         }
         continue;
      }
      diagsForRefreah.addAll(deleteDependentDiagnosticInstances(imi));
   }

   // The aspect is scanned only when at least one interface path was collected.
   if (!biiPathsDeleted.isEmpty() || !biiPathsToUpdate.isEmpty())
   {
      ArrayList<DiagnosticItem> diagsAffected = new ArrayList<DiagnosticItem>();
      HashMap<DiagnosticItem, BlockInterfaceInstance> diagsUpdated = new HashMap<DiagnosticItem, BlockInterfaceInstance>();
      findAffectedDiags(biiPathsDeleted, biiPathsToUpdate, diagsAffected, diagsUpdated);
      for (DiagnosticItem diag : diagsAffected)
      {
         DiagInstanceSynchronizer.getSoleInstance().deleteDiagnosticVariables(diag, false);
      }
      for (DiagnosticItem diag : diagsUpdated.keySet())
      {
         BlockInterfaceInstance bii = diagsUpdated.get(diag);
         // Diagnostics connected to a component block type store the path relative to that type;
         // others store the full instance path string.
         if (ICMUtilities.getIMConnectedToDiag(diag) instanceof ComponentBlockType)
         {
            DiagInstanceSynchronizer.getSoleInstance().storeDiagPath(diag, (ComponentBlockType)ICMUtilities.getIMConnectedToDiag(diag), bii);
         }
         else
         {
            String newPath = BlockInstanceUtils.getInstancePathForBii(bii);
            DiagInstanceSynchronizer.getSoleInstance().storeDiagPath(diag, newPath);
         }
      }
      updateAspect();
   }

   // Refreshes just the diagnostics whose instances were trimmed; an empty list does nothing.
   updateAspectForDiagItems(diagsForRefreah);
}

   /**
    * Sorts diagnostics by what happened to the interface their first variable points at. For a
    * component block type the variable path starts with the type name: the deleted check swaps
    * that name for each instance path, and the update check strips the name and its dot and
    * matches by full path or by depth below an instance of the type. For a page definition type
    * each variable path is compared directly. Diagnostics without variables are skipped.
    */
   private void findAffectedDiags(ArrayList<String> biiPathsDeleted, HashMap<String, BlockInterfaceInstance> biiPathsToUpdate, ArrayList<DiagnosticItem> diagsAffected,
                                  HashMap<DiagnosticItem, BlockInterfaceInstance> diagsUpdated)
   {
      EList<DiagnosticItem> dis = getDiagAspect().getDiagnosticItems();
      for (DiagnosticItem diag : dis)
      {
         if(!diag.getVariables().isEmpty())
         {
            IMInterface im = ICMUtilities.getIMConnectedToDiag(diag);
            if (im instanceof ComponentBlockType)
            {
               ComponentBlockType cbt = (ComponentBlockType)im;
               DiagnosticVariable dv = diag.getVariables().get(0);
               if(dv.getPath() != null)
               {
                  if (!biiPathsDeleted.isEmpty())
                  {
                     for (DiagnosticInfoDeciderConfig didc : diag.getDiagnosticInfoDeciderConfigs())
                     {
                        String instancePath = didc.getDiagnosticInformation().getInstancePathAsString();
                        // Example: variable path 'Cbt.In1' and instance path 'Prog.Inst1' give
                        // 'Prog.Inst1.In1', which is then looked up among the deleted paths.
                        // replaceFirst reads the type name as a regular expression.
                        instancePath = dv.getPath().replaceFirst(cbt.getName(), instancePath);
                        if (biiPathsDeleted.contains(instancePath))
                        {
                           diagsAffected.add(diag);
                           break;
                        }
                     }
                  }
                  if (!biiPathsToUpdate.isEmpty())
                  {
                     // Example: 'Cbt.Sub.In1' becomes 'Sub.In1', which splits into two parts, so
                     // the diagnostic sits one level below an instance of the type.
                     String reletivePathName = dv.getPath().replaceFirst(new StringBuilder(String.valueOf(cbt.getName())).append(".").toString(), "");
                     int pathParentCount = reletivePathName.split("\\.").length - 1;
                     boolean found = false;
                     for (BlockInterfaceInstance bii : biiPathsToUpdate.values())
                     {
                        String diagPath = BlockInstanceUtils.getInstancePathForBii(bii);
                        // A direct match on the interface's full path wins at once.
                        if (reletivePathName.equals(diagPath))
                        {
                           diagsUpdated.put(diag, bii);
                           break;
                        }

                        // Otherwise the block's parent chain is climbed, counting levels; a hit
                        // needs an instance of this component block type at exactly the expected
                        // depth whose interface name ends with the relative path. Example:
                        // relative 'Sub.In1', interface on Sub whose parent is the type instance,
                        // matches at count 1.
                        BlockInstance bi = BlockInstanceUtils.getBlockForInterface(bii);
                        int countParents = 0;
                        while (bi != null)
                        {
                           if (bi.getAbstractBlock() instanceof CompoundBlock)
                           {
                              CompoundBlock cb = (CompoundBlock)bi.getAbstractBlock();
                              if (cb.getCbType().equals(cbt))
                              {
                                 String instancePath = DiagnosticInstanceUtils.getInterfaceInstanceName(bii, cbt);

                                 if (instancePath.endsWith(reletivePathName) && pathParentCount == countParents)
                                 {
                                    diagsUpdated.put(diag, bii);
                                    found = true;
                                    break;
                                 }

                              }
                           }
                           countParents++;
                           bi = bi.getParentInstance();
                        }
                        if (found)
                        {
                           break;
                        }
                     }
                  }
               }
            }
            else if (im instanceof PageDefinitionType)
            {
               // The first variable whose path was deleted or updated decides, deletion being
               // checked before update.
               for (DiagnosticVariable dv : diag.getVariables())
               {
                  String instancePath = dv.getPath();
                  if(instancePath != null)
                  {
                     if (biiPathsDeleted.contains(instancePath))
                     {
                        diagsAffected.add(diag);
                        break;
                     }
                     else if (biiPathsToUpdate.containsKey(instancePath))
                     {
                        diagsUpdated.put(diag, biiPathsToUpdate.get(instancePath));
                        break;
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Trims every diagnostic instance path that passes through the removed interface and deletes
    * the instances left empty, starting with a library object, being a subtype instance, or
    * duplicating another instance. A block interface instance still in its container, or a block
    * instance that still has a parent, counts as a move inside a multi block and is skipped.
    * Returns the items whose instances matched, for a GUI refresh.
    */
   private ArrayList<DiagnosticItem> deleteDependentDiagnosticInstances(IMInterface imi)
   {
      if(isRefactoringRemovalFromMulti(imi))
      {
         return new ArrayList<DiagnosticItem>();
      }
      EList<DiagnosticItem> dis = getDiagAspect().getDiagnosticItems();
      ArrayList<DiagnosticInfoDeciderConfig> forDeletion = new ArrayList<DiagnosticInfoDeciderConfig>();
      ArrayList<DiagnosticItem> diagsToUpdateInGUI = new ArrayList<DiagnosticItem>();
      Set<IMInterface> dupInstancePaths = new HashSet<IMInterface>();
      for (DiagnosticItem di : dis)
      {
         EList<DiagnosticInfoDeciderConfig> didcs = di.getDiagnosticInfoDeciderConfigs();
         // Index 0 is left alone; mergeDiagnosticsForPOU treats the first config as the type's own
         // and the rest as instances.
         for (int didcIndex = 1; didcIndex < didcs.size(); didcIndex++)
         {
            dupInstancePaths.clear();
            DiagnosticInfoDeciderConfig didc = didcs.get(didcIndex);
            EList<IMInterface> instancePath = didc.getDiagnosticInformation().getInstancePath();
            boolean foundPathObject = false;
            int index = 0;
            // A path that starts with a library object is matched as a whole, so it is emptied and
            // its instance deleted.
            if (!instancePath.isEmpty() && instancePath.get(0).isInLibrary())
            {
               foundPathObject = true;
               index = instancePath.size() - 1;
            }
            else
            {
               for (int i = 0; i < instancePath.size(); i++)
               {
                  IMInterface pathObject = instancePath.get(i);
                  // The first path element whose domain interface is the removed object marks the
                  // cut.
                  if (imi == IAMServicesControllerHelper.getDomainInterface(pathObject))
                  {
                     if(pathObject.eContainer() != null)
                     {
                        if(pathObject instanceof BlockInstance)
                        {
                             if(dupInstancePaths.contains(pathObject) == false){
                           dupInstancePaths.add(pathObject);
                             }   
                        }
                     }
                     index = i;
                     foundPathObject = true;
                     if (!diagsToUpdateInGUI.contains(di))
                     {
                        diagsToUpdateInGUI.add(di);
                     }
                     break;
                  }
               }
            }
            if (foundPathObject)
            {
               // Removes the path up to and including the match, editing the config's own list:
               // [A, B, C] with B removed keeps [C].
               for (int i = 0; i <= index; i++)
               {
                  instancePath.remove(0);
               }
               if (instancePath.isEmpty())
               {
                  forDeletion.add(didc);
               }
               else
               {
                  // The trimmed rest decides deletion: a library head, a subtype instance, or a
                  // copy of another instance's path.
                  if ((instancePath.size() >= 1 && instancePath.get(0).isInLibrary()))
                  {
                     forDeletion.add(didc);
                  }
                  else if(ITVisitorDiagnosticPathToCollector.isSubTypeInstance(di, instancePath) ||
                               isThereAnotherInstance(di,didc, (BasicEList<IMInterface>)instancePath))
                  {
                     forDeletion.add(didc);
                  }
               }
            }
         }
      }
      // Deletions happen after the scan so the config lists are not changed while they are
      // iterated.
      for (DiagnosticInfoDeciderConfig diagInstance : forDeletion)
      {
      	DiagnosticItem diag = (DiagnosticItem) diagInstance.getParent();
         DiagnosticTreeInstanceUtils.getInstance().removeDiagnosticInstanceFromTree(diag, diagInstance);
      }
      return diagsToUpdateInGUI;
   }

/**
 * True for a block interface instance that is still contained or a block instance that still has a
 * parent, meaning the object moved within a multi block rather than leaving the model; any other
 * interface gives false.
 */
private static boolean isRefactoringRemovalFromMulti(IMInterface imi) {
	if(imi instanceof BlockInterfaceInstance)
	{
		if(imi.eContainer() != null)
		{
			return true;
		}
		return false;
	}
	else if (imi instanceof BlockInstance)
	{
		BlockInstance bi = (BlockInstance) imi;
		if(bi.getParentInstance() != null)
		{
			return true;
		}
		return false;
	}
	return false;
}

   /**
    * True when another config of the item has a path of the same length holding all the given
    * objects; order is not compared, so [X, Y] matches [Y, X].
    */
   private boolean isThereAnotherInstance(DiagnosticItem item, DiagnosticInfoDeciderConfig didcOrig, BasicEList<IMInterface> pathObjects)
   {
      EList<DiagnosticInfoDeciderConfig> didcs = item.getDiagnosticInfoDeciderConfigs();

      for(DiagnosticInfoDeciderConfig didc : didcs)
      {
           EList<IMInterface> instancePath = didc.getDiagnosticInformation().getInstancePath();
           if(instancePath.size() == pathObjects.size() && instancePath.containsAll(pathObjects))
           {
               if(didcOrig != didc){
                    return true;
               }
           }
      }
      return false;
   }

   /**
    * Rewrites instance paths after a block instance rename: for each config from index 1, the
    * first path element identical to the renamed object's domain interface, together with
    * everything before it, is replaced by that block's current root-first parent chain, and the
    * tail after it is kept. Name and path are stored only when the new path differs in size or
    * holds objects the old one lacks. Returns the items touched, for refresh.
    */
   private ArrayList<DiagnosticItem> renameDependentDiagnosticInstances(IMInterface imi)
   {
      EList<DiagnosticItem> dis = getDiagAspect().getDiagnosticItems();
      final ArrayList<DiagnosticInfoDeciderConfig> forDeleteion = new ArrayList<DiagnosticInfoDeciderConfig>();
      final ArrayList<DiagnosticItem> diagsToUpdateInGUI = new ArrayList<DiagnosticItem>();
      for (DiagnosticItem di : dis)
      {
         EList<DiagnosticInfoDeciderConfig> didcs = di.getDiagnosticInfoDeciderConfigs();
         for (int didcIndex = 1; didcIndex < didcs.size(); didcIndex++)
         {
            DiagnosticInfoDeciderConfig didc = didcs.get(didcIndex);
            EList<IMInterface> instancePath = didc.getDiagnosticInformation().getInstancePath();
            boolean foundPathObject = false;
            int index = 0;
            for (int i = 0; i < instancePath.size(); i++)
            {
               IMInterface pathObject = instancePath.get(i);
               if (IAMServicesControllerHelper.getDomainInterface(imi) == pathObject)
               {
                  index = i;
                  foundPathObject = true;
                  if (!diagsToUpdateInGUI.contains(di))
                  {
                     diagsToUpdateInGUI.add(di);
                  }
                  break;
               }
            }
            if (foundPathObject)
            {
            	// The renamed object must be a block instance, as it is cast before its parent
            	// chain is built.
            	BasicEList<IMInterface> newInstancePath = (BasicEList<IMInterface>)getMultiInstancePathObjects((BlockInstance) IAMServicesControllerHelper.getDomainInterface(imi));
               List<IMInterface> sublist = instancePath.subList(index + 1, instancePath.size());
               for (IMInterface obj : sublist)
               {
                  newInstancePath.add(newInstancePath.size(), obj);
               }
               boolean instanceFound = false;
               EList<IMInterface> origInstancePath = didc.getDiagnosticInformation().getInstancePath();
               // origInstancePath is the same list as instancePath, so this compares new against
               // current: [A, B, x] with B renamed in place gives the same objects and is left
               // untouched.
               if(origInstancePath.size() != newInstancePath.size() || !instancePath.containsAll(newInstancePath))
               { 
            	   instanceFound = true;
               }
               if(instanceFound)
               {   
            	   SaveUtils.UpdateDiagnosticInstanceNameAndPath(didc, newInstancePath);
               }
            }
         }
      }
      for (DiagnosticInfoDeciderConfig diagnosticInfoDeciderConfig : forDeleteion)
      {
         DiagnosticTreeInstanceUtils.getInstance().removeDiagnosticInstanceFromTree((DiagnosticItem) diagnosticInfoDeciderConfig.getParent(), diagnosticInfoDeciderConfig);
         
      }
      return diagsToUpdateInGUI;
   }
   
   /**
    * Collects, once each, the diagnostic items with any instance path that contains one of the
    * changed interfaces, compared by identity.
    */
   private ArrayList<DiagnosticItem> checkDependentDiagnosticInstances(List<InterfaceAttributeChangedTransferObject> attributeChanges)
   {
      EList<DiagnosticItem> dis = getDiagAspect().getDiagnosticItems();
      final ArrayList<DiagnosticItem> diagsToUpdateInGUI = new ArrayList<DiagnosticItem>();
      for (DiagnosticItem di : dis)
      {
         EList<DiagnosticInfoDeciderConfig> didcs = di.getDiagnosticInfoDeciderConfigs();
         for (DiagnosticInfoDeciderConfig didc : didcs)
         {
            EList<IMInterface> instancePath = didc.getDiagnosticInformation().getInstancePath();
            for(IMInterface imInterface : instancePath){
               for(InterfaceAttributeChangedTransferObject currChange:attributeChanges)
               {
                  IMInterface currInterface = currChange.getInterface();
                  if(currInterface == imInterface)
                  {
                     if (!diagsToUpdateInGUI.contains(di))
                     {
                        diagsToUpdateInGUI.add(di);
                     }
                     break;  
                  }
               }
            }
         }
      }
      return diagsToUpdateInGUI;
   }

   /** (non-Javadoc)
    * @see com.dravera.pas.platform.interaspect.services.IAMListener#attributeChanged(java.util.List)
    */
   public void attributeChanged(List<InterfaceAttributeChangedTransferObject> attributeChanges)
   {
     // Steps in order: drop cached name lookups, run the transactional command that updates paths
     // and int-to-bool conditions, then per change check datatype mismatches and variable renames
     // and rewrite instance paths for feature ID 3, then collect the affected diagnostics. Finally
     // the aspect is saved and fully refreshed if the save flag is set, otherwise only the
     // affected diagnostics are refreshed.
     _progToInterfaceMap.clear();
      // The aspect is resolved before the command runs, so the command works on the current
      // project's aspect.
      AttributeChangedCommand cmd = new AttributeChangedCommand(attributeChanges, getDiagAspect());
      try
      {
         cmd.execute(new NullProgressMonitor(), null);
      }
      catch (final ExecutionException e)
      {
         ExceptionLogger.logException(e);
         e.printStackTrace();
         // A failed command is logged, printed and rethrown unchecked, which stops the rest of
         // this handler.
         throw new RuntimeException(e);
      }
      ArrayList<DiagnosticItem> diagsForRefresh = new ArrayList<DiagnosticItem>();
      // The last change's interface locates the project for the save.
      EObject somethingToGetActiveProjectFrom = null;
      for(InterfaceAttributeChangedTransferObject currChange:attributeChanges)
      {   
         checkTypes(currChange);
          
          checkForVariableRename(currChange);
         IMInterface imInterface = currChange.getInterface();
         somethingToGetActiveProjectFrom = imInterface;
         if(currChange.getFeatureID() == 3)
         {   
             diagsForRefresh.addAll(renameDependentDiagnosticInstances(imInterface));
         }
      }
      diagsForRefresh.addAll(checkDependentDiagnosticInstances(attributeChanges));
      if(_saveRequired)
      {
          DiagPersistenceUtils.saveDiagnosticsAspect(somethingToGetActiveProjectFrom);
          _saveRequired = false;
         ConnectionModelListener.updateAspect();
      }
      else if (diagsForRefresh.size() > 0)
      {   
         updateAspectForDiagItems(diagsForRefresh);
      }
   }
   
   
   
   /**
    * Acts on feature IDs 3 and 13. For an interface with aspect ID 5 it updates diagnostics tied
    * to a renamed block instance or block interface instance when the old value is a string; for
    * an 1131 interface it re-copies the name and path of every connected diagnostic variable, or
    * of every variable of a connected diagnostic item, and refreshes if any were found.
    */
   private void checkForVariableRename(final InterfaceAttributeChangedTransferObject changeObject)
   {
      if((changeObject.getFeatureID() == 3 || changeObject.getFeatureID() == 13))
     {
         if(changeObject.getInterface().getAspectID() ==5)
         {
             if(((ICMInterface)changeObject.getInterface()).getContainedDomainObject() instanceof BlockInstance)
             {
                 BlockInstance bi = (BlockInstance)((ICMInterface)changeObject.getInterface()).getContainedDomainObject();
                 if(changeObject.getOldValue() instanceof String)
                 {
                    // Both values are cast to String, so the new value must be a string too.
                    processBlockInstanceRenameForDiagnostics((String)changeObject.getOldValue(), (String)changeObject.getNewValue(), bi);
                 }
             }
             else if(((ICMInterface)changeObject.getInterface()).getContainedDomainObject() instanceof BlockInterfaceInstance)
             {   
                BlockInterfaceInstance bii = (BlockInterfaceInstance)((ICMInterface)changeObject.getInterface()).getContainedDomainObject();
                if(changeObject.getOldValue() instanceof String)
                {
                  processBlockInterfaceInstanceRenameForDiagnostics(bii);
                }
             }
         }
         else
         {    
               if(Indirect1131AccessUtility.is1131Interface(changeObject.getInterface()))
            {

               IAMServicesController controller = IAMServicesControllerImpl.getInstance(_pasProject);
               ICMUtilities icm = ICMUtilities.getInstance(_pasProject);
               List<IMInterface> connectedDiagnostics =  controller.getConnectedInterfacesByAspectID(changeObject.getInterface(), 1);
               boolean change = false;
               for(IMInterface imInterface:connectedDiagnostics)
               {
                  ICMInterface icmi = (ICMInterface)imInterface;
                  if(icmi.getContainedDomainObject() instanceof DiagnosticVariable)
                  {
                     change = true;
                     updateDiagVar(((DiagnosticVariable)icmi.getContainedDomainObject()), icm);
                     
                  }
                  else if(icmi.getContainedDomainObject() instanceof DiagnosticItem)
                  {
                     change = true;
                     DiagnosticItem linkedDiagItem = (DiagnosticItem)icmi.getContainedDomainObject();
                     List<DiagnosticVariable> dvList = linkedDiagItem.getVariables();
                     for(DiagnosticVariable dv : dvList)
                     {
                        updateDiagVar(dv, icm);
                     }
                     
                  }
                  
               }
               if(change)
               {
                  updateAspect();
               }
            }
         }
      }
   }

   /**
    * Finds the editor interface the diagnostic variable is connected to, trying aspect ID 5 before
    * 4, and copies its name and path; with neither found the variable is left as it is.
    */
   private void updateDiagVar(DiagnosticVariable dv, ICMUtilities icm) 
   {
      ICMInterface dvInterface = dv.getContainingICMInterface();

      ICMInterface varInterface = (ICMInterface) icm.getEditorConnectionFromDiag(dvInterface, 5);
      if(varInterface == null)
      {
         varInterface = (ICMInterface) icm.getEditorConnectionFromDiag(dvInterface, 4);
      }
      if(varInterface != null)
      {
         saveDiagnosticVariableName(dvInterface, varInterface);
      }
   }

   private void processBlockInstanceRenameForDiagnostics(final String oldValue, final String newValue, BlockInstance bi)
   {
      processBlockInstanceRenameForDiagnostics(oldValue, newValue,bi,false);
   }

/**
 * Re-copies names and paths for every diagnostic tied to the block instance, as gathered by
 * getBlockInstanceConnectedDiags, here trying aspect ID 4 before 5, then repeats the work for each
 * interface instance of the block and refreshes once if a diagnostic was met.
 */
private void processBlockInstanceRenameForDiagnostics(final String oldValue, final String newValue, BlockInstance bi, boolean searchDown)
{
    ICMUtilities icm = ICMUtilities.getInstance(bi);
    List<IMInterface> connectedDiagnostics = getBlockInstanceConnectedDiags(bi);
    boolean change = false;
    for(IMInterface imInterface : connectedDiagnostics)
    {
       ICMInterface icmi = (ICMInterface)imInterface;
       if(icmi.getContainedDomainObject() instanceof DiagnosticVariable)
       {
          change = true;
          ICMInterface varInterface = (ICMInterface) icm.getEditorConnectionFromDiag(icmi, 4);
          if(varInterface == null)
          {
             varInterface = (ICMInterface) icm.getEditorConnectionFromDiag(icmi, 5);
          }
          saveDiagnosticVariableName(icmi, varInterface);
          
       }
       else if(icmi.getContainedDomainObject() instanceof DiagnosticItem)
       {
          change = true;
          DiagnosticItem linkedDiagItem = (DiagnosticItem)icmi.getContainedDomainObject();
          ICMInterface dvInterface = linkedDiagItem.getContainingICMInterface();
          List<DiagnosticVariable> dvList = linkedDiagItem.getVariables();
          for(DiagnosticVariable dv : dvList)
          {
             dvInterface = dv.getContainingICMInterface();
          
             ICMInterface varInterface = (ICMInterface) icm.getEditorConnectionFromDiag(dvInterface, 4);
             if(varInterface == null)
             {
                varInterface = (ICMInterface) icm.getEditorConnectionFromDiag(dvInterface, 5);
             }
             if(varInterface != null)
             {
                saveDiagnosticVariableName(dvInterface, varInterface);
             }
          }
          
       }
       
    }
    // Interface instances are handled after the block's own diagnostics; each recurses into its
    // sub-instances.
    for(BlockInterfaceInstance biiChild : bi.getInterfaceInstances())
    {
       processBlockInterfaceInstanceRenameForDiagnostics(biiChild);
    }
    if(change)
    {
       updateAspect();
    }
}

/**
 * Gathers diagnostics with aspect ID 1 connected to a block instance and what lies behind it,
 * starting from the instance's own ICM interface. An aspect block adds those on its type's domain
 * object and, for an 1131 POU, those on each local variable type; a compound block replaces the
 * list with those on its component block type; any other block adds those on the local variable
 * types of the POU named by its function type.
 */
private List<IMInterface> getBlockInstanceConnectedDiags(BlockInstance bi)
{
    ICMUtilities icm = ICMUtilities.getInstance(bi);
   List<IMInterface> connectedDiagnostics =  icm.getController().getConnectedInterfacesByAspectID(bi.getContainingICMInterface(), 1);
   if(bi.getAbstractBlock() instanceof AspectBlock)
   {
       AspectBlock ab = (AspectBlock)bi.getAbstractBlock();
      AspectBlockType abType = ab.getAbType();
      IMInterface domainObject = (IMInterface) abType.getDomainObject();
      connectedDiagnostics.addAll(icm.getController().getConnectedInterfacesByAspectID(domainObject, 1));
      if(Indirect1131AccessUtility.is1131IMExecutionType(domainObject))
      {
         IMAbstractExecution imInterfacePOU = (IMAbstractExecution)domainObject;
         IMVariableType imVarType = null;
         IIEC1131DataService service = 
            (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
         
         IEC1131SearchObject seacrchObject = new IEC1131SearchObject();
         // Local variables of the POU come from the IEC 1131 data service; only variable types
         // among them are asked for connections.
         List<IMInterface> variablesInPOU = service.getLocalVariablesForPOU(imInterfacePOU, seacrchObject);
         for(IMInterface marker : variablesInPOU)
         {
            if(marker instanceof IMVariableType)
            {
               imVarType = (IMVariableType)marker;
               if(imVarType != null)
               {
                  connectedDiagnostics.addAll(icm.getController().getConnectedInterfacesByAspectID(imVarType, 1));
               }
            }
         }
         return connectedDiagnostics;
      }
   }
   else if(bi.getAbstractBlock() instanceof CompoundBlock)
   {
      ComponentBlockType cbt = ((CompoundBlock) bi.getAbstractBlock()).getCbType();
      ICMUtilities componentBlkICM = ICMUtilities.getInstance(cbt.getProject());
     // Replaces, rather than extends, the instance-level list.
     connectedDiagnostics =  icm.getController().getConnectedInterfacesByAspectID(cbt, 1);
   }
   else
   {
      String progName = null;
      if(bi.getAbstractBlock() != null)
      {
         progName = BlockHelper.getFunctionType(bi.getAbstractBlock());
      }
      if(progName != null && progName.length() > 0)
      {
         // Name lookups go through the per-listener cache, which attributeChanged clears on each
         // call.
         List<IMInterface> interfaces = getInterfaceForProgName(progName);
         if (interfaces != null && interfaces.size()>0 && interfaces.get(0) instanceof ICMInterfaceImpl)
         {
            ICMInterfaceImpl icmi = (ICMInterfaceImpl)interfaces.get(0);
            if(Indirect1131AccessUtility.is1131IMExecutionType(icmi.getContainedDomainObject()))
            {
               IMAbstractExecution imInterfacePOU = (IMAbstractExecution)icmi.getContainedDomainObject();
               IMVariableType imVarType = null;
               IIEC1131DataService service = 
                  (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
               
               IEC1131SearchObject seacrchObject = new IEC1131SearchObject();
               List<IMInterface> variablesInPOU = service.getLocalVariablesForPOU(imInterfacePOU, seacrchObject);
               for(IMInterface marker : variablesInPOU)
               {
                  if(marker instanceof IMVariableType)
                  {
                     imVarType = (IMVariableType)marker;
                     if(imVarType != null)
                     {
                        connectedDiagnostics.addAll(icm.getController().getConnectedInterfacesByAspectID(imVarType, 1));
                     }
                  }
               }
               return connectedDiagnostics;
            }
         }
      }
   }
   return connectedDiagnostics;
}

/**
 * Same re-copy as for a block instance, applied to the diagnostics connected to one block
 * interface instance and then to each sub-instance recursively; here diagnostic variables try
 * aspect ID 4 first, while variables of diagnostic items try 5 first.
 */
private void processBlockInterfaceInstanceRenameForDiagnostics(BlockInterfaceInstance bii)
{
   IAMServicesController controller = IAMServicesControllerImpl.getInstance(_pasProject);
   ICMUtilities icm = ICMUtilities.getInstance(bii);
   List<IMInterface> connectedDiagnostics =  controller.getConnectedInterfacesByAspectID(bii.getContainingICMInterface(), 1);
   boolean change = false;
   for(IMInterface imInterface:connectedDiagnostics)
   {
      ICMInterface icmi = (ICMInterface)imInterface;
      if(icmi.getContainedDomainObject() instanceof DiagnosticVariable)
      {
         change = true;
         ICMInterface varInterface = (ICMInterface) icm.getEditorConnectionFromDiag(icmi, 4);
         if(varInterface == null)
         {
            varInterface = (ICMInterface) icm.getEditorConnectionFromDiag(icmi, 5);
         }
         saveDiagnosticVariableName(icmi, varInterface);
      }
      else if(icmi.getContainedDomainObject() instanceof DiagnosticItem)
      {
         change = true;
         DiagnosticItem linkedDiagItem = (DiagnosticItem)icmi.getContainedDomainObject();
         List<DiagnosticVariable> dvList = linkedDiagItem.getVariables();
         ICMInterface dvInterface = null;
         for(DiagnosticVariable dv : dvList)
         {
             dvInterface = dv.getContainingICMInterface();
         
            ICMInterface varInterface = (ICMInterface) icm.getEditorConnectionFromDiag(dvInterface, 5);
            if(varInterface == null)
            {
               varInterface = (ICMInterface) icm.getEditorConnectionFromDiag(dvInterface, 4);
            }
            saveDiagnosticVariableName(dvInterface, varInterface);
         }   
      }  
   }
   for(BlockInterfaceInstance biiChild : bii.getSubInterfaceInstances())
   {
      processBlockInterfaceInstanceRenameForDiagnostics(biiChild);
   }
   if(change)
   {
      updateAspect();
   }
}

 /**
  * On feature ID 10 of an 1131 interface, marks each connected diagnostic: its old marker is
  * removed, its set condition is validated again, and a type-mismatch marker naming the interface
  * and the variable's datatype is created, followed by a refresh. Every connected interface is
  * cast to DiagnosticVariable.
  */
 private void checkTypes(InterfaceAttributeChangedTransferObject iacto)
{
   if(iacto.getFeatureID() == 10)
   {
      if(Indirect1131AccessUtility.is1131Interface(iacto.getInterface()))
      {
         IAMServicesController controller = IAMServicesControllerImpl.getInstance(_pasProject);
         List<IMInterface> connectedDiagnostics =  controller.getConnectedInterfacesByAspectID(iacto.getInterface(), 1);
         Iterator<IMInterface> connectedDiagnosticsIter = connectedDiagnostics.iterator();
         ICMInterface icmi = null;
         DiagnosticVariable dv = null;
         DiagnosticItem diag = null;
         while(connectedDiagnosticsIter.hasNext())
         {
            icmi = (ICMInterface) connectedDiagnosticsIter.next();
            dv = (DiagnosticVariable)icmi.getContainedDomainObject();
            if(dv.getParent() instanceof DiagnosticItem)
            {
               diag = (DiagnosticItem)dv.getParent();        
            }
            DiagProblemMarkerUtils.checkForAndRemoveProblemMarker(diag);
            String dvDataType;
            dvDataType = DatatypeUtilities.getStringForDatatype(dv.getDatatype());
            // The message text comes from AspectMessages with the interface name and the datatype
            // string bound into it.
            String errorMessage = NLS.bind(AspectMessages.getString("DiagnosticConditionTypeMismatch_PROBLEM_WINDOW_MESSAGE"),
                  iacto.getInterface().getInterfaceName(),dvDataType );
            CreateDiagnosticController.validateCondition(diag.getSetCondition(), diag);
            DiagProblemMarkerUtils.createMarker(diag, errorMessage,
                    "DIAGNOSTIC ICM editorClass");
            updateAspect();
         }
      }
   }
}
   /**
    * Refreshes the whole diagnostic tree: runs at once when called on a thread with a current
    * Display, otherwise is queued with asyncExec on the default Display; does nothing without a
    * viewer or once its tree is disposed.
    */
   public static void updateAspect()
   {
      Runnable r = new Runnable()
      {
         
          public void run()
         {
             DiagnosticTreeViewer diagTreeViewer = DiagnosticTreeInstanceUtils.getInstance().getTreeViewer();
             if(diagTreeViewer != null)
             {
                 if (!diagTreeViewer.getTree().isDisposed())
                 {
                    diagTreeViewer.refresh();
                 }
             }
         }
      };
      if (Display.getCurrent() != null)
      {
         r.run();
      }
      else
      {
         Display.getDefault().asyncExec(r);
      }
   }
   /**
    * Refreshes only the given items, under the same thread rule as updateAspect; an empty list
    * schedules nothing.
    */
   public static void updateAspectForDiagItems(final ArrayList<DiagnosticItem> diagsForRefresh)
   {
       if (diagsForRefresh.size() > 0)
      {
         Runnable r = new Runnable()
         {

            @Override
			public void run()
            {
                DiagnosticTreeViewer diagTreeViewer = DiagnosticTreeInstanceUtils.getInstance().getTreeViewer();
                if (diagTreeViewer != null)
                {
                    if (!diagTreeViewer.getTree().isDisposed())
                    {
						for (DiagnosticItem d : diagsForRefresh)
						{
                           diagTreeViewer.refresh(d, true);
                        }
                    }
               }
            }
         };
         if (Display.getCurrent() != null)
         {
            r.run();
         }
         else
         {
            Display.getDefault().asyncExec(r);
         }
      }
   }
   
   
   /**
    * Copies the editor variable's name, as returned by stripVarNameFromInterfaceName, and its path
    * into both the diagnostic ICM interface and the DiagnosticVariable it contains, in one EMF
    * operation run at once; errors are logged and printed, not rethrown.
    */
   protected void saveDiagnosticVariableName(final ICMInterface icmi, final ICMInterface varInterface)
   {
      IUndoableOperation operation = new PASAbstractEMFOperation(
               PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),
               "Add Diagnostic")
        {
            @Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
                    throws ExecutionException
            {
               String newName = ICMUtilities.stripVarNameFromInterfaceName(varInterface);
               icmi.setInterfaceName(newName);
               icmi.setPath(varInterface.getPath());
            
               DiagnosticVariable dv = (DiagnosticVariable)icmi.getContainedDomainObject();
               dv.setName(newName);
               dv.setInterfaceName(newName);
               dv.setPath(varInterface.getPath());
               return Status.OK_STATUS;
            }
        };
        
        try
        {
           operation.execute(null, null);
        }
        catch (ExecutionException ex)
        {
           ExceptionLogger.logException(ex);
           ex.printStackTrace();
        }
   }
   
   /**
    * GMF transactional command run by attributeChanged: it rewrites diagnostic paths for renamed
    * multi-block objects, converts range and hysteresis conditions when an integer variable
    * becomes boolean, saves the aspect if either pass changed something, and refreshes the tree.
    * The project to save is taken by whichever pass first meets a domain object.
    */
   class AttributeChangedCommand extends AbstractTransactionalCommand
   {

      List<InterfaceAttributeChangedTransferObject> _attributeChanges = null;
      DiagnosticAspect _diagAspect = null;

      public AttributeChangedCommand(List<InterfaceAttributeChangedTransferObject> attributeChanges, DiagnosticAspect diagAspect)
      {
         // Registered on the workspace editing domain with no affected files.
         super(PlatformTransactionUtils.getWorkspaceEditingDomain(), "AttributeChanged", null);
         _attributeChanges = attributeChanges;
         _diagAspect = diagAspect;
      }

       @Override
      protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
      {
         // The multi-block pass runs first and may set project; the boolean pass sets it only
         // while it is still null.
         attributeChangedMulti();
         fixIntToBoolTypeChange();

           // needsSave is set when any update or boolean conversion changed something.
           if (needsSave) {
             // needsSave only turns true after project has been assigned in the same pass.
             DiagPersistenceUtils.saveDiagnosticsAspect(project);
          }
          ConnectionModelListener.updateAspect();

           return CommandResult.newOKCommandResult();
      }

      /**
       * Handles feature IDs 13, 3 and 11 on aspect-5 ICM interfaces whose old and new values are
       * both non-null, by the kind of contained object: a variable with an 1131 type reference has
       * its old instance path swapped for the new one; a block instance, component or page type,
       * or block interface instance has the paths stored in dependent diagnostics rewritten.
       */
      private void attributeChangedMulti()
      {
         for(InterfaceAttributeChangedTransferObject currChange:_attributeChanges)
         {
            Object newValue = currChange.getNewValue();
            Object oldValue = currChange.getOldValue();
            if(newValue != null && oldValue != null)
            {
               if( currChange.getFeatureID() == 13 || currChange.getFeatureID() == 3 || currChange.getFeatureID() == 11)
               {
                  IMInterface imInterface = currChange.getInterface();
                  if(imInterface.getAspectID() == 5 && imInterface instanceof ICMInterface)
                  {
                     ICMInterface icmInterface = (ICMInterface)imInterface;
                     IMInterface domainObj = icmInterface.getContainedDomainObject();
                     if(domainObj != null)
                     {
                        project = domainObj.getProject();
                     }
                     
                     if(domainObj != null && domainObj instanceof IMVariable && 
                           ((IMVariable)domainObj).getTypeRef() !=null && 
                                 Indirect1131AccessUtility.is1131IMVariableType(((IMVariable)domainObj).getTypeRef()))
                     {
                        IMVariableType variable = ((IMVariable)domainObj).getTypeRef();
                        // The new path is added only when the old one was present and removed.
                        if(((IMVariableType)ICMUtilities.getComplexTypeParent(variable)).getInstancePaths().remove(oldValue))
                        {
                           ((IMVariableType)ICMUtilities.getComplexTypeParent(variable)).getInstancePaths().add((String)newValue);
                        }
                     }
                     
                     if(domainObj != null && domainObj instanceof BlockInstance)
                     {
                         // Example: old name 'Motor1' and an interface instance 'Speed' give the
                         // old path 'Motor1.Speed' passed to the update.
                         if(oldValue instanceof String)
                        {
                           BlockInstance bi = (BlockInstance)domainObj;
                           for(DiagnosticItem item : _diagAspect.getDiagnosticItems()){
                              IMInterface connectObj = ICMUtilities.getIMConnectedToDiag(item);
                              if(connectObj instanceof PageDefinitionType)
                              {
                                 connectObj = ((PageDefinitionType)connectObj).getPageDefinition();
                                 if(connectObj instanceof BlockInstance)
                                 {
                                    BlockInstance blkInst = (BlockInstance)connectObj;
                                    // Only diagnostics on a page whose page definition is an
                                    // ancestor of the renamed block are considered.
                                    if(BlockInstanceUtils.isParentOfObj(blkInst, bi))
                                    {
                                       for(BlockInterfaceInstance bii: bi.getInterfaceInstances()){
                                          needsSave |= updateAssociatedDiagnosticWithBII(project,bii,
                                                new StringBuilder((String)oldValue).append(".").append(bii.getName()).toString(), item);
                                       }   
                                    }
                                 }
                              }
                              else if(connectObj instanceof ComponentBlockType)
                              {
                                 ComponentBlockType cBlk = (ComponentBlockType)connectObj;
                                 for(CompoundBlock block : cBlk.getComponentBlocks())
                                 {
                                    for(IMExecution blkInst : block.getInstances())
                                    {
                                       // For a component block type, any of its instances that is
                                       // an ancestor of the renamed block qualifies.
                                       if(blkInst instanceof BlockInstance)
                                       {
                                        if(BlockInstanceUtils.isParentOfObj((BlockInstance)blkInst, bi))
                                        {
                                           for(BlockInterfaceInstance bii: bi.getInterfaceInstances()){
                                                 needsSave |= updateAssociatedDiagnosticWithBII(project,bii,
                                                      new StringBuilder((String)oldValue).append(".").append(bii.getName()).toString(), item);
                                           }   
                                        }   
                                       }    
                                      
                                    }
                                 }
                              }
                               
                           }
                       }
                     }
                     else if(domainObj != null && (domainObj instanceof ComponentBlockType || domainObj instanceof PageDefinitionType))
                     {
                        ICMUtilities icm = ICMUtilities.getInstance(project);
                       // Diagnostics connected to the renamed type; the right side of each
                       // exec-to-exec connection is taken as the diagnostic item.
                       List<IACConnection> diags = icm.getDiagConnectionsToIMInterface(domainObj.getContainingICMInterface());
                       for(int i=0;i<diags.size();i++)
                       {
                           if(diags.get(i) instanceof IACExecToExecConnectionImpl)
                           {
                              IACExecToExecConnection conn = (IACExecToExecConnection)diags.get(i);

                              DiagnosticItem di = (DiagnosticItem) ((ICMInterface)conn.getRight()).getContainedDomainObject();
                              if(di.getVariables().isEmpty())
                              {
                                 continue;
                              }
                              String oldPath = di.getVariables().get(0).getPath();
                              // A path without '.' has nothing after the type name and is skipped.
                              if(oldPath.indexOf('.') < 0)
                              {
                                 continue;
                              }
                              // Example: old path 'OldType.In1' and new name 'NewType' give
                              // 'NewType.In1', which is stored only for types that are not pages.
                              String newPath = new StringBuilder(newValue.toString()).append(oldPath.substring(oldPath.indexOf('.'))).toString();
                              if(!(domainObj instanceof PageDefinitionType))
                              {
                                 DiagInstanceSynchronizer.getSoleInstance().storeDiagPath(di, newPath);
                              }
                           }
                       }
                     }
                     else if(domainObj != null && domainObj instanceof BlockInterfaceInstance)
                     {
                        BlockInterfaceInstance bii = (BlockInterfaceInstance)domainObj;
                        BlockInstance blkInst = BlockInstanceUtils.getBlockForInterface(bii);
                        for(DiagnosticItem item : _diagAspect.getDiagnosticItems()){
                           IMInterface connectObj = ICMUtilities.getIMConnectedToDiag(item);
                           if(connectObj instanceof PageDefinitionType)
                           {
                              connectObj = ((PageDefinitionType)connectObj).getPageDefinition();
                           }
                           if(connectObj instanceof BlockInstance)
                           {
                              
                              BlockInstance bLkInst = (BlockInstance)connectObj;
                              if(BlockInstanceUtils.isParentOfObj(bLkInst, blkInst))
                              {
                                 // Parameter interfaces are matched by their current path, others
                                 // by the parent instance name joined with the old interface name,
                                 // such as 'Inst1.OldName'.
                                 if(bii.getBlockInterface().getCategory().equals(InterfaceCategory.PARAMETERS))
                                 {           
                                    needsSave |= updateAssociatedDiagnosticWithBII(project,(BlockInterfaceInstance)domainObj,
                                          BlockInstanceUtils.getInstancePathForBii((BlockInterfaceInstance)domainObj), item);
                                 }
                                 else if(oldValue instanceof String)
                                 {
                                    needsSave |= updateAssociatedDiagnosticWithBII(project,(BlockInterfaceInstance)domainObj,
                                          new StringBuilder(String.valueOf(((BlockInterfaceInstance)domainObj).getParentInstanceName()))
                                    .append(".").append((String)oldValue).toString(), item);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      /**
       * For each change from an integer type to BOOL, finds the diagnostic variables connected
       * with aspect ID 1 and, where the owning item's set condition is hysteresis or range, turns
       * it into a boolean value condition and makes the variable BOOL. Other condition types and a
       * missing condition are left alone.
       */
      private void fixIntToBoolTypeChange() {
         for (InterfaceAttributeChangedTransferObject change : _attributeChanges) {
            for (IMInterface connectedIface : findInterfacesChangedFromIntToBool(change)) {
               DiagnosticVariable dv = getDiagnosticVariableFrom(connectedIface);
               if (dv == null) {
                  continue;
               }

               if (project == null) {
                  project = dv.getProject();
               }

               if (!(dv.getParent() instanceof DiagnosticItem)) {
                  continue;
               }
               DiagnosticItem diag = (DiagnosticItem) dv.getParent();
               Condition condition = diag.getSetCondition();
               boolean changed = false;
               if (condition != null) {
                  if (ConditionType.HYSTERESIS.equals(condition.getConditionType())) {
                     handleHysteresisToBooleanChange(condition);
                     changed = true;
                  } else if (ConditionType.RANGE.equals(condition.getConditionType())) {
                     handleRangeToBooleanChange(condition);
                     changed = true;
                  }
                  if (changed) {
                     ensureBoolType(dv);
                     needsSave = true;
                  }
               }
            }
         }
      }


      private boolean needsSave;

      private Project project;

      /**
       * Replaces the datatype only when it is not already boolean, so repeated calls create
       * nothing new.
       */
      private void ensureBoolType(DiagnosticVariable dv) {
         if (!(dv.getDatatype() instanceof IfaceDataTypeBool)) {
            dv.setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeBool());
         }
      }

      /**
       * A range becomes a value condition that fires on 1, with both range bounds reset to zero.
       */
      private void handleRangeToBooleanChange(Condition condition) {
         condition.setConditionType(ConditionType.VALUE);
         condition.setValueBoolean(1);
         condition.setRangeHigh(BigDecimal.ZERO);
         condition.setRangeLow(BigDecimal.ZERO);
      }

      /**
       * A hysteresis becomes a value condition that fires on 1, with both thresholds zeroed and
       * the set-or-reset flag cleared.
       */
      private void handleHysteresisToBooleanChange(Condition condition) {
         condition.setConditionType(ConditionType.VALUE);
         condition.setValueBoolean(1);
         condition.setHsyteresisLow(BigDecimal.ZERO);
         condition.setHysteresisHigh(BigDecimal.ZERO);
         condition.setHysteresisSetOrReset(false);
      }

      /**
       * Returns connected interfaces only when the new value is a BOOL datatype, the old one is
       * one of the six integer datatypes listed and the changed interface is an ICM interface;
       * otherwise an empty list. Connections are looked up with the outer listener's project.
       */
      private Iterable<IMInterface> findInterfacesChangedFromIntToBool(InterfaceAttributeChangedTransferObject change) {
         Object newValue = change.getNewValue();
         Object oldValue = change.getOldValue();
         if (!(newValue instanceof IfaceDataTypeBool)) {
            return Collections.emptyList();
         }
         if (!(oldValue instanceof IfaceDataTypeInt)
               && !(oldValue instanceof IfaceDataTypeSInt)
               && !(oldValue instanceof IfaceDataTypeDInt)
               && !(oldValue instanceof IfaceDataTypeUInt)
               && !(oldValue instanceof IfaceDataTypeUSInt)
               && !(oldValue instanceof IfaceDataTypeUDInt)) {
            return Collections.emptyList();
         }
         if (!(change.getInterface() instanceof ICMInterface)) {
            return Collections.emptyList();
         }
         ICMInterface iface = (ICMInterface)change.getInterface();
         return IAMServicesControllerImpl.getInstance(_pasProject).getConnectedInterfacesByAspectID(iface, 1);
      }

      /**
       * Returns null for a non-ICM interface; otherwise the contained object is cast to
       * DiagnosticVariable.
       */
      private DiagnosticVariable getDiagnosticVariableFrom(IMInterface connectedIface) {
         if (!(connectedIface instanceof ICMInterface)) {
            return null;
         }
         ICMInterface asIcmIface = (ICMInterface)connectedIface;
         DiagnosticVariable dv = (DiagnosticVariable)asIcmIface.getContainedDomainObject();
         return dv;
      }
   }

   /**
    * Brings a diagnostic's stored variable path in line with a block interface instance after a
    * rename and reports whether it did. For non-parameter interfaces paths are compared with '_'
    * read as '.': under a multi program the variable gets the interface's current path when the
    * old name ends with the variable path; under a component block type the relative path is
    * matched per compound block instance. For parameter interfaces under a multi program, a
    * variable whose path equals the old name is removed.
    */
   @SuppressWarnings("unchecked")
	private boolean updateAssociatedDiagnosticWithBII(Project project,BlockInterfaceInstance bii, String oldValue, 
       DiagnosticItem item)
   {   boolean found = false;
       if(bii.getBlockInterface().getCategory() != InterfaceCategory.PARAMETERS)
       {
           if(BlockInstanceUtils.getInstancePathForBii(bii) != null)
           {
        	   ICMUtilities icm = ICMUtilities.getInstance(bii);
        	   String oldPathName = oldValue;
        	   if(item.getVariables().size() > 0)
        	   {
        		   DiagnosticVariable var = item.getVariables().get(0);
        		   // Underscores become dots on both sides, so 'Inst1_In1' and 'Inst1.In1' compare
        		   // equal.
        		   String varPath = var.getPath().replaceAll("_", ".");
        		   String oldName = oldPathName.replaceAll("_", ".");
        		   if(icm.diagTypeContainsMultiProgram(item) != null)
        		   {   
        			  if(oldName.endsWith(varPath))
        			   {
        				  DiagInstanceSynchronizer.getSoleInstance().saveInstancePathInDiagVariable(var, BlockInstanceUtils.getInstancePathForBii(bii));
        				   found = true;
        			   }
        		   }
        		   else if(icm.diagTypeContainsCBType(item) != null)
        		   { 
        			   ComponentBlockType cbt = icm.diagTypeContainsCBType(item);
        			   if(!varPath.equals(oldName))
        			   {
        				   // Example: variable path 'Cbt.In1' gives relative path '.In1'; with an
        				   // instance displayed as 'Inst1' and old value 'Prog.Inst1.In1', the
        				   // text after the last 'Inst1' is '.In1', which ends with the relative
        				   // path, so the type path is stored.
        				   String reletivePath = var.getPath().replaceFirst(cbt.getName(), "");
        				   reletivePath = reletivePath.replaceAll("_", ".");

        				   for(CompoundBlock cb : cbt.getComponentBlocks())
        				   {
        					   if(cb.getInstances() != null && !cb.getInstances().isEmpty())
        					   {
        						   BlockInstance bi = (BlockInstance)cb.getInstances().get(0);
        						   String biDisplayName = bi.getDisplayName().replaceAll("_", ".");
        						   oldPathName = oldValue;
        						   int lastIndexProg = oldPathName.lastIndexOf(biDisplayName);
        						   // The text after the display name is used only when the name is
        						   // found and something follows it; otherwise every occurrence is
        						   // removed, replaceAll reading the display name as a regular
        						   // expression.
        						   if(lastIndexProg != -1 && lastIndexProg + biDisplayName.length() < oldPathName.length())
        						   {
        							   oldPathName = oldPathName.subSequence(lastIndexProg + biDisplayName.length(), oldPathName.length()).toString();
        						   }
        						   else
        						   {
        							   oldPathName = oldPathName.replaceAll(biDisplayName, "");
        						   }
        						   oldPathName = oldPathName.replaceAll("_", ".");
        						   if(oldPathName.endsWith(reletivePath))
        						   {
        							   DiagInstanceSynchronizer.getSoleInstance().storeDiagPath(item, cbt, bii);
        							   found = true;
        							   // The loop goes on, so other compound blocks of the type
        							   // may store the path again.
        							   continue;
        						   }
        						   else
        						   {
        							   // Second chance: the display name plus relative path is
        							   // compared with the interface's current path.
        							   String newBIIPath = new StringBuilder(bi.getDisplayName()).append(reletivePath).toString().replaceAll("_", ".");
        							   String biiPath = BlockInstanceUtils.getInstancePathForBii(bii).replaceAll("_", ".");
        							   if(newBIIPath.equals(biiPath))
        							   {
        								   DiagInstanceSynchronizer.getSoleInstance().storeDiagPath(item, cbt, bii);
        								   found = true;
        							   }
        						   }
        					   }
        				   }
        			   }
        			   else
        			   {
        				   // When the paths are equal, the path is stored against the type and
        				   // interface without further matching.
        				   DiagInstanceSynchronizer.getSoleInstance().storeDiagPath(item, cbt, bii);
        				   found = true;
        			   }
        		   }
        	   }
           }
       }
       if(bii.getBlockInterface().getCategory().equals(InterfaceCategory.PARAMETERS))
       {
           ICMUtilities icm = ICMUtilities.getInstance(bii);
           
           if(item.getVariables().size() > 0)
           {
               final DiagnosticVariable var = item.getVariables().get(0);
               
               String varPath = var.getPath().replaceAll("_", ".");
               String oldName = oldValue.replaceAll("_", ".");
               if(icm.diagTypeContainsMultiProgram(item) != null)
               {   
                  
                  IUndoableOperation operation = null;
                   // A parameter variable whose path equals the old name is removed from the
                   // connection model and from the item in one EMF operation.
                   if(varPath.equals(oldName))
                  {
                      operation = new PASAbstractEMFOperation(
                               PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),
                               "Add Diagnostic")
                        {
                            @Override
                           protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
                                   throws ExecutionException
                            {
                                ICMUtilities icm = ICMUtilities.getInstance(var.getProject());
                                icm.getController().removeInterfaceWithExecute(var);
                                DiagProblemMarkerUtils.checkForAndRemoveProblemMarker(item);
                               
                                item.getVariables().remove(var);
                                return Status.OK_STATUS;
                            }
                        };
                        try
                        {
                           operation.execute(null, null);
                        }
                        catch (ExecutionException ex)
                        {
                           ExceptionLogger.logException(ex);
                           ex.printStackTrace();
                        }
                      found = true;
                  }
               }
           }
          
       }
       return found;
  }
   
   /**
    * Builds the resources folder URI beside the item's resource file and lets DiagnosticFileReader
    * parse the diagnostic data there, returning its map of named texts; callers then query the
    * same reader for priority, scope, location and remedies.
    */
   private Map<String,String> getDiagInfoFromResourceFile(final DiagnosticItem item,
	         final IMInterface pou, DiagnosticFileReader fileReader){
		  Map<String,String> diagInfoFromFile = new HashMap<String,String>();

		  Resource res = item.eResource();
		  URI resourceURI = res.getURI();

		  URI diag = resourceURI.trimSegments(1).appendSegment("resources");
		  diag = diag.appendSegment("DRT_DATA.xml");
		  URI resources = resourceURI.trimSegments(1).appendSegment("resources");

		  String path = diag.toFileString();
		  File file = new File(path);

		  // if the diagnosic could not be found in DRT Data, then it maybe
		  // at the older location - e.g. diagnostics.xml 
		  if(!file.exists()){
			  // The fallback path is handed to the reader without checking that it exists.
			  diag = resourceURI.trimSegments(1).appendSegment("resources");
			  diag = diag.appendSegment("diagnostics.xml");
			  path = diag.toFileString();
		  }

		  diagInfoFromFile = fileReader.readDiagnosticFile(path, item, resources, resourceURI.trimSegments(1));
		  return diagInfoFromFile;
	  }

   
   /**
    * Creates a project diagnostic from a library one for the POU: texts and properties come from
    * the resource file, the ID, comment, author and condition are copied from the library item,
    * and the condition is pointed at the first POU variable that matches a library variable. Every
    * matched variable is then connected to the new diagnostic. Nothing is created when the file
    * gives no name.
    */
   private void addLibraryDiagnostic(RecordedMessages messages, DiagnosticItem item, final IMInterface pou, boolean upgrade)
   {
      DiagnosticFileReader fileReader = new DiagnosticFileReader();
	  Map<String,String> diagInfoFromFile = getDiagInfoFromResourceFile(item, pou, fileReader);
	  String diagnosticName = diagInfoFromFile.get("Name");
	  if (diagnosticName == null) {
		  return;
	  }
	  
      // The ID is copied so the library item keeps its own; if taken it is bumped, with upgrade
      // deciding the flag passed to bumpDIDIfPossible.
      DiagnosticID did = EcoreUtil.copy(item.getDiagnosticID());
      CreateDiagnosticController createDiagController = new CreateDiagnosticController(true);
      if(!createDiagController.isUniqueDID(did))
      {
         createDiagController.bumpDIDIfPossible(messages, did, pou, !upgrade);
      }
      
      String comment = item.getComment();
      String diag_author = item.getAuthor();
      Condition condition = EcoreUtil.copy(item.getSetCondition());
      String messageText = diagInfoFromFile.get("Message");
       
      int diag_priority_number = 0;
      int diag_scope_number = 0;
      // These getters return what the reader stored during getDiagInfoFromResourceFile, so that
      // call must come first.
      diag_priority_number = fileReader.getDiagPriorityNumber();
      diag_scope_number = fileReader.getDiagScope();
      messageText = diagInfoFromFile.get("Message");
      LocationInformation locationInformation = fileReader.getLocationInformation();
      RemedyList remedies = fileReader.getRemedyListForDiagnostic();
      
      ArrayList<IMAbstractVariable> usedIMVars = getUsedvars(item, pou);
      double suppressionTime = 0; 
      if(item.getDiagnosticInfoDeciderConfigs().size() > 0)
      {
         // Suppression time comes from the first config; with none it stays 0.
         suppressionTime = item.getDiagnosticInfoDeciderConfigs().get(0).getDiagnosticInformation().getSuppressionTime();  
         
      }
      // Scope and priority list items are looked up in the POU's project by the numbers read from
      // the file.
      PSRListItem scope = PSRModelObjectRetriever.getInstance().getPSRObject(PSRType.SCOPE, diag_scope_number, pou.getProject());
      PSRListItem priority = PSRModelObjectRetriever.getInstance().getPSRObject(PSRType.PRIORITY, diag_priority_number, pou.getProject());

      // Without a matched variable the condition keeps its copied address.
      if(!usedIMVars.isEmpty())
      {
         condition.setVariableLogicalAddress(usedIMVars.get(0).getLink());
      }
      DiagnosticItem diagItem = createDiagController.createDiagnostic(
            CreateDiagnosticParameter
               .createUsing(messages)
               .setDiagnosticName(diagnosticName)
               .setDid(did)
               .setComment(comment)
               .setMessageText(messageText)
               .setPriority(priority)
               .setScope(scope)
               .setSetCondition(condition)
               .setPou(pou)
               .setSuppressionTime(suppressionTime)
               .setRemedyList(remedies)
               .setLocationInformation(locationInformation)
               .setAuthor(diag_author)
               .setCreationType(CreationType.PASTE));
      ICMUtilities icm = ICMUtilities.getInstance(pou);
      for(IMAbstractVariable usedIMVar : usedIMVars)
      {
         icm.addInterfaceAndConnection(diagItem, usedIMVar);
      }
   }


   /**
    * Matches library diagnostic variables to POU variables: a part of a complex variable matches
    * when the diagnostic path, with its last segment replaced by the variable's interface name,
    * ends with '.' plus the POU variable's stripped name; otherwise the stripped name must equal
    * the interface name.
    */
   private ArrayList<IMAbstractVariable> getUsedvars(DiagnosticItem item,
         final IMInterface pou)
   {
      ICMUtilities icm = ICMUtilities.getInstance(pou);
      List<IMAbstractVariable> pouVars = icm.get1131VarFromIMOnlyforPOU(pou);
      List<DiagnosticVariable> variables = item.getVariables();
      ArrayList<IMAbstractVariable> usedIMVars = new ArrayList<IMAbstractVariable>();
      // only the first matching POU variable is taken for each diagnostic variable
      nextVariable:
      for(DiagnosticVariable varRef:variables)
      {
         for(IMAbstractVariable pouVar:pouVars)
         {
            if(pouVar.isPartOfComplexVariable())
            {
               String varName = varRef.getPath();
               if(varRef.getInterfaceName() != null){
                     // Example: path 'Prog.fb.x' and interface name 'y' give 'Prog.fb.y', which
                     // matches a complex POU variable stripped to 'y'.
                     varName =   varName.substring(0, varName.lastIndexOf('.'));
                     varName = varName.concat(new StringBuilder(".").append(varRef.getInterfaceName()).toString()  );
               }
               if(varName.endsWith(String.format(".%s", ICMUtilities.stripVarNameFromInterfaceName(pouVar) )))
               {
                  usedIMVars.add(pouVar);
                  continue nextVariable;
               }
            }   
            if(varRef.getInterfaceName() != null && ICMUtilities.stripVarNameFromInterfaceName(pouVar).contentEquals(varRef.getInterfaceName()))
            {
               usedIMVars.add(pouVar);
               continue nextVariable;
            }
         }
      }
      return usedIMVars;
   }

   /**
    * Merges the library's current diagnostics into every project POU built from this library
    * element, sharing one message collector, and saves the aspect once more at the end.
    */
   public void mergeDiagnosticVersions(final IMInterface pou)
   {
      AstController controller = HalInterfaceUtils.getAstInterface(pou.getProject());

      List<String> pous = controller.getLibManager().getPousForLibraryElement(pou.getInterfaceName());
      IIEC1131DataService service = 
         (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
      final RecordedMessages messages = RecordedMessages.create();
      for(String pouName : pous)
      {
         // A name with no matching POU in the project yields null, which the merge ignores.
         mergeDiagnosticsForPOU(messages, service.getPOUFromProjectUsingName(pou.getProject(), pouName));
      }
      DiagPersistenceUtils.saveDiagnosticsAspect(pou.getProject());
   }

   /**
    * Merges library diagnostics into one POU. Connected diagnostics absent from the library get a
    * DeleteTreeItems built for them; those matched by exact name take the library information for
    * the type config and for instances still equal to it, a text update for instances sharing the
    * type's short text, and the library condition and variable. Library diagnostics the POU lacks
    * are then added with upgrade set, and the aspect is saved.
    */
   private void mergeDiagnosticsForPOU(RecordedMessages messages, IMInterface pou) 
   {   
      if(pou == null)
      {
         return;
      }
      IAMServicesController controller = IAMServicesControllerImpl.getInstance(pou);
      List<IMInterface> connections = controller.getConnectedInterfacesByAspectID(pou, 1);
      List<DiagnosticItem> connectedDiags = new ArrayList<DiagnosticItem>(connections.size());
      for(IMInterface im : connections)
      {
         connectedDiags.add((DiagnosticItem) IAMServicesControllerHelper.getDomainInterface(im));
      }

      List<DiagnosticItem> new_diags = getDiagnosticsFromLibrary(pou);
      
      DiagnosticItem lib_di;
      DiagnosticInfoDeciderConfig lib_cfg;
      
      for (DiagnosticItem di : connectedDiags)
      {
         
         lib_di = getDiagByName(new_diags, di.getName());
         if(lib_di == null)
         {
            new DeleteTreeItems(di);
            continue;
         }
         
         lib_cfg = lib_di.getDiagnosticInfoDeciderConfigs().get(0);
         // The first library config is used unless it has no information and a second one exists.
         if(lib_cfg.getDiagnosticInformation() == null & lib_di.getDiagnosticInfoDeciderConfigs().size() > 1)
         {
            lib_cfg = lib_di.getDiagnosticInfoDeciderConfigs().get(1);
         }
         Iterator<DiagnosticInfoDeciderConfig> instance_iterator = di.getDiagnosticInfoDeciderConfigs().iterator();
         
         if(lib_cfg.getDiagnosticInformation() != null)
         {
            // The project item's first config is the type config; the rest are instances.
            DiagnosticInfoDeciderConfig type_cfg = instance_iterator.next();
            
            while(instance_iterator.hasNext())
            {
               DiagnosticInfoDeciderConfig instance = instance_iterator.next();
               // Equality is tested before the text update below, since that update changes the
               // instance's short text, which the test compares.
               boolean defaultInstance = typeAndInstanceTheSame(type_cfg, instance);
               if (!messagesDifferent(instance.getDiagnosticInformation(),type_cfg.getDiagnosticInformation())){
                       updateKeyForTextResources(instance.getDiagnosticInformation(), lib_cfg.getDiagnosticInformation());
               }
               if(defaultInstance)
               {       
                  // An instance equal to the type takes the library information; its location is
                  // replaced only when isLocationInformationTheSame allows it.
                  setDiagInfo(instance, lib_cfg, isLocationInformationTheSame(type_cfg.getDiagnosticInformation().getLocationInformation(), instance.getDiagnosticInformation().getLocationInformation()));
               }
            }
            // The type config is updated last and always takes the library location.
            setDiagInfo(type_cfg, lib_cfg, true);
         }
         
         // Markers are cleared, then the condition and variable are taken from the library item.
         DiagProblemMarkerUtils.checkForAndRemoveProblemMarker(di);
         
         setDiagCondition(di, lib_di, pou);

      }
      
      // Library diagnostics not yet present by name are created; upgrade true is passed on to the
      // ID bump.
      for (DiagnosticItem new_diag : new_diags)
      {
         if(getDiagByName(connectedDiags, new_diag.getName())==null)
         {
            addLibraryDiagnostic(messages, new_diag, pou, true);
         }
      }
      
      DiagPersistenceUtils.saveDiagnosticsAspect(pou.getProject());   
   }

   /**
    * Replaces a config's diagnostic information with a copy of the library's inside an EMF
    * operation, keeping the config's instance path and either taking a copy of the library
    * location, asserted non-null, or keeping its own.
    */
   private void setDiagInfo(final DiagnosticInfoDeciderConfig instance, 
         final DiagnosticInfoDeciderConfig lib_cfg, 
         final boolean updateLocationInfo){

	   IUndoableOperation setLocnInfoTypeOper = new PASAbstractEMFOperation(
	            PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),
	            "update_diagnostic_information")
	    {
	        @Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
	                throws ExecutionException
	        {
	      	  // The old path list is captured before the information is replaced so its entries
	      	  // can be added to the copy.
	      	  EList<IMInterface> paths = instance.getDiagnosticInformation().getInstancePath();
	      	  
	      	  LocationInformation libLocationInfo = lib_cfg.getDiagnosticInformation().getLocationInformation();
	      	  
	      	  LocationInformation locInfo = null;
	      	  
	      	  if(updateLocationInfo){
		      	  Assert.isNotNull(libLocationInfo);
		      	  locInfo = EcoreUtil.copy(libLocationInfo);
	      	  }
	      	  else {
	      		  locInfo = instance.getDiagnosticInformation().getLocationInformation();
	      	  }

	      	  instance.setDiagnosticInformation(EcoreUtil.copy(lib_cfg.getDiagnosticInformation()));
	      		instance.getDiagnosticInformation().getInstancePath().addAll(paths);
				instance.getDiagnosticInformation().setLocationInformation(locInfo);

	            return Status.OK_STATUS;
	        }
	    };
	    
	    try
	    {
	        setLocnInfoTypeOper.execute(null, null);
	    }
	    catch (ExecutionException exEx)
	    {
	        ExceptionLogger.logException(exEx);
	    }
   }

   /**
    * Copies the short text and each remedy's text from the source by index; the source needs at
    * least as many remedies as the target, and extra source remedies are ignored.
    */
   private void updateKeyForTextResources(final DiagnosticInformation diagToUpdate, 
												final DiagnosticInformation diagSource)
   {

	   IUndoableOperation setLocnInfoTypeOper = new PASAbstractEMFOperation(
	            PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),
	            "update_diagnostic_information")
	    {
	        @Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
	                throws ExecutionException
	        {
	        	diagToUpdate.setShortText(diagSource.getShortText());
	            EList<Remedy> remedies = diagToUpdate.getRemedyList().getRemedies();
	            EList<Remedy> remedySource = diagSource.getRemedyList().getRemedies();
	            for(int i = 0; i < remedies.size(); i++)
	            {
	                remedies.get(i).setText(remedySource.get(i).getText());
	            }

	            return Status.OK_STATUS;
	        }
	    };
	    
	    try
	    {
	        setLocnInfoTypeOper.execute(null, null);
	    }
	    catch (ExecutionException exEx)
	    {
	        ExceptionLogger.logException(exEx);
	    }
   }

   /**
    * Inside an EMF operation, replaces the item's set condition with a copy of the library's,
    * removes the first existing diagnostic variable together with its interface, points the
    * condition at the first matching POU variable and connects every match.
    */
   private void setDiagCondition(final DiagnosticItem di, final DiagnosticItem lib_di, final IMInterface pou){
	   IUndoableOperation setLocnInfoTypeOper = new PASAbstractEMFOperation(
	            PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),
	            "update_diagnostic_condition")
	    {
	        @Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
	                throws ExecutionException
	        {
	                CreateDiagnosticController ctrlr = new CreateDiagnosticController(false);
	                ArrayList<IMAbstractVariable> usedIMVars = getUsedvars(lib_di, pou);
	                di.setSetCondition(EcoreUtil.copy(lib_di.getSetCondition()));   
	                if(di.getVariables() != null && di.getVariables().size() > 0)
	                {
	                	DiagnosticVariable oldVariable = di.getVariables().get(0);
	                	DiagProblemMarkerUtils.checkForAndRemoveProblemMarker(di);
	                	ICMUtilities icm = ICMUtilities.getInstance(pou);
	                	icm.removeInterface(oldVariable);
	                	di.getVariables().remove(oldVariable);
	                }
	                ICMUtilities icm = ICMUtilities.getInstance(pou);
	                if(!usedIMVars.isEmpty())
	                {
	                	di.getSetCondition().setVariableLogicalAddress(usedIMVars.get(0).getLink());
	                }
	                for(IMAbstractVariable usedIMVar : usedIMVars)
	                {
	                	icm.addInterfaceAndConnection(di, usedIMVar);
	                }
	                
	            return Status.OK_STATUS;
	        }
	    };
	    
	    try
	    {
	        setLocnInfoTypeOper.execute(null, null);
	    }
	    catch (ExecutionException exEx)
	    {
	        ExceptionLogger.logException(exEx);
	    }
   }
   
   /**
    * Returns the first item whose name equals the given one exactly, or null.
    */
   private DiagnosticItem getDiagByName(List<DiagnosticItem> diagnostics, String name)
   {
      for(DiagnosticItem di: diagnostics)
      {
         if(di.getName().equals(name))
         {
            return di;
         }
      }
      return null;
   }

    /**
     * Decides whether an instance still carries the type's values: short text, priority and scope
     * IDs, remedy count, and per remedy its text, scope name and number, responsibility number and
     * name, and location, then the overall location. Responsibility is compared only when the
     * type's remedy has one.
     */
    private boolean typeAndInstanceTheSame(DiagnosticInfoDeciderConfig type, DiagnosticInfoDeciderConfig instance )
    {
       DiagnosticInformation type_info = type.getDiagnosticInformation();
       DiagnosticInformation instance_info = instance.getDiagnosticInformation();
       
       if(messagesDifferent(instance_info, type_info)){
              return false;
      }
       if(!type_info.getPriority().getId().equals((instance_info.getPriority().getId())))
       {
          return false;
       }
      
      if(!type_info.getScope().getId().equals((instance_info.getScope().getId())))
       {
          return false;
       }
      
      List<Remedy> type_remedy_list = type_info.getRemedyList().getRemedies();
      List<Remedy> instance_remedy_list = instance_info.getRemedyList().getRemedies();
      if(type_remedy_list.size() != instance_remedy_list.size())
      {
         return false;
      }
      for(int i = 0; i< type_remedy_list.size(); i++)
      {
         Remedy remedy_t = type_remedy_list.get(i);
         Remedy remedy_i = instance_remedy_list.get(i);
         if(!remedy_t.getText().equals((remedy_i.getText())))
         {
            return false;
         }
         if(!remedy_t.getScope().getName().equals((remedy_i.getScope().getName())))
         {
            return false;
         }
         if(remedy_t.getScope().getNumber() != ((remedy_i.getScope().getNumber())))
         {
            return false;
         }
         if((remedy_t.getResponsibility() != null) && remedy_t.getResponsibility().getNumber() != ((remedy_i.getResponsibility().getNumber())))
         {
            return false;
         }
         if((remedy_t.getResponsibility() != null) && !remedy_t.getResponsibility().getName().equals((remedy_i.getResponsibility().getName())))
         {
            return false;
         }
         if(!isLocationInformationTheSame(remedy_t.getLocation(), remedy_i.getLocation()))
         {
            return false;
         }
      }
       if(!isLocationInformationTheSame(type_info.getLocationInformation(), instance_info.getLocationInformation()))
       {
          return false;
       }
      return true;
   }

    /**
     * Only the instance's location is checked: a location type equal to the User ordinal, or an
     * empty but non-null secondary variable string, gives false; the type location is not read.
     */
    private boolean isLocationInformationTheSame(LocationInformation type_loc, LocationInformation instance_loc){
       if(instance_loc.getLocationInformationType() == LocationInformationType.User.ordinal()){
          return false;
       }
       if(instance_loc.getSecondaryVariableString() != null && instance_loc.getSecondaryVariableString().isEmpty())
       {
          return false;
       }
       return true;
       
    }
   
    /**
     * True when the short texts differ; the type's short text must be non-null.
     */
    private boolean messagesDifferent(DiagnosticInformation instance, DiagnosticInformation type)
    {
       return !type.getShortText().equals((instance).getShortText());
    }

   /**
    * Deletes every diagnostic connected with aspect ID 1 to the POU through one DeleteTreeItems,
    * passing each domain interface with true.
    */
   private void deleteDiagnostics(IMInterface pou)
   {
      IAMServicesController controller = IAMServicesControllerImpl.getInstance(pou.getProject());
      List<IMInterface> connectedDiags = controller.getConnectedInterfacesByAspectID(pou, 1);
      DeleteTreeItems deleter = new DeleteTreeItems(false);
      for(IMInterface diag : connectedDiags)
      {
         deleter.deleteDiagnostic(IAMServicesControllerHelper.getDomainInterface(diag), true);
      }
   }
   
   /**
    * Reads the library's diagnostics for the POU's name: from each connection the side with aspect
    * ID 1 is taken, interface one first, unwrapped from its ICM interface, refreshed from its
    * resource file and returned. A null connection list gives an empty result.
    */
   private List<DiagnosticItem> getDiagnosticsFromLibrary(IMInterface pou)
   {
      AstController controller = HalInterfaceUtils.getAstInterface(pou.getProject());
      List<IACConnection> diagConns = controller.getLibManager().getDiagnosticsForLibraryElement(pou.getInterfaceName());
   
      List<DiagnosticItem> items = new ArrayList<DiagnosticItem>();
      if(diagConns != null) {
    	  for(IACConnection conn : diagConns)
          {
             IMInterface diag = null;
             if(conn.getIMInterfaceOne().getAspectID()==1)
             {
                diag = conn.getIMInterfaceOne();
             }
             else if(conn.getIMInterfaceTwo().getAspectID()==1)
             {
                diag = conn.getIMInterfaceTwo();
             }
             if(diag instanceof ICMInterface)
             {
                diag = ((ICMInterface)diag).getContainedDomainObject();
             }
             if(diag instanceof DiagnosticItem)
             {
                updateLibraryDiagnostic((DiagnosticItem)diag,pou);
                items.add((DiagnosticItem)diag);
             }
          }
      }
      
      return items;
   }
   
   /**
    * Updates the library item's first config from its resource file: priority, scope and remedies
    * through CreateDiagnosticController, then the short text from the file's Message entry.
    */
   private void updateLibraryDiagnostic(DiagnosticItem item, IMInterface pou)
   {
      DiagnosticFileReader fileReader = new DiagnosticFileReader();
	  Map<String,String> infoFromResourceFile = getDiagInfoFromResourceFile(item, pou, fileReader);

	  
      DiagnosticInformation info = item.getDiagnosticInfoDeciderConfigs().get(0).getDiagnosticInformation();
      CreateDiagnosticController controller = new CreateDiagnosticController(true);
      controller.updateDiagnostic(info, fileReader.getDiagPriorityNumber(), fileReader.getDiagPriorityName(), 
            					  fileReader.getDiagScope(), fileReader.getDiagScopeName(), pou,
            					  fileReader.getRemedyListForDiagnostic());
      info.setShortText(infoFromResourceFile.get("Message"));
   }
   
   /**
    * Returns how many library diagnostics were tried, counting those addLibraryDiagnostic skips
    * for lack of a name.
    */
   private int createDiagnosticsFromLibrary(RecordedMessages messages, IMInterface pou)
   {
      List<DiagnosticItem> diags = getDiagnosticsFromLibrary(pou);
	  int count=0;
       for(DiagnosticItem diag:diags)
       {
    	  count++;
          addLibraryDiagnostic(messages, diag, pou, false);
       }
	return count;
   }

   /**
    * Imports a library POU's diagnostics: the name after the last '|' must match exactly one ICM
    * interface holding an 1131 execution type. Diagnostics from the library connection model come
    * first; if there are none, each 'diagnostic' child of the library tree elements at the full
    * name is converted instead. Example: 'x/y|FB1' looks up 'FB1', and a name without '|' is used
    * whole since the index is -1.
    */
   protected void getDiagnosticFromLibrary(RecordedMessages messages, ICMUtilities icm, String pouName)
   {
      int pos = pouName.lastIndexOf('|');
      final String exactName = pouName.substring(pos+1);
      final List<IMInterface> interfaces = icm.getController().getInterfacesByName(exactName);
      if(interfaces.size() == 1)
      {

         if(interfaces.get(0) instanceof ICMInterfaceImpl)
         {
            ICMInterfaceImpl icmi = (ICMInterfaceImpl)interfaces.get(0);
            if(Indirect1131AccessUtility.is1131IMExecutionType(icmi.getContainedDomainObject()))
            {
               IMExecutionType pou = (IMExecutionType)icmi.getContainedDomainObject();
               int nDiags=0;
               nDiags = createDiagnosticsFromLibrary(messages, pou);
             	
             	if(nDiags==0){
	               ILibElement library = Library.getInstance().getRootElement();
	               ILibElementList pouElements = library.getElements(pouName, false);
	               for(ILibElement libElem:pouElements)
	               {
	                  ILibElementList diagElements = libElem.findElementsByName("diagnostic");
	                  for(ILibElement diagElem:diagElements)
	                  {
	                     createDiagnosticFromLibElement(messages, diagElem, pou);
	                  }
	               }
             	}
            }
         }
      }
   }
   


   /**
    * Builds a diagnostic from a library tree element: condition values, ID parts, author and
    * comment come from named properties, variable references are matched to POU variables by
    * stripped name, and texts, priority, scope, location and remedies come from the instance
    * information. Nothing is created if the name is empty, a diagnostic with aspect ID 1 already
    * has that name, or no variable matches.
    */
   private void createDiagnosticFromLibElement(RecordedMessages messages, ILibElement diagPropElem, IMInterface pou)
   {
      IAMServicesController controller = IAMServicesControllerImpl.getInstance(_pasProject);
      String diagnosticName = getStringValueFromLibElement(diagPropElem, "diagnostic_name");
      if(diagnosticName == null || diagnosticName.isEmpty() ){
         return;
      }
      List<IMInterface> diags = controller.getInterfacesByName(diagnosticName);
      if(diags.size() > 0)
      {
         for(IMInterface diag: diags)
         {
            if(diag.getAspectID() == 1)
            {
               return;
            }
         }
      }
      BigDecimal conditionHysteresisHigh = getFloatingPointValueFromLibElement(diagPropElem, "condition_histeresis_high");
      BigDecimal conditionHysteresisLow = getFloatingPointValueFromLibElement(diagPropElem, "condition_histeresis_low");
      BigDecimal conditionRangeHigh = getFloatingPointValueFromLibElement(diagPropElem, "condition_range_high");
      BigDecimal conditionRangeLow = getFloatingPointValueFromLibElement(diagPropElem, "condition_range_Low");
      String conditionRangeHighOperator = getStringValueFromLibElement(diagPropElem, "condition_range_high_operator");
      String conditionRangeLowOperator = getStringValueFromLibElement(diagPropElem, "condition_range_low_operator");
      String conditionType = getStringValueFromLibElement(diagPropElem, "condition_type");
      BigDecimal conditionValue = getFloatingPointValueFromLibElement(diagPropElem, "condition_value");
      String conditionValueOperator = getStringValueFromLibElement(diagPropElem, "condition_value_anal_operator");

      Condition condition = DiagnosticFactoryImpl.eINSTANCE.createCondition();
      condition.setConditionType(ConditionType.get(conditionType));
      if(conditionValue != null)
      {
         // The boolean value is the integer part of the numeric value, so 1.0 gives 1 and 0.5
         // gives 0.
         condition.setValueBoolean(conditionValue.intValue());
      }
      condition.setValueAnalOperator(conditionValueOperator);
      condition.setValueAnal(conditionValue);
      condition.setRangeHigh(conditionRangeHigh);
      condition.setRangeHighOperator(conditionRangeHighOperator);
      condition.setRangeLow(conditionRangeLow);
      condition.setRangeLowOperator(conditionRangeLowOperator);
      condition.setHsyteresisLow(conditionHysteresisLow);
      condition.setHysteresisHigh(conditionHysteresisHigh);
      
      String diagnostic_id_kind = getStringValueFromLibElement(diagPropElem, "diagnostic_id_kind");
      String diagnostic_id_class = getStringValueFromLibElement(diagPropElem, "diagnostic_id_class");
      String diagnostic_id_number = getStringValueFromLibElement(diagPropElem, "diagnostic_id_number");
      DiagnosticID did = DiagnosticFactory.eINSTANCE.createDiagnosticID();
      // The kind property must be present and non-empty, as its first character is taken.
      did.setKindPart(diagnostic_id_kind.charAt(0));
      did.setClassPart(diagnostic_id_class);
      did.setNumberPart(diagnostic_id_number);
      String diag_author = getStringValueFromLibElement(diagPropElem, "diag_author");
      String comment = getStringValueFromLibElement(diagPropElem, "diag_comment");


      ILibElementList diagVariableLibElem = diagPropElem.findElementsByName("diagnostic_variables");
      // The element must have a variables child; its var-to-var references carry the variable
      // names in their IDs.
      ILibElementList diagVarElementRefs = diagVariableLibElem.get(0).findElementsByName("diag_var_to_var_ref");

      
      ICMUtilities icm = ICMUtilities.getInstance(pou);
      List<IMAbstractVariable> pouVars = icm.get1131VarFromIMOnlyforPOU(pou);
      ArrayList<IMAbstractVariable> usedIMVars = new ArrayList<IMAbstractVariable>();
      for(ILibElement diagVarRef:diagVarElementRefs)
      {
         for(IMAbstractVariable pouVar:pouVars)
         {
            // Unlike getUsedvars, every POU variable matching a reference is used, so one
            // reference can bring several.
            if(ICMUtilities.stripVarNameFromInterfaceName(pouVar).contentEquals(diagVarRef.getId()))
            {
               usedIMVars.add(pouVar);
            }
         }
      }
      
      if(usedIMVars.isEmpty()){
         return;
      }
      
      ILibElementList diagInstanceInfoLibElems = diagPropElem.findElementsByName("diagnostic_instance_information");
      String messageText = "";
      int diag_priority_number = 0;
      int diag_scope_number = 0;
      LocationInformation locInfo = DiagnosticFactory.eINSTANCE.createLocationInformation();
      RemedyList instanceRemedyList = DiagnosticFactory.eINSTANCE.createRemedyList();
      
      // Instance data is read only when instance information exists; otherwise empty text,
      // priority and scope 0, an empty location and no remedies are used.
      if(diagInstanceInfoLibElems.size() > 0)
      {
         ILibElementList diagInstancePropertiesLibElems = diagPropElem.findElementsByName("diagnostic_instance_properties");
         for(ILibElement diagInstancePropElem : diagInstancePropertiesLibElems)
         {
            
            // Text, priority, scope and location are read from the diagnostic element on every
            // pass, so the last pass stands, while remedies from each properties element add up;
            // the priority, scope and location children must exist.
            messageText = getStringValueFromLibElement(diagPropElem, "diag_inst_short_text");
                 
            ILibElementList elements = diagPropElem.findElementsByName("diag_priority_properties");
            
            ILibElement element=elements.get(0);
            diag_priority_number = getIntValueFromLibElement(element, "diag_priority_number");
            
            elements = diagPropElem.findElementsByName("diag_scope_properties");
            element=elements.get(0);
            diag_scope_number = getIntValueFromLibElement(element, "diag_scope_number");
            
            
            elements = diagPropElem.findElementsByName("diag_location_properties");
            element=elements.get(0);
            locInfo.setLocationInformationType(2);  
            locInfo.setPhysicalLocation(getStringValueFromLibElement(element, "diag_location_physicalLocation"));
            locInfo.setEquipmentID(getStringValueFromLibElement(element, "diag_location_equipID"));
            locInfo.setDevice(getStringValueFromLibElement(element, "diag_location_device"));
            locInfo.setLocationDescription(getStringValueFromLibElement(element, "diag_location_locationDesc"));
            
            ILibElementList diagInstanceRemedyLibElems = diagInstancePropElem.findElementsByName("diag_remedies_properties");
            for(ILibElement diagInstanceRemedyPropElem:diagInstanceRemedyLibElems)
            {
               Remedy newRemedy = DiagnosticFactory.eINSTANCE.createRemedy();
               newRemedy.setText(getStringValueFromLibElement(diagInstanceRemedyPropElem, "diag_remedy_text"));
               // Remedy scope and responsibility numbers are 1-based: number 1 selects the first
               // entry of the aspect's list.
               newRemedy.setScope(getDiagAspect().getScopes().get(getIntValueFromLibElement(diagInstanceRemedyPropElem, "diag_remedy_scope_number")-1));
               newRemedy.setResponsibility(getDiagAspect().getResponsibilities().get(getIntValueFromLibElement(diagInstanceRemedyPropElem, "diag_remedy_resp_number")-1));
               instanceRemedyList.getRemedies().add(newRemedy);
            }            
         }        
      }
      CreateDiagnosticController createDiagController = new CreateDiagnosticController(true);
      double suppressionTime = 0; 
      PSRListItem scope = PSRModelObjectRetriever.getInstance().getPSRObject(PSRType.SCOPE, diag_scope_number, pou.getProject());
      PSRListItem priority = PSRModelObjectRetriever.getInstance().getPSRObject(PSRType.PRIORITY, diag_priority_number, pou.getProject());

      // usedIMVars is non-empty here, as checked above; its first entry becomes the condition's
      // address.
      condition.setVariableLogicalAddress(usedIMVars.get(0).getLink());
      DiagnosticItem diagItem = createDiagController.createDiagnostic(
            CreateDiagnosticParameter
               .createUsing(messages)
               .setDiagnosticName(diagnosticName)
               .setDid(did)
               .setComment(comment)
               .setMessageText(messageText)
               .setPriority(priority)
               .setScope(scope)
               .setSetCondition(condition)
               .setPou(pou)
               .setSuppressionTime(suppressionTime)
               .setRemedyList(instanceRemedyList)
               .setAuthor(diag_author)
               .setCreationType(CreationType.PASTE));
      for(IMAbstractVariable usedIMVar : usedIMVars)
      {
         icm.addInterfaceAndConnection(diagItem, usedIMVar);
      }
      
      EList<DiagnosticInfoDeciderConfig> didcs = diagItem.getDiagnosticInfoDeciderConfigs();
      for(DiagnosticInfoDeciderConfig didc : didcs)
      {
         try
         {
            // Each config gets the read location, tied to the condition's variable address, and
            // each of its remedies the same location; each failure is logged and the rest still
            // run.
            SetLocationOperation setLocationOper = new SetLocationOperation(_pasProject, didc.getDiagnosticInformation(), locInfo, condition.getVariableLogicalAddress());
            setLocationOper.execute(null, null);
         }
         catch (ExecutionException e1)
         {
            ExceptionLogger.logException(e1);
         }
         final EList<Remedy> rs = didc.getDiagnosticInformation().getRemedyList().getRemedies();
         for(Remedy r : rs)
         {
            try
            {
               SaveUtils.SetRemedyLocationOperation setLocationOper = new SaveUtils.SetRemedyLocationOperation(r, locInfo);
               setLocationOper.execute(null, null);
            }
            catch (ExecutionException e1)
            {
                  ExceptionLogger.logException(e1);
            }
         }
      }
   }

   /**
    * Returns 0 unless exactly one property of that name exists; its data must be a LibInteger, and
    * BigInteger.intValue keeps only the low 32 bits of larger values.
    */
   private int getIntValueFromLibElement(ILibElement libElement, String property)
   {
      int returnVal = 0;
      ILibElementList foundElement = libElement.findElementsByName(property);
      if(foundElement.size() == 1)
      {
         BigInteger val = ((LibInteger)foundElement.get(0).getData()).getValue();
         returnVal = val.intValue();
      }
      return returnVal;      
   }

   /**
    * Returns null unless exactly one property exists with data that is a LibInteger or LibDouble;
    * integers are widened through longValue, so 5 becomes the decimal 5.
    */
   private BigDecimal getFloatingPointValueFromLibElement(ILibElement libElement, String property)
   {
      BigDecimal returnVal = null;
      ILibElementList foundElement = libElement.findElementsByName(property);
      if(foundElement.size() == 1 && foundElement.get(0).hasData())
      {
         ILibData data = foundElement.get(0).getData();
         if(data instanceof LibInteger)
         {
            returnVal = new BigDecimal(((LibInteger)data).getValue().longValue());
         }
         else if(data instanceof LibDouble)
         {
            returnVal = ((LibDouble)data).getValue();
         }
      }
      return returnVal;      
   }
   /**
    * Returns an empty string unless exactly one property of that name exists; its data must be a
    * LibString.
    */
   private String getStringValueFromLibElement(ILibElement libElement, String property)
   {
      ILibElementList foundElement = libElement.findElementsByName(property);
      if(foundElement.size() == 1)
      {
         return ((LibString)foundElement.get(0).getData()).getValue();
      }
      return "";
   }

   /**
    * Switches to the active project and drops the cache when the listener's project is null or
    * inactive, then takes the first DiagnosticAspectImpl in the project model; the model must hold
    * one.
    */
   private DiagnosticAspect getDiagAspect()
   {
      if(_pasProject == null || _pasProject.isActive() == false)
      {
         _pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
         _diagAspect = null;
      }
      if(_diagAspect == null)
      {
         _diagAspect = 
          (DiagnosticAspectImpl)_pasProject.getModel().getAllChildren(DiagnosticAspectImpl.class).get(0);
      }
      return _diagAspect;
      
            
   }
   
   /**
    * Looks each name up once and caches the result, even an empty list, until attributeChanged
    * clears the cache.
    */
   private List<IMInterface> getInterfaceForProgName(String progName)
   {
      if(!_progToInterfaceMap.containsKey(progName))
      {
         _progToInterfaceMap.put(progName, ICMUtilities.getInstance(_pasProject).getController().getInterfacesByName(progName));
      }
      return _progToInterfaceMap.get(progName);
   }
}
