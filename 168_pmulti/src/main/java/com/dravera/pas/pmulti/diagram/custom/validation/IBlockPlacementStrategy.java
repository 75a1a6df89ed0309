/*
 * Contract for deciding whether a diagram element type may be placed in a container.
 */
package com.dravera.pas.pmulti.diagram.custom.validation;

import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;

import org.eclipse.gmf.runtime.emf.type.core.IElementType;

/**
 * Block placement strategy in PMulti UI 
 */
public interface IBlockPlacementStrategy {
	
	/**
	 * Returns true when elementType may be placed in container.
	 */
	public boolean isPlacementAllowed(AbstractContainer container, IElementType elementType);
}
