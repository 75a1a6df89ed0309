package com.dravera.pas.iec1131.logic.quickfix;

import com.dravera.pas.hal.astvisitors.PouFromCallGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;

/**
 * The class QuickFixPOUToFixLookup. It is used by the QuickFix to find the POUs whose use or declaration has to be fixed
 */
public class QuickFixPOUToFixLookup
{
	
	private static Logger logger = null;
	private static AccessHalUtility util;
	

	/**
	 * Gets the logger.
	 * @return the logger
	 */
	public static Logger getLogger()
	{
		if(logger == null)
		{
			logger = PlatformCorePlugin.getLogger(QuickFixPOUToFixLookup.class);
		}

		return logger;
	}
	
	/**
	 * This method finds the POU to which the given variable reference belongs.
	 *
	 * @param varRef the variable reference
	 * @return the POU, or null if varRef is null
	 */
	public Program getPOUForVariable(PVariableReference varRef)
	{
		Program pou = null;
		
		if(varRef != null)
		{
			// The id found here may name a different POU than the one whose code holds the
			// reference.
			String pouId = this.getPOUIdForVarRefNode(varRef);
			pou = (ProgramImpl) ProjectNavigation.getProjectObject(ProgramImpl.class, pouId);
		}
		return pou;
		
	}
	
	/**
	 * This method determines the id of the POU the variable reference belongs to.
	 * @param node
	 *            the node
	 * @return the POU id for var ref node
	 */
	private String getPOUIdForVarRefNode(PVariableReference node)
	{
		// For a member access such as inst.member, the owner is the POU that types the prefix
		// variable, so that POU's id is returned.
		if (node.parent() instanceof ASubVariableReference)
		{
			ASubVariableReference subRef = (ASubVariableReference) node.parent();
			PVariableReference ref = subRef.getVariableReference();
			if (ref != null)
			{
				PVariable variable = ref.getVariable();
				if (variable != null)
				{
					// If the variable type is POU then the parent pou id is determined.
					if ((variable.getType() != null) && (variable.getType() instanceof PPou))
					{
						return variable.getType().getNode().getId();
					}
				}
			}
		}
		// A formal parameter inside a call belongs to the called POU, which is found from the
		// enclosing call node.
		if (node instanceof AParamVariableReference)
		{
			PouFromCallGetter pouGetter = new PouFromCallGetter();
			TextNode callNode = Utilities.getContainingPOUCall(node);
			if (callNode != null)
			{
				callNode.apply(pouGetter);
				if (pouGetter.getPou() != null)
				{
					return pouGetter.getPou().getId();
				}
			}
		}
		// Fallback when neither rule resolves a POU: the reference node's own id.
		return node.getId();
	}


}
