package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderModelUtils;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/*
 * Delete the given symbol.
 * 
 * Delete the statement from the model, and then redirect the input connections of the statement to it's output
 * connections, and vice versa
 */
public class DeleteCommand implements ICommand, IAffected {

    private INode _nodeToDelete;
    private Rung _rung;
    /**
     * Stays null if delete returns early, or if the deleted node was the only input of the ground
     * rail.
     */
    private EObject _nodeToTakeFocus;
    private boolean _isNewRung = false;

    /**
     * Constructor
     * 
     * @param symbol
     */
    public DeleteCommand(INode symbol) {
        _nodeToDelete = symbol;
        // The rung is taken at construction, before the node is detached, so
        // createInitialRungIfNeeded can still reach it.
        _rung = LadderModelUtil.getRung(_nodeToDelete);

    }

    @Override
    public void execute() {
        delete();
        // Runs after delete, so the node count no longer includes the deleted symbol.
        createInitialRungIfNeeded();
    }

    /**
     * Delete.
     */
    public void delete() {

        LadderUtility.getLogger(DeleteCommand.class).log(UserActions.USER_ACTION, "Deleting " + _nodeToDelete);

        // The focus target and the new links are both found through the node's own sockets. That
        // is why both run before deleteNode detaches it.
        List<INode> inputs = LadderModelUtil.getInputNodes(_nodeToDelete);
        List<INode> outputs = LadderModelUtil.getOutputNodes(_nodeToDelete);

        // if this node is last node and powerrail or ground rail, just remove it without making new connections
        if (inputs.isEmpty() || outputs.isEmpty()) {
            // Returning here skips deleteNode, so such a node is not removed by this method and no
            // focus is chosen.
            return;
        }

        // populate node to take focus
        populateNodeToTakeFocus();

        // update connections
        makeNewConnections(inputs, outputs);

        // remove the symbol from its rung
        LadderModelUtil.deleteNode(_nodeToDelete);
    }

    /**
     * Picks the element to select after deletion. This is the source of the first input, or, when
     * that is the power rail, the target of the first output. When that target is the ground rail,
     * another input of the rail is chosen, and null if there is none.
     */
    private void populateNodeToTakeFocus() {

        // find the left statement to take the focus
        _nodeToTakeFocus = (_nodeToDelete.getInputSockets().get(0)).getOutputs().get(0).eContainer();

        // Assumes the first input and first output sockets each have at least one connection.
        if (_nodeToTakeFocus instanceof PowerRail) {

            // if incoming statement is power rail, choose the outgoing node to take the focus
            _nodeToTakeFocus = (_nodeToDelete.getOutputSockets().get(0)).getInputs().get(0).eContainer();

        }

        if (_nodeToTakeFocus instanceof GroundRail) {

            // if the outgoing statement is ground rail, another node connected to the ground rail takes focus.
            ArrayList<INode> grInputs = LadderModelUtil.getInputNodes((INode) _nodeToTakeFocus);

            if (grInputs.size() > 1) {
                // The list is a fresh result of getInputNodes, so removing from it leaves the
                // model untouched.
                grInputs.remove(_nodeToDelete);
                _nodeToTakeFocus = grInputs.get(0);
            } else {
                // delete is on last symbol
                _nodeToTakeFocus = null;
            }

        }

    }

    /**
     * Bridges the gap left by the deleted node. Only neighbours connected solely to it get new
     * links; nodes with other connections keep theirs unchanged.
     */
    private void makeNewConnections(List<INode> inputs, List<INode> outputs) {

        // make connections from inputs to outputs
        for (INode input : inputs) {
            // The deleted node is still connected, so a count of 1 means it is the only target of
            // this input.
            if (LadderModelUtil.getOutputNodes(input).size() <= 1) {
                // The last node connected to the input, so connect from the input node to all outputs of delete node

                for (INode output : outputs) {

                    // make connection from input node to 1st output of all outputs of delete node
                    LadderModelUtil.connectOut(input, 0, output, 0);
                }
            }
        }

        // make connections from outputs to inputs
        for (INode output : outputs) {

            if (LadderModelUtil.getInputNodes(output).size() <= 1) {
                // The last node connected to the output, so connect to the output node from all inputs of delete node
                // in the same order

                for (INode input : inputs) {

                    // Position of the deleted node in the input's outgoing list, so the new link
                    // takes the same slot.
                    int indexOfDelete = input.getOutputSockets().get(0).getInputs().indexOf(getConnectedSymbol());

                    LadderModelUtil.connectWithIndexOut(input, 0, output, 0, indexOfDelete);
                }
            }
        }
    }

    private void createInitialRungIfNeeded() {

        if (_rung != null) {
            ArrayList<INode> nodes = LadderUtility.getAllNodes(_rung);
            // Fewer than 3 nodes left, for example two, counts as an empty rung. The rung is
            // cleared and repopulated with its initial contents, and isNewRung then returns true.
            if (nodes.size() < 3) {

                _isNewRung = true;

                deleteAllSymbolsInRung(nodes);
                Resource res = _rung.eResource();
                TransactionalEditingDomain ted = null;
                // A rung without a resource has no project, so populateInitialRung gets a null
                // editing domain.
                if (res != null) {
                    IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(_rung);
                    ted = project.getTransactionalEditingDomain();
                }
                LadderModelUtils.populateInitialRung(res, ted, _rung);
            }
        }
    }

    private void deleteAllSymbolsInRung(ArrayList<INode> nodes) {
        for (INode node : nodes) {
            LadderModelUtil.deleteNode(node);
        }
    }

    public Rung getAffectedRung() {
        return _rung;
    }

    /**
     * Get affected objects.
     * 
     * @return List<Object>
     */
    public List<Object> getAffectedObjects() {
        List<Object> objects = new ArrayList<Object>();
        objects.add(_nodeToDelete);
        return objects;
    }

    @Override
    public List<Object> getNewObjects() {
        List<Object> objects = new ArrayList<Object>();
        objects.add(_nodeToDelete);
        return objects;
    }

    private Object getConnectedSymbol() {
        return _nodeToDelete.getInputSockets().get(0);
    }

    /**
     * @return the new connection point
     */
    public EObject getElementForFocus() {
        return _nodeToTakeFocus;
    }

    /**
     * @return the rung
     */
    public Rung getRung() {
        return _rung;
    }

    /**
     * @return the isNewRung
     */
    public boolean isNewRung() {
        return _isNewRung;
    }

}
