/*
 * Decides whether an element type may be placed in a container by comparing the type with fixed
 * element-type constants and checking the container's subclass. Aspect and compound blocks are
 * allowed in any container that is not an input or output container. Function block containers
 * accept a fixed list of block types, and input and output containers accept only their matching
 * multi type.
 */
package com.dravera.pas.pmulti.diagram.custom.validation;

import com.dravera.pas.pmulti.diagram.providers.PmultiElementTypes;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer;
import com.dravera.pas.pmulti.pmultiModel.InputContainer;
import com.dravera.pas.pmulti.pmultiModel.OutputContainer;

import org.eclipse.gmf.runtime.emf.type.core.IElementType;

/**
 * Class/utility for checking whether a particular block type can be placed in a container or not.
 */
public class ClassicPlacementStrategy implements IBlockPlacementStrategy {

	public ClassicPlacementStrategy() {
		super();
	}
	
	@Override
	public boolean isPlacementAllowed(AbstractContainer container, IElementType elementType)
	{
		boolean allowed = true;
		// This test comes before any container check, so these two types pass in every container
		// kind except input and output containers.
		if(elementType == PmultiElementTypes.AspectBlock_2014 || elementType == PmultiElementTypes.CompoundBlock_2017)
		{
			// aspect and compound blocks are not allowed in input or output containers
			if(container instanceof InputContainer || container instanceof OutputContainer)
				allowed = false;
			else
				allowed = true;	
		}
		else if(container instanceof FunctionBlockContainer)
		{
			// Any type not in this list, including compound blocks, is refused here, but compound
			// blocks never reach this point because the first branch handles them.
			if(elementType == PmultiElementTypes.SensorBlock_2005 || elementType == PmultiElementTypes.ActuatorBlock_2008 || 
					elementType == PmultiElementTypes.FunctionBlock_2011 || elementType == PmultiElementTypes.DiagnosticWordBlock_2022 ||
					elementType == PmultiElementTypes.DiagnosticPointBlock_2020 || elementType == PmultiElementTypes.AspectBlock_2014)
				allowed = true;
			else
				allowed = false;
		}
		else if(container instanceof InputContainer)
		{
			if(elementType == PmultiElementTypes.InputMulti_2001)
				allowed = true;
			else
				allowed = false;
		}
		else 
		{
			// A container of any other kind leaves allowed at its initial true, so such containers
			// accept every element type.
			if(container instanceof OutputContainer)
			{
				if(elementType == PmultiElementTypes.OutputMulti_2003)
					allowed = true;
				else
					allowed = false;
			}
		}
		return allowed;
	}
}
