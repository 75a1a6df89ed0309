/*
 * Serves as the default updater that refuses structural edits: changes to interface names, data
 * types, negation and safety, to block type and block safety, and to parameter point names and
 * data types all return an UPDATE_NOT_ALLOWED error status. Parameter point categories can still
 * be changed through the inherited implementation, and interface visibility is translated into a
 * category switch for points that are not connection points. Every other IBlockUpdater operation
 * is inherited unchanged, and subclasses such as PITreaderAuthorisationBlockType override single
 * methods on top of these defaults.
 */
package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

/**
 * This class has the definitions for all the default methods which are
 * applicable for most of the blocks. Sub classes should override any of the
 * methods in this class if they want to modify the default behaviours of this
 * class.
 */

class PilzBlockDefaultUpdater extends AbstractBlockUpdater implements IBlockUpdater {

	/**
	 * Refusal pattern repeated for most edits below: the block is left untouched and an error
	 * status of type UPDATE_NOT_ALLOWED is returned, so callers must check the status to know that
	 * the change did not happen.
	 */
	@Override
	public IStatus updateAllInputInterfaceTypes(AbstractBlock block, AIfaceDataType aIfaceDataType) {
		return StatusManager.getInstance().createErrorStatus(StatusManager.StatusType.UPDATE_NOT_ALLOWED);
	}

	@Override
	public IStatus updateAllOutputInterfaceTypes(AbstractBlock block, AIfaceDataType aIfaceDataType) {
		return StatusManager.getInstance().createErrorStatus(StatusManager.StatusType.UPDATE_NOT_ALLOWED);
	}

	@Override
	public IStatus updateBlockSafety(AbstractBlock block, Safetytype safetytype) {
		return StatusManager.getInstance().createErrorStatus(StatusManager.StatusType.UPDATE_NOT_ALLOWED);
	}

	@Override
	public IStatus updateBlockType(AbstractBlock block, BlockType blockType) {
		return StatusManager.getInstance().createErrorStatus(StatusManager.StatusType.UPDATE_NOT_ALLOWED);
	}

	@Override
	public IStatus updateInputInterfaceName(AbstractBlock block, String name, String value) {
		return StatusManager.getInstance().createErrorStatus(StatusManager.StatusType.UPDATE_NOT_ALLOWED);
	}

	@Override
	public IStatus updateInputInterfaceNegated(AbstractBlock block, String name, boolean isNegated) {
		return StatusManager.getInstance().createErrorStatus(StatusManager.StatusType.UPDATE_NOT_ALLOWED);
	}

	@Override
	public IStatus updateInputInterfaceSafety(AbstractBlock block, String name, Safetytype safetytype) {
		return StatusManager.getInstance().createErrorStatus(StatusManager.StatusType.UPDATE_NOT_ALLOWED);
	}

	@Override
	public IStatus updateInputInterfaceType(AbstractBlock block, String name, AIfaceDataType aIfaceDataType) {
		return StatusManager.getInstance().createErrorStatus(StatusManager.StatusType.UPDATE_NOT_ALLOWED);
	}

	@Override
	public IStatus updateOutputInterfaceName(AbstractBlock block, String name, String value) {
		return StatusManager.getInstance().createErrorStatus(StatusManager.StatusType.UPDATE_NOT_ALLOWED);
	}

	@Override
	public IStatus updateOutputInterfaceNegated(AbstractBlock block, String name, boolean isNegated) {
		return StatusManager.getInstance().createErrorStatus(StatusManager.StatusType.UPDATE_NOT_ALLOWED);
	}

	@Override
	public IStatus updateOutputInterfaceSafety(AbstractBlock block, String name, Safetytype safetytype) {
		return StatusManager.getInstance().createErrorStatus(StatusManager.StatusType.UPDATE_NOT_ALLOWED);
	}

	@Override
	public IStatus updateOutputInterfaceType(AbstractBlock block, String name, AIfaceDataType aIfaceDataType) {
		return StatusManager.getInstance().createErrorStatus(StatusManager.StatusType.UPDATE_NOT_ALLOWED);
	}

	/**
	 * Category changes of parameter points stay allowed and pass straight to AbstractBlockUpdater;
	 * this is the path PITreaderAuthorisationBlockType uses to move its permission points.
	 */
	@Override
	public IStatus updateParameterPointCategory(AbstractBlock block, String name, InterfaceCategory appCat) {
		return super.updateParameterPointCategory(block, name, appCat);
	}

	@Override
	public IStatus updateParameterPointDataType(AbstractBlock block, String name, String value) {
		return StatusManager.getInstance().createErrorStatus(StatusManager.StatusType.UPDATE_NOT_ALLOWED);
	}

	@Override
	public IStatus updateParameterPointName(AbstractBlock block, String name, String value) {
		return StatusManager.getInstance().createErrorStatus(StatusManager.StatusType.UPDATE_NOT_ALLOWED);
	}

	/**
	 * Visibility of a non-connection interface is stored as its category: showing a
	 * NON_INTERFACE_CONNECTION_POINT makes it HARDWARE_POINTS, and hiding a HARDWARE_POINTS
	 * interface makes it NON_INTERFACE_CONNECTION_POINT. The change goes through
	 * updateInputInterfaceCategory, so an override of that method in a subclass applies here too.
	 */
	@Override
	public IStatus updateInputInterfaceVisible(AbstractBlock block, String name, boolean isVisible) {
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		InterfaceDescription descriptor = block.getInterfaceDescriptor(name);
		// Unknown names and plain connection points fall back to the inherited visibility
		// handling.
		if (null == descriptor || descriptor.getCategory().equals(InterfaceCategory.CONNECTION_POINTS)) {
			return super.updateInputInterfaceVisible(block, name, isVisible);
		}
		// Requests that change nothing, such as showing an interface already in HARDWARE_POINTS or
		// any request on another category, return the untouched OK status.
		if (isVisible && descriptor.getCategory().equals(InterfaceCategory.NON_INTERFACE_CONNECTION_POINT)) {
			status.merge(updateInputInterfaceCategory(block, name, InterfaceCategory.HARDWARE_POINTS));
		} else if (!isVisible && descriptor.getCategory().equals(InterfaceCategory.HARDWARE_POINTS)) {
			status.merge(updateInputInterfaceCategory(block, name, InterfaceCategory.NON_INTERFACE_CONNECTION_POINT));
		}
		return status;
	}

	/**
	 * Same category mapping as the input version, applied through updateOutputInterfaceCategory;
	 * merging into the OK MultiStatus lets an error from the category update raise the severity of
	 * the returned status.
	 */
	@Override
	public IStatus updateOutputInterfaceVisible(AbstractBlock block, String name, boolean isVisible) {
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		InterfaceDescription descriptor = block.getInterfaceDescriptor(name);
		if (null == descriptor || descriptor.getCategory().equals(InterfaceCategory.CONNECTION_POINTS)) {
			return super.updateOutputInterfaceVisible(block, name, isVisible);
		}
		if (isVisible && descriptor.getCategory().equals(InterfaceCategory.NON_INTERFACE_CONNECTION_POINT)) {
			status.merge(updateOutputInterfaceCategory(block, name, InterfaceCategory.HARDWARE_POINTS));
		} else if (!isVisible && descriptor.getCategory().equals(InterfaceCategory.HARDWARE_POINTS)) {
			status.merge(updateOutputInterfaceCategory(block, name, InterfaceCategory.NON_INTERFACE_CONNECTION_POINT));
		}
		return status;
	}

}
