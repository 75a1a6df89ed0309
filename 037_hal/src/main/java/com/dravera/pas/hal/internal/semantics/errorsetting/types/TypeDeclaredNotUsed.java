/*
 * Reports user-defined types and function definitions that nothing refers to, adding a "declared
 * but not used" error to each such declaration node and clearing that error from declarations that
 * do have references. setErrorsFromCollection drives the check: for each collected type whose
 * reference list is empty, it applies this visitor to the type's node, and the case method for
 * that node kind raises the error. Function definitions are handled directly, without visiting. A
 * structure-depth counter, raised and lowered around a structure's members, keeps member types
 * from being reported as standalone declarations. Program POUs and global declaration elements
 * have empty cases, so visiting them raises nothing.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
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
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Most case methods here do not call their inherited versions, so visiting such a node checks only
 * that node and does not descend into its children; caseAStructureType is the one that walks its
 * members.
 */
public class TypeDeclaredNotUsed extends ErrorSetter {

	/**
	 * Depth of structure nesting at the current point of a visit; 0 means outside every structure,
	 * and only then do the type cases report. Because the field lives across visits, it returns to
	 * 0 only as long as each inAStructureType is matched by an outAStructureType.
	 */
	private int _withinStruct=0;

	
	 //--------------------------------------------
//	 /// Constructor
//	 //--------------------------------------------
	 public TypeDeclaredNotUsed (AstController astCtrler) {
		super (astCtrler);
	 }


	 //--------------------------------------------
//	  /// setErrorsFromCollection
	 //--------------------------------------------
	 @Override
	 public void setErrorsFromCollection() {
		 
		 // The map's values are lists of declarations, and each declaration in each list is judged
		 // on its own, so two declarations of one name are checked separately.
		 Iterator<ArrayList<IType>> udtIterator = _astCtrler.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes().values().iterator();
		 while (udtIterator.hasNext()){
			 ArrayList<IType> udtArrayList=udtIterator.next();					 
		
			 for (IType walkTypes : udtArrayList){
				 // A non-null but empty reference list means nothing uses the type, so the node is
				 // visited and its case method adds the error. A null list or one with entries
				 // falls to the else branch. Example: a type with two recorded references has
				 // TYPE_DECLARED_NOT_USED cleared, while one with zero references gets it added.
				 if (walkTypes.getTypeRef()!=null && walkTypes.getTypeRef().size()==0){
					 walkTypes.getNode().apply(this);
				 }else{
					 // Clearing the error whenever references exist means the error does not stay
					 // on a type once something refers to it.
					 removeError(walkTypes.getNode(), ErrorCodes.TYPE_DECLARED_NOT_USED);
				 }
			 }
		}
		
		//--- function definitions
		Iterator<ArrayList<AFunctionVarSection>> fdIterator = _astCtrler.getFuncCollectorProxy().getAllFunctionDefinitions().values().iterator();
		// Function definitions are not visited; their error is created or cleared right here on
		// the function section node.
		while (fdIterator.hasNext()){
			 ArrayList<AFunctionVarSection> fdArrayList=fdIterator.next();					 
			 for (AFunctionVarSection walkFunc : fdArrayList){
				 if (walkFunc.getFunctionDefinitionRef()!=null && walkFunc.getFunctionDefinitionRef().size()==0){
					 // createErrorFunc reads the name's text without a null check, so this path
					 // needs the section to carry a name.
					 createErrorFunc(walkFunc, walkFunc.getName());
				 }else{
					 removeError(walkFunc, ErrorCodes.TYPE_FUNC_DECLARED_NOT_USED);				 
				 }
			 }
		}
		
	}

	/**
	 * Reports an unreferenced function block by its name and stops there; since the inherited case
	 * is not called, declarations inside the block are never visited.
	 */
	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node){
		if (node.getTypeRef()!=null && node.getTypeRef().size()==0){
			createError(node, node.getName());
		}
	}
	

	//--------------------------------------------
	// struct: go into -> ignore check -> set according nodes
	//--------------------------------------------

	@Override
	public void inAStructureType(AStructureType node){
		super.inAStructureType(node);
		// Raising the counter here makes every type case reached before the matching
		// outAStructureType see a non-zero depth and skip its report.
		_withinStruct++;
	}
	
	@Override
	public void outAStructureType(AStructureType node){
		super.outAStructureType(node);
		// Lowering the counter restores the enclosing depth, so after leaving a top-level
		// structure it is back to 0.
		_withinStruct--;
	}
	

	//*******************************************
	//   standard data types
	//
	//   - do not post error for types within structures
	//   - if no one uses: mark as not used!
	//*******************************************
	

	//--- real types
	@Override
	public void caseARealSimpleType(ARealSimpleType node){
		// Types reached inside a structure are members, not standalone declarations, so they are
		// never reported; only a node seen at depth 0 is checked.
		if (_withinStruct==0){
			// This check has no null guard of its own, so the node's reference list must exist
			// when the visit reaches it.
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}

	//--- int types
	@Override
	public void caseAIntSimpleType(AIntSimpleType node){
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}

	//--- user defined type 
	@Override
	public void caseAUserType(AUserType node){
		// A type declared as another named type is judged only by its own reference list; the
		// named target is not visited from here.
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}

	//--- array 
	@Override
	public void caseAArrayType(AArrayType node){
		// The element type is not visited because the inherited case is not called, so only the
		// array declaration itself can be reported.
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}

	//--- struct 
	@Override
	public void caseAStructureType(AStructureType node){
		// The inherited case runs first so the members are walked while the counter is raised;
		// once it returns, the counter is back to the enclosing depth.
		super.caseAStructureType(node);
		// Checking after the walk means a top-level structure is tested at depth 0, while a
		// structure nested in another sees depth 1 and is skipped. Example: struct S with member M
		// of type INT: the depth rises to 1, caseAIntSimpleType for M skips, the depth falls back
		// to 0, and S gets the error if its reference list is empty.
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}

	
	//--- subrange 
	@Override
	public void caseASubrangeType(ASubrangeType node){
		// The base type of the subrange is not visited; the subrange is reported only through its
		// own reference list.
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}

	//--- enumerated 
	@Override
	public void caseAEnumeratedType(AEnumeratedType node){
		// The enumeration is reported as a whole; its values are not visited because the inherited
		// case is not called.
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}
	
	//--- bool
	@Override
	public void caseABoolSimpleType(ABoolSimpleType node){
		// Elementary types follow the same rule: one report at depth 0 when the reference list is
		// empty, passing the node's name to createError, which adds nothing if that name is null.
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}		
	
	//--- byte
	@Override
	public void caseAByteSimpleType(AByteSimpleType node){
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}

	//--- word
	@Override
	public void caseAWordSimpleType(AWordSimpleType node){
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}

	//--- dword
	@Override
	public void caseADwordSimpleType(ADwordSimpleType node){
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}

	//--- lword
	@Override
	public void caseALwordSimpleType(ALwordSimpleType node){
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}

	//--- sint
	@Override
	public void caseASintSimpleType(ASintSimpleType node){
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}
	
	//--- dint
	@Override
	public void caseADintSimpleType(ADintSimpleType node){
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}
	//--- lint
	@Override
	public void caseALintSimpleType(ALintSimpleType node){
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}
	//--- udint
	@Override
	public void caseAUdintSimpleType(AUdintSimpleType node){
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}
	//--- uint
	@Override
	public void caseAUintSimpleType(AUintSimpleType node){
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}
	//--- ulint
	@Override
	public void caseAUlintSimpleType(AUlintSimpleType node){
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}
	//--- usint
	@Override
	public void caseAUsintSimpleType(AUsintSimpleType node){
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}
		
	//--- date
	@Override
	public void caseADateSimpleType(ADateSimpleType node){
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}

	//--- lreal
	@Override
	public void caseALrealSimpleType(ALrealSimpleType node){
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}

	//--- datetime
	@Override
	public void caseADateAndTimeSimpleType(ADateAndTimeSimpleType node){
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}
	
	//--- time of day
	@Override
	public void caseATimeOfDaySimpleType(ATimeOfDaySimpleType node){
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}
	
	//--- time
	@Override
	public void caseATimeSimpleType(ATimeSimpleType node){
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}

	//--- string
	@Override
	public void caseAStringType(AStringType node){
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}

	//--- wide string
	@Override
	public void caseAWideStringType(AWideStringType node){
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}		
	
	
	//*******************************************
	//   extended data types
	//*******************************************

	//--- safebool
	@Override
	public void caseASafeBoolSimpleType(ASafeBoolSimpleType node){
		// The safe variants are checked exactly like their elementary counterparts, with the same
		// depth and empty-list conditions.
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}		
	
	//--- safebyte
	@Override
	public void caseASafeByteSimpleType(ASafeByteSimpleType node){
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}

	//--- safedatetime
	@Override
	public void caseASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node){
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}
	
	//--- safedate
	@Override
	public void caseASafeDateSimpleType(ASafeDateSimpleType node){
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}
	
	//--- safedint
	@Override
	public void caseASafeDintSimpleType(ASafeDintSimpleType node){
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}
	
	//--- safedword
	@Override
	public void caseASafeDwordSimpleType(ASafeDwordSimpleType node){
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}
	
	//--- safeint
	@Override
	public void caseASafeIntSimpleType(ASafeIntSimpleType node){
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}
	
	//--- safelint
	@Override
	public void caseASafeLintSimpleType(ASafeLintSimpleType node){
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}
	
	//--- safelreal
	@Override
	public void caseASafeLrealSimpleType(ASafeLrealSimpleType node){
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}
	
	//--- safelword
	@Override
	public void caseASafeLwordSimpleType(ASafeLwordSimpleType node){
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}
	
	//--- safereal
	@Override
	public void caseASafeRealSimpleType(ASafeRealSimpleType node){
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}
	
	//--- safesint
	@Override
	public void caseASafeSintSimpleType(ASafeSintSimpleType node){
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}
	
	//--- safetime_of_day
	@Override
	public void caseASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node){
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}
	
	//--- safetime
	@Override
	public void caseASafeTimeSimpleType(ASafeTimeSimpleType node){
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}
	
	//--- safeudint
	@Override
	public void caseASafeUdintSimpleType(ASafeUdintSimpleType node){
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}
	
	//--- safeuint
	@Override
	public void caseASafeUintSimpleType(ASafeUintSimpleType node){
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}
	
	//--- safeulint
	@Override
	public void caseASafeUlintSimpleType(ASafeUlintSimpleType node){
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}
	
	//--- safeusint
	@Override
	public void caseASafeUsintSimpleType(ASafeUsintSimpleType node){
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}
	
	//--- safeword
	@Override
	public void caseASafeWordSimpleType(ASafeWordSimpleType node){
		// Same depth and empty-list rule as every other type case, for the last of the safe
		// variants.
		if (_withinStruct==0){
			if (node.getTypeRef().size()==0){
				createError(node, node.getName());
			}
		}
	}
	
	//*******************************************
	//    function definitions
	//    
	//    ignore function calls - only definitions must be marked as not used!
	//*******************************************

	@Override
	public void caseAFunctionVarSection(AFunctionVarSection node){
		// A section with no name or an empty name is skipped, so createErrorFunc always receives a
		// usable name from this path.
		if (node.getName()!=null && node.getName().getText().length()>0){
			// Only an empty list raises the error; a null list leads to no error, just as a used
			// function does.
			if (node.getFunctionDefinitionRef()!=null && node.getFunctionDefinitionRef().size()==0){
				createErrorFunc(node, node.getName());
			}
		}		
	}


	//*******************************************
	// helper
	//*******************************************
	private void createError(TextNode node, TTkIdentifier compoundIdentifier){
		// A null identifier produces no error, since both the message parameter and the position
		// come from it.
		if(compoundIdentifier != null){
			ArrayList<String> param = new ArrayList<String>();

			param.add(compoundIdentifier.getText());

			// The position comes from the identifier, not from the whole node, so the error marks
			// just the declared name while being stored on the node.
			TextPosition position = Utilities.createTextPositionFromNode(compoundIdentifier);
			node.addError(new TextError(ErrorCodes.TYPE_DECLARED_NOT_USED, param, position));
		}
	}
	/**
	 * Builds the same one-parameter error as createError, the function's name text placed at the
	 * name's position, but with TYPE_FUNC_DECLARED_NOT_USED and no null check on the name.
	 */
	private void createErrorFunc(TextNode node, TTkIdentifier name){
		ArrayList<String> param = new ArrayList<String>();
		param.add(name.getText());
		TextPosition position = Utilities.createTextPositionFromNode(name);
		node.addError(new TextError(ErrorCodes.TYPE_FUNC_DECLARED_NOT_USED  , param, position));		
	}


	// *****************************************
//	 /// do not set TypeDeclaredNotUsed errors
	// *****************************************
	@Override
	public void caseAProgramPou(AProgramPou node){
		//nothing
	}

	/**
	 * Like caseAProgramPou above, this empty case stops the visit from descending, so nothing
	 * inside global declarations is reported.
	 */
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node){
		//nothing
	}





}
