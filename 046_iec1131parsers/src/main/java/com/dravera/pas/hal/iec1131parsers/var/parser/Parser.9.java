package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds typed variable nodes (BOOL, BYTE, WORD, DWORD, LWORD, INT) from the node lists handed out
 * by currentNodes(). Every method here returns a new ArrayList holding exactly one node.
 */
public class Parser {
    /**
     * Reuses the first child as the result node. children must hold at least one element, and that
     * element must be a PVariable, or get or the cast throws.
     */
    ArrayList singleVariable(){
        ArrayList nodeList = new ArrayList();
        ArrayList children = currentNodes();
        PVariable node = ((PVariable)children.get(0));
        // The position source is the same object as node, since both read children.get(0).
        if (!(children.get(0) instanceof LinkedList)) {
                node.setPos(((TextNode)children.get(0)).getPos());
                node.setLine(((TextNode)children.get(0)).getLine());
        }
        if (!(children.get(0) instanceof LinkedList)) {
                node.setPosEnd(((TextNode)children.get(0)).getPosEnd());
                node.setLineEnd(((TextNode)children.get(0)).getLineEnd());
        }
        nodeList.add(node);
        return nodeList;
    }
    /**
     * Same body as singleVariable, with the same requirement that the first child be a PVariable.
     */
    ArrayList singleVariableAlt(){
        ArrayList nodeList = new ArrayList();
        ArrayList children = currentNodes();
        PVariable node = ((PVariable)children.get(0));
        if (!(children.get(0) instanceof LinkedList)) {
                node.setPos(((TextNode)children.get(0)).getPos());
                node.setLine(((TextNode)children.get(0)).getLine());
        }
        if (!(children.get(0) instanceof LinkedList)) {
                node.setPosEnd(((TextNode)children.get(0)).getPosEnd());
                node.setLineEnd(((TextNode)children.get(0)).getLineEnd());
        }
        nodeList.add(node);
        return nodeList;
    }
    /**
     * Same body as singleVariable, with the same requirement that the first child be a PVariable.
     */
    ArrayList singleVariableAlt2(){
        ArrayList nodeList = new ArrayList();
        ArrayList children = currentNodes();
        PVariable node = ((PVariable)children.get(0));
        if (!(children.get(0) instanceof LinkedList)) {
                node.setPos(((TextNode)children.get(0)).getPos());
                node.setLine(((TextNode)children.get(0)).getLine());
        }
        if (!(children.get(0) instanceof LinkedList)) {
                node.setPosEnd(((TextNode)children.get(0)).getPosEnd());
                node.setLineEnd(((TextNode)children.get(0)).getLineEnd());
        }
        nodeList.add(node);
        return nodeList;
    }
    ArrayList createBoolVariableNoConstant(){
        ArrayList nodeList = new ArrayList();
        // Bindings follow call order: tagNew takes the first currentNodes() result and tag_name
        // the fourth. Swapping or dropping any of these calls rebinds every later name.
        ArrayList tagNew = currentNodes();
        // db_tag_name and db_name are not read below, but their calls keep tag_name on the fourth
        // result.
        ArrayList db_tag_name = currentNodes();
        ArrayList db_name = currentNodes();
        ArrayList tag_name = currentNodes();
        LinkedList nameList = null;
        List namePart = null;
        Object endComma = null;
        // tag_name.get(0) must be a LinkedList or null, or this cast throws ClassCastException. An
        // empty tag_name throws IndexOutOfBoundsException here.
        LinkedList l = ((LinkedList)tag_name.get(0));
        if(l != null){
            // nameList is still null at this point, so it becomes the same list object as
            // tag_name.get(0). No copy is made here.
            if(nameList == null){
                nameList = l;
            } else {
                nameList.addAll(l);
            }
        }  
        // The constant slot is null in this form, and namePart is null as well.
        PVariable node = new ABoolVariable(nameList, null, null, namePart, null, null);

        // The span starts at the first name token and ends at the last. With three tokens, the
        // start is read from index 0 and the end from index 2. A null or empty nameList skips both
        // blocks.
        if(nameList != null && nameList.size() > 0){
            ((ABoolVariable)node).setPos( ((TextNode)nameList.get(0)).getPos() );
            ((ABoolVariable)node).setLine( ((TextNode)nameList.get(0)).getLine());   
        }
                  
        if(nameList != null && nameList.size() > 0){
            ((ABoolVariable)node).setPosEnd(((TextNode)nameList.get((nameList.size() - 1))).getPosEnd());
            ((ABoolVariable)node).setLineEnd(((TextNode)nameList.get((nameList.size() - 1))).getLineEnd());           
        }
                               
        // These blocks run after the nameList ones. When their condition holds, they overwrite the
        // span set above.
        if (!(tag_name.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)tag_name.get(0)).getPos());
            node.setLine(((TextNode)tag_name.get(0)).getLine());
        }
        // The end of the span is taken from tagNew, the first list taken, not from the name.
        if (!(tagNew.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)tagNew.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)tagNew.get(0)).getLineEnd());
        }
        nodeList.add(node);
        return nodeList;
    }
    /**
     * Same steps as createBoolVariableNoConstant, plus a constant. Five lists are taken: antw
     * first, const_range second, and tag_name fifth.
     */
    ArrayList createBoolVariableWithConstant(){
        ArrayList nodeList = new ArrayList();
        ArrayList antw = currentNodes();
        // const_range must be bound second and tag_name fifth. Reordering these calls hands the
        // constant and the name to the wrong slots.
        ArrayList const_range = currentNodes();
        ArrayList db_tag_name = currentNodes();
        ArrayList db_name = currentNodes();
        ArrayList tag_name = currentNodes();
        LinkedList nameList = null;
        List namePart = null;
        Object endComma = null;
        LinkedList l = ((LinkedList)tag_name.get(0));
        if(l != null){
            if(nameList == null){
                nameList = l;
            } else {
                nameList.addAll(l);
            }
        }          
        // const_range.get(0) must be a PConstant or null, or the cast throws ClassCastException.
        PVariable node = new ABoolVariable(nameList, (PConstant)const_range.get(0), null, namePart, null, null);
        if(nameList != null && nameList.size() > 0){
            ((ABoolVariable)node).setPos( ((TextNode)nameList.get(0)).getPos() );
            ((ABoolVariable)node).setLine( ((TextNode)nameList.get(0)).getLine());   
        }
                  
        if(nameList != null && nameList.size() > 0){
            ((ABoolVariable)node).setPosEnd(((TextNode)nameList.get((nameList.size() - 1))).getPosEnd());
            ((ABoolVariable)node).setLineEnd(((TextNode)nameList.get((nameList.size() - 1))).getLineEnd());           
        }
                               
        // This runs after the nameList blocks, so it takes precedence over the span they set.
        if (!(tag_name.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)tag_name.get(0)).getPos());
            node.setLine(((TextNode)tag_name.get(0)).getLine());
        }
        // In the constant forms, the end of the span comes from antw.
        if (!(antw.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)antw.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)antw.get(0)).getLineEnd());
        }
        nodeList.add(node);
        return nodeList;
    }
    /**
     * BYTE counterpart of createBoolVariableNoConstant. The steps and the order of the
     * currentNodes() calls are the same, with tag_name fourth.
     */
    ArrayList createByteVariable(){
        ArrayList nodeList = new ArrayList();
        ArrayList tagNew = currentNodes();
        ArrayList db_tag_name = currentNodes();
        ArrayList db_name = currentNodes();
        ArrayList tag_name = currentNodes();
        LinkedList nameList = null;
        List namePart = null;
        Object endComma = null;
        LinkedList l = ((LinkedList)tag_name.get(0));
        if(l != null){
            if(nameList == null){
                nameList = l;
            } else {
                nameList.addAll(l);
            }
        }  
        PVariable node = new AByteVariable(nameList, null, null, namePart, null, null);


        if(nameList != null && nameList.size() > 0){
            ((AByteVariable)node).setPos( ((TextNode)nameList.get(0)).getPos() );
            ((AByteVariable)node).setLine( ((TextNode)nameList.get(0)).getLine());   
        }
                  
        if(nameList != null && nameList.size() > 0){
            ((AByteVariable)node).setPosEnd(((TextNode)nameList.get((nameList.size() - 1))).getPosEnd());
            ((AByteVariable)node).setLineEnd(((TextNode)nameList.get((nameList.size() - 1))).getLineEnd());           
        } 
                               
        // Overrides the span taken from nameList when this condition holds, as in the BOOL form.
        if (!(tag_name.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)tag_name.get(0)).getPos());
            node.setLine(((TextNode)tag_name.get(0)).getLine());
        }
        if (!(tagNew.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)tagNew.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)tagNew.get(0)).getLineEnd());
        }
        nodeList.add(node);
        return nodeList;
    }
    /**
     * BYTE counterpart of createBoolVariableWithConstant, with tag_name fifth and the end of the
     * span taken from antw.
     */
    ArrayList createByteVariableWithConstant(){
        ArrayList nodeList = new ArrayList();
        ArrayList antw = currentNodes();
        ArrayList const_range = currentNodes();
        ArrayList db_tag_name = currentNodes();
        ArrayList db_name = currentNodes();
        ArrayList tag_name = currentNodes();
        LinkedList nameList = null;
        List namePart = null;
        Object endComma = null;
        LinkedList l = ((LinkedList)tag_name.get(0));
        if(l != null){
            if(nameList == null){
                nameList = l;
            } else {
                nameList.addAll(l);
            }
        }           
        // const_range.get(0) must be a PConstant or null.
        PVariable node = new AByteVariable(nameList, (PConstant)const_range.get(0), null, namePart, null, null);
        if(nameList != null && nameList.size() > 0){
            ((AByteVariable)node).setPos( ((TextNode)nameList.get(0)).getPos() );
            ((AByteVariable)node).setLine( ((TextNode)nameList.get(0)).getLine());   
        }
                  
        if(nameList != null && nameList.size() > 0){
            ((AByteVariable)node).setPosEnd(((TextNode)nameList.get((nameList.size() - 1))).getPosEnd());
            ((AByteVariable)node).setLineEnd(((TextNode)nameList.get((nameList.size() - 1))).getLineEnd());           
        } 
                               
        if (!(tag_name.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)tag_name.get(0)).getPos());
            node.setLine(((TextNode)tag_name.get(0)).getLine());
        }
        if (!(antw.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)antw.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)antw.get(0)).getLineEnd());
        }
        nodeList.add(node);
        return nodeList;
    }
    /**
     * WORD counterpart of createBoolVariableNoConstant. The order of the currentNodes() calls is
     * the same, with tag_name fourth.
     */
    ArrayList createWordVariable(){
        ArrayList nodeList = new ArrayList();
        ArrayList tagNew = currentNodes();
        ArrayList db_tag_name = currentNodes();
        ArrayList db_name = currentNodes();
        ArrayList tag_name = currentNodes();
        LinkedList nameList = null;
        List namePart = null;
        Object endComma = null;
        LinkedList l = ((LinkedList)tag_name.get(0));
        if(l != null){
            if(nameList == null){
                nameList = l;
            } else {
                nameList.addAll(l);
            }
        }             
        PVariable node = new AWordVariable(nameList, null, null, namePart, null, null);


        if(nameList != null && nameList.size() > 0){
            ((AWordVariable)node).setPos( ((TextNode)nameList.get(0)).getPos() );
            ((AWordVariable)node).setLine( ((TextNode)nameList.get(0)).getLine());   
        }
                  
        if(nameList != null && nameList.size() > 0){
            ((AWordVariable)node).setPosEnd(((TextNode)nameList.get((nameList.size() - 1))).getPosEnd());
            ((AWordVariable)node).setLineEnd(((TextNode)nameList.get((nameList.size() - 1))).getLineEnd());           
        } 
                               
        if (!(tag_name.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)tag_name.get(0)).getPos());
            node.setLine(((TextNode)tag_name.get(0)).getLine());
        }
        if (!(tagNew.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)tagNew.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)tagNew.get(0)).getLineEnd());
        }
        nodeList.add(node);
        return nodeList;
    }
    /**
     * WORD counterpart of createBoolVariableWithConstant, with tag_name fifth and the end of the
     * span taken from antw.
     */
    ArrayList createWordVariableWithConstant(){
        ArrayList nodeList = new ArrayList();
        ArrayList antw = currentNodes();
        ArrayList const_range = currentNodes();
        ArrayList db_tag_name = currentNodes();
        ArrayList db_name = currentNodes();
        ArrayList tag_name = currentNodes();
        LinkedList nameList = null;
        List namePart = null;
        Object endComma = null;
        LinkedList l = ((LinkedList)tag_name.get(0));
        if(l != null){
            if(nameList == null){
                nameList = l;
            }
            else {
                nameList.addAll(l);
            }
        }           
        // const_range.get(0) must be a PConstant or null.
        PVariable node = new AWordVariable(nameList, (PConstant)const_range.get(0), null, namePart, null, null);
        if(nameList != null && nameList.size() > 0){
            ((AWordVariable)node).setPos( ((TextNode)nameList.get(0)).getPos() );
            ((AWordVariable)node).setLine( ((TextNode)nameList.get(0)).getLine());   
        }
                  
        if(nameList != null && nameList.size() > 0){
            ((AWordVariable)node).setPosEnd(((TextNode)nameList.get((nameList.size() - 1))).getPosEnd());
            ((AWordVariable)node).setLineEnd(((TextNode)nameList.get((nameList.size() - 1))).getLineEnd());           
        }
                               
        if (!(tag_name.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)tag_name.get(0)).getPos());
            node.setLine(((TextNode)tag_name.get(0)).getLine());
        }
        if (!(antw.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)antw.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)antw.get(0)).getLineEnd());
        }
        nodeList.add(node);
        return nodeList;
    }
    /**
     * DWORD counterpart of createBoolVariableNoConstant. The order of the currentNodes() calls is
     * the same, with tag_name fourth.
     */
    ArrayList createDwordVariable(){
        ArrayList nodeList = new ArrayList();
        ArrayList tagNew = currentNodes();
        ArrayList db_tag_name = currentNodes();
        ArrayList db_name = currentNodes();
        ArrayList tag_name = currentNodes();
        LinkedList nameList = null;
        List namePart = null;
        Object endComma = null;
        LinkedList l = ((LinkedList)tag_name.get(0));
        if(l != null){
            if(nameList == null){
                nameList = l;
            } else {
                nameList.addAll(l);
            }
        }             
        PVariable node = new ADwordVariable(nameList, null, null, namePart, null, null);


        if(nameList != null && nameList.size() > 0){
            ((ADwordVariable)node).setPos( ((TextNode)nameList.get(0)).getPos() );
            ((ADwordVariable)node).setLine( ((TextNode)nameList.get(0)).getLine());   
        }
                  
        if(nameList != null && nameList.size() > 0){
            ((ADwordVariable)node).setPosEnd(((TextNode)nameList.get((nameList.size() - 1))).getPosEnd());
            ((ADwordVariable)node).setLineEnd(((TextNode)nameList.get((nameList.size() - 1))).getLineEnd());           
        } 
                               
        if (!(tag_name.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)tag_name.get(0)).getPos());
            node.setLine(((TextNode)tag_name.get(0)).getLine());
        }
        if (!(tagNew.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)tagNew.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)tagNew.get(0)).getLineEnd());
        }
        nodeList.add(node);
        return nodeList;
    }
    /**
     * DWORD counterpart of createBoolVariableWithConstant, with tag_name fifth and the end of the
     * span taken from antw.
     */
    ArrayList createDwordVariableWithConstant(){
        ArrayList nodeList = new ArrayList();
        ArrayList antw = currentNodes();
        ArrayList const_range = currentNodes();
        ArrayList db_tag_name = currentNodes();
        ArrayList db_name = currentNodes();
        ArrayList tag_name = currentNodes();
        LinkedList nameList = null;
        List namePart = null;
        Object endComma = null;
        LinkedList l = ((LinkedList)tag_name.get(0));
        if(l != null){
            if(nameList == null){
                nameList = l;
            }
            else {
                nameList.addAll(l);
            }
        }         
        // const_range.get(0) must be a PConstant or null.
        PVariable node = new ADwordVariable(nameList, (PConstant)const_range.get(0), null, namePart, null, null);
        if(nameList != null && nameList.size() > 0){
            ((ADwordVariable)node).setPos( ((TextNode)nameList.get(0)).getPos() );
            ((ADwordVariable)node).setLine( ((TextNode)nameList.get(0)).getLine());   
        }
                  
        if(nameList != null && nameList.size() > 0){
            ((ADwordVariable)node).setPosEnd(((TextNode)nameList.get((nameList.size() - 1))).getPosEnd());
            ((ADwordVariable)node).setLineEnd(((TextNode)nameList.get((nameList.size() - 1))).getLineEnd());           
        }
                               
        if (!(tag_name.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)tag_name.get(0)).getPos());
            node.setLine(((TextNode)tag_name.get(0)).getLine());
        }
        if (!(antw.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)antw.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)antw.get(0)).getLineEnd());
        }
        nodeList.add(node);
        return nodeList;
    }
    /**
     * LWORD counterpart of createBoolVariableNoConstant. The order of the currentNodes() calls is
     * the same, with tag_name fourth.
     */
    ArrayList createLwordVariable(){
        ArrayList nodeList = new ArrayList();
        ArrayList tagNew = currentNodes();
        ArrayList db_tag_name = currentNodes();
        ArrayList db_name = currentNodes();
        ArrayList tag_name = currentNodes();
        LinkedList nameList = null;
        List namePart = null;
        Object endComma = null;
        LinkedList l = ((LinkedList)tag_name.get(0));
        if(l != null){
            if(nameList == null){
                nameList = l;
            }
            else {
                nameList.addAll(l);
            }
        }  
        PVariable node = new ALwordVariable(nameList, null, null, namePart, null, null);


        if(nameList != null && nameList.size() > 0){
            ((ALwordVariable)node).setPos( ((TextNode)nameList.get(0)).getPos() );
            ((ALwordVariable)node).setLine( ((TextNode)nameList.get(0)).getLine());   
        }
                  
        if(nameList != null && nameList.size() > 0){
            ((ALwordVariable)node).setPosEnd(((TextNode)nameList.get((nameList.size() - 1))).getPosEnd());
            ((ALwordVariable)node).setLineEnd(((TextNode)nameList.get((nameList.size() - 1))).getLineEnd());           
        } 
                               
        if (!(tag_name.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)tag_name.get(0)).getPos());
            node.setLine(((TextNode)tag_name.get(0)).getLine());
        }
        if (!(tagNew.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)tagNew.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)tagNew.get(0)).getLineEnd());
        }
        nodeList.add(node);
        return nodeList;
    }
    /**
     * LWORD counterpart of createBoolVariableWithConstant, with tag_name fifth and the end of the
     * span taken from antw.
     */
    ArrayList createLwordVariableWithConstant(){
        ArrayList nodeList = new ArrayList();
        ArrayList antw = currentNodes();
        ArrayList const_range = currentNodes();
        ArrayList db_tag_name = currentNodes();
        ArrayList db_name = currentNodes();
        ArrayList tag_name = currentNodes();
        LinkedList nameList = null;
        List namePart = null;
        Object endComma = null;
        LinkedList l = ((LinkedList)tag_name.get(0));
        if(l != null){
            if(nameList == null){
                nameList = l;
            }
            else {
                nameList.addAll(l);
            }
        }          
        // const_range.get(0) must be a PConstant or null.
        PVariable node = new ALwordVariable(nameList, (PConstant)const_range.get(0), null, namePart, null, null);
        if(nameList != null && nameList.size() > 0){
            ((ALwordVariable)node).setPos( ((TextNode)nameList.get(0)).getPos() );
            ((ALwordVariable)node).setLine( ((TextNode)nameList.get(0)).getLine());   
        }
                  
        if(nameList != null && nameList.size() > 0){
            ((ALwordVariable)node).setPosEnd(((TextNode)nameList.get((nameList.size() - 1))).getPosEnd());
            ((ALwordVariable)node).setLineEnd(((TextNode)nameList.get((nameList.size() - 1))).getLineEnd());           
        }
                               
        if (!(tag_name.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)tag_name.get(0)).getPos());
            node.setLine(((TextNode)tag_name.get(0)).getLine());
        }
        if (!(antw.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)antw.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)antw.get(0)).getLineEnd());
        }
        nodeList.add(node);
        return nodeList;
    }  
    /**
     * INT counterpart of createBoolVariableNoConstant. The order of the currentNodes() calls is
     * the same, with tag_name fourth.
     */
    ArrayList createIntVariable(){
        ArrayList nodeList = new ArrayList();
        ArrayList tagNew = currentNodes();
        ArrayList db_tag_name = currentNodes();
        ArrayList db_name = currentNodes();
        ArrayList tag_name = currentNodes();
        LinkedList nameList = null;
        List namePart = null;
        Object endComma = null;
        LinkedList l = ((LinkedList)tag_name.get(0));
        if(l != null){
            if(nameList == null){
                nameList = l;
            } else {
                nameList.addAll(l);
            }
        }
        PVariable node = new AIntVariable(nameList, null, null, namePart, null, null);


        if(nameList != null && nameList.size() > 0){
            ((AIntVariable)node).setPos( ((TextNode)nameList.get(0)).getPos() );
            ((AIntVariable)node).setLine( ((TextNode)nameList.get(0)).getLine());   
        }
                  
        if(nameList != null && nameList.size() > 0){
            ((AIntVariable)node).setPosEnd(((TextNode)nameList.get((nameList.size() - 1))).getPosEnd());
            ((AIntVariable)node).setLineEnd(((TextNode)nameList.get((nameList.size() - 1))).getLineEnd());           
        } 
                               
        if (!(tag_name.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)tag_name.get(0)).getPos());
            node.setLine(((TextNode)tag_name.get(0)).getLine());
        }
        if (!(tagNew.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)tagNew.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)tagNew.get(0)).getLineEnd());
        }
        nodeList.add(node);
        return nodeList;
    }  

    /**
     * INT counterpart of createBoolVariableWithConstant, with tag_name fifth and the end of the
     * span taken from antw.
     */
    ArrayList createIntVariableWithConstant(){
        ArrayList nodeList = new ArrayList();
        ArrayList antw = currentNodes();
        ArrayList const_range = currentNodes();
        ArrayList db_tag_name = currentNodes();
        ArrayList db_name = currentNodes();
        ArrayList tag_name = currentNodes();
        LinkedList nameList = null;
        List namePart = null;
        Object endComma = null;
        LinkedList l = ((LinkedList)tag_name.get(0));
        if(l != null){
            if(nameList == null){
                nameList = l;
            }
            else {
                nameList.addAll(l);
            }
        }          
        // const_range.get(0) must be a PConstant or null.
        PVariable node = new AIntVariable(nameList, (PConstant)const_range.get(0), null, namePart, null, null);
        if(nameList != null && nameList.size() > 0){
            ((AIntVariable)node).setPos( ((TextNode)nameList.get(0)).getPos() );
            ((AIntVariable)node).setLine( ((TextNode)nameList.get(0)).getLine());   
        }
                  
        if(nameList != null && nameList.size() > 0){
            ((AIntVariable)node).setPosEnd(((TextNode)nameList.get((nameList.size() - 1))).getPosEnd());
            ((AIntVariable)node).setLineEnd(((TextNode)nameList.get((nameList.size() - 1))).getLineEnd());           
        }
                               
        if (!(tag_name.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode)tag_name.get(0)).getPos());
            node.setLine(((TextNode)tag_name.get(0)).getLine());
        }
        if (!(antw.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode)antw.get(0)).getPosEnd());
            node.setLineEnd(((TextNode)antw.get(0)).getLineEnd());
        }
        nodeList.add(node);
        return nodeList;
    }      
}
