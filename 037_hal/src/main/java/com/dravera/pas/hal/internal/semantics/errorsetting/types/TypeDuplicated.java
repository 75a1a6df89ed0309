/*
 * Checks types whose declarations changed for name clashes: a name declared more than once among
 * user-defined types, a name also found as a library type, or a name shared with a user or library
 * function. setErrorsFromCollection runs the check only when the AST root has an element and a
 * changed-type set is available. It then hands the type collector, the library manager and that
 * set to checkDuplicates. Duplicate and library clashes pass each declaration to a new
 * TypeDuplicatedTypeRecogniser, while function clashes add TYPE_FUNC_DECL_CONFLICT2 directly. The
 * element-level case methods are empty, so visiting the tree raises nothing.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.internal.visitors.proxys.UserDefinedTypeCollectorProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class TypeDuplicated extends ErrorSetter{


    public TypeDuplicated(AstController astCtrler) {
        super(astCtrler);
    }

    @Override
    public void setErrorsFromCollection() {

        // With no root element or no changed set, the method returns without adding any errors.
        if (this._astCtrler.getAstRoot().getElem()!=null){
        		
			HashSet<IType> changedTypeHashSet=this._astCtrler.getDecorationManager().getChangedTypes();
			if (changedTypeHashSet!=null){
				checkDuplicates(this._astCtrler.getUserDefinedTypeCollectorProxy(), this._astCtrler.getLibManager(), changedTypeHashSet);       	
			}
			
        }
    }



    public void checkDuplicates(UserDefinedTypeCollectorProxy userDefinedTypeCollectorProxy, LibraryManager libManager, HashSet<IType> changedTypeHashSet) {

        //get user functions
    	 HashMap<String,ArrayList<AFunctionVarSection>> pouFuncHashMap = this._astCtrler.getFuncCollectorProxy().getUserDefinedFunctions();    	
    	 
    	// Only the changed types are examined, not every collected type.
    	for (IType currType : changedTypeHashSet){
    		
	        HashMap<String,ArrayList<IType>> udtMap = userDefinedTypeCollectorProxy.getUserDefinedTypes();
	        if (udtMap!=null && currType.getTypeName()!=null){
	         
	            // The name is upper-cased before lookup, so a changed type named Motor finds the
	            // declarations stored under MOTOR, which makes the check case-insensitive.
	            ArrayList<IType> tmpList = udtMap.get(currType.getTypeName().toUpperCase());
	            if (tmpList!=null){
	                // Two or more declarations under one name count as a duplicate, and each one,
	                // including the first, is passed to its own new recogniser.
	                if (tmpList.size()>1){
	                    //check for duplicates
	                    for (int i=0;i<tmpList.size();i++){
	                        tmpList.get(i).recogniseType(new TypeDuplicatedTypeRecogniser());
	                    }
	                }else{
	                    //lib types
	                    if (libManager.isTypeInLibraryByName(currType.getTypeName())){
	                        // A single user declaration whose name is also a library type goes to
	                        // the recogniser as well; with an empty list these loops do nothing.
	                        for (int i=0;i<tmpList.size();i++){
	                            //check for duplicates                    
	                            tmpList.get(i).recogniseType(new TypeDuplicatedTypeRecogniser());
	                        }
	                    }
	                    
	                    //function declared -> error
	                    if (pouFuncHashMap.containsKey(currType.getTypeName().toUpperCase()) ||
	                        libManager.isFunctionInLibraryByName(currType.getTypeName())){
	                        // A type sharing its name with a user function (upper-cased key) or a
	                        // library function gets a conflict error on each of its declarations.
	                        for (int i=0;i<tmpList.size();i++){
	                            createTypeFunctionConflictError(tmpList.get(i));
	                        }
	                    }
	                }                
	            }        
	        }
    	}
    }
	
    private void createTypeFunctionConflictError(IType userType){
        TextPosition textPos;
    	// Declarations with no node or no type name are skipped, since the error needs both its
    	// position and its parameter.
    	if (userType.getNode()!=null && userType.getTypeName()!=null){
	        // For a POU the error is placed on its name, so it marks the name rather than the
	        // whole POU; any other node is marked as a whole.
	        if (userType.getNode() instanceof PPou){
	            textPos = Utilities.createTextPositionFromNode(((PPou)userType.getNode()).getName());
	        }
	        else{
	            textPos = Utilities.createTextPositionFromNode(userType.getNode());
	        }
	        
	        ArrayList<String> params=new ArrayList<String>();
	        params.add(userType.getTypeName());
	        
	        TextError textError=new TextError(ErrorCodes.TYPE_FUNC_DECL_CONFLICT2,params,textPos);
	        userType.getNode().addError(textError);
    	}
    }

   


    /**
     * These empty cases keep a visit from entering any of these top-level element kinds, so this
     * setter's errors come only from setErrorsFromCollection.
     */
    @Override
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
       // not traversed
    }
  
    @Override
    public void caseATypesElem(ATypesElem node) {
       // not traversed
    }
    
    @Override
    public void caseAPouElem(APouElem node) {
       // not traversed
    }
    
    @Override
    public void caseAFunctionElem(AFunctionElem node) {
       // not traversed
    }

    @Override
    public void caseAUnrecognisedElem(AUnrecognisedElem node) {
       // not traversed
    }


}
