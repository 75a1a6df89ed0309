/*
 * Brings a ladder call symbol's input and output sockets into line with the parameter lists of an
 * InterfaceGenerator, and decides whether that is needed. updateResource makes all its model edits
 * inside one PASAbstractEMFOperation on the project's TransactionalEditingDomain. It renames
 * existing sockets, appends missing ones with their prime objects, writes variable names from the
 * caller's upper-cased name maps, and trims surplus sockets from the end. canEnable compares the
 * same lists without changing anything. Both walk sockets by position from index 1, so the entry
 * at index 0 is never compared, renamed or removed.
 */
package com.dravera.pas.iec1131.logic.ld.syncpou;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderCreationFactory;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.iec1131.logic.ld.logicUtil.InterfaceGenerator;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderBlockInterface;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderModelUtils;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class SyncPouInterface {
    /**
     * The name maps are changed in place: each entry used to name a prime object is removed from
     * its map, so the caller's lists shrink as the sync runs.
     */
    public void updateResource(final IPasProject project, final InterfaceGenerator ig, final CallSymbol callSymbolNode, final ArrayList<HashMap<String, String>> interfaceList,
            final ArrayList<HashMap<String, String>> outInterfaceList) {
        final TransactionalEditingDomain ted = project.getTransactionalEditingDomain();
        final IUndoableOperation updateToResource = new PASAbstractEMFOperation(ted, "add eobject to resource") {
            @Override
            protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info) throws ExecutionException {
                final List<LadderBlockInterface> inputInterfaces = ig.getInputs();
                // Socket i is paired with generated input i, starting at 1.
                for (int i = 1; i < inputInterfaces.size(); i++) {
                    final String currentName = inputInterfaces.get(i).getName();
                    // A socket is created when position i is past the end of the list or holds
                    // null. The factory appends it, so it lands at position i only when the list
                    // held exactly i sockets beforehand.
                    if (i >= (callSymbolNode.getInputSockets().size())
                            || (callSymbolNode.getInputSockets().get(i)) == null) {
                        LadderCreationFactory.addInputSocketWithPrimeObject(callSymbolNode, currentName);
                        final int numInputSockets = callSymbolNode.getInputSockets().size();
                        final InputSocket is = callSymbolNode.getInputSockets().get(numInputSockets - 1);
                        // Finds the PrimeInput the factory attached to the new socket through its
                        // outputs, and passes it to addEObjectToResource with the call symbol's
                        // own resource.
                        for (final OutputSocket os : is.getOutputs()) {
                            if (os.getParent() instanceof PrimeInput) {
                                final PrimeInput pi = (PrimeInput) os.getParent();
                                LadderModelUtils.addEObjectToResource(callSymbolNode.eResource(), project.getTransactionalEditingDomain(), pi);
                            }
                        }
                    } else {
                        // For an existing socket only the identifier name changes; the socket
                        // object and what hangs off it stay as they are.
                        callSymbolNode.getInputSockets().get(i).getSocketIdentifier().setName(currentName);
                    }
                    // Each map that lacks the upper-cased name sets the PrimeInput's variable name
                    // to null; the first map that has it sets the mapped name, removes the entry
                    // and stops. Example: maps [{B=v2},{A=v1}] and name "a" give null, then v1. If
                    // no map has the name the result is null; with an empty list the name is left
                    // unchanged. The cast expects the socket's first output to belong to a
                    // PrimeInput.
                    for (final HashMap<String, String> ifaceMapping : interfaceList) {
                        if (ifaceMapping.containsKey(currentName.toUpperCase())) {
                            final PrimeInput x = (PrimeInput) callSymbolNode.getInputSockets().get(i).getOutputs().get(0).getParent();
                            x.getVarName().setName(ifaceMapping.get(currentName.toUpperCase()));
                            ifaceMapping.remove(currentName.toUpperCase());
                            break;
                        }
                        final PrimeInput x = (PrimeInput) callSymbolNode.getInputSockets().get(i).getOutputs().get(0).getParent();
                        x.getVarName().setName(null);

                    }
                }
                // Surplus sockets go from the last index down to the input count, so a removal
                // never shifts an index still to be visited. Example: 5 sockets and 3 inputs give
                // sizeBeforeSync 4 and removals at 4 and 3, leaving 3. Each prime input is deleted
                // from model and resource before its socket leaves the list.
                if (ig.getInputs().size() < callSymbolNode.getInputSockets().size()) {
                    final int sizeBeforeSync = callSymbolNode.getInputSockets().size() - 1;
                    for (int i = sizeBeforeSync; i > (ig.getInputs().size()) - 1; i--) {
                        LadderModelUtil.deletePrimeInputFromModelAndResource(callSymbolNode.getInputSockets().get(i));
                        callSymbolNode.getInputSockets().remove(i);
                    }
                }
                // Outputs follow the input steps, except that the prime object is a PrimeOutput
                // reached through the socket's inputs.
                final List<LadderBlockInterface> outputInterfaces = ig.getOutputs();
                for (int i = 1; i < outputInterfaces.size(); i++) {
                    final String currentName = outputInterfaces.get(i).getName();
                    if (i >= (callSymbolNode.getOutputSockets().size())
                            || (callSymbolNode.getOutputSockets().get(i)) == null) {
                        LadderCreationFactory.addOutputSocketWithPrimeObject(callSymbolNode, currentName);
                        final int numOutputSockets = callSymbolNode.getOutputSockets().size();
                        final OutputSocket os = callSymbolNode.getOutputSockets().get(numOutputSockets - 1);
                        for (final InputSocket is : os.getInputs()) {
                            if (is.getParent() instanceof PrimeOutput) {
                                final PrimeOutput po = (PrimeOutput) is.getParent();
                                LadderModelUtils.addEObjectToResource(callSymbolNode.eResource(), project.getTransactionalEditingDomain(), po);
                            }
                        }
                    } else {
                        callSymbolNode.getOutputSockets().get(i).getSocketIdentifier().setName(currentName);
                    }
                    // Same lookup as for inputs, against outInterfaceList.
                    for (final HashMap<String, String> ifaceMapping : outInterfaceList) {
                        if (ifaceMapping.containsKey(currentName.toUpperCase())) {
                            final PrimeOutput x = (PrimeOutput) callSymbolNode.getOutputSockets().get(i).getInputs().get(0).getParent();
                            x.getVarName().setName(ifaceMapping.get(currentName.toUpperCase()));
                            ifaceMapping.remove(currentName.toUpperCase());
                            break;
                        }
                        final PrimeOutput x = (PrimeOutput) callSymbolNode.getOutputSockets().get(i).getInputs().get(0).getParent();
                        x.getVarName().setName(null);
                    }
                }
                // Same end-first trimming as for inputs, sized by the output count.
                if (ig.getOutputs().size() < callSymbolNode.getOutputSockets().size()) {
                    final int sizeBeforeSync = callSymbolNode.getOutputSockets().size() - 1;
                    for (int i = sizeBeforeSync; i > (ig.getOutputs().size()) - 1; i--) {
                        LadderModelUtil.deletePrimeOutputFromModelAndResource(callSymbolNode.getOutputSockets().get(i));
                        callSymbolNode.getOutputSockets().remove(i);
                    }

                }
                return Status.OK_STATUS;
            }

        };
        try {
            // Runs the operation at once with no progress monitor and no info; an
            // ExecutionException is only logged, so the caller gets no sign of failure.
            updateToResource.execute(null, null);
        } catch (final ExecutionException exEx) {
            ExceptionLogger.logException(exEx);
        }

    }

    /**
     * Returns true when the socket counts differ from the generated input or output counts, or
     * when a socket from index 1 on has a name that differs, ignoring case, from its interface
     * entry. Example: sockets EN, IN1 against entries EN, In1 give false. Null socket slots are
     * skipped.
     */
    public boolean canEnable(final IPasProject project, final InterfaceGenerator ig, final CallSymbol callSymbolNode, final ArrayList<HashMap<String, String>> interfaceList,
            final ArrayList<HashMap<String, String>> outInterfaceList) {
        final AstController astCtrl = AstControllerFactory.getInstance().getAstController(project.getModel());
        // A block whose type has an extensible parameter name, as reported by the library manager
        // of the project's AST controller, always yields false.
        if (astCtrl.getLibManager().getExtensibleParameterName(callSymbolNode.getType().getName()) == null) {

            final List<LadderBlockInterface> inputInterfaces = ig.getInputs();
            final List<LadderBlockInterface> outputInterfaces = ig.getOutputs();
            if (inputInterfaces.size() != callSymbolNode.getInputSockets().size()
                    || outputInterfaces.size() != callSymbolNode.getOutputSockets().size()) {
                return true;
            }

            for (int i = 1; i < inputInterfaces.size(); i++) {
                final String currentName = inputInterfaces.get(i).getName();
                if (i < (callSymbolNode.getInputSockets().size())) {
                    if ((callSymbolNode.getInputSockets().get(i)) != null) {
                        final String declName = callSymbolNode.getInputSockets().get(i).getSocketIdentifier().getName();
                        if (!declName.equalsIgnoreCase(currentName)) {
                            return true;
                        }
                    }
                }
            }
            for (int i = 1; i < outputInterfaces.size(); i++) {
                final String currentName = outputInterfaces.get(i).getName();
                if (i < (callSymbolNode.getOutputSockets().size())) {
                    if ((callSymbolNode.getOutputSockets().get(i)) != null) {
                        final String declName = callSymbolNode.getOutputSockets().get(i).getSocketIdentifier().getName();
                        if (!declName.equalsIgnoreCase(currentName)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }
}
