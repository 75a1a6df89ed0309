/*
 * Gives the shared XMIWriter the POU-specific parts: the Program root template, the file type, the
 * qualified class name and which attributes to strip.
 */
package com.dravera.pas.platform.migration.r19.iec1131;

import com.dravera.pas.platform.migration.r19.XMIWriter;

/**
 * This class is used to write a POU XMI File.
 *
 */
public class PouXMIWriter extends XMIWriter
{
	/**
	 * The single %s slot lies between the root element's namespace declarations and its closing
	 * tag.
	 */
	private static final String TEMPLATE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + 
			"<com.dravera.pas.tools.prog.model:Program xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\" xmlns:com.dravera.pas.tools.prog.model=\"http://www.dravera.com/pas/tools/prog/model/1.0.0\" %s</com.dravera.pas.tools.prog.model:Program>";
		
	@Override
	protected String removeAttributes(String content)
	{
		// Only the first instances attribute and the first runtimePrograms element are removed;
		// the lazy match ends at the first "/>".
		content = content.replaceFirst("instances=\"[A-Za-z0-9_\\-]+\"","");
		content = content.replaceFirst("<runtimePrograms.*?/>","");
		return content;
	}

	@Override
	protected String getReplacementTemplateFileType()
	{
		return Migration1131Constants.POU_XMI;
	}

	@Override
	protected String getClassDefinition(boolean hasChildren)
	{
		// The same template is returned whether or not there are children.
		return TEMPLATE;
	}

	@Override
	protected String getFullClassName()
	{
		return "com.dravera.pas.tools.prog.model:Program";
	}


}
