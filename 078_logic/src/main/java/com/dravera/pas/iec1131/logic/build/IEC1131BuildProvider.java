package com.dravera.pas.iec1131.logic.build;

import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.services.util.ArrayIndexVarProxiesRemover;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;

public class IEC1131BuildProvider implements IBuildInterface
{

   private static Logger logger = null;

   /**
    * Returns the logger to use
    * @return the logger
    */
   public static Logger getLogger()
   {
      // The logger is created on first use; later calls return the same instance.
      if (logger == null)
      {
         logger = PlatformCorePlugin.getLogger(IEC1131BuildProvider.class);
      }
      return logger;
   }
   
   public List<SSPDocRefContentDC> getDataFlowDocuments(PilzDevice device)
   {
      return null;
   }
   
   public boolean buildRuntimeModel(BuildContext buildContext, NetworkRuntime network, IBuildSystemCallback callback)
   {
      return false;
   }
   
   public ArrayList<SSPDocumentType> buildXmlModels(BuildContext buildContext, PilzDevice device,
            IBuildSystemCallback callback)
   {
      return null;
   }
   
   /**
    * 
    * {@inheritDoc}
    */
   public void preBuild(BuildContext buildContext, NetworkRuntime network, IBuildSystemCallback callback)
   {
      // The list returned here must accept additions, because the global variables POU is appended
      // to it before the loop.
      List<POU> pous = ProjectNavigation.getPOUsFromProject(PlatformLogicPlugin.getProjectManager().getActivePasProject().getModel());
      POU gv = ProjectNavigation.getGlobalVariable(PlatformLogicPlugin.getProjectManager().getActivePasProject().getModel());
      pous.add(gv);
      
      for (POU p : pous)
      {
         // POUs without an AST node get no proxies. postBuild skips the same POUs, so proxies are
         // only added where they are later removed.
         PElem pouAstNode = AccessHalUtility.getInstance().getCorrrectAstNode(p);
         if (pouAstNode == null)
            continue;

         // add the program markers to the subvariable list (also all sub-markers)
         List<POUMarker> markers = p.getMarkers();
         populateSubVarsForMarkersList(markers);
      }
   }
   
   /**
    * Adds every markers sub vars and their subvars to their subvar list
    * @param markers
    */
   private void populateSubVarsForMarkersList(List<POUMarker> markers)
   {
      // Sub-markers are handled before the marker itself. For an array marker, the sub-variable
      // list is then replaced by proxies, so nested markers are populated before their parent's
      // list is cleared.
      for (POUMarker marker : markers)
      {
         // see if this marker has any sub vars first
         if (marker.getSubVariables() != null && marker.getSubVariables().size() > 0)
         {
            // first add the submarkers sub vars
            EList<IMAbstractVariable> subVars = marker.getSubVariables();
            // Only POUMarker entries are followed; other sub-variables are not recursed into. A
            // null or empty sub-variable list ends recursion for that marker.
            List<POUMarker> subMarkers = new ArrayList<POUMarker>();
            for (IMAbstractVariable var : subVars)
            {
               if (var instanceof POUMarker)
                  subMarkers.add((POUMarker) var);
            }
            populateSubVarsForMarkersList(subMarkers);
         }
         // if it is an array type, add proxies for the array elements
         if (marker.getDatatype() instanceof IfaceDataTypeArray || DatatypeUtilities.isDDTOfTypeArray(marker.getDatatype()))
         {
            // The factory result is cast unchecked; every element is expected to be an
            // IMAbstractVariable.
            List<IMAbstractVariable> proxies = (List<IMAbstractVariable>) ArrayIndexVarProxiesFactory
                     .getArrayIndexVarProxies(marker, false);
            // Each array marker gets its own non-undoable operation, so a failure in one marker
            // does not stop the others.
            addSubVarsInTransaction(marker, proxies);
         }
      }
   }
   
   /**
    * adds the proxies as the subvars after clearing out the existing subvars
    * @param marker
    * @param proxies
    */
   private void addSubVarsInTransaction(final POUMarker marker, final List<IMAbstractVariable> proxies)
   {
      // create the non-undoable operation 
      IUndoableOperation operation = new NoUndoEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(),
               "Adding SubVars")
      {
         // The marker's sub-variables are changed only here, inside the operation built on the
         // workspace editing domain, never directly from the build thread.
         @Override
         protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
         {
            // collect the existing values
            Collection<IMAbstractVariable> existingSubvars = new ArrayList<IMAbstractVariable>();
            for (Object obj : marker.getSubVariables())
            {
               existingSubvars.add((IMAbstractVariable) obj);
            }
            // Clearing first means earlier entries, including proxies left from a previous
            // preBuild, are not kept alongside the new ones.
            marker.getSubVariables().clear();  // reset the list
            // now add in all the new values
            ArrayList<IMAbstractVariable> varsToAdd = new ArrayList<IMAbstractVariable>();
            // first create space to hold all of the index proxies
            for (int i = 0; i < proxies.size(); i++)
            {
               // The list is pre-filled with nulls so set() can place a proxy at its position.
               varsToAdd.add(null);
            }
            // now rotate through the proxies adding them to the appropriate cell
            int i = 0;
            for (IMAbstractVariable proxy : proxies)
            {
               // An array index proxy and an interface go to their own position in the proxy
               // list, which the factory orders by element index from the array's lower bound. A
               // proxy of neither kind leaves a null cell.
               if (proxy instanceof ArrayIndexVarProxy)
               {
                  // add in the sub var proxy at its position (its element index counts from the lower bound)
                  varsToAdd.set(i, proxy);
               }else if (proxy instanceof ICMInterface)
               {
                  // for an interface, add its contained domain object
                  varsToAdd.set(i, (IMAbstractVariable) ((ICMInterface) proxy).getContainedDomainObject());
               }
               // The counter advances for every proxy, so interface entries keep their original
               // list position.
               i++;
            }
            // now append them to the list   
            marker.getSubVariables().addAll(varsToAdd);
            // The operation reports OK whenever doExecute returns without throwing.
            return Status.OK_STATUS;
         }
      };
      try
      {
         // The operation runs with no progress monitor and no adaptable info.
         operation.execute(null, null);
      }
      catch (ExecutionException e)
      {
         // Execution failures are logged and swallowed, so preBuild goes on with the next marker.
         ExceptionLogger.logException(e);
      }
   }
   
   /**
    * {@inheritDoc}
    */
   public void postBuild(NetworkRuntime network)
   {
      // need to remove any ArrayIndexVarProxies from the marker sub variable list
      ArrayIndexVarProxiesRemover remover = new ArrayIndexVarProxiesRemover();
      // POU selection mirrors preBuild: all POUs plus the global variables, skipping those without
      // an AST node.
      Project project = PlatformLogicPlugin.getProjectManager().getActivePasProject().getModel();
      // get all the PO and PU in the project
      List<POU> pous = ProjectNavigation.getPOUsFromProject(project);
      // also include the global variables
      pous.add(ProjectNavigation.getGlobalVariable(project));
      for (POU p : pous)
      {
         PElem pouAstNode = AccessHalUtility.getInstance().getCorrrectAstNode(p);
         if (pouAstNode == null)
            continue;

         List<? extends IMAbstractVariable> markers = p.getMarkers();
         remover.removeArrayIndexVarProxies(markers);
      }
   }
   
   public void phaseTwoRuntimeModelCreation(NetworkRuntime network)
   {
   }
}
