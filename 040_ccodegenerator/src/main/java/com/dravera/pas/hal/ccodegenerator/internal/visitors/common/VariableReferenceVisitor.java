/*
 * Turns a variable reference (plain, array-subscripted, or a member reached through structure
 * fields or another POU's variables) into a C instance element, and works out its C data type,
 * primary kind and variable context. A plain reference is classified first and then built through
 * CInstanceBuilderVisitor. Array and member references are walked from the outermost node inward,
 * collecting subscript and member elements into one list that is merged into the instance. The
 * innermost plain reference is handled by a nested OperandVisitor. The typePending flag, together
 * with the null checks in resolveTypeKind, lets the outermost resolved level fix the type. reset
 * clears all of this state for reuse.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.common;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.ccodegenerator.internal.common.InstanceElement;
import com.dravera.pas.hal.ccodegenerator.internal.common.SubscriptElement;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CDataType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.IDataTypeEnum;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.POUMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.il.AccumulatorType;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.st.ExpressionsVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.variable.CInstanceBuilderVisitor;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.internal.nodeutils.ArrayVariableReferenceUtils;
import com.dravera.pas.hal.types.CompositeTypeConstants;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Analysis to get the Type depending on pou variable references.
 * 
 */
public class VariableReferenceVisitor extends AInstanceVisitor
{
	/**
	 * Set by a caller when this reference is itself an array element, and passed on so a
	 * subscripted array is not classified as ARRAY.
	 */
	protected boolean isArrayElem = false;
	/**
	 * Stays true until some level has decided the type, so deeper levels cannot replace it.
	 */
	protected boolean typePending = true;
	protected IDataTypeEnum dataType;
	protected VariableContext variableContext;
	protected PrimaryKind primaryKind;
	protected String varKindName = null;

	public VariableReferenceVisitor(AstController controller)
	{
		super(controller);
	}

	@Override
	public void caseASubVariableReference(ASubVariableReference node)
	{
		initInstanceFromReference(node);
		ArrayList<InstanceElement> elements = collectSubVariableElements(node, new ArrayList<InstanceElement>(), false);
		mergeInstanceInto(elements);
		// If the walk found no data type, it stops being pending, so nothing later fills it in.
		if (dataType == null)
		{
			typePending = false;
		}
		// Every member access must end with a known kind, otherwise the reference is marked as an
		// error.
		if (primaryKind == null)
		{
			setError(true);
		}
		structureElement = true;
	}

	@Override
	public void caseAVariableReference(AVariableReference node)
	{
		// Only the first name seen is recorded, so a name set earlier by an enclosing level is
		// kept.
		if (values.isEmpty())
		{
			values.add(node.getName().getText());
		}
		resolveVariableType(node, node.getName().getText(), this.isArrayElem);
		initInstanceFromReference(node);
		buildVariableInstance(node, node.getName().getText());
		typePending = false;
	}

	@Override
	public void caseAArrayVariableReference(AArrayVariableReference node)
	{
		initInstanceFromReference(node);
		ArrayList<InstanceElement> elements = collectArraySubscripts(node, new ArrayList<InstanceElement>());
		mergeInstanceInto(elements);
		if (dataType == null)
		{
			typePending = false;
		}
	}

	/**
	 * Builds the C instance for the declared variable behind the reference and records the context
	 * of its declaration. If the builder produces no element, the error flag is set.
	 */
	protected void buildVariableInstance(PVariableReference variableRef, String value)
	{
		CInstanceBuilderVisitor instanceBuilder = new CInstanceBuilderVisitor(value, controller);
		VarContextGetter pouTypeVisitor = new VarContextGetter();
		// An external variable takes precedence over a local declaration when both links are
		// present.
		if (variableRef.getExternalVariable() != null)
		{
			variableRef.getExternalVariable().apply(instanceBuilder);
			variableRef.getExternalVariable().parent().apply(pouTypeVisitor);
			this.variableContext = pouTypeVisitor.getVariableContext();
		}
		else if (variableRef.getVariable() != null)
		{
			// a variable declared in another element does not use the output for edge variables
			Object currentContainer = Utilities.getContainingElem(variableRef);
			Object variableContainer = Utilities.getContainingElem(variableRef.getVariable());
			// If the reference and the declaration sit in different containing elements, edge
			// variables are built without the output form.
			if(!currentContainer.equals(variableContainer))
			{
				instanceBuilder.setUseOutputForEdgeVariables(false);
			}
			variableRef.getVariable().apply(instanceBuilder);
			variableRef.getVariable().parent().apply(pouTypeVisitor);
			this.variableContext = pouTypeVisitor.getVariableContext();
		}
		if (instanceBuilder.getInstanceElement() != null)
		{
			// The builder's element is merged with the instance this visitor is building.
			instanceBuilder.getInstanceElement().mergeInstance(instance);
		}
		else
		{
			setError(true);
		}
		// Sharing is always taken from the builder, even when neither declaration link was
		// present.
		this.shared = instanceBuilder.isShared();
	}

	/**
	 * Traverses the AST from the root node, which corresponds to an arrayVariableReference as <code>someArray[i,j,k]</code> down to all index expressions to build a C code representation of the expressions.
	 * 
	 * @param node
	 *            the arrayVariableReference to traverse
	 * @param elems
	 *            the list of C code elements
	 * @return the list of C code elements with the subscripts elements appended
	 */
	private ArrayList<InstanceElement> collectArraySubscripts(AArrayVariableReference node, ArrayList<InstanceElement> elems)
	{
		PVariableReference varRef = node.getVariableReference();

		SubscriptElement subscriptElement = new SubscriptElement();
		
		// One subrange is taken per subscript, in order, so each index expression is range-checked
		// against its own dimension.
		Iterator subscriptSubranges = ArrayVariableReferenceUtils.getSubscriptSubranges(node, controller).iterator();
		for (PExpression expression : (LinkedList<PExpression>) (LinkedList) node.getSubscripts().getExprList())
		{
			ExpressionsVisitor expressionsVisitor = new ExpressionsVisitor(controller);
			// Each index expression is translated on its own; constant indices are flagged so that
			// addCheck can decide whether a run-time check is needed.
			expression.apply(expressionsVisitor);
			if (expressionsVisitor.errorOccurred())
			{
				setError(true);
			}
			else
			{
				// check if subscript value is in range, insert real check if necessary
				subscriptElement.addCheck((PSubrange) subscriptSubranges.next(), expressionsVisitor.getInstance(expression), expressionsVisitor.isConstant());
			}
		}
		// The subscript element is appended before the base, so for a[i] the list holds the
		// subscript and then the array variable.
		elems.add(subscriptElement.createInstance());
		if (varRef instanceof AVariableReference)
		{
			if (values.isEmpty())
			{
				values.add(((AVariableReference) varRef).getName().getText());
			}
			buildVariableInstance(varRef, ((AVariableReference) varRef).getName().getText());
			// Passing true keeps the subscripted array from being classified as ARRAY, so the
			// check falls through to the elementary and instance branches.
			resolveVariableType(varRef, ((AVariableReference) varRef).getName().getText(), true);
			return elems;
		}
		else if (varRef instanceof AArrayVariableReference)
		{
			// Multi-level subscripts such as m[i][j] recurse, appending each level's subscripts in
			// turn.
			return collectArraySubscripts((AArrayVariableReference) varRef, elems);
		}
		else if (varRef instanceof ASubVariableReference)
		{
			return collectSubVariableElements(varRef, elems, true);
		}
		else
		// No other types of variable reference can refer to arrays.
		{
			return null;
		}
	}

	@SuppressWarnings("deprecation")
	private ArrayList<InstanceElement> collectSubVariableElements(PVariableReference node, ArrayList<InstanceElement> elems, boolean isInArray)
	{
		if (node instanceof ASubVariableReference)
		{
			ASubVariableReference subRef = (ASubVariableReference) node;
			if (subRef.getField() != null)
			{
				// A field becomes a C member access with an empty prefix and a dot plus the mapped
				// identifier as suffix.
				elems.add(new InstanceElement("", "." + CommonMapping.getCIdentifier(subRef.getField().getName().getText())));
				// When this member is the base of a subscript, the field is the array being
				// indexed, so it must not resolve as ARRAY.
				if (node.parent() instanceof AArrayVariableReference)
				{
					resolveTypeKind(subRef.getField().getType(), true);
				}
				else
				{
					resolveTypeKind(subRef.getField().getType(), false);
				}
				// The outermost field decides the type, so for s.a.b the type of b wins.
				typePending = false;
			}
			else if (subRef.getForeignPouVar() != null)
			{
				VariableReferenceVisitor visitor = new OperandVisitor(controller);
				visitor.setIsArrayElem(isInArray);

				// An empty instance name lets the nested visitor build only the member's own part,
				// which is then wrapped below.
				visitor.setInstanceName("");
				subRef.getForeignPouVar().apply(visitor);

				// the variable of a function block (or program) instance, reached through the
				// instance's POU structure as the instance data of the POU that declares it
				PouNameGetter pouNameGetter = new PouNameGetter();
				Utilities.getContainingElem(subRef.getForeignPouVar().getVariable()).apply(pouNameGetter);
				InstanceElement member = visitor.getInstance();
				// The member is wrapped with the function block instance begin and end of the POU
				// that declares the variable, prepended and appended to its own text.
				member.setPre(member.getPre() + POUMapping.getFunctionBlockInstanceBegin(pouNameGetter.getName()));
				member.setPost(POUMapping.getFunctionBlockInstanceEnd() + member.getPost());
				elems.add(member);
				// Only the first level that sees a pending type adopts the nested visitor's full
				// classification and names.
				if (typePending)
				{
					VarContextGetter pouTypeVisitor = new VarContextGetter();
					this.dataType = visitor.getDataType();
					this.primaryKind = visitor.getPrimaryKind();
					subRef.getForeignPouVar().getVariable().parent().apply(pouTypeVisitor);
					variableContext = pouTypeVisitor.getVariableContext();
					this.values.addAll(visitor.getValue());
					this.varKindName = visitor.getVarKindName();
					typePending = false;
				}
			}

			// Recursion continues into the base reference, and isInArray is reset since only the
			// outer access was an array element.
			return collectSubVariableElements(((ASubVariableReference) node).getVariableReference(), elems, false);
		}
		else if (node instanceof AArrayVariableReference)
		{
			return collectArraySubscripts(((AArrayVariableReference) node), elems);
		}
		else
		{
			VariableReferenceVisitor visitor = new OperandVisitor(controller);
			visitor.setInstanceName("");
			node.apply(visitor);

			// Sharing and context always come from the innermost plain variable, while the data
			// type is taken from it only if still pending.
			this.shared = visitor.shared;

			elems.add(visitor.getInstance());
			variableContext = visitor.getVariableContext();
			if (typePending)
			{
				this.dataType = visitor.getDataType();
				typePending = false;
			}
			// Names from the base are appended after any recorded by outer levels.
			this.values.addAll(visitor.getValue());
			return elems;
		}
	}

	public void setIsArrayElem(boolean isArrayElem)
	{
		this.isArrayElem = isArrayElem;
	}

	public IDataTypeEnum getDataType()
	{
		return this.dataType;
	}

	public VariableContext getVariableContext()
	{
		return variableContext;
	}

	public PrimaryKind getPrimaryKind()
	{
		return this.primaryKind;
	}

	@Override
	public void reset()
	{
		// Clears every resolution field and makes the type pending again, so one instance can
		// classify several references in turn.
		super.reset();
		this.dataType = null;
		this.primaryKind = null;
		typePending = true;
		this.isArrayElem = false;
		this.variableContext = null;
		this.varKindName = null;
	}

	public String getVarKindName()
	{
		// Call only after a resolution has set primaryKind. For a simple variable the C data type
		// name is returned, otherwise the stored type or variable name.
		if (primaryKind.compareTo(PrimaryKind.SIMPLE_VARIABLE) == 0)
		{
			return dataType.name();
		}
		return varKindName;
	}

	/**
	 * Does nothing once either dataType or primaryKind is set, so the first resolved level wins.
	 * Aggregates are checked first, and arrays map to ARRAY only when not subscripted. Elementary
	 * accumulator types come before function block and structure instances, an enumerated type is
	 * held as INT16U. Anything else, or a null type, sets the error flag.
	 */
	private void resolveTypeKind(IType type, boolean isSubRefernece)
	{
		if (dataType == null && primaryKind == null)
		{
			if (type != null)
			{
				if (type.getTypeName() != null)
				{
					// A named type sets the kind name here, and an unnamed one keeps the value set
					// by resolveVariableType.
					varKindName = type.getTypeName();
				}
				UserDefinedResolver typeVisitor = new UserDefinedResolver(controller);
				type.recogniseType(typeVisitor);
				if (typeVisitor.getAggregateTypeName() != CompositeTypeConstants.UNDEFINED)
				{
					if (typeVisitor.getAggregateTypeName().equals(CompositeTypeConstants.ARRAY) && !isSubRefernece)
					{
						primaryKind = PrimaryKind.ARRAY;
						dataType = CDataType.TADDRESS;
						return;
					}
					else if (typeVisitor.getAggregateTypeName().equals(CompositeTypeConstants.FUNCTION_BLOCK))
					{
						dataType = CDataType.TADDRESS;
						primaryKind = PrimaryKind.FUNCTION_BLOCK;
						return;
					}
					else if (typeVisitor.getAggregateTypeName().equals(CompositeTypeConstants.STRUCTURE))
					{
						primaryKind = PrimaryKind.STRUCTURE;
						dataType = CDataType.TADDRESS;
						return;
					}
				}
				// Elementary accumulator types map to their own C type and are checked before any
				// instance kinds.
				if (AccumulatorType.hasConst(typeVisitor.getElementaryType()))
				{
					dataType = CDataType.GET_INSTANCE.valueOf(typeVisitor.getElementaryIType());
					primaryKind = PrimaryKind.SIMPLE_VARIABLE;
				}
				else if (typeVisitor.getElementaryIType() instanceof AFunctionblockPou)
				{
					dataType = CDataType.TADDRESS;
					primaryKind = PrimaryKind.FUNCTION_BLOCK;
				}
				else if (typeVisitor.getElementaryIType() instanceof AStructureType)
				{
					dataType = CDataType.TADDRESS;
					primaryKind = PrimaryKind.STRUCTURE;
				}
				else if (typeVisitor.getElementaryIType() instanceof AEnumeratedType)
				{
					dataType = CDataType.INT16U;
					primaryKind = PrimaryKind.SIMPLE_VARIABLE;
				}
				else
				{
					setError(true);
				}
			}
			else
			{
				setError(true);
			}
		}
	}

	protected void resolveVariableType(PVariableReference node, String value, boolean isArrayElem2)
	{
		// The type is looked up with the controller attached to the node rather than with the
		// visitor's own controller.
		VariableRefTypeRetriever typeRetriever = new VariableRefTypeRetriever((AstController) node.getAstControllerFor());
		node.apply(typeRetriever);
		IType type = typeRetriever.getType();

		if (type == null)
		{
			setError(true);
		}
		else
		{
			// With an unnamed type the variable's name becomes the kind name, e.g. a variable x of
			// an unnamed type gives x.
			if (type.getTypeName() == null)
			{
				this.varKindName = value;
			}
			resolveTypeKind(type, isArrayElem2);
		}
	}

}
