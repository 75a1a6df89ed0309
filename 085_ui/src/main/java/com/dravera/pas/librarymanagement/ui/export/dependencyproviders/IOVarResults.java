/*
 * Classifies the variables in the interface of a function or POU element so they can be exported.
 * getIOVars builds an instance tree from the element and collects its leaf variable paths in
 * first-seen order. getAllVars then maps each variable's declaring section and location prefix to
 * a VarType, and wraps it in an IOVar whose path has the leading instance name removed. Each
 * public query rebuilds the tree from the element, so nothing is cached between calls.
 */
package com.dravera.pas.librarymanagement.ui.export.dependencyproviders;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITFromNodeBuilder;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;
import com.dravera.pas.hal.instancetree.degenerated.visitors.PouInterfacesCollector;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;

public class IOVarResults {
	
	public enum VarType
	{
		Ordinary,
		Input,
		Output,
		InputOutput,
		LocatedInput,
		LocatedOutput;
	}
	
	private static class VariablePath
	{
		private PVariable _variable;
		private String _path;
		VariablePath(PVariable pVariable, String path)
		{
			_path = path;
			_variable =pVariable;
		}
		public String getPath() {
			return _path;
		}
		public PVariable getVariable() {
			return _variable;
		}
	}
	
	/**
	 * One exported variable with its path relative to the instance. extensionOf is filled only for
	 * a variable that extends another, and this constructor leaves extendedBy null.
	 */
	public static class IOVar
	{
		public final String path; 
		public final PVariable var;
		public VarType varType;
		public boolean extendedVar;
		public String extensionOf = null;
		public String extendedBy = null;
		
		public IOVar(VariablePath var, VarType varType)
		{
			String instancePath = var.getPath();
			
			// Everything up to and including the first dot is dropped, so "inst.fb1.x" becomes
			// "fb1.x". With no dot, indexOf gives -1, so substring(0) keeps the whole path.
			int start = Integer.valueOf(instancePath.indexOf('.'));
			
			//Remove instance name in path
			instancePath = instancePath.substring(start+1);
			
			PVariable thisVar = var.getVariable();
			
			this.path = instancePath;
			this.var = thisVar;
			this.varType = varType;
			this.extendedVar = (thisVar.getExtensionOf() != null);
			if (extendedVar)
			{
				PVariable extendedVar = thisVar.getExtensionOf().getVariable(); 
				// The extended variable's first declared name replaces the last path segment. For
				// example, "fb1.x" extending a variable named y gives "fb1.y", and a path without
				// dots gives just "y".
				int lastDot = instancePath.lastIndexOf('.');
				String rootPath = lastDot == -1 ? "" : instancePath.substring(0, lastDot+1);
				this.extensionOf = rootPath + (extendedVar.getVarNames().get(0).getText());
			}
		}
	}
	private final PElem elem;
	private final TextNode pouNode;
	private final AstController _controller;
	
	/**
	 * Precondition: elem is an AFunctionElem or an APouElem, since any other PElem makes the
	 * else-branch cast throw ClassCastException. A function keeps its var section as pouNode;
	 * other elements keep their POU node.
	 */
	public IOVarResults(AstController controller, PElem elem) {
		this._controller = controller;
		this.elem = elem;
		if (elem instanceof AFunctionElem){
			final AFunctionElem pouElement = (AFunctionElem) elem;
			pouNode = pouElement.getVarSection();
		}
		else{
			final APouElem pouElement = (APouElem) elem;
			pouNode = pouElement.getPou();
		}
	}
	
	/**
	 * Returns an empty list when elem is neither kind, or when the collector reports a bad
	 * interface or container errors. Keying by path merges duplicate paths into one entry: the
	 * later variable wins, but the first position is kept.
	 */
	private List<VariablePath> getIOVars(PElem elem)
	{
		LinkedHashMap<String, PVariable> varMap = new LinkedHashMap<>();
		List<VariablePath> vars = new ArrayList<>();
		if( elem instanceof APouElem || elem instanceof AFunctionElem )
		{
			final ITFromNodeBuilder itBuilder = new ITFromNodeBuilder(this._controller, false, true);
			elem.apply(itBuilder);
			
			final PouInterfacesCollector pouInterfaceCollector = new PouInterfacesCollector(elem);
			itBuilder.getIT().apply(pouInterfaceCollector);
			
			if( pouInterfaceCollector.isBadInterface() || pouInterfaceCollector.containersErrors() ){
				return vars;
			}
			
			if( null != pouInterfaceCollector.getLeafNodeList() ){
				for( final Deque<IITNode> node : pouInterfaceCollector.getLeafNodeList() ){
					// The last node of each deque is the leaf, and its AST node is cast to
					// PVariable, so every leaf is expected to be a variable declaration.
					final PVariable var = (PVariable) node.getLast().getASTNode();
					final String path = ITUtils.getPathInStringFormat( node );
					varMap.put(path, var);
				}
			}
		}
		for(String path : varMap.keySet())
		{
			vars.add(new VariablePath(varMap.get(path), path));
		}
		return vars;
	}
	
	public List<IOVar> getAllVars()
	{
		List<VariablePath> vars = getIOVars(this.elem);
		ArrayList<IOVar> results = new ArrayList<>();
		for(VariablePath v: vars)
		{
			PVariable pvar = v.getVariable();
			VarType  varType = null;
			
			// The declaring section decides the type. Ordinary variables count only when located,
			// either directly or through the variable they extend. Variables of any other section,
			// such as in-out sections, get no type.
			if (pvar.parent() instanceof AOutputVariables)
			{
				varType = VarType.Output;
			}
			else if (pvar.parent() instanceof AInputVariables)
			{
				varType = VarType.Input;
			}
			else if (pvar.parent() instanceof AOrdinaryVariables)
			{
				PLocationPrefix prefix = pvar.getLocationPrefix();
				if (prefix instanceof AOutputLocationPrefix)
				{
					varType = VarType.LocatedOutput;
				}
				else if (prefix instanceof AInputLocationPrefix)
				{
					varType = VarType.LocatedInput;
				}
				else if (pvar.getExtensionOf() != null)
				{
					// An unlocated ordinary variable that extends a located one takes the located
					// type of the variable it extends.
					PVariable extendedVar = pvar.getExtensionOf().getVariable();
					PLocationPrefix extendedPrefix = extendedVar.getLocationPrefix();
					if (extendedPrefix instanceof AOutputLocationPrefix)
					{
						varType = VarType.LocatedOutput;
					}
					else if (extendedPrefix instanceof AInputLocationPrefix)
					{
						varType = VarType.LocatedInput;
					}
				}
			}
			//FB variables in functions are at AFunctionVarSection level
			else if (pvar.parent() instanceof AFunctionVarSection)
			{
				varType = VarType.Output;
			}
			// A null type keeps the variable out of the result, for example an ordinary variable
			// with neither a prefix nor a located extension.
			if (varType != null)
				results.add(new IOVar(v,varType));
		}
		return results;
	}

	/**
	 * Rebuilds the interface and reports whether any variable is declared in an in-out section,
	 * which getAllVars leaves out.
	 */
	public boolean hasInputOutputVars()
	{
		List<VariablePath> vars = getIOVars(this.elem);
		for(VariablePath v: vars)
		{
			if (v.getVariable().parent() instanceof AIOVariables)
				return true;
		}
		return false;
	}
	
	public boolean isFunctionBlock()
	{
		// For a function, pouNode is its var section, so this is false for every function.
		return pouNode instanceof AFunctionblockPou;
	}

	public boolean isFunction()
	{
		return elem instanceof AFunctionElem;
	}
	
}
