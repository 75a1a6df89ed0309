package com.dravera.pas.hal.internal.semantics.decorate.variable_refs;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.internal.visitors.proxys.IOVariableDeclCollectorProxy;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Stateless helper: everything it needs comes in as parameters.
 */
public class DecorateVarRefToForeignDeclUtil
{

	/**
	 * Method does doDecoration of variable reference to foreign POU decl..Here the decoration for IN
	 * and IN OUT variables, or for local variables, is performed
	 */
	public static void doDecorationToForeignVariable(AstController astController, AFunctionblockPou currFBToGetFrom,
			PVariableReference currRef)
	{
		// A parameter reference (named argument) resolves against inputs and in-outs only; outputs
		// are never candidates.
		if(currRef instanceof AParamVariableReference)
		{
			IOVariableDeclCollectorProxy ioProxy = astController.getIOVariableDeclCollectorProxy();
			
			// Inputs are added before in-outs. The loop does not stop at a match, so a later match
			// overwrites an earlier one.
			ArrayList<PVariable> candidates = new ArrayList<PVariable>();
			if(ioProxy.getInputsFor(currFBToGetFrom) != null)
			{
				candidates.addAll(ioProxy.getInputsFor(currFBToGetFrom));
			}
			
			if(ioProxy.getIOsFor(currFBToGetFrom) != null)
			{
				candidates.addAll(ioProxy.getIOsFor(currFBToGetFrom));
			}

			TTkIdentifier searchingFor = ((AParamVariableReference)currRef).getName();
			/**
			 * Parent of Variable Ref is a PStructElemInit...need to decorate this with variable which is pointed to.
			 */

			for(PVariable currFBVar : candidates)
			{
				
				LinkedList<TTkIdentifier> fbVariableparams = currFBVar.getVarNames();
				if(fbVariableparams != null)
				{
					for(TTkIdentifier currFbVarParam : fbVariableparams)
					{
						if(currFbVarParam.getText().equalsIgnoreCase(searchingFor.getText()))
						{
							currRef.setVariable(currFBVar);
							((PStructElemInit)(currRef.parent())).setPouParameterVarDecl(currRef.getVariable());
							
						}
					}
				}
				

			}
		}
		
		/**
		 * plain variable reference: decorate with the local declaration of the FB
		 */
		else if(currRef instanceof AVariableReference)
		{
			AVariableReference castedElem = (AVariableReference)currRef;
			// Locals are keyed by upper-cased name, so this lookup is case-insensitive. When the
			// name is declared more than once, the first declaration is used.
			ArrayList<PVariable> localVars = astController.getVariableDeclCollectorProxy().getLocalsFor(currFBToGetFrom)
					.get(castedElem.getName().getText().toUpperCase());
			currRef.setVariable(localVars.get(0));
		}

	}

}
