package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.PLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Each create method returns a new ArrayList holding exactly one PVariable. An empty node list, or
 * a first entry of the wrong type, ends the reduction with an exception before any node is added.
 */
public class Parser
{
    // Each reduction below pops six node lists off the parser stack and builds a
    // variable of one elementary IEC 1131 type from its name and location prefix.
    ArrayList createSintVariable3()
    {
        // Builds an ASintVariable. Only three of the six lists are used: the name and the location
        // prefix feed the node, and the end list gives only the end position.
        ArrayList pVariableTypeV = new ArrayList();
               // The order of these calls fixes which list stands for which symbol. The first call
               // is the end node, the fourth the location prefix and the sixth the name. Swapping
               // two calls binds the wrong list with no compile error.
               ArrayList lEndNodeV = currentNodes();
        // The result is dropped, but the call has to stay so that the later calls reach the right
        // lists.
        currentNodes(); 
        currentNodes(); 
        ArrayList nPlLocationPrefixV = currentNodes();
        // Also dropped; it sits between the location prefix and the name.
        currentNodes(); 
        ArrayList lIecNameV = currentNodes();

                // Stays null when the name entry is null, so the constructor then gets null rather
                // than an empty list.
                LinkedList Q_TIecName = null;

                // Never assigned, so the fourth constructor argument is always null.
                List listTIecName = null;
                // Throws IndexOutOfBoundsException if the list is empty, and ClassCastException if
                // its first entry is not a TTkIdentifier.
                TTkIdentifier tmpTkIdentifier = (TTkIdentifier) lIecNameV.get(0);
                if(tmpTkIdentifier != null)
                {
                    // Always true here, because the list was set to null just above. The list
                    // therefore holds at most one identifier.
                    if(Q_TIecName == null)
                    {
                        Q_TIecName = new LinkedList();
                    }
                    Q_TIecName.add(tmpTkIdentifier);
                }

                // Whatever node is first in this list, null included, is passed on unchecked.
                PLocationPrefix tmpPLocationPrefix = (PLocationPrefix) nPlLocationPrefixV.get(0);
        // The second, fifth and sixth arguments are always null for this reduction.
        PVariable rootNode = 
        	new ASintVariable
                    (Q_TIecName,
                    null,
                    tmpPLocationPrefix,
                    listTIecName,
                    null,
                    null);
        
        // With a single identifier, the first and last elements are the same token. Start and end
        // here therefore both come from the name.
        if (Q_TIecName != null && Q_TIecName.size() > 0) {
	                ((ASintVariable) rootNode).setPos(
	                    
	                    ((TextNode) Q_TIecName.get(0)).getPos());
	                ((ASintVariable) rootNode).setLine(
	                    
	                    ((TextNode) Q_TIecName.get(0)).getLine());
		}
		// This end position is only provisional; it is replaced below when the end list holds a
		// single node.
		if (Q_TIecName != null && Q_TIecName.size() > 0) {
                ((ASintVariable) rootNode).setPosEnd(
                    ((TextNode) Q_TIecName.get(Q_TIecName.size() -1 )).getPosEnd());
                ((ASintVariable) rootNode).setLineEnd(
                    ((TextNode) Q_TIecName.get(Q_TIecName.size() -1 )).getLineEnd());
        }                                            
        // Sets the start again from the same name token. A LinkedList entry carries no single
        // position, so it is skipped and the earlier value stays.
        if (!(lIecNameV.get(0) instanceof LinkedList)) {                        
               	  rootNode.setPos(((TextNode)lIecNameV.get(0)).getPos());
		  rootNode.setLine(((TextNode)lIecNameV.get(0)).getLine());
        }
	// The end comes from the end node, so the span runs from the start of the name to the end of
	// the end node. For example, a name on line 3 and an end node ending on line 5 give a span
	// from line 3 to line 5.
	if (!(lEndNodeV.get(0) instanceof LinkedList)){
		rootNode.setPosEnd(((TextNode)lEndNodeV.get(0)).getPosEnd());
		rootNode.setLineEnd(((TextNode)lEndNodeV.get(0)).getLineEnd());
	}
	                                
        // The caller receives this node as the list's only element.
        pVariableTypeV.add(rootNode);
        return pVariableTypeV;
    }    
    ArrayList createDintVariable3()
    {
        // Same steps as createSintVariable3, but builds an ADintVariable. Keep the six calls in
        // the same order.
        ArrayList pVariableTypeV = new ArrayList();
               // The first call is the end node, and the name is taken last.
               ArrayList lEndNodeV = currentNodes();
        currentNodes(); 
        currentNodes(); 
        ArrayList nPlLocationPrefixV = currentNodes();
        currentNodes(); 
        ArrayList lIecNameV = currentNodes();

                LinkedList Q_TIecName = null;

                List listTIecName = null;
                // Fails with an exception on an empty list or a non-identifier first entry.
                TTkIdentifier tmpTkIdentifier = (TTkIdentifier) lIecNameV.get(0);
                if(tmpTkIdentifier != null)
                {
                    if(Q_TIecName == null)
                    {
                        Q_TIecName = new LinkedList();
                    }
                    Q_TIecName.add(tmpTkIdentifier);
                }

                PLocationPrefix tmpPLocationPrefix = (PLocationPrefix) nPlLocationPrefixV.get(0);
        PVariable rootNode = 
        	new ADintVariable
                    (Q_TIecName,
                    null,
                    tmpPLocationPrefix,
                    listTIecName,
                    null,
                    null);
        
        if (Q_TIecName != null && Q_TIecName.size() > 0) {
	                ((ADintVariable) rootNode).setPos(
	                    
	                    ((TextNode) Q_TIecName.get(0)).getPos());
	                ((ADintVariable) rootNode).setLine(
	                    
	                    ((TextNode) Q_TIecName.get(0)).getLine());
		}
		if (Q_TIecName != null && Q_TIecName.size() > 0) {
                ((ADintVariable) rootNode).setPosEnd(
                    ((TextNode) Q_TIecName.get(Q_TIecName.size() -1 )).getPosEnd());
                ((ADintVariable) rootNode).setLineEnd(
                    ((TextNode) Q_TIecName.get(Q_TIecName.size() -1 )).getLineEnd());
        }                                            
        // Start from the name; the end is set below from the end node.
        if (!(lIecNameV.get(0) instanceof LinkedList)) {                        
               	  rootNode.setPos(((TextNode)lIecNameV.get(0)).getPos());
		  rootNode.setLine(((TextNode)lIecNameV.get(0)).getLine());
        }
	if (!(lEndNodeV.get(0) instanceof LinkedList)){
		rootNode.setPosEnd(((TextNode)lEndNodeV.get(0)).getPosEnd());
		rootNode.setLineEnd(((TextNode)lEndNodeV.get(0)).getLineEnd());
	}
	                                
        pVariableTypeV.add(rootNode);
        return pVariableTypeV;
    }    
    ArrayList createLintVariable3()
    {
        // Same steps as createSintVariable3, but builds an ALintVariable.
        ArrayList pVariableTypeV = new ArrayList();
               // The first call is the end node, the fourth the location prefix and the sixth the
               // name.
               ArrayList lEndNodeV = currentNodes();
        currentNodes(); 
        currentNodes(); 
        ArrayList nPlLocationPrefixV = currentNodes();
        currentNodes(); 
        ArrayList lIecNameV = currentNodes();

                LinkedList Q_TIecName = null;

                List listTIecName = null;
                TTkIdentifier tmpTkIdentifier = (TTkIdentifier) lIecNameV.get(0);
                if(tmpTkIdentifier != null)
                {
                    if(Q_TIecName == null)
                    {
                        Q_TIecName = new LinkedList();
                    }
                    Q_TIecName.add(tmpTkIdentifier);
                }

                PLocationPrefix tmpPLocationPrefix = (PLocationPrefix) nPlLocationPrefixV.get(0);
        PVariable rootNode = 
        	new ALintVariable
                    (Q_TIecName,
                    null,
                    tmpPLocationPrefix,
                    listTIecName,
                    null,
                    null);
        
        if (Q_TIecName != null && Q_TIecName.size() > 0) {
	                ((ALintVariable) rootNode).setPos(
	                    
	                    ((TextNode) Q_TIecName.get(0)).getPos());
	                ((ALintVariable) rootNode).setLine(
	                    
	                    ((TextNode) Q_TIecName.get(0)).getLine());
		}
		if (Q_TIecName != null && Q_TIecName.size() > 0) {
                ((ALintVariable) rootNode).setPosEnd(
                    ((TextNode) Q_TIecName.get(Q_TIecName.size() -1 )).getPosEnd());
                ((ALintVariable) rootNode).setLineEnd(
                    ((TextNode) Q_TIecName.get(Q_TIecName.size() -1 )).getLineEnd());
        }                                            
        // Start from the name and end from the end node, so the span covers the whole declaration.
        if (!(lIecNameV.get(0) instanceof LinkedList)) {                        
               	  rootNode.setPos(((TextNode)lIecNameV.get(0)).getPos());
		  rootNode.setLine(((TextNode)lIecNameV.get(0)).getLine());
        }
	if (!(lEndNodeV.get(0) instanceof LinkedList)){
		rootNode.setPosEnd(((TextNode)lEndNodeV.get(0)).getPosEnd());
		rootNode.setLineEnd(((TextNode)lEndNodeV.get(0)).getLineEnd());
	}
	                                
        pVariableTypeV.add(rootNode);
        return pVariableTypeV;
    }    
    ArrayList createUsintVariable3()
    {
        // Same steps as createSintVariable3, but builds an AUsintVariable.
        ArrayList pVariableTypeV = new ArrayList();
               // Call order decides which list is which; the end node comes first.
               ArrayList lEndNodeV = currentNodes();
        currentNodes(); 
        currentNodes(); 
        ArrayList nPlLocationPrefixV = currentNodes();
        currentNodes(); 
        ArrayList lIecNameV = currentNodes();

                LinkedList Q_TIecName = null;

                List listTIecName = null;
                TTkIdentifier tmpTkIdentifier = (TTkIdentifier) lIecNameV.get(0);
                if(tmpTkIdentifier != null)
                {
                    if(Q_TIecName == null)
                    {
                        Q_TIecName = new LinkedList();
                    }
                    Q_TIecName.add(tmpTkIdentifier);
                }

                PLocationPrefix tmpPLocationPrefix = (PLocationPrefix) nPlLocationPrefixV.get(0);
        PVariable rootNode = 
        	new AUsintVariable
                    (Q_TIecName,
                    null,
                    tmpPLocationPrefix,
                    listTIecName,
                    null,
                    null);
        
        if (Q_TIecName != null && Q_TIecName.size() > 0) {
	                ((AUsintVariable) rootNode).setPos(
	                    
	                    ((TextNode) Q_TIecName.get(0)).getPos());
	                ((AUsintVariable) rootNode).setLine(
	                    
	                    ((TextNode) Q_TIecName.get(0)).getLine());
		}
		if (Q_TIecName != null && Q_TIecName.size() > 0) {
                ((AUsintVariable) rootNode).setPosEnd(
                    ((TextNode) Q_TIecName.get(Q_TIecName.size() -1 )).getPosEnd());
                ((AUsintVariable) rootNode).setLineEnd(
                    ((TextNode) Q_TIecName.get(Q_TIecName.size() -1 )).getLineEnd());
        }                                            
        // LinkedList entries are skipped, leaving the positions set from the name list.
        if (!(lIecNameV.get(0) instanceof LinkedList)) {                        
               	  rootNode.setPos(((TextNode)lIecNameV.get(0)).getPos());
		  rootNode.setLine(((TextNode)lIecNameV.get(0)).getLine());
        }
	if (!(lEndNodeV.get(0) instanceof LinkedList)){
		rootNode.setPosEnd(((TextNode)lEndNodeV.get(0)).getPosEnd());
		rootNode.setLineEnd(((TextNode)lEndNodeV.get(0)).getLineEnd());
	}
	                                
        pVariableTypeV.add(rootNode);
        return pVariableTypeV;
    }    
    ArrayList createUintVariable4()
    {
        // Same steps as createSintVariable3, but builds an AUintVariable.
        ArrayList pVariableTypeV = new ArrayList();
               // The first call is the end node, the fourth the location prefix and the sixth the
               // name.
               ArrayList lEndNodeV = currentNodes();
        currentNodes(); 
        currentNodes(); 
        ArrayList nPlLocationPrefixV = currentNodes();
        currentNodes(); 
        ArrayList lIecNameV = currentNodes();

                LinkedList Q_TIecName = null;

                // Always null; passed as the fourth argument.
                List listTIecName = null;
                TTkIdentifier tmpTkIdentifier = (TTkIdentifier) lIecNameV.get(0);
                if(tmpTkIdentifier != null)
                {
                    if(Q_TIecName == null)
                    {
                        Q_TIecName = new LinkedList();
                    }
                    Q_TIecName.add(tmpTkIdentifier);
                }

                PLocationPrefix tmpPLocationPrefix = (PLocationPrefix) nPlLocationPrefixV.get(0);
        PVariable rootNode = 
        	new AUintVariable
                    (Q_TIecName,
                    null,
                    tmpPLocationPrefix,
                    listTIecName,
                    null,
                    null);
        
        if (Q_TIecName != null && Q_TIecName.size() > 0) {
	                ((AUintVariable) rootNode).setPos(
	                    
	                    ((TextNode) Q_TIecName.get(0)).getPos());
	                ((AUintVariable) rootNode).setLine(
	                    
	                    ((TextNode) Q_TIecName.get(0)).getLine());
		}
		if (Q_TIecName != null && Q_TIecName.size() > 0) {
                ((AUintVariable) rootNode).setPosEnd(
                    ((TextNode) Q_TIecName.get(Q_TIecName.size() -1 )).getPosEnd());
                ((AUintVariable) rootNode).setLineEnd(
                    ((TextNode) Q_TIecName.get(Q_TIecName.size() -1 )).getLineEnd());
        }                                            
        // Start from the name and end from the end node.
        if (!(lIecNameV.get(0) instanceof LinkedList)) {                        
               	  rootNode.setPos(((TextNode)lIecNameV.get(0)).getPos());
		  rootNode.setLine(((TextNode)lIecNameV.get(0)).getLine());
        }
	if (!(lEndNodeV.get(0) instanceof LinkedList)){
		rootNode.setPosEnd(((TextNode)lEndNodeV.get(0)).getPosEnd());
		rootNode.setLineEnd(((TextNode)lEndNodeV.get(0)).getLineEnd());
	}
	                                
        pVariableTypeV.add(rootNode);
        return pVariableTypeV;
    }    
    ArrayList createUdintVariable4()
    {
        // Same steps as createSintVariable3, but builds an AUdintVariable.
        ArrayList pVariableTypeV = new ArrayList();
               // Call order decides which list is which; keep it matching the other reductions.
               ArrayList lEndNodeV = currentNodes();
        currentNodes(); 
        currentNodes(); 
        ArrayList nPlLocationPrefixV = currentNodes();
        currentNodes(); 
        ArrayList lIecNameV = currentNodes();

                LinkedList Q_TIecName = null;

                List listTIecName = null;
                TTkIdentifier tmpTkIdentifier = (TTkIdentifier) lIecNameV.get(0);
                if(tmpTkIdentifier != null)
                {
                    if(Q_TIecName == null)
                    {
                        Q_TIecName = new LinkedList();
                    }
                    Q_TIecName.add(tmpTkIdentifier);
                }

                PLocationPrefix tmpPLocationPrefix = (PLocationPrefix) nPlLocationPrefixV.get(0);
        PVariable rootNode = 
        	new AUdintVariable
                    (Q_TIecName,
                    null,
                    tmpPLocationPrefix,
                    listTIecName,
                    null,
                    null);
        
        if (Q_TIecName != null && Q_TIecName.size() > 0) {
	                ((AUdintVariable) rootNode).setPos(
	                    
	                    ((TextNode) Q_TIecName.get(0)).getPos());
	                ((AUdintVariable) rootNode).setLine(
	                    
	                    ((TextNode) Q_TIecName.get(0)).getLine());
		}
		if (Q_TIecName != null && Q_TIecName.size() > 0) {
                ((AUdintVariable) rootNode).setPosEnd(
                    ((TextNode) Q_TIecName.get(Q_TIecName.size() -1 )).getPosEnd());
                ((AUdintVariable) rootNode).setLineEnd(
                    ((TextNode) Q_TIecName.get(Q_TIecName.size() -1 )).getLineEnd());
        }                                            
        // Overwrites the start set above with the same name token's start.
        if (!(lIecNameV.get(0) instanceof LinkedList)) {                        
               	  rootNode.setPos(((TextNode)lIecNameV.get(0)).getPos());
		  rootNode.setLine(((TextNode)lIecNameV.get(0)).getLine());
        }
	if (!(lEndNodeV.get(0) instanceof LinkedList)){
		rootNode.setPosEnd(((TextNode)lEndNodeV.get(0)).getPosEnd());
		rootNode.setLineEnd(((TextNode)lEndNodeV.get(0)).getLineEnd());
	}
	                                
        pVariableTypeV.add(rootNode);
        return pVariableTypeV;
    }    
    ArrayList createUlintVariable4()
    {
        // Same steps as createSintVariable3, but builds an AUlintVariable.
        ArrayList pVariableTypeV = new ArrayList();
        // The first call is the end node, the fourth the location prefix and the sixth the name.
        ArrayList lEndNodeV = currentNodes();
        currentNodes();
        currentNodes(); 
        ArrayList nPlLocationPrefixV = currentNodes();
        currentNodes(); 
        ArrayList lIecNameV = currentNodes();

                LinkedList Q_TIecName = null;

                List listTIecName = null;
                TTkIdentifier tmpTkIdentifier = (TTkIdentifier) lIecNameV.get(0);
                if(tmpTkIdentifier != null)
                {
                    if(Q_TIecName == null)
                    {
                        Q_TIecName = new LinkedList();
                    }
                    Q_TIecName.add(tmpTkIdentifier);
                }

                PLocationPrefix tmpPLocationPrefix = (PLocationPrefix) nPlLocationPrefixV.get(0);
        PVariable rootNode = 
        	new AUlintVariable
                    (Q_TIecName,
                    null,
                    tmpPLocationPrefix,
                    listTIecName,
                    null,
                    null);
        
        if (Q_TIecName != null && Q_TIecName.size() > 0) {
	                ((AUlintVariable) rootNode).setPos(
	                    
	                    ((TextNode) Q_TIecName.get(0)).getPos());
	                ((AUlintVariable) rootNode).setLine(
	                    
	                    ((TextNode) Q_TIecName.get(0)).getLine());
		}
		if (Q_TIecName != null && Q_TIecName.size() > 0) {
                ((AUlintVariable) rootNode).setPosEnd(
                    ((TextNode) Q_TIecName.get(Q_TIecName.size() -1 )).getPosEnd());
                ((AUlintVariable) rootNode).setLineEnd(
                    ((TextNode) Q_TIecName.get(Q_TIecName.size() -1 )).getLineEnd());
        }                                            
        if (!(lIecNameV.get(0) instanceof LinkedList)) {                        
               	  rootNode.setPos(((TextNode)lIecNameV.get(0)).getPos());
		  rootNode.setLine(((TextNode)lIecNameV.get(0)).getLine());
        }
	// The end node sets the end, so the span reaches past the name.
	if (!(lEndNodeV.get(0) instanceof LinkedList)){
		rootNode.setPosEnd(((TextNode)lEndNodeV.get(0)).getPosEnd());
		rootNode.setLineEnd(((TextNode)lEndNodeV.get(0)).getLineEnd());
	}
	                                
        pVariableTypeV.add(rootNode);
        return pVariableTypeV;
    }    
    ArrayList createRealVariable3()
    {
        // Same steps as createSintVariable3, but builds an ARealVariable.
        ArrayList pVariableTypeV = new ArrayList();
               // Call order decides which list is which; the end node comes first.
               ArrayList lEndNodeV = currentNodes();
        currentNodes(); 
        currentNodes(); 
        ArrayList nPlLocationPrefixV = currentNodes();
        currentNodes(); 
        ArrayList lIecNameV = currentNodes();

                LinkedList Q_TIecName = null;

                List listTIecName = null;
                // Fails with an exception on an empty list or a non-identifier first entry.
                TTkIdentifier tmpTkIdentifier = (TTkIdentifier) lIecNameV.get(0);
                if(tmpTkIdentifier != null)
                {
                    if(Q_TIecName == null)
                    {
                        Q_TIecName = new LinkedList();
                    }
                    Q_TIecName.add(tmpTkIdentifier);
                }

                PLocationPrefix tmpPLocationPrefix = (PLocationPrefix) nPlLocationPrefixV.get(0);
        PVariable rootNode = 
        	new ARealVariable
                    (Q_TIecName,
                    null,
                    tmpPLocationPrefix,
                    listTIecName,
                    null,
                    null);
        
        if (Q_TIecName != null && Q_TIecName.size() > 0) {
	                ((ARealVariable) rootNode).setPos(
	                    
	                    ((TextNode) Q_TIecName.get(0)).getPos());
	                ((ARealVariable) rootNode).setLine(
	                    
	                    ((TextNode) Q_TIecName.get(0)).getLine());
		}
		if (Q_TIecName != null && Q_TIecName.size() > 0) {
                ((ARealVariable) rootNode).setPosEnd(
                    ((TextNode) Q_TIecName.get(Q_TIecName.size() -1 )).getPosEnd());
                ((ARealVariable) rootNode).setLineEnd(
                    ((TextNode) Q_TIecName.get(Q_TIecName.size() -1 )).getLineEnd());
        }                                            
        if (!(lIecNameV.get(0) instanceof LinkedList)) {                        
               	  rootNode.setPos(((TextNode)lIecNameV.get(0)).getPos());
		  rootNode.setLine(((TextNode)lIecNameV.get(0)).getLine());
        }
	if (!(lEndNodeV.get(0) instanceof LinkedList)){
		rootNode.setPosEnd(((TextNode)lEndNodeV.get(0)).getPosEnd());
		rootNode.setLineEnd(((TextNode)lEndNodeV.get(0)).getLineEnd());
	}
	                                
        pVariableTypeV.add(rootNode);
        return pVariableTypeV;
    }    
    ArrayList createLrealVariable3()
    {
        // Same steps as createSintVariable3, but builds an ALrealVariable.
        ArrayList pVariableTypeV = new ArrayList();
               // The first call is the end node, the fourth the location prefix and the sixth the
               // name.
               ArrayList lEndNodeV = currentNodes();
        currentNodes(); 
        currentNodes(); 
        ArrayList nPlLocationPrefixV = currentNodes();
        currentNodes(); 
        ArrayList lIecNameV = currentNodes();

                LinkedList Q_TIecName = null;

                List listTIecName = null;
                TTkIdentifier tmpTkIdentifier = (TTkIdentifier) lIecNameV.get(0);
                if(tmpTkIdentifier != null)
                {
                    if(Q_TIecName == null)
                    {
                        Q_TIecName = new LinkedList();
                    }
                    Q_TIecName.add(tmpTkIdentifier);
                }

                PLocationPrefix tmpPLocationPrefix = (PLocationPrefix) nPlLocationPrefixV.get(0);
        PVariable rootNode = 
        	new ALrealVariable
                    (Q_TIecName,
                    null,
                    tmpPLocationPrefix,
                    listTIecName,
                    null,
                    null);
        
        if (Q_TIecName != null && Q_TIecName.size() > 0) {
	                ((ALrealVariable) rootNode).setPos(
	                    
	                    ((TextNode) Q_TIecName.get(0)).getPos());
	                ((ALrealVariable) rootNode).setLine(
	                    
	                    ((TextNode) Q_TIecName.get(0)).getLine());
		}
		if (Q_TIecName != null && Q_TIecName.size() > 0) {
                ((ALrealVariable) rootNode).setPosEnd(
                    ((TextNode) Q_TIecName.get(Q_TIecName.size() -1 )).getPosEnd());
                ((ALrealVariable) rootNode).setLineEnd(
                    ((TextNode) Q_TIecName.get(Q_TIecName.size() -1 )).getLineEnd());
        }                                            
        if (!(lIecNameV.get(0) instanceof LinkedList)) {                        
               	  rootNode.setPos(((TextNode)lIecNameV.get(0)).getPos());
		  rootNode.setLine(((TextNode)lIecNameV.get(0)).getLine());
        }
	// End from the end node; start stays from the name.
	if (!(lEndNodeV.get(0) instanceof LinkedList)){
		rootNode.setPosEnd(((TextNode)lEndNodeV.get(0)).getPosEnd());
		rootNode.setLineEnd(((TextNode)lEndNodeV.get(0)).getLineEnd());
	}
	                                
        pVariableTypeV.add(rootNode);
        return pVariableTypeV;
    }    
    ArrayList createDateVariable3()
    {
        // Same steps as createSintVariable3, but builds an ADateVariable.
        ArrayList pVariableTypeV = new ArrayList();
               // Call order decides which list is which; keep it matching the other reductions.
               ArrayList lEndNodeV = currentNodes();
        currentNodes(); 
        currentNodes(); 
        ArrayList nPlLocationPrefixV = currentNodes();
        currentNodes(); 
        ArrayList lIecNameV = currentNodes();

                LinkedList Q_TIecName = null;

                List listTIecName = null;
                TTkIdentifier tmpTkIdentifier = (TTkIdentifier) lIecNameV.get(0);
                if(tmpTkIdentifier != null)
                {
                    if(Q_TIecName == null)
                    {
                        Q_TIecName = new LinkedList();
                    }
                    Q_TIecName.add(tmpTkIdentifier);
                }

                PLocationPrefix tmpPLocationPrefix = (PLocationPrefix) nPlLocationPrefixV.get(0);
        PVariable rootNode = 
        	new ADateVariable
                    (Q_TIecName,
                    null,
                    tmpPLocationPrefix,
                    listTIecName,
                    null,
                    null);
        
        if (Q_TIecName != null && Q_TIecName.size() > 0) {
	                ((ADateVariable) rootNode).setPos(
	                    
	                    ((TextNode) Q_TIecName.get(0)).getPos());
	                ((ADateVariable) rootNode).setLine(
	                    
	                    ((TextNode) Q_TIecName.get(0)).getLine());
		}
		if (Q_TIecName != null && Q_TIecName.size() > 0) {
                ((ADateVariable) rootNode).setPosEnd(
                    ((TextNode) Q_TIecName.get(Q_TIecName.size() -1 )).getPosEnd());
                ((ADateVariable) rootNode).setLineEnd(
                    ((TextNode) Q_TIecName.get(Q_TIecName.size() -1 )).getLineEnd());
        }                                            
        if (!(lIecNameV.get(0) instanceof LinkedList)) {                        
               	  rootNode.setPos(((TextNode)lIecNameV.get(0)).getPos());
		  rootNode.setLine(((TextNode)lIecNameV.get(0)).getLine());
        }
	// End from the end node; start stays from the name.
	if (!(lEndNodeV.get(0) instanceof LinkedList)){
		rootNode.setPosEnd(((TextNode)lEndNodeV.get(0)).getPosEnd());
		rootNode.setLineEnd(((TextNode)lEndNodeV.get(0)).getLineEnd());
	}
	                                
        pVariableTypeV.add(rootNode);
        return pVariableTypeV;
    }    
    ArrayList createTodVariable3()
    {
        // Same steps as createSintVariable3, but builds an ATodVariable.
        ArrayList pVariableTypeV = new ArrayList();
               // The first call is the end node, the fourth the location prefix and the sixth the
               // name.
               ArrayList lEndNodeV = currentNodes();
        currentNodes(); 
        currentNodes(); 
        ArrayList nPlLocationPrefixV = currentNodes();
        currentNodes(); 
        ArrayList lIecNameV = currentNodes();

                LinkedList Q_TIecName = null;

                List listTIecName = null;
                TTkIdentifier tmpTkIdentifier = (TTkIdentifier) lIecNameV.get(0);
                if(tmpTkIdentifier != null)
                {
                    if(Q_TIecName == null)
                    {
                        Q_TIecName = new LinkedList();
                    }
                    Q_TIecName.add(tmpTkIdentifier);
                }

                PLocationPrefix tmpPLocationPrefix = (PLocationPrefix) nPlLocationPrefixV.get(0);
        PVariable rootNode = 
        	new ATodVariable
                    (Q_TIecName,
                    null,
                    tmpPLocationPrefix,
                    listTIecName,
                    null,
                    null);
        
        if (Q_TIecName != null && Q_TIecName.size() > 0) {
	                ((ATodVariable) rootNode).setPos(
	                    
	                    ((TextNode) Q_TIecName.get(0)).getPos());
	                ((ATodVariable) rootNode).setLine(
	                    
	                    ((TextNode) Q_TIecName.get(0)).getLine());
		}
		if (Q_TIecName != null && Q_TIecName.size() > 0) {
                ((ATodVariable) rootNode).setPosEnd(
                    ((TextNode) Q_TIecName.get(Q_TIecName.size() -1 )).getPosEnd());
                ((ATodVariable) rootNode).setLineEnd(
                    ((TextNode) Q_TIecName.get(Q_TIecName.size() -1 )).getLineEnd());
        }                                            
        if (!(lIecNameV.get(0) instanceof LinkedList)) {                        
               	  rootNode.setPos(((TextNode)lIecNameV.get(0)).getPos());
		  rootNode.setLine(((TextNode)lIecNameV.get(0)).getLine());
        }
	// End from the end node; start stays from the name.
	if (!(lEndNodeV.get(0) instanceof LinkedList)){
		rootNode.setPosEnd(((TextNode)lEndNodeV.get(0)).getPosEnd());
		rootNode.setLineEnd(((TextNode)lEndNodeV.get(0)).getLineEnd());
	}
	                                
        pVariableTypeV.add(rootNode);
        return pVariableTypeV;
    }    
    ArrayList createTimeOfDayVariable()
    {
        // Builds an ATodVariable, the same node type as createTodVariable3. Both reductions yield
        // nodes that cannot be told apart by type.
        ArrayList pVariableTypeV = new ArrayList();
               // Same call order as createTodVariable3: end node first, name last.
               ArrayList lEndNodeV = currentNodes();
        currentNodes(); 
        currentNodes(); 
        ArrayList nPlLocationPrefixV = currentNodes();
        currentNodes(); 
        ArrayList lIecNameV = currentNodes();

                LinkedList Q_TIecName = null;

                List listTIecName = null;
                TTkIdentifier tmpTkIdentifier = (TTkIdentifier) lIecNameV.get(0);
                if(tmpTkIdentifier != null)
                {
                    if(Q_TIecName == null)
                    {
                        Q_TIecName = new LinkedList();
                    }
                    Q_TIecName.add(tmpTkIdentifier);
                }

                PLocationPrefix tmpPLocationPrefix = (PLocationPrefix) nPlLocationPrefixV.get(0);
        // The same class as in createTodVariable3, so code that checks the node type sees no
        // difference between the two reductions.
        PVariable rootNode = 
        	new ATodVariable
                    (Q_TIecName,
                    null,
                    tmpPLocationPrefix,
                    listTIecName,
                    null,
                    null);
        
        if (Q_TIecName != null && Q_TIecName.size() > 0) {
	                ((ATodVariable) rootNode).setPos(
	                    
	                    ((TextNode) Q_TIecName.get(0)).getPos());
	                ((ATodVariable) rootNode).setLine(
	                    
	                    ((TextNode) Q_TIecName.get(0)).getLine());
		}
		if (Q_TIecName != null && Q_TIecName.size() > 0) {
                ((ATodVariable) rootNode).setPosEnd(
                    ((TextNode) Q_TIecName.get(Q_TIecName.size() -1 )).getPosEnd());
                ((ATodVariable) rootNode).setLineEnd(
                    ((TextNode) Q_TIecName.get(Q_TIecName.size() -1 )).getLineEnd());
        }                                            
        if (!(lIecNameV.get(0) instanceof LinkedList)) {                        
               	  rootNode.setPos(((TextNode)lIecNameV.get(0)).getPos());
		  rootNode.setLine(((TextNode)lIecNameV.get(0)).getLine());
        }
	if (!(lEndNodeV.get(0) instanceof LinkedList)){
		rootNode.setPosEnd(((TextNode)lEndNodeV.get(0)).getPosEnd());
		rootNode.setLineEnd(((TextNode)lEndNodeV.get(0)).getLineEnd());
	}
	                                
        pVariableTypeV.add(rootNode);
        return pVariableTypeV;
    }    
    ArrayList createDateAndTimeVariable3()
    {
        // Same steps as createSintVariable3, but builds an ADateAndTimeVariable.
        ArrayList pVariableTypeV = new ArrayList();
               // The first call is the end node, the fourth the location prefix and the sixth the
               // name.
               ArrayList lEndNodeV = currentNodes();
        currentNodes(); 
        currentNodes(); 
        ArrayList nPlLocationPrefixV = currentNodes();
        currentNodes(); 
        ArrayList lIecNameV = currentNodes();

                LinkedList Q_TIecName = null;

                List listTIecName = null;
                TTkIdentifier tmpTkIdentifier = (TTkIdentifier) lIecNameV.get(0);
                if(tmpTkIdentifier != null)
                {
                    if(Q_TIecName == null)
                    {
                        Q_TIecName = new LinkedList();
                    }
                    Q_TIecName.add(tmpTkIdentifier);
                }

                PLocationPrefix tmpPLocationPrefix = (PLocationPrefix) nPlLocationPrefixV.get(0);
        PVariable rootNode = 
        	new ADateAndTimeVariable
                    (Q_TIecName,
                    null,
                    tmpPLocationPrefix,
                    listTIecName,
                    null,
                    null);
        
        if (Q_TIecName != null && Q_TIecName.size() > 0) {
	                ((ADateAndTimeVariable) rootNode).setPos(
	                    
	                    ((TextNode) Q_TIecName.get(0)).getPos());
	                ((ADateAndTimeVariable) rootNode).setLine(
	                    
	                    ((TextNode) Q_TIecName.get(0)).getLine());
		}
		if (Q_TIecName != null && Q_TIecName.size() > 0) {
                ((ADateAndTimeVariable) rootNode).setPosEnd(
                    ((TextNode) Q_TIecName.get(Q_TIecName.size() -1 )).getPosEnd());
                ((ADateAndTimeVariable) rootNode).setLineEnd(
                    ((TextNode) Q_TIecName.get(Q_TIecName.size() -1 )).getLineEnd());
        }                                            
        if (!(lIecNameV.get(0) instanceof LinkedList)) {                        
               	  rootNode.setPos(((TextNode)lIecNameV.get(0)).getPos());
		  rootNode.setLine(((TextNode)lIecNameV.get(0)).getLine());
        }
	// End from the end node; start stays from the name.
	if (!(lEndNodeV.get(0) instanceof LinkedList)){
		rootNode.setPosEnd(((TextNode)lEndNodeV.get(0)).getPosEnd());
		rootNode.setLineEnd(((TextNode)lEndNodeV.get(0)).getLineEnd());
	}
	                                
        pVariableTypeV.add(rootNode);
        return pVariableTypeV;
    }    
}
