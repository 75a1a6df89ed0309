/*
 * Decorates member accesses on function-block instances in code, such as a.b.c. For each program,
 * function block, function or unrecognised element, every collected variable reference whose
 * declared type is a function block, directly or through a user type, is passed to decorateElem.
 * decorateElem walks up the chain of ASubVariableReference parents. At each step it resolves the
 * member name against the inputs and in-outs of the current block, and then against its outputs.
 * _fbToDecorateTo holds the block used for the next step; decorateElem sets it, the two lookup
 * helpers change it, and it is cleared after each element.
 */
package com.dravera.pas.hal.internal.semantics.decorate.variable_refs;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;
import com.dravera.pas.hal.internal.semantics.decorate.structure_element_ref.StructElemRefReplacer;
import com.dravera.pas.hal.internal.visitors.proxys.IOVariableDeclCollectorProxy;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * This gets and sets decorations to var refs in code...this is used for FBs
 * 
 */
public class UpdateFBElemRef extends DecorationUpdater
{
	private final boolean _debug = false;

	/**
	 * The function block whose declarations resolve the next member in the chain. It is null when
	 * the last resolved member is not a function block.
	 */
	private AFunctionblockPou _fbToDecorateTo = null;

	public UpdateFBElemRef(AstController astCtrler, DecorationManager decorationManager)
	{
		super(astCtrler, decorationManager);

	}

	public void caseAProgramPou(AProgramPou elem)
	{
		// References come grouped by name, with a list for each name. Every reference in each list
		// is handled the same way.
		HashMap<String, ArrayList<AVariableReference>> varRefsToDec =
				_astController.getVariableReferenceCollectorProxy().getVarRefsFor(elem);

		if(varRefsToDec != null && varRefsToDec.size() > 0)
		{
			for(Map.Entry<String, ArrayList<AVariableReference>> currVarElem : varRefsToDec.entrySet())
			{
				for(AVariableReference currRef : currVarElem.getValue())
				{
					getFBDeclAndDecorate(currRef);
				}
			}
		}
		// Clearing this means no block carries over into the next element.
		_fbToDecorateTo = null;
	}

	public void caseAFunctionblockPou(AFunctionblockPou elem)
	{
		HashMap<String, ArrayList<AVariableReference>> varRefsToDec =
				_astController.getVariableReferenceCollectorProxy().getVarRefsFor(elem);

		if(varRefsToDec != null && varRefsToDec.size() > 0)
		{
			for(Map.Entry<String, ArrayList<AVariableReference>> currVarElem : varRefsToDec.entrySet())
			{
				for(AVariableReference currRef : currVarElem.getValue())
				{
					getFBDeclAndDecorate(currRef);
				}
			}
		}
		_fbToDecorateTo = null;
	}

	/**
	 * Type declarations are not traversed.
	 */
	public void caseATypesElem(ATypesElem node)
	{
		
		return;
		
	}

	public void caseAFunctionElem(AFunctionElem elem)
	{
		HashMap<String, ArrayList<AVariableReference>> varRefsToDec =
				_astController.getVariableReferenceCollectorProxy().getVarRefsFor(elem);

		if(varRefsToDec != null && varRefsToDec.size() > 0)
		{
			for(Map.Entry<String, ArrayList<AVariableReference>> currVarElem : varRefsToDec.entrySet())
			{
				for(AVariableReference currRef : currVarElem.getValue())
				{
					getFBDeclAndDecorate(currRef);
				}
			}
		}
		_fbToDecorateTo = null;
	}

	public void caseAUnrecognisedElem(AUnrecognisedElem elem)
	{
		HashMap<String, ArrayList<AVariableReference>> varRefsToDec =
				_astController.getVariableReferenceCollectorProxy().getVarRefsFor(elem);

		if(varRefsToDec != null && varRefsToDec.size() > 0)
		{
			for(Map.Entry<String, ArrayList<AVariableReference>> currVarElem : varRefsToDec.entrySet())
			{
				for(AVariableReference currRef : currVarElem.getValue())
				{
					getFBDeclAndDecorate(currRef);
				}
			}
		}
		_fbToDecorateTo = null;
	}

	/**
	 * The type comes from the reference's own declaration, or failing that from its external
	 * variable declaration. When neither is set the type stays null, neither instanceof test
	 * passes, and nothing is decorated.
	 */
	private void getFBDeclAndDecorate(AVariableReference toDecorate)
	{
		
		
		IType fbType = null;
		if(toDecorate.getVariable() != null)
		{
			fbType = toDecorate.getVariable().getType();
		}
		else if(toDecorate.getExternalVariable() != null)
		{
			fbType = toDecorate.getExternalVariable().getType();
		}

		if(fbType instanceof AFunctionblockPou)
		{
			decorateElem((AFunctionblockPou)fbType, toDecorate, false);
		}

		else if(fbType instanceof AUserType)
		{
			// A user type is resolved to its underlying type. It is decorated only when that
			// resolves to a function block; other user types are left alone.
			UserDefinedResolver resolver = new UserDefinedResolver(_astController);
			fbType.recogniseType(resolver);

			if(resolver.getElementaryIType() != null && resolver.getElementaryIType() instanceof AFunctionblockPou)
			{
				/**
				 * the user type resolves to a function block
				 */
				decorateElem((AFunctionblockPou)resolver.getElementaryIType(), toDecorate, false);
			}

		}

	}

	/**
	 * Example: for a.b.c with a of block type F, toDecorate is "a". The first parent resolves "b"
	 * in F. If b's type is a block G, the next parent resolves "c" in G. The loop ends at the
	 * first parent that is not a sub-reference.
	 */
	public void decorateElem(AFunctionblockPou fbType, AVariableReference toDecorate, boolean foreign)
	{
		Node parent = toDecorate;
		_fbToDecorateTo = fbType;
		
		while(parent.parent() instanceof ASubVariableReference)
		{
			ASubVariableReference subRef = (ASubVariableReference)parent.parent();
			// Field accesses on this sub-reference are rewritten by StructElemRefReplacer before
			// the member lookup.
			if(subRef.getField()!=null && _fbToDecorateTo!=null)
			{
				subRef.apply(new StructElemRefReplacer());
			}

			if(subRef.getForeignPouVar() instanceof AVariableReference && _fbToDecorateTo!=null)
			{

				AVariableReference foreignVarRef = (AVariableReference)subRef.getForeignPouVar();
				// Inputs and in-outs are searched first, and outputs only when they give no match.
				// A match in either helper also sets _fbToDecorateTo for the next step of the
				// chain.
				boolean found = decorateToInputVar(_astController, _fbToDecorateTo, foreignVarRef);
				if(!found)
				{
					found = decorateToOutputVar(_astController, _fbToDecorateTo, foreignVarRef);
					if(!found)//and not an edm variable or record!
					{
						
						// The walk stops when neither lookup matched and the member has no
						// decoration from elsewhere. When the member already has a variable, the
						// walk goes on so the type check below can still follow it.
						if(foreignVarRef.getVariable()==null)
							break;
					}
				}
			}
			// Whatever lookup gave the member its variable, a function-block type on that variable
			// becomes the block for the next step.
			if (subRef.getForeignPouVar()!=null && subRef.getForeignPouVar().getVariable()!=null && subRef.getForeignPouVar().getVariable().getType() instanceof AFunctionblockPou)
				_fbToDecorateTo = (AFunctionblockPou) subRef.getForeignPouVar().getVariable().getType();
			
			parent = parent.parent();
		}
		
		// The reference's id is recorded even when the walk stopped early.
		_decorationManager.addToAccumUpdateIdSet(toDecorate.getId());
	}

	/**
	 * Decorate the varRef (VAR_IN_OUT and VAR_INPUT )
	 * 
	 * @param astCtrler
	 * @param currFBToGetFrom
	 * @param currTopRef
	 * @return true if a matching declaration was found
	 */
	private boolean decorateToInputVar(AstController astCtrler, AFunctionblockPou currFBToGetFrom,
			AVariableReference currTopRef)
	{
		boolean decorationFound = false;
		IOVariableDeclCollectorProxy ioProxy = astCtrler.getIOVariableDeclCollectorProxy();

		// Either list can be null. Inputs are added before in-outs, so when a name appears in
		// both, the input declaration wins.
		ArrayList<PVariable> candidates = ioProxy.getInputsFor(currFBToGetFrom);
		ArrayList<PVariable> ios = ioProxy.getIOsFor(currFBToGetFrom);
		ArrayList<PVariable> combined = new ArrayList<PVariable>();
		if(candidates != null)
		{
			combined.addAll(candidates);
		}
		if(ios != null)
		{
			combined.addAll(ios);
		}

		for(PVariable currFBVar : combined) //only the first matching declaration is used
		{
			// Once a declaration has matched, the remaining candidates are skipped, so only the
			// first matching declaration is used.
			if(decorationFound)
			{
				/**
				 * skip subsequent dups.
				 */
			}
			else
			{
				LinkedList<TTkIdentifier> fbVariableparams = currFBVar.getVarNames();
				if(fbVariableparams != null)
				{
					for(TTkIdentifier currFbVarParam : fbVariableparams)
					{
						if(currFbVarParam.getText().equalsIgnoreCase(currTopRef.getName().getText()))
						{
							currTopRef.setVariable(currFBVar);
							decorationFound = true;
							// The next step of the chain can only continue from a member whose
							// type is a function block. Any other type clears the block.
							if(currFBVar.getType() instanceof AFunctionblockPou)
							{
								_fbToDecorateTo = (AFunctionblockPou)currFBVar.getType();
							}
							else
							{
								_fbToDecorateTo = null;
							}
						}
					}
				}
			}

		}

		return decorationFound;
	}

	/**
	 * Exactly the same as above except for OUTPUTS
	 * 
	 * @param astCtrler
	 * @param currFBToGetFrom
	 * @param currTopRef
	 * @return true if a matching declaration was found
	 */
	private boolean decorateToOutputVar(AstController astCtrler, AFunctionblockPou currFBToGetFrom,
			AVariableReference currTopRef)
	{
		boolean decorationFound = false;

		IOVariableDeclCollectorProxy ioProxy = astCtrler.getIOVariableDeclCollectorProxy();
		// Only outputs are searched, with the same first-match rule and the same update of
		// _fbToDecorateTo as in the input lookup.
		ArrayList<PVariable> candidates = ioProxy.getOutputsFor(currFBToGetFrom);

		if(candidates != null)
		{
			for(PVariable currFBVar : candidates) //only the first matching declaration is used
			{
				if(decorationFound)
				{
					/**
					 * skip subsequent dups.
					 */
				}
				else
				{
					LinkedList<TTkIdentifier> fbVariableparams = currFBVar.getVarNames();
					if(fbVariableparams != null)
					{
						for(TTkIdentifier currFbVarParam : fbVariableparams)
						{
							
							// Member names are compared with each declared name, ignoring case.
							if(currFbVarParam.getText().equalsIgnoreCase(currTopRef.getName().getText()))
							{
								
								currTopRef.setVariable(currFBVar);
								decorationFound = true;
								if(currFBVar.getType() instanceof AFunctionblockPou)
								{
									_fbToDecorateTo = (AFunctionblockPou)currFBVar.getType();
								}
								else
								{
									_fbToDecorateTo = null;
								}
							}
						}
					}
				}

			}
		}
		return decorationFound;
	}
}
