package com.dravera.pas.pmulti.codegen;

import com.dravera.pas.hal.builder.runtimemodel.logic.IPOUSource;

/**
 * Container to hold the generated POU code information
 *
 */
public class POUSource implements IPOUSource
{
	private String _name;
    private String _source;

    /**
     * The same name is used for a program's main and diverse sources.
     */
    public POUSource (String pName, String pSource)
    {
		_name = pName; // Program and/or POU name
		_source = pSource;
    }

	@Override
	public String getPOUName ()
	{
		return _name;
	}

	@Override
	public String getSource ()
	{
		return _source;
	}

	@Override
	public com.dravera.pas.hal.builder.runtimemodel.logic.IPOUSource.TYPE getType ()
	{
		// Always IL, whatever the text contains.
		return IPOUSource.TYPE.IL;
	}
}
