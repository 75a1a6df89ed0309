/*
 * Keeps the name text of the most recent AExtension visited, overwriting earlier ones; resetName
 * returns it to null so an instance can be reused.
 */
package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AExtension;

public class ExtensionNameGetter extends DepthFirstAdapter
{
	private String extensionString = null;

	public String getExtensionString()
	{
		return extensionString;
	}

	public void caseAExtension(AExtension node)
	{
		extensionString = node.getName().getText();
	}

	public void resetName()
	{
		extensionString = null;
	}

}
