/*
 * Turns each instance template it is handed into an AST type and stores it in a TypeTable. The
 * template's type kind selects the type class, and a helper fills it from the template's instance
 * objects: element names, referenced type names, and count ranges rendered as decimal integer
 * literals. Malformed templates and unsupported kinds are reported through addProblem rather than
 * thrown. setTypeTable must be called before visiting, otherwise the types are built and then
 * discarded.
 */
package com.dravera.ssp.compiler.frontend.algorithms.templates;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.Range;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend.model.ast.types.SubrangeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;

import java.util.List;

public class TypeTableGenerator extends AInstanceTemplateListFlatVisitor {

	/**
	 * Destination for generated types; while null, built types are not stored anywhere.
	 */
	private TypeTable typeTable = null;

	public void setTypeTable(TypeTable typeTable) {
		this.typeTable = typeTable;
	}

	@Override
	public void actOnInstanceTemplateBegin(IInstanceTemplate instanceTemplate) {
		if (instanceTemplate != null) {
			// Switching on a null kind throws NullPointerException, so every template reaching
			// here must carry a type kind.
			ETypeData typeEnum = instanceTemplate.getTypeEnum();
			IType type = null;
			switch (typeEnum) {
			case ARRAY: {
				type = new ArrayType();
				instanceTemplate.getInstanceObjects();
				addArrayType(type, instanceTemplate);
			}
				break;
			case POU: {
				type = new PouType(instanceTemplate.getPouType());
				((PouType) type).setProtected(instanceTemplate.isProtected());
				addPouElements(type, instanceTemplate);
			}
				break;
			case STRUCT:
				type = new StructType();
				addStructElements(type, instanceTemplate);
				break;
			// DIAG_ITEM templates become struct types tagged with TypeEnumeration.DIAG_ITEM but
			// are filled exactly like STRUCT.
			case DIAG_ITEM: {
				type = new StructType(TypeEnumeration.DIAG_ITEM);
				addStructElements(type, instanceTemplate);
			}
				break;
			case REDEFINED: {
				type = new RedefinedType();
				addRedefinedType(type, instanceTemplate);
			}
				break;
			case ENUM: {
				type = new EnumerationType();
				addEnumElements(type, instanceTemplate);
			}
				break;
			case SUBRANGE: {
				type = new SubrangeType();
				addSubrangeType(type, instanceTemplate);
			}
				break;
			// Other kinds leave type null, so after the problem is reported nothing is added to
			// the table.
			default:
				addProblem(EProblemType.INTERNAL_ERROR, "Unable to create type " + typeEnum);
			}
			// The implicit flag and name are applied only when the type will be stored; a template
			// named MyStruct yields a table entry whose type name is MyStruct.
			if (type != null) {
				if (typeTable != null) {
					((AAstNode) type).setImplicit(instanceTemplate.isImplcitDeclared());
					type.setTypeName(instanceTemplate.getName());
					typeTable.add(type);
				}
			}
		}
	}

	/**
	 * Each instance object's element name becomes one enumerator, in list order; only the names
	 * are recorded, no numeric values are assigned here.
	 */
	private void addEnumElements(IType type, IInstanceTemplate template) {
		if (type != null && template != null && type instanceof EnumerationType) {
			EnumerationType enumerationType = (EnumerationType) type;
			List instanceObjects = template.getInstanceObjects();
			if (instanceObjects.size() > 0) {
				for (IInstanceObject iInstanceObject : (List<IInstanceObject>) instanceObjects) {
					EnumElement enumEleent = new EnumElement();
					enumEleent.setValueString(iInstanceObject.getElementName());
					enumerationType.addElement(enumEleent);
				}
			}				
		}		
	}

	/**
	 * A redefined type needs exactly one instance object, whose reference name and failsafe flag
	 * form the TypeReference; zero or several objects are reported as an internal error.
	 */
	private void addRedefinedType(IType type, IInstanceTemplate template) {
		if (type != null && template != null && type instanceof RedefinedType) {
			RedefinedType redefinedType = (RedefinedType) type;
			List instanceObjects = template.getInstanceObjects();
			if (instanceObjects.size() == 1) {
				TypeReference typeReference = new TypeReference(((IInstanceObject) instanceObjects.get(0)).getReferenceName());
				redefinedType.setRedefinedType(typeReference);
				typeReference.setFailsafe(((IInstanceObject) instanceObjects.get(0)).isFailsafe());
			} else {
				addProblem(EProblemType.INTERNAL_ERROR, "Too many range elements for redefined type");
			}
		}
	}

	/**
	 * Expects one object carrying exactly one range; the range bounds become the subrange limits
	 * and the object's reference name becomes the base type.
	 */
	private void addSubrangeType(IType type, IInstanceTemplate template) {
		if (type != null && template != null && type instanceof SubrangeType) {
			SubrangeType subrangeType = (SubrangeType) type;
			List instanceObjects = template.getInstanceObjects();
			if (instanceObjects.size() == 1) {
				IInstanceObject instanceObject = (IInstanceObject) instanceObjects.get(0);
				IRange[] ranges = instanceObject.getCount();				
				if(ranges.length==1){
					// For a range with lower 0 and upper 255 this builds Range 0..255 from two
					// OperandExpressions wrapping base-10 IntegerLiterals whose token text is "0"
					// and "255".
					Range range = new Range();
					OperandExpression rangeBegin = new OperandExpression();
					IntegerLiteral il = new IntegerLiteral();
					il.setStringFromToken(Long.valueOf(ranges[0].lower()).toString());
					il.setBase(10);
					il.setValue(ranges[0].lower());
					rangeBegin.setOperand(il);
					range.setRangeBegin(rangeBegin);
					
					OperandExpression rangeEnd = new OperandExpression();
					il = new IntegerLiteral();
					il.setStringFromToken(Long.valueOf(ranges[0].upper()).toString());
					il.setBase(10);
					il.setValue(ranges[0].upper());
					rangeEnd.setOperand(il);
					range.setRangeEnd(rangeEnd);
					subrangeType.setTypeSubrange(range);
					subrangeType.setBaseType(new TypeReference(instanceObject.getReferenceName()));
				} else {
					addProblem(EProblemType.INTERNAL_ERROR, "Too many range elements for subrange type");
				}
			} else {
				addProblem(EProblemType.INTERNAL_ERROR, "Erroneous definition of subrange type");
			}
		}
	}

	/**
	 * Array templates hold exactly one object: its count ranges become the dimensions and its
	 * reference name the element type.
	 */
	private void addArrayType(IType type, IInstanceTemplate template) {
		if (type != null && template != null && type instanceof ArrayType) {
			ArrayType arrayType = (ArrayType) type;
			List instanceObjects = template.getInstanceObjects();
			if (instanceObjects.size() == 1) {
				IInstanceObject iDataTypeObject = (IInstanceObject) instanceObjects.get(0);
				// One Range per dimension, in order; a count of [1..10, 0..3] gives subranges
				// 1..10 and 0..3, each bound a base-10 IntegerLiteral whose token text is the
				// decimal number.
				for (IRange iRange : iDataTypeObject.getCount()) {
					Range subrange = new Range();
					OperandExpression rangeB = new OperandExpression();
					IntegerLiteral il = new IntegerLiteral();
					il.setBase(10);
					il.setValue(iRange.lower());
					il.setStringFromToken(Long.valueOf(iRange.lower()).toString());
					rangeB.setOperand(il);
					subrange.setRangeBegin(rangeB);

					OperandExpression rangeE = new OperandExpression();
					il = new IntegerLiteral();
					il.setBase(10);
					il.setValue(iRange.upper());
					il.setStringFromToken(Long.valueOf(iRange.upper()).toString());
					rangeE.setOperand(il);
					subrange.setRangeEnd(rangeE);
					arrayType.addSubrange(subrange);
				}
				arrayType.setElementTypeReference(new TypeReference(iDataTypeObject.getReferenceName()));
			} else {
				addProblem(EProblemType.INTERNAL_ERROR, "Erroneous definition of array type");
			}
		}

	}

	/**
	 * Each object becomes a struct element named by its element name and typed by a TypeReference
	 * to its reference name, in list order; the object's storage and other attributes are not
	 * copied.
	 */
	private void addStructElements(IType type, IInstanceTemplate template) {
		if (type != null && template != null && type instanceof StructType) {
			StructType structType = (StructType) type;
			List instanceObjects = template.getInstanceObjects();
			for (IInstanceObject iDataTypeObject : (List<IInstanceObject>) instanceObjects) {
				String elementName = iDataTypeObject.getElementName();
				StructElement se = new StructElement();
				se.setName(elementName);// XXX correct naming?
				se.setTypeReference(new TypeReference(iDataTypeObject.getReferenceName()));
				structType.addElement(se);

			}
		}
	}

	/**
	 * Each object becomes a PouElement carrying its name, type reference, and storage, symbol,
	 * edge, IO-location, failsafe and channel-A-only attributes, in list order.
	 */
	private void addPouElements(IType type, IInstanceTemplate template) {
		if (type != null && template != null && type instanceof PouType) {
			PouType pouType = (PouType) type;
			List instanceObjects = template.getInstanceObjects();
			for (IInstanceObject iDataTypeObject : (List<IInstanceObject>) instanceObjects) {
				String elementName = iDataTypeObject.getElementName();
				// An element whose name matches the POU name ignoring case, such as element Foo in
				// POU FOO, supplies the return type and is still added below as an ordinary
				// element.
				if(elementName.equalsIgnoreCase(template.getName())){
					pouType.setReturnType(new TypeReference(iDataTypeObject.getReferenceName()));
				}
				PouElement se = new PouElement();
				se.setElementName(elementName);// XXX correct naming?
				se.setTypeReference(new TypeReference(iDataTypeObject.getReferenceName()));
				se.setStorageClass(iDataTypeObject.getStorageClass());
				se.setSymbolClass(iDataTypeObject.getSymbolClass());
				se.setEdgeClass(iDataTypeObject.getEdgeClass());
				se.setIOLocation(iDataTypeObject.getIOLocationClass());
				se.setFailSafe(iDataTypeObject.isFailsafe());
				// The setter takes no argument, so a false flag leaves the element at its default.
				if(iDataTypeObject.isChannelAonly()){
					se.setChannelAonly();
				}
				pouType.addElement(se);
			}
		}
	}
}
