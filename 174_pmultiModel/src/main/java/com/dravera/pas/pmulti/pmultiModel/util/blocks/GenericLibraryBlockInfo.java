/*
 * Describes a library-defined block by looking up its LibraryElement through
 * GenericLibraryBlockUtils and answering function questions from that element's type. Instead of a
 * singleton, getBlockInfo caches only the most recent instance behind a soft reference. It
 * rebuilds the instance when a different block object arrives or when the garbage collector has
 * cleared the cached one.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

import com.dravera.pas.librarymanagement.ElementType;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.util.GenericLibraryBlockUtils;

import java.lang.ref.SoftReference;

public class GenericLibraryBlockInfo extends BlockInfo {

	private static SoftReference<GenericLibraryBlockInfo> lastBlockInfoRef = null;
	
	private LibraryElement element;
	private AbstractBlock block;
	
	public static GenericLibraryBlockInfo getBlockInfo(AbstractBlock block) {
		GenericLibraryBlockInfo lastBlockInfo = (lastBlockInfoRef != null) ? lastBlockInfoRef.get() : null;
		
		// Blocks are compared by identity. Example: calls for A, A, B, A create three instances,
		// because B replaces A in the cache.
		if (lastBlockInfo == null || lastBlockInfo.block != block) {
			lastBlockInfo = new GenericLibraryBlockInfo(block);
			lastBlockInfoRef = new SoftReference<GenericLibraryBlockInfo>(lastBlockInfo);
		}
		
		return lastBlockInfo;
	}
	
	private GenericLibraryBlockInfo(AbstractBlock block) {
		this.block = block;
		element = GenericLibraryBlockUtils.getLibraryElementForBlock(block);
		populateValidParamKeys();
	}
	
	@Override
	public boolean isFunction() {
		boolean func = false;
		
		// A block whose library element could not be found is not treated as a function.
		if (element != null && element.getElementType() == ElementType.FUNCTION) {
			func = true;
		}
		
		return func;
	}
	
	@Override
	public String getFunctionName(AbstractBlock block) {
		if (element != null && element.getElementType() == ElementType.FUNCTION) {
			// The name comes from the block passed in, not from the cached block field.
			return block.getTypeId();
		}

		return super.getFunctionName(block);
	}

	@Override
	public String getFunctionType(AbstractBlock block) {
		// Returns null when no library element was found.
		return (element != null) ? element.getType() : null;
	}
	
	@Override
	public boolean isLogical() {
		return super.isLogical();
	}
	
	@Override
	public void populateValidParamKeys() {
	}
}
