/*
 * Interface that always reports LOOP; everything else comes from CGInterface, built from a
 * transient instance.
 */
package com.dravera.pas.pmulti.codegen.cgobjects;

import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;

public class CGInterfaceLoop extends CGInterface {

	public CGInterfaceLoop(TInterfaceInstance pInterfaceInstance) {
		super(pInterfaceInstance);
	}

	@Override
	public ILInterfaceType getCGType() {
		return ILInterfaceType.LOOP;
	}
}
