/*
 * Builds the OPC global namespace configuration (GNSConfig) for a device: a tree of NamespaceNode
 * objects made from the namespace beans, plus a sorted list of entity entries that point into that
 * tree. createNodesFromBean normalises each bean's path and, if the bean's permission allows
 * access, resolves or creates the node chain through getNamespaceNode. It then attaches type,
 * service type, access string and index ranges to that node. Created nodes are cached by path in
 * _name2node, which later beans reuse as parents. Subclasses supply the entity entries through
 * runThroughDevices and record device-manager config ids through storeLNSConfigID.
 */
package com.dravera.pas.monitoring.common.builder;

import com.dravera.pas.monitoring.common.builder.permission.IPermission;
import com.dravera.pas.monitoring.common.builder.permission.PermissionMap;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.services.core.logic.beans.ArrayTypeBean;
import com.dravera.pas.services.core.logic.beans.DiagnosticTypeBean;
import com.dravera.pas.services.core.logic.beans.NamespaceBean;
import com.dravera.pas.services.core.logic.beans.StructTypeBean;
import com.dravera.pas.services.core.logic.beans.UserTypeBean;
import com.dravera.pas.services.core.logic.beans.VariableTypeBean;
import com.dravera.pas.services.namespace.logic.NamespaceRetrievalService;
import com.dravera.pas.services.core.logic.interfaces.INamespaceRetrievalService;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.opc.gns.DynamicInfo;
import com.dravera.ssp.xmlmodel.opc.gns.GNSConfig;
import com.dravera.ssp.xmlmodel.opc.gns.GlobalNS;
import com.dravera.ssp.xmlmodel.opc.gns.Namespace;
import com.dravera.ssp.xmlmodel.opc.gns.NamespaceNode;
import com.dravera.ssp.xmlmodel.opc.gns.ObjectFactory;
import com.dravera.ssp.xmlmodel.opc.gns.RangeInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class AbstractGNSBuilder {
	private static final String CHECKSUM_FS = "ChecksumFS";
	protected static final String ST = "st";
	private static final String HAL_GATEWAY_SUFFIX = "gateway";
	private static final String DEVICE_MANAGER_SUFFIX = "dm";
	protected static final String DIAGNOSTIC_SERVER_SUFFIX = "myDsrv";
	
	/**
	 * Path-to-node cache. put stores every key in lower case, and get tries the key as given and
	 * then its lower-case form, so "User_Prg.X" finds an entry stored under "user_prg.x".
	 */
	private class CaseInsensitiveTreeMap extends TreeMap<String, NamespaceNode> {

		private static final long serialVersionUID = 4182557722596343245L;
		
		public NamespaceNode get(Object key) {
			NamespaceNode value = null;
			if(key instanceof String) {
				final String keyStr = (String)key;
				value = super.get(keyStr);
				if(value == null) {
					value = super.get(keyStr.toLowerCase());
				}
				return value;
			} else {
				return super.get(key);
			}
		}
		
		public NamespaceNode put(String key, NamespaceNode value) {
			return super.put(key.toLowerCase(), value);
		}
		
	}
	
	protected final String COLON = ":";
	protected final String PROJECT = "prj";
	private final String ARRAY = ".%d";
	private static final int MAX_BROWSE_RANGE = 29;
	private ObjectFactory _gnsFactory = new ObjectFactory();
	protected com.dravera.ssp.xmlmodel.opc.base.ObjectFactory _baseFactory = new com.dravera.ssp.xmlmodel.opc.base.ObjectFactory();
	
	/**
	 * Read once when the builder is constructed, so an active project must exist by then.
	 */
	protected String _projectName = PlatformLogicPlugin.getProjectManager().getActiveProject().getName();
	/**
	 * For a project named P this is "prj::P". That value survives replaceColonsWithDots and is
	 * never split at a dot, so it becomes a single root node name.
	 */
	protected String _projectNameNode = PROJECT + COLON + COLON + _projectName;
	/**
	 * Lives as long as the builder. Paths resolved in one build are therefore found again by a
	 * later build on the same instance, and nothing in this class removes entries.
	 */
	private Map<String, NamespaceNode> _name2node = new CaseInsensitiveTreeMap();
	
	/**
	 * Unlike generateGnsConfig, this also fills in the namespace tree from every namespace bean
	 * the retrieval service returns, and the result is attached to the document's content.
	 */
	public void generateGnsDoc(SSPDocumentType doc, PilzDevice pilzDevice) {
		GNSConfig gns = _gnsFactory.createGNSConfig();
		doc.getDocumentContent().getDocumentContentAny().setAny(gns);
		gns.setFsst(ST);
		gns.setNamespace(createNamespace());
		gns.setGlobalNameservice(createGlobalNameservice(pilzDevice));
	}
	
	private Namespace createNamespace() {
		Namespace namespace = _gnsFactory.createNamespace();
		namespace.setFsst(ST);
		Collection<NamespaceBean> beans = NamespaceRetrievalService.getNamespaceBeans();
		return createNamespaceFromBeans(namespace, beans);
	}
	
	protected GNSConfig generateGnsConfig(PilzDevice pilzDevice) {
		GNSConfig gns = _gnsFactory.createGNSConfig();
		
		gns.setFsst(ST);
		gns.setGlobalNameservice(createGlobalNameservice(pilzDevice));
		
		return gns;
	}
	
	/**
	 * The project node built below is made directly rather than through getNamespaceNode, so it is
	 * not cached in _name2node. It is inserted at index 0 so it comes before the checksum roots.
	 */
	protected final Namespace getDeviceChecksumNamespace() {
		Collection<NamespaceBean> allNamespaceBeans = NamespaceRetrievalService.getNamespaceBeans();
		// The bean collection must not be null here, because the filter iterates it without a
		// check.
		Collection<NamespaceBean> checksumNamespaceBeans = getDeviceChecksumNamespaceBeans(allNamespaceBeans);
		Namespace namespace = _gnsFactory.createNamespace();
		
		namespace.setFsst(ST);
		
		// adds the nodes of the checksum beans to the namespace roots
		createNamespaceFromBeans(namespace, checksumNamespaceBeans);

		StringDC projectNameStringDC = new StringDC();
		projectNameStringDC.setFsst(ST);
		projectNameStringDC.setValue(_projectNameNode);
		
		NamespaceNode projectNamespaceNode = new NamespaceNode();
		projectNamespaceNode.setNodeName(projectNameStringDC);

		// add the project
		addProjectInformation(projectNamespaceNode);
		namespace.getNamespaceRoots().add(0, projectNamespaceNode);

		return namespace;
	}

	private Namespace createNamespaceFromBeans(Namespace namespace,
			Collection<NamespaceBean> beans) {
		// A null bean collection leaves the namespace empty instead of failing.
		if (beans != null) {
			for (final NamespaceBean bean : beans) {
				createNodesFromBean(bean, namespace);
			}

			return namespace;
		} else {
			return namespace;
		}
	}

	private Collection<NamespaceBean> getDeviceChecksumNamespaceBeans(
			Collection<NamespaceBean> namespaces) {
		Collection<NamespaceBean> crcBeans = new ArrayList<NamespaceBean>();

		for (NamespaceBean bean : namespaces) {
			// Matches on the suffix only, e.g. "x.y.ChecksumFS" is kept and "x.ChecksumFSProject"
			// is not.
			if (bean.getPasNamespace().endsWith(CHECKSUM_FS)) {
				crcBeans.add(bean);
			}
		}

		return crcBeans;
	}

	private GlobalNS createGlobalNameservice(PilzDevice device) {

		GlobalNS gns = _gnsFactory.createGlobalNS();

		gns.setFsst(ST);
		List<GlobalNS.EntityInfo> entityInfoList = gns.getEntityInfo();

		// The subclass appends entries, and they are sorted afterwards, so the order in which it
		// adds them does not matter.
		runThroughDevices(device, entityInfoList);

		// sorts the entityInfoList after NamespaceRef alphabetical
		Collections.sort(entityInfoList, new Comparator<GlobalNS.EntityInfo>() {
			// String.compareTo is case-sensitive, so upper-case references sort before lower-case
			// ones. An empty reference produced for an unrecognised entity sorts first.
			public int compare(GlobalNS.EntityInfo e1, GlobalNS.EntityInfo e2) {
				return e1.getNamespaceRef().getValue().compareTo(
						e2.getNamespaceRef().getValue());
			}
		});

		return gns;
	}

	private void createNodesFromBean(NamespaceBean namespaceBean,
			Namespace namespace) {

		// The bean's own PAS and runtime namespaces are overwritten with the dotted form. Later
		// reads of getPasNamespace, such as in the diagnostic branch, therefore see dots instead
		// of colons.
		String pasNamespace = fixNetNamespace(namespaceBean.getPasNamespace());

		// turn namespace into dotted notation
		pasNamespace = replaceColonsWithDots(pasNamespace);
		namespaceBean.setPasNamespace(pasNamespace);

		String rtNamespace = replaceColonsWithDots(namespaceBean.getRtNamespace());
		namespaceBean.setRtNamespace(rtNamespace);
		
		PermissionMap permissionMap = new PermissionMap();
		// Inaccessible beans produce no node at all, and their struct elements are not visited
		// either.
		IPermission permission = permissionMap.getPermission(namespaceBean);
		
		if(permission.isAccessible()) {
			// Index numbers are replaced by placeholders before the lookup, so every numbered line
			// or action shares one node. For example, "Diag.Log.Line.5.Index" becomes
			// "Diag.Log.Line.LineNo.Index".
			pasNamespace = removeNumbersFromNamespace(pasNamespace);

			NamespaceNode node = getNamespaceNode(pasNamespace, namespace.getNamespaceRoots());
			
			if (namespaceBean instanceof StructTypeBean) {
				StructTypeBean structBean = (StructTypeBean) namespaceBean;
				List<NamespaceBean> structBeans = structBean.getElements();
	
				for (NamespaceBean astructBean : structBeans) {
					// Elements go through the same path normalisation and permission check as
					// top-level beans, and they land in the same namespace.
					createNodesFromBean(astructBean, namespace);
				}
	
			} else if (namespaceBean instanceof DiagnosticTypeBean) {
				String suffix = namespaceBean.getPasNamespace();
				int lastIndexOfDot = suffix.lastIndexOf(".");
	
				if (lastIndexOfDot != -1) {
					suffix = suffix.substring(lastIndexOfDot + 1);
				}
				// The LineNo node looked up here exists already, because getNamespaceNode created
				// it as a parent of the ".Index" node just above. It gets access range 1 to 4096
				// and browse range 1 to 30.
				if (pasNamespace.contains("Log.Line.LineNo.Index")) {
					String path = pasNamespace.replace(".Index", "");
					NamespaceNode anode = _name2node.get(path);
					int maxAccessRange = 4096;
					setNameSpaceNodeDynamicInfo(anode, 1, maxAccessRange);
	
				} else if (pasNamespace.contains("List.Line.LineNo.Index")) {
					String path = pasNamespace.replace(".Index", "");
					NamespaceNode anode = _name2node.get(path);
					int maxAccessRange = 100;
					setNameSpaceNodeDynamicInfo(anode, 1, maxAccessRange);
	
				} else if (pasNamespace.contains("Action.ActionNo.Scope")
						&& !pasNamespace.contains("Action.ActionNo.ScopeNo")) {
					// The ScopeNo exclusion keeps a deeper Scope path from matching again. The
					// ActionNo node gets range 1 to 8, and since 8 does not exceed 1 + 29 the
					// browse range is also 1 to 8.
					String actionPath = pasNamespace.replace(".Scope", "");
					NamespaceNode actionNode = _name2node.get(actionPath);
					int maxAccessRange = 8;
					setNameSpaceNodeDynamicInfo(actionNode, 1, maxAccessRange);
				}
			}
	
			// This is already in dotted form because of the rewrite above. It is passed down and
			// may gain ".%d" per array dimension.
			String lnsAccessString = namespaceBean.getRtNamespace();
	
			VariableTypeBean variableTypeBean = namespaceBean.getVariableTypeBean();
			if (variableTypeBean != null) {
				handleVariableTypes(variableTypeBean, node, lnsAccessString);
			}
			
			setBrowsable(node, namespaceBean, permission);
		}
	}

	/**
	 * Only the separator after "net" becomes "::", e.g. "a.net.b.c" becomes "a.net::b.c", so the
	 * part after it stays joined to "net" as one node name.
	 */
	private String fixNetNamespace(String namespace) {
		if (namespace.contains(".net.")) {
			return namespace.replaceAll("\\.net\\.", ".net::");
		}
		return namespace;
	}

	private String replaceColonsWithDots(String path) {
		// Single colons become dots and the resulting double dots turn back into "::". For
		// example, "prj::P:exec" becomes "prj..P.exec" and then "prj::P.exec".
		return path.replaceAll(":", ".").replaceAll("\\.\\.", "::");
	}

	private String removeNumbersFromNamespace(String pNameSpace) {
		String namespace = pNameSpace;

		// Plain substring tests. Any path containing "Line" or "Action" is rewritten, and every
		// "Line." or "Action." occurrence receives the placeholder.
		if (namespace.contains("Line")) {
			namespace = removeNumbers(namespace, "Line");
			namespace = namespace.replace("Line.", "Line.LineNo.");
		}
		if (namespace.contains("Action")) {
			namespace = removeNumbers(namespace, "Action");
			namespace = namespace.replace("Action.", "Action.ActionNo.");
		}
		return namespace;
	}

	/**
	 * Recursively creates any missing ancestors first: "a.b.c" resolves "a.b", which resolves "a",
	 * and "a" is added to the root list. The cache key is the full path, and the node name is the
	 * last segment.
	 */
	private NamespaceNode getNamespaceNode(String path, List<NamespaceNode> root) {

		NamespaceNode ret = _name2node.get(path);
		if (ret == null) {
			int lastIndexOfDot = path.lastIndexOf('.');
			List<NamespaceNode> parent = null;
			if (lastIndexOfDot == -1) {
				assert (!path.isEmpty());
				parent = root;
			} else {
				NamespaceNode anode = getNamespaceNode(path.substring(0, lastIndexOfDot), root);
				parent = anode.getSubNamespaceNode();
			}
			ret = _gnsFactory.createNamespaceNode();

			String nodeName = path.substring(lastIndexOfDot + 1);
			
			ret.setNodeName(getStringDC(nodeName));

			// The project node also gets its ProjectInformation child the first time it is
			// created.
			if (ret.getNodeName().getValue().equalsIgnoreCase(_projectNameNode)) {
				addProjectInformation(ret);
			}

			// user_prg is put second if the parent list is not empty,
			// every other node is appended
			if (!(parent.size() > 0)
					|| !ret.getNodeName().getValue().equalsIgnoreCase("user_prg")) {
				// An empty parent list, or any name other than user_prg, is appended. user_prg
				// goes to index 1 so the first existing child stays in front of it.
				parent.add(ret);

			} else {
				parent.add(1, ret);
			}

			// Caching happens only after the node is linked into its parent, so a later lookup of
			// the same path returns this node and never adds a duplicate.
			_name2node.put(path, ret);
		}

		return ret;
	}
	
	protected StringDC getStringDC(String name) {
		StringDC ret = _gnsFactory.createStringDC();
		ret.setValue(name);
		ret.setFsst(ST);
		return ret;
	}

	private void addProjectInformation(NamespaceNode projectNameNameSpaceNode) {

		// Adds a fixed two-level subtree, ProjectInformation with a ChecksumFSProject leaf, to the
		// given project node.
		NamespaceNode projectInformationNode = createNode("ProjectInformation");
		projectInformationNode.setFsst(ST);
		projectNameNameSpaceNode.getSubNamespaceNode().add(
				projectInformationNode);

		NamespaceNode checkSumFSProjectNode = createNode("ChecksumFSProject");
		checkSumFSProjectNode.setIEC61131Type(createSTStringDC("15"));
		checkSumFSProjectNode.setServiceType(createSTStringDC("1"));
		checkSumFSProjectNode.setFsst(ST);
		projectInformationNode.getSubNamespaceNode().add(
				checkSumFSProjectNode);
		
	}

	private NamespaceNode createNode(String string) {
		NamespaceNode nameSpaceNode = _gnsFactory.createNamespaceNode();
		nameSpaceNode.setNodeName(createSTStringDC(string));

		return nameSpaceNode;
	}

	/**
	 * Browse range is capped at 30 entries starting from minRange. For 1 to 4096 it becomes 1 to
	 * 30, while an array of 0 to 9 keeps 0 to 9 because 9 does not exceed 0 + 29.
	 */
	private void setNameSpaceNodeDynamicInfo(NamespaceNode node, int minRange,
			int maxAccessRange) {
		DynamicInfo dynamicInfo = _gnsFactory.createDynamicInfo();
		RangeInfo accessRange = _gnsFactory.createRangeInfo();
		
		accessRange.setFsst(ST);
		// Range values are built with the base factory's StringDC, whereas node names use the GNS
		// factory's.
		StringDC maxAccessRangeAsStringDC = createStringDC(maxAccessRange, ST);		
		accessRange.setRangeMax(maxAccessRangeAsStringDC);
		StringDC minAccessRangeAsStringDC = createStringDC(minRange, ST);		
		accessRange.setRangeMin(minAccessRangeAsStringDC);
		dynamicInfo.setAccessRange(accessRange);

		int maxBrowseRange;
		if (maxAccessRange > minRange + MAX_BROWSE_RANGE) {
			maxBrowseRange = minRange + MAX_BROWSE_RANGE;
		} else {
			maxBrowseRange = maxAccessRange;
		}
		
		RangeInfo browseRange = _gnsFactory.createRangeInfo();
		browseRange.setFsst(ST);
		StringDC maxBrowseRangeAsStringDC = createStringDC(maxBrowseRange, ST);
		browseRange.setRangeMax(maxBrowseRangeAsStringDC);
		StringDC minBrowseRangeAsStringDC = createStringDC(minRange, ST);
		browseRange.setRangeMin(minBrowseRangeAsStringDC);
		dynamicInfo.setBrowseRange(browseRange);

		dynamicInfo.setFsst(ST);
		
		node.setDynamicInfo(dynamicInfo);
	}
	
	private StringDC createStringDC(int value, String fsstValue) {
		final String valueAsString = String.valueOf(value);
		return createStringDC(valueAsString, fsstValue);
	}
	
	private StringDC createStringDC(String value, String fsstValue) {
		StringDC stringDC = _baseFactory.createStringDC();
		stringDC.setValue(value);
		stringDC.setFsst(fsstValue);
		return stringDC;
	}

	private void handleVariableTypes(VariableTypeBean variableTypeBean,
			NamespaceNode node, String lnsAccessString) {
		
		if (variableTypeBean instanceof ArrayTypeBean) {
			// Array, user (struct) and plain types are dispatched separately. Struct members
			// recurse back through here, so nested arrays and structs are handled at any depth.
			lnsAccessString = handleArrays(variableTypeBean, node, lnsAccessString);
		} else if (variableTypeBean instanceof UserTypeBean) {
			handleStructs(variableTypeBean, node, lnsAccessString);
		} else {
			buildUpLNSNode(variableTypeBean, node, lnsAccessString);
		}
	}

	private void setServiceType(NamespaceNode node,
			VariableTypeBean variableTypeBean, String lnsAccessString) {
		if (variableTypeBean.getServiceType() != null) {
			// When a service type is set, the access string must not be null, because it is
			// lower-cased here.
			if (!lnsAccessString.toLowerCase().contains("_fsresource.")) {
				node.setServiceType(getStringDC(Integer
						.toString(variableTypeBean.getServiceType().ordinal())));
			} else {
				// set resource nodes to read only
				node.setServiceType(getStringDC(Integer
						.toString(INamespaceRetrievalService.OpcServicesSupported.READONLY.ordinal())));
			}
		}
	}

	private void setLNSAccessString(NamespaceNode node, String lnsAccessString) {
		// A null or empty access string leaves any existing entry in place. Otherwise the list is
		// reduced to one lower-case entry.
		if (lnsAccessString != null && !lnsAccessString.isEmpty()) {
			node.getLNSAccessString().clear();
			node.getLNSAccessString().add(getStringDC(lnsAccessString.toLowerCase()));
		}
	}
	
	private void handleStructs(VariableTypeBean variableTypeBean,
			NamespaceNode node, String lnsAccessString) {
		UserTypeBean userTypeBean = (UserTypeBean) variableTypeBean;
		List<VariableTypeBean> types = userTypeBean.getTypes();

		// Every member writes to the same node. Each plain member overwrites type, service type
		// and access string, so the last such member's values remain, while array members add
		// ArrayNo children.
		for (VariableTypeBean bean : types) {
			handleVariableTypes(bean, node, lnsAccessString);
		}

	}

	private String handleArrays(VariableTypeBean variableTypeBean,
			NamespaceNode node, String lnsAccessString) {
		ArrayTypeBean array = (ArrayTypeBean) variableTypeBean;
		// Ranges come as a flat list of lower and upper pairs, and it must hold an even, non-zero
		// count. For example, ["0","9","1","3"] nests ArrayNo(0..9) and then ArrayNo(1..3) under
		// the node, and the access string "x" becomes "x.%d.%d".
		List<String> ranges = array.getRanges();
		
		NamespaceNode parentNode = node;
		NamespaceNode endNode = null;
		final int size = ranges.size();
		for (int upperRangeIndex = 0; upperRangeIndex < size; upperRangeIndex += 2) {
			final int lowerRange = Integer.valueOf(ranges.get(upperRangeIndex));
			final int upperRange = Integer.valueOf(ranges.get(upperRangeIndex + 1));
			NamespaceNode arrayNoNode = createNode("ArrayNo");
			parentNode.getSubNamespaceNode().add(arrayNoNode);
			setNameSpaceNodeDynamicInfo(arrayNoNode, lowerRange, upperRange);
			parentNode = arrayNoNode;
			lnsAccessString += ARRAY;
			endNode = arrayNoNode;
		}

		VariableTypeBean subType = array.getArrayType();
		// The element type bean takes the array's service type, so setServiceType sees it on the
		// innermost ArrayNo node.
		subType.setServiceType(variableTypeBean.getServiceType());
		
		// Type, service type and access string go on the innermost ArrayNo node, not on the node
		// passed in.
		buildUpLNSNode(subType, endNode, lnsAccessString);
		return null;
	}
	
	private void buildUpLNSNode(VariableTypeBean variableTypeBean,
			NamespaceNode node, String lnsAccessString) {
		node.setIEC61131Type(getStringDC(Integer
				.toString(variableTypeBean.getVariableType().ordinal())));
		
		setServiceType(node, variableTypeBean, lnsAccessString);
		
		setLNSAccessString(node, lnsAccessString);
	}

	private void setBrowsable(NamespaceNode node, NamespaceBean bean,
			IPermission permission) {
		// The flag is written only for nodes that must be hidden. Browsable nodes leave it unset.
		if(!permission.isBrowsable()) {
			final StringDC isBrowsable = _gnsFactory.createStringDC();
			isBrowsable.setFsst(ST);
			isBrowsable.setValue("1");
			node.setIsNotBrowsable(isBrowsable);
		}
	}
	
	private String removeNumbers(String text, String subText) {
		// Only indices 0 to 99 are stripped. For "Line.100.x" no pattern matches, and the number
		// stays in the path.
		for (int i = 0; i < 100; i++) {
			final String replaceText = subText + "." + i + ".";
			text = text.replace(replaceText, subText + ".");
		}
		
		return text;
	}

	protected abstract void runThroughDevices(PilzDevice device, List<GlobalNS.EntityInfo> entityInfoList);
	
	/**
	 * The namespace reference is derived from the logical id's last segment. The LNS address is a
	 * by-name SSPID carrying the MD5 of the logical id.
	 */
	protected GlobalNS.EntityInfo createEntityInfo(String configId, String logicalId,
			String deviceName) {
		String nameSpaceReference = createNameSpaceReference(logicalId, deviceName);
		
		GlobalNS.EntityInfo entityinfo = _gnsFactory.createGlobalNSEntityInfo();
		entityinfo.setFsst(ST);
		entityinfo.setNamespaceRef(createSTStringDC(nameSpaceReference));
		SSPIDTypeDC sspid = DocumentUtils.createSSPIDTypeDC(logicalId,
				SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils
						.getMD5(logicalId), Fsst.ST.getName());
		entityinfo.setLNSAddress(sspid);

		SSPTSSPIDDC lnsConfigIdNode = _gnsFactory.createSSPTSSPIDDC();

		System.out.println("AbstractGNSBuilder.java createEntityInfo Config id  "
				+ configId);
		System.out.println("AbstractGNSBuilder.java createEntityInfo logical id "
				+ logicalId);

		// Device-manager config ids are hashed and handed to the subclass. Any other config id is
		// read as a hex string and converted to bytes.
		if (configId.contains("." + DEVICE_MANAGER_SUFFIX)) {
			lnsConfigIdNode.setValue(DocumentUtils.getMD5(configId));
			storeLNSConfigID(configId, deviceName);
		} else {
			lnsConfigIdNode.setValue(MD5Calculator.hexToBytes(configId));
		}

		lnsConfigIdNode.setFsst(Fsst.ST.getName());
		entityinfo.setLNSConfigID(lnsConfigIdNode);

		return entityinfo;
	}

	private String createNameSpaceReference(String logicalId,
			String otherDeviceName) {
		assert (logicalId != null);

		String nameSpaceReference = null;

		System.out.println("Entity Name: " + logicalId);

		int lastIndexOfDot = logicalId.lastIndexOf('.');

		// With no dot, lastIndexOfDot is -1, and the whole id is taken as the suffix.
		String suffix = logicalId.substring(lastIndexOfDot + 1);

		if (suffix.equals(DIAGNOSTIC_SERVER_SUFFIX)) {
			nameSpaceReference = _projectNameNode + ".Diag";
		} else if (suffix.equals(DEVICE_MANAGER_SUFFIX)) {
			// Device managers are referenced under "pss4000.net::" followed by the device name,
			// outside the project node.
			nameSpaceReference = "pss4000.net::" + otherDeviceName;
		} else if (suffix.contains(HAL_GATEWAY_SUFFIX)) {
			String resource = "_fsResource";
			// a suffix containing myst refers to the ST resource
			if (suffix.contains("myst")) {
				resource = "_stResource";
			}
			// For project P and device D this gives "prj::P.exec.D_fsResource", or
			// "prj::P.exec.D_stResource" when the suffix contains "myst".
			nameSpaceReference = _projectNameNode + ".exec." + otherDeviceName + resource;
		} else {
			// An unrecognised entity is logged and still gets an entry, with an empty reference.
			nameSpaceReference = "";

			PlatformCorePlugin.getLogger(AbstractGNSBuilder.class).error(
					"OPCServerBuild: Unrecognised Entity: " + logicalId
							+ ". Cannot generate NameSpaceReference.");
		}
		return nameSpaceReference;
	}

	/**
	 * Unlike getStringDC, the fsst value here comes from Fsst.ST.getName() and not from the ST
	 * constant.
	 */
	protected StringDC createSTStringDC(String string) {
		StringDC sDC = _gnsFactory.createStringDC();
		sDC.setValue(string);
		sDC.setFsst(Fsst.ST.getName());
		return sDC;
	}

	/**
	 * Called only from createEntityInfo, and only for config ids containing ".dm".
	 */
	protected abstract void storeLNSConfigID(String configId, String deviceName);
	
}
