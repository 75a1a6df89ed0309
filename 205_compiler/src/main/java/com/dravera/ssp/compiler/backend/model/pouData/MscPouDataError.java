/*
 * Records a backend failure while producing a POU's data: the exception list goes to BackendError,
 * and the POU name, fixed at construction, identifies which POU failed.
 */
package com.dravera.ssp.compiler.backend.model.pouData;

import com.dravera.ssp.compiler.backend.errors.BackendError;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscPouDataErrorResult;

import java.util.List;

public class MscPouDataError extends BackendError implements IMscPouDataErrorResult
{

    private static final long serialVersionUID = 6300012045975508407L;
    
    private String pouName;

    
    public MscPouDataError(final List<Exception> aErrorList, final String aPouName)
    {
        super(aErrorList);
        this.pouName = aPouName;
    }


	public String getPouName() {
		return pouName;
	}
}
