package com.dravera.ssp.compiler.frontend.algorithms.ast.intermediateGeneration;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.Region;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.InitializerObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.InitializerTemplate;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IGlobalSymbolTable;
import com.dravera.ssp.compiler.frontend.interfaces.IInstanceInitializer;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.InitializerValue;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.RepeatInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.SingleElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Function;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131FunctionBlock;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Program;
import com.dravera.ssp.compiler.frontend.model.ast.pous.PouTable;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.GlobalSymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.InstanceInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.AccuVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.ExtensionVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.InternalVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.MappedVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * <p>
 * A class for building initializer templates which can be used to initialize global and instance data of a
 * AST
 */
public class InitTemplateBuilder extends StateControlledVisitor {

	/**
	 * List containing the path to the current visited element
	 */
	private final LinkedList<String> pathStack;
	
	/**
	 * List for storing all initializer templates
	 */
	private final LinkedList<InitializerTemplate> templates;

	/**
	 * List for storing currently used initializer templates
	 */
	private final LinkedList<InitializerTemplate> templateStack;

	/**
	 * List of type templates
	 */
	private IInstanceTemplateList<IInstanceTemplate> typeTemplates;

	/**
	 * Default constructor
	 */
	public InitTemplateBuilder() {
		super();
		pathStack = new LinkedList<>();
		templates = new LinkedList<>();
		templateStack = new LinkedList<>();
		// Stays null until setTypeTemplates is called, and every type lookup during initializer
		// traversal needs it set.
		typeTemplates = null;
	}

	/**
	 * Returns a list of initializer templates
	 * @return list of initializer templates
	 */
	public List<InitializerTemplate> getInitializerData() {
		// Returns the internal list itself, not a copy.
		return templates;
	}

	@Override
	public void actOnPouTypeBegin(PouType pouType) {
		// POU type nodes are not traversed; variables of a POU type are stored as pointers
		// instead.
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}

	@Override
	public void actOnRepeatInitializerBegin(RepeatInitializer rInitializer) {

		// CREATE A INITIALIZER OBJECT
		InitializerObject object = new InitializerObject("DummyName");

		// CHECK IF THERE IS AN TEMPLATE ON THE STACK
		if (templateStack.size() == 0) {
			// Without an enclosing template the repeat object has nowhere to go, so the problem is
			// reported and the whole traversal stops.
			reportProblem(rInitializer, EProblemType.INTERNAL_ERROR, "Unable to build initializer data because of missing template");
			setState(VisitorStateEnum.COMPLETE);
			return;
		}

		// ADD OBJECT AS COPY OPERATION
		templateStack.peek().add(object);

		// SET COPY OPERATION RANGE
		Region rangeElement = new Region(0, rInitializer.getRepeatCount() - 1);
		// The copy range starts at 0 and ends one below the repeat count, so a repeat count of 3
		// gives the region 0 to 2.
		object.addRangeElement(rangeElement);

		// ARRAY DATA TYPE
		IInstanceTemplate typeTemplate = typeTemplates.getInstanceTemplateByName(templateStack
				.peek().getTypeTemplateReference());

		// GET ARRAY DIMENSION
		if (typeTemplate != null) {
			if (typeTemplate.getTypeEnum() == ETypeData.ARRAY) {
				// An array template keeps its element type in its first instance object, and the
				// repeated value takes that type.
				object.setTypeEnum(typeTemplate.getInstanceObjects().get(0).getTypeEnum());
			}
		}

		// SET TO LEAF
		object.setLeaf(true);

	}

	/**
	 * The new template is named by the lowercased current path. The parent's last object becomes a
	 * non-leaf that refers to it by that name.
	 */
	@Override
	public void actOnArrayInitializerBegin(ArrayInitializer arrayInit) {

		// GET SYMBOL PATH
		String qualifiedName = buildPath().toLowerCase();

		// CREATE INTIALIZER TEMPLATE
		InitializerTemplate newTemplate = new InitializerTemplate(qualifiedName, ETypeData.ARRAY);

		// SET ARRAY STRUCTURE
		if (templateStack.size() > 0) {
			((InitializerObject) templateStack.peek().getLastElement()).setLeaf(false);
			((InitializerObject) templateStack.peek().getLastElement()).setReferenceName(qualifiedName);
		}

		// GET TYPE NAME
		newTemplate.setTypeTemplateReference(resolveTypeName(qualifiedName));

		// ADD INITIALIZER TEMPLATE TO STACK
		templateStack.push(newTemplate);
	}

	@Override
	public void actOnArrayInitializerEnd(ArrayInitializer arrayInitializer) {
		// REMOVE TOP TEMPLATE FROM THE STACK
		InitializerTemplate top = templateStack.pop();
		// Array initializer templates go into the result list only when they end, so a nested
		// initializer's template comes before the one that encloses it. POU and type templates are
		// added when they begin.
		templates.add(top);
	}

	/**
	 * Same as for arrays, but with a STRUCT template.
	 */
	@Override
	public void actOnStructureInitializerBegin(StructureInitializer structInit) {

		// GET SYMBOL PATH
		String qualifiedName = buildPath().toLowerCase();

		// CREATE STRUCT INITIALIZER TEMPLATE
		InitializerTemplate newTemplate = new InitializerTemplate(qualifiedName, ETypeData.STRUCT);

		// ITEM IS NOT A LEAF
		if (templateStack.size() > 0) {

			// SET STRUCT STRUCTURE
			((InitializerObject) templateStack.peek().getLastElement()).setLeaf(false);
			((InitializerObject) templateStack.peek().getLastElement()).setReferenceName(qualifiedName);
		}

		// GET TYPE NAME
		newTemplate.setTypeTemplateReference(resolveTypeName(qualifiedName));

		// ADD INITIALIZER TEMPLATE TO STACK
		templateStack.push(newTemplate);
	}

	@Override
	public void actOnStructureInitializerEnd(StructureInitializer structInitializer) {
		// REMOVE TOP TEMPLATE FROM THE STACK
		InitializerTemplate top = templateStack.pop();
		templates.add(top);
	}

	@Override
	public void actOnStructureElementInitializerBegin(StructureElementInitializer structElem) {

		// DETERMINE STRUCTURE ELEMENT NAME
		String elementName = structElem.getElementName();

		// GET PARENT NAME FROM THE PATH STACK
		String parentName = pathStack.peek();

		// PUSH SYMBOL NAME TO STACK
		pathStack.push(elementName);

		// CHECK IF THERE IS AN TEMPLATE ON THE STACK
		if (templateStack.size() == 0) {
			reportProblem(structElem, EProblemType.INTERNAL_ERROR, "Unable to build initializer data because of missing template");
			setState(VisitorStateEnum.COMPLETE);
			return;
		}

		// STRUCT ELEMENT INIT OBJECT
		InitializerObject object = new InitializerObject(elementName.toLowerCase());

		// SET DEFAULT VALUE
		object.setValue(0);
		ETypeData elementType = null;

		// RESOLVE CURRENT INSTANCE OBJECT
		if (templateStack.peek().getTypeEnum() == ETypeData.ARRAY) {

			// DETERMINE ELEMENT TYPE FROM ARRAY
			IInitializerObject arrayElement = templateStack.peek().getLastElement();
			// Inside an array initializer, the element type comes from the last object already
			// added to the array template.
			if (arrayElement != null) {
				elementType = arrayElement.getTypeEnum();
			}
		}

		// RESOLVE ELEMENT TYPE
		if (elementType == null) {
			// Only when the array gave no type is the type looked up along the current path, which
			// now ends with this element's name.
			elementType = resolveElementType(structElem);
		}

		// RESOLVE TYPE USING INSTANCE TEMPLATE
		if (elementType == ETypeData.UNDEFINED) {
			// Last fallback: the parent name is the path entry that was on top before this element
			// was pushed.
			IInstanceObject parentObj = null;
			IInstanceTemplate parentTemplate = typeTemplates
					.getInstanceTemplateByName(parentName);

			if (parentTemplate != null) {
				parentObj = parentTemplate.getInstanceObjectByName(elementName);
				if (parentObj != null) {
					elementType = parentObj.getTypeEnum();
				}
			}
		}

		// FUNCTION BLOCK POINTER
		if (elementType == ETypeData.POU) {

			// SET DATA TYPE
			object.setTypeEnum(ETypeData.FB_PTR);
			// A POU-typed element is stored as a non-leaf function block pointer, and its children
			// are not traversed.
			object.setLeaf(false);
			setState(VisitorStateEnum.NO_TRAVERSAL);

		} else {

			// UPDATE DATA TYPE
			object.setTypeEnum(elementType);
		}

		// ADD OBJECT TO CURRENT TEMPLATE
		templateStack.peek().add(object);
	}

	/**
	 * Resolves the element type from qualified element name
	 * @param structElem The struct element for which the element type must be resolved
	 * @return The resolved type of the struct element or undefined in case the type cannot be resolved
	 */
	private ETypeData resolveElementType(StructureElementInitializer structElem) {

		// SET DEFAULT TYPE
		ETypeData resultType = ETypeData.UNDEFINED;

		// SYMBOL PATH
		String symbolPath = buildPath();

		// TOKENIZE PATH NAME
		String[] pathElements = symbolPath.split("\\.");

		// DETERMINE PATH NAME SIZE
		int pathElemSize = pathElements.length;

		// INSTANCE OBJECT
		IInstanceObject instanceObj = null;

		// CURRENT INSTANCE TEMPLATE
		IInstanceTemplate currTemplate = typeTemplates
				.getInstanceTemplateByName(pathElements[0]);

		// REASSEMBLE TEMPLATE PATH WITHOUT STRUCT ELEMENTS
		for (int i = 1; i < pathElemSize && currTemplate != null; i++) {

			// IT IS ARRAY AND NO DATA CAN BE RETRIEVED
			if (currTemplate.getTypeEnum() == ETypeData.ARRAY) {

				// GET ARRAY OBJECT SO WE KNOW DIMENSIONS
				instanceObj = currTemplate.getInstanceObjects().get(0);
				// The number of dimensions is taken from the ranges of the array template's first
				// object.
				IRange[] ranges = instanceObj.getCount();
				// ASSERT THAT WE HAVE ELEMENTS
				if (ranges != null) {
					// Skips one path segment per array dimension, on top of the loop increment.
					// With two ranges and i at 1, i becomes 3 and the next pass reads segment 4.
					i += ranges.length;
				} else {
					reportProblem(EProblemType.INTERNAL_ERROR,
							"Unable to build initializer data because of missing array dimension information");
					// The loop keeps running after the stop, with i unchanged.
					setState(VisitorStateEnum.COMPLETE);
				}

			} else {
				// FETCH OBJECT BY NAME
				instanceObj = currTemplate.getInstanceObjectByName(pathElements[i]);
			}

			// CONTINUE IF IT IS NOT A LEAF
			if (instanceObj != null) {
				if (!instanceObj.isLeaf()) {

					// DON'T RESOLVE IF IT IS THE LAST
					if (i + 1 == pathElemSize) {
						// On the last path segment the non-leaf object is kept as it is, so its
						// own type is returned, not that of the template it references.
						continue;
					}

					// UPDATE
					String newName = instanceObj.getReferenceName();

					// FETCH NEXT TEMPLATE
					currTemplate = typeTemplates.getInstanceTemplateByName(newName);

					// FETCH UNDERLYING INSTANCE OBJECT IN CASE OF A REDEFINED TYPE
					while (currTemplate.getTypeEnum() == ETypeData.REDEFINED) {

						// INSTANCE OBJECT
						IInstanceObject typeObj = currTemplate.getInstanceObjects().get(0);

						// UPDATE NEW TEMPLATE REFERENCE
						newName = typeObj.getReferenceName();

						// GET NEW TEMPLATE
						currTemplate = typeTemplates.getInstanceTemplateByName(newName);
					}
				}
			}
		}

		// RETURN TYPE OF ELEMENT
		if (instanceObj != null) {
			// UNDEFINED is returned when no object was found along the path.
			resultType = instanceObj.getTypeEnum();
		}

		return resultType;
	}

	/**
	 * Resolves the type of the struct element using the type templates
	 * @param path Path to the struct element
	 * @return The name of the type template of the struct element
	 */
	private String resolveTypeName(String path) {

		// SET DEFAULT TEMPLATE NAME
		String templateName = "";

		// TOKENIZE PATH NAME
		String[] pathElements = path.split("\\.");

		// DETERMINE PATH NAME SIZE
		int pathElemSize = pathElements.length;

		// INSTANCE OBJECT
		IInstanceObject instanceObj = null;

		// CURRENT INSTANCE TEMPLATE
		IInstanceTemplate currTemplate = typeTemplates
				.getInstanceTemplateByName(pathElements[0]);

		// REASSEMBLE TEMPLATE PATH WITHOUT STRUCT ELEMENTS
		for (int i = 1; i < pathElemSize && currTemplate != null; i++) {
			instanceObj = currTemplate.getInstanceObjectByName(pathElements[i]);
			if (instanceObj != null) {
				// A non-leaf object names the template of its type. Redefined templates are
				// followed to the underlying one through their object at index 0, the single
				// object actOnRedefinedTypeBegin adds.
				if (!instanceObj.isLeaf()) {
					// UPDATE
					String newName = instanceObj.getReferenceName();

					// FETCH NEXT TEMPLATE
					currTemplate = typeTemplates.getInstanceTemplateByName(newName);

					// FETCH UNDERLYING INSTANCE OBJECT IN CASE OF A REDEFINED TYPE
					while (currTemplate.getTypeEnum() == ETypeData.REDEFINED) {

						// INSTANCE OBJECT
						IInstanceObject typeObj = currTemplate.getInstanceObjects().get(0);

						// UPDATE NEW TEMPLATE REFERENCE
						newName = typeObj.getReferenceName();

						// GET NEW TEMPLATE
						currTemplate = typeTemplates.getInstanceTemplateByName(newName);
					}
				}
			}

			// NAME OF THE CURRENT TEMPLATE
			templateName = currTemplate.getName();
		}

		// RETURN TYPE OF ELEMENT
		return templateName;
	}

	@Override
	public void actOnStructureElementInitializerEnd(StructureElementInitializer arrayInitializer) {
		// Pairs with the push of the element name at begin, which happens before the template
		// check.
		pathStack.pop();
	}

	@Override
	public void actOnInitializerValueBegin(InitializerValue intVal) {
		// A template must be on the stack here; LinkedList.peek gives null when the list is empty.
		InitializerTemplate template = templateStack.peek();
		// The last object is taken off and put back at the end of the method, so the value lands
		// on the object the enclosing element or variable just added. Objects that are not
		// InitializerObject go back unchanged.
		IInitializerObject initObj = template.removeLastElement();

		// CHECK IF IT IS INIT OBJECT AT ALL AND NOT AN ASSESS TO AN ARRAY ELEMENT etc.
		if (initObj instanceof InitializerObject) {

			// APPEND VALUE TO INIT OBJECT
			((InitializerObject) initObj).setValue(intVal.getValueObject());

			// SET INITIALIZER OBJECT ELEMENT NAME
			initObj.setElementName(pathStack.peek());

			// SET TO LEAF
			((InitializerObject) initObj).setLeaf(true);
		}

		template.add(initObj);
	}

	@Override
	public void actOnSingleElementInitializerBegin(SingleElementInitializer singleElem) {
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}

	@Override
	public void actOnInternalVariableBegin(InternalVariable internalVar) {

		// PUSH VARIABLE NAME AS A SYMBOL PATH NAME TO THE STACK
		pathStack.push(internalVar.getName());

		// CREATE VARIABLE INIT OBJECT
		InitializerObject object = new InitializerObject(internalVar.getName());

		// SET DATA TYPE
		object.setTypeEnum(internalVar.getType().getTypeQualifier().getTypeData());

		// CHECK IF THERE IS AN TEMPLATE ON THE STACK
		if (templateStack.size() == 0) {
			reportProblem(internalVar, EProblemType.INTERNAL_ERROR,
					"Unable to build initializer data because of missing template");
			setState(VisitorStateEnum.COMPLETE);
			return;
		}

		// ADD OBJECT TO CURRENT TEMPLATE
		templateStack.peek().add(object);

		// SPECIAL CASE: VARIABLE REFERENCE
		if (internalVar.getSymbolClass() == SymbolClassEnum.EXTERNAL
				|| internalVar.getSymbolClass() == SymbolClassEnum.GLOBAL_POU) {

			// SET DATA TYPE
			object.setTypeEnum(ETypeData.PTR);

			// SET DEFAULT VALUE
			object.setValue(0);

			// IS LEAF
			object.setLeaf(true);

			// References are stored as zero-valued pointer leaves, and the children of their type
			// are not visited.
			setState(VisitorStateEnum.NO_TRAVERSAL);

		} else {

			// SPECIAL CASE: POU
			if (internalVar.getType().getTypeQualifier() == TypeEnumeration.POU) {

				// FUNCTION BLOCK REFERENCE
				if (((PouType) internalVar.getType()).getPouType() == PouTypeEnum.FUNCTION) {
					// Functions become function pointers and every other POU kind a function block
					// pointer. Either way the object is a zero-valued non-leaf and children are
					// skipped.
					object.setTypeEnum(ETypeData.FCT_PTR);
				} else {
					object.setTypeEnum(ETypeData.FB_PTR);
				}

				// SET DEFAULT VALUE
				object.setValue(0);
				object.setLeaf(false);
				setState(VisitorStateEnum.NO_TRAVERSAL);
			}
		}

	}

	@Override
	public void actOnInternalVariableEnd(InternalVariable intVar) {
		pathStack.pop();
	}

	@Override
	public void actOnVariableBegin(Variable variable) {

		// PUSH VARIABLE NAME AS A SYMBOL PATH NAME TO THE STACK
		pathStack.push(variable.getName());

		// CREATE VARIABLE INIT OBJECT
		InitializerObject object = new InitializerObject(variable.getName());

		// SET DATA TYPE
		object.setTypeEnum(variable.getType().getTypeQualifier().getTypeData());

		// CHECK IF THERE IS AN TEMPLATE ON THE STACK
		if (templateStack.size() == 0) {
			reportProblem(variable, EProblemType.INTERNAL_ERROR,
					"Unable to build initializer data because of missing template");
			setState(VisitorStateEnum.COMPLETE);
			return;
		}

		// ADD OBJECT TO CURRENT TEMPLATE
		templateStack.peek().add(object);

		// SPECIAL CASE: VARIABLE REFERENCE
		if (variable.getSymbolClass() == SymbolClassEnum.EXTERNAL
				|| variable.getSymbolClass() == SymbolClassEnum.GLOBAL_POU
				|| variable.getSymbolClass() == SymbolClassEnum.IN_OUT) {

			// SET DATA TYPE
			object.setTypeEnum(ETypeData.PTR);

			// SET DEFAULT VALUE
			object.setValue(0);

			// add leaf
			object.setLeaf(true);

			setState(VisitorStateEnum.NO_TRAVERSAL);
		}

		// SPECIAL CASE: POU
		IType type = variable.getType();
		// This check runs after the reference check. A POU-typed variable of class EXTERNAL,
		// GLOBAL_POU or IN_OUT therefore ends up as a non-leaf FCT_PTR or FB_PTR rather than a PTR
		// leaf.
		if (type.getTypeQualifier() == TypeEnumeration.POU) {

			// REDEFINED TYPE
			if (type instanceof RedefinedType) {
			    // One level of redefinition is unwrapped before the cast to PouType.
			    type = ((RedefinedType) type).getUnderlyingType();
			}

			// FUNCTION BLOCK REFERENCE
			if (((PouType) type).getPouType() == PouTypeEnum.FUNCTION) {
				object.setTypeEnum(ETypeData.FCT_PTR);
			} else {
				object.setTypeEnum(ETypeData.FB_PTR);
			}

			// SET DEFAULT VALUE
			object.setValue(0);
			object.setLeaf(false);
			setState(VisitorStateEnum.NO_TRAVERSAL);
		}
	}

	@Override
	public void actOnVariableEnd(Variable variable) {
		pathStack.pop();
	}

	@Override
	public void actOnInstanceInitializerBegin(InstanceInitializer instanceVar) {

		// GET VARIABLE NAME AS STRING
		VariableReference reference = instanceVar.getReferencedVariable();

		// GET HIERACHICAL DECODED VARIABLE NAME
		StringBuffer hierarchicalName = new StringBuffer();

		// ITERATE OVER REFERENCE SEGMENTS
		for (ReferenceSegment segment : reference.getContainedSegments()) {

			// Segment names are joined with periods, so segments a, b and c give "a.b.c".
			if (segment instanceof NamedReferenceSegment) {

				// APPEND SEGMENT NAME
				hierarchicalName.append(segment.getSegmentName());
				hierarchicalName.append(".");

			} else {

				// Other segments are reported and stop the traversal, but the loop still finishes,
				// so the name is built from the named segments only.
				reportProblem(segment, EProblemType.INTERNAL_ERROR,
						"Only named reference segments allowed for VAR_CONFIG");
				setState(VisitorStateEnum.COMPLETE);
			}
		}

		// DELETE THE LAST PERIOD
		if (hierarchicalName.length() > 0) {
			// Drops the trailing period; an empty reference leaves an empty name.
			hierarchicalName.deleteCharAt(hierarchicalName.length() - 1);
		}

		// PUSH HIERACHICAL NAME
		pathStack.push(hierarchicalName.toString());

		// CREATE VARIABLE INIT OBJECT
		InitializerObject object = new InitializerObject(hierarchicalName.toString());

		// SET DATA TYPE
		object.setTypeEnum(instanceVar.getDeclaredType().getReferencedType().getTypeQualifier().getTypeData());

		// CHECK IF THERE IS AN TEMPLATE ON THE STACK
		if (templateStack.size() == 0) {
			// Unlike the other handlers, this one leaves the state unchanged. The object is
			// dropped, and the pushed name stays for actOnInstanceInitializerEnd to pop.
			reportProblem(EProblemType.INTERNAL_ERROR, "Unable to build initializer data because of missing template");
		} else {
			templateStack.peek().add(object);
		}
	}

	@Override
	public void actOnInstanceInitializerEnd(InstanceInitializer instanceVar) {
		pathStack.pop();
	}

	@Override
	public void actOnTypeReferenceBegin(TypeReference typeRef) {
		try {
			pathStack.push(typeRef.getName());
		} catch (InternalCompilerException e) {
			// getName may throw InternalCompilerException; the traversal is then marked complete
			// and the exception reported.
			setState(VisitorStateEnum.COMPLETE);
			reportException(e, typeRef);
		}
	}

	@Override
	public void actOnTypeReferenceEnd(TypeReference typeRef) {
		pathStack.pop();
	}

	@Override
	public void actOnMappedVariableBegin(MappedVariable variable) {

		// PUSH VARIABLE TO THE STACK
		pathStack.push(variable.getName());

		// The GLOBAL_VARIABLES template gets no object for a mapped variable, and the name
		// comparison ignores case. Under any other template the variable becomes an unnamed,
		// zero-valued pointer leaf carrying only its element name.
		if (!templateStack.peek().getName().equalsIgnoreCase(PredefinedTemplateNames.GLOBAL_VARIABLES.toString())) {

			// CREATE ABSOLUTE VARIABLE OBJECT
			InitializerObject object = new InitializerObject();

			// SET DEFAULT VALUE
			object.setValue(0);

			// SET DATA TYPE
			object.setTypeEnum(ETypeData.PTR);

			// SET ELEMENT NAME
			object.setElementName(variable.getName());

			// SET TO LEAF
			object.setLeaf(true);

			// ADD TO CURRENT INIT TEMPLATE
			templateStack.peek().add(object);
		}

		// Children of a mapped variable are never traversed, whichever template is current.
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}

	@Override
	public void actOnMappedVariableEnd(MappedVariable variable) {
		pathStack.pop();
	}

	@Override
	public void actOnExtensionVariableBegin(ExtensionVariable variable) {

		// PUSH VARIABLE TO THE STACK
		pathStack.push(variable.getName());

		// Same rule as for mapped variables: no object is added inside the GLOBAL_VARIABLES
		// template.
		if (!templateStack.peek().getName().equalsIgnoreCase(PredefinedTemplateNames.GLOBAL_VARIABLES.toString())) {

			// CREATE ABSOLUTE VARIABLE OBJECT
			InitializerObject object = new InitializerObject();

			// SET DEFAULT VALUE
			object.setValue(0);

			// SET DATA TYPE
			object.setTypeEnum(ETypeData.PTR);

			// SET ELEMENT NAME
			object.setElementName(variable.getName());

			// SET TO LEAF
			object.setLeaf(true);

			// ADD OBJECT TO CURRENT TEMPLATE
			templateStack.peek().add(object);
		}

		setState(VisitorStateEnum.NO_TRAVERSAL);
	}

	@Override
	public void actOnExtensionVariableEnd(ExtensionVariable variable) {
		pathStack.pop();
	}

	@Override
	public void actOnAccuVariableBegin(AccuVariable variable) {

		// PUSH VARIABLE TO THE STACK
		pathStack.push(variable.getName());

		// CREATE VARIABLE INIT OBJECT
		InitializerObject object = new InitializerObject(variable.getName());

		// SET DATA TYPE
		object.setTypeEnum(variable.getType().getTypeQualifier().getTypeData());

		// CHECK IF THERE IS AN TEMPLATE ON THE STACK
		if (templateStack.size() == 0) {
			reportProblem(variable, EProblemType.INTERNAL_ERROR,
					"Unable to build initializer data because of missing template");
			setState(VisitorStateEnum.COMPLETE);
		} else {

			// SET DEFAULT VALUE
			object.setValue(0);

			// SET TO LEAF
			object.setLeaf(true);

			// ADD OBJECT TO CURRENT TEMPLATE
			templateStack.peek().add(object);
		}

		// Children of an accumulator variable are never traversed.
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}

	@Override
	public void actOnAccuVariableEnd(AccuVariable accuVar) {
		pathStack.pop();
	}

	/**
	 * POU templates enter the result list at once, before any template created while walking their
	 * symbol table.
	 */
	@Override
	public void actOnIec61131FunctionBegin(Iec61131Function function) {

		// PUSH ON THE STACK
		pathStack.push(function.getPouName());

		// FUNCTION TEMPLATE
		InitializerTemplate pouTemp = new InitializerTemplate(function.getPouName(), ETypeData.POU);

		// ADD TYPE REFERENCE
		pouTemp.setTypeTemplateReference(function.getPouName());

		// ADD TO INIT TEMPLATE LIST
		templates.add(pouTemp);

		// PUSH TEMPLATE ON THE STACK
		templateStack.push(pouTemp);
	}

	@Override
	public void actOnIec61131FunctionEnd(Iec61131Function function) {

		// REMOVE FROM THE STACK
		pathStack.pop();

		// REMOVE TEMPLATE FROM THE STACK
		templateStack.pop();
	}

	@Override
	public void actOnIec61131FunctionBlockBegin(Iec61131FunctionBlock functionBlock) {

		// PUSH ON THE STACK
		pathStack.push(functionBlock.getPouName());

		// FUNCTION BLOCK TEMPLATE
		InitializerTemplate pouTemp = new InitializerTemplate(functionBlock.getPouName(), ETypeData.POU);

		// ADD TYPE REFERENCE
		pouTemp.setTypeTemplateReference(functionBlock.getPouName());

		// ADD TO INIT TEMPLATE LIST
		templates.add(pouTemp);

		// PUSH TEMPLATE ON THE STACK
		templateStack.push(pouTemp);
	}

	@Override
	public void actOnIec61131FunctionBlockEnd(Iec61131FunctionBlock functionBlock) {

		// REMOVE FROM THE STACK
		pathStack.pop();

		// REMOVE FROM THE STACK
		templateStack.pop();
	}

	@Override
	public void actOnIec61131ProgramBegin(Iec61131Program program) {

		// PUSH ON THE STACK
		pathStack.push(program.getPouName());

		// PROGRAM TEMPLATE
		InitializerTemplate pouTemp = new InitializerTemplate(program.getPouName(), ETypeData.POU);

		// ADD TYPE REFERENCE
		pouTemp.setTypeTemplateReference(program.getPouName());

		// ADD TO INIT TEMPLATE LIST
		templates.add(pouTemp);

		// PUSH TEMPLATE ON THE STACK
		templateStack.push(pouTemp);
	}

	@Override
	public void actOnIec61131ProgramEnd(Iec61131Program program) {

		// REMOVE FROM THE STACK
		pathStack.pop();

		// REMOVE FROM THE STACK
		templateStack.pop();

	}

	/**
	 * The template is named GLOBAL_VARIABLES, but the paths built beneath it start with the
	 * CONFIGURATION_VARIABLES name.
	 */
	@Override
	public void actOnGlobalSymbolTableBegin(GlobalSymbolTable globalST) {

		// GLOBAL VARIABLE TEMPLATE
		InitializerTemplate globVarsTemp = new InitializerTemplate(
				PredefinedTemplateNames.GLOBAL_VARIABLES.toString(), ETypeData.POU);

		// ADD TYPE REFERENCE
		globVarsTemp.setTypeTemplateReference(PredefinedTemplateNames.GLOBAL_VARIABLES.toString());

		// ADD TO INIT TEMPLATE LIST
		templates.add(globVarsTemp);

		// PUSH TEMPLATE ON THE STACK
		templateStack.push(globVarsTemp);

		// push on stack
		pathStack.push(PredefinedTemplateNames.CONFIGURATION_VARIABLES.toString());

	}

	@Override
	public void actOnGlobalSymbolTableEnd(GlobalSymbolTable globalST) {

		// REMOVE FROM STACK
		templateStack.pop();

		// pop from path stack
		pathStack.pop();

	}

	@Override
	public void actOnArrayTypeBegin(ArrayType arrayType) {

		// IMPLICIT CASE
		if (arrayType.isImplicit()) {
			// The name is pushed even for implicit arrays, so actOnArrayTypeEnd always has an
			// entry to pop.
			setState(VisitorStateEnum.NO_TRAVERSAL);
		}

		// PUSH TYPE NAME TO THE STACK
		pathStack.push(arrayType.getTypeName());

	}

	@Override
	public void actOnArrayTypeEnd(ArrayType arrayType) {
		// REMOVE TYPE NAME
		pathStack.pop();
	}

	@Override
	public void actOnStructTypeBegin(StructType structType) {

		// PUSH TYPE NAME TO THE STACK
		pathStack.push(structType.getTypeName());
	}

	@Override
	public void actOnStructTypeEnd(StructType structType) {
		// REMOVE TYPE NAME
		pathStack.pop();
	}

	@Override
	public void actOnRedefinedTypeBegin(RedefinedType redefinedType) {

		// IMPLICIT CASE
		if (redefinedType.isImplicit()) {
			// Implicit redefined types push nothing, matching actOnRedefinedTypeEnd, which pops
			// only for non-implicit ones.
			setState(VisitorStateEnum.NO_TRAVERSAL);
		} else {
			// PUSH TYPE NAME TO THE STACK
			pathStack.push(redefinedType.getTypeName());

			// CREATE A NEW INITIALIZER TEMPLATE
			InitializerTemplate template = new InitializerTemplate(redefinedType.getTypeName(),
					ETypeData.REDEFINED);

			// SET TYPE TEMPLATE REFERENCE
			template.setTypeTemplateReference(redefinedType.getTypeName());

			// ADD TEMPLATE TO THE STACK
			templates.add(template);
			// The template holds exactly one object, describing the underlying type; the lookups
			// through REDEFINED templates read it as object 0.
			templateStack.push(template);

			// INITIALIZER OBJECT
			InitializerObject object = new InitializerObject();

			// GET UNDERLYING TYPE
			IType underLyingType = redefinedType.getUnderlyingType();

			// SET DATA TYPE
			object.setTypeEnum(underLyingType.getTypeQualifier().getTypeData());

			// ADD UNDERLYING TYPE TO THE STACK
			pathStack.push(underLyingType.getTypeName());

			// ADD OBJECT TO THE TEMPLATE
			template.add(object);
		}
	}

	@Override
	public void actOnRedefinedTypeEnd(RedefinedType redefinedType) {

		// NON IMPLICIT
		if (!redefinedType.isImplicit()) {

			// REMOVE FROM STACK
			templateStack.pop();

			// REMOVE TYPE NAME&UNDERLYING TYPE NAME
			pathStack.pop();
			// The two pops match the type name and the underlying type name pushed at begin.
			pathStack.pop();
		}
	}

	@Override
	public void actOnEnumerationTypeBegin(EnumerationType enumType) {

		// IMPLICIT CASE
		if (enumType.isImplicit()) {
			setState(VisitorStateEnum.NO_TRAVERSAL);
		} else {

			// PUSH TYPE NAME TO THE STACK
			pathStack.push(enumType.getTypeName());

			// CREATE A NEW INITIALIZER TEMPLATE
			InitializerTemplate template = new InitializerTemplate(enumType.getTypeName(), ETypeData.ENUM);

			// SET TYPE TEMPLATE REFERENCE
			template.setTypeTemplateReference(enumType.getTypeName());

			// ADD TEMPLATE TO THE STACK
			templates.add(template);
			// An enumeration template holds one object, whose type is UDINT.
			templateStack.push(template);

			// INITIALIZER OBJECT
			InitializerObject object = new InitializerObject();

			// SET DATA TYPE TO UDINT
			object.setTypeEnum(ETypeData.UDINT);

			// ADD OBJECT TO THE TEMPLATE
			template.add(object);
		}
	}

	@Override
	public void actOnEnumerationTypeEnd(EnumerationType enumType) {

		// NON IMPLICIT
		if (!enumType.isImplicit()) {

			// REMOVE FROM STACK
			templateStack.pop();

			// REMOVE TYPE NAME
			pathStack.pop();
		}
	}

	/**
	 * Builds the initializer path name from path stack
	 * @return String containing the path name separated by periods
	 */
	private String buildPath() {

		// BUFFER FOR PATH NAME
		StringBuffer pathName = new StringBuffer();

		// DESCENDING ORDER
		Iterator<String> stackIterator = pathStack.descendingIterator();
		// The list head is the last pushed name, so iterating in descending order puts the
		// outermost name first. Pushing "prog", "x" and "a" gives "prog.x.a".
		while (stackIterator.hasNext()) {
			pathName.append(stackIterator.next());
			pathName.append(".");
		}

		// DELETE THE LAST PERIOD
		if (pathName.length() > 0) {
			pathName.deleteCharAt(pathName.length() - 1);
		}

		return pathName.toString();
	}

	@Override
	public void traverseIec61131Program(Iec61131Program program) {

		// ENTRY
		actOnIec61131ProgramBegin(program);

		// symbol table
		SymbolTable symbolTable = program.getSymbolTable();

		// SYMBOL TABLE
		if ((getState() == VisitorStateEnum.WORKING) && (symbolTable != null)) {
			symbolTable.acceptWalker(this);
		}

		// SET WORKING STATE
		if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
			// NO_TRAVERSAL only skips the children of one node; resetting it lets the walk go on
			// with the next sibling.
			setState(VisitorStateEnum.WORKING);
		}

		// IMPLEMENTATION OF THE PROGRAM
		if (getState() == VisitorStateEnum.WORKING) {
			// Only reached in the WORKING state; after COMPLETE, the path and template stacks keep
			// this POU's entries.
			actOnIec61131ProgramEnd(program);
		}
	}

	@Override
	public void traverseIec61131FunctionBlock(Iec61131FunctionBlock functionBlock) {

		// ENTRY
		actOnIec61131FunctionBlockBegin(functionBlock);

		// symbol table
		SymbolTable symbolTable = functionBlock.getSymbolTable();

		// SYMBOL TABLE
		if ((getState() == VisitorStateEnum.WORKING) && (symbolTable != null)) {
			symbolTable.acceptWalker(this);
		}

		// SET WORKING STATE
		if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
			// Same reset as for programs, so one skipped node does not stop the walk.
			setState(VisitorStateEnum.WORKING);
		}

		// IMPLEMENTATION OF THE FUNCTION BLOCK
		if (getState() == VisitorStateEnum.WORKING) {
			actOnIec61131FunctionBlockEnd(functionBlock);
		}

	}

	@Override
	public void traverseIec61131Function(Iec61131Function function) {

		// ENTRY
		actOnIec61131FunctionBegin(function);

		// symbol table
		SymbolTable symbolTable = function.getSymbolTable();

		// SYMBOL TABLE
		if ((getState() == VisitorStateEnum.WORKING) && (symbolTable != null)) {
			symbolTable.acceptWalker(this);
		}

		// SET WORKING STATE
		if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
			// Same reset as for programs, so one skipped node does not stop the walk.
			setState(VisitorStateEnum.WORKING);
		}

		// IMPLEMENTATION OF THE FUNCTION
		if (getState() == VisitorStateEnum.WORKING) {
			actOnIec61131FunctionEnd(function);
		}
	}

	
	@Override
	public void traverseAst(Ast ast) {

		// ENTRY
		actOnAstBegin(ast);

		// POU TABLE
		PouTable pouTable = ast.getPouTable();

		// SOFTWARE CONFIGURATION
		ISoftwareConfig swConfig = ast.getSWConfiguration();

		// POU TABLE
		if (getState() == VisitorStateEnum.WORKING) {
			if (pouTable != null) {
				// POUs are walked before the software configuration, so their templates come first
				// in the result list.
				pouTable.acceptWalker(this);
			}
		}

		// SOFTWARE CONFIGURATION
		if (getState() == VisitorStateEnum.WORKING) {
			if (swConfig != null) {
				swConfig.acceptWalker(this);
			}
		}

		// CHECK WORKING STATE, SET IT BACK TO WORKING
		if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
			setState(VisitorStateEnum.WORKING);
		}

		// EXIT
		if (getState() == VisitorStateEnum.WORKING) {
			actOnAstEnd(ast);
		}
	}

	/**
	 * Sets the type templates for retrieving type information
	 * @param typeTemplates The templates containing the types of the declared types within the AST
	 */
	public void setTypeTemplates(IInstanceTemplateList<IInstanceTemplate> typeTemplates) {

		// STORE THE TEMPLATES
		this.typeTemplates = typeTemplates;
	}

	@Override
	public void traverseSoftwareConfiguration(ISoftwareConfig swConfig) {

		// ENTRY
		actOnSoftwareConfigurationBegin(swConfig);

		// DECLARED VARIABLES
		IGlobalSymbolTable globalSymbolTable = swConfig.getGlobalSymbolTable();
		// The global symbol table is walked first, under the GLOBAL_VARIABLES template. Instance
		// initializers follow under INSTANCE_CONFIGURATION, which is pushed and popped regardless
		// of the state.
		if (getState() == VisitorStateEnum.WORKING) {
			if (globalSymbolTable != null) {
				globalSymbolTable.acceptWalker(this);
			}
		}

		// BEGIN
		beginInstanceConfiguration();

		// INSTANCE INITIALIZATIONS
		if (getState() == VisitorStateEnum.WORKING) {
			// DEFINED INSTANCE INITIALIZATIONS (INSTL, VAR_CONFIG)
			List<IInstanceInitializer> instanceInitializations = swConfig.getInstanceInitializations();
			if (instanceInitializations != null) {
				for (IInstanceInitializer proceduralTask : instanceInitializations) {
					proceduralTask.acceptWalker(this);
				}
			}
		}

		// END
		endInstanceConfiguration();

		// CHECK WORKING STATE, SET IT BACK TO WORKING
		if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
			setState(VisitorStateEnum.WORKING);
		}

		// EXIT
		if (getState() == VisitorStateEnum.WORKING) {
			actOnSoftwareConfigurationEnd(swConfig);
		}
	}

	/**
	 * The begin marker of the instance configuration, called at the very beginning of processing instance
	 * initializations of a {@link InstanceInitializer} element
	 */
	private void beginInstanceConfiguration() {

		// CREATE A NEW INITIALIZER TEMPLATE
		InitializerTemplate template = new InitializerTemplate(
				PredefinedTemplateNames.INSTANCE_CONFIGURATION.toString(), ETypeData.POU);

		// SET TYPE TEMPLATE REFERENCE
		template.setTypeTemplateReference(PredefinedTemplateNames.INSTANCE_CONFIGURATION.toString());

		// ADD TEMPLATE TO THE STACK
		templates.add(template);
		// Instance initializers add their objects to this template while it is on top of the
		// stack.
		templateStack.push(template);
	}

	/**
	 * Method marker indicating that the instance configuration is ended
	 */
	private void endInstanceConfiguration() {
		templateStack.pop();
	}

	@Override
	public void traverseArrayInitializer(ArrayInitializer arrayInitializer) {

		// ENTRY
		actOnArrayInitializerBegin(arrayInitializer);

		// TRAVERSE ELEMENT INIT
		if (getState() == VisitorStateEnum.WORKING) {
			for (ABaseInitializer initializer : arrayInitializer.getElements()) {

				// Null elements of the array initializer are skipped.
				if (initializer != null) {
					initializer.acceptWalker(this);
				}
			}
		}

		// CHECK WORKING STATE, SET IT BACK TO WORKING
		if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
			setState(VisitorStateEnum.WORKING);
		}

		// EXIT
		if (getState() == VisitorStateEnum.WORKING) {
			// After COMPLETE the end handler is not called, so this template is neither popped nor
			// added to the result list.
			actOnArrayInitializerEnd(arrayInitializer);
		}
	}
}
