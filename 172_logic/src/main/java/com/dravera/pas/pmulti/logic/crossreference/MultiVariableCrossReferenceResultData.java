/*
 * Answers a cross-reference request for a variable with the rows that read or write it.
 * `getContents` calls `handleVariableCrossReference`, which turns the target link into a block
 * name and resolves it. It then gathers the matching instances, works out a `Direction`, keeps
 * only connected instances and wraps them in a `MultiVarObject`. `getContents` then turns each
 * instance into rows. Ladder rails are added together with their connected blocks, and other
 * blocks become `CallingBlockObject` entries labelled read or write. Nothing is cached: every
 * `getContents` or `hasContents` call runs the whole search again from the request bean.
 */
package com.dravera.pas.pmulti.logic.crossreference;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.logic.crossreference.MultiCrossReferenceLogicUtils.MultiVarObject;
import com.dravera.pas.pmulti.logic.internal.i18n.PASmultiLogicMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class MultiVariableCrossReferenceResultData implements ICrossReferenceResultData {

	/**
	 * Taken from the request bean in the constructor, so it always matches `_bean.getProject()`.
	 */
	private IPasProject _project;
	CrossReferenceBean _bean;
	public IPasProject getProject() {
		return _project;
	}

	public MultiVariableCrossReferenceResultData(CrossReferenceBean bean) {
		_bean = bean;
		_project = _bean.getProject();
	}

	public CrossReferenceBean getCrossReferenceRequestDetails() {
		return _bean;
	}

	@Override
	public String getName() {
		return PASmultiLogicMessages.PASMULTI_GUI_LABEL;
	}

	@Override
	public boolean hasContents() {
		// Runs the full search, so it costs as much as `getContents`.
		return !getContents().isEmpty();
	}

	/**
	 * Chooses the access label for non-ladder blocks: INPUT gives a write label, OUTPUT a read
	 * label.
	 */
	public enum Direction{
		INPUT,OUTPUT
	}
	
	@Override
	public List<Object> getContents() {
		
		List<Object> rets = new ArrayList<Object>();
		// `handleVariableCrossReference` adds at most one entry in each branch, so only index 0
		// can hold data.
		List<MultiVarObject> myMultiVarObjects = handleVariableCrossReference(_bean.getApplicableDomains(), _bean.getTargetDomain(),  _bean.getTargetLink(), _bean.getReferencedObject(), _bean.getProject());
		if(!myMultiVarObjects.isEmpty()) {
			MultiVarObject myMultiVarObject = myMultiVarObjects.get(0);
			if(myMultiVarObject.getObject() != null) {
				// The payload is the instance list built by `handleVariableCrossReference`; the
				// cast to `IMInterface` is unchecked.
				if(myMultiVarObject.getObject() instanceof List<?>) {
				LinkResolverService service = LinkResolverService.getInstance();
				List<IMInterface> insts = (List<IMInterface>)myMultiVarObject.getObject();
				// The ladder-point name from the target link is later matched by name against each
				// block's interfaces.
				String interfaceName = MultiCrossReferenceLogicUtils.extractLadderPtName(myMultiVarObject.getTargetLink());
				for (IMInterface blockInstance : insts) {
					// Ladder blocks are tested first, so the `AbstractBlock` branch only sees
					// instances that are not ladder blocks.
					if (blockInstance instanceof AbstractLadderBlock) {
						handleLadderPt(rets, blockInstance);
					} else if (blockInstance instanceof AbstractBlock) {
						handleAbstractBlock(rets, service, interfaceName, blockInstance, myMultiVarObject);
					}
				}
				}
			}
		}
		if (!rets.isEmpty()) {
			return rets;
		}
		// `Collections.EMPTY_LIST` is immutable, so callers must not add to the returned list when
		// nothing was found.
		return Collections.EMPTY_LIST;
	}

	/**
	 * Adds one row per block: the interface whose name matches (null when none does), the page
	 * name as reference, the block name as location, and the access label. A null direction leaves
	 * the label null.
	 */
	private void handleAbstractBlock(List<Object> rets,
			LinkResolverService service, String interfaceName,
			IMInterface blockInstance, MultiVarObject myMultiVarObject) {
		AbstractBlock ab = (AbstractBlock)blockInstance;
			Page page = MultiModelUtils.getPageFromChild(ab);
			String rw = null;
			if(myMultiVarObject.getDirection() == Direction.INPUT) {
				rw = PASmultiLogicMessages.CROSS_REFERENCE_ACCESS_WRITE;
			} 
			if (myMultiVarObject.getDirection() == Direction.OUTPUT) {
				rw = PASmultiLogicMessages.CROSS_REFERENCE_ACCESS_READ; 
			}	
			rets.add(new CallingBlockObject(getBlockInterfaceForName(ab, interfaceName),page.getName(),ab.getName(),rw));
	}

	/**
	 * Adds the rail itself, then one row per connected block. For an input rail, each connection
	 * on its first output interface yields a READ row holding the receiving interface. For an
	 * output rail, the single incoming connection yields a WRITE row holding the rail and naming
	 * the driving block. Both branches read interface index 0 without checking that it exists.
	 */
	private void handleLadderPt(List<Object> rets, IMInterface blockInstance) {
		AbstractLadderBlock inst = (AbstractLadderBlock)blockInstance;
		rets.add(inst);
		Page page = MultiModelUtils.getPageFromChild(inst);
		if(inst instanceof InputMulti) {
			InputMulti im = (InputMulti)inst;
			if(!im.getOutputInterfaces().get(0).getConnections().isEmpty()) {
				for (Iterator iterator = im.getOutputInterfaces().get(0).getConnections().iterator(); iterator.hasNext();) {
					Connection conn = (Connection) iterator.next();
					// Dangling connections, with no receiving interface or block, produce no row.
					if(conn.getInputInterface() == null || conn.getInputInterface().getBlock() == null) continue;
					rets.add(new CallingBlockObject(conn.getInputInterface(), page.getName(),conn.getInputInterface().getBlock().getName(),PASmultiLogicMessages.CROSS_REFERENCE_ACCESS_READ));
				}
				return;
			}
		} else if(inst instanceof OutputMulti){
			OutputMulti im = (OutputMulti)inst;
			if(im.getInputInterfaces().get(0).getConnection() != null) {
				Connection conn = im.getInputInterfaces().get(0).getConnection();
				// A dangling incoming connection adds no row, but the rail itself was already
				// added.
				if(conn.getOutputInterface() == null || conn.getOutputInterface().getBlock() == null) return;
				rets.add(new CallingBlockObject(inst,page.getName(),conn.getOutputInterface().getBlock().getName(),PASmultiLogicMessages.CROSS_REFERENCE_ACCESS_WRITE));
			}
		}
	}

	/**
	 * Parses the name as a `Link` and compares only its instance part, ignoring case. Inputs are
	 * searched before outputs, so an input wins when both share a name; returns null when neither
	 * matches.
	 */
	private BlockInterface getBlockInterfaceForName(AbstractBlock ab,String varName ) {
		Link link = new Link(varName);
		varName = link.getInstance();
		List<BlockInterface> biis = new ArrayList<BlockInterface>();
		biis.addAll(ab.getInputInterfaces());
		biis.addAll(ab.getOutputInterfaces());
		for (Iterator iterator = biis.iterator(); iterator.hasNext();) {
			BlockInterface blockInterface = (BlockInterface) iterator.next();
			if(blockInterface.getName().equalsIgnoreCase(varName))
				return blockInterface;
		}
		return null;
	}
	
	/**
	 * A non-static inner class, so each instance needs an enclosing result-data object. Watch the
	 * constructor order: interface, reference (page), location (block), access.
	 */
	public class CallingBlockObject {

		String _location;
		String _readWrite;
		String _reference;
		Object _blockInterface;

		public CallingBlockObject(
				Object blockInterface,
				String reference,
				String location,
				String readWrite) 
				{
					_blockInterface = blockInterface;
					_location = location;
					_reference = reference;
					_readWrite = readWrite;
				}

		public String getLocation() {
			return _location;
		}

		public String getReference() {
			return _reference;
		}

		public String getReadWrite() {
			return _readWrite;
		}

		public Object getBlockInterface() {
			return _blockInterface;
		}
	}
	
	// handle connections to ordinary, multi-pt
	private List<MultiVarObject> handleVariableCrossReference(List<Link.Domain> providers, Link.Domain targetDomain, Link target, ILinkable refObject, IPasProject project) {
		// Returns an empty list when the domain does not match, the block name is null, or
		// filtering leaves no connected instance; otherwise it returns exactly one entry.
		List<MultiVarObject> objs = new ArrayList<MultiVarObject>();
		Link blockName = null;
		//match interface
		String varName = MultiCrossReferenceLogicUtils.extractLadderPtName(MultiCrossReferenceLogicUtils.getPartialLinkForVar(target));
		boolean multi = false;
		// `&&` binds tighter than `||`, so a compound link takes this branch even for a MULTI
		// target. In that case `multi` stays false and the component-block-type search below is
		// skipped.
		if(targetDomain == Link.Domain.IEC1131 && providers.contains(Link.Domain.MULTI) || refObject.getLink().isCompound()) {
			//same domain or multi
			blockName = MultiCrossReferenceLogicUtils.extractBlockName(Link.Domain.IEC1131, target);
		} else if(targetDomain == Link.Domain.MULTI){
			//multi
			blockName = MultiCrossReferenceLogicUtils.extractBlockName(Link.Domain.MULTI, target);
			multi = true;
		} else {
			//no match
			return objs;
		}
		IMInterface inter = null;
		LinkResolverService service = LinkResolverService.getInstance();
		// With no block name nothing is resolved, and the fallback below also needs a block name,
		// so the result is empty.
		if(blockName != null) {
			LinkResult res = service.resolve(project, blockName);
			inter = res.getInterface();
		}
		if(inter != null) {
			List<IMInterface> insts = new ArrayList<IMInterface>();
			// comp type
			if (multi && inter instanceof ComponentBlockType) {
				MultiCrossReferenceLogicUtils.findMatchingObjectForVarNameInCBT(varName, insts, (ComponentBlockType) inter);
			}
			//multi types
			if(inter instanceof MultiDomainBlock) {
				MultiDomainBlock mdb = (MultiDomainBlock) inter;
				//comp blocks?
				if(mdb.getAbstractBlock() instanceof CompoundBlock) {
					CompoundBlock cb = (CompoundBlock) mdb.getAbstractBlock();
					MultiCrossReferenceLogicUtils.findMatchingObjectForVarNameInCBT(varName, insts, cb.getCbType());
				}
				
				// The multi-domain block's own abstract block is added after any matches found in
				// its compound type.
				insts.add(((MultiDomainBlock)inter).getAbstractBlock());
			} 
			//component/programs
			insts.addAll(MultiCrossReferenceLogicUtils.getComponentBlockInstancesFor(inter));
			insts.addAll(MultiCrossReferenceLogicUtils.getProgramInstancesFor(inter));
			Direction direction = null;
			// The direction is computed from the unfiltered instance list, before
			// `filterForOnlyConnected` runs.
			direction = MultiCrossReferenceLogicUtils.getDirection(project, insts, varName);
			
			insts = MultiCrossReferenceLogicUtils.filterForOnlyConnected(project, insts, varName);
			if(!insts.isEmpty()) {
				objs.add(new MultiVarObject(insts, target, direction));
			}
		} else if(blockName != null) {
			//fallback just types
			List<IMInterface> insts = new ArrayList<IMInterface>();
			// When the name cannot be resolved, every abstract block of the link's type in the
			// project model becomes a candidate.
			EList<AbstractBlock> blockList = TypesController.getInstance(getProject().getModel()).getAbstractBlocksForType(blockName.getType());
			insts.addAll(blockList);
			Direction direction = MultiCrossReferenceLogicUtils.getDirection(project, insts, varName);
			insts = MultiCrossReferenceLogicUtils.filterForOnlyConnected(project, insts, varName);
			if(!insts.isEmpty()) {
				objs.add(new MultiVarObject(insts, target, direction));
			}
		}
		return objs;
		
	}
}
