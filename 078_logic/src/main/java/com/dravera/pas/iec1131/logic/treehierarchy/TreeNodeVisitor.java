package com.dravera.pas.iec1131.logic.treehierarchy;

import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.AGUIReferenceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.GUIFunctionNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.GUIGlobalVarNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.GUIInstanceNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.GUIPouCallNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.GUIPouInstanceNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.GUIPouNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.GUIStructElementNode;

/**
 * <code>TreeNodeVisitor</code> helps to create the correct tree node objects
 * shown in the tree view. The method <code>caseXXX()</code> is called, whenever an
 * adapted main AST-node is visited.
 */
public class TreeNodeVisitor extends DepthFirstAdapter
{
	/**
	 * Holds the result of the last matching case method. It is never reset. On a fresh visitor it
	 * stays null when the visited node matches no case, and on a reused visitor it keeps the
	 * previous result in that situation.
	 */
	private AGUIReferenceTreeNode _modelNode = null;

	/**
	 * Used for instance tree views. It is read by the POU, function, type, variable and struct
	 * element cases.
	 */
	private IInstanceTreeNode _itNode = null;

	/**
	 * Used for call tree views. The call cases always read it, the POU and function cases read it
	 * only as a fallback, and the type, variable and struct element cases never read it.
	 */
	private ICallTreeNode _ctNode = null;

	/**
	 * Accesses the model node.
	 * 
	 * @return the model node
	 */
	public AGUIReferenceTreeNode getModelNode()
	{
		// Null until some case method has assigned it.
		return _modelNode;
	}

	/**
	 * Sets the instance tree node.
	 * 
	 * @param itNode
	 *            the node
	 */
	public void setNode(IInstanceTreeNode itNode)
	{
		// Does not clear the call tree node, and the other overload does not clear this one. A
		// visitor reused across both trees therefore keeps whichever node was set earlier.
		_itNode = itNode;
	}

	/**
	 * Sets the call tree node.
	 * 
	 * @param ctNode
	 *            the node
	 */
	public void setNode(ICallTreeNode ctNode)
	{
		// Leaves any earlier instance tree node in place. The POU and function cases test that
		// field first, so it would win over the call tree node set here.
		_ctNode = ctNode;
	}

	/**
	 * case <code>AFunctionblockPou</code>.
	 * 
	 * @param node
	 *            the node
	 */
	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node)
	{
		// The instance tree node takes precedence, and the call tree node is used only when no
		// instance tree node has been set. Because super is not called, the adapter's default
		// handling of this node, including the walk into its children, does not run. Nested
		// declarations therefore cannot replace this result.
		if (_itNode != null)
		{
			_modelNode = new GUIPouNode(_itNode);
		}
		else
		{
			_modelNode = new GUIPouNode(_ctNode);
		}
	}

	/**
	 * case <code>AFunctionElem</code>.
	 * 
	 * @param node
	 *            the node
	 */
	@Override
	public void caseAFunctionElem(AFunctionElem node)
	{
		// Same precedence as for POUs: the instance tree node first, otherwise the call tree node.
		if (_itNode != null)
		{
			_modelNode = new GUIFunctionNode(_itNode);
		}
		else
		{
			_modelNode = new GUIFunctionNode(_ctNode);
		}
	}

    /**
	 * case {@link AFbInvocationStatement}.
	 *  
	 * @param node
	 *            AST node
     */
    @Override
    public void caseAFbInvocationStatement(AFbInvocationStatement node) {
        // Every call-site case builds a GUIPouCallNode from the call tree node alone and never
        // consults _itNode. If only an instance tree node was set, null is passed to the
        // constructor. The call's children are not walked, so argument expressions cannot
        // overwrite the result.
        _modelNode = new GUIPouCallNode(_ctNode);
    }
    
    /**
     * case {@link ACalIlOperation}.
     * 
     * @param node
     *            AST node
     */
    @Override
    public void caseACalIlOperation(ACalIlOperation node)
    {
        _modelNode = new GUIPouCallNode(_ctNode);
    }
    
    /**
     * case {@link ACalcIlOperation}.
     * 
     * @param node
     *            AST node
     */
    @Override
    public void caseACalcIlOperation(ACalcIlOperation node)
    {
        _modelNode = new GUIPouCallNode(_ctNode);
    }
    
    /**
     * case {@link ACalcnIlOperation}.
     * 
     * @param node
     *            AST node
     */
    @Override
    public void caseACalcnIlOperation(ACalcnIlOperation node)
    {
        _modelNode = new GUIPouCallNode(_ctNode);
    }
    
    /**
     * case {@link ANonFormalCalcIlOperation}.
     * 
     * @param node
     *            AST node
     */
    public void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node)
    {
        _modelNode = new GUIPouCallNode(_ctNode);
    }
    
    /**
     * case {@link ANonFormalCalcnIlOperation}.
     * 
     * @param node
     *            AST node
     */
    public void caseANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node)
    {
        _modelNode = new GUIPouCallNode(_ctNode);
    }
    
    /**
     * case {@link ANonFormalCalIlOperation}.
     * 
     * @param node
     *            AST node
     */
    public void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node)
    {
        _modelNode = new GUIPouCallNode(_ctNode);
    }
    
    /**
     * case {@link AFunctionIlOperation}.
     * 
     * @param node
     *            AST node
     */
    public void caseAFunctionIlOperation(AFunctionIlOperation node)
    {
        _modelNode = new GUIPouCallNode(_ctNode);
    }
    
    /**
     * case {@link AFunctionExpression}.
     * 
     * @param node
     *            AST node
     */
    @Override
    public void caseAFunctionExpression(AFunctionExpression node)
    {
        _modelNode = new GUIPouCallNode(_ctNode);
    }
    
    /**
     * case {@link AFormalFuncCallIlOperation}.
     * 
     * @param node
     *            AST node
     */
    @Override
    public void caseAFormalFuncCallIlOperation(
        AFormalFuncCallIlOperation node)
    {
        _modelNode = new GUIPouCallNode(_ctNode);
    }
    
    /**
     * case {@link ACalLDNode}.
     * 
     * @param node
     *            AST node
     */
    public void caseACalLDNode(ACalLDNode node)
    {
        _modelNode = new GUIPouCallNode(_ctNode);
    }
    
    /**
     * case {@link AFuncLDNode}.
     * 
     * @param node
     *            AST node
     */
    @Override
    public void caseAFuncLDNode(AFuncLDNode node)
    {
        _modelNode = new GUIPouCallNode(_ctNode);
    }
    
	/**
	 * case <code>APouElem</code>.
	 * 
	 * @param node
	 *            <code>Node</code>
	 */
	public void caseAPouElem(APouElem node)
	{
		// Same precedence as the other POU cases: the instance tree node first, otherwise the call
		// tree node.
		if (_itNode != null)
		{
			_modelNode = new GUIPouNode(_itNode);
		}
		else
		{
			_modelNode = new GUIPouNode(_ctNode);
		}
	}

	/**
	 * case <code>AProgramPou</code>.
	 * 
	 * @param node
	 *            the node
	 */
	@Override
	public void caseAProgramPou(AProgramPou node)
	{
		// Program POUs follow the same precedence and produce the same node class as function
		// block POUs.
		if (_itNode != null)
		{
			_modelNode = new GUIPouNode(_itNode);
		}
		else
		{
			_modelNode = new GUIPouNode(_ctNode);
		}
	}

	/**
	 * case <code>ASimpleTypeDecl</code>.
	 * 
	 * @param node
	 *            <code>Node</code>
	 */
	@Override
	public void caseASimpleTypeDecl(ASimpleTypeDecl node)
	{
		// Only meaningful in the instance tree. When no instance tree node is set, nothing is
		// assigned and the previous result, or null, remains.
		if (_itNode != null)
		{
			_modelNode = new GUIInstanceNode(_itNode);
		}
	}

	/**
	 * case <code>AArrayType</code>.
	 * 
	 * @param node
	 *            <code>Node</code>
	 */
	@Override
	public void caseAArrayType(AArrayType node)
	{
		// As with simple type declarations, array types produce a node only for the instance tree.
		// Otherwise the result is left unchanged.
		if (_itNode != null)
		{
			_modelNode = new GUIInstanceNode(_itNode);
		}
	}
	
	/**
	 * Shared by every variable case, so the global versus instance decision is made in one place.
	 * Only the direct parent is examined. A variable whose parent is AGlobalVariables becomes a
	 * global variable node, and anything deeper or elsewhere goes down the instance branch. The
	 * cast to Object lets the instanceof test compile whatever the declared return type of
	 * parent() is. Every branch builds from _itNode, so with only a call tree node set, null is
	 * passed to the constructor.
	 */
	private void createVariableNode(PVariable node)
	{
        // Global variable
		if ((Object) node.parent() instanceof AGlobalVariables)
		{
			_modelNode = new GUIGlobalVarNode(_itNode);
		}
		// Instance
		else
		{
            // Instance of function block
			if (node.getType() instanceof AFunctionblockPou)
			{
				// A variable typed by a function block gets a POU instance node rather than a
				// plain instance node.
				_modelNode = new GUIPouInstanceNode(_itNode);
			}
            // Instance of user defined type
            else if (node.getType() instanceof AStructureType 
                     && node.getType().getNode().getId() != null)
            {
                // Only a named structure type, one whose getNode().getId() is non-null, is treated
                // like a function block instance. An anonymous structure has a null id and falls
                // through to a plain instance node.
                _modelNode = new GUIPouInstanceNode(_itNode);
            }
			else
			{
				// Any type that is neither a function block nor a named structure ends here,
				// including a structure type without an id.
				_modelNode = new GUIInstanceNode(_itNode);
			}
		}		
	}
	
	/**
	 * case <code>ASafeBoolVariable</code>.
	 * 
	 * @param node
	 *            <code>Node</code>
	 */
	@Override
	public void caseASafeBoolVariable(ASafeBoolVariable node)
	{
		// Safe and non-safe variable cases all delegate unchanged to createVariableNode. A safe
		// variant receives the same node class as its plain counterpart.
		createVariableNode(node);
	}
	
	/**
     * case <code>ASafeByteVariable</code>.
     * 
     * @param node
     *            <code>Node</code>
     */
	@Override
    public void caseASafeByteVariable(ASafeByteVariable node)
    {
        createVariableNode(node);
    }
	
    /**
     * case <code>ASafeFEdgeVariable</code>.
     * 
     * @param node
     *            <code>Node</code>
     */
	@Override
    public void caseASafeFEdgeVariable(ASafeFEdgeVariable node)
    {
        createVariableNode(node);
    }
    
    /**
     * case <code>ASafeLintVariable</code>.
     * 
     * @param node
     *            <code>Node</code>
     */
	@Override
     public void caseASafeLintVariable(ASafeLintVariable node)
     {
         createVariableNode(node);
     }
    
    /**
     * case <code>ASafeLwordVariable</code>.
     * 
     * @param node
     *            <code>Node</code>
     */
	@Override
    public void caseASafeLwordVariable(ASafeLwordVariable node)
    {
        createVariableNode(node);
    }
    
    /**
     * case <code>ASafeTimeVariable</code>.
     * 
     * @param node
     *            <code>Node</code>
     */
	@Override
    public void caseASafeTimeVariable(ASafeTimeVariable node)
    {
        createVariableNode(node);
    }
    
    /**
     * case <code>ASafeTodVariable</code>.
     * 
     * @param node
     *            <code>Node</code>
     */
	@Override
    public void caseASafeTodVariable(ASafeTodVariable node)
    {
        createVariableNode(node);
    }
    
    /**
     * case <code>ASafeUdintVariable</code>.
     * 
     * @param node
     *            <code>Node</code>
     */
	@Override
    public void caseASafeUdintVariable(ASafeUdintVariable node)
    {
        createVariableNode(node);
    }
    
    /**
     * case <code>ASafeUintVariable</code>.
     * 
     * @param node
     *            <code>Node</code>
     */
	@Override
    public void caseASafeUintVariable(ASafeUintVariable node)
    {
        createVariableNode(node);
    }
    
    /**
     * case <code>ASafeUsintVariable</code>.
     * 
     * @param node
     *            <code>Node</code>
     */
	@Override
    public void caseASafeUsintVariable(ASafeUsintVariable node)
    {
        createVariableNode(node);
    }
    
    /**
     * case <code>ASafeWordVariable</code>.
     * 
     * @param node
     *            <code>Node</code>
     */
	@Override
    public void caseASafeWordVariable(ASafeWordVariable node)
    {
        createVariableNode(node);
    }
    
    /**
     * case <code>ASafeDateAndTimeVariable</code>.
     * 
     * @param node
     *            <code>Node</code>
     */
	@Override
    public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node)
    {
        createVariableNode(node);
    }
    
    /**
     * case <code>ASafeDateVariable</code>.
     * 
     * @param node
     *            <code>Node</code>
     */
	@Override
    public void caseASafeDateVariable(ASafeDateVariable node)
    {
        createVariableNode(node);
    }
    
    /**
     * case <code>ASafeDintVariable</code>.
     * 
     * @param node
     *            <code>Node</code>
     */
	@Override
    public void caseASafeDintVariable(ASafeDintVariable node)
    {
        createVariableNode(node);
    }
    
    /**
     * case <code>ASafeDwordVariable</code>.
     * 
     * @param node
     *            <code>Node</code>
     */
	@Override
    public void caseASafeDwordVariable(ASafeDwordVariable node)
    {
        createVariableNode(node);
    }
    
    /**
     * case <code>ASafeRealVariable</code>.
     * 
     * @param node
     *            <code>Node</code>
     */
	@Override
    public void caseASafeRealVariable(ASafeRealVariable node)
    {
        createVariableNode(node);
    }
    
    /**
     * case <code>ASafeSintVariable</code>.
     * 
     * @param node
     *            <code>Node</code>
     */
	@Override
    public void caseASafeSintVariable(ASafeSintVariable node)
    {
        createVariableNode(node);
    }
    
    /**
     * case <code>ASafeIntVariable</code>.
     * 
     * @param node
     *            <code>Node</code>
     */
	@Override
    public void caseASafeIntVariable(ASafeIntVariable node)
    {
        createVariableNode(node);
    }
    
    /**
     * case <code>ASafeLrealVariable</code>.
     * 
     * @param node
     *            <code>Node</code>
     */
	@Override
    public void caseASafeLrealVariable(ASafeLrealVariable node)
    {
        createVariableNode(node);
    }
    
    /**
     * case <code>ASafeUlintVariable</code>.
     * 
     * @param node
     *            <code>Node</code>
     */
	@Override
    public void caseASafeUlintVariable(ASafeUlintVariable node)
    {
        createVariableNode(node);
    }

    /**
	 * case <code>ABoolVariable</code>.
	 * 
	 * @param node
	 *            <code>Node</code>
	 */
	@Override
	public void caseABoolVariable(ABoolVariable node)
	{
		createVariableNode(node);
	}

	/**
	 * case <code>AByteVariable</code>.
	 * 
	 * @param node
	 *            <code>Node</code>
	 */
	@Override
	public void caseAByteVariable(AByteVariable node)
	{
		createVariableNode(node);
	}

	/**
	 * case <code>AArrayVariable</code>.
	 * 
	 * @param node
	 *            <code>Node</code>
	 */
	@Override
	public void caseAArrayVariable(AArrayVariable node)
	{
		// An array variable is classified like any other variable, by its parent and by its
		// declared type. Array element types are not examined here.
		createVariableNode(node);
	}

	/**
	 * case <code>AFEdgeVariable</code>.
	 * 
	 * @param node
	 *            <code>Node</code>
	 */
	@Override
	public void caseAFEdgeVariable(AFEdgeVariable node)
	{
		createVariableNode(node);
	}

    /**
     * case <code>ASafeREdgeVariable</code>.
     * 
     * @param node
     *            <code>Node</code>
     */
	@Override
    public void caseASafeREdgeVariable(ASafeREdgeVariable node)
    {
        createVariableNode(node);
    }
    
    /**
     * case <code>ALintVariable</code>.
     * 
     * @param node
     *            <code>Node</code>
     */
	@Override
    public void caseALintVariable(ALintVariable node)
    {
        createVariableNode(node);
    }
    
    /**
     * case <code>ALwordVariable</code>.
     * 
     * @param node
     *            <code>Node</code>
     */
	@Override
    public void caseALwordVariable(ALwordVariable node)
    {
        createVariableNode(node);
    }
    
	/**
	 * case <code>ASubrangeVariable</code>.
	 * 
	 * @param node
	 *            <code>Node</code>
	 */
	@Override
	public void caseASubrangeVariable(ASubrangeVariable node)
	{
		createVariableNode(node);
	}
	
    /**
     * case <code>ATimeVariable</code>.
     * 
     * @param node
     *            <code>Node</code>
     */
	@Override
    public void caseATimeVariable(ATimeVariable node)
    {
        createVariableNode(node);
    }
    
    /**
     * case <code>ATodVariable</code>.
     * 
     * @param node
     *            <code>Node</code>
     */
	@Override
    public void caseATodVariable(ATodVariable node)
    {
        createVariableNode(node);
    }
    
    /**
     * case <code>AUdintVariable</code>.
     * 
     * @param node
     *            <code>Node</code>
     */
	@Override
    public void caseAUdintVariable(AUdintVariable node)
    {
        createVariableNode(node);
    }
    
    /**
     * case <code>AUintVariable</code>.
     * 
     * @param node
     *            <code>Node</code>
     */
	@Override
    public void caseAUintVariable(AUintVariable node)
    {
        createVariableNode(node);
    }

	/**
	 * case <code>AUsintVariable</code>.
	 * 
	 * @param node
	 *            <code>Node</code>
	 */
	@Override
	public void caseAUsintVariable(AUsintVariable node)
	{
		createVariableNode(node);
	}

	/**
	 * case <code>AWordVariable</code>.
	 * 
	 * @param node
	 *            <code>Node</code>
	 */
	@Override
	public void caseAWordVariable(AWordVariable node)
	{
		createVariableNode(node);
	}

	/**
	 * case <code>AWideStringVariable</code>.
	 * 
	 * @param node
	 *            <code>Node</code>
	 */
	@Override
	public void caseAWideStringVariable(AWideStringVariable node)
	{
		createVariableNode(node);
	}

	/**
	 * case <code>ADateAndTimeVariable</code>.
	 * 
	 * @param node
	 *            <code>Node</code>
	 */
	@Override
	public void caseADateAndTimeVariable(ADateAndTimeVariable node)
	{
		createVariableNode(node);
	}

	/**
	 * case <code>ADateVariable</code>.
	 * 
	 * @param node
	 *            <code>Node</code>
	 */
	@Override
	public void caseADateVariable(ADateVariable node)
	{
		createVariableNode(node);
	}

	/**
	 * case <code>ADintVariable</code>.
	 * 
	 * @param node
	 *            <code>Node</code>
	 */
	@Override
	public void caseADintVariable(ADintVariable node)
	{
		createVariableNode(node);
	}

	/**
	 * case <code>ADwordVariable</code>.
	 * 
	 * @param node
	 *            <code>Node</code>
	 */
	@Override
	public void caseADwordVariable(ADwordVariable node)
	{
		createVariableNode(node);
	}

	/**
	 * case <code>AEnumVariable</code>.
	 * 
	 * @param node
	 *            <code>Node</code>
	 */
	@Override
	public void caseAEnumVariable(AEnumVariable node)
	{
		createVariableNode(node);
	}

	/**
	 * case <code>ARealVariable</code>.
	 * 
	 * @param node
	 *            <code>Node</code>
	 */
	@Override
	public void caseARealVariable(ARealVariable node)
	{
		createVariableNode(node);
	}

	/**
	 * case <code>ASintVariable</code>.
	 * 
	 * @param node
	 *            <code>Node</code>
	 */
	@Override
	public void caseASintVariable(ASintVariable node)
	{
		createVariableNode(node);
	}

	/**
	 * case <code>AStringVariable</code>.
	 * 
	 * @param node
	 *            <code>Node</code>
	 */
	@Override
	public void caseAStringVariable(AStringVariable node)
	{
		createVariableNode(node);
	}

	/**
	 * case <code>AIntVariable</code>.
	 * 
	 * @param node
	 *            <code>Node</code>
	 */
	@Override
	public void caseAIntVariable(AIntVariable node)
	{
		createVariableNode(node);
	}

	/**
	 * case <code>AUserDefinedVariable</code>.
	 * 
	 * @param node
	 *            <code>Node</code>
	 */
	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node)
	{
		// A user defined variable whose type is a named structure becomes a POU instance node in
		// createVariableNode. Its type node is not walked, so caseAStructureType is not reached
		// from here.
		createVariableNode(node);
	}

	/**
	 * case <code>ALrealVariable</code>.
	 * 
	 * @param node
	 *            <code>Node</code>
	 */
	@Override
	public void caseALrealVariable(ALrealVariable node)
	{
		createVariableNode(node);
	}

	/**
	 * case <code>AUlintVariable</code>.
	 * 
	 * @param node
	 *            <code>Node</code>
	 */
	@Override
	public void caseAUlintVariable(AUlintVariable node)
	{
		createVariableNode(node);
	}

    /**
     * case <code>AREdgeVariable</code>.
     * 
     * @param node
     *            <code>Node</code>
     */
    @Override
    public void caseAREdgeVariable(AREdgeVariable node)
    {
        createVariableNode(node);
    }

    /**
     * case <code>AStructureType</code>.
     * 
     * @param node
     *            <code>Node</code>
     */
    @Override
    public void caseAStructureType(AStructureType node)
    {
        // Struct reference (AUserDefinedVariable)
        if (node.getStructElementDeclaration() == null)
        {
            // A structure type without element declarations is a reference to a user defined type,
            // reached from an AUserDefinedVariable. A single struct element node built from the
            // instance tree node stands for it, and the walk stops here. When declarations are
            // present, the else branch calls super instead, which walks into the element
            // declarations so that their own case methods set the result.
            _modelNode = new GUIStructElementNode(_itNode);
        }
        else
        {
            // Normal step into structure
            super.caseAStructureType(node);
        }
    }

    /**
	 * case <code>AArrayStructElementDeclaration</code>.
	 * 
	 * @param node
	 *            <code>Node</code>
	 */
	public void caseAArrayStructElementDeclaration(
			AArrayStructElementDeclaration node)
	{
		// Each element declaration case reached while super.caseAStructureType walks a structure
		// overwrites _modelNode. When a structure has several elements, the last one visited
		// decides the result. Like the other element cases, this one builds only from _itNode and
		// does not descend further.
		_modelNode = new GUIStructElementNode(_itNode);
	}

    /**
	 * case <code>AEnumStructElementDeclaration</code>.
	 * 
	 * @param node
	 *            <code>Node</code>
	 */
	public void caseAEnumStructElementDeclaration(
			AEnumStructElementDeclaration node)
	{
		// Built from the instance tree node only. The enumeration values below this declaration
		// are not visited.
		_modelNode = new GUIStructElementNode(_itNode);
	}

    /**
	 * case <code>ASimpleStructElementDeclaration</code>.
	 * 
	 * @param node
	 *            <code>Node</code>
	 */
	public void caseASimpleStructElementDeclaration(
			ASimpleStructElementDeclaration node)
	{
		_modelNode = new GUIStructElementNode(_itNode);
	}

    /**
	 * case <code>ASubrangeStructElementDeclaration</code>.
	 * 
	 * @param node
	 *            <code>Node</code>
	 */
	public void caseASubrangeStructElementDeclaration(
			ASubrangeStructElementDeclaration node)
	{
		_modelNode = new GUIStructElementNode(_itNode);
	}

    /**
	 * case <code>AUserTypeStructElementDeclaration</code>.
	 * 
	 * @param node
	 *            <code>Node</code>
	 */
	public void caseAUserTypeStructElementDeclaration(
			AUserTypeStructElementDeclaration node)
	{
		// A user type element yields a struct element node directly. The referenced type's own
		// elements are not walked from here.
		_modelNode = new GUIStructElementNode(_itNode);
	}

    /**
	 * case <code>AStringStructElementDeclaration</code>.
	 * 
	 * @param node
	 *            <code>Node</code>
	 */
	public void caseAStringStructElementDeclaration(
			AStringStructElementDeclaration node)
	{
		_modelNode = new GUIStructElementNode(_itNode);
	}

}
