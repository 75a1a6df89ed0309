/*
 * Keeps diagnostics tied to POUs when a block is made independent, through two calls that share
 * the diagToVar map. preBlockIndependent walks the diagnostics connected to the root POU. For each
 * one whose first variable leads to an interface with a variable parent, it records that
 * interface's name and removes its execute connections. postBlockIndependent then visits every
 * original/copy pair in the call tree map and copies each diagnostic of the original onto the copy
 * under a new unique ID. When the original has no diagnostics, it instead reconnects the root
 * POU's diagnostics to the variable whose instance path matches the recorded name.
 */
package com.dravera.pas.diag.ui.aspect.pouprotection;

import com.dravera.pas.diag.ui.aspect.im.DiagnosticsCopyPasteIndependenceHelper;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticController;
import com.dravera.pas.diag.ui.aspect.util.DiagProblemMarkerUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticInstanceUtils;
import com.dravera.pas.diag.ui.aspect.util.ICMUtilities;
import com.dravera.pas.diag.ui.aspect.util.Indirect1131AccessUtility;
import com.dravera.pas.diag.ui.aspect.util.RecordedMessages;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.DiagnosticVariable;
import com.dravera.pas.iec1131.logic.blockindependent.IBlockIndependentContributor;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.impl.ICMSearchObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

public class DiagnosticsBlockIndependentContributor
    extends DiagnosticsCopyPasteIndependenceHelper
    implements IBlockIndependentContributor {

    
    /**
     * Written by preBlockIndependent and read by postBlockIndependent, so the pre call must run
     * first. A diagnostic that was not recorded gives a null path in the later lookup.
     */
    private Map<DiagnosticItem, String> diagToVar = new HashMap<DiagnosticItem, String>();
    
    public void postBlockIndependent(POU rootPOU, Map<POU, POU> callTreeMap) {
       
        RecordedMessages messages = RecordedMessages.create();
        
        for (POU original : callTreeMap.keySet()) {
            
            POU objectCopy = callTreeMap.get(original);
            
            // Both the original and its copy must pass the 1131 IM execution check; any other pair
            // is skipped with no change.
            if (Indirect1131AccessUtility.is1131IMExecutionType(original)
                    && Indirect1131AccessUtility.is1131IMExecutionType(objectCopy)) {
                
                //now we can safely cast to elements unified by IMInterface
                IMInterface origPOU = (IMInterface) original;
                IMInterface pastedPOU = (IMInterface) objectCopy;
                
                // Searches the services controller for the original's interface name. If the
                // search returns results, the first one replaces the cast original, so diagnostics
                // are looked up on that result.
                IAMServicesController iamController = IAMServicesControllerImpl.getInstance(origPOU);
                ICMSearchObject searchObj = new ICMSearchObject();
                searchObj.addSearchCriteria(101, 4);
                searchObj.addSearchCriteria(100, origPOU.getInterfaceName());
                List<IMInterface> pouFromICM = iamController.searchInterfaceModel(searchObj);
                
                if (pouFromICM != null && (!pouFromICM.isEmpty())) {
                    origPOU = pouFromICM.get(0);
                }
                
                ArrayList<DiagnosticItem> diagsConnectedToPOU = findDiagsConnectedToIMInterface(origPOU);
                
                // One controller is reused for every diagnostic of this pair when making IDs
                // unique.
                CreateDiagnosticController control = new CreateDiagnosticController();;
                for (DiagnosticItem currDiag : diagsConnectedToPOU) {
                    
                    EList<DiagnosticVariable> diagVariables = currDiag.getVariables();
                    // Maps the diagnostic's variables onto the matching variables of the pasted
                    // POU, so the new diagnostic refers to the copy and not to the original.
                    ArrayList<IMAbstractVariable> diagVarsFromPastedPOU =
                        getDiagnosticVariablesForIMInterface(diagVariables, pastedPOU, true);
                    
                    
                    // Builds a new ID with the same kind, class and number parts as the source.
                    // The controller then replaces it with a unique ID and logs any message into
                    // messages. Without this step the copy would carry the same three parts as the
                    // original.
                    DiagnosticID did = DiagnosticFactory.eINSTANCE.createDiagnosticID();
                    did.setKindPart(currDiag.getDiagnosticID().getKindPart());
                    did.setClassPart(currDiag.getDiagnosticID().getClassPart());
                    did.setNumberPart(currDiag.getDiagnosticID().getNumberPart());
                    control.replaceToUniqueDIDVerbose(messages, did);
                    
                    // Creates the copy on the pasted POU with the unique ID and the mapped
                    // variables; the last argument is passed as null.
                    createNewDiagnostic(messages, currDiag, did, pastedPOU, diagVarsFromPastedPOU, null);
                }
                
                // This fallback runs only when the original has no diagnostics. The root POU's
                // diagnostics are then reattached using the paths recorded in preBlockIndependent.
                if (diagsConnectedToPOU.isEmpty()) {
                
                    diagsConnectedToPOU = findDiagsConnectedToIMInterface(rootPOU);
                    ICMUtilities icm = ICMUtilities.getInstance(rootPOU);
                    List<IMAbstractVariable> allVariables = icm.get1131VarFromIMforPOU(rootPOU);
                    
                    for (DiagnosticItem currDiag : diagsConnectedToPOU) {
                        // The first root-POU variable whose instance path matches the recorded
                        // path is chosen; the loop stops at that match.
                        String path = diagToVar.get(currDiag);
                        IMAbstractVariable var = null;
                        for (IMAbstractVariable currentVar : allVariables) {     
                            if (DiagnosticInstanceUtils.compareInstancePaths(currentVar.getInterfaceName(), path)) {
                                var = currentVar;
                                break;
                            }
                        }
                        // If no variable matches, the diagnostic is not reconnected and its
                        // problem marker check is skipped.
                        if (var != null) {
                            List<IMAbstractVariable> listOfOne = new ArrayList<IMAbstractVariable>(1);
                            listOfOne.add(var);
                            icm.addInterfaceAndConnection(currDiag, listOfOne.get(0));
                            DiagProblemMarkerUtils.checkForAndRemoveProblemMarker(currDiag);
                        }
                    }
                }
            }                
        }
        
    }

    public void preBlockIndependent(POU rootPOU, Collection<Program> originalReferencedPOUs) {
        List<DiagnosticItem> diagsConnectedToPOU = findDiagsConnectedToIMInterface(rootPOU);
        // Only the first variable of each diagnostic is used, and diagnostics with no variables
        // are skipped.
        ICMUtilities icm = ICMUtilities.getInstance(rootPOU);
        for (DiagnosticItem currDiag : diagsConnectedToPOU) {
            if (!currDiag.getVariables().isEmpty()) {
                DiagnosticVariable var = currDiag.getVariables().get(0);
        
                EList<ICMInterface> connectedInterfaces = 
                    
                    var.getContainingICMInterface().getConnectedInterfaces();
            
                /*
                 * remove the variable from the POU and record the path in case it is later returned.
                 */
                List<IMInterface> list;
                // Looks up interfaces named like the first interface connected to that variable;
                // only the first hit is used.
                list = icm.getController().getInterfacesByInterfaceNameAndAspectID(
                              connectedInterfaces.get(0).getInterfaceName(),
                               4);
                
                // The name is recorded and connections are removed only when the first hit has a
                // variable parent. Otherwise the diagnostic is left out of diagToVar, and
                // postBlockIndependent finds no path for it.
                if (!list.isEmpty() && ((ICMInterface)list.get(0)).getVariableParent() != null) {
                    diagToVar.put(currDiag, list.get(0).getInterfaceName());
                    //remove connection var to call that exist for the execute
                    List<IACConnection> connection;
                    // Only connections returned for aspect ID 1 are passed on for execute removal,
                    // and only when that list is non-empty.
                    connection = icm.getController().getConnectionsByAspectID(list.get(0), 1);

                    if (connection != null && !connection.isEmpty()) {
                        icm.getController().removeConnectionsWithExecute(connection); 
                    }
                }
            }
        }
    }
}
