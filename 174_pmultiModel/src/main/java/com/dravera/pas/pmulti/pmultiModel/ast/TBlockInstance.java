/*
 * Models one node of a Multi instance tree: either a top-level page, built by the first
 * constructor, or a block inside a parent instance, built by the second. Construction fixes the
 * name, address and instance path from the parent and then creates one TInterfaceInstance for each
 * input interface and then each output interface. Parent and child instances are not held as
 * references. They are looked up by link in MultiInstanceController, or in
 * PfTblockTreeCacheController when a PfTBlockKey is set. The link and the domain object are built
 * on first use and cached, and the error status is recomputed on request by walking the child
 * tree.
 */
package com.dravera.pas.pmulti.pmultiModel.ast;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiMarkerUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.eclipse.emf.common.util.EList;

public class TBlockInstance extends AbstractTransientInstance implements Comparable<TBlockInstance> {
	
	/**
	 * HasError marks an invalid block, or a page that carries a connection error marker.
	 * ChildHasError marks an instance with at least one child whose status is not None.
	 */
	public static enum BlockError {
		None, HasError, ChildHasError;
	}
	
	private String _name = "";
	private Page _page = null;

	private AbstractBlock _abstractBlock;
	private String _address = "";
	private Link _link = null;
	/**
	 * list that contains the productive hierarchy path to the element that is
	 * represented by this object
	 */
	private List<String> _instPath = new ArrayList<String>();
	/**
	 * Link of the parent instance. It is null for a top-level page, and getLink uses it as the
	 * prefix of a block's link.
	 */
	private Link _parentLink;
	private String _executionSeqNum = "";
	private String interfaceName;
	private boolean _endBlock;
	private boolean _interfaceUpdated = false;
	private BlockError currentStatus;
	@Override
	public String getInterfaceName() {
		return interfaceName;
	}

	private String _blockName; //Block object's name will be used in compareTo method  Dont use both path and name.
	private IMInterface _domainObject = null;
	/**
	 * When non-null, getParent and getBlockInstances resolve through PfTblockTreeCacheController
	 * instead of MultiInstanceController. The block constructor copies it from the parent.
	 */
	private PfTBlockKey _pPfTBlockKey = null;
	
	private List<TInterfaceInstance> _interfaceInstances;
	


	/**
	 * No abstract block is set here, so initTInterfaces creates no interfaces and the name comes
	 * from the page. _page has to be assigned before initName, which reads it.
	 */
	public TBlockInstance(Page page, IPasProject proj) { // Only for Top level Page
		_interfaceInstances = new ArrayList<TInterfaceInstance>();
		currentStatus = BlockError.None;
		this._page = page;
		setProject(proj);
		initName(null);
		initTInterfaces();
	}

	/**
	 * _abstractBlock and _pPfTBlockKey must be set before the init calls. initTInterfaces runs
	 * last because each TInterfaceInstance copies this block's address and instance path, and
	 * checks getPfTBlockKey to decide whether to build its sub-interfaces.
	 */
	public TBlockInstance(TBlockInstance parent, Link parentLink, AbstractBlock abstractBlock, IPasProject proj) { // block
		_interfaceInstances = new ArrayList<TInterfaceInstance>();
		this._abstractBlock = abstractBlock;
		this._parentLink = parentLink;
		this._pPfTBlockKey = parent.getPfTBlockKey();
		currentStatus = BlockError.None;
		setProject(proj);
			initPage();
		initName(parent);
		initTInterfaces();
	}

	public PfTBlockKey  getPfTBlockKey() {
		return _pPfTBlockKey;
	}


	private void initTInterfaces() {
		if (_abstractBlock != null) {
			List<BlockInterface> ifaces = new ArrayList<BlockInterface>();
			EList<InputInterface> inputInterfaces = _abstractBlock.getInputInterfaces();
			if (inputInterfaces != null && inputInterfaces.size() > 0) {
				ifaces.addAll(inputInterfaces);
			}
			EList<OutputInterface> outputInterfaces = _abstractBlock.getOutputInterfaces();
			if (outputInterfaces != null && outputInterfaces.size() > 0) {
				ifaces.addAll(outputInterfaces);
			}
			for (BlockInterface iface : ifaces) {
				_interfaceInstances.add(new TInterfaceInstance(this, iface, getProject()));
			}
		} 
	}
	
	public void setParentPfTbInstance(PfTBlockKey pfTBlockKey) {
		_pPfTBlockKey = pfTBlockKey ;
	}

	/**
	 * Resets the status to None and looks up the instance registered under this link in
	 * MultiInstanceController, which may be a different object. It recomputes that instance's tree
	 * and copies its status. If no instance is registered, the status stays None.
	 */
	public void updateErrorStatus() {
		currentStatus = BlockError.None;
		TBlockInstance blockInst = MultiInstanceController.getInstance(getProject()).findBlockInstance(getLink()) ;
		if(blockInst != null) {
			updateErrorStatusForBlock(blockInst);
			currentStatus = blockInst.getCurrentStatus();
		}
	}

	/**
	 * Children are handled recursively before their parent checks them, so a child's status is
	 * final when it is read. The HasError checks run after the ChildHasError loop, so HasError
	 * wins when both apply.
	 */
	private void updateErrorStatusForBlock(TBlockInstance blockInst) {
		if(blockInst != null) {
			if(getPage() != null) {
				List<TBlockInstance> blockInstances = blockInst.getBlockInstances();
				for (TBlockInstance blockInstance : blockInstances) {
					updateErrorStatusForBlock(blockInstance);
					if(blockInstance.getCurrentStatus() != BlockError.None) {
						blockInst.currentStatus = BlockError.ChildHasError;
					}
				}
				if(blockInst.getAbstractBlock() == null) {
					if(MultiMarkerUtils.hasConnectionErrorMarker(_page)) {
						blockInst.currentStatus = BlockError.HasError;
					}
				}
			}
			if(blockInst.getAbstractBlock() != null) {
				if(BlockUtils.isBlockInvalid(blockInst.getAbstractBlock())) {
					blockInst.currentStatus = BlockError.HasError;
				}
			}

		}
	}

	/**
	 * Checks only the first interface of each InputMulti (its output) and each OutputMulti (its
	 * input), so each such block is expected to have at least one. It returns true on the first
	 * real-typed match.
	 */
	public boolean doesBlockContainRealInterfaceOnLadder() {
		if(_page == null) {
			return false;
		}
		for(AbstractBlock ab : _page.getBlocks()) {
			if(ab instanceof InputMulti) {
				if(DatatypeUtilities.isRealType(((InputMulti)ab).getOutputInterfaces().get(0).getType())) {
					return true;
				}
			} else if(ab instanceof OutputMulti) {
				if(DatatypeUtilities.isRealType(((OutputMulti)ab).getInputInterfaces().get(0).getType())) {
					return true;
				}
			}
		}
		return false;
	}
	
	public boolean isUpdated() {
		return _interfaceUpdated;
	}
	
	/**
	 * The shown code only ever sets this flag to true.
	 */
	public void updatedInterfaceName() {
		this._interfaceUpdated = true;
	}

	/**
	 * Only a CompoundBlock whose cbType is set gets a page; for any other block _page stays null.
	 */
	private void initPage() {
		if (_abstractBlock instanceof CompoundBlock) { // only compound blocks
														// have pages
			CompoundBlock compoundBlock = (CompoundBlock) _abstractBlock;
			if (compoundBlock.getCbType() != null) {
				_page = compoundBlock.getCbType().getWrappedObject().getPage();
			}
		}
	}

	public void setName(String name) {
		_name = name;
	}

	/**
	 * For a block named Valve1 of type PID, the name is "Valve1:PID" and the block name is
	 * "Valve1". A top-level page named Main gets address "Main:Main" and path [PAS Multi, Main]. A
	 * child of that page then gets address "Main:Main/Valve1:PID" and path [PAS Multi, Main,
	 * Valve1].
	 */
	public void initName(TBlockInstance parent) {
		if (_abstractBlock != null) {
            _name = _abstractBlock.getName();
            String typeName = _abstractBlock.getBlockTypeName();
            _name = _name + ":" + typeName;
		} else if (_page != null) {
			_name = _page.getName();
		}
		// The text before the first colon. A name without a colon is kept whole.
		_blockName = getName().split(":")[0];
		if (parent != null) {
			_instPath.addAll(parent.getInstancePath());
			_address = parent.getAddress() + "/" + this.getName();
			_instPath.add(this.getBlockName());
		} else {
			_instPath.add("PAS Multi");
			_address = this.getName() + ":" + this.getName();
			_instPath.add(this.getBlockName());
		}
	}

	@Override
	public String getName() {
		return _name;
	}
	public String getBlockName() {
		return _blockName;
	}

	public AbstractBlock getAbstractBlock() {
		return _abstractBlock;
	}
	
	public BlockError getCurrentStatus() {
		return currentStatus;
	}

	public Page getPage() {
		return _page;
	}

	/**
	 * @return the parent TBlockInstance or null if a top level block
	 */
	public TBlockInstance getParent() {
		if (_parentLink == null) {
			return null;
		} 
		if(_pPfTBlockKey == null) {
			return MultiInstanceController.getInstance(getProject()).findBlockInstance(_parentLink);
		} else {
			return (TBlockInstance) PfTblockTreeCacheController.getInstance(this._pPfTBlockKey).getInstance(_parentLink);
		}
	}

	@Override
	public String getAddress() {
		return _address;
	}

	/**
	 * @return The link (to the link service) for this object in a Multi
	 *         diagram. Could be a block or View in this case
	 */
	@Override
	public Link getLink() {
		if (_link == null) {
			if(getAbstractBlock() != null) {
				_link = new LinkBuilder().add(_parentLink).add(getAbstractBlock().getBlockLink()).toLink(); //Its a block 
			} else if(getPage() != null) {
				_link = getPage().getPageDefinition().getLink();
			} else {
				_link = new LinkBuilder(Link.Domain.MULTI).add(new Link(getAddress())).toLink();
			}
		}
		return _link;
	}

	/**
	 * @return a copy of the hierarchical name path to this object
	 */
	public List<String> getInstancePath() {
		List<String> returnList = new ArrayList<String>();
		returnList.addAll(_instPath);
		return returnList;
	}

	/**
	 * @return a string representation of the path to the element
	 */
	public String getInstancePathAsString() {

		List<String> path = getInstancePath();
		if (path.size() > 0 && "PAS Multi".equalsIgnoreCase(path.get(0))) { // remove the pas multi text from the path string.
			path = new ArrayList<String>(path);
			path.remove(0);

		}

		String dot = ".";
		StringBuffer buffer = new StringBuffer();
		Iterator<String> itr = path.iterator();
		while (itr.hasNext()) {
			buffer.append(itr.next());
			if (itr.hasNext()) {
				buffer.append(dot);
			}
		}
		return buffer.toString();
	}

	/**
	 * Children are found by this instance's link in the same registry that getParent uses. An
	 * empty address returns a new empty list without any lookup.
	 */
	public List<TBlockInstance> getBlockInstances() {
		if (!_address.equals("")) {
			if(_pPfTBlockKey == null) {
				return MultiInstanceController.getInstance(getProject()).findChildTBlockInsts(getLink());
			} else {
				return PfTblockTreeCacheController.getInstance(this._pPfTBlockKey).findChildTBlockInsts(getLink());
			}
		} else {
			return new ArrayList<TBlockInstance>();
		}
	}

	@Override
	public List<TInterfaceInstance> getInterfaceInstances() {
		List<TInterfaceInstance> returnList = new ArrayList<TInterfaceInstance>();
		returnList.addAll(_interfaceInstances);
		return returnList;
	}

	/**
	 * @return the executionSeqNum
	 */
	public String getExecutionSeqNum() {
		return _executionSeqNum;
	}

	/**
	 * @param executionSeqNum
	 *            the executionSeqNum to set
	 */
	public void setExecutionSeqNum(String executionSeqNum) {
		this._executionSeqNum = executionSeqNum;
	}

	public boolean isEndBlock() {
		return _endBlock;
	}

	public void setEndBlock(boolean endBlock) {
		this._endBlock = endBlock;
	}

	public void setLink(Link link) {
		_link = link;
	}

	public void setAddress(String address) {
		this._address = address;
	}

	
	@Override
	public String toString() {
		return getName();
	}

	/**
	 * Built once. A page instance gets a null safety type, and the display name is the full
	 * "name:type" string. The interface name is copied at creation, so a later setInterfaceName
	 * does not reach an object that was already built.
	 */
	@Override
	public IMInterface getDomainObject() {
		if (_domainObject == null) {
			Page containingPage = getContainingPage();
			MultiDomainBlock domainObject = new MultiDomainBlock(getLink(), getProject(), containingPage, getAbstractBlock());
			Safetytype blockSafeType = null;
			if(getAbstractBlock() != null) {
				blockSafeType = getAbstractBlock().getSafetytype();
			}
			domainObject.setSafetytype(blockSafeType);
			domainObject.setInterfaceName(getInterfaceName());
			domainObject.setDisplayName(_name);
			_domainObject = domainObject;
		}
		return _domainObject;
	}

	/**
	 * A block sits on its parent's page, which is null if the parent cannot be found. A page
	 * instance is its own containing page.
	 */
	public Page getContainingPage() {
		Page containingPage = null;
		if(getAbstractBlock() != null) {
			containingPage = (getParent() == null) ? null : getParent().getPage();
		} else {
			//This instance belongs to a Page
			containingPage = getPage();
		}
		return containingPage;
	}


    public void setInterfaceName(String pInterfaceName) {
    	interfaceName = pInterfaceName;
	}
    
    @Override
    public int compareTo(TBlockInstance toCompare) {
        if (toCompare == null){
            throw new IllegalArgumentException("The object for compare cannot be 'null'");
        }
        String involkingObjPath = getBlockName();
        String toComareWithObjPath = toCompare.getBlockName();
		return involkingObjPath.compareTo(toComareWithObjPath);    	
    }

	@Override
	public int hashCode() {
		HashCodeBuilder hb = getHashCodeBuilder();
		if (getPage() != null) {
			hb.append(getPage().getId());
		}
		return hb.toHashCode();
	}

	/**
	 * Once the superclass equality holds, a missing page on either side counts as a match.
	 * Otherwise the page ids decide.
	 */
	@Override
	public boolean equals(final Object obj) {
		if (super.equals(obj)) {
			if (!(obj instanceof TBlockInstance)) {
				return false;
			}
			final TBlockInstance tBlockInstance = (TBlockInstance) obj;
			if ((tBlockInstance.getPage() == null) || (getPage() == null)) {
				return true;
			} else {
				if (tBlockInstance.getPage().getId() == getPage().getId()) {
					return true;
				} else {
					return false;
				}
			}
		}
		return false;
	}
}
