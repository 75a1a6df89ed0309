/*
 * Runs TemplateManager against temporary folders: a standard folder holding one page and an empty
 * resources folder. It checks reading blocks and sizes, then creating, saving, rereading and
 * deleting a custom template, and refusing a name that differs only in case. A recorder registered
 * on the shared NotificationManager stores added and deleted events as strings; tearDown removes
 * it because that manager outlives each test.
 */
package com.dravera.pas.platform.report.templates.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravera.pas.platform.report.core.extension.PrintConstants;
import com.dravera.pas.platform.report.templates.core.Block;
import com.dravera.pas.platform.report.templates.core.BlockSize;
import com.dravera.pas.platform.report.templates.core.BlockType;
import com.dravera.pas.platform.report.templates.core.ITemplate;
import com.dravera.pas.platform.report.templates.core.SizeType;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TemplateManagerTest
{
	/**
	 * The header's style mixes a colour with a height, so saving must keep the colour. The footer
	 * uses millimetres, and the content has no style, so its height reads as null.
	 */
	private static final String PAGE = "<html><head><style>p { color: red; }</style>"
			+ "<script>function zoomContent(z) {}</script></head><body>"
			+ "<div id=\"header\" style=\"color:blue; height: 2.5cm\"><b>${PROJECT_NAME}</b></div>"
			+ "<div id=\"content\"><p>Body</p></div>"
			+ "<div id=\"footer\" style=\"height:10mm\">Page</div></body></html>";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File standard;
	private File custom;
	private final List<String> events = new ArrayList<String>();

	@Before
	public void setUp() throws Exception
	{
		standard = folder.newFolder("standard");
		custom = folder.newFolder("resources");
		// Standard files are loaded with an empty prefix, so this file becomes the template Plain.
		Files.write(new File(standard, "Plain.template").toPath(), PAGE.getBytes(StandardCharsets.UTF_8));
		NotificationManager.getManager().addTemplateListener(new TemplateAdapter()
		{
			@Override
			public void templateAdded(TemplateEvent event)
			{
				events.add("added " + event.getTemplate().getName());
			}

			@Override
			public void templateDeleted(TemplateEvent event)
			{
				events.add("deleted " + event.getTemplate().getName());
			}
		});
	}

	@After
	public void tearDown()
	{
		NotificationManager.getManager().clearListeners();
	}

	@Test
	public void readsBlocksAndSizesFromTheTemplatePage()
	{
		TemplateManager manager = new TemplateManager(standard, custom);
		// A lowercase name finds Plain because getTemplate ignores case.
		ITemplate template = manager.getTemplate("plain");

		assertEquals("<b>${PROJECT_NAME}</b>", template.getBlockContent(BlockType.HEADER));
		assertEquals("p { color: red; }", template.getBlockContent(BlockType.CSS));
		// The text after the colon, " 2.5cm", matches SIZE_PATTERN with its spaces, giving 2.5 and
		// the unit cm.
		assertEquals(new BlockSize(2.5f, PrintConstants.Scale.CM), template.getBlockSize(BlockType.HEADER, SizeType.HEIGHT));
		assertEquals(new BlockSize(10f, PrintConstants.Scale.MM), template.getBlockSize(BlockType.FOOTER, SizeType.HEIGHT));
		assertNull(template.getBlockSize(BlockType.CONTENT, SizeType.HEIGHT));
		assertTrue(manager.isStandardTemplate(template));
	}

	@Test
	public void customTemplateIsCreatedSavedReadAgainAndDeleted() throws Exception
	{
		TemplateManager manager = new TemplateManager(standard, custom);
		// Copies Plain's file to custom-Mine.template, so the copy starts out as PAGE.
		ITemplate copy = manager.createNewTemplate("Mine", true, "Plain");
		assertEquals(new File(custom, "custom-Mine.template"), copy.getFile());
		assertFalse(manager.isStandardTemplate(copy));

		Block header = new HTMLBlock(BlockType.HEADER);
		header.setContent("<i>New</i>");
		header.setHeight(new BlockSize(1.5f, PrintConstants.Scale.IN));
		// Only the header is saved; the content and footer stay as they were copied.
		manager.saveTemplate(copy, new Block[] { header });

		// A new manager reads the custom template back from its file.
		ITemplate reread = new TemplateManager(standard, custom).getTemplate("Mine");
		assertEquals("<i>New</i>", reread.getBlockContent(BlockType.HEADER));
		assertEquals(new BlockSize(1.5f, PrintConstants.Scale.IN), reread.getBlockSize(BlockType.HEADER, SizeType.HEIGHT));
		assertEquals("<p>Body</p>", reread.getBlockContent(BlockType.CONTENT));
		String page = new String(Files.readAllBytes(copy.getFile().toPath()), StandardCharsets.UTF_8);
		// withSize drops the old height, keeps the trimmed colour first, and appends 1.5 with the
		// IN unit. The script lies outside every block and so survives the save.
		assertTrue(page, page.contains("color:blue;height:1.5in;") && page.contains("zoomContent"));

		try
		{
			// getTemplate matches "MINE" to Mine, so the call fails before any file is written.
			manager.createNewTemplate("MINE", false, null);
			fail("a name differing only in case exists already");
		}
		catch (IllegalArgumentException expected)
		{
		}

		manager.deleteTemplate(copy);
		assertFalse(copy.getFile().exists());
		assertEquals(1, manager.getAllTemplates().length);
		// The failed create fires nothing, and the manager built only to reread the template loads
		// from disk without firing any event.
		assertEquals("[added Mine, deleted Mine]", events.toString());
	}
}
