package com.dravera.pas.platform.report.templates.core;

/**
 * The blocks a report template is made of. The id is the element id of the block in the
 * template's HTML page; the style sheet has none, as it is the page's style element. Sequences run
 * 0, 1, 2, 3 in the order the editor shows the blocks' tabs.
 */
public enum BlockType
{
	HEADER(0, "header", "Header"),
	CONTENT(1, "content", "Content"),
	FOOTER(2, "footer", "Footer"),
	CSS(3, "", "Style Sheet");

	private final int sequence;
	private final String id;
	private final String title;

	BlockType(int sequence, String id, String title)
	{
		this.sequence = sequence;
		this.id = id;
		this.title = title;
	}

	public int getSequence()
	{
		return this.sequence;
	}

	public String getId()
	{
		return this.id;
	}

	public String getTitle()
	{
		return this.title;
	}

	/**
	 * Every block, the style sheet included, gets an editor tab.
	 */
	public boolean isDisplayable()
	{
		return true;
	}

	public boolean isStyleSheet()
	{
		return this == CSS;
	}
}
