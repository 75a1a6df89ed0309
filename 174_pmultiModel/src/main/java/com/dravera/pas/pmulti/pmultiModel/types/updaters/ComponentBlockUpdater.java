/*
 * Forwards every block update to a DefaultComponentBlockUpdater, so component blocks get the
 * attribute, interface, safety, parameter point and image handling of that class and its
 * AbstractBlockUpdater base. Each public method first calls getUpdaterForBlock, then calls the
 * same-named method on the result with the same arguments, and returns that status unchanged. A
 * new delegate is built for every call, so no updater state carries over between calls and the
 * calls need no particular order.
 */
package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;

import org.eclipse.core.runtime.IStatus;

/**
 * Implementation of IBlockUpdater which will create for each method the
 * corresponding IBlockUpdater.
 * 
 * 
 */
class ComponentBlockUpdater implements IBlockUpdater {
	/**
	 * Returns an IBlockUpdater for the given Block.
	 * 
	 * @param block
	 *            Block to get IBlockUpdater for
	 * @return IBlockUpdater
	 */
	private IBlockUpdater getUpdaterForBlock(final AbstractBlock block) {
		// The block is not consulted: any block, even null, yields a fresh
		// DefaultComponentBlockUpdater, so the result is never null. Every delegating method below
		// gets its target only through this method, so changing the choice here changes all of
		// them at once.
		IBlockUpdater blockUpdater = null;
		blockUpdater = new DefaultComponentBlockUpdater();

		return blockUpdater;
	}

	@Override
	public IStatus updateAttribute(final AbstractBlock block,
			final String key, final String value) {
		// DefaultComponentBlockUpdater does not override updateAttribute, so this reaches the
		// AbstractBlockUpdater implementation. Unlike the comparison and bit shift updaters, no
		// image switch follows from particular keys.
		return getUpdaterForBlock(block).updateAttribute(block, key, value);
	}

	@Override
	public IStatus updateInputInterfaceName(final AbstractBlock block,
			final String oldName, final String newName) {
		// Arguments keep the caller's order, oldName then newName.
		return getUpdaterForBlock(block).updateInputInterfaceName(block,
				oldName, newName);
	}

	@Override
	public IStatus updateOutputInterfaceName(final AbstractBlock block,
			final String oldName, final String newName) {
		return getUpdaterForBlock(block).updateOutputInterfaceName(block,
				oldName, newName);
	}

	/**
	 * The form without a Safetytype and the overload with one further down are forwarded
	 * separately, so each reaches its matching overload on the delegate.
	 */
	@Override
	public IStatus updateDiagnosticInterfaceVisible(final AbstractBlock block,
			final String name, final boolean visible) {
		return getUpdaterForBlock(block).updateDiagnosticInterfaceVisible(
				block, name, visible);
	}

	@Override
	public IStatus updateInputInterfaceVisible(final AbstractBlock block,
			final String name, final boolean visible) {
		return getUpdaterForBlock(block).updateInputInterfaceVisible(block,
				name, visible);
	}

	@Override
	public IStatus updateOutputInterfaceVisible(final AbstractBlock block,
			final String name, final boolean visible) {
		return getUpdaterForBlock(block).updateOutputInterfaceVisible(block,
				name, visible);
	}

	@Override
	public IStatus updateInputInterfaceVisible(final AbstractBlock block,
			final String name, final boolean visible, final Safetytype safety) {
		return getUpdaterForBlock(block).updateInputInterfaceVisible(block,
				name, visible, safety);
	}

	@Override
	public IStatus updateDiagnosticInterfaceVisible(final AbstractBlock block,
			final String name, final boolean visible, final Safetytype safety) {
		return getUpdaterForBlock(block).updateDiagnosticInterfaceVisible(
				block, name, visible, safety);
	}

	@Override
	public IStatus updateOutputInterfaceVisible(final AbstractBlock block,
			final String name, final boolean visible, final Safetytype safety) {
		return getUpdaterForBlock(block).updateOutputInterfaceVisible(block,
				name, visible, safety);
	}

	@Override
	public IStatus updateInputInterfaceNegated(final AbstractBlock block,
			final String name, final boolean negated) {
		return getUpdaterForBlock(block).updateInputInterfaceNegated(block,
				name, negated);
	}

	@Override
	public IStatus updateOutputInterfaceNegated(final AbstractBlock block,
			final String name, final boolean negated) {
		return getUpdaterForBlock(block).updateOutputInterfaceNegated(block,
				name, negated);
	}

	@Override
	public IStatus updateInputInterfaceSafety(final AbstractBlock block,
			final String name, final Safetytype safetyType) {
		return getUpdaterForBlock(block).updateInputInterfaceSafety(block,
				name, safetyType);
	}

	@Override
	public IStatus updateOutputInterfaceSafety(final AbstractBlock block,
			final String name, final Safetytype safetyType) {
		return getUpdaterForBlock(block).updateOutputInterfaceSafety(block,
				name, safetyType);
	}

	@Override
	public IStatus updateInputInterfaceType(final AbstractBlock block,
			final String name, final AIfaceDataType dataType) {
		return getUpdaterForBlock(block).updateInputInterfaceType(block, name,
				dataType);
	}

	@Override
	public IStatus updateOutputInterfaceType(final AbstractBlock block,
			final String name, final AIfaceDataType dataType) {
		return getUpdaterForBlock(block).updateOutputInterfaceType(block, name,
				dataType);
	}

	@Override
	public IStatus updateInputInterfaceCategory(final AbstractBlock block,
			final String name, final InterfaceCategory category) {
		return getUpdaterForBlock(block).updateInputInterfaceCategory(block,
				name, category);
	}

	@Override
	public IStatus updateOutputInterfaceCategory(final AbstractBlock block,
			final String name, final InterfaceCategory category) {
		return getUpdaterForBlock(block).updateOutputInterfaceCategory(block,
				name, category);
	}

	@Override
	public IStatus updateParameterPointDataType(final AbstractBlock block,
			final String name, final String dataType) {
		return getUpdaterForBlock(block).updateParameterPointDataType(block,
				name, dataType);
	}

	/**
	 * Here newName comes before oldName, the reverse of the interface renames above. The arguments
	 * are passed through in that order, so swapping them would look up the new name and rename the
	 * wrong point. This three-argument call does not reach the list-based five-argument overload
	 * declared in DefaultComponentBlockUpdater.
	 */
	@Override
	public IStatus updateParameterPointName(final AbstractBlock block,
			final String newName, final String oldName) {
		return getUpdaterForBlock(block).updateParameterPointName(block,
				newName, oldName);
	}

	@Override
	public IStatus updateParameterPointValue(final AbstractBlock block,
			final String name, final String value) {
		return getUpdaterForBlock(block).updateParameterPointValue(block, name,
				value);
	}

	@Override
	public IStatus updateParameterPointCategory(final AbstractBlock block,
			final String name, final InterfaceCategory category) {
		return getUpdaterForBlock(block).updateParameterPointCategory(block,
				name, category);
	}

	/**
	 * DefaultLogicBlockUpdater is not in this chain, so its exceptions for certain block type
	 * numbers do not apply here. Safety is set through the delegate's inherited implementation.
	 */
	@Override
	public IStatus updateBlockSafety(final AbstractBlock block,
			final Safetytype safetyType) {
		return getUpdaterForBlock(block).updateBlockSafety(block, safetyType);
	}

	@Override
	public IStatus updateAllInputInterfaceTypes(final AbstractBlock block,
			final AIfaceDataType dataType) {
		return getUpdaterForBlock(block).updateAllInputInterfaceTypes(block,
				dataType);
	}

	@Override
	public IStatus updateAllOutputInterfaceTypes(final AbstractBlock block,
			final AIfaceDataType dataType) {
		return getUpdaterForBlock(block).updateAllOutputInterfaceTypes(block,
				dataType);
	}

	@Override
	public IStatus updateBlockType(final AbstractBlock block, final BlockType type) {
		return getUpdaterForBlock(block).updateBlockType(block, type);
	}

	/**
	 * The image path is forwarded as given, including null.
	 */
	@Override
	public IStatus updateImage(final AbstractBlock block, final String value) {
		return getUpdaterForBlock(block).updateImage(block, value);
	}

	/**
	 * The name and value arrays and the isCop flag are passed on untouched. Any pairing between
	 * the two arrays is handled by the delegate.
	 */
	@Override
	public IStatus toggleCopstoPapsAndCops(final AbstractBlock block,
			final String[] name, final String[] value, final boolean isCop) {
		return getUpdaterForBlock(block).toggleCopstoPapsAndCops(block, name,
				value, isCop);
	}

	@Override
	public IStatus togglePapstoCopsAndPaps(final AbstractBlock block,
			final String[] name, final String[] value, final boolean isCop) {
		return getUpdaterForBlock(block).togglePapstoCopsAndPaps(block, name,
				value, isCop);
	}

}
