/*
 * Checks that the shared block editor cache keeps a block's pending content and height apart from
 * the template's own block. It expects the block and template to count as edited while any tracked
 * value differs from the block as written, and clean once both are back. Template-change listeners
 * registered on the cache are counted along the way.
 */
package com.dravera.pas.platform.report.customize.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.report.core.extension.PrintConstants;
import com.dravera.pas.platform.report.templates.core.BlockSize;
import com.dravera.pas.platform.report.templates.core.BlockType;
import com.dravera.pas.platform.report.templates.events.HTMLBlock;
import com.dravera.pas.platform.report.templates.events.HTMLTemplate;

import java.io.File;

import org.junit.After;
import org.junit.Test;

public class BlockEditorCacheTest
{
	/**
	 * The cache comes from a static getter and so outlives each test; cleaning it up here keeps
	 * this test's tracked edits and listener from reaching other tests.
	 */
	@After
	public void tearDown()
	{
		BlockEditorCache.getEditorCache().cleanUp();
	}

	@Test
	public void editsAreKeptApartUntilTheBlockIsBackAsItWas()
	{
		HTMLTemplate template = new HTMLTemplate("Plain", new File("Plain.template"));
		HTMLBlock header = new HTMLBlock(BlockType.HEADER);
		header.setContent("<b>Title</b>");
		header.setHeight(new BlockSize(2f, PrintConstants.Scale.CM));
		template.setBlock(header);
		BlockEditorCache cache = BlockEditorCache.getEditorCache();
		// A one-element array lets the lambda count calls, since a local captured by a lambda must
		// be effectively final.
		final int[] changes = new int[1];
		cache.addTemplateChangeListener(() -> changes[0]++);

		cache.trackContentChange(template, BlockType.HEADER, "<b>Other</b>");
		assertTrue(cache.isBlockDirty(template, BlockType.HEADER));
		assertEquals("<b>Title</b>", header.getContent());
		assertEquals("<b>Other</b>", cache.getBlockFromCache(template, BlockType.HEADER).getContent());

		cache.trackPropertyChange(template, BlockType.HEADER, new BlockSize(20f, PrintConstants.Scale.MM));
		cache.trackContentChange(template, BlockType.HEADER, "<b>Title</b>");
		// 20 mm is not 2 cm as written, so the block stays edited.
		assertTrue(cache.isTemplateDirty(template));

		// Content was already restored, so restoring the exact 2 cm height leaves no block edited
		// anywhere in the cache.
		cache.trackPropertyChange(template, BlockType.HEADER, new BlockSize(2f, PrintConstants.Scale.CM));
		assertFalse(cache.hasDirtyTemplates());
		// Four changes were tracked, but the test expects the listener to have run exactly twice.
		assertEquals(2, changes[0]);
	}
}
