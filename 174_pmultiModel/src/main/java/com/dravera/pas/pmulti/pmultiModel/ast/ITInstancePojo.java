package com.dravera.pas.pmulti.pmultiModel.ast;

/**
 * Common interface and type for Multi AST POJO model 
 * which is used for parsing before resolving links, copy and
 * paste, etc.
 */
public interface ITInstancePojo {
	/**
	 * Returns name of the instance to allow common handling 
	 * of Links in interfaces and blocks.
	 *  @return name of the instance of the Link.
	 */
	String getName();
}
