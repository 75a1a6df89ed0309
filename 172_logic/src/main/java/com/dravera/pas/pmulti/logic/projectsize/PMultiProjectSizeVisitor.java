package com.dravera.pas.pmulti.logic.projectsize;

import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.math.BigInteger;
import java.util.LinkedList;
import java.util.List;

/**
 * Visitor to determine the number of variables in a multi instance tree.
 */
public class PMultiProjectSizeVisitor extends PlatformInstanceTreeVisitor {

	protected int _numOfVariables = 0;
	
	/**
	 * Current variable count.
	 * @return variables count.
	 */
	public int getNumOfVariables() {
		return _numOfVariables;
	}

    /**
     * Constructor.
     * @param filters filters to select nodes that should be counted
     */
    public PMultiProjectSizeVisitor(List<IPITFilter> filters) {
    	super(filters);
    }

    @Override
    public void visit(final PlatformInstanceTreeNode node) 
    {
		// super.visit is reached only for nodes that pass the filters.
		if (!filtered(node))
		{
			// The Object cast lets instanceof compile where the static types are unrelated.
			if((Object) node instanceof IEC1131InstanceTreeNode){
				IEC1131InstanceTreeNode iecNode = (IEC1131InstanceTreeNode)(Object) node;
				add1131Var(iecNode);
			} else if (node.getNode() instanceof BlockInterface){
				// Function block
			    BlockInterface bInterface = (BlockInterface) node.getNode();
				// Array interfaces have to calculate size
				AIfaceDataType type = bInterface.getDatatype();
				// If interface not array increment variables
				if (!isArray(type)){
					// A non-array interface counts as one variable.
					_numOfVariables += 1;				
				} else{
					// check array size and subranges to increment variables
					_numOfVariables += getArraySize((IfaceDataTypeArray)type);
				}
			} else if (node.getNode()instanceof TInterfaceInstance){
				// Basic interfaces
				BlockInterface bInterface = ((TInterfaceInstance)node.getNode()).getBlockInterface();
				// Array interfaces have to calculate size
				AIfaceDataType type = bInterface.getDatatype();
				// If interface not array increment variables
				if (!isArray(type)){
					_numOfVariables += 1;				
				} else{
					// check array size and subranges to increment variables
					_numOfVariables += getArraySize((IfaceDataTypeArray)type);
				}
			}
	        super.visit(node);
		}
    }

	private boolean isArray(AIfaceDataType type) {
		if (StructUtils.isArray(type)){
			return true;
		}
		return false;
	}

	/**
	 * Only single-dimension arrays are counted, from a range written as "lower upper" with one
	 * space between. For example, "0 9" gives 10, while two dimensions give 0. A non-numeric bound
	 * throws NumberFormatException.
	 */
	private int getArraySize(IfaceDataTypeArray arrayType) {
		//check array size and subranges to increment variables
		List<String> arraySize = arrayType.getArraySize();
		// Only arrays with exactly one array declaration are counted.
		if (arraySize.size() == 1) {
			String range = arraySize.get(0);
			String [] split = range.split(" ");
			int lowerLimit = Integer.valueOf(split[0].trim());
			int upperLimit = Integer.valueOf(split[1].trim());
			int size = upperLimit-lowerLimit+1;
			return size;
		}
		return 0;
	}

	private void add1131Var(IEC1131InstanceTreeNode iecNode) {
		ITNode itNode = (ITNode)iecNode.getNode();
		if((Object) itNode.getASTNode() instanceof PVariable){
			PVariable var = (PVariable)(Object) itNode.getASTNode();
			//if it is an array variable
			if(var.getType() instanceof AArrayType){
				AArrayType type = (AArrayType)var.getType();
				addArrayTotalSize(type);
			} else if(DatatypeUtilities.isElementryType(var.getType().getTypeName())){
				_numOfVariables = _numOfVariables + 1;
			}
		} else if ((Object) itNode.getASTNode() instanceof AArrayType){
			AArrayType type = (AArrayType)(Object) itNode.getASTNode();
			addArrayTotalSize(type);
		} else {
			// Any other AST node counts as one variable.
			_numOfVariables = _numOfVariables + 1;
		}
	}

	private void addArrayTotalSize(AArrayType type) {
		PArraySpecInit init =  type.getArraySpecInit();
		if(init != null){
			PArraySpecification spec = init.getSpecification();
			if(spec != null){
				LinkedList<PSubrange> ranges = spec.getSubranges();
				if(ranges != null){
					// The subrange sizes are multiplied together: [1..3, 1..4] adds 3 * 4 = 12.
					BigInteger totalSize = ranges.isEmpty() ? BigInteger.ZERO : BigInteger.ONE;
					for(PSubrange subrange : ranges){
						long upper = Long.parseLong((subrange.getUpperBound().toString().trim()));
						long lower = Long.parseLong((subrange.getLowerBound().toString().trim()));
						long size  = upper - lower + 1;
						BigInteger arraySize = BigInteger.valueOf(size);
						totalSize = totalSize.multiply(arraySize);
					}
					// intValue keeps only the low 32 bits, so a size beyond the int range
					// wraps around.
					_numOfVariables += totalSize.intValue();
				}
			}
		}
	}
}
