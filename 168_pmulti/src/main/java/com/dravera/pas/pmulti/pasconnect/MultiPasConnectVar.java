/*
 * Holds one mappable hardware point. The constructor copies the name, link, owner instance name,
 * safety type, data type, direction, the deploying task's cycle time and the instance tree node
 * from the interface instance, and the plain getters return these stored values. The address
 * getters instead resolve the stored link through the link resolver service on every call, each
 * with its own display format.
 */
package com.dravera.pas.pmulti.pasconnect;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.pasconnect.IPASconnectVar;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.pmulti.codegen.converters.MultiFlatteningConverter;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.utils.MultiNamespaceUtils;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MultiPasConnectVar implements IPASconnectVar {

	/**
	 * These fields are set once in the constructor and have no setters.
	 */
	String _name;
	String _parentName;
	Link _link;
	Safetytype _safetyType;
	AIfaceDataType _dataType;
	boolean _isInput;
	IPasProject _pasProject;
	long _cycleTime;
	IPlatformInstanceTreeNode _instanceTreeNode;

	public MultiPasConnectVar(TInterfaceInstance hwPoint, IPasProject pasProject) {
		_link = hwPoint.getLink();
		_pasProject = pasProject;
		_name = hwPoint.getName();
		// The parent name is the instance part of the owning block's link.
		_parentName = hwPoint.getBlock().getLink().getInstance();

		IMAbstractVariable domainObj = hwPoint.getDomainObject();
		_safetyType = domainObj.getSafetytype();
		_dataType = domainObj.getDatatype();
		_isInput = domainObj.isInput();

		// get the task the alias is deployed to
		Task deployedTask = MultiFlatteningConverter.getTask(MultiNamespaceUtils.getAliasBii(hwPoint));
		_cycleTime = deployedTask.getCycleTime();

		_instanceTreeNode = MultiInstanceTreeHelper.getInstanceTree(hwPoint);
	}

	@Override
	public String getName() {
		return _name;
	}

	@Override
	public String getParentName() {
		return _parentName;
	}

	@Override
	public String getDisplayFormat() {
		String displayFormat = LinkResolverService.getInstance().getDisplayableFormat(_pasProject, ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME, _link);
		
		// When the workspace and model project names differ, the first occurrence of the workspace
		// name is replaced by the model name. Example: with workspace name Plant_A and model name
		// PlantA, the resolved string Plant_A.Prog.X becomes PlantA.Prog.X.
		String projectNameWorkspace = _pasProject.getName();
		String projectNameInternal = _pasProject.getModel().getName();
		
		if (!projectNameWorkspace.equals(projectNameInternal)) {
			//in case the names differ
			// replaceFirst takes a regex, so the workspace name is quoted to match literally and
			// the internal name is quoted to be inserted literally.
			String regExProjectNameWorkspace = Pattern.quote(projectNameWorkspace);
			
			displayFormat = displayFormat.replaceFirst(regExProjectNameWorkspace, Matcher.quoteReplacement(projectNameInternal));
		}
		
		return displayFormat;
	}

	@Override
	public String getEngLogicalAddress() {
		// The engineering address is the raw link text, with no resolution.
		return _link.toString();
	}

	@Override
	public String getRuntimeLogicalAddress() {
		// The runtime instance path is resolved, every dot is swapped for Link.ELEMENT_SEP, and
		// the result is rebuilt as a link in the IEC1131 domain. Example: the path P.B.x becomes
		// the elements P, B and x under that domain.
		String runLogicalAddr = LinkResolverService.getInstance().getDisplayableFormat(_pasProject, ILinkResolver.DisplayFormat.RTP_INSTANCE_PATH, _link);
		// Process the logical address here
		runLogicalAddr.split("\\.");
		runLogicalAddr = runLogicalAddr.replace('.', Link.ELEMENT_SEP);

		Link runtimeLink = new LinkBuilder(Link.Domain.IEC1131).add(new Link(runLogicalAddr)).toLink();
		return runtimeLink.toString();
	}

	@Override
	public long getCycleTime() {
		return _cycleTime;
	}

	@Override
	public AIfaceDataType getDataType() {
		return _dataType;
	}

	@Override
	public Safetytype getSafetyType() {
		return _safetyType;
	}

	@Override
	public boolean isInput() {
		return _isInput;
	}

	@Override
	public boolean isOutput() {
		// Direction is binary: every point that is not an input reports as an output.
		return !_isInput;
	}

	@Override
	public String getExecNamespace() {
		return LinkResolverService.getInstance().getDisplayableFormat(_pasProject, ILinkResolver.DisplayFormat.FQVN, _link);
	}

	@Override
	public PlatformInstanceTreeNode getInstanceTreeNode() {
		// The stored node is narrowed to PlatformInstanceTreeNode by a cast.
		return (PlatformInstanceTreeNode) _instanceTreeNode;
	}
	
	@Override
	public String getUsr_PrgNamespace() {
		// Like getExecNamespace, this resolves the link again on each call, here in the user
		// program format.
		return LinkResolverService.getInstance().getDisplayableFormat(_pasProject, ILinkResolver.DisplayFormat.USER_PRG, _link);
	}

}
