package com.dravera.pas.pmulti.logic.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

public class MultiUtils {

	/**
	 * Created lazily by getLogger, so code in this class should call getLogger rather than read
	 * this field.
	 */
	private static Logger logger = null;

	private static final String PAS_NAMESPACE_CENTRE1 = "user_prg:app:"; //$NON-NLS-1$

	private static final String PAS_NAMESPACE_CENTRE2 = "IEC61131:"; //$NON-NLS-1$

	private static final String PROJECT_NAMESPACE_PREFIX = "prj::"; //$NON-NLS-1$
	private static final String DOT = "."; //$NON-NLS-1$

	private static Logger getLogger() {
		if (null == logger) {
			logger = PlatformCorePlugin.getLogger(ProjectManager.class);
		}
		return logger;
	}

	/*
	 * Number of pending execution order resets
	 */
	private static int _resetExeNumber = 0;

	/**
	 * @return true if resetProjectExeOrder has been issued without corresponding
	 *         saveExeOrderReset
	 */
	public static boolean isResetExeSequenceNumberPending() {
		if (_resetExeNumber > 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * Withdraws one pending reset. The count is clamped at zero so that extra cancels cannot leave
	 * a negative count, which would hide the next reset request.
	 */
	public static void cancelPendingExecutionSeqClear(){
		_resetExeNumber--;
		if (_resetExeNumber < 0){
			_resetExeNumber = 0;
		}
	}
	
	/**
	 * Drops every pending reset, so the next saveExeOrderReset returns without doing anything.
	 */
	public static void cancelAllPendingExecutionSeqClear(){
		_resetExeNumber = 0;
	}

	/**
	 * looks for the Multi program in the project
	 * 
	 * @param project
	 *            the project to search in
	 * @return the PasMultiProgram in the project
	 */
	public static PasMultiProgram getMultiProgram(final IPasProject project) {
		Project prj = project.getModel();
		return getMultiProgram(prj);
	}
	
	/**
	 * looks for the Multi program in the project
	 * 
	 * @param prj
	 *            the project to search in
	 * @return the PasMultiProgram in the project
	 */
	public static PasMultiProgram getMultiProgram(final Project prj){
		// Returns the first PasMultiProgram among the direct children only. Returns null when the
		// list is null or empty, or when it holds no such child.
		EList<PBaseObject> list = prj.getChildren();
		if (null != list && 0 != list.size()) {
			int size = list.size();
			for (int i = 0; i < size; i++) {
				PBaseObject obj = list.get(i);
				if (obj instanceof PasMultiProgram) {
					PasMultiProgram prog = (PasMultiProgram) obj;
					return prog;
				}
			}
		}
		return null;
	}

	/**
	 * Marks the execution order of the project for reset and refreshes the
	 * instance tree
	 * 
	 * @param pasProject
	 *            - the project to reset
	 */
	public static void resetProjectExeOrder(IPasProject pasProject) {
		// The count goes up before the refresh, so isResetExeSequenceNumberPending already reports
		// true while refreshTree runs.
		_resetExeNumber++;
		MultiInstanceController.getInstance(pasProject).refreshTree();
	}

	/*
	 * Reset the project order, but leave the cached file untouched
	 */
	public static void resetProjectExeOrderLeaveInstanceCache(
			IPasProject pasProject) {
		// Same increment as resetProjectExeOrder, but the instance tree is not refreshed here.
		_resetExeNumber++;
	}

	/**
	 * Clears the execution sequence numbers of all block instances of the
	 * active project and deletes the instance cache file
	 */
	public static void saveExeOrderReset() {
		
		// With nothing pending, the sequence numbers and the cache file are left untouched.
		if (_resetExeNumber == 0) {
			return;
		}

		// The count is cleared before the work, so any number of pending requests is applied in
		// one pass. The count stays cleared even if the work below throws.
		_resetExeNumber = 0;
		
		// Works on the active project, not on the project that was passed to resetProjectExeOrder.
		Project prj = PlatformLogicPlugin.getProjectManager().getActiveProject();
		MultiInstanceController mic = MultiInstanceController
				.getInstance(prj);
		// The top-level program instances keep their own values; only the block instances nested
		// below them are cleared.
		for (TBlockInstance program : mic.getPrograms()) {
			resetBlockInstanceChildren(program);
		}
		mic.deleteCacheFile();
	}

	private static void resetBlockInstanceChildren(TBlockInstance pParent) {
		for (TBlockInstance childInstance : pParent.getBlockInstances()) {
			// recursion depth parent last
			resetBlockInstanceChildren(childInstance);
			// The sequence number is cleared to an empty string, not to null.
			childInstance.setExecutionSeqNum("");
			childInstance.setEndBlock(false);
			for (TInterfaceInstance bInterface : childInstance.getInterfaceInstances()) {
				// Loop-back break and inter-resource flags are cleared on input interfaces only;
				// other interfaces keep their flags.
				if (bInterface.getBlockInterface() instanceof InputInterface) {
					bInterface.setLoopBackBreak(false);
					bInterface.setInterResource(false);
				}
			}
		}
	}

	

	/**
	 * <p>
	 * Creates the the namespace for the Pas that is used in the Pas.
	 * </p>
	 * ex - prj::MultiIEC61131.user_prg:app:MultiProgram
	 * 
	 * @return the the namespace for the Pas that is used in the Pas
	 */
	public static String generatePasNamespace(String instancePath) {

		// The name comes from the active project, whichever project the path belongs to.
		// instancePath is appended unchanged.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		return (PROJECT_NAMESPACE_PREFIX + pasProject.getModel().getName() + DOT + 
				PAS_NAMESPACE_CENTRE1 + instancePath);
	}

	/**
	 * <p>
	 * Creates the namespace for the Pas that is used in the IEC Fu block.
	 * </p>
	 * ex - prj::MultiIEC61131.user_prg:app:MultiProgram.IEC61131:IEC61131Program
	 * 
	 * @return the namespace for the Pas that is used in the IEC Fu block
	 */
	public static String generatePasIEC61131Namespace(String instancePathMultiPart, String multi131Block) {

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// Builds the same prefix as generatePasNamespace, then adds DOT and IEC61131: before the
		// block. For example, part a.b and block P give prj::<name>.user_prg:app:a.b.IEC61131:P.
		return (PROJECT_NAMESPACE_PREFIX + pasProject.getModel().getName() + DOT +
				PAS_NAMESPACE_CENTRE1 + instancePathMultiPart + DOT + 
				PAS_NAMESPACE_CENTRE2 + multi131Block);
	}

	/**
	 * Execute a run runnable as a transaction
	 * 
	 * @param ted
	 *            - the current transaction domain
	 * @param pCommand
	 *            - the runnable to run in a transaction
	 */
	public static void executeTransactionCommand(
			TransactionalEditingDomain ted, Runnable pCommand) {
		MultiTransactionalCommand command = new MultiTransactionalCommand(ted, pCommand);
		try {
			// No progress monitor and no adaptable are passed to execute.
			command.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e.getMessage(), e);
		}
	}

	/**
	 * Get current lock state
	 * 
	 * @param eobject
	 *            the object to check
	 * @return true if project is writable or the object is not a child of a
	 *         project, false if it is a read only project
	 */
	public static boolean isChildOfWritableProject(EObject eobject) {
		// The result is whatever isObjectInActiveProject reports for this object.
		return PlatformLogicPlugin.getProjectManager()
				.isObjectInActiveProject(eobject);
	}

	/**
	 * Dispatches on the runtime type, because overloads are chosen at compile time. BlockInterface
	 * is tested first so that its block is checked, not the interface itself. Any other object,
	 * including null, gives false.
	 */
	public static boolean isChildOfWritableProject(Object eobject) {
		boolean objectInActiveProject = false;
		if (eobject instanceof BlockInterface) {
			objectInActiveProject = isChildOfWritableProject((BlockInterface) eobject);
		} else if (eobject instanceof EObject) {
			objectInActiveProject = isChildOfWritableProject((EObject) eobject);
		}
		return objectInActiveProject;
	}

	/**
	 * Checks the owning block rather than the interface. A null argument throws
	 * NullPointerException.
	 */
	public static boolean isChildOfWritableProject(BlockInterface eobject) {
		return PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(
				eobject.getBlock());
	}

	/**
	 * Returns false when there is no active project. Otherwise the EDIT_FS_ST_PROJECT feature
	 * expression decides.
	 */
	public static boolean isUserAuthorised() {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (pasProject != null) {
			IAuthenticationService authenticationService = PASServicePlugin
					.getPASService(IAuthenticationService.class);
			final boolean success = authenticationService.evaluateFeatureExpression(
					pasProject,
					"EDIT_FS_ST_PROJECT",
					false);
			return success;
		}
		return false;
	}
	
	/**
	 * get the type string value for the block type
	 * @param pBlock Block from which the type is needed
	 * @return type name of the block if the block is a standard block, in case of
	 * user define block it will be block name
	 */
	public static String getBlockTypeValue(AbstractBlock pBlock) {

		// Each code appears only once, so the order of the branches has no effect. Unlisted codes
		// return an empty string. Code 1000 returns the block's "name" parameter cast to String.
		int type = pBlock.getBlockType();
		if (type == 1) {
			return "FS_EmergencyStop";
		} else if (type == 8) {
			return "FS_LightCurtain";
		} else if (type == 9) {
			return "Button";
		} else if (type == 4) {
			return "FS_EnableSwitch";
		} else if (type == 5) {
			return "FS_FootSwitch";
		} else if (type == 6) {
			return "Key Switch";
		} else if (type == 7) {
			return "Limit Switch";
		} else if (type == 12) {
			return "FS_OperatingModeSelectorSwitch";
		} else if (type == 11) {
			return "Safety Gate With Interlock";
		} else if (type == 2) {
			return "FS_SafetyGate";
		} else if (type == 3) {
			return "SafetyMat";
		} else if (type == 10) {
			return "FS_TwoHandControl";
		} else if (type == 14) {
			return "And";
		} else if (type == 15) {
			return "Or";
		} else if (type == 16) {
			return "XOr";
		} else if (type == 17) {
			return "Not";
		} else if (type == 34) {
			return "MUX";
		} else if (type == 35) {
			return "SEL";
		} else if (type == 37) {
			return "LIMIT";
		} else if (type == 36) {
			return "MIN_MAX";
		} else if (type == 39){
			return "EdgeDetection";
		} else if (type == 38){
			return "FlipFlop";
		} else if (type == 26) {
			return "SimpleArithmetic";
		} else if (type == 27) {
			return "BitShift";
		} else if (type == 28) {
			return "Comparison";
		} else if (type == 32) {
			return "*_TO_*";
		} else if (type == 74) {
			return "_BCD_TO_";
		} else if (type == 73) {
			return "_TO_BCD_";
		} else if (type == 40) {
			return "Counter";
		}   else if (type == 41) {
			return "Timer";
		} else if (type == 19) {
			return "SemiConductor";
		} else if (type == 18) {
			return "FS_SafetyValve";
		} else if (type == 20) {
			return "Relay";
		} else if (type == 29) {
			return "pssGetMsTickCounter";
		} else if (type == 30) {
			return "pssStopResource";
		} else if (type == 31) {
			return "pssStopTask";
		} else if (type == 33) {
			return "VALID";
		} else if (type == 42) {
			return "FS_Reset";
		} else if (type == 43) {
			return "FS_AbsoluteEncoder";
		} else if (type == 44) {
			return "FS_AnalogueInputDual";
		} else if (type == 45) {
			return "FS_AnalogueInputSingle";
		} else if (type == 46) {
			return "FS_IncrementalEncoder";
		} else if (type == 47) {
			return "FS_Scaling";
		} else if (type == 48) {
			return "FS_Voting2oo3";
		} else if (type == 49){
			return "FS_LimitValueMonitoring";
		} else if (type == 69){
			return "FS_LimitValueMonitoringHighRange";
		} else if (type == 50){
			return "FS_CounterDual";
		} else if (type == 51) { 
			return "Scaling";
		} else if (type == 52) {
			return "PID";
		} else if (type == 25) {
			return "FS_OutputFBL";
		} else if (type == 54) {
			return "FS_CamController";
		} else if (type == 53) {
			return "FS_CamEvaluation";
		} else if (type == 55) {
			return "FS_CycleModeLightCurtain";
		} else if (type == 56) {
			return "FS_PositionToAngle";
		} else if (type == 57) {
			return "FS_PressOperatingModes";
		} else if (type == 59) {
			return "IO_DatatypeMerger";
		} else if (type == 60) {
			return "IO_DatatypeSplitter";
		} else if (type == 58) {
			return "FS_ShiftPositionRange";
		} else if (type == 61) {
			return "FS_SafeEthernetConnection";
		} else if (type == 62) {
			return "FS_Muting";
		} else if (type == 63) {
			return "FS_BurnerManagementSystem";
		} else if (type == 70) {
			return "FS_PSENcs";
		} else if (type == 71) {
			return "FS_Cam";
		} else if (type == 80) {
			return "pssUDPSend";
		} else if (type == 81) {
			return "pssUDPReceive";
		} else if (type == 82) {
			return "pssCreateUDPSocket";
		} else if (type == 83) {
			return "pssReleaseUDPSocket";
		} else if (type == 85) {
			return "PITreaderAccess";
		}else if (type == 84) {
			return "PITreaderAuthorisation";
		} else if (type == 1000) {
			return pBlock.getParameters().get(
					"name");
		}
		return "";
	}
	
	/**
	 * A null interface gives an empty string. User-defined types return the raw type name with no
	 * safety prefix.
	 */
	public static String getInterfaceType(BlockInterface blockIF) {
		String blockType = "";
		if (blockIF != null) {
			if (blockIF.getDatatype() instanceof IfaceDataTypeUserDefined) {
				blockType = blockIF.getType();
			} else if (StructUtils.isArray(blockIF.getDatatype())) {
				IfaceDataTypeArray dataTypeArray = (IfaceDataTypeArray) blockIF.getDatatype();
				// Only the first array dimension is used, and its second space-separated token is
				// taken. An entry with tokens x and 7 and base type BOOL gives 7:BOOL, with the
				// safe prefix in front of BOOL when the interface is SAFE. An entry without a
				// space throws ArrayIndexOutOfBoundsException.
				String upperLimit = dataTypeArray.getArraySize().get(0).split(" ")[1];
				AIfaceDataType baseDataType = dataTypeArray.getArrayType();
				String baseType = DatatypeUtilities.getStringForDatatype(baseDataType);
				String type = getTypeName(blockIF.getSafetytype(), baseType);
				blockType = upperLimit + ":" + type;
			} else {
				blockType = getTypeName(blockIF.getSafetytype(), blockIF
						.getType());
			}
		}
		return blockType;
	}

	/**
	 * SAFE puts the literal of Safetytype.SAFE in front of the type. For an any-type under SAFE,
	 * getSafeAnyTypeName replaces that prefixed form completely. Non-safe types are returned as
	 * given.
	 */
	private static String getTypeName(Safetytype safetytype, String type) {
		String blockType = "";
		String prefix = (safetytype == Safetytype.SAFE) ? Safetytype.SAFE
				.getLiteral() : "";// Safetytype from
		// BlockInterface
		blockType = prefix + type;
		if (DatatypeUtilities.isAnyType(type) && safetytype == Safetytype.SAFE) {
			blockType = DatatypeUtilities.getSafeAnyTypeName(type);
		}
		return blockType;
	}

	/**
	 * A null page gives an empty string. Only the first occurrence of the model name in the path
	 * is replaced.
	 */
	public static String getAddress(Page page) {
		String path = "";
		if (page != null) {
			path = page.getHierarchyPath();
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(
					page);
			com.dravera.pas.platform.model.Project project = pasProject.getModel();
			if (!pasProject.getName().equals(project.getName())) {
				// project names are replaced literally, not as patterns
				path = path.replaceFirst(Pattern.quote(project.getName()),
						Matcher.quoteReplacement(pasProject.getName()));
			}
		}
		return path;
	}
	
	/**
	 *  Opens the Message Dialog as per input parameters
	 * @param shell
	 * @param errorMessage
	 * @param type
	 * @param buttons
	 * @return the return code of the dialog
	 */
	public static int showMessageDialog(final Shell shell, final String errorMessage, final int type,final String[] buttons) {
		// The title is fixed, there is no image, and button 0 is the default. JFace dialogs block
		// on open, so the return code read afterwards reflects how the dialog was closed.
		final MessageDialog errorDialog = new MessageDialog(shell, "PAS4000", null,
				errorMessage, type, buttons, 0);
				errorDialog.open();
		return errorDialog.getReturnCode();		
	}

	/**
	 * <p>
	 * Concatenates two links - One is Multi Instance Path and second is IEC 61131
	 * instance path
	 * </p>
	 * 
	 * @param multiLink
	 *            Link of Multi Instance Path
	 * @param iec1131Link
	 *            IEC 61131 instance path
	 * @return concatenated Links of Multi Instance Path and IEC 61131 instance
	 *         path
	 */
	public static Link concatenateMulti1131Link(Link multiLink,
			Link iec1131Link) {
		String linkPrj = multiLink.toString();
		// After removeHead, element 0 of the remaining list is also skipped by the loop starting
		// at 1. With remaining elements [X, Y, Z], only Y and Z are appended to the multi link.
		iec1131Link = iec1131Link.removeHead();
		List<Link> elems = iec1131Link.getElementsAsList();
		StringBuilder sb = new StringBuilder();
		LinkBuilder builder = new LinkBuilder(multiLink);
		for (int i = 1; i < elems.size(); i++) {
			Link l1 = elems.get(i);
			builder.add(l1);
		}
		Link newLink = builder.toLink();
		return newLink;
	}

}
