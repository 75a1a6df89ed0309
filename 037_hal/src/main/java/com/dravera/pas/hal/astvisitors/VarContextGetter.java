package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AConstantVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ARetainPersistentVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ARetainVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;

import java.util.EnumSet;

/**
 * This class can be used to find out in which variable var sections the visited type element occurs.
 * When we walk the ast from the start symbol PResource down to the type element it is important that we
 * store the current variable section. Otherwise it is not possible for the type element to find out
 * what type of variable declaration it belongs to.
 */
public class VarContextGetter extends AnalysisAdapter
{
	/**
	 * Null until a section case has run, and again after reset. An AnalysisAdapter only dispatches
	 * on the node it is applied to, so applying this to a section sets the context without walking
	 * that section's children.
	 */
	private VariableContext _variableContext;
	
	/**
	 * Only reset empties this set. Section cases only add to it, so reusing the getter without
	 * reset mixes qualifiers from earlier sections.
	 */
	EnumSet<VariableQualifier> _variableQualifiers = EnumSet.noneOf(VariableQualifier.class);
	
	/** This method returns the qualifiers of the current section*/
	public EnumSet<VariableQualifier> getQualifiers()
	{
		return _variableQualifiers;
	}

	@Override
    public void caseAIOVariables(AIOVariables node)
    {
		// Only the context is set here. Qualifiers are read only for input, output, external,
		// global and ordinary sections.
		_variableContext = VariableContext.IN_OUT_VAR;
    }

	@Override
	public void caseATempVariables(ATempVariables node) {
		_variableContext = VariableContext.TEMP_VAR;
	}

	@Override
	public void caseAInputVariables(AInputVariables node) {
		if(node.getVarQualifier() != null) {
			// The resolver is an inner class and writes straight into this getter's qualifier set.
			QualifierResolver qualifierResolver = new QualifierResolver();
			node.getVarQualifier().apply(qualifierResolver);
		}
		
		_variableContext = VariableContext.INPUT_VAR;
	}

	@Override
	public void caseAOutputVariables(AOutputVariables node) {
		if(node.getVarQualifier() != null) {
			QualifierResolver qualifierResolver = new QualifierResolver();
			node.getVarQualifier().apply(qualifierResolver);
		}
		
		_variableContext = VariableContext.OUTPUT_VAR;		
	}

	@Override
	public void caseAExternalVariables(AExternalVariables node) {
		if(node.getVarQualifier() != null) {
			QualifierResolver qualifierResolver = new QualifierResolver();
			node.getVarQualifier().apply(qualifierResolver);
		}
		
		_variableContext = VariableContext.EXTERNAL_VAR;
	}

	@Override
	public void caseAGlobalVariables(AGlobalVariables node) {
		if(node.getVarQualifier() != null) {
			QualifierResolver qualifierResolver = new QualifierResolver();
			node.getVarQualifier().apply(qualifierResolver);
		}
		
		_variableContext = VariableContext.GLOBAL_VAR;
	}
	
	@Override
	public void caseAOrdinaryVariables(AOrdinaryVariables node) {
		if(node.getVarQualifier() != null) {
			QualifierResolver qualifierResolver = new QualifierResolver();
			node.getVarQualifier().apply(qualifierResolver);
		}
		
		_variableContext = VariableContext.LOCAL_VAR;
	}

	/**
	 * A function's own section stands for its return variable.
	 */
	@Override
	public void caseAFunctionVarSection(AFunctionVarSection node) {
		_variableContext = VariableContext.FUNC_RET_VAR;
	}
	
	/**
	 * This method uses the passed variable node and its parents to analyse if the variable is a 
	 * interface variable of a function block. This gives us the power to distinguish between variable assignments like
	 * e.g. RetainRegister.InVar whereby InVar is a interface variable of a function block and
	 * assignments of like IN_VAR whereby IN_VAR is a variable which e.g. belongs to the var input section.
	 */
	public boolean isInterfaceVariableFB(PVariable node)
	{
		//apply the visitor to the parent to find out what type of variable declaration the node belongs to.
		node.parent().apply(this);
		
		// FUNC_RET_VAR does not count here, unlike in isInterfaceVariable. A variable with any
		// location prefix counts whatever its section, and the parent's context stays set after
		// the call.
		if( (getVariableContext() == VariableContext.IN_OUT_VAR) || 
			(getVariableContext() == VariableContext.INPUT_VAR) ||
			(getVariableContext() == VariableContext.OUTPUT_VAR) ) return true;
		
		if( node.getLocationPrefix() != null ) return true;
		
		return false;
	}
	
	/**
	 * This method uses the passed variable node and its parents to analyse if the variable is a 
	 * interface variable. This gives us the power to distinguish between variable assignments like
	 * e.g. RetainRegister.InVar whereby InVar is a interface variable of a function block and
	 * assignments of like IN_VAR whereby IN_VAR is a variable which e.g. belongs to the var input section.
	 */
	public boolean isInterfaceVariable(PVariable node)
	{
		//apply the visitor to the parent to find out what type of variable declaration the node belongs to.
		node.parent().apply(this);
		
		// Same as isInterfaceVariableFB, except that a function's return variable also counts as
		// interface.
		if( (getVariableContext() == VariableContext.IN_OUT_VAR) || 
			(getVariableContext() == VariableContext.INPUT_VAR) ||
			(getVariableContext() == VariableContext.FUNC_RET_VAR) ||
			(getVariableContext() == VariableContext.OUTPUT_VAR) ) return true;
		
		if( node.getLocationPrefix() != null ) return true;
		
		return false;
	}
	
	/**
	 * This method returns true if the passed node is a input interface variable.
	 */
	public boolean isInputInterface(PVariable node)
	{
		// The parent must be a section node handled above to set the context. Call reset
		// beforehand so a value left from an earlier node is not read.
		node.parent().apply(this);
		
		if( getVariableContext() == VariableContext.INPUT_VAR ) return true;
		if( (node.getLocationPrefix() != null) &&
			(node.getLocationPrefix() instanceof AInputLocationPrefix) ) return true;
		
		return false;
	}
	/**
	 * This method returns true if the passed node is a output interface variable.
	 */
	public boolean isOutputInterface(PVariable node)
	{
		node.parent().apply(this);
		// A function's return variable is treated as an output.
		if( (getVariableContext() == VariableContext.OUTPUT_VAR) ||
					(getVariableContext() == VariableContext.FUNC_RET_VAR) )return true; 

		if( (node.getLocationPrefix() != null) &&
				(node.getLocationPrefix() instanceof AOutputLocationPrefix) ) return true;
	
		return false;
	}
	
	/**
	 * An external variable counts as located when its resolved global declaration has a location
	 * prefix. It is false when there is no global declaration, and for any node that is neither
	 * kind.
	 */
	public boolean isLocatedVariable(Node node) {
		if (node instanceof PVariable ) {
			if (((PVariable) node).getLocationPrefix() != null ) {
				return true;
			}
		} else if (node instanceof PExternalVariable) {
			PVariable var = ((PExternalVariable) node).getGlobalDecl();
			if (var != null) {
				if (var.getLocationPrefix() != null ){
					return true;
				}
			}
		}
		return false;
	}
	
	public boolean isLocatedInputVariable (Node node) {
		if( node instanceof PVariable ) {
			if ( ((PVariable) node).getLocationPrefix() instanceof AInputLocationPrefix) {
				return true;
			}	
		} else if(node instanceof PExternalVariable) {
				PVariable var = ((PExternalVariable) node).getGlobalDecl();
			if (var != null) {
				if (var.getLocationPrefix() instanceof AInputLocationPrefix) {
					return true;
				}
			}
		}
		return false;
	}
	
	public boolean isLocatedOutputVariable (Node node) {
		if( node instanceof PVariable ) {
			if ( ((PVariable) node).getLocationPrefix() instanceof AOutputLocationPrefix) {
				return true;
			}	
		} else if(node instanceof PExternalVariable) {
				PVariable var = ((PExternalVariable) node).getGlobalDecl();
			if (var != null) { 
				if (var.getLocationPrefix() instanceof AOutputLocationPrefix) {
					return true;
				}
			}
		}
		return false;
	}

	
	/**
	 * This method returns the variable context of the ast node which this visitor handles.
	 * Depending on the ast node it can be null.
	 */
	public VariableContext getVariableContext()
	{
		return _variableContext;
	}
	
	public void reset()
	{
		_variableContext = null;
		_variableQualifiers.clear();
	}

	public boolean isExtensionVariable(Node node) {
		
		if (node instanceof PVariable  ) {	
			if (((PVariable) node).getExtensionOf() != null ) {
					return true;
			}	
		} else if (node instanceof PExternalVariable) { 
			PVariable var = ((PExternalVariable) node).getGlobalDecl();
			if (var != null) {
				if (var.getExtensionOf() != null ){
					return true;	
				}
			}
		}
		return false;
	}
	
	/**
	 * Only a PVariable can be extended. External variables are not resolved through their global
	 * declaration here, unlike in isExtensionVariable.
	 */
	public boolean isExtendedVariable(Node node) {
		if (node instanceof PVariable && 
			((PVariable) node).getExtensionVariableRef() != null &&
			!((PVariable)node).getExtensionVariableRef().isEmpty()) {
				return true;
			}
		return false;
	}

	public boolean isTempVariable() {
		// The section keywords are distinct, so comparing keywords gives the same result as
		// comparing constants. A null context gives false.
		return this.getVariableContext() == null ? false  :  this.getVariableContext().getKeyword().equals(VariableContext.TEMP_VAR.getKeyword());
	}

	public boolean isExternalVariable() {
		return this.getVariableContext() == null ? false : this.getVariableContext() == VariableContext.EXTERNAL_VAR;
	}
	
	public boolean isInOutVariable() {
		return this.getVariableContext() == null ? false : this.getVariableContext().getKeyword().equals(VariableContext.IN_OUT_VAR.getKeyword());
	}
	
	public boolean isConstantVariable() {
		return getQualifiers().contains(VariableQualifier.CONSTANT);
	}
	
	public boolean isRetainPersistentVariable() {
		// Both plain RETAIN and RETAIN PERSISTENT count as retained.
		return getQualifiers().contains(VariableQualifier.RETAIN) || getQualifiers().contains(VariableQualifier.RETAIN_PERSISTENT);
	}

	/** Collects the qualifiers of a var section into the qualifier set of the enclosing getter. */
	class QualifierResolver extends DepthFirstAdapter {

		@Override
		public void inAConstantVarQualifier(AConstantVarQualifier node) {
			_variableQualifiers.add(VariableQualifier.CONSTANT);
		}

		@Override
		public void inARetainVarQualifier(ARetainVarQualifier node) {
			_variableQualifiers.add(VariableQualifier.RETAIN);
		}

		@Override
		public void inARetainPersistentVarQualifier(ARetainPersistentVarQualifier node) {
			_variableQualifiers.add(VariableQualifier.RETAIN_PERSISTENT);
		}

	}

	/**
	 * Depending on the keywords used to introduce a list of variable declarations the
	 * parser divides our variable declaration into different sections.
	 */
	public enum VariableContext {

		LOCAL_VAR("VAR"),
		IN_OUT_VAR("VAR_IN_OUT"),
		INPUT_VAR("VAR_INPUT"),
		OUTPUT_VAR("VAR_OUTPUT"),
		EXTERNAL_VAR("VAR_EXTERNAL"),
		TEMP_VAR("VAR_TEMP"),
		GLOBAL_VAR("VAR_GLOBAL"),
		/**
		 * The keyword is that of a function declaration, since this context marks the function's
		 * return variable.
		 */
		FUNC_RET_VAR("FUNCTION");
		
		private final String _keyword;
		
		private VariableContext(String keyword)
		{
			_keyword = keyword;
		}
		
		public String getKeyword()
		{
			return _keyword;
		}
		
	}

	public enum VariableQualifier {
		CONSTANT("CONSTANT"),
		RETAIN("RETAIN"),
		/**
		 * The keyword is two words separated by one space.
		 */
		RETAIN_PERSISTENT("RETAIN PERSISTENT");
		
		private final String _keyword;
		
		private VariableQualifier(String key) {
			_keyword = key;
		}
		
		public String getKeyword() {
			return _keyword;
		}
	}
}
