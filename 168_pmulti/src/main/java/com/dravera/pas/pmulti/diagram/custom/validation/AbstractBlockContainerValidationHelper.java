package com.dravera.pas.pmulti.diagram.custom.validation;

import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.diagram.providers.PmultiElementTypes;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.ActuatorBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.gef.Request;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Tells whether a block may go into a container of a page: the container must take blocks of its
 * kind (the {@link IBlockPlacementStrategy}) and hold no block other than ones being moved.
 */
public class AbstractBlockContainerValidationHelper {

	private static AbstractBlockContainerValidationHelper _instance;

	private final IBlockPlacementStrategy _placementStrategy = new ClassicPlacementStrategy();

	public static synchronized AbstractBlockContainerValidationHelper getInstance() {
		if (_instance == null) {
			_instance = new AbstractBlockContainerValidationHelper();
		}
		return _instance;
	}

	/** A block created by the request, in the request's container (a view or the container itself). */
	public IStatus validToAddBlock(CreateElementRequest request) {
		Object container = request.getContainer() instanceof View ? ((View) request.getContainer()).getElement()
				: request.getContainer();
		if (!(container instanceof AbstractContainer)) {
			return Status.OK_STATUS;
		}
		return validate((AbstractContainer) container, request.getElementType(), Collections.<AbstractBlock> emptyList());
	}

	/** A block of the element type, created by a tool's request. */
	public IStatus validToAddBlock(AbstractContainer container, IElementType elementType, Request request) {
		return validate(container, elementType, Collections.<AbstractBlock> emptyList());
	}

	/** A block of the type dropped from the Project view. */
	public IStatus validToAddBlock(AbstractContainer container, BlockType blockType, IElementType elementType) {
		return validToAddBlock(container, blockType, elementType, false);
	}

	/** A block of the type dropped or pasted (isPaste) from the Project view. */
	public IStatus validToAddBlock(AbstractContainer container, BlockType blockType, IElementType elementType, boolean isPaste) {
		return validate(container, elementType, Collections.<AbstractBlock> emptyList());
	}

	/** The block moved, with the other blocks moved along (movedBlocks), into the container. */
	public IStatus validToAddBlock(AbstractContainer container, AbstractBlock block, List<AbstractBlock> movedBlocks) {
		return validToAddBlock(container, block, movedBlocks, false);
	}

	/** The block moved or pasted (isPaste), with the other blocks moved along, into the container. */
	public IStatus validToAddBlock(AbstractContainer container, AbstractBlock block, List<AbstractBlock> movedBlocks,
			boolean isPaste) {
		List<AbstractBlock> moving = new ArrayList<AbstractBlock>(movedBlocks);
		moving.add(block);
		return validate(container, getElementType(block), moving);
	}

	private IStatus validate(AbstractContainer container, IElementType elementType, Collection<AbstractBlock> movingBlocks) {
		if (container == null || !_placementStrategy.isPlacementAllowed(container, elementType)) {
			return new Status(IStatus.ERROR, PmultiDiagramEditorPlugin.ID, PASmultiMessages.Not_Enough_Space);
		}
		if (container.getBlock() != null && !movingBlocks.contains(container.getBlock())) {
			return new Status(IStatus.ERROR, PmultiDiagramEditorPlugin.ID, PASmultiMessages.Not_Enough_Space);
		}
		return Status.OK_STATUS;
	}

	private static IElementType getElementType(AbstractBlock block) {
		if (block instanceof InputMulti) {
			return PmultiElementTypes.InputMulti_2001;
		} else if (block instanceof OutputMulti) {
			return PmultiElementTypes.OutputMulti_2003;
		} else if (block instanceof AspectBlock) {
			return PmultiElementTypes.AspectBlock_2014;
		} else if (block instanceof CompoundBlock) {
			return PmultiElementTypes.CompoundBlock_2017;
		} else if (block instanceof SensorBlock) {
			return PmultiElementTypes.SensorBlock_2005;
		} else if (block instanceof ActuatorBlock) {
			return PmultiElementTypes.ActuatorBlock_2008;
		}
		return PmultiElementTypes.FunctionBlock_2011;
	}
}
