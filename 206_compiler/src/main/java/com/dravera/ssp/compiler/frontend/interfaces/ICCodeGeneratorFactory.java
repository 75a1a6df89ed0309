package com.dravera.ssp.compiler.frontend.interfaces;

/**
 * Hands out the generators that turn POU sources into C: the body, the header and the type
 * header generator.
 */
public interface ICCodeGeneratorFactory {

	public ICcodeGenerator getBodyGenerator();

	public ICheaderGenerator getHeaderGenerator();

	public ICheaderGenerator getTypeGenerator();
}
