/*
 * Keeps a working copy of each edited block, per template, so that unsaved changes can be tracked.
 * On the first edit of a block, trackContentChange or trackPropertyChange clones the template's
 * block and applies the new content or height to the clone. The clone is dropped again as soon as
 * sameAs reports it equal to the template's block. A template counts as dirty while it holds a
 * clone, and every clone added or removed through tracking notifies the registered
 * TemplateChangeListeners. All callers share one instance, obtained from getEditorCache.
 */
package com.dravera.pas.platform.report.customize.template;

import com.dravera.pas.platform.report.customize.ui.TemplateChangeListener;
import com.dravera.pas.platform.report.templates.core.Block;
import com.dravera.pas.platform.report.templates.core.BlockSize;
import com.dravera.pas.platform.report.templates.core.BlockType;
import com.dravera.pas.platform.report.templates.core.ITemplate;
import com.dravera.pas.platform.report.templates.core.Size;
import com.dravera.pas.platform.report.templates.events.HTMLBlock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BlockEditorCache {

	/**
	 * The map goes from template to block type to edited clone. Tracking removes a template key
	 * when its last clone leaves, so a key that is present means at least one changed block.
	 */
	private final Map<ITemplate, Map<BlockType, Block>> templateCache = new HashMap<ITemplate, Map<BlockType, Block>>();
	private final List<TemplateChangeListener> listeners = new ArrayList<TemplateChangeListener>();
	/**
	 * The instance is created on the first getEditorCache call. cleanUp empties it but never
	 * replaces it.
	 */
	private static BlockEditorCache editorCache;

	public static BlockEditorCache getEditorCache() {
		if (editorCache == null) {
			synchronized (BlockEditorCache.class) {
				if (editorCache == null) {
					editorCache = new BlockEditorCache();
				}
			}
		}
		return editorCache;
	}

	private BlockEditorCache() {
	}

	/**
	 * This discards every clone of the template at once and, unlike removal through tracking,
	 * notifies no listener.
	 */
	public void removeTemplateFromCache(ITemplate template) {
		this.templateCache.remove(template);
	}

	public boolean isTemplateDirty(ITemplate template) {
		Map<BlockType, Block> blocks = this.templateCache.get(template);
		return blocks != null && blocks.size() > 0;
	}

	/**
	 * Any key counts, because the tracking paths never leave an empty inner map behind.
	 */
	public boolean hasDirtyTemplates() {
		if (this.templateCache.size() > 0) {
			return true;
		}
		return false;
	}

	public boolean isBlockDirty(ITemplate template, BlockType blockType) {
		if (getBlockFromCache(template, blockType) != null) {
			return true;
		}
		return false;
	}

	public Block getBlockFromCache(ITemplate template, BlockType blockType) {
		Block block = null;
		Map<BlockType, Block> map = this.templateCache.get(template);
		// A missing template and an empty map both give null, the same as a block type with no
		// clone.
		if (map != null && !map.isEmpty()) {
			return map.get(blockType);
		}
		return block;
	}

	public void trackContentChange(ITemplate template, BlockType blockType, String content) {

		if (template == null) {
			return;
		}

		Block block = template.getBlock(blockType);

		if (block == null) {
			return;
		}

		Block blockFromCache = getBlockFromCache(template, blockType);
		// Example: a block holds "A". Editing it to "B" creates a clone and notifies the
		// listeners, before the new content is set. Editing it back to "A" makes the clone equal
		// to the template's block, so the clone is removed and the listeners are notified again.
		if (blockFromCache == null) {
			// No changes to contents of the block. so need to create a clone of the block
			blockFromCache = cloneBlock(block);
			// Add a new block to cache.
			addBlockToCache(template, blockFromCache);
		}

		blockFromCache.setContent(content);

		// When the edit restores the template's values, the clone is dropped, so the block and
		// possibly the template stop counting as dirty.
		if (blockFromCache.sameAs(block)) {
			// Block not modified
			removeBlockToCache(template, blockFromCache);
		}

	}

	private void addBlockToCache(ITemplate template, Block block) {
		Map<BlockType, Block> blockMap = this.templateCache.get(template);
		if (blockMap == null) {
			blockMap = new HashMap<BlockType, Block>();
			this.templateCache.put(template, blockMap);
		}
		blockMap.put(block.getBlockType(), block);
		for (TemplateChangeListener listener : listeners) {
			listener.templateChanged();
		}
	}

	private void removeBlockToCache(ITemplate template, Block block) {
		Map<BlockType, Block> blockMap = this.templateCache.get(template);
		if (blockMap != null) {
			blockMap.remove(block.getBlockType());
			// When the template's last clone goes, its key goes too, which keeps hasDirtyTemplates
			// and isTemplateDirty accurate.
			if (blockMap.size() <= 0) {
				removeTemplateFromCache(template);
			}
			for (TemplateChangeListener listener : listeners) {
				listener.templateChanged();
			}
		}
	}

	/**
	 * The clone is always an HTMLBlock, whatever class the source block has. Height and width are
	 * copied into new BlockSize objects, and a null size stays unset on the clone.
	 */
	private Block cloneBlock(final Block block) {
		Block htmlBlock = new HTMLBlock(block.getBlockType());
		htmlBlock.setContent(block.getContent());
		Size height = block.getHeight();
		if (height != null) {
			BlockSize size = new BlockSize(height.getValue(), height.getScale());
			htmlBlock.setHeight(size);
		}
		Size width = block.getWidth();
		if (width != null) {
			BlockSize size = new BlockSize(width.getValue(), width.getScale());
			htmlBlock.setWidth(size);
		}
		return htmlBlock;
	}

	public void trackPropertyChange(ITemplate template, BlockType blockType, Size height) {

		if (template == null) {
			return;
		}

		Block block = template.getBlock(blockType);

		if (block == null) {
			return;
		}

		Block blockFromCache = getBlockFromCache(template, blockType);
		if (blockFromCache == null) {
			// No changes to contents of the block. so need to create a clone of the block
			blockFromCache = cloneBlock(block);
			// Add a new block to cache.
			addBlockToCache(template, blockFromCache);
		}

		// Only the height is applied here; the width keeps the value copied when the clone was
		// made.
		blockFromCache.setHeight(height);

		if (blockFromCache.sameAs(block)) {
			// Block not modified
			removeBlockToCache(template, blockFromCache);
		}
	}

	/**
	 * The array is a snapshot; later edits do not change it.
	 */
	public ITemplate[] getDirtyTemplates() {
		Set<ITemplate> keySet = this.templateCache.keySet();
		return keySet.toArray(new ITemplate[keySet.size()]);
	}

	/**
	 * This never returns null: a template without clones gives an empty array.
	 */
	public Block[] getDirtyBlocks(ITemplate template) {
		Block[] blockList = null;
		Map<BlockType, Block> blockMap = this.templateCache.get(template);
		if (blockMap == null) {
			blockList = new Block[0];
		} else {
			Collection<Block> values = blockMap.values();
			blockList = values.toArray(new Block[values.size()]);
		}
		return blockList;
	}

	public void addTemplateChangeListener(TemplateChangeListener listener) {
		listeners.add(listener);
	}

	public void removeTemplateChangeListener(TemplateChangeListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Clears the clones and also every listener, so listeners must register again after this call.
	 * The shared instance itself stays in place.
	 */
	public void cleanUp() {
		this.templateCache.clear();
		this.listeners.clear();
	}
}
