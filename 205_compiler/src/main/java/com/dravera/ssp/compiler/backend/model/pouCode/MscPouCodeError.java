/*
 * Records a backend failure for one POU. The exception list goes to BackendError, and the POU
 * name, POU type, code type and backend target are attached afterwards through setters, so each of
 * them stays null until a caller sets it.
 */
package com.dravera.ssp.compiler.backend.model.pouCode;

import com.dravera.ssp.compiler.backend.errors.BackendError;
import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCodeError;
import com.dravera.ssp.compiler.constants.EBackendTypes;
import com.dravera.ssp.compiler.constants.ECodeType;
import com.dravera.ssp.compiler.constants.EPouType;

import java.util.List;

public class MscPouCodeError extends BackendError implements IMscPouCodeError
{
    private static final long serialVersionUID = -6777385743846046016L;

    
	private ECodeType codeType = null;
	
    private String pouName = null;
    
    private EPouType pouType = null;
    
    private EBackendTypes target = null;

    /**
     * Only the error list is taken here; callers must use the setters to say which POU and target
     * failed.
     */
    public MscPouCodeError(final List<Exception> aErrorList) {
        super(aErrorList);
    }
    
	public ECodeType getCodeType() {
		return codeType;
	}

	public void setCodeType(ECodeType codeType) {
		this.codeType = codeType;
	}

	public String getPouName() {
		return pouName;
	}

	public void setPouName(String pouName) {
		this.pouName = pouName;
	}
	
	public EPouType getPouType() {
		return pouType;
	}

	public void setPouType(EPouType pouType) {
		this.pouType = pouType;
	}
	
    public EBackendTypes getTarget() {
        return target;
    }

    public void setTarget(EBackendTypes target) {
        this.target = target;
    }

}
