/*
 * Supplies icons and type-name text for interface-model elements shown in the mapping tables.
 * getImage sorts an element into interface, array range wrapper or array index proxy. For
 * interfaces and proxies it picks one of four registry icons from the input flag and whether the
 * safety type is STANDARD. getDataTypeDisplayName builds a readable type string, and createNameFor
 * adds a SAFE prefix for SAFE-typed variables.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class AbstractICMLabelProvider extends LabelProvider {
	
	/**
	 * Colour values copied from Activator when the provider is created.
	 */
	public Color MAPPED_AND_DISABLED = Activator.MAPPED_AND_DISABLED;
	public Color MAPPED_AND_ENABLED = Activator.MAPPED_AND_ENABLED;

	/**
	 * Elements of any other type, and ones whose icon lookup returns null, fall through to the
	 * base implementation.
	 */
	@Override
	public Image getImage(Object element) {
		Image result = null;
		if(element instanceof ICMInterface){
			ICMInterface icmInterface = (ICMInterface)element;
			boolean isInput = icmInterface.isInput();
			boolean isStandard = icmInterface.getSafetytype() == Safetytype.STANDARD;
			result = getImage(isInput, isStandard);
		}else if(element instanceof ArrayRangeWrapper){
			result = Activator.getDefault().getImageFromRegistry("icons/full/arraypartition_obj.gif");
		}else if(InterfaceModelPackage.eINSTANCE.getArrayIndexVarProxy().isInstance(element)){
			ArrayIndexVarProxy proxy = (ArrayIndexVarProxy)element;
			boolean isInput = proxy.isInput();
			boolean isStandard = proxy.getSafetytype() == Safetytype.STANDARD;
			result = getImage(isInput, isStandard);
		}
		// JFace's base LabelProvider returns null here, so unknown elements get no icon.
		if(result == null){
			return super.getImage(element);
		}
		return result;
	}

	/**
	 * Any safety type other than STANDARD counts as non-standard, so it gets the safe icon for its
	 * direction.
	 */
	protected Image getImage(boolean isInput, boolean isStandard) {
		Image result = null;
		if(isInput){
			if(isStandard){
				result = Activator.getDefault().getImageFromRegistry("icons/small/standardinput.gif");
			}else{
				result = Activator.getDefault().getImageFromRegistry("icons/small/safeinput.gif");
			}
		}else{
			if(isStandard){
				result = Activator.getDefault().getImageFromRegistry("icons/small/standardoutput.gif");
			}else{
				result = Activator.getDefault().getImageFromRegistry("icons/small/safeoutput.gif");
			}
		}
		return result;
	}

	/**
	 * Arrays render as ARRAY text bounded by their start index and size. User-defined types use
	 * their own name, and all other types go through createNameFor.
	 */
	public String getDataTypeDisplayName(IMAbstractVariable icmInterface) {
		String result = "ERROR-CREATING DATATYPE NAME";
		if(icmInterface.getDatatype() instanceof IfaceDataTypeArray){
			IfaceDataTypeArray arrayDT = (IfaceDataTypeArray)icmInterface.getDatatype();
			String name = createNameFor(icmInterface.getSafetytype(), arrayDT.getArrayType());
			int size = ArrayIndexVarProxiesFactory.getArraySize(icmInterface);
			// With a size of zero there are no bounds to show, so only the element type name is
			// returned.
			if(size == 0){
				return name;
			}
			int startIndex = DatatypeUtilities.getStartIndexFromArrayString(arrayDT);
			// The upper bound is start plus size minus one. For example, start 1 and size 4 give
			// ARRAY [1..4] OF followed by the element name, while start 0 and size 4 give [0..3].
			result = String.format("ARRAY [" + startIndex + "..%s] OF %s", startIndex + size - 1, name);
		}else if(icmInterface.getDatatype() instanceof IfaceDataTypeUserDefined){
			IfaceDataTypeUserDefined dataTypeUserDefined = (IfaceDataTypeUserDefined)icmInterface.getDatatype();
			result = dataTypeUserDefined.getName();
		}else{
			result = createNameFor(icmInterface.getSafetytype(), icmInterface.getDatatype());
		}
		return result;
	}

	/**
	 * Only Safetytype.SAFE gets the prefix, joined to the utility string with no space; STANDARD
	 * or any other value gives the bare utility string.
	 */
	private static String createNameFor(Safetytype safetytype, AIfaceDataType dataType) {
		if(safetytype == Safetytype.SAFE){
			return "SAFE" + DatatypeUtilities.getStringForDatatype(dataType);
		}else{
			return DatatypeUtilities.getStringForDatatype(dataType);	
		}		
	}
}
