/*
 * Walks the program tree and picks out library-level elements (function definitions, POUs, type
 * sections and global variable sections) whose reference lists are empty, collecting them in a
 * list for a caller to delete. For each picked function, POU or type section it also increments a
 * deletion counter, clears the element's decorations through the AstController's decoration
 * manager, and drops its upper-cased name from the matching collector map so later lookups no
 * longer find it. Type sections are judged by a nested checker that walks the section's type nodes
 * and allows removal only if none of them is referenced. The walker never detaches nodes itself;
 * callers read getElemList and getNumOfDeletions after applying it, and call reset before reusing
 * the instance.
 */
package com.dravera.pas.hal.internal.semantics.typelibs;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * This class is able to visit all types, functions or global variable definitions that can be a library 
 * elements and decides if they can be removed from the AST (if they are unused) or not.
 * For every elements that can be removed, it counts the number of deletion and add the removable elements
 * to a list. 
 * It should be used if AST is under Analyse
 *
 */
public class UnusedLibraryElemRemover extends DepthFirstAdapter {
	
	/**
	 * Counts elements picked by the function, POU and type-section handlers; the global-section
	 * handler leaves it unchanged.
	 */
	private int _numOfDeletions = 0;
	/**
	 * Elements chosen for deletion, in visit order; a global declarations element can appear once
	 * per unreferenced variable it holds.
	 */
	final LinkedList<PElem> _elemList = new LinkedList<PElem>();
	/**
	 * Supplies the decoration manager and the function, user-type and global-variable collector
	 * maps that the handlers update.
	 */
	final AstController _astController;

	public UnusedLibraryElemRemover(AstController astController) {
		this._astController = astController;
	}
	
	
	
	/**
	 * Clears the count and list so one instance can be applied to another tree; map entries
	 * already removed from the collectors are not restored.
	 */
	public void reset() {
		_numOfDeletions = 0;
		_elemList.clear();
	}
	
	
	
	
	/**
	 * implements a checker, that check the 
	 * removability of the visited function definition.
	 */
	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		// A function definition with an empty reference list is unused. The var section must be an
		// AFunctionVarSection, since the cast throws ClassCastException otherwise. This override
		// does not descend into the element's children.
		if (((AFunctionVarSection) node.getVarSection())
				.getFunctionDefinitionRef().size() == 0) {
			_numOfDeletions++;
			_elemList.add(node);
			// Decorations are cleared right away, although the node itself stays in the tree until
			// the caller removes it.
			_astController.getDecorationManager().clearDecorationsFromLibElem(node);
            if (node.getVarSection() instanceof AFunctionVarSection ) {
                // Function map keys are upper case, so a function named motor_on is looked up as
                // MOTOR_ON.
                final String funcName = ((AFunctionVarSection) node.getVarSection()).getName().getText().toUpperCase();
                // The map holds a list per name, so several definitions can share one name and
                // only this definition's entry should go.
                final ArrayList<AFunctionVarSection> funcVarSectionList = _astController.getFuncCollectorProxy().getAllFunctionDefinitions().get(funcName);
                if (funcVarSectionList != null) {
                    // With two entries, the one equal to this var section is removed and one
                    // remains; with one entry, or an empty list, the whole key is dropped.
                    if (funcVarSectionList.size() > 1) {
                        for (AFunctionVarSection val : funcVarSectionList) {
                            if (val.equals((AFunctionVarSection) node.getVarSection())) {
                                funcVarSectionList.remove(val);
                                // Leaving the loop right after the removal is needed: continuing a
                                // for-each over an ArrayList after removing from it throws
                                // ConcurrentModificationException.
                                break;
                            }
                        }
                    }
                    else {
                        _astController.getFuncCollectorProxy().getAllFunctionDefinitions().remove(funcName);
                    }
                }
            }
		}
	}
	/**
	 * implements a checker, that check the 
	 * removability of the visited pou function.
	 */
	
	@Override
	public void caseAPouElem(APouElem node) {
		// A POU whose reference list is null is kept; only a non-null, empty list marks it unused,
		// whereas the type checker below treats null as unused too.
		if ( (node.getPou().getTypeRef() != null) && (node.getPou().getTypeRef().size() == 0)) {
			_numOfDeletions++;
			_elemList.add(node);
			_astController.getDecorationManager().clearDecorationsFromLibElem(node);
            // A POU with no name is still listed for deletion, but no user-type entry is touched.
            if (node.getPou().getName() != null ) {
                final String funcBlockName = node.getPou().getName().getText().toUpperCase();
                // The POU's name is looked up in the user-defined type map, which keys a list of
                // types by upper-cased name.
                final ArrayList<IType> udtList = _astController.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes().get(funcBlockName);
                if (udtList != null && udtList.size() > 1) {
                    for (IType udt: udtList) {
                        // The type belonging to this POU is the one whose node's parent is this
                        // element; the break that follows again avoids a
                        // ConcurrentModificationException.
                        if (udt.getNode().parent().equals(node)) {
                            udtList.remove(udt);
                            break;
                        }
                    }
                } else {
                    // This is the last type with this name, or there is no entry for it, so the key is removed entirely.
                    _astController.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes().remove(funcBlockName);
                }
            }
		}
	}
	/**
	 * implements a checker, that check the 
	 * removability of the visited type section elemente.
	 */
	@Override
	public void caseATypesElem(ATypesElem node) {
		// A fresh checker per section, so its flags and name list start empty for each section.
		final TypeElemRemoveChecker typeRemover = new TypeElemRemoveChecker();
		// Applying the checker walks the section's type nodes and records which of them are
		// referenced.
		node.apply(typeRemover);
		// The whole section is removable only when at least one type in it is unreferenced and
		// no type in it is still referenced.
		if (typeRemover.canRemove()) {
			_numOfDeletions++;
			_elemList.add(node);
			_astController.getDecorationManager().clearDecorationsFromLibElem(node);
			// Each collected name's key is removed as a whole rather than as one list entry; a
			// section with unreferenced types Speed and Mode removes keys SPEED and MODE.
			if (typeRemover.geTypesInSectionToRemove() != null) {
				for (String typeName : typeRemover.geTypesInSectionToRemove()) {
					_astController.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes().remove(typeName.toUpperCase());
				}
			}			
		}
	}
	/**
	 * implements a checker, that check the 
	 * removability of the visited variable section elemente.
	 */
	@Override
	public void caseAGlobalDeclarationsElem(final AGlobalDeclarationsElem node) {
		// An anonymous walker descends through the declarations element to reach each
		// AGlobalVariables list inside it. Unlike the other handlers, this one neither increments
		// the deletion count nor clears decorations.
		node.apply(new DepthFirstAdapter(){
			
			@Override
			public void caseAGlobalVariables(AGlobalVariables globalVariables) {
				/* get VariableList */
				final  LinkedList  varBlock  = globalVariables.getVariable();
				
				if (varBlock != null) {
					/* iterate variables of the current VariableList */
					for (Object varObj : varBlock) {
						// Variables whose reference list is null are skipped and kept; only an
						// empty, non-null list marks one unused.
						if ((varObj != null ) && ((PVariable)varObj).getGlobalDeclRef() != null) {
							if (((PVariable)varObj).getGlobalDeclRef().size() == 0) {
								// The enclosing declarations element, not the variable, is added,
								// once for each unused variable, so a section with two unused
								// variables appears twice in the list.
								_elemList.add(node);
								// When a declaration lists several names, only the first name's
								// upper-cased key is removed from the globals map.
								_astController.getVariableDeclCollectorProxy().getAllGlobals().remove(((PVariable)varObj).getVarNames().get(0).getText().toUpperCase());
							}
						} 
						
					}
				}
			}			
		});
	}
	/**
	 * Returns the live list rather than a copy, so a caller that edits it changes this walker's
	 * state until reset.
	 */
	public int getNumOfDeletions() { return _numOfDeletions; }
	public LinkedList<PElem> getElemList() { return _elemList; }
	
	/**
	 * This class checks whether typeElem from type TypeSection can be removed.
	 * 
	 * TypeDeclarationSection can be removed, if it has no references from other variables
	 * in the ast.
	 * 
	 *
	 */
	private class TypeElemRemoveChecker extends DepthFirstAdapter {
		
		/**
		 * Turns true on the first unreferenced type and never turns back.
		 */
		private boolean _canRemove = false;
		/**
		 * Turns true on the first referenced type; a section with one unused and one used type
		 * sets both flags, so canRemove() returns false.
		 */
		private boolean _hasReferencedType = false;
		/**
		 * Created on the first unreferenced type, so it stays null when every type is referenced
		 * or no handled type node occurs.
		 */
		private ArrayList<String> _typesInSectionToRemove;
		

		public ArrayList<String> geTypesInSectionToRemove() { return _typesInSectionToRemove; }
		/**
		 * For an empty section, or one with no handled type node, both flags stay false and the
		 * result is false.
		 */
		public boolean canRemove() { return _canRemove && !_hasReferencedType; }
		private void setCanRemove(boolean aValue) { _canRemove = aValue; }

		/**
		 * The overridden handlers don't descend, so element types of an array or member types of a
		 * structure are not checked separately.
		 */
		@Override
		public void caseAArrayType(AArrayType node) {
			processSimpleType(node);
		}
		@Override
		public void caseAEnumeratedType(AEnumeratedType node) {
			processSimpleType(node);
		}
		@Override
		public void caseAStructureType(AStructureType node) {
			// Same test as processSimpleType: a null or empty reference list means unreferenced.
			if (node.getTypeRef() == null || node.getTypeRef().size() == 0) {
				setCanRemove(true);
				addToRemoveList(node);
			} else {
				_hasReferencedType = true;
			}
		}
		@Override
		public void caseASubrangeType(ASubrangeType node) {
			// Same test as processSimpleType, applied to a subrange node.
			if (node.getTypeRef() == null || node.getTypeRef().size() == 0) {
				setCanRemove(true);
				addToRemoveList(node);
			} else {
				_hasReferencedType = true;
			}
		}
		@Override
		public void caseAUserType(AUserType node) {
			processSimpleType(node);
		}
		@Override
		public void caseAStringType(AStringType node) {
			processSimpleType(node);
		}
		@Override
		public void caseAWideStringType(AWideStringType node) {
			processSimpleType(node);
		}
		
		
		/**
		 * Most handled type nodes go through this test; a null reference list counts as
		 * unreferenced here.
		 */
		private void processSimpleType(final IType aTypeNode) {
			if (aTypeNode.getTypeRef() == null || aTypeNode.getTypeRef().size() == 0) {
				setCanRemove(true);
				addToRemoveList(aTypeNode);
			} else {
				_hasReferencedType = true;
			}
		}
		
		/**
		 * Records the node's type name as given; the outer handler upper-cases it before removing
		 * the map key.
		 */
		private void addToRemoveList(final IType aTypeNode) {
			if (_typesInSectionToRemove == null) {
				_typesInSectionToRemove = new ArrayList<String>();
			}
			_typesInSectionToRemove.add(aTypeNode.getTypeName());
		}
		
		/**
		 * Each elementary and safety type handler from here on routes its node to the same
		 * reference test in processSimpleType.
		 */
		@Override
		public void caseABoolSimpleType(ABoolSimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseAIntSimpleType(AIntSimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseAByteSimpleType(AByteSimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseAWordSimpleType(AWordSimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseADwordSimpleType(ADwordSimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseALwordSimpleType(ALwordSimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseASintSimpleType(ASintSimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseADintSimpleType(ADintSimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseALintSimpleType(ALintSimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseAUdintSimpleType(AUdintSimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseAUintSimpleType(AUintSimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseAUlintSimpleType(AUlintSimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseAUsintSimpleType(AUsintSimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseADateSimpleType(ADateSimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseALrealSimpleType(ALrealSimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseARealSimpleType(ARealSimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseADateAndTimeSimpleType(ADateAndTimeSimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseATimeOfDaySimpleType(ATimeOfDaySimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseATimeSimpleType(ATimeSimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseASafeBoolSimpleType(ASafeBoolSimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseASafeByteSimpleType(ASafeByteSimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseASafeDateSimpleType(ASafeDateSimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseASafeDintSimpleType(ASafeDintSimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseASafeDwordSimpleType(ASafeDwordSimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseASafeIntSimpleType(ASafeIntSimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseASafeLintSimpleType(ASafeLintSimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseASafeLrealSimpleType(ASafeLrealSimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseASafeLwordSimpleType(ASafeLwordSimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseASafeRealSimpleType(ASafeRealSimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseASafeSintSimpleType(ASafeSintSimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseASafeTimeSimpleType(ASafeTimeSimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseASafeUdintSimpleType(ASafeUdintSimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseASafeUintSimpleType(ASafeUintSimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseASafeUlintSimpleType(ASafeUlintSimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseASafeUsintSimpleType(ASafeUsintSimpleType node) {
			processSimpleType(node);
		}
		@Override
		public void caseASafeWordSimpleType(ASafeWordSimpleType node) {
			processSimpleType(node);
		}
		
	}

}
