/*
 * Turns a link that names one element of an array interface into a MultiDomainObject built on
 * demand from its parent. The parent interface is found from the link with its last segment
 * removed. The last segment itself is read as the element index and is checked against the first
 * array dimension. The element copies the parent's project, page, block, safety type and
 * direction. It extends the parent's links, display name and interface name with the index. No
 * state is kept between calls.
 */
package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ast.ITInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.List;

public class MultiArrayUtils {
	private static final String CLOSE_ARRAY_BRACKET = "]";
	private static final String OPEN_ARRAY_BRACKET = "[";
	private static final String DOT = ".";

	/**
	 * Returns null in three cases: no parent interface is found, the index is out of bounds, or
	 * the block's domain object is not a MultiDomainBlock.
	 */
	public static MultiDomainObject resolveArrayElement(Project project, Link elementLink) {
		MultiDomainObject elementDomainObject = null;

		TInterfaceInstance arrayInterface = getArrayInterfaceForElement(project, elementLink);
		if (arrayInterface != null && isIndexInBounds(arrayInterface.getBlockInterface(), elementLink)) {
			// only create the element if the block's domain object is a multi domain block
			IMInterface blockDO = arrayInterface.getBlock().getDomainObject();
			if (blockDO instanceof MultiDomainBlock) {
				// isIndexInBounds has already parsed this same instance string, so it is numeric
				// by this point.
				elementDomainObject = createArrayElement(arrayInterface.getMultiDomainObject(), Integer.valueOf(Integer.parseInt(elementLink.getInstance())));
			}
		}
		return elementDomainObject;
	}

	public static MultiDomainObject createArrayElement(MultiDomainObject parentMdo, Integer index) {
		// The element's datatype is the parent array's element type. Its type string is built
		// using the parent's safety type.
		AIfaceDataType elementDatatype = ArrayIndexVarProxiesFactory.getIfaceDataTypeArray(parentMdo).getArrayType();
		String elementDatatypeString = DatatypeUtilities.getStringForDatatype(parentMdo.getSafetytype() == Safetytype.SAFE, elementDatatype);
		return createArrayElement(parentMdo, elementDatatype, elementDatatypeString, index);
	}

	/**
	 * The datatype passed in is stored as the element's datatype. For example, a parent with
	 * display name "Arr" and interface name "In", at index 3, gives display name "Arr[3]" and
	 * interface name "In.3".
	 */
	public static MultiDomainObject createArrayElement(MultiDomainObject parentMdo, AIfaceDataType arrayDatatype, String type, Integer index) {
		String indexString = index.toString();
		// create the element instance for the index
		// obtain instance from the engineering link as well as from the runtime link
		Link arrayElementEngLink = new LinkBuilder().add(parentMdo.getLink()).add(new Link(indexString, type)).toLink();
		// The runtime link's index segment carries no type, unlike the engineering link segment
		// above.
		Link arrayElementRuntimeLink = new LinkBuilder().add(parentMdo.getRuntimeLink()).add(new Link(indexString, null)).toLink();
		String instanceName = new StringBuilder(OPEN_ARRAY_BRACKET).append(indexString).append(CLOSE_ARRAY_BRACKET).toString();
		// String.valueOf writes a null display name as the text "null" rather than throwing.
		String var = new StringBuilder(String.valueOf(parentMdo.getDisplayName())).append(instanceName).toString();

		MultiDomainObject arrayElementObj = new MultiDomainObject(arrayElementEngLink, parentMdo.getPasProject(), parentMdo.getContainingPage(), parentMdo.getBlock());
		arrayElementObj.setDisplayName(var);
		arrayElementObj.setVariableParent(parentMdo);
		arrayElementObj.setRuntimeLink(arrayElementRuntimeLink);

		arrayElementObj.setDatatype(arrayDatatype);
		arrayElementObj.setSafetytype(parentMdo.getSafetytype());
		arrayElementObj.setInput(parentMdo.isInput());
		arrayElementObj.setOutput(parentMdo.isOutput());

		arrayElementObj.setInterfaceName(new StringBuilder(String.valueOf(parentMdo.getInterfaceName())).append(DOT).append(indexString).toString());

		return arrayElementObj;
	}

	/**
	 * Returns null when the parent is neither in the runtime model nor a DDT sub-element that can
	 * be created.
	 */
	public static TInterfaceInstance getArrayInterfaceForElement(Project project, Link elementLink) {
		TInterfaceInstance parentInterface = null;

		// check if the parent instance is used in the runtime model
		ITInstance found = MultiInstanceController.getInstance(project).findInstance(elementLink.removeTail());

		if (found instanceof TInterfaceInstance) {
			parentInterface = (TInterfaceInstance) found;
		} else {
			// check if the parent instance is a DDT sub-interface, this is on demand created and hence not part of the runtime model
			if (MultiDDTonDemandUtils.isLinkDDTSubElement(project, elementLink, true)) {	
				TInterfaceInstance interfaceInstance = MultiDDTonDemandUtils.getDDTInterfaceForElement(project, elementLink.removeTail());
				if (interfaceInstance != null) {
					// The sub-interface is named after the last instance segment of the parent
					// link.
					parentInterface = MultiDDTonDemandUtils.createDDTSubInterfaceInstance(interfaceInstance, elementLink.removeTail().getInstance());
				}
			}
		}
		return parentInterface;
	}

	/*
	 * Only checks the bounds of first dimension
	 * 
	 * (The element index must lie within (inclusive) the bounds.)
	 */
	public static boolean isIndexInBounds(BlockInterface arrayInterface, Link elementLink) {
		// Non-array interfaces and arrays with more than one dimension always return false.
		if (arrayInterface.getDatatype() instanceof IfaceDataTypeArray) {
			List<String> arraySize = ((IfaceDataTypeArray) arrayInterface.getDatatype()).getArraySize();
			if (arraySize.size() == 1) {
				// format the array bounds of the interface
				String range = arraySize.get(0).replace(OPEN_ARRAY_BRACKET, "").replace(CLOSE_ARRAY_BRACKET, "").replace("..", " ");
				String[] split = range.split(" ");
				int lowerLimit = Integer.valueOf(split[0].trim());
				int upperLimit = Integer.valueOf(split[1].trim());

				// check if the index is in range
				int elementIndex = Integer.valueOf(elementLink.getInstance());
				if (elementIndex < lowerLimit || elementIndex > upperLimit) {
					return false;
				}
				return true;
			}
		}
		return false;
	}
}
