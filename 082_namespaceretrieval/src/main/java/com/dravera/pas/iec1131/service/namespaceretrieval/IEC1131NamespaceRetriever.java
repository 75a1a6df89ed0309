/*
 * Builds namespace beans for the IEC 61131 variables of the active project, each pairing a
 * PAS-side name with a runtime name, a type and an OPC service level. getAllNamespaceItems gathers
 * LNS configurations from the devices of the network runtime. It walks each LNS tree with a
 * collector limited to program POUs and turns every collected node into a bean added to the shared
 * _beans list. Other entry points build one namespace from a link, a project CRC element, an
 * interface-model variable or an instance tree node; the tree path recurses through children and
 * drops variables that the protection rules in skip hide. Several paths read the active project
 * from the platform's project manager, so they depend on one being set.
 */
package com.dravera.pas.iec1131.service.namespaceretrieval;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtimemodel.logic.IEC1131SspIdToLinkConverter;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.LnsNodeFilterUtils;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalRuntimeEntity;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.HalRuntimeEntityImpl;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.hal.internal.instancetree.InstanceTreeNodeInformation;
import com.dravera.pas.iec1131.logic.aspect.interfacemodel.ArrayDataTypeUtility;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainResolver;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.treehierarchy.FilterVariablesVisitor;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.POUMarkerInstance;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.service.namespaceretrieval.visitor.LnsNamespaceCollector;
import com.dravera.pas.iec1131.service.namespaceretrieval.visitor.VariableDeclarationVisitor;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.beans.ArrayTypeBean;
import com.dravera.pas.services.core.logic.beans.NamespaceBean;
import com.dravera.pas.services.core.logic.beans.StructTypeBean;
import com.dravera.pas.services.core.logic.beans.UserTypeBean;
import com.dravera.pas.services.core.logic.beans.VariableDeclaration;
import com.dravera.pas.services.core.logic.beans.VariableTypeBean;
import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.interfaces.GraphWithRoot;
import com.dravera.pas.services.core.logic.interfaces.INamespaceInfoResolver;
import com.dravera.pas.services.core.logic.interfaces.INamespaceRetrievalService;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.model.services.IPasDevice;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsWalker;
import com.dravera.ssp.compiler.common.interfaces.IInternalLnsNode;
import com.dravera.ssp.compiler.common.interfaces.ILnsVisitor;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.model.lns.LnsConfiguration;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import edu.uci.ics.jung.graph.Graph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Holds no state apart from the _beans list, which getAllNamespaceItems and createNamespaceBeans
 * fill and which persists for the life of the instance.
 */
public class IEC1131NamespaceRetriever implements INamespaceRetrievalService{
	
	/**
	 * Middle part of a PAS namespace for program-scoped variables, placed between "prj::<project>"
	 * and the variable path.
	 */
	private final String PAS_NAMESPACE_CENTRE = ".user_prg:app:IEC61131:";
	/**
	 * Middle part of a PAS namespace for global variables, used in place of PAS_NAMESPACE_CENTRE
	 * when a variable counts as global.
	 */
	private final String GLOBAL_PAS_NAMESPACE_CENTRE = ".user_prg:var_global:";
	/**
	 * Prefix that starts every PAS and runtime namespace built here, directly followed by the
	 * project name.
	 */
	private final String RT_NAMESPACE_PREFIX = "prj::";
	/**
	 * Separator placed between the project name and the runtime path in runtime namespaces.
	 */
	private final String EXEC = ".exec:";
	/**
	 * Marker for program-scoped paths: it is prepended to non-global link paths and appended after
	 * the runtime path; its upper-case form is stripped from interface names.
	 */
	private final String RTP = "rtp";
	private final String FIELD_SEPERATOR = ".";
	/**
	 * Key under which getAllUserNamespaceItems returns this domain's beans.
	 */
	private static final String NAMESPACE_DOMAIN_NAME = "IEC61131";
	/**
	 * Accumulated result of getAllNamespaceItems; created lazily and only appended to here, so
	 * beans from earlier calls stay in the list.
	 */
	private Collection<NamespaceBean> _beans; 
	public IEC1131NamespaceRetriever() {
	}

	/**
	 * For every LNS configuration of the runtime, collects the nodes under the 1131 program POUs
	 * and appends one bean per node to _beans; with no runtime it returns the existing list, or a
	 * new empty one.
	 */
	public List<NamespaceBean> getAllNamespaceItems() {
		NetworkRuntime runtime = BuildManager.getNetworkRuntime();
		if(runtime != null){
			Collection <LnsConfiguration> lnsConfs = getRuntimeLnsConfigurations(runtime);
			for(LnsConfiguration lnsConf : lnsConfs){
				Collection <String> pousToVisit = get1131PouNames(lnsConf);
				LnsNamespaceCollector lnsCollector = new LnsNamespaceCollector(pousToVisit);
				Collection <ILnsVisitor> visitors = new ArrayList<ILnsVisitor>();
				visitors.add(lnsCollector);
				applyVisitorsToLnsTree(lnsConf, visitors);
				Collection<NodeInformation> nodes = lnsCollector.getAllNodes();
				createNamespaceBeans(nodes);
			}
		}

		// Guarantees a non-null result even when no runtime or no node produced a bean.
		if (_beans == null) {
			_beans = new ArrayList<NamespaceBean>();
		}
		// The cast holds because _beans is only ever assigned an ArrayList.
		return (List<NamespaceBean>) _beans;
	}
	
	/**
	 * Returns null when the resolver finds no interface for the link; otherwise the bean carries
	 * only a PAS namespace, which itself is null when the link text lacks the "1131:-" prefix.
	 */
	public NamespaceBean getNamespaceForLink(Link link, IPasProject pasProject) {
		NamespaceBean bean = null;
		IEC1131DomainResolver res = new IEC1131DomainResolver();
		IInterface iface = res.resolveInterface(pasProject, link);
		if (iface != null) {
			bean = new NamespaceBean();
			String pasNamespace = generatePasNamespaceForLink(iface, pasProject);
			bean.setPasNamespace(pasNamespace);
		} 
		return bean;
	}
	
	/**
	 * Shortcut that unwraps the bean, passing on null when no interface was resolved.
	 */
	public String getPasNamespaceForLink(Link link, IPasProject pasProject) {
		NamespaceBean bean = getNamespaceForLink(link, pasProject);
		return bean == null ? null : bean.getPasNamespace();
	}

	/**
	 * Same as getNamespaceBeanForProjectCRC but returns only the PAS namespace string, or null.
	 */
	@Deprecated
	public String getPasNamespaceForProjectCRC(Element variable, IPasProject pasProject) {
		NamespaceBean bean = getNamespaceBeanForProjectCRC(variable, pasProject);
		return bean == null ? null : bean.getPasNamespace();
	}

	/**
	 * Identifies this retriever as the IEC 61131 namespace domain.
	 */
	public NSDomain getDomain() {
		return NSDomain.IEC61131;
	}

	/**
	 * This domain builds no namespace graph: it adds no vertices, and it has no resolver, so the
	 * graph's readers leave the domain out.
	 */
	public void updateNamespaceGraph(IPasProject project, GraphWithRoot<INSVertex, ANSEdge> graphWithRoot, IOPCDevice.OPCType opcType) {
	}

	/**
	 * No resolver is offered for this domain, which matches the empty updateNamespaceGraph.
	 */
	public INamespaceInfoResolver getNamespaceInfoResolver(Graph<INSVertex, ANSEdge> graph) {
		return null;
	}

	/**
	 * Converts the element name to a link and builds a bean only for links in the IEC1131 domain;
	 * any other domain, or a failed conversion, gives null.
	 */
	@Deprecated
	public NamespaceBean getNamespaceBeanForProjectCRC(Element variable, IPasProject pasProject) {
		NamespaceBean bean = null;
		IEC1131SspIdToLinkConverter linkConv = new IEC1131SspIdToLinkConverter();
		Link link = linkConv.convert(pasProject, variable.getElementName());
		if (link != null && link.getDomain() == Link.Domain.IEC1131) {

			bean = new NamespaceBean();
			String pasNamespace = generatePasNamespaceForProjectCRC(link, pasProject);
			bean.setPasNamespace(pasNamespace);
		} 
		return bean;
	}
	
	/**
	 * Turns the link text into a PAS namespace. For example, after the locator prefix is cut,
	 * "Main/Motor/3" with an existing POU "Main" becomes "rtpMain/Motor/3", then
	 * "rtpMain.Motor.3", then "rtpMain.Motor[3]", giving
	 * "prj::<project>.user_prg:app:IEC61131:rtpMain.Motor[3]".
	 */
	private String generatePasNamespaceForProjectCRC(Link link, IPasProject pasProject) {
		String pasNamespace = RT_NAMESPACE_PREFIX+pasProject.getName();
		String namespace = link.toString();
		// Links from other locators give no namespace at all.
		if (!namespace.startsWith("1131:-")) {
			return null;
		}
		if(namespace.startsWith("1131:-")){
			namespace = namespace.substring(IEC1131DomainResolver.LOCATOR_LENGHT+1);
		}
		// A path counts as global when it has no '/', or when its first segment does not name a
		// POU in the project; only non-global paths get the "rtp" prefix.
		boolean isGlobal = false;
		int lastIndex = namespace.lastIndexOf('/');
		if(lastIndex == -1) {
			isGlobal = true;
		} else if(namespace.indexOf('/') == lastIndex){
			String potentialPouName = namespace.substring(0,lastIndex);
			Node pou = getPouByName(potentialPouName, pasProject.getModel());
			if (pou == null){
				isGlobal = true;
			}
		} else if(namespace.indexOf('/') != -1){
			String potentialPouName = namespace.substring(0,namespace.indexOf('/'));
			Node pou = getPouByName(potentialPouName, pasProject.getModel());
			if(pou == null){
				isGlobal = true;
			}
		}
		if(!isGlobal) {
			namespace = RTP + namespace;
		}
		//replacing '/'
		namespace = namespace.replace('/', '.');
		//if it is an array
		if(isArray(namespace)){
			//turn the trailing index into bracket notation
			int lasDotIndex = namespace.lastIndexOf('.');
			namespace = namespace.substring(0,lasDotIndex) + '[' + namespace.substring(lasDotIndex + 1);
			namespace = namespace.concat("]");
		}
		// Global and program paths both use the program centre here, unlike
		// generatePasNamespaceForLink.
		pasNamespace = pasNamespace+PAS_NAMESPACE_CENTRE+namespace;
		return pasNamespace;
	}
	
	/**
	 * Applies a NamedPouGetter to the project's AST, created on demand if absent, and returns the
	 * POU with that name, or null.
	 */
	private Node getPouByName(String name_p, Project prj_p){
		AstController astCntrl = AstControllerFactory.getInstance().getOrCreateAstController(prj_p, null);
		NamedPouGetter pouGetter = new NamedPouGetter(name_p);
		astCntrl.apply(pouGetter);
		return pouGetter.getNamedPou();
	}
	
	/**
	 * True when the text after the last '.' parses as an int, as in "a.b.12"; with no '.' the
	 * whole string is tested, so "Counter" gives false.
	 */
	private boolean isArray(String namespace){
		boolean isArray = false;
		String lastbit = namespace.substring(namespace.lastIndexOf('.')+1, namespace.length());
		try{
			Integer.parseInt(lastbit);
			isArray = true;			
		}
		catch(NumberFormatException ex){}
		return isArray;
	}
	
	/**
	 * Takes the POU names that the LNS configuration refers to and keeps only those that resolve
	 * to a program POU in the active project's AST, so function blocks, unknown names and hardware
	 * parents are dropped.
	 */
	private Collection<String> get1131PouNames(LnsConfiguration lnsConf) {
		Project prj = PlatformLogicPlugin.getProjectManager().getActiveProject();
		AstController ast = AstControllerFactory.getInstance().getAstController(prj);
		Collection<String> pouNames = new LnsNodeFilterUtils().getLnsPouNames(lnsConf);
		//check the pou names found to make sure they are iec1131 not a parent hardware pou
		Iterator<String> pouIter = pouNames.iterator();
		while(pouIter.hasNext()){
			NamedPouGetter pouGetter = new NamedPouGetter(pouIter.next());
			ast.getAstRoot().apply(pouGetter);
			TextNode namedPou = pouGetter.getNamedPou();
			// The iterator's own remove is needed to delete entries while looping without a
			// ConcurrentModificationException.
			if (namedPou == null || !(namedPou instanceof AProgramPou)) {
				pouIter.remove();
			}
		}
		return pouNames;
	}
	
	/**
	 * The device is not used; every device gets the full project item list.
	 */
	public List<NamespaceBean> getNamespaceItems(IPasDevice device) {
		return getAllNamespaceItems();
		
	}
	
	/**
	 * Concatenates the LNS configurations of all runtime devices, skipping devices that return
	 * null.
	 */
	private Collection<LnsConfiguration> getRuntimeLnsConfigurations(NetworkRuntime runtime) {
		Collection<LnsConfiguration> lnsConfs = new ArrayList<LnsConfiguration>();
		Collection<PilzDevice> devices = runtime.getDevices();
		Iterator<PilzDevice> deviceIter = devices.iterator();
		while(deviceIter.hasNext()){
			PilzDevice device = deviceIter.next();
			Collection<LnsConfiguration> lnsConf = getDeviceLnsConfigurations(device);
			if( lnsConf != null){
				lnsConfs.addAll(lnsConf);
			}
		}
		return lnsConfs;
	}
	
	/**
	 * True only for programs whose type is the function block literal.
	 */
	private static boolean isFunctionBlock(Program program) {
			if (program.getType() == ProgramType.FUNCTION_BLOCK_LITERAL) {
				return true;
			}
		return false;
	}
	
	/**
	 * Only HalRuntimeEntity entities are searched, and each is cast to HalRuntimeEntityImpl; for
	 * each entity the search stops at the first output list that holds an LNS configuration.
	 */
	private Collection<LnsConfiguration> getDeviceLnsConfigurations(PilzDevice device) {
		Collection<LnsConfiguration> lnsConfs = new ArrayList<LnsConfiguration>();
		Collection<ISystemEntity> systemEntities = device.getSystemEntities();
		for (ISystemEntity entity : systemEntities) {
			if (entity instanceof HalRuntimeEntity) {
				HalRuntimeEntityImpl halEntity = (HalRuntimeEntityImpl) entity;
				Collection<List<IFrontendOutput>> frontEndOutput = getFrontEndOutput(halEntity);
				for (List<IFrontendOutput> docs : frontEndOutput) {
					if (getLnsConfFromFrontendOutput(docs, lnsConfs)) {
						break;
					}
				}
			}
		}
		return lnsConfs;
	}

	/**
	 * The front-end outputs a runtime entity keeps after a build. This build's entity keeps only
	 * its compiler input and the back end's instance table (HalRuntimeEntityImpl has no
	 * getFrontEndOutput), so there are none and no LNS configuration is found.
	 */
	private Collection<List<IFrontendOutput>> getFrontEndOutput(HalRuntimeEntityImpl halEntity) {
		return new ArrayList<List<IFrontendOutput>>();
	}

	/**
	 * Adds at most one LNS configuration, the first found in the list, and reports whether one was
	 * found so the caller can stop.
	 */
	private boolean getLnsConfFromFrontendOutput(Collection<IFrontendOutput> frontendOutputs, Collection<LnsConfiguration> lnsConfs) {
		for (IFrontendOutput doc: frontendOutputs) {
			if (doc instanceof LnsConfiguration) {
				lnsConfs.add((LnsConfiguration) doc);
				return true;
			}
		}
		return false;
	}

	/**
	 * Each visitor gets its own LnsWalker and a full walk from the root, so visitors run one after
	 * another, never interleaved.
	 */
	private void applyVisitorsToLnsTree(LnsConfiguration lnsConf_p, Collection<? extends ILnsVisitor> visitors_p){
		for (ILnsVisitor visitor : visitors_p) {
			LnsWalker lnsWalker = new LnsWalker(visitor);

			((IInternalLnsNode) lnsConf_p.getLnsTree().getRootNode()).acceptWalker(lnsWalker);
		}
	}
	
	
	/**
	 * Builds a bean for each node and removes the node from the given collection as it goes, so
	 * the collection is empty afterwards.
	 */
	private void createNamespaceBeans(Collection<NodeInformation> nodes_p){
		//names throughout the project are in lower case e.g. "iecprimer"
		String projectName = PlatformLogicPlugin.getProjectManager().getActivePasProject().getName().toLowerCase();
		if (_beans == null) {
			_beans = new ArrayList<NamespaceBean>();
		}
		Iterator<NodeInformation> nodesIter = nodes_p.iterator();
		while(nodesIter.hasNext()){
			_beans.add(createNamespaceBean(projectName, nodesIter.next()));
			nodesIter.remove();
		}
		
	}
	
	/**
	 * Struct nodes become StructTypeBeans whose elements are built recursively from the
	 * sub-elements, each with its own full namespaces and type.
	 */
	private NamespaceBean createNamespaceBean(String projectName, NodeInformation nodeInfo) {
		//builds namespace and sets values
		NamespaceBean bean;
		if(nodeInfo.isStruct()){
			StructTypeBean sBean = new StructTypeBean();
			for (NodeInformation subNode : nodeInfo.getSubElements()) {
				sBean.addElement(createNamespaceBean(projectName, subNode));
			}
			bean = sBean;
		}else{
			bean = new NamespaceBean();
		}
		// With project "iecprimer" and a non-global instance path "Main.Speed", this gives
		// "prj::iecprimer.user_prg:app:IEC61131:Main.Speed".
		String pasNamespace = generatePasNamespace(projectName, nodeInfo);
		bean.setPasNamespace(pasNamespace);
		String rtNamespace = generateRtNamespace(projectName, nodeInfo);
		bean.setRtNamespace(rtNamespace);
		VariableTypeBean varTypeBean = getVariableTypeBean(nodeInfo);
		bean.setVariableTypeBean(varTypeBean);
		bean.setNamespaceScopeType(NamespaceBean.Scope.PROJECT);
		return bean;
	}

	/**
	 * Finds the Program that owns the AST node and applies the protection rules of skip(Node,
	 * Program).
	 */
	private boolean skip(Node node_p) {
		Program prog = getProgram(node_p); 
		return skip(node_p, prog);
	}

	/**
	 * Loads "<id>.pouxmi" from the project's source folder for the element that contains the node
	 * and returns the first Program in it; an element with a null or empty id gives null.
	 */
	private Program getProgram(Node node_p) {
		PElem elem = Utilities.getContainingElem(node_p);
		if (elem.getId() == null || elem.getId().isEmpty()){
			return null;
		}
		Program prog = null;
		
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();

		String fileName = elem.getId() + ".pouxmi";
		URI uri = project.getSrcURI(fileName);
		// The second argument asks EMF to load the resource on demand if it is not already in the
		// resource set.
		Resource resource = project.getResourceSet().getResource(uri, true);
		for (EObject obj : resource.getContents()) {
			if (obj instanceof Program) {
				prog = (Program) obj;
				break;
			}
		}
		return prog;
	}

	/**
	 * A marker is treated as a function block instance when its type is user-defined, is not an
	 * array DDT and it has no sub-variables.
	 */
	private boolean isFunctionBlockInstance(POUMarker marker) {
		return marker.getDatatype() instanceof IfaceDataTypeUserDefined && 
				!DatatypeUtilities.isDDTOfTypeArray(marker.getDatatype()) && marker.getSubVariables().isEmpty();
	}

	/**
	 * Markers without an ICM interface, and function block instances, are always skipped; markers
	 * with no AST node or a non-Program parent are kept; the rest go through the protection rules.
	 */
	private boolean skip(POUMarker marker) {
		if(marker.getContainingICMInterface() != null && !isFunctionBlockInstance(marker)) {
			Node astNode = Utils.getAstNodeForPOUMarker(marker);
			if (astNode == null) {
				return false;
			}
			marker.getParent();
			if (!(marker.getParent() instanceof Program)) {
				return false;
			}
			Program program = (Program) marker.getParent();
			
			
			return skip(astNode, program);
		}
		
		return true;
	}

	/**
	 * The instance path is appended directly after the centre, with no separator added.
	 */
	private String generatePasNamespace(String projectName, NodeInformation nodeInfo) {
		StringBuilder sb = new StringBuilder(RT_NAMESPACE_PREFIX);
		sb.append(projectName);
		
		//<program|global>
		if(nodeInfo.isGlobal()){
			sb.append(GLOBAL_PAS_NAMESPACE_CENTRE);
		}
		else{
			sb.append(PAS_NAMESPACE_CENTRE);
		}
		sb.append(nodeInfo.getInstancePath());
		return sb.toString();
	}
	
	
	/**
	 * Layout is "prj::<project>.exec:<rtPath>" and, for non-globals, ".rtp" before the instance
	 * path; for example rtPath "resourceP" and path "Main.Speed" give
	 * "prj::iecprimer.exec:resourceP.rtpMain.Speed".
	 */
	private String generateRtNamespace(String projectName, NodeInformation nodeInfo) {
		StringBuilder sb = new StringBuilder(RT_NAMESPACE_PREFIX);
		sb.append(projectName);
		sb.append(EXEC);
		//rhs e.g. prg::resourceP
		sb.append(nodeInfo.getRtPath());
		if(!nodeInfo.isGlobal()){
			sb.append(FIELD_SEPERATOR).append(RTP);
		}
		sb.append(nodeInfo.getInstancePath());
		return sb.toString();
	}
	
	/**
	 * The service type and declaration are computed once and, at the end, set on whichever bean
	 * kind is chosen, so arrays and structs carry them too.
	 */
	private VariableTypeBean getVariableTypeBean(NodeInformation nodeInfo){
		OpcServicesSupported opcServicesSupported = getServiceType(nodeInfo);
		VariableDeclaration varDeclaration  = getVariableDeclaration(nodeInfo);
		TYPESIEC61131 type = get1131Type(nodeInfo.getIec61131Type());
		VariableTypeBean typeBean;
		// Arrays wrap a bean of the element type, with ranges flattened as lower and upper pairs
		// per dimension; ARRAY[0..9, 1..3] gives "0","9","1","3".
		if (nodeInfo.isArray()){
			VariableTypeBean tmpVarBean = new VariableTypeBean(opcServicesSupported, type);
			Collection<String> ranges = new ArrayList<String>();
			//add upper and lower pairs for all dimensions
			for(IRange range : nodeInfo.getRange()){
				ranges.add(Long.toString(range.lower()));
				ranges.add(Long.toString(range.upper()));
			}
			// The cast is valid because ranges was created as an ArrayList.
			typeBean = new ArrayTypeBean(tmpVarBean, (List<String>) ranges);
		}
		else if(nodeInfo.isStruct()){
			typeBean = new UserTypeBean();
		}
		else{
			typeBean = new VariableTypeBean(opcServicesSupported, type);
			typeBean.setVariableDeclaration(varDeclaration);
		}
		typeBean.setServiceType(opcServicesSupported);
		typeBean.setVariableDeclaration(varDeclaration);
		return typeBean;
	}
	
	/**
	 * Returns true to hide the variable. With no program nothing is hidden. A variable stays
	 * visible if its program is neither read-protected nor in a library, or if it is declared as
	 * an input, output or direct I/O. Example: an unprotected program outside a library with a
	 * local variable stays visible, while the same local in a READ-protected program is hidden.
	 */
	private boolean skip(Node astNode, Program program) {
		if (program == null) {
			return false;
		}
		VariableDeclarationVisitor visitor = new VariableDeclarationVisitor();
		astNode.apply(visitor);
		ProtectionStatus protection = ProtectionStatus.NONE;
		if (program.getPouProtectionProperty() != null) {
			protection = program.getPouProtectionProperty().getProtectionStatus();
		}
		if ((protection != ProtectionStatus.READ && !program.isInLibrary())
				|| visitor.getVariableDeclaration() == VariableDeclaration.ST_INPUT || visitor.getVariableDeclaration() == VariableDeclaration.FS_INPUT
				|| visitor.getVariableDeclaration() == VariableDeclaration.ST_OUTPUT || visitor.getVariableDeclaration() == VariableDeclaration.FS_OUTPUT
				|| visitor.getVariableDeclaration() == VariableDeclaration.ST_I_PI_DIRECT || visitor.getVariableDeclaration() == VariableDeclaration.FS_I_PI_DIRECT
				|| visitor.getVariableDeclaration() == VariableDeclaration.ST_O_PI_DIRECT || visitor.getVariableDeclaration() == VariableDeclaration.FS_O_PI_DIRECT) {
			// Inside a READ_CERTIFY function block, library code stays visible, hidden blocks are
			// hidden, and unlocated variables directly under an ordinary variable block are
			// hidden.
			if (isFunctionBlock(program) && protection == ProtectionStatus.READ_CERTIFY) {
				if (program.isInLibrary()) {
					return false;
				} if (program.isHidden()) {
					return true;
				} else if (!visitor.isLocated()) {
					if (astNode.parent() instanceof AOrdinaryVariables) {
						return true;
					}
				}
			}
			return false;
		}
		return true;
	}
	
	/**
	 * Maps the compiler type by using its identifier as an index into TYPESIEC61131.values(); an
	 * identifier outside that range, negative included, gives null.
	 */
	private TYPESIEC61131 get1131Type(ETypeData eTypeData){
		TYPESIEC61131 type;
		try{
			type = TYPESIEC61131.values()[eTypeData.getIdentifier()];
		}	catch(ArrayIndexOutOfBoundsException e){ 
			type = null;
		}
		return type;
	}
	
	/**
	 * Builds the declaration from location and symbol class; any combination not listed falls back
	 * to UNKNOWN before the safety step.
	 */
	private VariableDeclaration getVariableDeclaration(NodeInformation node){
		//the IEC1131 symbol class and location class from which variable declaration is built
		LocationTypeEnum ioLocationClass = node.getIoLocationClass();
		SymbolClassEnum symbolClass = node.getSymbolClass();
		VariableDeclaration varDeclaration= null;
		// Globals only distinguish input, output and symbolic locations; symbol class is used only
		// for non-global, unlocated variables.
		if(node.isGlobal()){
			if(ioLocationClass == LocationTypeEnum.INPUT_LOCATION){
				varDeclaration = VariableDeclaration.ST_I_PI_GLOBAL_DIRECT;
			}else if(ioLocationClass == LocationTypeEnum.OUTPUT_LOCATION){
				varDeclaration = VariableDeclaration.ST_O_PI_GLOBAL_DIRECT;
			}else if(ioLocationClass == LocationTypeEnum.UNSPECIFIED_LOCATION){
				varDeclaration = VariableDeclaration.ST_NOT_PI_GLOBAL_SYMBOLIC;
			}
		}else{
			if(ioLocationClass == LocationTypeEnum.INPUT_LOCATION){
				varDeclaration = VariableDeclaration.ST_I_PI_DIRECT;
			}else if(ioLocationClass == LocationTypeEnum.OUTPUT_LOCATION){
				varDeclaration = VariableDeclaration.ST_O_PI_DIRECT;
			}else if(ioLocationClass == LocationTypeEnum.UNSPECIFIED_LOCATION){
				if(symbolClass == SymbolClassEnum.TEMPORARY){
					varDeclaration = VariableDeclaration.ST_TEMP;
				}else if(symbolClass == SymbolClassEnum.LOCAL){
					varDeclaration = VariableDeclaration.ST_NOT_PI_SYMBOLIC;
				}else if(symbolClass == SymbolClassEnum.INPUT){
					varDeclaration = VariableDeclaration.ST_INPUT;
				}else if(symbolClass == SymbolClassEnum.IN_OUT){
					varDeclaration = VariableDeclaration.ST_IN_OUT;
				}else if(symbolClass == SymbolClassEnum.OUTPUT){
					varDeclaration = VariableDeclaration.ST_OUTPUT;
				}
			}
		}
		if(varDeclaration == null){
			varDeclaration = VariableDeclaration.UNKNOWN;
		}
		//if safety
		if(node.isSafe()){
			// Safety variables take the constant whose value is one lower than the standard one,
			// which the code treats as its safety counterpart.
			varDeclaration = VariableDeclaration.get(varDeclaration.getValue()-1);
		}
		return varDeclaration;
	}
	
	
	
	
	
	
	
	
	/**
	 * Builds a bean only when the variable's aspect ID is 4, otherwise returns null; the runtime
	 * namespace is the path of the variable's containing ICM interface.
	 */
	public NamespaceBean getNamespaceForVariable(IMVariable variable, IPasProject pasProject) {
		NamespaceBean bean = null;
		if(variable.getAspectID() == 4) {
			bean = new NamespaceBean();
			String pasNamespace = generatePasNamespace(variable, pasProject);
			bean.setPasNamespace(pasNamespace);

			bean.setRtNamespace(variable.getContainingICMInterface().getPath());
			bean.setVariableTypeBean(VariableTypeBean.variableTypeFactory(variable.getDatatype()));
			bean.setNamespaceScopeType(NamespaceBean.Scope.PROJECT);
		}
		return bean;
	}

	/**
	 * Globals use the display name; others use the interface name with a leading upper-case "RTP"
	 * dropped, so "RTPMain.Motor" becomes "prj::<project>.user_prg:app:IEC61131:Main.Motor".
	 */
	private String generatePasNamespace(IMAbstractVariable variable, IPasProject pasProject) {
		String pasNamespace = RT_NAMESPACE_PREFIX+pasProject.getName();
		if(isGlobal(variable)) {
			pasNamespace+=GLOBAL_PAS_NAMESPACE_CENTRE+variable.getDisplayName();
		} else {
			String interfaceNameWithoutRTP = variable.getInterfaceName();
			// The check is case-sensitive, and substring(3) removes exactly the length of "RTP".
			if(variable.getInterfaceName().startsWith(RTP.toUpperCase())) {
				interfaceNameWithoutRTP = interfaceNameWithoutRTP.substring(3,interfaceNameWithoutRTP.length());
			}
			pasNamespace+=PAS_NAMESPACE_CENTRE+interfaceNameWithoutRTP;
		}
		return pasNamespace;
	}
	
	/**
	 * A variable is global when its parent is a GlobalVariables container, or when the
	 * POUMarkerInstance overload reports so for a marker-instance parent.
	 */
	private boolean isGlobal(IMAbstractVariable variable) {
		PBaseObject parent = variable.getParent();
		if(parent instanceof POUMarkerInstance) {
			return isGlobal((POUMarkerInstance)parent);
		} else if(parent instanceof GlobalVariables) {
			return true;
		}
		return false;
	}

	/**
	 * Builds no bean for the node itself; it returns the beans of each direct child, built with
	 * the given namespace prefixes.
	 */
	public List<NamespaceBean> getNamespaceBeansFromTreeForMulti(
			IPlatformInstanceTreeNode node, String pasNamespacePart,
			String rtNamespacePart) {
		FilterVariablesVisitor visitor = new FilterVariablesVisitor();
		node.apply(visitor);
		List<NamespaceBean> beans = new ArrayList<NamespaceBean>();
		for(IPlatformInstanceTreeNode child : node.getChildren()){
			List<NamespaceBean> list =  getNamespaceBeansFromTree(child, pasNamespacePart, rtNamespacePart);
			beans.addAll(list);
		}
		return beans;
	}

	//pasNamespacePart is the prefix you want to add on paslink
	public List<NamespaceBean> getNamespaceBeansFromTree(
			IPlatformInstanceTreeNode node, String pasNamespacePart,
			String rtNamespacePart) {
		List<NamespaceBean> beans = new ArrayList<NamespaceBean>();
		// Prefixes are joined with "."; a null or empty prefix leaves just the node name, so
		// "Main" and node "Motor" give "Main.Motor".
		String pasNamespace = (pasNamespacePart == null || pasNamespacePart.isEmpty()) ? node.getName() : pasNamespacePart+"."+node.getName();
		String rtNamespace = (rtNamespacePart == null || rtNamespacePart.isEmpty()) ? node.getName() : rtNamespacePart+"."+node.getName();
		IInstanceTreeNode data = (IInstanceTreeNode)node.getNode();
		IType astType = data.getIType();
		NamespaceBean bean = null;
		VariableTypeBean type = null;
		// A function block gets no bean of its own; its children are flattened into the result
		// under its path.
		if(astType instanceof AFunctionblockPou){
			//already when get into this function, we cannot say that we have got
			// a FB instance.
			Project prj = PlatformLogicPlugin.getProjectManager().getActiveProject();
			AstController ast = AstControllerFactory.getInstance().getAstController(prj);
			Program program = null;
			// For a library block, the owning program is found from the parent node's AST element,
			// falling back to a POU lookup by the parent's data type; READ_CERTIFY protection
			// hides the whole instance.
			if(ast.getLibElemByName(((IInstanceTreeNode)node.getNode()).getDataType()) != null){
				program = getProgram(((InstanceTreeNodeInformation)node.getParent().getNode()).getASTNode());
				if(program == null){
					program = (Program) ProjectNavigation.getPOU(((InstanceTreeNodeInformation)node.getParent().getNode()).getDataType());
				}
				if(program.getPouProtectionProperty() != null
						&& program.getPouProtectionProperty().getProtectionStatus() == ProtectionStatus.READ_CERTIFY){
					//it is hidden
					return beans;
				}
			}
			
			for(IPlatformInstanceTreeNode child : node.getChildren()){
				List<NamespaceBean> subBeans =  getNamespaceBeansFromTree(child, pasNamespace, rtNamespace);
				for(NamespaceBean subBean : subBeans){
					beans.add(subBean);
				}
			}
			return beans;
		}
		else if(skip(data.getASTNode())){
			return beans;
		}
		// Array elements are not visited; the whole array becomes one bean typed from its detailed
		// array data type.
		if(astType instanceof AArrayType){
			bean = new NamespaceBean();
			IfaceDataTypeArray arrayType = ArrayDataTypeUtility.createDetailedArrayDataTypeFrom(astType);
			type = new ArrayTypeBean(arrayType);
		}else if(astType instanceof AStructureType){
			bean = new StructTypeBean();
			type = new UserTypeBean();
			// Each child contributes at most one element, the first bean of its list, and children
			// that yield nothing are left out.
			for(IPlatformInstanceTreeNode child : node.getChildren()){
				List<NamespaceBean> subBeans =  getNamespaceBeansFromTree(child, pasNamespace, rtNamespace);
				if(!subBeans.isEmpty()){
					((StructTypeBean)bean).addElement(subBeans.get(0));
				}
			}
		}else{
			bean = new NamespaceBean();
			type = VariableTypeBean.variableTypeFactory(data.getDataType());
		}
		if(bean == null || type == null){
			return beans;
		}
		// Declaration and service type come from the variable's own AST declaration, not from LNS
		// node data as in getVariableTypeBean.
		VariableDeclarationVisitor visitor = new VariableDeclarationVisitor();
		data.getASTNode().apply(visitor);
		
		type.setVariableDeclaration(visitor.getVariableDeclaration());
		type.setServiceType(getServiceType(visitor.getVariableDeclaration()));
		
		bean.setPasNamespace(pasNamespace);
		bean.setRtNamespace(rtNamespace);
		bean.setNamespaceScopeType(NamespaceBean.Scope.PROJECT);
		bean.setVariableTypeBean(type);
		beans.add(bean);
		return beans;
	}




	/**
	 * Nodes whose runtime path contains "fsresource" are read-only whatever their declaration;
	 * arrays are invalid; all others follow their declaration.
	 */
	private OpcServicesSupported getServiceType(NodeInformation nodeInfo) {
		
		if (nodeInfo.getRtPath().contains("fsresource")) {
			return OpcServicesSupported.READONLY;
		}
		
		if(nodeInfo.isArray()){
			return OpcServicesSupported.INVALID;
		}
		VariableDeclaration tmpVarDecl = getVariableDeclaration(nodeInfo);
		OpcServicesSupported opcServices = getServiceType(tmpVarDecl);
		return opcServices;
	}


	
	/**
	 * Symbolic, input and output declarations allow control (safety or standard), in-out, external
	 * and temp are invalid, and direct I/O, UNKNOWN and any other value are read-only.
	 */
	private static OpcServicesSupported getServiceType(VariableDeclaration declaration) {
		OpcServicesSupported services = null;
		switch(declaration){
		case FS_NOT_PI_GLOBAL_SYMBOLIC:
		case FS_NOT_PI_SYMBOLIC:
		case FS_INPUT:
		case FS_OUTPUT:
			services = OpcServicesSupported.CONTROL_FS;
			break;
		case ST_NOT_PI_GLOBAL_SYMBOLIC:
		case ST_NOT_PI_SYMBOLIC:
		case ST_INPUT:
		case ST_OUTPUT:
			services = OpcServicesSupported.CONTROL_ST;
			break;
		case FS_IN_OUT:
		case ST_IN_OUT:
		case FS_EXTERNAL:
		case ST_EXTERNAL:
		case FS_TEMP:
		case ST_TEMP:
			services = OpcServicesSupported.INVALID;
			break;
		case FS_I_PI_DIRECT:
		case ST_I_PI_DIRECT:
		case FS_I_PI_GLOBAL_DIRECT:
		case ST_I_PI_GLOBAL_DIRECT:
		case FS_O_PI_DIRECT:
		case ST_O_PI_DIRECT:
		case FS_O_PI_GLOBAL_DIRECT:
		case ST_O_PI_GLOBAL_DIRECT:
		case UNKNOWN:
		default:
			services = OpcServicesSupported.READONLY;
			break;
		}
		return services;
	}
	/**
	 * Wraps the full item list in a map with one entry keyed by the domain name.
	 */
	public Map<String, List<NamespaceBean>> getAllUserNamespaceItems() {
		Map<String, List<NamespaceBean>> itemsMap = new HashMap<String, List<NamespaceBean>>();
		itemsMap.put(NAMESPACE_DOMAIN_NAME, getAllNamespaceItems());
		return itemsMap;
	}
	/**
	 * Link paths without '/' become globals; others lose a leading "rtp" (any case) and turn '/'
	 * into '.'. For example "RTPMain/Arr/3" becomes
	 * "prj::<project>.user_prg:app:IEC61131:Main.Arr.3".
	 */
	private String generatePasNamespaceForLink(IInterface variable, IPasProject pasProject) {
		String pasNamespace = RT_NAMESPACE_PREFIX+pasProject.getName();
		String namespace = variable.getLink().toString();
		if (!namespace.startsWith("1131:-")) {
			return null;
		}
		if(namespace.startsWith("1131:-")){
			namespace = namespace.substring(IEC1131DomainResolver.LOCATOR_LENGHT+1);
		}
		//globals
		int lastIndex = namespace.lastIndexOf('/');
		if(lastIndex == -1) {
			pasNamespace+=GLOBAL_PAS_NAMESPACE_CENTRE+namespace;
		} else {
			//remove rtp
			if(namespace.regionMatches(true, 0, RTP, 0, 3)){
				namespace = namespace.substring(3,namespace.length());
			}
			//replacing '/'
			namespace = namespace.replace('/', '.');
			pasNamespace = pasNamespace+PAS_NAMESPACE_CENTRE+namespace;
		}
		//if it is an array
		if(isArray(pasNamespace)){
			//remove array section
			int lasDotIndex = pasNamespace.lastIndexOf('.');
			// The trailing index is dropped, so the example above ends as "...IEC61131:Main.Arr",
			// naming the whole array.
			pasNamespace = pasNamespace.substring(0,lasDotIndex);
		}
		return pasNamespace;
	}
	
	
	
}
