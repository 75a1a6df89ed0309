/*
 * Searches a ladder model for a node whose variable name, either of two variable names, label name
 * or call type name equals a target string, ignoring case. On a hit each case method stores the
 * node in _node and raises the inherited _stopVisiting flag, then defers to the superclass.
 * Callers read the outcome through nodeFound and getNode, and reset prepares the visitor for
 * another search.
 */
package com.dravera.pas.iec1131.logic.ld.visitors;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithLabelName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LLDSwitchStopable;

import org.eclipse.emf.ecore.EObject;

public class FindLDModelNodeByNameVisitor<T> extends LLDSwitchStopable<EObject> {
    
    /**
     * Holds the most recent match and stays null until one occurs; nodeFound tests exactly this.
     */
    private INode _node = null;
    private String _name;
    
    
    @Override
    public EObject caseIWithVarName(final IWithVarName object) {
        if (object.getVarName() != null) {
            if (object.getVarName().getName() != null) {
                // equalsIgnoreCase returns false for a null argument, so a visitor made with the
                // no-argument constructor matches nothing until setTargetID or reset supplies a
                // name.
                if (object.getVarName().getName().equalsIgnoreCase(_name)) {
                    // The cast assumes every IWithVarName seen here is also an INode; any other
                    // object would throw ClassCastException.
                    _node = (INode) object;
                    _stopVisiting = true;
                }
            }
        }
    return super.caseIWithVarName(object);
    }
    
    @Override
    public EObject caseCallSymbol(final CallSymbol object) {
        if (object.getType() != null) {
            if (object.getType().getName() != null) {
                if (object.getType().getName().equalsIgnoreCase(_name)) {
                    _node = object;
                    _stopVisiting = true;
                }
            }
        }
        return super.caseCallSymbol(object);
    }
    
    @Override
    public EObject caseIWithTwoVars(final IWithTwoVars object) {
        if (object.getFirstVar() != null) {
            if (object.getFirstVar().getName() != null) {
                if (object.getFirstVar().getName().equalsIgnoreCase(_name)) {
                    _node = (INode) object;
                    _stopVisiting = true;
                }
            }
        }
        // The second variable is checked even after the first matched; either match stores the
        // same object.
        if (object.getSecondVar() != null) {
            if (object.getSecondVar().getName() != null) {
                if (object.getSecondVar().getName().equalsIgnoreCase(_name)) {
                    _node = (INode) object;
                    _stopVisiting = true;
                }
            }
        }   
        return super.caseIWithTwoVars(object);
    }
    @Override
    public EObject caseIWithLabelName(final IWithLabelName object) {
        if(object.getLabel() != null){
            if(object.getLabel().getName() != null){
                if (object.getLabel().getName().equalsIgnoreCase(_name)) {
                    _node = (INode) object;
                    _stopVisiting = true;
                }
            }
        }
        return super.caseIWithLabelName(object);
    }

    public FindLDModelNodeByNameVisitor(final String name) {
        _name = name;
    }

    public FindLDModelNodeByNameVisitor() {
        // Nothing to do
    }
    
    public void setTargetID(final String name) {
        _name = name;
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

    /**
     * Clears the stop flag and the previous result as well as setting the name, whereas
     * setTargetID alone keeps an earlier hit.
     */
    public void reset(final String name) {
        _stopVisiting = false;
        _node = null;
        _name = name;
    }
    
}
