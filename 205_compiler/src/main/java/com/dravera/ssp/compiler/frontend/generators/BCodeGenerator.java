/*
 * Wraps the precompiled binary listing of one object in a BcodeObject. When both access ID maps
 * are present, it stamps the code and data access IDs looked up by the lowercased object name. A
 * missing ID becomes an INTERNAL_ERROR problem, but the listing is still attached and returned.
 */
package com.dravera.ssp.compiler.frontend.generators;

import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeListing;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.interfaces.IBCodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.IPrecompiledCodeObject;
import com.dravera.ssp.compiler.frontend.model.BcodeObject;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;

import java.util.TreeMap;

public class BCodeGenerator {

	private final TreeMap<String, String> codeAccessIds;
	private final TreeMap<String, String> dataAccessIds;
	
	public BCodeGenerator() {
		super();
		// With this constructor both maps are null, so generateBcode skips the ID lookup and
		// returns the binaries without access IDs.
		codeAccessIds = null;
		dataAccessIds = null;
	}
	
    public BCodeGenerator(TreeMap<String, String> codeAccessIds, TreeMap<String, String> dataAccessIds) {
    	super();
		this.codeAccessIds = codeAccessIds;
		this.dataAccessIds = dataAccessIds;
	}
	
	public IBCodeObject generateBcode (IPrecompiledCodeObject precompiledCode) {
		BcodeObject bCodeObj = new BcodeObject();
		Problem p = null;
		
		//baseline create case agnostic IDs
		String plcName = precompiledCode.getObjectName().toLowerCase();
		
		IBinaryCodeListing generatedBcode = precompiledCode.getBinaries();
		
		// The lookup runs only when both maps are set; if either is null, nothing is stamped and
		// no problem is recorded. For example, an object named "Main" is looked up as "main". Each
		// ID is checked separately, so a missing code ID does not stop the data ID from being set.
		if (codeAccessIds != null && dataAccessIds != null) {
			if (this.codeAccessIds.containsKey(plcName))
			{
				generatedBcode.setCodeAccessID(codeAccessIds.get(plcName));		
			}
			else
			{
				p = new Problem();
				p.setProblemType(EProblemType.INTERNAL_ERROR);
				p.setErrorText("Code Access ID not set.");
				bCodeObj.addError(p);					
			}
					
			if (this.dataAccessIds.containsKey(plcName))
			{
				generatedBcode.setDataAccessID(dataAccessIds.get(plcName));		
			}
			else
			{
				p = new Problem();
				p.setProblemType(EProblemType.INTERNAL_ERROR);
				p.setErrorText("Data Access ID not set.");
				bCodeObj.addError(p);					
			}			
		}
		
		bCodeObj.setBCodeListing(generatedBcode);
		return bCodeObj;
	}
		
}
