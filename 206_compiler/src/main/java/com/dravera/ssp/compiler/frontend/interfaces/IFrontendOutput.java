/*
 * Serializable result of a frontend compile that carries its own problem list and a success flag.
 */
package com.dravera.ssp.compiler.frontend.interfaces;

import java.io.Serializable;
import java.util.ArrayList;

public interface IFrontendOutput extends Serializable {
	public ArrayList<IProblem> getErrors();
	public boolean isOk();
}
