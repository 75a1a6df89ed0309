package com.dravera.pas.iec1131.debug.logic.common;

import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.DisabledDeployment;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.device.model.device.ResourceType;
import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.core.InstancePathUtilities;
import com.dravera.pas.hal.debug.core.gns.GlobalNameService;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.hal.instancetree.InstanceTreeGenerator;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchListRoot;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.WatchedVariableImpl;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.FormattableValueGetterVisitor;
import com.dravera.pas.iec1131.debug.model.values.InvalidFormatException;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.treehierarchy.FilterVariablesVisitor;
import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeManager;
import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeUtils;
import com.dravera.pas.iec1131.logic.utils.POUProtectionUtils;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.impl.POUImpl;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeOrganiser;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.services.core.logic.interfaces.IVariableWatchService;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Contains all the utility functions for logic.
 */
public class DebugLogicUtilities {
	/**
	 * Each factor builds on the one before. A day is 1000 * 1000 * 60 * 60 * 24 = 86,400,000,000
	 * microseconds, kept exact in BigDecimal.
	 */
	private final static BigDecimal MICROSECS_PER_MILLISEC = new BigDecimal("1000");
	private final static BigDecimal MICROSECS_PER_SEC = MICROSECS_PER_MILLISEC.multiply(MICROSECS_PER_MILLISEC);
	private final static BigDecimal MICROSECS_PER_MINUTE = MICROSECS_PER_SEC.multiply(new BigDecimal("60"));
	private final static BigDecimal MICROSECS_PER_HOUR = MICROSECS_PER_MINUTE.multiply(new BigDecimal("60"));
	private final static BigDecimal MICROSECS_PER_DAY = MICROSECS_PER_HOUR.multiply(new BigDecimal("24"));

	/**
	 * field RTP
	 */
	private static String RTP = "RTP"; //$NON-NLS-1$

	/**
	 * field GLOBAL_VARS
	 */
	private static String GLOBAL_VARS = "var_global:"; //$NON-NLS-1$
	/**
	 * field ROOT_INDEX
	 */
	public static int ROOT_INDEX = 0;
	/**
	 * field DEVICE_INDEX
	 */
	public static int DEVICE_INDEX = 1;
	/**
	 * field RESOURCE_INDEX
	 */
	public static int RESOURCE_INDEX = 2;
	/**
	 * field RTP_INDEX
	 */
	public static int RTP_INDEX = 4;
	/**
	 * field GLOBAL_VARIABLES_INDEX
	 */
	public static int GLOBAL_VARIABLES_INDEX = 3;

	/**
	 * field GLOBAL_VAR_GUI_PATH_INDEX
	 */
	public static int GLOBAL_VAR_GUI_PATH_INDEX = 5;

	/**
	 * field GLOBAL_RAW_PATH_SIZE
	 */
	public static int GLOBAL_RAW_PATH_SIZE = 4;

	/**
	 * Convert String to array.
	 * 
	 * @param iPath to be converted to array
	 * @return a list of instance path.
	 */
	public static List<String> stringToArray(String iPath) {
		// StringTokenizer skips empty tokens, so "a..b" gives [a, b] and "" gives an empty list.
		List<String> instancePath = new ArrayList<String>();

		StringTokenizer tokenizer = new StringTokenizer(iPath, "."); //$NON-NLS-1$
		while (tokenizer.hasMoreTokens()) {
			instancePath.add(tokenizer.nextToken());
		}
		return instancePath;
	}

	/**
	 * Convert array to string.
	 * 
	 * @param iPath list to be converted to String
	 * @return a string representing the instance path.
	 */
	public static String arrayToString(List<String> iPath) {
		String instancePath = ""; //$NON-NLS-1$

		// null or empty gives "".
		if (iPath == null || iPath.size() == 0) {
			return instancePath;
		}

		for (String path : iPath) {
			instancePath = instancePath.concat(path + ".");//$NON-NLS-1$
		}

		// Example: [a, b] gives "a.b". An entry holding '.' splits into several entries when
		// converted back.
		return instancePath.substring(0, instancePath.length() - 1); // Remove the last "."
	}

	/**
	 * Check is the arrays are the same.
	 * 
	 * @param path1 the first path to compare
	 * @param path2 the second path to compare
	 * @return true if these paths are identical, otherwise false.
	 */
	public static boolean compareArray(List<String> path1, List<String> path2) {
		// Two null lists are not equal either.
		if (path1 == null || path2 == null) {
			return false;
		}
		if (path1.size() != path2.size()) {
			return false;
		}

		// Check all the paths are identical.
		for (int i = 0; i < path1.size(); i++) {
			if (!path1.get(i).equals(path2.get(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Provide an indicator about whether a watched variable is safe or not.
	 * 
	 * @param variable instance of watched variable
	 * @return true if the watched variable is safe.
	 */
	public static boolean isSafeVariable(WatchedVariable variable) {
		boolean isSafe = false;
		// An empty instance path is never safe and needs no lookup.
		if (!variable.getInstancePath().isEmpty()) {
			Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
			if (project == null) {
				return isSafe;
			}

			// Ask watch list service to if the variable is safe or not
			IVariableWatchService service = (IVariableWatchService) PASServicePlugin
					.getPASService(IVariableWatchService.class.getName());
			// A non-null answer from the service wins; the tree is searched only when there is no
			// service or it returns no type.
			if (service != null) {
				Safetytype type = service.getSafetytypeForInstancePath(getLink(variable));
				if (type != null) {
					return type.equals(Safetytype.SAFE);
				}
			}

			String iPath = DebugLogicUtilities.arrayToString(variable.getInstancePath());
			iPath = DebugLogicUtilities.transformIPathToGuiIPath(iPath);
			DebugInstanceTreeOrganiser organiser = DebugInstanceTreeOrganiser.getInstance();
			IPlatformInstanceTreeNode root = organiser.getInstanceTree(true);
			IPlatformInstanceTreeNode itNode = organiser.getTreeNodeOptimized(root, iPath);
			if (itNode == null) {
				return false;
			}

			boolean foundNode = false;
			// The search starts at the parent, so the found node itself is never taken as the
			// resource. The nearest Resource ancestor decides, and none found means false.
			IPlatformInstanceTreeNode parent = itNode.getParent();
			// Search the parent nodes for the resource
			while (!foundNode && parent != null) {
				Object innerNode = parent.getNode();
				if (innerNode instanceof Resource) {
					if (((Resource) innerNode).getResourceType().equals(ResourceType.FAILSAFE)) {
						isSafe = true;
						foundNode = true;
					} else {
						isSafe = false;
						foundNode = true;

					}
				} else {
					parent = parent.getParent();
				}
			}
		}
		return isSafe;
	}

	/**
	 * Find the devicetype of this instance path.
	 * 
	 * @param iPath the instance path to find the device
	 * @return a string which is the deviceType
	 */
	public static String getDeviceType(List<String> iPath) {
		// Ask watch list service to get the device type
		IVariableWatchService service = (IVariableWatchService) PASServicePlugin
				.getPASService(IVariableWatchService.class.getName());
		if (service != null) {
			ISSPDevice device = service.getDeviceForInstancePath(getLink(iPath));
			if (device != null) {
				return device.getDeviceType();
			}
		}

		String instancePath = DebugLogicUtilities.arrayToString(iPath);
		DebugInstanceTreeOrganiser organiser = DebugInstanceTreeOrganiser.getInstance();
		IPlatformInstanceTreeNode root = organiser.getInstanceTree(true);
		instancePath = DebugLogicUtilities.transformIPathToGuiIPath(instancePath);
		IPlatformInstanceTreeNode itNode = organiser.getTreeNodeOptimized(root, instancePath);
		if (itNode == null) {
			return null;
		}

		IPlatformInstanceTreeNode node = itNode;
		String deviceType = null;
		ISSPDeviceService sspDeviceService = PASServicePlugin.getPASService(ISSPDeviceService.class);
		Assert.isNotNull(sspDeviceService);
		// The walk starts at the found node itself but stops before the root, so the root is never
		// tested. null means no adaptable node was found.
		while (node.getParent() != null) {
			if (sspDeviceService.isAdaptableToSSPDevice(node.getNode())) {
				ISSPDevice sspDev = sspDeviceService.adapt(node.getNode());
				// A device of this release names no type (its order and release cycle numbers
				// identify it): the device is found all the same.
				deviceType = sspDev.getDeviceType() == null ? "" : sspDev.getDeviceType();
				break;
			}
			node = node.getParent();
		}
		return deviceType;
	}

	/**
	 * Method called to get the order number for a device given it's instance path
	 * 
	 * @param iPath path to find the orderNumber
	 * 
	 * @return the order number for this device
	 */
	public static String getDeviceOrderNumber(List<String> iPath) {
		// Ask watch list service to get the order number
		IVariableWatchService service = (IVariableWatchService) PASServicePlugin
				.getPASService(IVariableWatchService.class.getName());
		if (service != null) {
			ISSPDevice device = service.getDeviceForInstancePath(getLink(iPath));
			if (device != null) {
				return device.getOrderNo();
			}
		}

		String instancePath = DebugLogicUtilities.arrayToString(iPath);
		DebugInstanceTreeOrganiser organiser = DebugInstanceTreeOrganiser.getInstance();
		IPlatformInstanceTreeNode root = organiser.getInstanceTree(true);
		instancePath = DebugLogicUtilities.transformIPathToGuiIPath(instancePath);
		IPlatformInstanceTreeNode itNode = organiser.getTreeNodeOptimized(root, instancePath);
		if (itNode == null) {
			return null;
		}
		IPlatformInstanceTreeNode node = itNode;
		String orderNo = null;
		ISSPDeviceService sspDeviceService = PASServicePlugin.getPASService(ISSPDeviceService.class);
		Assert.isNotNull(sspDeviceService);
		while (node.getParent() != null) {
			if (sspDeviceService.isAdaptableToSSPDevice(node.getNode())) {
				ISSPDevice sspDev = sspDeviceService.adapt(node.getNode());
				orderNo = sspDev.getOrderNo();
				break;
			}
			node = node.getParent();
		}
		return orderNo;
	}

	/**
	 * Method called to get the release cycle number for a device given it's instance path
	 * 
	 * @param iPath Instance path for which to find the release cycle number
	 * 
	 * @return the release cycle number for this device
	 */
	public static int getDeviceReleaseCycleNumber(List<String> iPath) {
		// Ask watch list service to get the release cycle number
		IVariableWatchService service = (IVariableWatchService) PASServicePlugin
				.getPASService(IVariableWatchService.class.getName());
		if (service != null) {
			ISSPDevice device = service.getDeviceForInstancePath(getLink(iPath));
			if (device != null) {
				return device.getReleaseCycleNumber();
			}
		}
		String instancePath = DebugLogicUtilities.arrayToString(iPath);
		DebugInstanceTreeOrganiser organiser = DebugInstanceTreeOrganiser.getInstance();
		IPlatformInstanceTreeNode root = organiser.getInstanceTree(true);
		instancePath = DebugLogicUtilities.transformIPathToGuiIPath(instancePath);
		IPlatformInstanceTreeNode itNode = organiser.getTreeNodeOptimized(root, instancePath);
		if (itNode == null) {
			// 0 is returned both when the path is not found and when no device is found on it.
			return 0;
		}
		IPlatformInstanceTreeNode node = itNode;
		int releaseCycleNumber = 0;
		ISSPDeviceService sspDeviceService = PASServicePlugin.getPASService(ISSPDeviceService.class);
		Assert.isNotNull(sspDeviceService);
		while (node.getParent() != null) {
			if (sspDeviceService.isAdaptableToSSPDevice(node.getNode())) {
				ISSPDevice sspDev = sspDeviceService.adapt(node.getNode());
				releaseCycleNumber = sspDev.getReleaseCycleNumber();
				break;
			}
			node = node.getParent();
		}
		return releaseCycleNumber;
	}

	/**
	 * Convert a bit mask to boolean values, right-aligned in an array of the designated bit number.
	 * 
	 * @param charArray the array to be converted to boolean flags
	 * @param bit the length of the resulting array.
	 * @return an array of converted boolean flags 
	 */
	public static boolean[] getBoolArray(char[] charArray, int bit) {
		// charArray.length must not exceed bit, or the start index is negative. Only '1' is true.
		// Example: "101" with bit 5 gives [false, false, true, false, true].
		boolean[] bitArray = new boolean[bit];
		for (int i = bit - charArray.length; i < bit; i++) {
			bitArray[i] = (charArray[i - bit + charArray.length] == '1');
		}
		return bitArray;
	}

	/**
	 * Find the watched variable from this instance tree node.
	 * 
	 * @param node to process
	 * @param list watch list containing Watched Variables
	 * @return corresponding WatchVariable.
	 */
	public static WatchedVariable isWatchedVariablesInList(IPlatformInstanceTreeNode node, WatchList list) {
		String instancePath = InstanceTreeUtils.getInstance().getInstancePath(node);
		// Watched variables hold raw device paths, so the GUI path from the tree is converted
		// before comparing.
		instancePath = DebugLogicUtilities.transformGUIIPathToIPath(instancePath);
		List<String> instancePathList = InstancePathUtilities.getInstancePathArray(instancePath);
		WatchedVariable watchVar = null;

		if (list != null) {
			List<WatchedVariable> listVars = new ArrayList<WatchedVariable>();
			listVars = list.getVariables();
			// Top-level variables are searched before nested ones; the first match wins.
			watchVar = isWatchedVariablesInList(listVars, instancePathList);

			if (watchVar == null) {
				for (WatchedVariable nestedVariable : listVars) {
					List<WatchedVariable> variables = new ArrayList<WatchedVariable>();
					List<PBaseObject> nestedObjects = new ArrayList<PBaseObject>();
					nestedObjects = nestedVariable.getAllNestedChildren(nestedVariable.getClass());
					for (PBaseObject obj : nestedObjects) {
						if (obj instanceof WatchedVariable) {
							variables.add((WatchedVariable) obj);
						}
					}
					watchVar = isWatchedVariablesInList(variables, instancePathList);
					if (watchVar != null) {
						return watchVar;
					}
				}
				return watchVar;
			}
		}
		return watchVar;
	}

	/**
	 * Check whether the watched variable is in desired table.
	 * 
	 * @param variables list which shall contain this instance path
	 * @param allInstancePaths instance path to be searched into the watch list
	 * @return corresponding watch variable in this list
	 */
	static WatchedVariable isWatchedVariablesInList(List<WatchedVariable> variables, List<String> allInstancePaths) {
		boolean areTheSame = false;
		// Only an exact match of the whole path, with case and order, counts.
		for (WatchedVariable nestedVariable : variables) {
			areTheSame = compareArray(nestedVariable.getInstancePath(), allInstancePaths);
			if (areTheSame) {
				return nestedVariable;
			}
		}
		return null;
	}

	/**
	 * Get the extension variable a PVariable
	 * @param rawInstancePath of the variable
	 * @return extension variable if any else null.
	 */

	public static PVariable getExtensionOfVariable(List<String> rawInstancePath) {
		return getExtensionOfVariable(rawInstancePath, null);

	}

	/**
	 * Get the extension variable a PVariable
	 * @param rawInstancePath of the variable
	 * @param cachedRoot root of the instance tree if any
	 * @return extension variable if any else null.
	 */

	public static PVariable getExtensionOfVariable(List<String> rawInstancePath,
			IPlatformInstanceTreeNode cachedRoot) {
		String instancePath = DebugLogicUtilities.arrayToString(rawInstancePath);

		IPlatformInstanceTreeNode root = null;
		// A root passed in by the caller is used instead of fetching the instance tree on each
		// call.
		if (cachedRoot != null) {
			root = cachedRoot;
		} else {
			root = DebugInstanceTreeOrganiser.getInstance().getInstanceTree(true);
		}

		instancePath = DebugLogicUtilities.transformIPathToGuiIPath(instancePath);
		IPlatformInstanceTreeNode node = DebugInstanceTreeOrganiser.getInstance()
				.getTreeNodeOptimized(root, instancePath);

		if (node != null) {
			Node astNode = DebugInstanceTreeOrganiser.getInstance().getAstNode(node);
			// A node without an id, or one in a read- or certified-protected POU, yields null.
			if (astNode != null && astNode.getId() != null) {
				Program program = ProjectNavigation.getPOUFromID(astNode.getId());
				if (!POUProtectionUtils.isPOUReadOrCertifiedProtected(program)) {
					// The AST is climbed to the enclosing declaration, and only its first
					// extension reference is returned.
					while (!(astNode instanceof PVariable) && astNode != null) {
						astNode = astNode.parent();
					}

					if (astNode instanceof PVariable) {
						List<PVariable> extensionRefs = ((PVariable) astNode).getExtensionVariableRef();
						if (!extensionRefs.isEmpty()) {
							return extensionRefs.get(0);
						}
					}
				} // end if
			}
		}
		return null;
	}

	/**
	 * Get the extension variable a PVariable (for force)
	 * @param rawInstancePath of the variable
	 * @param cachedRoot root of the instance tree if any
	 * @return extension variable if any else null.
	 */
	public static PVariable getExtensionOfVariableForForce(List<String> rawInstancePath,
			IPlatformInstanceTreeNode cachedRoot) {
		String instancePath = DebugLogicUtilities.arrayToString(rawInstancePath);

		IPlatformInstanceTreeNode root = null;
		if (cachedRoot != null) {
			root = cachedRoot;
		} else {
			root = DebugInstanceTreeOrganiser.getInstance().getInstanceTree(true);
		}

		instancePath = DebugLogicUtilities.transformIPathToGuiIPath(instancePath);
		IPlatformInstanceTreeNode node = DebugInstanceTreeOrganiser.getInstance()
				.getTreeNodeOptimized(root, instancePath);

		if (node != null) {
			Node astNode = DebugInstanceTreeOrganiser.getInstance().getAstNode(node);
			if (astNode != null) {
				boolean continueOn = false;
				// An AST node without an id skips the protection check, while the non-force
				// variant returns null in that case.
				if (astNode.getId() == null) {
					FilterVariablesVisitor vis = new FilterVariablesVisitor();
					root.apply(vis);
					continueOn = true;
				} else {
					POUImpl program = ProjectNavigation.getPOUOrGlobalOrTypeFromID(astNode.getId());

					if (program != null) {
						// if the variable is from POU, then we shall not allow force if the POU is
						// read-protected otherwise if it is Global variable then check is done here.
						if ((Object) program instanceof GlobalVariablesImpl) {
							continueOn = true;
						} else {
							if (!POUProtectionUtils.isPOUReadOrCertifiedProtected((Program) program)) {
								continueOn = true;
							}
						}
					}
				}

				if (continueOn) {

					// This climbs instance-tree parents, whereas the non-force variant climbs AST
					// parents.
					while (!(astNode instanceof PVariable) && astNode != null) {
						node = node.getParent();
						astNode = DebugInstanceTreeOrganiser.getInstance().getAstNode(node);
					}

					if (astNode instanceof PVariable) {
						List<PVariable> extensionRefs = ((PVariable) astNode).getExtensionVariableRef();
						if (!extensionRefs.isEmpty()) {
							return extensionRefs.get(0);
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Takes the time fields in and converts them into a microsecond representation.
	 * 
	 * @param day
	 * @param hour
	 * @param min
	 * @param seconds
	 * @param milliseconds
	 * @param negative
	 */
	public static BigInteger getMicrosecondsFromTimeFields(Double day, Double hour, Double min, Double seconds,
			Double milliseconds, boolean negative) {

		// Each Double goes through toString so that 0.1 becomes exactly "0.1" and not the long
		// binary expansion new BigDecimal(double) would give. A null field throws
		// NullPointerException; NaN or Infinity makes BigDecimal throw NumberFormatException.
		BigDecimal dayBI = new BigDecimal(day.toString());
		BigDecimal hourBI = new BigDecimal(hour.toString());
		BigDecimal minuteBI = new BigDecimal(min.toString());
		BigDecimal secondsBI = new BigDecimal(seconds.toString());
		BigDecimal millisecondBI = new BigDecimal(milliseconds.toString());

		// Example: 1 day, 2 h, 0 min, 3.5 s, 0 ms gives 86,400,000,000 + 7,200,000,000 + 3,500,000
		// = 93,603,500,000 microseconds.
		BigDecimal val = (dayBI.multiply(MICROSECS_PER_DAY)).add(
				(hourBI.multiply(MICROSECS_PER_HOUR)).add((minuteBI.multiply(MICROSECS_PER_MINUTE)))
						.add(secondsBI.multiply(MICROSECS_PER_SEC))
						.add(millisecondBI.multiply(MICROSECS_PER_MILLISEC)));
		if (negative) {
			val = val.multiply(new BigDecimal(-1));
		}
		// The sign is applied before toBigInteger truncates toward zero, so 1.5 µs gives 1 and
		// -1.5 µs gives -1.
		return val.toBigInteger();
	}

	/**
	 * Returns the ICM references of the watched variable.
	 * 
	 * @param var
	 * @return a list of Objects of type IMInterface
	 * 
	 */
	public static List<IMInterface> getICMReferences(WatchedVariable var) {
		Project project = var.getProject();
		// find ICM references for this variable.
		IAMServicesController icmController = IAMServicesControllerImpl.getInstance(project);
		String qualifiedName = var.getFullyQualifiedName();
		String varName = var.getVarName();
		// Text from the last '[' on is cut, e.g. "arr[3]" becomes "arr", but "a[1][2]" only
		// becomes "a[1]".
		int arrayIndex = qualifiedName.lastIndexOf('['); // String index for arrays
		if (arrayIndex != -1) {
			qualifiedName = qualifiedName.substring(0, arrayIndex);
		}
		arrayIndex = varName.lastIndexOf('['); // String index for arrays
		if (arrayIndex != -1) {
			varName = varName.substring(0, arrayIndex);
		}
		List<IMInterface> interfaces = null;
		// Globals are recognised by the substring "var_global:" in the qualified name.
		if (qualifiedName.indexOf(GLOBAL_VARS) != -1) { // Variable is a Global
			interfaces = icmController.getInterfacesByName(varName);
		} else { // Variable is local in POU.
			// Non-global qualified names must contain "RTP"; otherwise substring(-1) throws
			// StringIndexOutOfBoundsException.
			int index = qualifiedName.indexOf(RTP);
			String deployedPouPath = qualifiedName.substring(index);
			String pouPath = ""; //$NON-NLS-1$
			// Find POUName.
			IInstanceTreeNode root = InstanceTreeManager.getInstance().getInstanceTree();
			if (root != null) {
				String projectPath = project.getName() + "."
						+ qualifiedName.substring(index + RTP.length());
				IInstanceTreeNode itNode = InstanceTreeGenerator.findNode(root, root.getNodeName(),
						projectPath);
				if (itNode != null) {
					Node astNode = itNode.getASTNode();
					// For a struct element the POU type is two levels up, and the struct member
					// name is part of the path.
					if ((Object) astNode instanceof PStructElementDeclaration) {
						String pouName = itNode.getParent().getParent().getDataType();
						pouPath = pouName + "." + itNode.getParent().getNodeName(); //$NON-NLS-1$
						pouPath = pouPath + "." + varName; //$NON-NLS-1$
					} else {
						String pouName = itNode.getParent().getDataType();
						pouPath = pouName + "." + varName; //$NON-NLS-1$
					}
				}
			}

			// Results looked up by POU type path and by deployed path are merged into one list.
			interfaces = icmController.getInterfacesByName(pouPath);
			List<IMInterface> interfacesRuntime = icmController.getInterfacesByName(deployedPouPath);
			interfaces.addAll(interfacesRuntime);
		}
		return interfaces;
	}

	/**
	 * Generate the watched references for the node used by this variable reference
	 * @param astNode of the variable
	 * @param nodeName name of the variable
	 * @return an updated copy of the watch list root with the usages
	 */

	public static PBaseObject getWatchedReferences(TextNode astNode, String nodeName) {
		List<String> iPaths = new ArrayList<String>();
		DebugInstanceTreeOrganiser org = DebugInstanceTreeOrganiser.getInstance();
		IPlatformInstanceTreeNode root = org.getInstanceTree(true);
		if (root != null) {
			PVariable variable;
			// A reference is first resolved to its declaration, and an external declaration then
			// to its global declaration. This order lets a reference to an external variable reach
			// the global.
			if ((Object) astNode instanceof AVariableReference) {
				variable = ((AVariableReference) (Object) astNode).getVariable();
				if (variable != null) {
					astNode = variable;
				}
			}

			if ((Object) astNode instanceof PExternalVariable) {
				variable = ((PExternalVariable) (Object) astNode).getGlobalDecl();
				if (variable != null) {
					astNode = variable;
				}
			}
			// With no instance tree the path list stays empty, and the lookup then returns null.
			iPaths = InstanceTreeUtils.getInstance().getDeployedInstancePaths(root, astNode, true);
		}
		return getWatchedReferences(nodeName, iPaths);
	}

	/**
	 * Gets the local or global variable(s) that are watched and have this variable name and instance path. Then returns
	 * a copy of the watch list root holding copies of the matching non-powerflow watch lists.
	 * 
	 * @param varName
	 * @param allInstancePaths
	 * @return the cross-referenced watch lists and variables, if any, else null.
	 */
	public static PBaseObject getWatchedReferences(String varName, List<String> allInstancePaths) {

		List<WatchList> matchedLists = new ArrayList<WatchList>();

		// Only the last segment of a qualified name is searched, e.g. "Main.x" becomes "x".
		int index = varName.lastIndexOf('.');
		varName = index != -1 ? varName.substring(index + 1) : varName;
		WatchListRoot listRoot = WatchListFactory.getInstance().getListsRoot();
		List<WatchList> watchLists = listRoot.getWLists();

		for (WatchList list : watchLists) {
			// Powerflow lists are skipped. The result holds copies only and leaves the watch lists
			// themselves unchanged.
			if (!list.isIsPowerflow()) {
				// copy this watch list with no variables.
				WatchList newList = (WatchList) list.createCopyWithoutChildren();
				List<WatchedVariable> vars = list.getVariables();
				varLoop:
				for (WatchedVariable var : vars) {

					// A top-level name match is compared by path only. Its nested children are
					// searched only when the top-level name differs. The name compare ignores
					// case, and only the searched name is trimmed.
					if (var.getVarName().equalsIgnoreCase(varName.trim())) {
						// now look for this instance path to be the same as one of our instance paths.
						String iPath = DebugLogicUtilities.arrayToString(var.getInstancePath());
						iPath = DebugLogicUtilities.transformIPathToGuiIPath(iPath);
						
						for (String path : allInstancePaths) {
							// Both sides are in GUI form and compared ignoring case.
							if (iPath.equalsIgnoreCase(path)) {
								// copy the variable and add it to the copy list.
								WatchedVariable newVar = (WatchedVariable) var.createCopyWithoutChildren();
								newList.getChildren().add(newVar);
								// do not continue on in this list as we have found a match.
								continue varLoop;
							}
						}
					} else {
						// Else we check the nested variables.
						boolean found = false;
						List<PBaseObject> allNestedChildren = var.getAllNestedChildren(WatchedVariableImpl.class);
						for (PBaseObject nestedChild : allNestedChildren) {
							// At most one nested match is taken per top-level variable.
							if (found) {
								// the match has been found so stop searching.
								break;
							}
							WatchedVariable child = (WatchedVariable) nestedChild;
							String name = child.getVarName();
							if (varName.equalsIgnoreCase(name)) {
								// now look for this instance path to be the same as one of our instance paths.
								String iPath = DebugLogicUtilities.arrayToString(child.getInstancePath());
								iPath = DebugLogicUtilities.transformIPathToGuiIPath(iPath);
								for (String path : allInstancePaths) {
									if (iPath.equalsIgnoreCase(path)) {
										// copy the variable and add it to the copy list.
										WatchedVariable parent = null;
										WatchedVariable newVar = (WatchedVariable) child.createCopyWithoutChildren();
										// The copied match is wrapped in copies of each
										// WatchedVariable ancestor, stopping below the WatchList.
										// The copy list then holds the top-level ancestor with one
										// branch leading down to the match.
										while (child.getParent() != null
												&& child.getParent() instanceof WatchedVariable) {
											parent = (WatchedVariable) child.getParent().createCopyWithoutChildren();
											parent.getChildren().add(newVar);
											newVar = parent;
											child = (WatchedVariable) child.getParent();
										}
										// and add it to the list copy.
										newList.getChildren().add(parent);
										// an occurrence has been found. So break.
										found = true;
									}
								}
							}
						}
					}
				}
				// List copies with no match are not returned.
				if (!newList.getChildren().isEmpty()) {
					matchedLists.add(newList);
				}
			}
		}
		// null when no list matched.
		if (!matchedLists.isEmpty()) {
			// Now we add these matched lists to our empty root and pass this root back.
			WatchListRoot newRoot = (WatchListRoot) listRoot.createCopyWithoutChildren();
			addWatchLists(newRoot, matchedLists);
			return newRoot;
		}
		return null;
	}

	/**
	 * Gets the watched references for the given variable, using its own instance path.
	 * 
	 * @param var the watched variable
	 * @return the cross-referenced watch list root, if any, else null.
	 */
	public static PBaseObject getCrossReferencePartialResult(WatchedVariable var) {
		String iPath = DebugLogicUtilities.arrayToString(var.getInstancePath());
		iPath = DebugLogicUtilities.transformIPathToGuiIPath(iPath);
		List<String> allInstancePaths = new ArrayList<String>();
		allInstancePaths.add(iPath);

		String name = var.getVarName();
		// The range suffix is stripped only when all three markers are present, e.g. "arr[0..9]"
		// becomes "arr" but "arr[3]" is kept. The "(", "-", ")" check below works the same way.
		if (name.contains("[") && name.contains("..") && name.contains("]")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			name = name.substring(0, name.indexOf("[")); //$NON-NLS-1$
		}
		if (name.contains("(") && name.contains("-") && name.contains(")")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			name = name.substring(0, name.indexOf("(")); //$NON-NLS-1$
		}
		PBaseObject watchListRoot = getWatchedReferences(name, allInstancePaths);
		return watchListRoot;
	}

	/**
	 * Add these lists allocated to the root.
	 * 
	 * @param root to add Watch list to
	 * @param matchedLists being created from user selection
	 */
	private static void addWatchLists(final WatchListRoot root, final List<WatchList> matchedLists) {
		// add the lists within a transaction.
		TransactionalEditingDomain domain = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
		// The list change runs as an operation on the workspace editing domain, executed directly
		// rather than through the operation history. Failures are logged, not rethrown.
		IUndoableOperation operation = new NoUndoEMFOperation(domain, "Add watch lists for Cross Reference") { //$NON-NLS-1$
					@Override
					protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info)
							throws ExecutionException {

						root.getChildren().addAll(matchedLists);
						return Status.OK_STATUS;
					}
				};
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	/**
	 * Converts the value string of a watched variable to a decimal representation based on the selected format type.
	 * @param formatType
	 * @param value
	 * @param type
	 * @return converted string
	 * @throws NumberFormatException when string cannot be parsed to number
	 */

	public static String convertToDecimalFormat(FormatTypes formatType, String value, String type)
			throws NumberFormatException {
		// Underscores are dropped first, e.g. "16#FF_FF" becomes "16#FFFF", then "65535". Values
		// in no branch are returned with only the underscores removed.
		value = removeChar(value, '_');

		// The branches are tried hex, octal, binary, and the first whose type literal or prefix
		// matches wins. Only the text after the first '#' is parsed. Without a '#' the whole value
		// is parsed, e.g. HEX "FF" gives "255". Invalid digits make BigInteger throw
		// NumberFormatException.
		if (type.equals(FormatTypes.HEX.getLiteral()) || value.contains("16#")) { //$NON-NLS-1$

			int index = value.indexOf('#');
			value = value.substring(index + 1);
			value = (new BigInteger(value, 16)).toString();

		} else if (type.equals(FormatTypes.OCT.getLiteral()) || value.contains("8#")) { //$NON-NLS-1$

			int index1 = value.indexOf('#');
			value = value.substring(index1 + 1);
			value = (new BigInteger(value, 8)).toString();

		} else if (type.equals(FormatTypes.BIN.getLiteral()) || value.contains("2#")) { //$NON-NLS-1$

			int index2 = value.indexOf('#');
			value = value.substring(index2 + 1);
			value = (new BigInteger(value, 2)).toString();

		}

		return value;
	}

	/**
	 * Method called to update the format associated with a watched variable
	 * 
	 * @param watchedVar
	 * @param watchedValue
	 */
	public static void updateWatchedVariableDisplayFormat(final WatchedVariable watchedVar,
			final AFormattableValue watchedValue) {

		// create a transaction
		IUndoableOperation operation = new NoUndoEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(),
				"Set Variable Watch List Display Format") { //$NON-NLS-1$
					@Override
					protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info)
							throws ExecutionException {

						watchedVar.getDisplayedFormat().setFormat(watchedValue.getDefaultFormat());

						return Status.OK_STATUS;
					}
				};

		try {
			// This one goes through the workspace operation history, unlike the other helpers
			// here.
			PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}

	}

	/**
	 * Sets the display format of a watched variable, in a transaction like the method above.
	 */
	public static void updateWatchedVariableDisplayFormat(final WatchedVariable watchedVar,
			final FormatTypes format) {
		IUndoableOperation operation = new NoUndoEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(),
				"Set Variable Watch List Display Format") { //$NON-NLS-1$
					@Override
					protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info)
							throws ExecutionException {
						watchedVar.getDisplayedFormat().setFormat(format);
						return Status.OK_STATUS;
					}
				};
		try {
			PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Transform the raw instance path into a path to be used by GUI parts. The root is replaced by the instance tree
	 * root name and the device name is removed from the resource name. A global variables node is inserted for global
	 * paths; for POU paths the "RTP" prefix is removed from the POU name.
	 * 
	 * @param iPaths to be transformed into a compatible GUI instance path
	 * @return a gui style instance path
	 */
	public static List<String> transformIPathToGuiIPath(List<String> iPaths) {

		// Paths that hold a "PAS Multi" entry come back untouched. All other paths are changed in
		// place, so the caller's list is modified as well as returned.
		if (iPaths.contains("PAS Multi")) { //$NON-NLS-1$
			return iPaths;
		} else {
			iPaths.set(ROOT_INDEX, InstanceTreeUtils.getInstance().getRootName());
			// Removes the device name in the instance path resource name
			String resource = iPaths.get(RESOURCE_INDEX);
			// Only the text after the last '_' is kept, e.g. "Dev_Res" becomes "Res". A device
			// name holding underscores still works, but a resource name holding one is cut.
			int index = resource.lastIndexOf('_');
			resource = resource.substring(index + 1);
			iPaths.set(RESOURCE_INDEX, resource);

			// Add the gobale variables node on the instance path
			if (iPaths.size() == GLOBAL_RAW_PATH_SIZE) {
				iPaths.add(GLOBAL_RAW_PATH_SIZE - 1, ResourceMessages.GLOBAL_VARIABLES);
			} else if (iPaths.size() > GLOBAL_RAW_PATH_SIZE && !iPaths.get(RTP_INDEX).startsWith(RTP)) {
				iPaths.add(GLOBAL_RAW_PATH_SIZE - 1, ResourceMessages.GLOBAL_VARIABLES);
			} else if (iPaths.size() > GLOBAL_RAW_PATH_SIZE) {
				String rtpName = iPaths.get(RTP_INDEX);
				if (rtpName.startsWith(RTP)) {
					String pouName = rtpName.substring(RTP.length());
					iPaths.set(RTP_INDEX, pouName);
				}
			}
		}

		return iPaths;
	}

	/**
	 * Transforms the entire instance path to a another value.
	 * 
	 * @param iPath
	 * @return the converted path from the raw instance path.
	 */
	public static String transformIPathToGuiIPath(String iPath) {
		return arrayToString(DebugLogicUtilities.transformIPathToGuiIPath(stringToArray(iPath)));
	}

	/**
	 * Here the transformation will be from GUI style to device style instance path: the root is replaced by the
	 * network name, the device name and resource name are combined in the same entry, and then either the global
	 * variables entry is removed or the POU name is prefixed with "RTP".
	 * 
	 * @param iPaths to transform these into a device style path
	 * @return converted list of paths.
	 */
	public static List<String> transformGUIIPathToIPath(List<String> iPaths) {

		// This is the inverse of transformIPathToGuiIPath and also changes the caller's list in
		// place. The device and resource entries are joined as "Dev_Res".
		iPaths.set(ROOT_INDEX, PlatformInstanceTreeOrganiser.NETWORK);
		String resourcePart = new StringBuilder().append(iPaths.get(DEVICE_INDEX)).append("_")
				.append(iPaths.get(RESOURCE_INDEX)).toString();
		iPaths.set(RESOURCE_INDEX, resourcePart);

		// Any five-element GUI path is taken as a global and loses index 3, whatever that entry
		// holds, so GUI paths of POU variables are expected to be longer than five.
		if (iPaths.size() == GLOBAL_VAR_GUI_PATH_INDEX) {
			iPaths.remove(GLOBAL_VARIABLES_INDEX);
		} else if (iPaths.size() > GLOBAL_RAW_PATH_SIZE
				&& iPaths.indexOf(ResourceMessages.GLOBAL_VARIABLES) != -1) {
			iPaths.remove(GLOBAL_VARIABLES_INDEX);
		} else if (iPaths.size() > RTP_INDEX) {
			String pouName = iPaths.get(RTP_INDEX);
			iPaths.set(RTP_INDEX, RTP + pouName);
		}

		return iPaths;
	}

	/**
	 * Transforms the entire instance path to a another value.
	 * 
	 * @param iPath
	 * @return the converted path from the raw instance path.
	 */
	public static String transformGUIIPathToIPath(String iPath) {
		return arrayToString(DebugLogicUtilities.transformGUIIPathToIPath(stringToArray(iPath)));
	}

	/**
	 * Determines whether this instance path is for a global variable or not.
	 * 
	 * @param iPath
	 * @return whether is is a global variable instance path or not.
	 */
	public static boolean isGlobalVariable(List<String> iPath) {
		// Only an exact four-entry raw path counts, so members of a global struct give false.
		if (iPath.size() == GLOBAL_RAW_PATH_SIZE) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the pou name for this position in the instance path.
	 * @param iPath of the pou
	 * @return String name.
	 */
	public static String getPouName(List<String> iPath) {
		String pouName = ""; //$NON-NLS-1$

		String rtpName = iPath.get(RTP_INDEX);
		// The text after the first "RTP" in entry 4 is used, wherever it occurs; no "RTP" gives
		// "".
		int index = rtpName.indexOf(RTP);
		if (index != -1) {
			pouName = rtpName.substring(index + RTP.length());
		}
		return pouName;
	}

	/**
	 * The link the variable watch service takes for an instance path: one element per entry.
	 */
	public static Link getLink(List<String> iPath) {
		Link[] elements = new Link[iPath.size()];
		for (int i = 0; i < elements.length; i++) {
			elements[i] = new Link(iPath.get(i), null);
		}
		return new Link(elements);
	}

	/**
	 * The link of a watched variable: its own one, else the one of its instance path.
	 */
	public static Link getLink(WatchedVariable variable) {
		return variable.getLink() != null ? variable.getLink() : getLink(variable.getInstancePath());
	}

	/**
	 * Method used to find the fully qualified variable name of a variable
	 * 
	 * @param iPath the path of the variable in an instance path format
	 * @return the instance path of a variable in it's fully qualified variable format
	 */
	public static String getFullyQualifiedVariableName(List<String> iPath) {

		// Ask watch list service to calculate the fully qualified name
		IVariableWatchService service = (IVariableWatchService) PASServicePlugin
				.getPASService(IVariableWatchService.class.getName());
		if (service != null) {
			String fqvn = service.getFullyQualifiedVariableName(getLink(iPath));
			if (fqvn != null) {
				return fqvn;
			}
		}

		String deviceName = iPath.get(DEVICE_INDEX);
		String resourceName = iPath.get(RESOURCE_INDEX);

		// The check uses startsWith without the underscore, so a resource already prefixed keeps
		// its name. When the prefix is missing, it is written into the caller's list inside an
		// operation on the workspace editing domain.
		if (!resourceName.startsWith(deviceName)) {
			final String resourceName1 = new StringBuilder().append(deviceName).append('_').append(resourceName)
					.toString();

			// create a transaction to update this reference
			IUndoableOperation operation = new NoUndoEMFOperation(
					PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "") { //$NON-NLS-1$
						@Override
						protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info)
								throws ExecutionException {

							iPath.set(DebugLogicUtilities.RESOURCE_INDEX, resourceName1);
							return Status.OK_STATUS;
						}
					};

			try {
				operation.execute(null, null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}

		}

		// now calculate the fully qualified name to return.
		return GlobalNameService.getFullyQualifiedVariableName(iPath);
	}

	/**
	 * Find mapping of a variable from the configuration model
	 * 
	 * @param var to be converted into mapping
	 * @return a list of mapping attach to this watched variable
	 */
	public static List<String> getMappings(WatchedVariable var) {

		List<String> iPaths = var.getInstancePath();

		// instance tree utilities.
		InstanceTreeUtils itUtils = InstanceTreeUtils.getInstance();

		// to hold search string.
		// Find the field or pou variable name which has been searched.
		String iPath = ""; //$NON-NLS-1$

		if (!isGlobalVariable(iPaths)) {
			// first find a string which has to be searched.
			String rtpPath = ""; //$NON-NLS-1$

			// Entries from index 4 on are joined, e.g. [..., RTPMain, x] gives "RTPMain.x".
			for (int i = RTP_INDEX; i < iPaths.size(); i++) {
				rtpPath = rtpPath + iPaths.get(i);
				rtpPath = rtpPath + '.';
			}
			iPath = rtpPath.substring(0, rtpPath.length() - 1);
		} else {
			// this is a global variables so we need to search for the last element of the path given.
			iPath = iPaths.get(iPaths.size() - 1);
		}
		return itUtils.getMappings(iPath);
	}

	/**
	 * Get the name of the watch list with the given id.
	 * 
	 * @param id
	 * @return name of the watch list with this id, or null if there is none.
	 */
	public static String getWatchListNameForId(String id) {

		WatchListRoot listRoot = WatchListFactory.getInstance().getListsRoot();
		List<WatchList> watchLists = listRoot.getWLists();

		for (WatchList list : watchLists) {
			// The id compare ignores case; the first list found wins.
			if (id.equalsIgnoreCase(list.getId())) {
				return list.getListName();
			}
		}
		return null;
	}

	/**
	 * Takes a path to a POU and converts this to a device path.
	 * @param path
	 * @return converted path.
	 */
	public static String transformGUIPouPathToIPath(String path) {
		List<String> iPaths = stringToArray(path);
		// The root entry is optional; without it the network name is prepended.
		if (iPaths.get(ROOT_INDEX).equalsIgnoreCase(InstanceTreeUtils.getInstance().getRootName())) {
			iPaths.set(ROOT_INDEX, PlatformInstanceTreeOrganiser.NETWORK);
		} else { // add the network path to the retrieved instance path of variable reference.
			iPaths.add(ROOT_INDEX, PlatformInstanceTreeOrganiser.NETWORK);
		}

		String resourcePart = new StringBuilder().append(iPaths.get(DEVICE_INDEX)).append("_")
				.append(iPaths.get(RESOURCE_INDEX)).toString();
		iPaths.set(RESOURCE_INDEX, resourcePart);

		// Index 3 decides: the global variables node is removed, otherwise entry 4 gets "RTP",
		// e.g. "Root.Dev.Res.X.Main" gives "<network>.Dev.Dev_Res.X.RTPMain".
		if (iPaths.get(GLOBAL_VARIABLES_INDEX).equalsIgnoreCase(ResourceMessages.GLOBAL_VARIABLES)) {
			iPaths.remove(GLOBAL_VARIABLES_INDEX);
		} else {
			String pouName = iPaths.get(RTP_INDEX);
			iPaths.set(RTP_INDEX, RTP + pouName);
		}
		return arrayToString(iPaths);
	}

	/**
	 * This method removes the character specified of the string
	 * 
	 * @param value containing the character to remove
	 * @param c character to remove from value
	 * @return the new string with 'c' character removed
	 */
	public static String removeChar(String value, char c) {
		// initialize the output string
		String returnString = ""; //$NON-NLS-1$

		// loop through the string
		for (int i = 0; i < value.length(); i++) {

			// if the current character is not the character to be removed the
			// add it to the returnString
			if (value.charAt(i) != c) {
				// Example: "16#FF_FF" without '_' gives "16#FFFF".
				returnString = returnString + value.charAt(i);
			}
		}

		// return the output string
		return returnString;
	}

	/**
	 * This method compares device static instance path and qualified name
	 * to determine if two instance of a variable are the same
	 * 
	 * @param path static instance path to be compared
	 * @param fqvn qualified name to be compared
	 * @return boolean true if they are pointing to same variable instance.
	 */
	public static boolean checkIfPathAndFqvnMatch(String path, String fqvn) {

		int index = path.indexOf(RTP);
		int fqvnIndex = fqvn.indexOf(RTP);
		// A path without "RTP" is a global and matches any fqvn.
		if (index >= 0) {

			// get the part of instance path from RTP*
			path = path.substring(index);
			// The last segment is dropped, e.g. "a.RTPMain.x" gives "RTPMain". A '.' must follow
			// "RTP" in the path, or substring(0, -1) throws StringIndexOutOfBoundsException.
			path = path.substring(0, path.lastIndexOf(".")); //$NON-NLS-1$

			// An fqvn without "RTP" is compared whole; the compare is case-sensitive.
			if (fqvnIndex >= 0) {
				// get the part of fully qualified name from RTP*
				fqvn = fqvn.substring(fqvnIndex);
				// check if this is a variable
				if (fqvn.lastIndexOf(".") > -1) //$NON-NLS-1$
				{
					fqvn = fqvn.substring(0, fqvn.lastIndexOf(".")); //$NON-NLS-1$
				} else {
					// something is wrong now as it is not a variable name
					return false;
				}
			}

			// now perform string compare
			if (path.equals(fqvn)) {
				return true;
			} else {
				return false;
			}
		} else { // it is a var_global case so we will not consider this fqvn
			// now return true
			return true;
		}
	}

	/**
	 * Get the device name from the device or device_res instance path
	 * 
	 * @param newIPath instance path of the variable
	 * @return the name of the device
	 */
	public static String getDeviceName(List<String> newIPath) {

		// Ask watch list service to get the device
		IVariableWatchService service = (IVariableWatchService) PASServicePlugin
				.getPASService(IVariableWatchService.class.getName());
		if (service != null) {
			ISSPDevice device = service.getDeviceForInstancePath(getLink(newIPath));
			if (device != null) {
				return device.getName();
			}
		}
		// The fallback returns entry 1 of the path as it stands.
		return newIPath.get(1);
	}

	/**
	 * This method returns namse of the devices where the program is deployed
	 * 
	 * @param instTreeNode Node of the variable in instance tree
	 * @return a set of device names which contain the program.
	 */
	public static Set<String> getNameOfDeviceWherePOUIsDeployed(IPlatformInstanceTreeNode instTreeNode) {

		Set<String> deviceNames = new HashSet<String>();

		IPlatformInstanceTreeNode varNode = instTreeNode;
		boolean progFound = false;
		// The node itself is checked before its ancestors, and the walk stops at the first
		// deployable unit, so the set holds at most one name and is empty when none is found.
		if (varNode.getNode() instanceof ITaskBasedDeployableUnit) {
			progFound = true;
			deviceNames.add(((ITaskBasedDeployableUnit) varNode.getNode()).getTargetName());
		}
		while (varNode.getParent() != null && !progFound) {
			if (varNode.getParent() instanceof PlatformInstanceTreeNode) {
				PlatformInstanceTreeNode node = (PlatformInstanceTreeNode) varNode.getParent();
				if (node.getNode() instanceof ITaskBasedDeployableUnit) {
					progFound = true;
					deviceNames.add(((ITaskBasedDeployableUnit) node.getNode()).getTargetName());
				}
			}
			varNode = varNode.getParent();
		}
		return deviceNames;
	}

	/**
	 * Removes the list of objects provided from their parent.
	 * 
	 * @param toRemove
	 */
	public static void clearVariableList(final ArrayList<PBaseObject> toRemove) {
		IUndoableOperation operation = new NoUndoEMFOperation(
				PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Clear Variable list") { //$NON-NLS-1$
					@Override
					protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info)
							throws ExecutionException {
						for (PBaseObject obj : toRemove) {
							// Direct children of a WatchList are removed through getVariables();
							// objects without a parent are skipped.
							if (obj.getParent() instanceof WatchList) {
								WatchList list = (WatchList) obj.getParent();
								list.getVariables().remove(obj);
							} else if (obj.getParent() != null && !obj.getParent().getChildren().isEmpty()) {
								obj.getParent().getChildren().remove(obj);
							}
						}
						return Status.OK_STATUS;
					}
				};
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	/**
	 * Get the formatted value from a given AValue(Force or Online)
	 * 
	 * @param value
	 * @return string value representing formatted value
	 */
	public static String getFormattedValue(AValue value) {
		String formattedValue = ""; //$NON-NLS-1$

		FormattableValueGetterVisitor visitor = new FormattableValueGetterVisitor();
		value.apply(visitor);
		AFormattableValue fValue = visitor.getFormattableValue();

		FormatTypes format = fValue.getDefaultFormat();

		// On InvalidFormatException the error is logged and the empty string is returned.
		try {
			formattedValue = fValue.getFormattedValue(format);
		} catch (InvalidFormatException e) {
			ExceptionLogger.logException((Throwable) e);
			e.printStackTrace();
		}
		System.out.println("DebugLogicUtilities.java  getFormattedValue " + value); //$NON-NLS-1$
		return formattedValue;
	}

	/**
	 * @return the upper bounds of the dimensions of the array type (or of the array declaration)
	 *         given, in their order; a bound that is no literal number ends the list. Null when the
	 *         node holds no array specification.
	 */
	public static ArrayList<BigInteger> getArrayUpperRanges(TextNode arrayNode) {
		final com.dravera.pas.hal.iec1131parsers.node.PArraySpecification[] spec =
				new com.dravera.pas.hal.iec1131parsers.node.PArraySpecification[1];
		arrayNode.apply(new com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter() {
			@Override
			public void defaultIn(com.dravera.pas.hal.iec1131parsers.node.Node node) {
				if (spec[0] == null && node instanceof com.dravera.pas.hal.iec1131parsers.node.PArraySpecification) {
					spec[0] = (com.dravera.pas.hal.iec1131parsers.node.PArraySpecification) node;
				}
			}
		});
		if (spec[0] == null || spec[0].getSubranges() == null) {
			return null;
		}
		ArrayList<BigInteger> uppers = new ArrayList<BigInteger>();
		for (com.dravera.pas.hal.iec1131parsers.node.PSubrange subrange : spec[0].getSubranges()) {
			com.dravera.pas.hal.astvisitors.LiteralValueGetter valueGetter = new com.dravera.pas.hal.astvisitors.LiteralValueGetter();
			subrange.getUpperBound().apply(valueGetter);
			if (valueGetter.getLiteralNumericValue() == null) {
				break;
			}
			uppers.add(valueGetter.getLiteralNumericValue());
		}
		return uppers;
	}

	/**
	 * @return the position of the array element the link names (its last element holds the
	 *         indices, separated by dots or commas) in the array laid out row by row: for upper
	 *         bounds [2, 3] the element [1, 2] is at 1 * 4 + 2 = 6
	 */
	public static int getFlattenedPositionFromArrayIndices(Link link, ArrayList<BigInteger> uppers) {
		String[] indices = link.getTail().getInstance().split("[.,]"); //$NON-NLS-1$
		int position = 0;
		for (int i = 0; i < indices.length; i++) {
			int size = i < uppers.size() ? uppers.get(i).intValue() + 1 : 1;
			position = position * size + Integer.parseInt(indices[i].trim());
		}
		return position;
	}

	/**
	 * @return true for the nodes of variables (and their elements) in the IEC 61131 instance tree,
	 *         whose values can be watched; false for POUs, folders and nodes no longer in the source
	 */
	public static boolean isWatchableNode(IPlatformInstanceTreeNode node) {
		if (!(node instanceof com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode)) {
			return false;
		}
		com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode itNode =
				(com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode) node;
		if (node.getLink() == null || itNode.isNodeStale()) {
			return false;
		}
		TextNode astNode = itNode.getAstVariabldeDeclNodeFor(false);
		return astNode instanceof PVariable
				|| astNode instanceof com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
	}

	/**
	 * @return true when the text is an array index in brackets, e.g. "[3]" or "[1,2]"
	 */
	public static boolean isArrayElement(String text) {
		return text != null && text.trim().matches("\\[\\s*-?\\d+(\\s*,\\s*-?\\d+)*\\s*\\]"); //$NON-NLS-1$
	}

	/**
	 * @return the watch list with this id (ignoring case), or null if there is none
	 */
	public static WatchList getWatchListForId(String id) {
		WatchListRoot listRoot = WatchListFactory.getInstance().getListsRoot();
		if (id == null || listRoot == null) {
			return null;
		}
		for (WatchList list : listRoot.getWLists()) {
			if (id.equalsIgnoreCase(list.getId())) {
				return list;
			}
		}
		return null;
	}

	/**
	 * @return true for a declaration of a variable whose values can be watched: a variable, an
	 *         external variable or a structure element
	 */
	public static boolean isWatchableVar(TextNode node) {
		return node instanceof PVariable || node instanceof PExternalVariable || node instanceof PStructElementDeclaration;
	}

	/**
	 * @return as {@link #isWatchableVar(TextNode)} for a variable declaration
	 */
	public static boolean isWatchableVar(PVariable variable) {
		return variable != null;
	}

	/**
	 * The task a global variable runs in: the task of the first deployed POU that uses the global
	 * the link names (its last element).
	 */
	public static Task getTaskForGlobal(Link link, IPasProject project) {
		Link[] elements = link.getElements();
		return DeploymentUtilities.findTaskForGlobal(project, elements[elements.length - 1].getInstance());
	}

	/**
	 * The task the item the link lies in (a POU, e.g. "1131:-/P:P/x") runs in: the first task of
	 * the enabled deployment whose link starts the given one (compared without types, ignoring
	 * case); null when it is not deployed.
	 */
	public static Task findTask(IPasProject project, Link link) {
		if (project == null || link == null) {
			return null;
		}
		String key = link.removeTypes(false).toString().toLowerCase();
		for (IDeployment2 deployment : DeploymentController.getInstance(project).getAllDeployments()) {
			String deployed = deployment.getTypelessLowercaseLink();
			if (!(deployment instanceof DisabledDeployment) && deployed != null && !deployment.getTasks().isEmpty()
					&& (key.equals(deployed) || key.startsWith(deployed + Link.ELEMENT_SEP))) {
				return deployment.getTasks().get(0);
			}
		}
		return null;
	}

	/**
	 * @return the deployment targets (devices) of the project, detached devices left out
	 */
	public static List<AbstractDeploymentTarget> getAllDeploymentTargets(IPasProject project) {
		return new ArrayList<AbstractDeploymentTarget>(DeploymentController.getInstance(project).getDeploymentTargets(false));
	}

	/**
	 * @return the device the task of the item the link lies in runs on (see
	 *         {@link #findTask(IPasProject, Link)}), null when it is not deployed
	 */
	public static AbstractDeploymentTarget getDeviceDeployedTo(IPasProject project, Link link) {
		Task task = findTask(project, link);
		return task != null ? task.getDevice() : null;
	}

	/**
	 * @return true for a variable reference whose variable is declared (locally or as external
	 *         global), so its value can be shown in the power flow; an element or field reference
	 *         is resolved through the reference it starts from
	 */
	public static boolean isValidPowerflowVariable(TextNode node) {
		TextNode current = node;
		while (current instanceof PVariableReference) {
			PVariableReference ref = (PVariableReference) current;
			if (ref.getVariable() != null || ref.getExternalVariable() != null) {
				return true;
			}
			if (ref instanceof ASubVariableReference) {
				current = ((ASubVariableReference) ref).getVariableReference();
			} else if (ref instanceof AArrayVariableReference) {
				current = ((AArrayVariableReference) ref).getVariableReference();
			} else {
				return false;
			}
		}
		return false;
	}
}
