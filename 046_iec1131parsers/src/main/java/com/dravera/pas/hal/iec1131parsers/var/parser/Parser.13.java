package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds the safe-typed variable nodes (LWORD, INT, SINT, DINT, LINT, USINT, UINT). Each build
 * method takes the node lists of one rule through currentNodes() and returns a one-element list
 * holding the new PVariable.
 */
public class Parser
{
    
    /**
     * Rule with a constant. Five lists are taken. The first gives the end position, the second
     * gives the PConstant, and the last gives the token list that becomes the node's children and
     * its start.
     */
    ArrayList buildSafeLwordVariable() {
        ArrayList result = new ArrayList();
        // The lists are taken from the rightmost symbol to the leftmost, so t5 comes first and t1
        // last. Reordering these calls would swap the start and end sources and pass the wrong
        // list to the PConstant cast.
        ArrayList t5 = this.currentNodes();
        ArrayList t4 = this.currentNodes();
        // The two middle lists are taken only to keep the sequence aligned. Their contents are
        // never used.
        this.currentNodes();
        this.currentNodes();
        ArrayList t1 = this.currentNodes();
        LinkedList tt = null;
        List graphic = null;
        Object identifier = null;
        // Element 0 of the leftmost list is cast to LinkedList, so it must be a list or null. Any
        // other type throws ClassCastException here.
        LinkedList t = (LinkedList) t1.get(0);
        // tt is always null at this point, so tt ends up as the very list object held in t1.
        // Nothing is copied here.
        if(t != null) {
            if(tt == null)
                tt = t;
            else
                tt.addAll(t);
        }
        // The constant must sit in t4, the second list taken. Any other node type there throws
        // ClassCastException.
        PConstant pconstant = (PConstant) t4.get(0);
        PVariable result_tmp;
        result_tmp = new ASafeLwordVariable(tt,pconstant,null,graphic,null,null);
        // Start comes from the first token and end from the last. With three tokens, pos and line
        // come from index 0 and posEnd and lineEnd from index 2. A null or empty list skips both
        // blocks, and the positions stay as the constructor left them.
        if(tt!= null && tt.size()>0) {
            ((ASafeLwordVariable) result_tmp).setPos(((TextNode) tt.get(0)).getPos());
            ((ASafeLwordVariable) result_tmp).setLine(((TextNode) tt.get(0)).getLine());
        }
        
        if(tt!= null && tt.size()>0) {
            ((ASafeLwordVariable) result_tmp).setPosEnd(((TextNode) tt.get(tt.size()-1)).getPosEnd());
            ((ASafeLwordVariable) result_tmp).setLineEnd(((TextNode) tt.get(tt.size()-1)).getLineEnd());
        }
       
        // These overrides run after the list-based positions, so they take precedence when they
        // apply. Keep them after the two blocks above.
        if(! (t1.get(0) instanceof LinkedList) ) {
            result_tmp.setPos(((TextNode) t1.get(0)).getPos());
            result_tmp.setLine(((TextNode) t1.get(0)).getLine());
        }
        // When the rightmost element is a single token rather than a list, its end replaces the
        // one taken from tt. The node then spans the rule up to that token.
        if(! (t5.get(0) instanceof LinkedList) ) {
            result_tmp.setPosEnd(((TextNode) t5.get(0)).getPosEnd());
            result_tmp.setLineEnd(((TextNode) t5.get(0)).getLineEnd());
        }
        result.add(result_tmp);
        return result;
    }
    
    /**
     * Rule without a constant. Only four lists are taken and null is passed for the constant. Here
     * t4 is taken first and is the rightmost symbol.
     */
    ArrayList buildSafeIntVariable() {
        ArrayList result = new ArrayList();
        // Taken first because it is the rightmost symbol, so it supplies the end position further
        // down.
        ArrayList t4 = this.currentNodes();
        this.currentNodes();
        this.currentNodes();
        ArrayList t1 = this.currentNodes();
        LinkedList tt = null;
        List graphic = null;
        Object identifier = null;
        // Same rule as in the other builders: the leftmost element must be a LinkedList or null.
        LinkedList t = (LinkedList) t1.get(0);
        if(t != null) {
            if(tt == null)
                tt = t;
            else
                tt.addAll(t);
        }
        PVariable result_tmp;
        // No constant is passed, so this form differs from the constant form only by a null second
        // argument.
        result_tmp = new ASafeIntVariable(tt,null,null,graphic,null,null);
        if(tt!= null && tt.size()>0) {
            ((ASafeIntVariable) result_tmp).setPos(((TextNode) tt.get(0)).getPos());
            ((ASafeIntVariable) result_tmp).setLine(((TextNode) tt.get(0)).getLine());
        }
        
        if(tt!= null && tt.size()>0) {
            ((ASafeIntVariable) result_tmp).setPosEnd(((TextNode) tt.get(tt.size()-1)).getPosEnd());
            ((ASafeIntVariable) result_tmp).setLineEnd(((TextNode) tt.get(tt.size()-1)).getLineEnd());
        }
       
        if(! (t1.get(0) instanceof LinkedList) ) {
            result_tmp.setPos(((TextNode) t1.get(0)).getPos());
            result_tmp.setLine(((TextNode) t1.get(0)).getLine());
        }
        // In the four-list form t4 is the rightmost element and supplies the end. In the five-list
        // form t4 holds the constant instead.
        if(! (t4.get(0) instanceof LinkedList) ) {
            result_tmp.setPosEnd(((TextNode) t4.get(0)).getPosEnd());
            result_tmp.setLineEnd(((TextNode) t4.get(0)).getLineEnd());
        }
        result.add(result_tmp);
        return result;
    }
    
    /**
     * INT rule with a constant. Five lists are taken: the end comes from t5, the constant from t4
     * and the tokens from t1.
     */
    ArrayList buildSafeIntVariableWithConstant() {
        ArrayList result = new ArrayList();
        ArrayList t5 = this.currentNodes();
        ArrayList t4 = this.currentNodes();
        this.currentNodes();
        this.currentNodes();
        ArrayList t1 = this.currentNodes();
        LinkedList tt = null;
        List graphic = null;
        Object identifier = null;
        LinkedList t = (LinkedList) t1.get(0);
        if(t != null) {
            if(tt == null)
                tt = t;
            else
                tt.addAll(t);
        }
        // t4 must hold a PConstant, otherwise the cast throws.
        PConstant pconstant = (PConstant) t4.get(0);
        PVariable result_tmp;
        result_tmp = new ASafeIntVariable(tt,pconstant,null,graphic,null,null);
        if(tt!= null && tt.size()>0) {
            ((ASafeIntVariable) result_tmp).setPos(((TextNode) tt.get(0)).getPos());
            ((ASafeIntVariable) result_tmp).setLine(((TextNode) tt.get(0)).getLine());
        }
        
        if(tt!= null && tt.size()>0) {
            ((ASafeIntVariable) result_tmp).setPosEnd(((TextNode) tt.get(tt.size()-1)).getPosEnd());
            ((ASafeIntVariable) result_tmp).setLineEnd(((TextNode) tt.get(tt.size()-1)).getLineEnd());
        }
       
        if(! (t1.get(0) instanceof LinkedList) ) {
            result_tmp.setPos(((TextNode) t1.get(0)).getPos());
            result_tmp.setLine(((TextNode) t1.get(0)).getLine());
        }
        // The end override reads t5 here, not t4, because t4 is the constant.
        if(! (t5.get(0) instanceof LinkedList) ) {
            result_tmp.setPosEnd(((TextNode) t5.get(0)).getPosEnd());
            result_tmp.setLineEnd(((TextNode) t5.get(0)).getLineEnd());
        }
        result.add(result_tmp);
        return result;
    }
    
    /**
     * SINT rule without a constant. Four lists are taken, and t4 gives the end position.
     */
    ArrayList buildSafeSintVariable() {
        ArrayList result = new ArrayList();
        ArrayList t4 = this.currentNodes();
        this.currentNodes();
        this.currentNodes();
        ArrayList t1 = this.currentNodes();
        LinkedList tt = null;
        List graphic = null;
        Object identifier = null;
        LinkedList t = (LinkedList) t1.get(0);
        if(t != null) {
            if(tt == null)
                tt = t;
            else
                tt.addAll(t);
        }
        PVariable result_tmp;
        result_tmp = new ASafeSintVariable(tt,null,null,graphic,null,null);
        if(tt!= null && tt.size()>0) {
            ((ASafeSintVariable) result_tmp).setPos(((TextNode) tt.get(0)).getPos());
            ((ASafeSintVariable) result_tmp).setLine(((TextNode) tt.get(0)).getLine());
        }
        
        if(tt!= null && tt.size()>0) {
            ((ASafeSintVariable) result_tmp).setPosEnd(((TextNode) tt.get(tt.size()-1)).getPosEnd());
            ((ASafeSintVariable) result_tmp).setLineEnd(((TextNode) tt.get(tt.size()-1)).getLineEnd());
        }
       
        if(! (t1.get(0) instanceof LinkedList) ) {
            result_tmp.setPos(((TextNode) t1.get(0)).getPos());
            result_tmp.setLine(((TextNode) t1.get(0)).getLine());
        }
        // t4 is the rightmost element in this four-list form.
        if(! (t4.get(0) instanceof LinkedList) ) {
            result_tmp.setPosEnd(((TextNode) t4.get(0)).getPosEnd());
            result_tmp.setLineEnd(((TextNode) t4.get(0)).getLineEnd());
        }
        result.add(result_tmp);
        return result;
    }
    
    /**
     * SINT rule with a constant. The end comes from t5, the constant from t4 and the tokens from
     * t1.
     */
    ArrayList buildSafeSintVariableWithConstant() {
        ArrayList result = new ArrayList();
        ArrayList t5 = this.currentNodes();
        ArrayList t4 = this.currentNodes();
        this.currentNodes();
        this.currentNodes();
        ArrayList t1 = this.currentNodes();
        LinkedList tt = null;
        List graphic = null;
        Object identifier = null;
        LinkedList t = (LinkedList) t1.get(0);
        if(t != null) {
            if(tt == null)
                tt = t;
            else
                tt.addAll(t);
        }
        // t4 must hold a PConstant, otherwise the cast throws.
        PConstant pconstant = (PConstant) t4.get(0);
        PVariable result_tmp;
        result_tmp = new ASafeSintVariable(tt,pconstant,null,graphic,null,null);
        if(tt!= null && tt.size()>0) {
            ((ASafeSintVariable) result_tmp).setPos(((TextNode) tt.get(0)).getPos());
            ((ASafeSintVariable) result_tmp).setLine(((TextNode) tt.get(0)).getLine());
        }
        
        if(tt!= null && tt.size()>0) {
            ((ASafeSintVariable) result_tmp).setPosEnd(((TextNode) tt.get(tt.size()-1)).getPosEnd());
            ((ASafeSintVariable) result_tmp).setLineEnd(((TextNode) tt.get(tt.size()-1)).getLineEnd());
        }
       
        if(! (t1.get(0) instanceof LinkedList) ) {
            result_tmp.setPos(((TextNode) t1.get(0)).getPos());
            result_tmp.setLine(((TextNode) t1.get(0)).getLine());
        }
        // The end override reads t5 because t4 is the constant.
        if(! (t5.get(0) instanceof LinkedList) ) {
            result_tmp.setPosEnd(((TextNode) t5.get(0)).getPosEnd());
            result_tmp.setLineEnd(((TextNode) t5.get(0)).getLineEnd());
        }
        result.add(result_tmp);
        return result;
    }
    
    /**
     * DINT rule without a constant. Four lists are taken, and t4 gives the end position.
     */
    ArrayList buildSafeDintVariable() {
        ArrayList result = new ArrayList();
        ArrayList t4 = this.currentNodes();
        this.currentNodes();
        this.currentNodes();
        ArrayList t1 = this.currentNodes();
        LinkedList tt = null;
        List graphic = null;
        Object identifier = null;
        LinkedList t = (LinkedList) t1.get(0);
        if(t != null) {
            if(tt == null)
                tt = t;
            else
                tt.addAll(t);
        }
        PVariable result_tmp;
        result_tmp = new ASafeDintVariable(tt,null,null,graphic,null,null);
        if(tt!= null && tt.size()>0) {
            ((ASafeDintVariable) result_tmp).setPos(((TextNode) tt.get(0)).getPos());
            ((ASafeDintVariable) result_tmp).setLine(((TextNode) tt.get(0)).getLine());
        }
        
        if(tt!= null && tt.size()>0) {
            ((ASafeDintVariable) result_tmp).setPosEnd(((TextNode) tt.get(tt.size()-1)).getPosEnd());
            ((ASafeDintVariable) result_tmp).setLineEnd(((TextNode) tt.get(tt.size()-1)).getLineEnd());
        }
       
        if(! (t1.get(0) instanceof LinkedList) ) {
            result_tmp.setPos(((TextNode) t1.get(0)).getPos());
            result_tmp.setLine(((TextNode) t1.get(0)).getLine());
        }
        // t4 is the rightmost element in this four-list form.
        if(! (t4.get(0) instanceof LinkedList) ) {
            result_tmp.setPosEnd(((TextNode) t4.get(0)).getPosEnd());
            result_tmp.setLineEnd(((TextNode) t4.get(0)).getLineEnd());
        }
        result.add(result_tmp);
        return result;
    }
    
    /**
     * DINT rule with a constant. The end comes from t5, the constant from t4 and the tokens from
     * t1.
     */
    ArrayList buildSafeDintVariableWithConstant() {
        ArrayList result = new ArrayList();
        ArrayList t5 = this.currentNodes();
        ArrayList t4 = this.currentNodes();
        this.currentNodes();
        this.currentNodes();
        ArrayList t1 = this.currentNodes();
        LinkedList tt = null;
        List graphic = null;
        Object identifier = null;
        LinkedList t = (LinkedList) t1.get(0);
        if(t != null) {
            if(tt == null)
                tt = t;
            else
                tt.addAll(t);
        }
        // t4 must hold a PConstant, otherwise the cast throws.
        PConstant pconstant = (PConstant) t4.get(0);
        PVariable result_tmp;
        result_tmp = new ASafeDintVariable(tt,pconstant,null,graphic,null,null);
        if(tt!= null && tt.size()>0) {
            ((ASafeDintVariable) result_tmp).setPos(((TextNode) tt.get(0)).getPos());
            ((ASafeDintVariable) result_tmp).setLine(((TextNode) tt.get(0)).getLine());
        }
        
        if(tt!= null && tt.size()>0) {
            ((ASafeDintVariable) result_tmp).setPosEnd(((TextNode) tt.get(tt.size()-1)).getPosEnd());
            ((ASafeDintVariable) result_tmp).setLineEnd(((TextNode) tt.get(tt.size()-1)).getLineEnd());
        }
       
        if(! (t1.get(0) instanceof LinkedList) ) {
            result_tmp.setPos(((TextNode) t1.get(0)).getPos());
            result_tmp.setLine(((TextNode) t1.get(0)).getLine());
        }
        // The end override reads t5 because t4 is the constant.
        if(! (t5.get(0) instanceof LinkedList) ) {
            result_tmp.setPosEnd(((TextNode) t5.get(0)).getPosEnd());
            result_tmp.setLineEnd(((TextNode) t5.get(0)).getLineEnd());
        }
        result.add(result_tmp);
        return result;
    }
    
    /**
     * LINT rule without a constant. Four lists are taken, and t4 gives the end position.
     */
    ArrayList buildSafeLintVariable() {
        ArrayList result = new ArrayList();
        ArrayList t4 = this.currentNodes();
        this.currentNodes();
        this.currentNodes();
        ArrayList t1 = this.currentNodes();
        LinkedList tt = null;
        List graphic = null;
        Object identifier = null;
        LinkedList t = (LinkedList) t1.get(0);
        if(t != null) {
            if(tt == null)
                tt = t;
            else
                tt.addAll(t);
        }
        PVariable result_tmp;
        result_tmp = new ASafeLintVariable(tt,null,null,graphic,null,null);
        if(tt!= null && tt.size()>0) {
            ((ASafeLintVariable) result_tmp).setPos(((TextNode) tt.get(0)).getPos());
            ((ASafeLintVariable) result_tmp).setLine(((TextNode) tt.get(0)).getLine());
        }
        
        if(tt!= null && tt.size()>0) {
            ((ASafeLintVariable) result_tmp).setPosEnd(((TextNode) tt.get(tt.size()-1)).getPosEnd());
            ((ASafeLintVariable) result_tmp).setLineEnd(((TextNode) tt.get(tt.size()-1)).getLineEnd());
        }
       
        if(! (t1.get(0) instanceof LinkedList) ) {
            result_tmp.setPos(((TextNode) t1.get(0)).getPos());
            result_tmp.setLine(((TextNode) t1.get(0)).getLine());
        }
        // t4 is the rightmost element in this four-list form.
        if(! (t4.get(0) instanceof LinkedList) ) {
            result_tmp.setPosEnd(((TextNode) t4.get(0)).getPosEnd());
            result_tmp.setLineEnd(((TextNode) t4.get(0)).getLineEnd());
        }
        result.add(result_tmp);
        return result;
    }
    
    /**
     * LINT rule with a constant. The end comes from t5, the constant from t4 and the tokens from
     * t1.
     */
    ArrayList buildSafeLintVariableWithConstant() {
        ArrayList result = new ArrayList();
        ArrayList t5 = this.currentNodes();
        ArrayList t4 = this.currentNodes();
        this.currentNodes();
        this.currentNodes();
        ArrayList t1 = this.currentNodes();
        LinkedList tt = null;
        List graphic = null;
        Object identifier = null;
        LinkedList t = (LinkedList) t1.get(0);
        if(t != null) {
            if(tt == null)
                tt = t;
            else
                tt.addAll(t);
        }
        // t4 must hold a PConstant, otherwise the cast throws.
        PConstant pconstant = (PConstant) t4.get(0);
        PVariable result_tmp;
        result_tmp = new ASafeLintVariable(tt,pconstant,null,graphic,null,null);
        if(tt!= null && tt.size()>0) {
            ((ASafeLintVariable) result_tmp).setPos(((TextNode) tt.get(0)).getPos());
            ((ASafeLintVariable) result_tmp).setLine(((TextNode) tt.get(0)).getLine());
        }
        
        if(tt!= null && tt.size()>0) {
            ((ASafeLintVariable) result_tmp).setPosEnd(((TextNode) tt.get(tt.size()-1)).getPosEnd());
            ((ASafeLintVariable) result_tmp).setLineEnd(((TextNode) tt.get(tt.size()-1)).getLineEnd());
        }
       
        if(! (t1.get(0) instanceof LinkedList) ) {
            result_tmp.setPos(((TextNode) t1.get(0)).getPos());
            result_tmp.setLine(((TextNode) t1.get(0)).getLine());
        }
        // The end override reads t5 because t4 is the constant.
        if(! (t5.get(0) instanceof LinkedList) ) {
            result_tmp.setPosEnd(((TextNode) t5.get(0)).getPosEnd());
            result_tmp.setLineEnd(((TextNode) t5.get(0)).getLineEnd());
        }
        result.add(result_tmp);
        return result;
    }
    
    /**
     * USINT rule without a constant. Four lists are taken, and t4 gives the end position.
     */
    ArrayList buildSafeUsintVariable() {
        ArrayList result = new ArrayList();
        ArrayList t4 = this.currentNodes();
        this.currentNodes();
        this.currentNodes();
        ArrayList t1 = this.currentNodes();
        LinkedList tt = null;
        List graphic = null;
        Object identifier = null;
        LinkedList t = (LinkedList) t1.get(0);
        if(t != null) {
            if(tt == null)
                tt = t;
            else
                tt.addAll(t);
        }
        PVariable result_tmp;
        result_tmp = new ASafeUsintVariable(tt,null,null,graphic,null,null);
        if(tt!= null && tt.size()>0) {
            ((ASafeUsintVariable) result_tmp).setPos(((TextNode) tt.get(0)).getPos());
            ((ASafeUsintVariable) result_tmp).setLine(((TextNode) tt.get(0)).getLine());
        }
        
        if(tt!= null && tt.size()>0) {
            ((ASafeUsintVariable) result_tmp).setPosEnd(((TextNode) tt.get(tt.size()-1)).getPosEnd());
            ((ASafeUsintVariable) result_tmp).setLineEnd(((TextNode) tt.get(tt.size()-1)).getLineEnd());
        }
       
        if(! (t1.get(0) instanceof LinkedList) ) {
            result_tmp.setPos(((TextNode) t1.get(0)).getPos());
            result_tmp.setLine(((TextNode) t1.get(0)).getLine());
        }
        // t4 is the rightmost element in this four-list form.
        if(! (t4.get(0) instanceof LinkedList) ) {
            result_tmp.setPosEnd(((TextNode) t4.get(0)).getPosEnd());
            result_tmp.setLineEnd(((TextNode) t4.get(0)).getLineEnd());
        }
        result.add(result_tmp);
        return result;
    }
    
    /**
     * USINT rule with a constant. The end comes from t5, the constant from t4 and the tokens from
     * t1.
     */
    ArrayList buildSafeUsintVariableWithConstant() {
        ArrayList result = new ArrayList();
        ArrayList t5 = this.currentNodes();
        ArrayList t4 = this.currentNodes();
        this.currentNodes();
        this.currentNodes();
        ArrayList t1 = this.currentNodes();
        LinkedList tt = null;
        List graphic = null;
        Object identifier = null;
        LinkedList t = (LinkedList) t1.get(0);
        if(t != null) {
            if(tt == null)
                tt = t;
            else
                tt.addAll(t);
        }
        // t4 must hold a PConstant, otherwise the cast throws.
        PConstant pconstant = (PConstant) t4.get(0);
        PVariable result_tmp;
        result_tmp = new ASafeUsintVariable(tt,pconstant,null,graphic,null,null);
        if(tt!= null && tt.size()>0) {
            ((ASafeUsintVariable) result_tmp).setPos(((TextNode) tt.get(0)).getPos());
            ((ASafeUsintVariable) result_tmp).setLine(((TextNode) tt.get(0)).getLine());
        }
        
        if(tt!= null && tt.size()>0) {
            ((ASafeUsintVariable) result_tmp).setPosEnd(((TextNode) tt.get(tt.size()-1)).getPosEnd());
            ((ASafeUsintVariable) result_tmp).setLineEnd(((TextNode) tt.get(tt.size()-1)).getLineEnd());
        }
       
        if(! (t1.get(0) instanceof LinkedList) ) {
            result_tmp.setPos(((TextNode) t1.get(0)).getPos());
            result_tmp.setLine(((TextNode) t1.get(0)).getLine());
        }
        // The end override reads t5 because t4 is the constant.
        if(! (t5.get(0) instanceof LinkedList) ) {
            result_tmp.setPosEnd(((TextNode) t5.get(0)).getPosEnd());
            result_tmp.setLineEnd(((TextNode) t5.get(0)).getLineEnd());
        }
        result.add(result_tmp);
        return result;
    }
    
    /**
     * UINT rule without a constant. Four lists are taken, and t4 gives the end position.
     */
    ArrayList buildSafeUintVariable() {
        ArrayList result = new ArrayList();
        ArrayList t4 = this.currentNodes();
        this.currentNodes();
        this.currentNodes();
        ArrayList t1 = this.currentNodes();
        LinkedList tt = null;
        List graphic = null;
        Object identifier = null;
        LinkedList t = (LinkedList) t1.get(0);
        if(t != null) {
            if(tt == null)
                tt = t;
            else
                tt.addAll(t);
        }
        PVariable result_tmp;
        result_tmp = new ASafeUintVariable(tt,null,null,graphic,null,null);
        if(tt!= null && tt.size()>0) {
            ((ASafeUintVariable) result_tmp).setPos(((TextNode) tt.get(0)).getPos());
            ((ASafeUintVariable) result_tmp).setLine(((TextNode) tt.get(0)).getLine());
        }
        
        if(tt!= null && tt.size()>0) {
            ((ASafeUintVariable) result_tmp).setPosEnd(((TextNode) tt.get(tt.size()-1)).getPosEnd());
            ((ASafeUintVariable) result_tmp).setLineEnd(((TextNode) tt.get(tt.size()-1)).getLineEnd());
        }
       
        if(! (t1.get(0) instanceof LinkedList) ) {
            result_tmp.setPos(((TextNode) t1.get(0)).getPos());
            result_tmp.setLine(((TextNode) t1.get(0)).getLine());
        }
        // t4 is the rightmost element in this four-list form.
        if(! (t4.get(0) instanceof LinkedList) ) {
            result_tmp.setPosEnd(((TextNode) t4.get(0)).getPosEnd());
            result_tmp.setLineEnd(((TextNode) t4.get(0)).getLineEnd());
        }
        result.add(result_tmp);
        return result;
    }
    
    /**
     * UINT rule with a constant. The end comes from t5, the constant from t4 and the tokens from
     * t1.
     */
    ArrayList buildSafeUintVariableWithConstant() {
        ArrayList result = new ArrayList();
        ArrayList t5 = this.currentNodes();
        ArrayList t4 = this.currentNodes();
        this.currentNodes();
        this.currentNodes();
        ArrayList t1 = this.currentNodes();
        LinkedList tt = null;
        List graphic = null;
        Object identifier = null;
        LinkedList t = (LinkedList) t1.get(0);
        if(t != null) {
            if(tt == null)
                tt = t;
            else
                tt.addAll(t);
        }
        // t4 must hold a PConstant, otherwise the cast throws.
        PConstant pconstant = (PConstant) t4.get(0);
        PVariable result_tmp;
        result_tmp = new ASafeUintVariable(tt,pconstant,null,graphic,null,null);
        if(tt!= null && tt.size()>0) {
            ((ASafeUintVariable) result_tmp).setPos(((TextNode) tt.get(0)).getPos());
            ((ASafeUintVariable) result_tmp).setLine(((TextNode) tt.get(0)).getLine());
        }
        
        if(tt!= null && tt.size()>0) {
            ((ASafeUintVariable) result_tmp).setPosEnd(((TextNode) tt.get(tt.size()-1)).getPosEnd());
            ((ASafeUintVariable) result_tmp).setLineEnd(((TextNode) tt.get(tt.size()-1)).getLineEnd());
        }
       
        if(! (t1.get(0) instanceof LinkedList) ) {
            result_tmp.setPos(((TextNode) t1.get(0)).getPos());
            result_tmp.setLine(((TextNode) t1.get(0)).getLine());
        }
        // The end override reads t5 because t4 is the constant.
        if(! (t5.get(0) instanceof LinkedList) ) {
            result_tmp.setPosEnd(((TextNode) t5.get(0)).getPosEnd());
            result_tmp.setLineEnd(((TextNode) t5.get(0)).getLineEnd());
        }
        result.add(result_tmp);
        return result;
    }
    
}
