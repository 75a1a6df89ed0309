package com.dravera.pas.platform.migration.r19.iec1131;

import com.dravera.pas.platform.migration.r19.XMIWriter;

/**
 * This class is used to write a POU folder XMI file: each POU container folder held inline in a
 * container file is written into its own ".poufolderxmi" file.
 *
 */
public class PouFolderXMIWriter extends XMIWriter
{
	private static final String FULL_CLASS_NAME = "com.dravera.pas.tools.prog.model:POUContainerFolder";

	private static final String HEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
			"<" + FULL_CLASS_NAME + " xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:com.dravera.pas.tools.prog.model=\"http://www.dravera.com/pas/tools/prog/model/1.0.0\" ";

	/**
	 * A folder with children: the %s takes its attributes and its child elements, up to the
	 * closing tag.
	 */
	private static final String TEMPLATE = HEADER + "%s</" + FULL_CLASS_NAME + ">";

	/**
	 * An empty folder: the %s takes its attributes.
	 */
	private static final String TEMPLATE_NO_CHILDREN = HEADER + "%s/>";

	@Override
	protected String removeAttributes(String content)
	{
		// a folder carries no attributes that have to go
		return content;
	}

	@Override
	protected String getReplacementTemplateFileType()
	{
		return Migration1131Constants.POU_DIR_XMI;
	}

	@Override
	protected String getClassDefinition(boolean hasChildren)
	{
		return hasChildren ? TEMPLATE : TEMPLATE_NO_CHILDREN;
	}

	@Override
	protected String getFullClassName()
	{
		return FULL_CLASS_NAME;
	}

}
