/*
 * Maps a compiler ID to a newly created frontend controller, so each call returns a separate
 * instance with its own compilation state.
 */
package com.dravera.ssp.compiler.frontend.controllers;

import com.dravera.ssp.compiler.common.errors.CompilerInterfaceException;
import com.dravera.ssp.compiler.constants.CompilerID;
import com.dravera.ssp.compiler.frontend.interfaces.ICompiler;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendFactory;
import com.dravera.ssp.compiler.frontend2.controllers.Frontend2;

/** A factory to create objects that implement the {@link ICompiler} interface */
public class FrontendControllerFactory implements IFrontendFactory{
	
	@Override	 
    public ICompiler createFrontend(CompilerID compId) {
		
		ICompiler frontend = null;
		
		// A null ID fails here with a NullPointerException, since switching on an enum
		// dereferences it.
		switch (compId) {
		case COMP1:
			frontend = new Frontend();
			break;
		case COMP2:
			frontend = new Frontend2();
			break;
		default:
			// Unknown IDs throw instead of returning null, so callers never receive a null
			// frontend.
			throw new CompilerInterfaceException(String.format("[Error] '%s' is an invalid compiler ID, frontend controller not instantiated", compId.toString()));
		}
		return frontend;
    }
}
