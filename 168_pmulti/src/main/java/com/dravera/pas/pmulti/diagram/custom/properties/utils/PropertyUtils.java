package com.dravera.pas.pmulti.diagram.custom.properties.utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.graphics.Image;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;
import com.dravera.pas.pmulti.diagram.custom.properties.combobox.SwitchType;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * What the property sections do to a block: add and remove its interfaces, find them, lay the
 * block out again, and check entered values.
 */
public class PropertyUtils {

	private static final long INT_LOW = -32768L;
	private static final long INT_HIGH = 32767L;

	/** Block type ids of the library names, read from MultiUtils.getBlockTypeValue (the one table). */
	private static Map<String, Integer> _blockTypeIds;

	private PropertyUtils() {
	}

	/**
	 * @return the block type id of the library block name; 1000 for another block of the generic
	 *         library of the active project; -1 when the name is unknown
	 */
	public static synchronized int getBlockTypeValue(String libraryName) {
		if (libraryName == null) {
			return -1;
		}
		if (_blockTypeIds == null) {
			_blockTypeIds = new HashMap<String, Integer>();
			AbstractBlock probe = PmultiFactory.eINSTANCE.createFunctionBlock();
			for (int id = 1; id < 1000; id++) {
				probe.setBlockType(id);
				String name = MultiUtils.getBlockTypeValue(probe);
				if (name != null && !name.isEmpty() && !_blockTypeIds.containsKey(name)) {
					_blockTypeIds.put(name, id);
				}
			}
		}
		Integer id = _blockTypeIds.get(libraryName);
		if (id != null) {
			return id;
		}
		TypesController controller = getActiveTypesController();
		if (controller != null && controller.getGenericLibraryBlocks().contains(libraryName)) {
			return 1000;
		}
		return -1;
	}

	/** Whether the block type id is one of a block of the Pilz (sensor block) library. */
	public static boolean isPilzBlock(int blockTypeId) {
		AbstractBlock probe = PmultiFactory.eINSTANCE.createFunctionBlock();
		probe.setBlockType(blockTypeId);
		String name = MultiUtils.getBlockTypeValue(probe);
		TypesController controller = getActiveTypesController();
		return name != null && !name.isEmpty() && controller != null && controller.getPilzLibraryBlocks().contains(name);
	}

	/**
	 * @return the switch types the sensor block offers, as entries of an ImageCombo: the name, the
	 *         picture of the switch and the switch number the block's SwitchType parameter holds
	 */
	public static List<Object[]> getSwitchList(SensorBlock block) {
		List<Object[]> switches = new ArrayList<Object[]>();
		for (byte switchNumber : BlockUtils.getSwitchTypeList(block.getBlockType())) {
			if (switchNumber != 0) {
				switches.add(new Object[] { getSwitchName(switchNumber),
						PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/wizban/FB_SWITCH_TYPE_" + switchNumber + "_BCK_32.gif"), //$NON-NLS-1$ //$NON-NLS-2$
						String.valueOf(switchNumber) });
			}
		}
		return switches;
	}

	/** @return the switch type with the name among those the block offers; null when none has it */
	public static SwitchType getSelectedSwitchType(String switchName, AbstractBlock block) {
		for (byte switchNumber : BlockUtils.getSwitchTypeList(block.getBlockType())) {
			if (switchNumber != 0 && getSwitchName(switchNumber).equals(switchName)) {
				return new SwitchType(switchNumber, switchName, (byte) 0);
			}
		}
		return null;
	}

	private static String getSwitchName(byte switchNumber) {
		return PASmultiMessages.SWITCH_TYPE + " " + switchNumber; //$NON-NLS-1$
	}

	private static TypesController getActiveTypesController() {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		return project == null ? null : TypesController.getInstance(project.getEclipseProject());
	}

	/**
	 * Adds a BOOL input of the block's safety type: a hardware point or a connection point.
	 */
	public static void addInput(AbstractBlock block, boolean isHardwarePoint, String name) {
		addInput(block, name, "BOOL", isHardwarePoint ? InterfaceCategory.HARDWARE_POINTS : InterfaceCategory.CONNECTION_POINTS, //$NON-NLS-1$
				block.getSafety());
	}

	/** Adds an input of the data type and category, of the block's safety type. */
	public static void addInput(AbstractBlock block, String name, String datatype, InterfaceCategory category) {
		addInput(block, name, datatype, category, block.getSafety());
	}

	/** Adds a connection-point input of the data type and safety type. */
	public static void addInput(AbstractBlock block, String name, String datatype, Safetytype safetyType) {
		addInput(block, name, datatype, InterfaceCategory.CONNECTION_POINTS, safetyType);
	}

	/**
	 * Adds an input of the name, data type, category and safety type, with its sub-interfaces when
	 * the type is a structure; nothing when the block has an input of that name.
	 */
	public static void addInput(AbstractBlock block, String name, String datatype, InterfaceCategory category,
			Safetytype safetyType) {
		if (getInputInterface(block, name) != null) {
			return;
		}
		InputInterface in = PmultiFactory.eINSTANCE.createInputInterface();
		setupInterface(in, name, datatype, category, safetyType);
		block.getInputInterfaces().add(in);
		in.setBlock(block);
		StructUtils.addSubInterfaces(in);
	}

	/** Adds the first count of the named inputs. */
	public static void addInputs(int count, AbstractBlock block, boolean isHardwarePoint, Safetytype safetyType,
			String[] names, String datatype) {
		for (int i = 0; i < count && i < names.length; i++) {
			addInput(block, names[i], datatype, isHardwarePoint ? InterfaceCategory.HARDWARE_POINTS : InterfaceCategory.CONNECTION_POINTS,
					safetyType);
		}
	}

	private static void setupInterface(BlockInterface blkInterface, String name, String datatype, InterfaceCategory category,
			Safetytype safetyType) {
		AIfaceDataType type = StructUtils.getDatatypeForString(blkInterface, datatype);
		blkInterface.setType(StructUtils.getInterfaceTypeString(type));
		blkInterface.setCategory(category);
		blkInterface.setDatatype(type);
		blkInterface.setName(name);
		blkInterface.setInterfaceName(name);
		blkInterface.setDisplayName(name);
		blkInterface.setSafetytype(safetyType == Safetytype.SAFE ? Safetytype.SAFE : Safetytype.STANDARD);
	}

	/**
	 * Removes the block's input of the name. A connected input stays, the user is told to delete its
	 * connection first, and false is returned.
	 */
	public static boolean removeInput(String name, AbstractBlock block) {
		InputInterface in = getInputInterface(block, name);
		if (in == null) {
			return true;
		}
		if (in.getConnection() != null) {
			MessageDialog.openWarning(Display.getCurrent().getActiveShell(), PASmultiMessages.MESSAGE_TITLE,
					NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_FirstDeleteConnection, name));
			return false;
		}
		block.getInputInterfaces().remove(in);
		return true;
	}

	/** Removes the block's output of the name. */
	public static void removerOutput(String name, AbstractBlock block) {
		OutputInterface out = getOutputInterface(block, name);
		if (out != null) {
			block.getOutputInterfaces().remove(out);
		}
	}

	/**
	 * Adds an output of the name, data type, category and safety type, with its sub-interfaces when
	 * the type is a structure; nothing when the block has an output of that name.
	 */
	public static void addOutput(AbstractBlock block, String name, String datatype, InterfaceCategory category,
			Safetytype safetyType) {
		if (getOutputInterface(block, name) != null) {
			return;
		}
		OutputInterface out = PmultiFactory.eINSTANCE.createOutputInterface();
		setupInterface(out, name, datatype, category, safetyType);
		addOutput(block, out);
		StructUtils.addSubInterfaces(out);
	}

	/** Adds the output to the block. */
	public static void addOutput(AbstractBlock block, OutputInterface out) {
		block.getOutputInterfaces().add(out);
		out.setBlock(block);
	}

	private static InputInterface getInputInterface(AbstractBlock block, String name) {
		for (InputInterface in : block.getInputInterfaces()) {
			if (in.getName().equals(name)) {
				return in;
			}
		}
		return null;
	}

	/** The block's output of the name, or null. */
	public static OutputInterface getOutputInterface(AbstractBlock block, String name) {
		for (OutputInterface out : block.getOutputInterfaces()) {
			if (out.getName().equals(name)) {
				return out;
			}
		}
		return null;
	}

	/** The block's input or output of the name, or null. */
	public static BlockInterface getBlockInterface(AbstractBlock block, String name) {
		BlockInterface in = getInputInterface(block, name);
		return in != null ? in : getOutputInterface(block, name);
	}

	/** Whether the block's interface of the name has a structure data type. */
	public static boolean isInterfaceStruct(AbstractBlock block, String name) {
		BlockInterface inf = getBlockInterface(block, name);
		return inf != null && StructUtils.isDDTOfTypeStruct(inf.getDatatype());
	}

	public static boolean isOutputInterfaceConnected(String name, AbstractBlock block) {
		OutputInterface out = getOutputInterface(block, name);
		return out != null && !out.getConnections().isEmpty();
	}

	/** The index in the outputs of the first output named in names, or -1. */
	public static int indexOfFirstInterface(List<OutputInterface> outputs, String[] names) {
		List<String> wanted = Arrays.asList(names);
		for (int i = 0; i < outputs.size(); i++) {
			if (wanted.contains(outputs.get(i).getName())) {
				return i;
			}
		}
		return -1;
	}

	/** The index of the block's output edit part showing the output of the name, or -1. */
	public static int getIndexofOutputEditPart(AbstractBlockEditPart editPart, String name) {
		List<OutputInterfaceEditPart> outputs = editPart.getOutputInterfaces();
		for (int i = 0; i < outputs.size(); i++) {
			Object element = ((org.eclipse.gmf.runtime.notation.View) outputs.get(i).getModel()).getElement();
			if (element instanceof OutputInterface && ((OutputInterface) element).getName().equals(name)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Lays the block out again after its interfaces changed: its views, its interfaces, and the
	 * rows of its page.
	 */
	public static void reLayout(AbstractBlockEditPart editPart) {
		if (editPart == null) {
			return;
		}
		editPart.forceCanonicalRefresh();
		editPart.redrawInterfaces();
		PageUpdater.updateRowsForBlock(editPart.getAbstractBlock());
	}

	/** Whether the text is a whole number within low..high. */
	public static boolean isValid(String value, long low, long high) {
		BigDecimal number = parseInteger(value);
		return number != null && number.compareTo(BigDecimal.valueOf(low)) >= 0 && number.compareTo(BigDecimal.valueOf(high)) <= 0;
	}

	/** Whether the text is an IEC INT value. */
	public static boolean isValidInt(String value) {
		return isValid(value, INT_LOW, INT_HIGH);
	}

	/** Whether the text is made of decimal digits only. */
	public static boolean isValidDigit(String value) {
		if (value == null || value.length() == 0) {
			return false;
		}
		for (int i = 0; i < value.length(); i++) {
			if (!Character.isDigit(value.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/** Whether the value is below the high limit (both INT texts). */
	public static boolean isValueLessThanHighInt(String value, String high) {
		try {
			return isValidInt(value) && isValidInt(high) && Integer.parseInt(value.trim()) < Integer.parseInt(high.trim());
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/** Whether the value is above the low limit (both INT texts). */
	public static boolean isValueHigherThanLowInt(String value, String low) {
		try {
			return isValidInt(value) && isValidInt(low) && Integer.parseInt(value.trim()) > Integer.parseInt(low.trim());
		} catch (NumberFormatException e) {
			return false;
		}
	}

	private static BigDecimal parseInteger(String value) {
		if (value == null) {
			return null;
		}
		try {
			BigDecimal number = new BigDecimal(value.trim());
			return number.stripTrailingZeros().scale() > 0 ? null : number;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** The image of a row whose sub-rows are shown. */
	public static Image getExpandedImage() {
		return PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/expanded.png"); //$NON-NLS-1$
	}

	/** The image of a row whose sub-rows are hidden. */
	public static Image getCollaspedImage() {
		return PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/collapsed.png"); //$NON-NLS-1$
	}
}
