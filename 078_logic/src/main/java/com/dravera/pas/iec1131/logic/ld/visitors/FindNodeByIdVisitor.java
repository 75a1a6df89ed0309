/*
 * Searches a ladder model for the node whose EMF identifier, read with EcoreUtil.getID, equals a
 * target string exactly. On a hit it stores the node and raises the inherited _stopVisiting flag,
 * and it offers nodeFound, getNode and reset for reading results and reuse.
 */
package com.dravera.pas.iec1131.logic.ld.visitors;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LLDSwitchStopable;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class FindNodeByIdVisitor<T> extends LLDSwitchStopable<EObject> {
    
    private INode _node = null;
    private String _id;
    
    @Override
    public INode caseINode(final INode object) {
        final String oid = EcoreUtil.getID(object);
        if (oid.equals(_id)) {
            _node = object;
            _stopVisiting = true;
        }
        // Returns the visited object itself instead of deferring to the superclass.
        return object;
    }
    
    public FindNodeByIdVisitor(final String id) {
        _id = id;
    }

    public FindNodeByIdVisitor() {
        // Nothing to do
    }
    
    public void setTargetID(final String id) {
        _id = id;
    }
   
   public boolean nodeFound() {
       if (_node != null) {
           return true;
       }
       return false;
   }

    public INode getNode() {
        return _node;
    }

    public void reset(final String id) {
        _stopVisiting = false;
        _node = null;
        _id = id;
    }

}
