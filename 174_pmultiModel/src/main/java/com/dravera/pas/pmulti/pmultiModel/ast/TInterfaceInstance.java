/*
 * Models one interface of a block instance, which can sit directly on a TBlockInstance or be a
 * sub-interface of another TInterfaceInstance. Together they form a tree whose root is the
 * interface on the block. The constructor derives the complex name, address, instance path and
 * dotted interface name from the parent. It then builds sub-interfaces at once, except for DDT
 * structs without a PfTBlockKey, whose sub-interfaces getInterfaceInstances creates when asked.
 * Domain objects are created from the root down through the children. Interface names and runtime
 * links are pushed down the tree by their setters.
 */
package com.dravera.pas.pmulti.pmultiModel.ast;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.util.MultiDDTonDemandUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import java.util.ArrayList;
import java.util.List;

public class TInterfaceInstance extends AbstractTransientInstance {
	
	private final static String INTERFACE_NAME_DELIM = ".";
	private String _name; // just the name e.g VA_ACT[1]

	private String _complexName; // complex names separated by dots, e.g
									// VA_ACT[0].Condition.On

	private String _address;

	private List<String> _instPath = new ArrayList<String>();

	private BlockInterface _blockInterface;

	/**
	 * Null for an interface that sits directly on a block. Each deeper interface copies its
	 * parent's root, so it always points at that top-level interface.
	 */
	private TInterfaceInstance _root;

	private TBlockInstance _block = null;

	private List<TInterfaceInstance> _interfaceInstances = new ArrayList<TInterfaceInstance>();
	private boolean _loopBackBreak;

	private boolean _interResource;

	private String interfaceName;

	private Link _runTimeLink = null;

	private Link _link = null;

	private String _fqvn = null;

	private IMAbstractVariable _domainObject = null;

	/**
	 * Under a block the complex name is just the name. Under an interface it is the parent's
	 * complex name plus "." and the name, for example "VA_ACT[0].Condition". The address is the
	 * parent address + "/" + link address + ":" + type. For any other kind of parent, _block and
	 * _complexName stay null.
	 */
	public TInterfaceInstance(ITInstance parent, BlockInterface blockInterface, IPasProject project) {
		this._blockInterface = blockInterface;
		this._name = _blockInterface.getName();
		setProject(project);
		if (parent instanceof TBlockInstance) { // A top level Interface directly
											// belonging to block
			_block = (TBlockInstance) parent;
			_complexName = _name;
			_instPath.addAll(((TBlockInstance) parent).getInstancePath());

		} else if (parent instanceof TInterfaceInstance) { // Children interface
			_root = ((TInterfaceInstance) parent).getRootInterface();
			_block = _root.getBlock();
			_complexName = ((TInterfaceInstance) parent).getComplexName() + INTERFACE_NAME_DELIM + this.getName();

			_instPath.addAll(((TInterfaceInstance) parent).getInstancePath());
		}
		this._address = parent.getAddress() + "/" + blockInterface.getLinkAddress() + ":" + blockInterface.getType();
		_instPath.add(this.getName());
		createInterfaceName();
		initChildTInterfaces();
	}
	
	/**
	 * Joins every path node except "PAS Multi" with dots and removes the trailing dot. For
	 * example, [PAS Multi, Main, Valve1, IN1] gives "Main.Valve1.IN1".
	 */
	private void createInterfaceName() {
		StringBuilder ifceName = new StringBuilder();
		for (String node : _instPath) {
			if (!("PAS Multi".equalsIgnoreCase(node))) {
				ifceName.append(node + INTERFACE_NAME_DELIM);
			}
		}
		int lastDot = ifceName.lastIndexOf(INTERFACE_NAME_DELIM);
		if (lastDot > 0) {
			ifceName.deleteCharAt(lastDot);
		}
		setInterfaceName(ifceName.toString());
	}

	/**
	 * Relies on _block having been set by the constructor. A DDT struct whose block has no
	 * PfTBlockKey gets no stored children, and every other interface gets one child for each
	 * sub-interface.
	 */
	private void initChildTInterfaces() {
		boolean isDDTStruct = StructUtils.isDDTOfTypeStruct(getBlockInterface().getDatatype());
		if(isDDTStruct && _block.getPfTBlockKey() == null) {//Skipped, DDT struct sub interfaces are created on demand.
		} else {
			for (BlockInterface subInterface : getBlockInterface().getSubInterfaces()) {
				_interfaceInstances.add(new TInterfaceInstance(this, subInterface, getProject()));
			}
			return;
		} 
	}

	/**
	 * @return is true if the object represents a complex interface child
	 */
	public boolean isComplexChild() {
		if (this != getRootInterface()) { // this is a complex child
			return true;
		}
		return false;
	}

	public String getComplexName() {
		return _complexName;
	}

	@Override
	public String getAddress() {
		return _address;
	}

	/**
	 * @return The link (to the link service) for this object in a Multi
	 *         diagram. Always a block interface
	 */
	@Override
	public Link getLink() {
		// Built once, from the owning block's link followed by this interface's link.
		if (_link == null) {
			Link pathToInterface = getBlock().getLink();
			_link = new LinkBuilder().add(pathToInterface).add(getBlockInterface().getBlockInterfaceLink()).toLink();
		}
		return _link;
	}

	public String getFqvn() {
		return _fqvn;
	}

	public void setFqvn(String fqvn) {
		this._fqvn = fqvn;
	}

	/**
	 * Returns the internal list. Children take their own copy through addAll when they are built.
	 */
	public List<String> getInstancePath() {
		return _instPath;
	}

	public BlockInterface getBlockInterface() {
		return _blockInterface;
	}

	public TBlockInstance getBlock() {
		return _block;
	}

	@Override
	public List<TInterfaceInstance> getInterfaceInstances() {
		List<TInterfaceInstance> returnList = new ArrayList<TInterfaceInstance>();
		// For a DDT struct with no stored children, each call creates new sub-interface instances
		// without keeping them, so repeated calls return different objects.
		if (StructUtils.isDDTOfTypeStruct(getBlockInterface().getDatatype()) && _interfaceInstances.isEmpty()) {
			returnList.addAll(MultiDDTonDemandUtils.createDDTSubInterfaceInstances(this));
		} else {
			returnList.addAll(_interfaceInstances);
		}
		return returnList;
	}

	public boolean isLoopBackBreak() {
		return _loopBackBreak;
	}

	public void setLoopBackBreak(boolean loopBackBreak) {
		this._loopBackBreak = loopBackBreak;
	}

	public boolean isInterResource() {
		return _interResource;
	}

	public void setInterResource(boolean interResource) {
		this._interResource = interResource;
	}

	/**
	 * Only the display name of an existing domain object follows this change. The complex name,
	 * instance path and interface name stay as they were.
	 */
	public void setName(String name) {
		this._name = name;
		if(_domainObject != null) {
			_domainObject.setDisplayName(_name);
		}
	}

	@Override
	public String getName() {
		return _name;
	}

	@Override
	public String getInterfaceName() {
		return interfaceName;
	}

	/**
	 * Sets the name on each child as this name plus "." plus the child's name, recursively. For
	 * example, "Main.Valve1.IN1" gives a child named "Main.Valve1.IN1.Sub".
	 */
	public void setInterfaceName(String interfaceName) {
		this.interfaceName = interfaceName;
		if(_domainObject != null) {
			_domainObject.setInterfaceName(interfaceName);
		}
		for (TInterfaceInstance bii : getInterfaceInstances()) {
			bii.setInterfaceName(interfaceName + INTERFACE_NAME_DELIM + bii.getName());
		}
	}

	@Override
	public String toString() {
		return getName();
	}
	
	public TInterfaceInstance getRootInterface() {
		if(_root != null) {
			return _root;
		}
		return this;
	}

	public MultiDomainObject getMultiDomainObject() {
		return (MultiDomainObject) getDomainObject();
	}
	@Override
	public IMAbstractVariable getDomainObject() {
		// A complex child does not build its own object. It asks the root to build its object, and
		// the root's createDomainObject then fills in this child's field as it recurses.
		if (_domainObject == null) {
			if (isComplexChild()) {
				// get domain object from root
				getRootInterface().getDomainObject();
			} else {

				_domainObject = createDomainObject();
			}
		}
		return _domainObject;
	}

	/**
	 * Returns null when the root is a non-interface connection point. Because every interface in a
	 * tree shares the same root, this check also means a child's createDomainObject cannot return
	 * null inside the loop below. For hardware points, input or output is chosen by whether this
	 * interface is an InputInterface.
	 */
	private MultiDomainObject createDomainObject() {
		if (getRootInterface().getBlockInterface().getCategory() == InterfaceCategory.NON_INTERFACE_CONNECTION_POINT) {
			return null;
		}
		MultiDomainObject domainObject = new MultiDomainObject(getLink(), getProject(), 
				getBlock().getContainingPage(), getBlock().getAbstractBlock());
		domainObject.setSafetytype(getBlockInterface().getSafetytype());
		domainObject.setInterfaceName(getInterfaceName());
		domainObject.setDatatype(getBlockInterface().getDatatype());
		if (getRootInterface().getBlockInterface().getCategory() == InterfaceCategory.HARDWARE_POINTS) {
			if (getBlockInterface() instanceof InputInterface) {
				domainObject.setInput(true);
			} else {
				domainObject.setOutput(true);
			}
		}
		domainObject.setDisplayName(_name);
		domainObject.setRuntimeLink(_runTimeLink);

		if (!StructUtils.isDDTOfTypeStruct(domainObject.getDatatype()) ) {
			for (TInterfaceInstance child : getInterfaceInstances()) {
				MultiDomainObject childObj = child.createDomainObject();
				childObj.setVariableParent(domainObject);
				domainObject.getSubVariables().add(childObj);
			}
		}
		_domainObject = domainObject;
		return domainObject;
	}

	/**
	 * Stores a new Link built from the given elements, and may create the domain object on the
	 * way. Each child then receives this link with its own name added as an instance element,
	 * recursively.
	 */
	public void setRuntimeLink(Link link) {
		this._runTimeLink = new Link(link.getElements());
		MultiDomainObject domainObject = (MultiDomainObject) getDomainObject();
		if(domainObject != null) {
			domainObject.setRuntimeLink(_runTimeLink);
		}
		
		for (TInterfaceInstance child : getInterfaceInstances()) {
			LinkBuilder builder = new LinkBuilder();
			builder.add(_runTimeLink);
			builder.addInstance(child.getName());
			child.setRuntimeLink(builder.toLink());
		}
	}

	public void setDomainObject(IMAbstractVariable domainObject) {
		_domainObject = domainObject;
	}
}
