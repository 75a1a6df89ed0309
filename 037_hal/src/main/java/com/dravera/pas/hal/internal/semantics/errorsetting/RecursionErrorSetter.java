/*
 * Detects recursive data types. A walk over an aspect's declarations records, for each named
 * program or function block and each named structure, the variables or elements whose type is a
 * user-defined or array type. These are gathered in _currentChildren or _currentStructChildren and
 * moved into name-keyed maps when the enclosing declaration closes. outAAspect then clears old
 * RECURSION_ERROR entries and runs a depth-first path search from every user-defined type,
 * attaching an error to each reference that leads back to a type already on the path.
 * UserTypeRecogniser works out the type name each node refers to and calls back into
 * getNameForArray for arrays.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorManager.ErrorOpType;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PArrayType;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class RecursionErrorSetter extends DepthFirstAdapter 
{
	 /**
	  * Name of the program or function block being walked; it is empty outside one, which makes
	  * the variable section handlers ignore their sections.
	  */
	 private String _currentPouName = new String();
	 /**
	  * Variables of the current POU whose type is user-defined or array; copied into
	  * _nodeNameChildrenMap and cleared when the POU closes.
	  */
	 ArrayList<TextNode> _currentChildren = new ArrayList<TextNode>();
	 /**
	  * Maps an upper-case POU name to its collected variables; only POUs with at least one such
	  * variable get an entry.
	  */
	 HashMap<String, ArrayList<TextNode>> _nodeNameChildrenMap = new HashMap<String, ArrayList<TextNode>>();
	 /**
	  * Plays the same role for the named structure being walked; elements of an inline structure
	  * nested in it join the outer structure's list, because the name is not replaced for the
	  * nested declaration.
	  */
	 private String _currentStructName = new String();
	 ArrayList<TextNode> _currentStructChildren = new ArrayList<TextNode>();
	 /**
	  * Maps an upper-case structure name to its element type nodes; an empty structure still gets
	  * an empty list, so the search stops there instead of trying type resolution.
	  */
	 HashMap<String, ArrayList<TextNode>> _structNodeNameChildrenMap = new HashMap<String, ArrayList<TextNode>>();
	 AstController _astController;
	 /**
	  * User-defined types by name; the search treats the node of the first entry in each list as
	  * that type's declaration.
	  */
	 HashMap<String, ArrayList<IType>> _userDefinedTypes;
	 private boolean _debug = false;
	 private ErrorOpType _opType;
	 /**
	  * Element IDs of the update, read only for delete operations to look up errors from before
	  * the update.
	  */
	 private Collection<String> _elemIDList;

	public RecursionErrorSetter(AstController astController, ErrorOpType opType, Collection<String> elemIDList)
	{
		_astController = astController;
		_userDefinedTypes = _astController.getUserDefinedTypeCollectorProxy().getUserDefinedTypes();
		_opType = opType;
		_elemIDList = elemIDList;
	}
	
	@Override	
	public void caseAAspect(AAspect aspect)	
	{
		// On a delete, the aspect is walked only if a deleted element carried a recursion error
		// before the update; skipping super.caseAAspect also skips outAAspect, so no errors are
		// cleared or recomputed.
		if (_opType == ErrorOpType.ADD_MODIFY_OP || (checkErrorExistsAndDeleteOp()))
		{
			super.caseAAspect(aspect);
		}
	}

	/**
	 * Returns true only for DELETE_OP when some ID in _elemIDList maps to a pre-update error list
	 * containing RECURSION_ERROR; it stops at the first such error and returns false when there
	 * are no pre-update errors.
	 */
	private boolean checkErrorExistsAndDeleteOp()
	{
		boolean bfound = false;
		if (_opType == ErrorOpType.DELETE_OP &&_astController.getErrorsBeforeUpdate()!= null)
		{
			for (String varb : _elemIDList)
			{
				if (_astController.getErrorsBeforeUpdate().get(varb)!=null)
				{
					ArrayList<TextError> errsForNodes = (ArrayList<TextError>)(ArrayList)_astController.getErrorsBeforeUpdate().get(varb);
					for (TextError er : errsForNodes)
					{
						if (er.getCode() == ErrorCodes.RECURSION_ERROR)
						{
							bfound = true;
							break;
						}
					}
					if (bfound)
						break;
				}
			}
		}
		return bfound;
	}

	
    // code sections are not traversed, only declarations are examined
    public void caseACodeSection(ACodeSection node)
    { 		
    }
    
	/**
	 * A POU without a name keeps the current name, which is empty after the previous POU was
	 * flushed.
	 */
	public void inAProgramPou(AProgramPou pouNode)
    {
		if (pouNode.getName() != null)
		{
			_currentPouName = pouNode.getName().getText();
		}
		super.inAProgramPou(pouNode);
    }

	/**
	 * Flushing here, after all variable sections have been seen, stores the collected variables
	 * under this POU's name.
	 */
	public void outAProgramPou(AProgramPou pouNode)
    {
    	addNodeToMap();
    	super.outAProgramPou(pouNode);
    }
    
	public void inAFunctionblockPou(AFunctionblockPou fbpouNode)
    {
		if (fbpouNode.getName() != null)
		{
			_currentPouName = fbpouNode.getName().getText();
		}
		super.inAFunctionblockPou(fbpouNode);
    }
	
	public void outAFunctionblockPou(AFunctionblockPou fbpouNode)
    {
    	addNodeToMap();
    	super.outAFunctionblockPou(fbpouNode);
    }

    /**
     * These section handlers don't call super, so the nodes inside a section are not walked
     * further; sections outside a named program or function block add nothing.
     */
    public void caseAInputVariables(AInputVariables inputVarbs)
    {
    	if (!_currentPouName.isEmpty())
    	{
    		getFBVarNames(inputVarbs,inputVarbs.getVariable());
    	}
    }
    
    public void caseAExternalVariables(AExternalVariables externalVariables)
    {
    	if (!_currentPouName.isEmpty())
    	{
    		LinkedList<PExternalVariable> externalList = externalVariables.getExternalVariable();
    	   	if (externalList != null)
    	   	{
    	   		Iterator<PExternalVariable> eti = externalList.iterator();
    	   		while (eti.hasNext())
    	   		{
    	   			PExternalVariable extvarb = eti.next();
    	   			// Only user-defined and array externals can refer to another user type, so
    	   			// elementary ones are skipped.
    	   			if (extvarb instanceof AUserDefinedExternalVariable|| extvarb instanceof  AArrayExternalVariable)
    	   			{
    	   				_currentChildren.add(extvarb);
    	   			}
    	   		}	
    	   		
    	   	}
    	}
    }
    
    public void caseAIOVariables(AIOVariables inputVarbs)
    {
    	if (!_currentPouName.isEmpty())
    	{
    		getFBVarNames(inputVarbs,inputVarbs.getVariable());
    	}
    }

    public void caseAOrdinaryVariables(AOrdinaryVariables inputVarbs)
    {
    	if (!_currentPouName.isEmpty())
    	{
    		getFBVarNames(inputVarbs,inputVarbs.getVariable());
    	}
    }

    public void caseAOutputVariables(AOutputVariables inputVarbs)
    {
    	if (!_currentPouName.isEmpty())
    	{
    		getFBVarNames(inputVarbs,inputVarbs.getVariable());
    	}
    }

    public void caseATempVariables(ATempVariables inputVarbs)
    {
    	if (!_currentPouName.isEmpty())
    	{
    		getFBVarNames(inputVarbs,inputVarbs.getVariable());
    	}
    }
    
    /**
     * The element's type node is stored rather than the element, so an error found later is
     * attached to the type reference itself.
     */
    public void caseAUserTypeStructElementDeclaration(AUserTypeStructElementDeclaration node)
    {
    	super.caseAUserTypeStructElementDeclaration(node);
    	_currentStructChildren.add(node.getUserType());
    }
    
    public void caseAArrayStructElementDeclaration(AArrayStructElementDeclaration node)
    {
    	super.caseAArrayStructElementDeclaration(node);
    	_currentStructChildren.add(node.getArrayType());
    }

    public void inAStructureTypeDecl(AStructureTypeDecl node)
    {
    	// Only a declaration not nested directly in an AStructureType starts a new structure; a
    	// nested one leaves the name unchanged, so its elements count for the enclosing structure.
    	if (!(node.parent() instanceof AStructureType)) //for inline structure in udt def
    	{
    		 _currentStructName = node.getStructureType().getName().getText(); 
    	}
    	super.inAStructureTypeDecl(node);

    }

    public void outAStructureTypeDecl(AStructureTypeDecl node)
    {
    	// Flushes only for the outer declaration, matching the condition in inAStructureTypeDecl.
    	if (!(node.parent() instanceof AStructureType)) //for inline structure in udt def
    	{   	
	    	addStructNodeToMap();
    	}
    	super.outAStructureTypeDecl(node);   	
    }

    /**
     * Copies the list before clearing it so the map entry keeps its nodes; a later structure with
     * the same upper-case name replaces the entry.
     */
    private void addStructNodeToMap()
    {
    	ArrayList<TextNode>listofnodes = new ArrayList<TextNode>(_currentStructChildren);
    	_structNodeNameChildrenMap.put(_currentStructName.toUpperCase(),listofnodes);
		_currentStructName = "";
    	_currentStructChildren.clear();
    }
    
    /**
     * Appends each user-defined or array variable of varbList to _currentChildren; a null list
     * adds nothing.
     */
    private void getFBVarNames(PVariables inputVarbs, LinkedList<PVariable> varbList)
    {
    	   if (varbList != null)
    	   {
    	   		Iterator<PVariable> vti = varbList.iterator();
    	   		while (vti.hasNext())
    	   		{
    	   			PVariable varb = vti.next();
    	   			if (varb instanceof AUserDefinedVariable || varb instanceof AArrayVariable)
    	   			{
    	   				_currentChildren.add(varb);
    	   			}
    	   	    }
    	   }
    }

    /**
     * The name and list are reset even when nothing was stored, so later sections are not
     * attributed to this POU.
     */
    private void addNodeToMap()
    {
    	if (_currentChildren.size() > 0)
    	{
        	ArrayList<TextNode>listofnodes = new ArrayList<TextNode>(_currentChildren);
        	_nodeNameChildrenMap.put(_currentPouName.toUpperCase(),listofnodes);
    	}
    	_currentPouName = "";
    	_currentChildren.clear();
    }
    
	/**
	 * Runs after the whole aspect has been collected, because the search needs every POU and
	 * structure entry.
	 */
	public void outAAspect(AAspect aspect)
	{
		getAllErrors();

	}

	/**
	 * Errors are rebuilt on every aspect pass. Old recursion errors are removed from all collected
	 * nodes and from the first node of each user-defined type before any search, and are then
	 * recomputed for both add/modify and delete operations.
	 */
	private void getAllErrors()
	{
		List<String>_pathList = new ArrayList<String>(); 
		// POU entries are merged into the structure map, replacing any structure with the same
		// upper-case name, so a single map drives the search.
		_structNodeNameChildrenMap.putAll(_nodeNameChildrenMap);
		Collection<ArrayList<TextNode>>nodeListCollection = _structNodeNameChildrenMap.values(); // remove old errors
		Iterator<ArrayList<TextNode>> nli = nodeListCollection.iterator();
		while (nli.hasNext())
		{
			ArrayList<TextNode> nodeList = nli.next();
			for (TextNode nod: nodeList)
			{
				ErrorSetter.removeError(nod, ErrorCodes.RECURSION_ERROR);
			}
		}
		Set<String> structNamesIter = _userDefinedTypes.keySet();
		// The declaration nodes of all user types are cleared too, which covers types that have no
		// map entry.
		for (String structName: structNamesIter)//clean up the errors from other types
		{
			TextNode node = _userDefinedTypes.get(structName).get(0).getNode();
			ErrorSetter.removeError(node, ErrorCodes.RECURSION_ERROR);
		}
		if (_opType == ErrorOpType.ADD_MODIFY_OP || _opType == ErrorOpType.DELETE_OP)
		{
			// Every user type is a start point, and each start gets an empty path; a type whose
			// first entry has no node is skipped.
			for (String structName: structNamesIter)
			{
				TextNode node = _userDefinedTypes.get(structName).get(0).getNode();
				_pathList.clear();
				if (node != null)
				{
					findDataRecursionError(node , structName, _pathList, "",_structNodeNameChildrenMap);
				}			
			}
		}
	}
	
	/**
	 * Builds the cycle text from the first path entry equal to errName, ignoring case, onward.
	 * Example: path [A, B, C] with errName B gives B.C.B; if errName is not on the path, the text
	 * is errName alone.
	 */
	private TextError createError(String errName, List<String>plist, TextPosition position) 
	{
		ArrayList<String> errorList = new ArrayList<String>();
		StringBuffer pathName = new StringBuffer();
		boolean startJoining = false;
		for (String node : plist)
		{
			if (node.equalsIgnoreCase(errName) || startJoining == true)
			{
				startJoining = true;
				pathName.append(node) ;
				pathName.append(".");
			}
		}
		pathName.append(errName);
		errorList.add(pathName.toString());
		return new TextError(ErrorCodes.RECURSION_ERROR, errorList, position);	
	}
	
	private void addErrorToNode(TextNode node, String nodeName, List<String> plist)
	{
		TextError te = createError(nodeName.toString(), plist, Utilities.createTextPositionFromNode(node));
		if (te != null)
		{
			node.addError(te);
		}


	}

    /**
     * Pops entries from the end until the last one equals name, ignoring case; name must be on the
     * path, otherwise the list empties and get throws an index exception.
     */
    private void reverseUpPath(List<String> plist, String name)
    {
		while (!plist.get(plist.size()-1).equalsIgnoreCase(name))
		{
			plist.remove(plist.size()-1);
		}
    }

	/**
	 * Depth-first search along type references, with plist as the stack of upper-case type names
	 * from the start type. Example: structure A has an element of type B, and B has one of type A.
	 * Starting at A gives [A]; B's element is reached as B, giving [A, B]; its reference to A
	 * finds A already on the path. That reference node gets the error A.B.A, the path is trimmed
	 * to B, and true returns. Each level then trims back to its own name.
	 */
	private boolean findDataRecursionError(TextNode node, String nodeName, List<String> plist, String PTypeName, HashMap<String, ArrayList<TextNode>> nodeNameChildrenMap)
	{
		boolean bfound = false;
		String upperNodeName = nodeName.toUpperCase();
		if (!plist.contains(upperNodeName))
		{
			plist.add(upperNodeName);
			if (_debug)
				System.out.println("RecursionErrorSetter.java  findStructError "+upperNodeName+" Plist "+plist+" Parent "+PTypeName);
			// A name with an entry is a structure or POU: each child's referenced type is resolved
			// and searched, then the path is trimmed back to this name so that siblings start from
			// the same prefix.
			ArrayList<TextNode> nodeChildList = nodeNameChildrenMap.get(upperNodeName);
			if (nodeChildList != null)
			{
				Iterator<TextNode> nli = nodeChildList.iterator();
				while (nli.hasNext())
				{
					TextNode childNode = nli.next();
					UserTypeRecogniser utr = new UserTypeRecogniser(this);
					childNode.apply(utr);
					String udttype = utr.getUdtypename();
					if (_debug)
						System.out.println("RecursionErrorSetter.java findStructError childNode "+childNode+" udttype: "+udttype);
		
					if (udttype != null)
					{
						bfound = findDataRecursionError(childNode, udttype, plist, upperNodeName,nodeNameChildrenMap);
						if (!bfound)
						{
							reverseUpPath(plist, upperNodeName);	
						}
					}	
					reverseUpPath(plist, upperNodeName);	
				}
			} // end if child node != null
			else
			{
				// A name without an entry may be a type that refers to another type; for a
				// variable or structure element, the declaration of its type is read to find the
				// type it refers to, and that second type is searched.
				if (node.parent() instanceof PStructElementDeclaration || node instanceof PVariable ||node instanceof PExternalVariable)
				{
					UserTypeRecogniser utr = new UserTypeRecogniser(this);
					node.apply(utr);
					String udttype = utr.getUdtypename();
					if ( _userDefinedTypes.containsKey(udttype))
					{
						TextNode nextnode = _userDefinedTypes.get(udttype).get(0).getNode(); 
						utr.reset();
						nextnode.apply(utr);
						String nextudttype = utr.getUdtypename();
						if ( _userDefinedTypes.containsKey(nextudttype))
						{
							TextNode nextnextnode = _userDefinedTypes.get(nextudttype).get(0).getNode(); 
							bfound = findDataRecursionError(nextnextnode, nextudttype, plist, upperNodeName,nodeNameChildrenMap);
						}
					}
				}
				else //for udttype errors
				{
					// Otherwise the node is treated as a declaration: the type it refers to is
					// resolved, and that type's declaration is searched.
					UserTypeRecogniser utr = new UserTypeRecogniser(this);
					node.apply(utr);
					String udttype = utr.getUdtypename();
					if ( _userDefinedTypes.containsKey(udttype))
					{
						TextNode nextnode = _userDefinedTypes.get(udttype).get(0).getNode(); 
						bfound = findDataRecursionError(nextnode, udttype, plist, upperNodeName,nodeNameChildrenMap);
					}
				}	
			}
		}// end if not in plist
		else
		{
			// The name closes a cycle: the error is attached to the node that referenced it, and
			// the path is trimmed to the caller's name so the caller's own reverseUpPath still
			// finds its entry.
			addErrorToNode(node, upperNodeName, plist);	
			reverseUpPath(plist, PTypeName);	
			bfound = true;

		}

		return bfound;
	}
	
	/**
	 * Helper for UserTypeRecogniser; returns the array's element type identifier text as read, or
	 * null when ArraySpecInitVisitor finds none.
	 */
	final String getNameForArray(PArrayType arrayType)
	{
		String udtname = null;

		ArraySpecInitVisitor arraySpecInitVisitor = new ArraySpecInitVisitor(_astController); 
		arrayType.apply(arraySpecInitVisitor);
		
		if (arraySpecInitVisitor.getArrayTypeIdentifier() != null)
		{
			udtname = arraySpecInitVisitor.getArrayTypeIdentifier().getText();
		}

		return udtname;
	}

	

}
