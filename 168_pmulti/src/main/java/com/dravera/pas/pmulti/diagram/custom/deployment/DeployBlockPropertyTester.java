/*
 * Decides whether a deploy action should be offered for a block shown in the diagram. It requires
 * an authorised user, a current editor with no unsaved changes, a page that is not a type editor,
 * and at least one device for the selected blocks. It then scans the block's instances for one
 * that qualifies. Instances are limited to those under the page's referred block instance, or all
 * instances when the page refers to none.
 */
package com.dravera.pas.pmulti.diagram.custom.deployment;

import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.pmulti.diagram.custom.block.actions.DeployBlockContributionItem;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.List;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.gmf.runtime.notation.Node;

/**
 * Property tester class for displaying Action on Block.
 */
public class DeployBlockPropertyTester extends PropertyTester {
	public DeployBlockPropertyTester() {
		super();
	}
	/**
	 * Override Test method
	 */
	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		// Starts false and is only OR-ed with per-instance results, so a single qualifying
		// instance is enough to return true, and a block with no instances returns false.
		boolean isDeployable = false;
		if (MultiUtils.isUserAuthorised()) {
			PmultiDiagramEditor multiEditor = PmultiDiagramEditor.getCurrent();
			if (multiEditor == null) {
				// Without a current editor there is nothing to deploy against, whatever the
				// receiver is.
				return false;
			}

			AbstractBlockEditPart blockEditPart = (AbstractBlockEditPart)receiver;
			// The page edit part is taken two levels above the block's edit part.
			PageEditPart page = (PageEditPart) blockEditPart.getParent()
					.getParent();
			AbstractBlock blk = null;
			if (blockEditPart.getModel() != null) {
				blk = (AbstractBlock) ((Node) blockEditPart.getModel())
						.getElement();
			}

			if (blk != null) {
				List<ISSPDevice> sspDevices = DeployBlockContributionItem
						.getDevicesForSelectedBlocks();
				// All three conditions must hold, so an editor with unsaved changes gives false
				// even when devices are available.
				if (multiEditor.isDirty() == false && page.isTypeEditor() == false &&
						sspDevices.size() > 0) {
					// Null means the page refers to no block instance, and then every instance of
					// the block is considered below.
					TBlockInstance parentInstance = page
							.getTypeOrInstanceReferredTBlock();
					AbstractBlock block = (AbstractBlock)((Node) blockEditPart.getModel()).getElement();
					if(block != null){
					List<IMExecution> blockInstances = block.getInstances();
						for (IMExecution imExecution : blockInstances) {
							if (imExecution instanceof BlockInstance) {
								BlockInstance blockInstance = (BlockInstance) imExecution;
								// Instances from other parent instances are skipped, so only the
								// instance shown on this page counts.
								if (parentInstance == null
										|| PageEditPart.isSameInstance(blockInstance.getParentInstance(), parentInstance)) {
									// An instance qualifies when it is not fully deployed, is
									// deployable, and has neither an empty aspect nor an empty
									// component.
									isDeployable |= !blockInstance
											.isFullyDeployed()
											&& blockInstance.isDeployable()
											&& !blockInstance
													.isEmptyAspect()
											&& !blockInstance.isEmptyComponent();
								}
							}
						}
					}
				}
			}
		}
		return isDeployable;
	}
}
