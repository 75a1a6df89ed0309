/*
 * Represents one end of a variable that crosses between programs, named from a given interface
 * name and an "In" or "Out" suffix. Two ends are paired through setConnectedVariable.
 * setUpVarToVARConnection then registers a mapping in the build context when both programs are
 * non-default. Each end is turned into a MULTI-domain engineering link and an IEC1131 runtime
 * link, with a domain object per child interface, added to the code container.
 */
package com.dravera.pas.pmulti.codegen.cgobjects;

import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.EngToRuntimeNameManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.pmulti.codegen.POUCodeContainer;
import com.dravera.pas.pmulti.codegen.converters.CGProgramInfo;
import com.dravera.pas.pmulti.codegen.converters.MultiFlatteningConverter;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;

public class CGInterfaceInterRes extends CGInterface {

	/**
	 * Only "In" or "Out", case-insensitive, marks this as input or output; any other suffix makes
	 * it neither.
	 */
	private String _suffix = "";
	private CGProgramInfo _program;
	private CGInterfaceInterRes _connectedVariable;
	private String _name;
	/**
	 * Set through the two-argument setConnectedVariable; it routes
	 * getDirectlyConnectedOutputInterface through the ladder view.
	 */
	private boolean _isLadderInterRes;
	
	public CGInterfaceInterRes(TInterfaceInstance pInterfaceInstance, String pSuffix, CGProgramInfo pProgram, String pInterfaceName) {
		super(pInterfaceInstance);
		
		_suffix = pSuffix;
		_program = pProgram;
		_name = pInterfaceName;
	}

	public void setConnectedVariable(CGInterfaceInterRes pConnectedVar) {
		setConnectedVariable(pConnectedVar, false);
	}
	
	public void setConnectedVariable(CGInterfaceInterRes pConnectedVar, boolean isLadderInterRes) {
		_connectedVariable = pConnectedVar;
		_isLadderInterRes = isLadderInterRes;
	}

	// checks whether both programs of a VAR to VAR connection are deployed
	private boolean areBothVariablesDeployed() {
		
		// A program counts as deployed here when isDefault is false.
		boolean deployed = false;
		if (_program.isDefault() ==false) {
			if (_connectedVariable._program.isDefault() == false) {
				deployed = true;
			}
		}
		return deployed;
	}
	
	public void setUpVarToVARConnection(EngToRuntimeNameManager pEngNames, BuildContext pBuildContext , POUCodeContainer pContainer) {
		
		if (_connectedVariable != null	
			&& areBothVariablesDeployed()
			&& pBuildContext != null) { // setting variable mapping
			// Java evaluates arguments left to right, so the connected variable's domain object
			// goes into the container before this one's.
			pBuildContext.addInterResourceMapping(_connectedVariable.createMultiVar(pEngNames, pContainer), createMultiVar(pEngNames, pContainer));
		}
	}

	/**
	 * With name "Pump" and suffix "In", the engineering path is "Pump_interRes_In"; the runtime
	 * path is the mapped program name plus the flattened variable name, with dots turned into
	 * slashes.
	 */
	private Link createMultiVar(EngToRuntimeNameManager pEngNames, POUCodeContainer pContainer) {
		
		// need to create a multiDomainObject and add it to the code Container
		
		String progName = _program.getName();
		// Registers this object with the flattening converter and uses the returned name as the
		// runtime variable name.
		String varName = MultiFlatteningConverter.addCgobjectToMap(this);
		
		String name = pEngNames.mapName(progName) + "." + varName;
		
		Link engLink = new LinkBuilder(Link.Domain.MULTI).add(new Link(getName().replace('.', '/'))).toLink();
		Link runtimeLink = new LinkBuilder(Link.Domain.IEC1131).add(new Link(name.replace('.','/'))).toLink();
		
		IPasProject project = getTransientInstance().getProject(); 
		MultiDomainObject domainObject = new MultiDomainObject(engLink, project, null, null);
		domainObject.setSafetytype(getTransientInstance().getBlockInterface().getSafetytype());
		addChildDomainObjs(runtimeLink, project, domainObject);
		domainObject.setRuntimeLink(runtimeLink);
		domainObject.setDatatype(getTransientInstance().getBlockInterface().getDatatype());

		pContainer.addVariableToLinkMap(domainObject);
		return engLink;
	}

	private void addChildDomainObjs(Link runtimeLink,
			IPasProject project, MultiDomainObject domainObject) {
		// Adds one child object for each interface instance of this end's transient instance. The
		// child's engineering and runtime links are the parent's links extended by the interface
		// name, and it keeps that interface's datatype and safety.
		for (TInterfaceInstance child : this.getTransientInstance().getInterfaceInstances()) {
			BlockInterface blockInterface = child.getBlockInterface();
			Link childEngLink = new LinkBuilder(domainObject.getLink()).add(new Link(blockInterface.getName())).toLink();
			MultiDomainObject childObj = new MultiDomainObject(childEngLink, project, null, null);
			childObj.setDatatype(blockInterface.getDatatype());
			Link childRuntimeLink = new LinkBuilder().add(runtimeLink).add(new Link(blockInterface.getName(), null)).toLink();
			childObj.setRuntimeLink(childRuntimeLink);
			childObj.setSafetytype(blockInterface.getSafetytype());
			childObj.setVariableParent(domainObject);
			domainObject.getSubVariables().add(childObj);
		}
	}

	@Override
	public CGInterface getDirectlyConnectedOutputInterface() {
		CGInterface blockOutput;
		if (_isLadderInterRes)
		{
			// Rebuilds a plain CGInterface on the same interface and block, so
			// createLadderInterface can move to the ladder block's inner side before the
			// connection is followed.
			CGInterface interm = new CGInterface(this.getInterface(), this.getCGBlock());
			interm = interm.createLadderInterface();
			blockOutput = interm.getDirectlyConnectedOutputInterface();
		}
		else
			blockOutput = super.getDirectlyConnectedOutputInterface();

		return blockOutput;
	}

	public CGProgramInfo getProgram() {
		return _program;
	}

	@Override
	public ILInterfaceType getCGType() {
		return ILInterfaceType.INTER_RES;
	}

	@Override
	public boolean isInput() {
		return _suffix.equalsIgnoreCase("In");
	}

	@Override
	public boolean isOutput() {
		return _suffix.equalsIgnoreCase("Out");
	}

	@Override
	public String getName() {
		// Replaces the cached base name; the result is always "<name>_interRes_<suffix>".
		return _name + "_interRes_" + _suffix;
	}
	
	@Override
	public int hashCode(){
		// Keeps the base class's constant hash of 1 whenever an interface is set.
		if( getInterface() != null )
			return 1;
		return super.hashCode();
	}
}
