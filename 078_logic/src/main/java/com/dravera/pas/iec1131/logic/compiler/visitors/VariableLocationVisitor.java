/*
 * Walks a parsed program tree depth-first and sorts each variable declaration section into lists
 * by section kind (ordinary, input, output, in-out, external, global, temp) and by qualifier
 * (constant, retain, retain persistent or none). Most case methods let the superclass visit the
 * children first and then classify the node. The POU and type-declaration cases overwrite the
 * shared _pou field, so after apply it holds the last such node entered. Separately,
 * getVariableType resolves a variable name to an upper-case type name, using a supplied reference
 * list and, for user-defined types, the simple type declarations of the whole project. The lists
 * are never cleared, so a reused instance keeps adding to them.
 */
package com.dravera.pas.iec1131.logic.compiler.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AConstantVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ARetainPersistentVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ARetainVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AStructureTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.navigate.HALNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Logger;

public class VariableLocationVisitor extends DepthFirstAdapter {
	private static Logger logger = null;

	/**
	 * Creates the logger on the first call and returns the same instance afterwards.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(VariableLocationVisitor.class);
		}
		return logger;
	}

	/**
	 * Ordinary sections whose qualifier is none of constant, retain or retain persistent.
	 */
	private ArrayList<AOrdinaryVariables> _vars = new ArrayList<AOrdinaryVariables>();

	private ArrayList<AOrdinaryVariables> _constantVars = new ArrayList<AOrdinaryVariables>();

	/**
	 * Holds the qualifier nodes of retain ordinary sections, not the section nodes themselves; the
	 * retain persistent list below works the same way.
	 */
	private ArrayList<ARetainVarQualifier> _retainVars = new ArrayList<ARetainVarQualifier>();

	private ArrayList<ARetainPersistentVarQualifier> _retainPerVars = new ArrayList<ARetainPersistentVarQualifier>();

	private ArrayList<AInputVariables> _inputVars = new ArrayList<AInputVariables>();

	private ArrayList<AInputVariables> _inputRetainVars = new ArrayList<AInputVariables>();

	private ArrayList<AInputVariables> _inputRetainPerVars = new ArrayList<AInputVariables>();

	private ArrayList<AOutputVariables> _outputVars = new ArrayList<AOutputVariables>();

	private ArrayList<AOutputVariables> _outputRetainVars = new ArrayList<AOutputVariables>();

	private ArrayList<AOutputVariables> _outputRetainPerVars = new ArrayList<AOutputVariables>();

	private ArrayList<AIOVariables> _ioVars = new ArrayList<AIOVariables>();

	private ArrayList<AExternalVariables> _externalVars = new ArrayList<AExternalVariables>();

	private ArrayList<AExternalVariables> _externalConstantVars = new ArrayList<AExternalVariables>();

	private ArrayList<AGlobalVariables> _globalVars = new ArrayList<AGlobalVariables>();

	private ArrayList<AGlobalVariables> _globalConstantVars = new ArrayList<AGlobalVariables>();

	private ArrayList<ARetainVarQualifier> _globalRetainVars = new ArrayList<ARetainVarQualifier>();

	private ArrayList<ARetainPersistentVarQualifier> _globalRetainPerVars = new ArrayList<ARetainPersistentVarQualifier>();

	/**
	 * Every ordinary section in visit order, whatever its qualifier, so it overlaps with the four
	 * qualifier-based lists above.
	 */
	private ArrayList<AOrdinaryVariables> _varNodes = new ArrayList<AOrdinaryVariables>();
	
	/**
	 * Last POU or type-declaration node entered during a traversal, or the node set by
	 * getVariableType; null until one of them runs.
	 */
	private TextNode _pou = null;
	
	private ArrayList<ATempVariables> _tempVars = new ArrayList<ATempVariables>();
	
	public String getVariableType(String variable, ArrayList<PVariableReference> allVariable,POU pou,AccessHalUtility util){
		// Side effect on shared state: after this call getPouNode returns the node for the given
		// POU, not one found by a traversal.
		_pou = util.getCorrrectAstNode(pou);
		String declaredVariable ="";
		IType type = null;
		
		// Scans in list order, and the first reference whose name matches ignoring case and whose
		// type resolves wins. A match with no variable or an unresolved type does not stop the
		// search, so a later reference of the same name can still supply the type.
		for (Iterator<PVariableReference> iter = allVariable.iterator(); iter.hasNext();){
			PVariableReference varRef = iter.next();
			declaredVariable = getName(varRef);
			if(declaredVariable.equalsIgnoreCase(variable)){
				PVariable var =varRef.getVariable();
				if(var!=null){
					// Built-in types carry their IType directly, while a user-defined variable
					// holds only a type name that must be looked up among the project's
					// declarations.
					if(!(var instanceof AUserDefinedVariable)){
						type = var.getType();
					}else{
						AUserDefinedVariable v = (AUserDefinedVariable)var;
						type =getUserDefinitionType(v.getUserType().getName().getText(),pou,util);
					}
					if (type != null) {
						// Upper-cases the name so callers can compare without regard to case; a
						// type that HALNavigation names "Real" comes back as "REAL".
						return HALNavigation.getTypeName(type).toUpperCase();
					}
				}
			}
		}
		// Reached for an empty list, for no name match, or when no matching reference has a
		// resolvable type.
		return "";
	}
	/**
	 * Only plain and parameter references carry a name; any other kind yields an empty string,
	 * which cannot equal a non-empty search name.
	 */
	private String getName(PVariableReference varRef){
		String name ="";
		if(varRef instanceof AVariableReference){
			AVariableReference ref = (AVariableReference) varRef;
			name=ref.getName().getText();
		}else if(varRef instanceof AParamVariableReference){
			AParamVariableReference ref = (AParamVariableReference) varRef;
			name=ref.getName().getText();
		}
		return name;
	}
	/**
	 * Traverses the whole project tree on every call, so the cost grows with project size. The
	 * match is by whole name, ignoring case, and the first declaration found wins.
	 */
	private IType getUserDefinitionType(String userDefined,POU pou,AccessHalUtility util){
		TypeGetterVisitor typeVisitor = new TypeGetterVisitor();
		// Runs a fresh TypeGetterVisitor over the project's AST to collect its simple type
		// declarations.
		util.getASTController(pou.getProject()).apply(typeVisitor);
		ArrayList<ASimpleTypeDecl> userDefinedTypes =typeVisitor.getUserDefinedTypes();
		if(userDefinedTypes!=null){
			for(int i=0;i<userDefinedTypes.size();i++){
				// Trims the declared name so surrounding whitespace does not block the match, then
				// returns the underlying type of the first declaration that matches.
				String names =HALNavigation.getTypeName(userDefinedTypes.get(i).getSimpleType()).trim();
				if(names.equalsIgnoreCase(userDefined)){
					return userDefinedTypes.get(i).getSimpleType().getType();
				}
			}
		}else{
			// A null list and a failed search both give null, which getVariableType treats as
			// unresolved before moving on to the next reference.
			return null;
		}
		return null;
	}
	/**
	 * Returns the field itself, so changes a caller makes to the list show up in this visitor.
	 */
	public ArrayList<AOrdinaryVariables> getVarNodesInfo() {
		return _varNodes;
	}

	public TextNode getPouNode() {
		return _pou;
	}

	public ArrayList<AInputVariables> getInputVars() {
		return _inputVars;
	}

	public ArrayList<AInputVariables> getInputRetainVars() {
		return _inputRetainVars;
	}

	public ArrayList<AInputVariables> getInputRetainPerVars() {
		return _inputRetainPerVars;
	}

	public ArrayList<AOutputVariables> getOutputVars() {
		return _outputVars;
	}

	public ArrayList<AOutputVariables> getOutputRetainVars() {
		return _outputRetainVars;
	}

	public ArrayList<AIOVariables> getIOVars() {
		return _ioVars;
	}

	public ArrayList<AOrdinaryVariables> getVars() {
		return _vars;
	}

	public ArrayList<AOrdinaryVariables> getLocalConstantVars() {
		return _constantVars;
	}

	public ArrayList<ARetainVarQualifier> getRetainVars() {
		return _retainVars;
	}

	public ArrayList<ARetainPersistentVarQualifier> getRetainPerVars() {
		return _retainPerVars;
	}

	public ArrayList<AExternalVariables> getExternalVars() {
		return _externalVars;
	}

	public ArrayList<AExternalVariables> getExternalConstantVars() {
		return _externalConstantVars;
	}

	public ArrayList<AGlobalVariables> getGlobalVars() {
		return _globalVars;
	}

	public ArrayList<AGlobalVariables> getGlobalConstantVars() {
		return _globalConstantVars;
	}

	public ArrayList<ARetainVarQualifier> getGlobalRetainVars() {
		return _globalRetainVars;
	}
	
	public ArrayList<ATempVariables> getTempVars() {
		return _tempVars;
	}

        @Override
        public void caseAOrdinaryVariables(AOrdinaryVariables node) {
            // Recorded before the children are visited, unlike the other sections, which are
            // classified only after their subtree.
            _varNodes.add(node);
            super.caseAOrdinaryVariables(node);

            PVarQualifier varQualifier = node.getVarQualifier();
            // Each section lands in exactly one qualifier bucket. For retain and retain persistent
            // the qualifier node is stored, and any other or missing qualifier falls through to
            // _vars.
            if (varQualifier != null && varQualifier instanceof AConstantVarQualifier) {
                _constantVars.add(node);
            } else if (varQualifier != null && varQualifier instanceof ARetainVarQualifier) {
                ARetainVarQualifier varRetainQulaifier = (ARetainVarQualifier) varQualifier;
                _retainVars.add(varRetainQulaifier);
            } else if (varQualifier != null && varQualifier instanceof ARetainPersistentVarQualifier) {
                ARetainPersistentVarQualifier varRetainPerQualifier = (ARetainPersistentVarQualifier) varQualifier;
                _retainPerVars.add(varRetainPerQualifier);
            } else {
                _vars.add(node);
            }
        }

        @Override
        public void caseAFunctionblockPou(AFunctionblockPou node) {
            // Every POU and type case replaces _pou before descending, so nested or later nodes
            // overwrite it and only the last one entered remains after a full traversal.
            _pou = node;
            super.caseAFunctionblockPou(node);
        }

        @Override
        public void caseAFunctionElem(AFunctionElem node) {
            _pou = node;
            super.caseAFunctionElem(node);
        }

        @Override
        public void caseAProgramPou(AProgramPou node) {
            _pou = node;
            super.caseAProgramPou(node);
        }

        @Override
        public void caseAGlobalVariables(AGlobalVariables node) {
            super.caseAGlobalVariables(node);
            PVarQualifier varQualifier = node.getVarQualifier();
            if (varQualifier != null && varQualifier instanceof AConstantVarQualifier) {
                _globalConstantVars.add(node);
            }
            // Retain and retain persistent global sections are stored by their qualifier node, the
            // rest by their section node.
            if (varQualifier != null && varQualifier instanceof ARetainVarQualifier) {
                ARetainVarQualifier varRetainQulaifier = (ARetainVarQualifier) varQualifier;
                _globalRetainVars.add(varRetainQulaifier);
            } else if (varQualifier != null && varQualifier instanceof ARetainPersistentVarQualifier) {
                ARetainPersistentVarQualifier varRetainPerQualifier = (ARetainPersistentVarQualifier) varQualifier;
                _globalRetainPerVars.add(varRetainPerQualifier);
            } else {
                _globalVars.add(node);
            }

        }

        @Override
        public void caseATypeSection(ATypeSection node) {
            _pou = node;
            super.caseATypeSection(node);
        }

        @Override
        public void caseAStructureTypeDecl(AStructureTypeDecl node) {
            _pou = node;
            super.caseAStructureTypeDecl(node);
        }

        @Override
        public void caseAArrayTypeDecl(AArrayTypeDecl node) {
            _pou = node;
            super.caseAArrayTypeDecl(node);
        }

        @Override
        public void caseAExternalVariables(AExternalVariables node) {
            super.caseAExternalVariables(node);
            PVarQualifier varQualifier = node.getVarQualifier();
            // Any non-null qualifier puts the section in the constant list; unqualified sections
            // go to _externalVars.
            if (varQualifier != null) {
                _externalConstantVars.add(node);
            } else if (varQualifier == null) {
                _externalVars.add(node);
            }
        }

        @Override
        public void caseAInputVariables(AInputVariables node) {
            super.caseAInputVariables(node);
            PVarQualifier varQualifier = node.getVarQualifier();
            // The retain variants get their own lists, and unqualified sections go to _inputVars.
            if (varQualifier != null && varQualifier instanceof ARetainVarQualifier) {
                _inputRetainVars.add(node);
            } else if (varQualifier != null && varQualifier instanceof ARetainPersistentVarQualifier) {
                _inputRetainPerVars.add(node);
            } else if (varQualifier == null) {
                _inputVars.add(node);
            }
        }

        @Override
        public void caseAIOVariables(AIOVariables node) {
            super.caseAIOVariables(node);
            // In-out sections are kept in a single list with no split by qualifier.
            _ioVars.add(node);
        }

        @Override
        public void caseAOutputVariables(AOutputVariables node) {
            super.caseAOutputVariables(node);
            PVarQualifier varQualifier = node.getVarQualifier();
            // Sorts the same way as the input case: retain and retain persistent go to their own
            // lists, and unqualified sections go to _outputVars.
            if (varQualifier != null && varQualifier instanceof ARetainVarQualifier) {
                _outputRetainVars.add(node);
            } else if (varQualifier != null && varQualifier instanceof ARetainPersistentVarQualifier) {
                _outputRetainPerVars.add(node);
            } else if (varQualifier == null) {
                _outputVars.add(node);
            }
        }

        @Override
        public void caseATempVariables(ATempVariables node) {
            super.caseATempVariables(node);
            // Temp sections are kept in a single list with no split by qualifier.
            _tempVars.add(node);
        }
        
        public ArrayList<AOutputVariables> getOutputRetainPerVars() {
            return _outputRetainPerVars;
        }

	public ArrayList<ARetainPersistentVarQualifier> getGlobalRetainPerVars() {
            return _globalRetainPerVars;
        }
}
