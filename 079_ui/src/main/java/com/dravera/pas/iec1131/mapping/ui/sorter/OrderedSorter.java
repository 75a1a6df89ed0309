package com.dravera.pas.iec1131.mapping.ui.sorter;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;
import com.dravera.pas.pmulti.pmultiModel.NavigatorBlockInstance;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.text.Collator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Orders tree nodes so that array elements follow their numeric index and interface variables are
 * grouped by kind before their names.
 */
public class OrderedSorter extends ViewerSorter {
	public OrderedSorter(){
		
	}
    public OrderedSorter(Collator collator) {
		super(collator);
	}
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ViewerSorter#compare(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
     */
    public int compare(Viewer viewer, Object e1, Object e2) {
		// Stays 0 for pairs of different node kinds, so their relative order is left unchanged.
		int result=0;
		
		//first check if we need to sort NavigatorBlocks
		if (e1 instanceof NavigatorBlockInstance &&
			e2 instanceof NavigatorBlockInstance)
		{
			String displayName1=((NavigatorBlockInstance)e1).getDisplayName();
			String displayName2 = ((NavigatorBlockInstance)e2).getDisplayName();
			// A plain case-sensitive compare that does not use the collator.
			result = displayName1.compareTo(displayName2);
			if (result!=0) return result;
		}
		
		//our next step is to look if we have ArrayVarProxy-Nodes
		//in this case we want to sort them by means of their index
		if (e1 instanceof ArrayIndexVarProxy &&
			e2 instanceof ArrayIndexVarProxy)
		{
			int elementIndex1=((ArrayIndexVarProxy)e1).getElementIndex();
			int elementIndex2 = ((ArrayIndexVarProxy)e2).getElementIndex();
			
			// Orders elements by index, so element 2 comes before element 10.
			result = elementIndex1 - elementIndex2;
			if (result!=0) return result;
		}
		
		//the last step is to sort interface variables
		if (e1 instanceof ICMInterface &&
			e2 instanceof ICMInterface)
		{
			ICMInterface i1 = (ICMInterface)e1;
			ICMInterface i2 = (ICMInterface)e2;
			
			//compare in-out type
			int io1 = 1; 
				// Inputs get 0 and all others get 1, so inputs sort first.
				if (i1.isInput()) io1=0;
			int io2 = 1; 
				if (i2.isInput()) io2=0;
			result = io1 - io2;
			if (result!=0) return result;
			
			//predefined structs go to the very end, complex variables before them
			int struct1=-1; if(StructUtils.isPredefinedStruct(i1)) struct1 = 1; 
				else if(i1.isComplexVariable()) struct1 = 0;
			int struct2=-1; if(StructUtils.isPredefinedStruct(i2)) struct2 = 1; 
				else if(i2.isComplexVariable()) struct2 = 0;
			// Plain variables rank -1, complex ones 0 and predefined structs 1, so predefined
			// structs end up last.
			result = struct1 - struct2;
			if (result!=0) return result;			

			//compare safety types
			Safetytype safetytype1 = i1.getSafetytype();
			Safetytype safetytype2 = i2.getSafetytype();
			// Follows the declaration order of the Safetytype enum, so reordering its constants
			// changes this order.
			result=safetytype1.ordinal() - safetytype2.ordinal();

			if (result!=0) return result;
			
			AIfaceDataType datatype1=i1.getDatatype();
			AIfaceDataType datatype2=i2.getDatatype();
			// Groups variables by the runtime class name of their data type, not by the type's
			// display name.
			result=datatype1.getClass().toString().compareTo(datatype2.getClass().toString());
			
			//if datatypes of both are identical try to be more specific for arrays
			if (result!=0) return result;
			if (datatype1 instanceof IfaceDataTypeArray && datatype2 instanceof IfaceDataTypeArray)
			{
				IfaceDataTypeArray arraytype1=(IfaceDataTypeArray)datatype1;
				IfaceDataTypeArray arraytype2=(IfaceDataTypeArray)datatype2;
				// Arrays of the same class are then told apart by the class of their element type.
				String class1=arraytype1.getArrayType().getClass().toString();
				String class2=arraytype2.getArrayType().getClass().toString();
				result=class1.compareTo(class2);
				if (result!=0) return result;
			}
			else if (datatype1 instanceof IfaceDataTypeUserDefined && datatype2 instanceof IfaceDataTypeUserDefined){
				IfaceDataTypeUserDefined usertype1 = (IfaceDataTypeUserDefined)datatype1;
				IfaceDataTypeUserDefined usertype2 = (IfaceDataTypeUserDefined)datatype2;
				result = usertype1.getName().compareTo(usertype2.getName());
				if (result!=0) return result;
			}

			
			//compare names
			//we add some special handling to sort array[0-n] as expected

			String displayName1=i1.getDisplayName();
			String displayName2 = i2.getDisplayName();
			
			int index1 = DatatypeUtilities.getIndexFromArrayString(displayName1);
			int index2 = DatatypeUtilities.getIndexFromArrayString(displayName2);
			// Done before the name compare because plain string order puts "a[10]" before "a[2]",
			// since '1' sorts before '2'.
			result=index1 - index2;
						
			if (result!=0) return result;
			
			result = displayName1.compareTo(displayName2);
			return result;
		
		}
		
		return result;
	}
   
}
