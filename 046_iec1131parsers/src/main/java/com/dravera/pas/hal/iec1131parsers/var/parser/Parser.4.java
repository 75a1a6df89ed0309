package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetter;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.Token;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds variable-declaration tree nodes from the entries returned by currentNodes(). Each create
 * method reads a fixed number of entries in a fixed order and returns a one-element list holding
 * the new node.
 */
public class Parser 
{
    private int index;
    private Token currentToken;
    private final TokenIndex tokenIndex = new TokenIndex();
    private final int [] actionResult = new int[2];
    private boolean debugMode = false;
    private boolean finished = false;
    private ArrayList<AComment> comments = new ArrayList<>();
    private ArrayList<APragma> pragmas = new ArrayList<>();
    private PilzNon1131TokenGetter tokenGetter = new PilzNon1131TokenGetter();
    private ParserType parserType = ParserType.VAR;
    private Token lastToken = null;

    // Reduces the three topmost stack entries into a function block POU element.
    ArrayList createFunctionBlockPou()
    {
        ArrayList list = new ArrayList();
        // The first call supplies the part list and the end position, and the third call supplies
        // the start position. Changing the call order changes which entry fills which role.
        ArrayList fbd_partNodes = currentNodes();
        ArrayList variableNodes = currentNodes();
        ArrayList name3Nodes = currentNodes();
        List commentNodesList = null;
        List locationNode = null;
        List initializerNode = null;
        LinkedList fbd_swire_netwStack = null; 
        
        // This must be a non-null TTkIdentifier. Its position and line become the start of the var
        // section, and a null here fails at setPos below.
        TTkIdentifier name4Node = (TTkIdentifier) variableNodes.get(0);
        // The cast requires the first entry to be a LinkedList or null. Any other node type throws
        // ClassCastException here.
        LinkedList partList = (LinkedList) fbd_partNodes.get(0);
        // fbd_swire_netwStack starts null, so partList itself is handed to AVarSection rather than
        // a new list.
        if(partList != null)
        {
            if(fbd_swire_netwStack == null)
            {
                fbd_swire_netwStack = partList;
            }
            else
            {
                fbd_swire_netwStack.addAll(partList);
            }
        }
      
        AVarSection fbd_var_section = new AVarSection(name4Node, commentNodesList, locationNode, initializerNode, fbd_swire_netwStack);
        fbd_var_section.setPos(name4Node.getPos());
        fbd_var_section.setLine(name4Node.getLine());
        // The end position is taken only from a non-empty list, and only from its last element.
        // With elements at indices 0 to 2, index 2 supplies posEnd and lineEnd. A null or empty
        // list leaves the section end unset here.
        if(fbd_swire_netwStack != null && fbd_swire_netwStack.size() > 0)
        {
            fbd_var_section.setPosEnd(((TextNode) fbd_swire_netwStack.get(fbd_swire_netwStack.size() - 1)).getPosEnd());
            fbd_var_section.setLineEnd(((TextNode) fbd_swire_netwStack.get(fbd_swire_netwStack.size() - 1)).getLineEnd());
        }
        
        // Each wrapper copies its child's full span, so the POU and the element cover the same
        // range as the var section.
        AFunctionblockPou pou_fbd = new AFunctionblockPou(fbd_var_section, null);
        pou_fbd.setPos(fbd_var_section.getPos());
        pou_fbd.setLine(fbd_var_section.getLine());
        pou_fbd.setPosEnd(fbd_var_section.getPosEnd());
        pou_fbd.setLineEnd(fbd_var_section.getLineEnd());
        
        PElem pou_element = new APouElem(pou_fbd);
        pou_element.setPos(pou_fbd.getPos());
        pou_element.setLine(pou_fbd.getLine());
        pou_element.setPosEnd(pou_fbd.getPosEnd());
        pou_element.setLineEnd(pou_fbd.getLineEnd());
        
        // These overrides must come after the copies above. A single-node third entry moves the
        // element start, and a single-node first entry moves its end. LinkedList entries keep the
        // span taken from the var section.
        if(!(name3Nodes.get(0) instanceof LinkedList))
        {
            pou_element.setPos(((TextNode) name3Nodes.get(0)).getPos());
            pou_element.setLine(((TextNode) name3Nodes.get(0)).getLine());
        }
        
        if(!(fbd_partNodes.get(0) instanceof LinkedList))
        {
            pou_element.setPosEnd(((TextNode) fbd_partNodes.get(0)).getPosEnd());
            pou_element.setLineEnd(((TextNode) fbd_partNodes.get(0)).getLineEnd());
        }
        
        list.add(pou_element);
        
        return list;
    }

    /**
     * Re-spans a variable node that is already built. The first entry must hold a PVariable. The
     * second entry supplies the start position when it is a single node rather than a LinkedList.
     */
    ArrayList createVariable()
    {
        ArrayList list = new ArrayList();
        ArrayList __variable = currentNodes();
        ArrayList hiddenTokens = currentNodes();
        
        PVariable variable = (PVariable) __variable.get(0);
        
        if(!(hiddenTokens.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode) hiddenTokens.get(0)).getPos());
            variable.setLine(((TextNode) hiddenTokens.get(0)).getLine());
        }
        
        // The end is read from the same node that is being updated, so the variable keeps the end
        // it already had.
        if(!(__variable.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode) __variable.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode) __variable.get(0)).getLineEnd());
        }
        
        list.add(variable);
        
        return list;
    }

    /**
     * Builds an ABoolVariable from three entries. The first gives the end position, the second is
     * read and dropped, and the third must hold the identifier. Only the name list is filled; the
     * initializer and the other constructor slots receive null.
     */
    ArrayList createBoolVariable3()
    {
        ArrayList list = new ArrayList();
        ArrayList __boolVariable = currentNodes();
        // The result is dropped, but the call stays so that _listIdentifier is the third result,
        // matching the other create methods.
        currentNodes();
        ArrayList _listIdentifier = currentNodes();
        
        PVariable variable = null;
        List initializerNode = null;
        TTkIdentifier name3Node = null;
        
        ArrayList name2Stack = _listIdentifier;
        LinkedList name3List  = null;

        // The cast throws ClassCastException unless the entry is a TTkIdentifier. The list then
        // holds just that one identifier.
        name3Node = (TTkIdentifier) name2Stack.get(0);
        if(name3Node != null)
        {
            if(name3List == null)
            {
                name3List = new LinkedList();
            }
            name3List.add(name3Node);
        }
        
        variable = new ABoolVariable(name3List, null, null, initializerNode, null, null);
     
        // With one identifier, the first and last list elements are the same token, so start and
        // end both come from the name.
        if(name3List != null && name3List.size() > 0)
        {
            ((ABoolVariable) variable).setPos(((TextNode) name3List.get(0)).getPos());
            ((ABoolVariable) variable).setLine(((TextNode) name3List.get(0)).getLine());
        }
        
        if(name3List != null && name3List.size() > 0)
        {
            ((ABoolVariable) variable).setPosEnd(((TextNode) name3List.get(name3List.size() - 1)).getPosEnd());
            ((ABoolVariable) variable).setLineEnd(((TextNode) name3List.get(name3List.size() - 1)).getLineEnd());
        }
        
        // This reset reads the same identifier again, so the start stays on the name.
        if(!(_listIdentifier.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode) _listIdentifier.get(0)).getPos());
            variable.setLine(((TextNode) _listIdentifier.get(0)).getLine());
        }
        
        // The end is then widened to the first entry when that entry is a single node. Example: a
        // name at pos 10 to 11 and a first entry ending at 18 give a variable spanning 10 to 18.
        if(!(__boolVariable.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode) __boolVariable.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode) __boolVariable.get(0)).getLineEnd());
        }
        list.add(variable);
        return list;
    }

    /**
     * Same entry order and span rules as createBoolVariable3, building an AByteVariable.
     */
    ArrayList createByteVariable3()
    {
        ArrayList list = new ArrayList();
        ArrayList __byteVariable = currentNodes();
        // The result is dropped; the call keeps _listIdentifier on the third result.
        currentNodes();
        ArrayList _listIdentifier = currentNodes();
        
        PVariable variable = null;
        List initializerNode = null;
        TTkIdentifier name3Node = null;
        
        ArrayList name2Stack = _listIdentifier;
        LinkedList name3List  = null;

        name3Node = (TTkIdentifier) name2Stack.get(0);
        if(name3Node != null)
        {
            if(name3List == null)
            {
                name3List = new LinkedList();
            }
            name3List.add(name3Node);
        }
        
        variable = new AByteVariable(name3List, null, null, initializerNode, null, null);
     
        if(name3List != null && name3List.size() > 0)
        {
            ((AByteVariable) variable).setPos(((TextNode) name3List.get(0)).getPos());
            ((AByteVariable) variable).setLine(((TextNode) name3List.get(0)).getLine());
        }
        
        if(name3List != null && name3List.size() > 0)
        {
            ((AByteVariable) variable).setPosEnd(((TextNode) name3List.get(name3List.size() - 1)).getPosEnd());
            ((AByteVariable) variable).setLineEnd(((TextNode) name3List.get(name3List.size() - 1)).getLineEnd());
        }
        
        if(!(_listIdentifier.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode) _listIdentifier.get(0)).getPos());
            variable.setLine(((TextNode) _listIdentifier.get(0)).getLine());
        }
        
        if(!(__byteVariable.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode) __byteVariable.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode) __byteVariable.get(0)).getLineEnd());
        }
        list.add(variable);
        
        return list;
    }

    /**
     * Same entry order and span rules as createBoolVariable3, building an AWordVariable.
     */
    ArrayList createWordVariable3()
    {
        ArrayList list = new ArrayList();
        ArrayList __wordVariable = currentNodes();
        // The result is dropped; the call keeps _listIdentifier on the third result.
        currentNodes();
        ArrayList _listIdentifier = currentNodes();
       
        PVariable variable = null;
        List initializerNode = null;
        TTkIdentifier name3Node = null;
       
        ArrayList name2Stack = _listIdentifier;
        LinkedList name3List = null;

        name3Node = (TTkIdentifier) name2Stack.get(0);
        if(name3Node != null)
        {
            if(name3List == null)
            {
                name3List = new LinkedList();
            }
            name3List.add(name3Node);
        }
        
        variable = new AWordVariable(name3List, null, null, initializerNode, null, null);
     
        if(name3List != null && name3List.size() > 0)
        {
            ((AWordVariable) variable).setPos(((TextNode) name3List.get(0)).getPos());
            ((AWordVariable) variable).setLine(((TextNode) name3List.get(0)).getLine());
        }
        
        if(name3List != null && name3List.size() > 0)
        {
            ((AWordVariable) variable).setPosEnd(((TextNode) name3List.get(name3List.size() - 1)).getPosEnd());
            ((AWordVariable) variable).setLineEnd(((TextNode) name3List.get(name3List.size() - 1)).getLineEnd());
        }
        
        if(!(_listIdentifier.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode) _listIdentifier.get(0)).getPos());
            variable.setLine(((TextNode) _listIdentifier.get(0)).getLine());
        }
        
        if(!(__wordVariable.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode) __wordVariable.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode) __wordVariable.get(0)).getLineEnd());
        }
        list.add(variable);
        
        return list;
    }

    /**
     * Same entry order and span rules as createBoolVariable3, building an ADwordVariable.
     */
    ArrayList createDwordVariable3()
    {
        ArrayList list = new ArrayList();
        ArrayList __dwordVariable = currentNodes();
        // The result is dropped; the call keeps _listIdentifier on the third result.
        currentNodes();
        ArrayList _listIdentifier = currentNodes();
       
        PVariable variable = null;
        List initializerNode = null;
        TTkIdentifier name3Node = null;
       
        ArrayList name2Stack = _listIdentifier;
        LinkedList name3List  = null;

        name3Node = (TTkIdentifier) name2Stack.get(0);
        if(name3Node != null)
        {
            if(name3List == null)
            {
                name3List = new LinkedList();
            }
            name3List.add(name3Node);
        }
        
        variable = new ADwordVariable(name3List, null, null, initializerNode, null, null);
     
        if(name3List != null && name3List.size() > 0)
        {
            ((ADwordVariable) variable).setPos(((TextNode) name3List.get(0)).getPos());
            ((ADwordVariable) variable).setLine(((TextNode) name3List.get(0)).getLine());
        }
        
        if(name3List != null && name3List.size() > 0)
        {
            ((ADwordVariable) variable).setPosEnd(((TextNode) name3List.get(name3List.size() - 1)).getPosEnd());
            ((ADwordVariable) variable).setLineEnd(((TextNode) name3List.get(name3List.size() - 1)).getLineEnd());
        }
        
        if(!(_listIdentifier.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode) _listIdentifier.get(0)).getPos());
            variable.setLine(((TextNode) _listIdentifier.get(0)).getLine());
        }
        
        if(!(__dwordVariable.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode) __dwordVariable.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode) __dwordVariable.get(0)).getLineEnd());
        }
        list.add(variable);
        
        return list;
    }

    /**
     * Same entry order and span rules as createBoolVariable3, building an ALwordVariable.
     */
    ArrayList createLwordVariable3()
    {
        ArrayList list = new ArrayList();
        ArrayList __lwordVariable = currentNodes();
        // The result is dropped; the call keeps _listIdentifier on the third result.
        currentNodes();
        ArrayList _listIdentifier = currentNodes();
        
        PVariable variable = null;
        List initializerNode = null;
        TTkIdentifier name3Node = null;
        
        ArrayList name2Stack = _listIdentifier;
        LinkedList name3List  = null;

        name3Node = (TTkIdentifier) name2Stack.get(0);
        if(name3Node != null)
        {
            if(name3List == null)
            {
                name3List = new LinkedList();
            }
            name3List.add(name3Node);
        }

        variable = new ALwordVariable(name3List, null, null, initializerNode, null, null);
     
        if(name3List != null && name3List.size() > 0)
        {
            ((ALwordVariable) variable).setPos(((TextNode) name3List.get(0)).getPos());
            ((ALwordVariable) variable).setLine(((TextNode) name3List.get(0)).getLine());
        }
        
        if(name3List != null && name3List.size() > 0)
        {
            ((ALwordVariable) variable).setPosEnd(((TextNode) name3List.get(name3List.size() - 1)).getPosEnd());
            ((ALwordVariable) variable).setLineEnd(((TextNode) name3List.get(name3List.size() - 1)).getLineEnd());
        }
        
        if(!(_listIdentifier.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode) _listIdentifier.get(0)).getPos());
            variable.setLine(((TextNode) _listIdentifier.get(0)).getLine());
        }
        
        if(!(__lwordVariable.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode) __lwordVariable.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode) __lwordVariable.get(0)).getLineEnd());
        }
        list.add(variable);
        
        return list;
    }

    /**
     * Same entry order and span rules as createBoolVariable3, building an AIntVariable.
     */
    ArrayList createIntVariable4()
    {
        ArrayList list = new ArrayList();
        ArrayList __intVariable = currentNodes();
        // The result is dropped; the call keeps _listIdentifier on the third result.
        currentNodes();
        ArrayList _listIdentifier = currentNodes();
        
        PVariable variable = null;
        List initializerNode = null;
        TTkIdentifier name3Node = null;
        
        ArrayList name2Stack = _listIdentifier;
        LinkedList name3List  = null;

        name3Node = (TTkIdentifier) name2Stack.get(0);
        if(name3Node != null)
        {
            if(name3List == null)
            {
                name3List = new LinkedList();
            }
            name3List.add(name3Node);
        }
        
        variable = new AIntVariable(name3List, null, null, initializerNode, null, null);
     
        if(name3List != null && name3List.size() > 0)
        {
            ((AIntVariable) variable).setPos(((TextNode) name3List.get(0)).getPos());
            ((AIntVariable) variable).setLine(((TextNode) name3List.get(0)).getLine());
        }
        
        if(name3List != null && name3List.size() > 0)
        {
            ((AIntVariable) variable).setPosEnd(((TextNode) name3List.get(name3List.size() - 1)).getPosEnd());
            ((AIntVariable) variable).setLineEnd(((TextNode) name3List.get(name3List.size() - 1)).getLineEnd());
        }
        
        if(!(_listIdentifier.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode) _listIdentifier.get(0)).getPos());
            variable.setLine(((TextNode) _listIdentifier.get(0)).getLine());
        }
        
        if(!(__intVariable.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode) __intVariable.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode) __intVariable.get(0)).getLineEnd());
        }
        list.add(variable);
        
        return list;
    }

    /**
     * Same entry order and span rules as createBoolVariable3, building an ASintVariable.
     */
    ArrayList createSintVariable5()
    {
        ArrayList list = new ArrayList();
        ArrayList __sintVariable = currentNodes();
        // The result is dropped; the call keeps _listIdentifier on the third result.
        currentNodes();
        ArrayList _listIdentifier = currentNodes();
       
        PVariable variable = null;
        List initializerNode = null;
        TTkIdentifier name3Node = null;
       
        ArrayList name2Stack = _listIdentifier;
        LinkedList name3List  = null;

        name3Node = (TTkIdentifier) name2Stack.get(0);
        if(name3Node != null)
        {
            if(name3List == null)
            {
                name3List = new LinkedList();
            }
            name3List.add(name3Node);
        }
        
        variable = new ASintVariable(name3List, null, null, initializerNode, null, null);
     
        if(name3List != null && name3List.size() > 0)
        {
            ((ASintVariable) variable).setPos(((TextNode) name3List.get(0)).getPos());
            ((ASintVariable) variable).setLine(((TextNode) name3List.get(0)).getLine());
        }
        
        if(name3List != null && name3List.size() > 0)
        {
            ((ASintVariable) variable).setPosEnd(((TextNode) name3List.get(name3List.size() - 1)).getPosEnd());
            ((ASintVariable) variable).setLineEnd(((TextNode) name3List.get(name3List.size() - 1)).getLineEnd());
        }
        
        if(!(_listIdentifier.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode) _listIdentifier.get(0)).getPos());
            variable.setLine(((TextNode) _listIdentifier.get(0)).getLine());
        }
        
        if(!(__sintVariable.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode) __sintVariable.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode) __sintVariable.get(0)).getLineEnd());
        }
        list.add(variable);
        
        return list;
    }

    /**
     * Same entry order and span rules as createBoolVariable3, building an ADintVariable.
     */
    ArrayList createDintVariable5()
    {
        ArrayList list = new ArrayList();
        ArrayList __dintVariable = currentNodes();
        // The result is dropped; the call keeps _listIdentifier on the third result.
        currentNodes();
        ArrayList _listIdentifier = currentNodes();
       
        PVariable variable = null;
        List initializerNode = null;
        TTkIdentifier name3Node = null;
       
        ArrayList name2Stack = _listIdentifier;
        LinkedList name3List  = null;

        name3Node = (TTkIdentifier) name2Stack.get(0);
        if(name3Node != null)
        {
            if(name3List == null)
            {
                name3List = new LinkedList();
            }
            name3List.add(name3Node);
        }
        
        variable = new ADintVariable(name3List, null, null, initializerNode, null, null);
     
        if(name3List != null && name3List.size() > 0)
        {
            ((ADintVariable) variable).setPos(((TextNode) name3List.get(0)).getPos());
            ((ADintVariable) variable).setLine(((TextNode) name3List.get(0)).getLine());
        }
        
        if(name3List != null && name3List.size() > 0)
        {
            ((ADintVariable) variable).setPosEnd(((TextNode) name3List.get(name3List.size() - 1)).getPosEnd());
            ((ADintVariable) variable).setLineEnd(((TextNode) name3List.get(name3List.size() - 1)).getLineEnd());
        }
        
        if(!(_listIdentifier.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode) _listIdentifier.get(0)).getPos());
            variable.setLine(((TextNode) _listIdentifier.get(0)).getLine());
        }
        
        if(!(__dintVariable.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode) __dintVariable.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode) __dintVariable.get(0)).getLineEnd());
        }
        list.add(variable);
        
        return list;
    }

    /**
     * Same entry order and span rules as createBoolVariable3, building an ALintVariable.
     */
    ArrayList createLintVariable5()
    {
        ArrayList list = new ArrayList();
        ArrayList __lintVariable = currentNodes();
        // The result is dropped; the call keeps _listIdentifier on the third result.
        currentNodes();
        ArrayList _listIdentifier = currentNodes();
       
        PVariable variable = null;
        List initializerNode = null;
        TTkIdentifier name3Node = null;
       
        ArrayList name2Stack = _listIdentifier;
        LinkedList name3List  = null;

        name3Node = (TTkIdentifier) name2Stack.get(0);
        if(name3Node != null)
        {
            if(name3List == null)
            {
                name3List = new LinkedList();
            }
            name3List.add(name3Node);
        }
        
        variable = new ALintVariable(name3List, null, null, initializerNode, null, null);
     
        if(name3List != null && name3List.size() > 0)
        {
            ((ALintVariable) variable).setPos(((TextNode) name3List.get(0)).getPos());
            ((ALintVariable) variable).setLine(((TextNode) name3List.get(0)).getLine());
        }
        
        if(name3List != null && name3List.size() > 0)
        {
            ((ALintVariable) variable).setPosEnd(((TextNode) name3List.get(name3List.size() - 1)).getPosEnd());
            ((ALintVariable) variable).setLineEnd(((TextNode) name3List.get(name3List.size() - 1)).getLineEnd());
        }
        
        if(!(_listIdentifier.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode) _listIdentifier.get(0)).getPos());
            variable.setLine(((TextNode) _listIdentifier.get(0)).getLine());
        }
        
        if(!(__lintVariable.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode) __lintVariable.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode) __lintVariable.get(0)).getLineEnd());
        }
        list.add(variable);
        
        return list;
    }

    /**
     * Same entry order and span rules as createBoolVariable3, building an AUsintVariable.
     */
    ArrayList createUsintVariable5()
    {
        ArrayList list = new ArrayList();
        ArrayList __usintVariable = currentNodes();
        // The result is dropped; the call keeps _listIdentifier on the third result.
        currentNodes();
        ArrayList _listIdentifier = currentNodes();
        
        PVariable variable = null;
        List initializerNode = null;
        TTkIdentifier name3Node = null;
       
        ArrayList name2Stack = _listIdentifier;
        LinkedList name3List  = null;

        name3Node = (TTkIdentifier) name2Stack.get(0);
        if(name3Node != null)
        {
            if(name3List == null)
            {
                name3List = new LinkedList();
            }
            name3List.add(name3Node);
        }
        
        variable = new AUsintVariable(name3List, null, null, initializerNode, null, null);
     
        if(name3List != null && name3List.size() > 0)
        {
            ((AUsintVariable) variable).setPos(((TextNode) name3List.get(0)).getPos());
            ((AUsintVariable) variable).setLine(((TextNode) name3List.get(0)).getLine());
        }
        
        if(name3List != null && name3List.size() > 0)
        {
            ((AUsintVariable) variable).setPosEnd(((TextNode) name3List.get(name3List.size() - 1)).getPosEnd());
            ((AUsintVariable) variable).setLineEnd(((TextNode) name3List.get(name3List.size() - 1)).getLineEnd());
        }
        
        if(!(_listIdentifier.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode) _listIdentifier.get(0)).getPos());
            variable.setLine(((TextNode) _listIdentifier.get(0)).getLine());
        }
        
        if(!(__usintVariable.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode) __usintVariable.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode) __usintVariable.get(0)).getLineEnd());
        }
        list.add(variable);
        
        return list;
    }

    /**
     * Same entry order and span rules as createBoolVariable3, building an AUintVariable.
     */
    ArrayList createUintVariable()
    {
        ArrayList list = new ArrayList();
        ArrayList __uintVariable = currentNodes();
        // The result is dropped; the call keeps _listIdentifier on the third result.
        currentNodes();
        ArrayList _listIdentifier = currentNodes();
       
        PVariable variable = null;
        List initializerNode = null;
        TTkIdentifier name3Node = null;
       
        ArrayList name2Stack = _listIdentifier;
        LinkedList name3List  = null;

        name3Node = (TTkIdentifier) name2Stack.get(0);
        if(name3Node != null)
        {
            if(name3List == null)
            {
                name3List = new LinkedList();
            }
            name3List.add(name3Node);
        }
        
        variable = new AUintVariable(name3List, null, null, initializerNode, null, null);
     
        if(name3List != null && name3List.size() > 0)
        {
            ((AUintVariable) variable).setPos(((TextNode) name3List.get(0)).getPos());
            ((AUintVariable) variable).setLine(((TextNode) name3List.get(0)).getLine());
        }
        
        if(name3List != null && name3List.size() > 0)
        {
            ((AUintVariable) variable).setPosEnd(((TextNode) name3List.get(name3List.size() - 1)).getPosEnd());
            ((AUintVariable) variable).setLineEnd(((TextNode) name3List.get(name3List.size() - 1)).getLineEnd());
        }
        
        if(!(_listIdentifier.get(0) instanceof LinkedList))
        {
            variable.setPos(((TextNode) _listIdentifier.get(0)).getPos());
            variable.setLine(((TextNode) _listIdentifier.get(0)).getLine());
        }
        
        if(!(__uintVariable.get(0) instanceof LinkedList))
        {
            variable.setPosEnd(((TextNode) __uintVariable.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode) __uintVariable.get(0)).getLineEnd());
        }
        list.add(variable);
        
        return list;
    }

}
