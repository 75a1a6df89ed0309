/*
 * Declares the update operations every PMULTI block type must support, each taking the block to
 * change, usually the name of one of its interfaces, parameter points or attributes, and the new
 * value. Each operation reports its outcome as an Eclipse IStatus rather than throwing, so a block
 * type can refuse a change by returning an error status, as PilzBlockDefaultUpdater does for
 * renames, type, negation and safety edits. Subtypes override single operations and call the
 * inherited version first where they only add behaviour, as the math and min/max updaters do with
 * updateAttribute before changing the block image.
 */
package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;

import org.eclipse.core.runtime.IStatus;

/**
 * This interface defines the type specific methods for all the PMULTI blocks.
 * Each subtype of blocks need to implement this interface.
 * 
 */
public interface IBlockUpdater {
	
	public IStatus updateInputInterfaceSafety(AbstractBlock block, String name, Safetytype safetytype);

	public IStatus updateOutputInterfaceSafety(AbstractBlock block, String name,	Safetytype safetytype);
	
	public IStatus updateAllInputInterfaceTypes(AbstractBlock block, AIfaceDataType aIfaceDataType);

	public IStatus updateAllOutputInterfaceTypes(AbstractBlock block, AIfaceDataType aIfaceDataType);

	public IStatus updateDiagnosticInterfaceVisible(AbstractBlock block, String name, boolean isVisible);

	public IStatus updateInputInterfaceCategory(AbstractBlock block, String name, InterfaceCategory appCat);

	public IStatus updateInputInterfaceName(AbstractBlock block, String name, String value);

	public IStatus updateInputInterfaceType(AbstractBlock block, String name, AIfaceDataType aIfaceDataType);

	public IStatus updateInputInterfaceVisible(AbstractBlock block, String name,	boolean isVisible);

	public IStatus updateOutputInterfaceCategory(AbstractBlock block, String name,	InterfaceCategory appCat);

	public IStatus updateOutputInterfaceName(AbstractBlock block, String name, String value);

	public IStatus updateOutputInterfaceType(AbstractBlock block, String name, AIfaceDataType aIfaceDataType);

	public IStatus updateOutputInterfaceVisible(AbstractBlock block, String name, boolean isVisible);

	public IStatus updateInputInterfaceNegated(AbstractBlock abstractBlock, String name,	boolean isNegated);

	public IStatus updateOutputInterfaceNegated(AbstractBlock abstractBlock, String name, boolean isNegated);

	public IStatus updateBlockSafety(AbstractBlock abstractBlock, Safetytype safetyType);

	public IStatus updateBlockType(AbstractBlock block, BlockType blockType);

	/**
	 * Overload of input visibility that also receives a Safetytype; of the visibility methods, the
	 * shown implementations override only the three-argument forms.
	 */
	public IStatus updateInputInterfaceVisible(AbstractBlock block, String name, boolean isVisible,	Safetytype safetyType);
	
	public IStatus updateDiagnosticInterfaceVisible(AbstractBlock block, String name, boolean isVisible,Safetytype safetyType);

	public IStatus updateOutputInterfaceVisible(AbstractBlock abstractBlock,String name, boolean isVisible, Safetytype safetyType);

	/**
	 * Takes a free-form key and value; the math and min/max updaters watch for their own keys here
	 * and refresh the block image after the inherited update has run.
	 */
	public IStatus updateAttribute(AbstractBlock block, String key, String value);

	IStatus updateParameterPointValue(AbstractBlock block, String name,String value);

	IStatus updateParameterPointDataType(AbstractBlock block, String name,String value);

	IStatus updateParameterPointName(AbstractBlock block, String name,String value);

	IStatus updateParameterPointCategory(AbstractBlock block, String name,InterfaceCategory appCat);
	
	public IStatus updateImage(AbstractBlock block, String imagePath);

	public IStatus toggleCopstoPapsAndCops(AbstractBlock block,String[] name, String[] value, boolean isCop);

	/**
	 * The boolean selects the direction of the move: in PITreaderAuthorisationBlockType true moves
	 * a parameter point to CONNECTION_POINTS and false moves it back to PARAMETERS, and names it
	 * does not handle yield null instead of a status, so callers must accept a null result.
	 */
	public IStatus togglePapstoCopsAndPaps(AbstractBlock block, String[] name,String[] value, boolean isPap);
}
