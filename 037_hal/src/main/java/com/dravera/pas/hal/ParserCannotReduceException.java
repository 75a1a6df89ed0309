package com.dravera.pas.hal;

/**
 * Exception to throw if parser cannot reduce to AST object of correct type
 * 
 *
 */
public class ParserCannotReduceException extends RuntimeException
{

	private static final long serialVersionUID = 6981167730008910540L;

	public ParserCannotReduceException()
	{
	}

	public ParserCannotReduceException(String arg0)
	{
		super(arg0);
	}

}
