/*
 * After a paste, each original-to-pasted pair in which both objects are interfaces is kept when
 * the original has connected diagnostics or configured library diagnostic instances. If any pair
 * is kept, a message naming the affected originals is built, and the user is asked to confirm it
 * unless the action is block independent. On confirmation each pair is processed: configured
 * library instances are recreated first, then every diagnostic connected to the original is
 * cloned, given fresh IDs, renamed or resolved depending on whether the projects match, and
 * pointed to the pasted POU. The diagnostics aspect is then saved and the editor refreshed.
 */
package com.dravera.pas.diag.ui.aspect;

import com.dravera.pas.diag.ui.aspect.editors.instances.CreateDiagnosticConfiguration;
import com.dravera.pas.diag.ui.aspect.handlers.PSRInterProjectPasteResolver;
import com.dravera.pas.diag.ui.aspect.logic.DiagnosticLogicController;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticController;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagProblemMarkerUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diag.ui.aspect.util.GUIUtils;
import com.dravera.pas.diag.ui.aspect.util.RecordedMessages;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.validation.IPostPasteValidation;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.util.Pair;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDiagnosticDataService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PlatformUI;

public class PostPasteValidator extends AbstractCopyDiagnosticsHelper implements IPostPasteValidation {

    /**
     * Fetches the diagnostic data service and asks it for library diagnostics with configured
     * instances, keyed by the POU's link and looked up in the POU's own project. This is called
     * once per map entry while filtering pairs and again while the instances are copied.
     */
    private Collection<PBaseObject> checkForConfiguredLibraryDiagnosticsAssociatedWithPOU(IMInterface pou) {

        IDiagnosticDataService service = (IDiagnosticDataService) PASServicePlugin.getPASService(IDiagnosticDataService.class.getName());
        Collection<PBaseObject> libDiagsWithConfiguredInstances = service.collectConfiguredLibraryDiagInstancesForPOU(pou.getLink(),
                PlatformLogicPlugin.getProjectManager().getPasProject(pou));

        return libDiagsWithConfiguredInstances;
    }

    /**
     * Method to augment copied POUs diagnostics with one or more configured instances existing
     * on source POU
     *
     * @param originalPOU source POU which was configured and was copied
     * @param copiedPOU POU which was created by the paste
     */
    private void augmentLibraryDiagnosticsWithConfiguredInstancesFromSourceProject(PBaseObject originalPOU, PBaseObject copiedPOU) {

        // The cast relies on callers passing only objects that validatePostPaste has already
        // confirmed to be IMInterface instances.
        Collection<PBaseObject> libDiagsWithConfiguredInstances = checkForConfiguredLibraryDiagnosticsAssociatedWithPOU((IMInterface) originalPOU);
        for (PBaseObject sourceDiagWithConfiuguredInstances : libDiagsWithConfiguredInstances) {

            findAndUpdatedPastedDiagnostic((DiagnosticItem) sourceDiagWithConfiuguredInstances, originalPOU, copiedPOU);
        }

    }

    /**
     * Two items count as the same diagnostic when both their names and their POU logical addresses
     * are equal, even if they are distinct objects.
     */
    private boolean checkForDiagnosticEquality(DiagnosticItem diag1, DiagnosticItem diag2) {

        if (diag1.getName().equals(diag2.getName()) && diag1.getPouLogicalAddress().equals(diag2.getPouLogicalAddress())) {
            return true;
        }
        return false;
    }

    /**
     * Method to compute name to be used for newly configured instance
     *
     * @param originalPOU : POU from where instance is being copied
     * @param copiedPOU : POU where instance is being pasted
     * @param instanceLinkTextOfSourceConfiguredDiagInstance : linked of configured instance in
     *     source
     * @return new instance name
     */
    private String computeNewInstanceName(PBaseObject originalPOU, PBaseObject copiedPOU, String instanceLinkTextOfSourceConfiguredDiagInstance) {

        // Every occurrence of the original POU link text is replaced by the pasted POU link text.
        // For example, with links printing as "PouA" and "PouB", "PouA.inst1" becomes
        // "PouB.inst1". The text is matched literally.
        String newInstanceName = null;
        Link originalPOULink = ((IMInterface) originalPOU).getLink();
        Link copiedPOULink = ((IMInterface) copiedPOU).getLink();
        // When the pasted POU has the same link as the original, the source instance text is
        // reused unchanged.
        if (originalPOULink.equals(copiedPOULink)) {
            //Same link then same name as in source
            newInstanceName = instanceLinkTextOfSourceConfiguredDiagInstance;
        } else {
            //replace original POU link name with new one
            newInstanceName = instanceLinkTextOfSourceConfiguredDiagInstance.replace(originalPOULink.toString(), copiedPOULink.toString());
        }
        return newInstanceName;
    }

    /**
     * Scans the current diagnostics aspect for items that are identical to the source item or that
     * match it by name and POU address. For each match, one configuration is created per source
     * decider config from index 1 upward. For example, a source with 3 configs yields 2 new
     * configurations on every matching item.
     */
    private void findAndUpdatedPastedDiagnostic(DiagnosticItem sourceDiagWithConfiuguredInstances, PBaseObject originalPOU, PBaseObject copiedPOU) {

        DiagnosticAspect currDiagAspect = DiagPersistenceUtils.getDiagnosticsAspect();
        for (DiagnosticItem currDiagItem : currDiagAspect.getDiagnosticItems()) {

            if (currDiagItem.equals(sourceDiagWithConfiuguredInstances) || checkForDiagnosticEquality(currDiagItem, sourceDiagWithConfiuguredInstances)) {

                int noOfDiagnosticInstances = sourceDiagWithConfiuguredInstances.getDiagnosticInfoDeciderConfigs().size();

                // the first config is skipped, only the further configured instances are created
                for (int i = 1; i < noOfDiagnosticInstances; i++) {

                    DiagnosticInformation diagInfo = sourceDiagWithConfiuguredInstances.getDiagnosticInfoDeciderConfigs().get(i).getDiagnosticInformation();
                    // The new instance name is derived from the source information's ID, while the
                    // location information is reused as is.
                    CreateDiagnosticConfiguration operation = new CreateDiagnosticConfiguration(diagInfo, currDiagItem,
                            computeNewInstanceName(originalPOU, copiedPOU, diagInfo.getId()), diagInfo.getLocationInformation());
                    try {
                        // Runs the operation directly with null arguments. A failure is logged,
                        // and the loop goes on with the remaining configurations.
                        operation.execute(null, null);
                    } catch (ExecutionException e) {
                        ExceptionLogger.logException(e);
                    }

                }
            }
        }
    }

    @SuppressWarnings("squid:S2175")
    @Override
    public void validatePostPaste(Map<PBaseObject, PBaseObject> origToPastedMap, boolean isBlockIndependentAction) {

        List<Pair<IMInterface>> pouOrigToPastedPairs = new ArrayList<>();
        Iterator<Map.Entry<PBaseObject, PBaseObject>> entriesIter = origToPastedMap.entrySet().iterator();

        while (entriesIter.hasNext()) {

            Map.Entry<PBaseObject, PBaseObject> entry = entriesIter.next();

            // Entries in which either side is not an IMInterface are ignored entirely.
            if (((entry.getKey() instanceof IMInterface) && (entry.getValue() instanceof IMInterface))) {

                IMInterface original = (IMInterface) entry.getKey();
                IMInterface pasted = (IMInterface) entry.getValue();

                // Only originals with at least one connected diagnostic or configured library
                // instance are offered for copying.
                if ((!DiagnosticLogicalAddressUtils.INSTANCE.getDiagnosticsConnectedToIM(original).isEmpty())
                        || !(checkForConfiguredLibraryDiagnosticsAssociatedWithPOU(original).isEmpty())) {
                    pouOrigToPastedPairs.add(new Pair<>(original, pasted));
                }
            }
        }

        // The message is null only when no pair was kept, and in that case nothing is pasted.
        String message = getMessage(pouOrigToPastedPairs);

        if (message != null) {

            boolean pasteDiagnostics = true;
            // Block-independent actions skip the dialog and always paste the diagnostics.
            if (!isBlockIndependentAction) {
                pasteDiagnostics = MessageDialog.openQuestion(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                        AspectMessages.getString("CopyDiagnostics_DIALOG_TITLE"), message);
            }

            if (pasteDiagnostics) {

                // Pairs are processed in the order in which the map's entry set iterated them.
                pouOrigToPastedPairs.forEach(this::copyAssociatedDiagnostics);
            }
        }
    }

    /**
     * Copies one original POU's diagnostics onto its pasted counterpart. Nothing happens without a
     * running workbench.
     */
    private void copyAssociatedDiagnostics(Pair<IMInterface> origToPastedPair) {

        if (!PlatformUI.isWorkbenchRunning()) {
            // only done while the workbench is running
            return;
        }

        PBaseObject original = (PBaseObject) origToPastedPair.getFirst();
        PBaseObject objectCopy = (PBaseObject) origToPastedPair.getSecond();

        // Library instances are augmented before the empty check, so they are copied even when the
        // original has no connected diagnostics.
        augmentLibraryDiagnosticsWithConfiguredInstancesFromSourceProject(original, objectCopy);

        Collection<DiagnosticItem> originalDiags = DiagnosticLogicalAddressUtils.INSTANCE.getDiagnosticsConnectedToIM((IMInterface) original);
        if (originalDiags.isEmpty()) {
            // nothing to do
            return;
        }

        // The controller is bound to the target project and serves all clones of this pair. It is
        // used for remedy copying and unique diagnostic IDs.
        CreateDiagnosticController ctrl = new CreateDiagnosticController(objectCopy.getProject());
        RecordedMessages messages = RecordedMessages.create();

        for (DiagnosticItem diagItem : originalDiags) {

            // The deep copy leaves the original diagnostic untouched, and every later change
            // applies only to the clone.
            DiagnosticItem diagItemClone = EcoreUtil.copy(diagItem);

            // Within one project, the name stays the same unless the pasted POU has the same link
            // as the original. In that case a new name is computed against the target project's
            // aspect and then used for the name, interface name and display name.
            if (original.getProject().equals(objectCopy.getProject())) {

                Link pastedPOULink = ((IMInterface) objectCopy).getLink();
                Link originalPOULink = ((IMInterface) original).getLink();
                String newDiagnosticName = diagItem.getName();

                if (pastedPOULink.equals(originalPOULink)) {
                    newDiagnosticName = getNewDiagnosticName(diagItem.getName(), DiagPersistenceUtils.getDiagnosticsAspect(objectCopy.getProject()));
                }
                diagItemClone.setName(newDiagnosticName);
                diagItemClone.setInterfaceName(newDiagnosticName);
                diagItemClone.setDisplayName(newDiagnosticName);

            } else {
                // check duplicate and invalid slot usage for cloned diagnostic item
                PSRInterProjectPasteResolver resolver = new PSRInterProjectPasteResolver();

                // Only the first decider config's remedies are copied through the resolver; this
                // assumes the clone has at least one config.
                DiagnosticInformation clonedDiagInfo = diagItemClone.getDiagnosticInfoDeciderConfigs().get(0).getDiagnosticInformation();
                clonedDiagInfo.setRemedyList(ctrl.copyRemedyList(resolver, clonedDiagInfo.getRemedyList()));

                resolver.processSlotMoves(diagItemClone);
            }

            // re-generate the diagnostic's ID
            diagItemClone.setId(EcoreUtil.generateUUID());
            // re-generate the diagnostic's setCondition ID
            diagItemClone.getSetCondition().setId(EcoreUtil.generateUUID());
            // The diagnostic ID is made unique through the target-project controller, and any
            // resulting notes are collected in messages.
            ctrl.replaceToUniqueDID(messages, diagItemClone.getDiagnosticID(), true);

            // point the clone to the pasted POU
            Link pastedPOULink = ((IMInterface) objectCopy).getLink();
            // The clone is repointed to the pasted POU, and the link is announced in the
            // DIAGNOSTICS domain of the clone's project.
            diagItemClone.setPouLogicalAddress(pastedPOULink);
            PlatformLinkNotifier.getInstance().notifyLinksAdded(PlatformLogicPlugin.getProjectManager().getPasProject(diagItemClone.getProject()), Link.Domain.DIAGNOSTICS,
                    new ArrayList<>(Arrays.asList(pastedPOULink)));

            // find the counterpart of the condition variable in the pasted POU
            Link originalConditionVariable = (diagItem.getSetCondition().getVariableLogicalAddress());
            // If no counterpart is found, the clone keeps the condition variable copied from the
            // original.
            Link pastedConditionVariable = findCounterpartVariableInPastedPOU(originalConditionVariable, objectCopy);

            // if a counterpart was found, use it as condition variable of the clone
            if (pastedConditionVariable != null) {
                DiagnosticLogicController.setConditionVariable(pastedConditionVariable, diagItemClone);
            }
            
            // The clone is added before the PSR clash and problem marker checks are run on it.
            addClonedDiagnostic(diagItemClone);             

            // check the pasted diagnostic item for PSR clashes
            new PSRInterProjectPasteResolver().checkIncomingDiagnosticForPSRClashes(diagItemClone, objectCopy.getProject());

            // check for problem marker
            DiagProblemMarkerUtils.checkForProblemMarkerOnDiagnosticItem(diagItemClone);
        }

        // save the diagnostics aspect
        DiagPersistenceUtils.saveDiagnosticsAspect(objectCopy);

        // Runs once per pair, after the aspect holding all of that pair's clones has been saved.
        GUIUtils.refreshDiagEditor();

    }

    /**
     * Returns null for an empty list. A single pair produces the single-POU message bound to its
     * original's display name. Several pairs produce the many-POU message with the names sorted,
     * each on its own line. For example, "Valve" and "Motor" become "\nMotor\nValve".
     */
    private String getMessage(List<Pair<IMInterface>> typeOrigToPastedPairs) {

        String message = null;

        if (!typeOrigToPastedPairs.isEmpty()) {

            if (typeOrigToPastedPairs.size() > 1) {

                StringBuffer buff = new StringBuffer();
                List<String> pousAffectedForDiagPaste = new ArrayList<>();

                for (Iterator<Pair<IMInterface>> typePairIter = typeOrigToPastedPairs.iterator(); typePairIter.hasNext();) {

                    Pair<IMInterface> origToPastedPair = typePairIter.next();
                    pousAffectedForDiagPaste.add(origToPastedPair.getFirst().getDisplayName());
                }

                if (!pousAffectedForDiagPaste.isEmpty()) {

                    // Order names
                    Collections.sort(pousAffectedForDiagPaste);

                    for (Iterator<String> iterator = pousAffectedForDiagPaste.iterator(); iterator.hasNext();) {
                        String varName = iterator.next();
                        buff.append("\n" + varName);
                    }

                    message = NLS.bind(AspectMessages.getString("CopyDiagnostics_MESSAGE_MANY"), buff.toString());
                }

            } else {

                // Only reached with exactly one pair, so taking the first element covers the whole
                // list.
                Pair<IMInterface> origToPastedPair = typeOrigToPastedPairs.iterator().next();
                message = NLS.bind(AspectMessages.getString("CopyDiagnostics_MESSAGE"), origToPastedPair.getFirst().getDisplayName());
            }
        }

        return message;
    }
}
