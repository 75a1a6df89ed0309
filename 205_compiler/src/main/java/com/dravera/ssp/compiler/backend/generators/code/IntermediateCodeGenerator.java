/*
 * Turns one POU's intermediate code listing into a POU code result. It first merges the aligned
 * data's default, global, production and consumption templates into one list and looks up the
 * POU's stack template. It then runs four visitor passes over every icode and collects the
 * per-instruction locations, system functions and bytes, turning the bytes into an Intel hex
 * string, and reads the listing's code access ID. Failures inside the passes and the hex
 * conversion are recorded with addError instead of thrown. When any error is recorded, an error
 * result carrying those errors replaces the code result.
 */
package com.dravera.ssp.compiler.backend.generators.code;

import com.dravera.ssp.compiler.backend.algorithms.code.AlignmentVisitor;
import com.dravera.ssp.compiler.backend.algorithms.code.CompileVisitor;
import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.backend.algorithms.code.JumpResolutionVisitor;
import com.dravera.ssp.compiler.backend.algorithms.code.MCodeVisitor;
import com.dravera.ssp.compiler.backend.interfaces.IBackendICode;
import com.dravera.ssp.compiler.backend.interfaces.generators.IIntermediateCodeGenerator;
import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCodeResult;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.model.mcode.IMCodeFactory;
import com.dravera.ssp.compiler.backend.model.mcode.MCodeLocationTable;
import com.dravera.ssp.compiler.backend.model.mcode.SystemFunctionList;
import com.dravera.ssp.compiler.backend.model.pouCode.MscPouCode;
import com.dravera.ssp.compiler.backend.model.pouCode.MscPouCodeError;
import com.dravera.ssp.compiler.backend.utils.Hex2IntelConv;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IICodeListing;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.interfaces.code.ICodeListingBase;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.model.icode.IcodeListing;
import com.dravera.ssp.compiler.constants.EBackendTypes;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.ETypeData;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class IntermediateCodeGenerator extends ACodeGenerator 
                                       implements IIntermediateCodeGenerator {
    //====================================================================
    // Static services
    //====================================================================
    private static final Logger logger = Logger.getLogger(IntermediateCodeGenerator.class);
    
    //====================================================================
    // Members
    //====================================================================
    private IMCodeFactory mcodeFactory = null;

    //====================================================================
    //   @P1   Constructor(s)
    //====================================================================
    public IntermediateCodeGenerator(EBackendTypes backendType, IMCodeFactory mcodeFactory) {
        super(backendType);
        // The factory is only handed to the MCodeVisitor pass in getPouCodeResults.
        this.mcodeFactory = mcodeFactory;
    }

    //====================================================================
    //   @P1   Protected helpers
    //====================================================================
    @Override
    protected IMscPouCodeResult getPouCodeResults(ICodeListingBase codeListingBase, IMscAlignedData alignedData, String pouCodeDir)
            throws InternalCompilerBackendException {
        IMscPouCodeResult result = null;
        
        IBackendInstanceTemplateList allTemplates = null;
        IBackendInstanceTemplate stackTemplate = null;
        ISystemFunctionList systemFunctions = null;
        MCodeLocationTable locationTable = null;
        String binaryCode = null;
        String codeAccessID = null;
        
        // check input parameters
        if (codeListingBase instanceof IcodeListing) {
            IcodeListing codeListing = (IcodeListing)codeListingBase;

            // The alignment pass gets one unclassified list built from the four template groups of
            // the aligned data, plus the POU's own stack template passed separately.
            allTemplates = new BackendInstanceTemplateList<IInstanceTemplate>(ETemplateListType.UNCLASSIFIED_TEMPLATE_LIST);
            allTemplates.mergeWithList(alignedData.getDefaultTemplates());
            allTemplates.mergeWithList(alignedData.getGlobalTemplates());
            allTemplates.mergeWithList(alignedData.getProductions());
            allTemplates.mergeWithList(alignedData.getConsumptions());
            // The stack template is looked up by the lower-cased POU name, with a fallback
            // template when none exists.
            stackTemplate = findStackTemplate(alignedData.getStackTemplates(), codeListing);
            
            // run the visitors on ICode
            runVisitor(codeListing, new AlignmentVisitor(allTemplates, stackTemplate));
            runVisitor(codeListing, new MCodeVisitor(mcodeFactory));
            runVisitor(codeListing, new CompileVisitor(codeListing));
            runVisitor(codeListing, new JumpResolutionVisitor()); 

            // collect results
            locationTable = getLocationTable(codeListing);
            systemFunctions = getSystemFunctions(codeListing);
            binaryCode = getBinaryCode2(codeListing);
            codeAccessID = getCodeAccessId(codeListing);
            
            // This also counts an encoding failure from getBinaryCode2, which leaves an empty hex
            // string and an added error, so that case yields an error result.
            if (getErrors().size() == 0) {
                MscPouCode mscPouCode = new MscPouCode();
                mscPouCode.setBinaryCode(binaryCode);
                mscPouCode.setSystemFunctionList(systemFunctions);
                mscPouCode.setCodeAccessID(codeAccessID);
                result = mscPouCode;
            }
            else {
                MscPouCodeError mscPouCodeError = new MscPouCodeError(getErrors());
                result = mscPouCodeError; 
            }

            // Both result kinds share the IMscPouCodeResult interface, so the POU identification
            // is set on either branch.
            result.setTarget(getTarget());
            result.setCodeType(codeListingBase.getCodeType());
            result.setPouName(codeListingBase.getPouName());
            result.setPouType(codeListingBase.getPouType());
        }
        else {
            throw new InternalCompilerBackendException("Wrong type of ICodeListingBase");
        }
        
        return result;
    }
    
    /**
     * An InternalCompilerBackendException from one icode is recorded and the loop goes on, so a
     * single failing instruction does not stop the pass for the rest of the listing. Each element
     * must be an IBackendICode; another type fails the cast with an uncaught ClassCastException.
     */
    private void runVisitor(IICodeListing codeListing, IMCodeVisitor mcodeVisitor) {
        for (IIcode icode : codeListing) {   
            try {
                ((IBackendICode)icode).acceptMCodeVisitor(mcodeVisitor);
            } catch (InternalCompilerBackendException e) {
                addError(e);
            }
        }
    }
    
    /**
     * The table holds one location per icode, in listing order.
     */
    private MCodeLocationTable getLocationTable(IICodeListing codeListing) {
        MCodeLocationTable mcodeLocationTable = new MCodeLocationTable();
        
        for (IIcode icode : codeListing) {   
            mcodeLocationTable.add(((IBackendICode)icode).getMCode().getLocation()); 
        }
        
        return mcodeLocationTable;
        
    }

    /**
     * System function lists of all icodes are concatenated in listing order into one list.
     */
    private ISystemFunctionList getSystemFunctions(IICodeListing codeListing) {
        ISystemFunctionList allSystemFunctions = new SystemFunctionList();
        
        for (IIcode icode : codeListing) {   
            allSystemFunctions.addAll(((IBackendICode)icode).getMCode().getSystemFunctionList());
        }
        
        return allSystemFunctions;
    }
    
    
    /**
     * The bytes of all icodes are concatenated in listing order and converted as one block. On
     * UnsupportedEncodingException the method returns an empty string and adds the error.
     */
    private String getBinaryCode2(IICodeListing codeListing) {
        String intelHexCode;
        
        try {
            List<Integer> binaryCode = new ArrayList<Integer>();
            
            for (IIcode icode : codeListing) {   
                binaryCode.addAll(((IBackendICode)icode).getMCode().getBinaryCode());
            }
            
        	intelHexCode = Hex2IntelConv.makeIntelHexString(binaryCode, false);
            
            // log generated code
            if (logger.isDebugEnabled()) {
                logGeneratedCode(codeListing, binaryCode);
            }
        }
        catch (UnsupportedEncodingException e)
        {
            intelHexCode = "";
            addError(e);
        }
        
        return intelHexCode;
    }
    
    /**
     * Each byte is written as " 0x%02x,", and the trailing comma is then removed. For example,
     * bytes 10 and 255 of POU Main give "Generated code of Main: 0x0a, 0xff". With no bytes, the
     * character removed is the header's colon.
     */
    private void logGeneratedCode(IICodeListing codeListing, List<Integer> binaryCode) {
        StringBuffer sb = new StringBuffer();
        
        sb.append(String.format("Generated code of %s:",  codeListing.getPouName()));
        
        for (Integer codeByte : binaryCode) {
            sb.append(String.format(" 0x%02x,", codeByte));
        }
        
        //delete last character
        sb.deleteCharAt(sb.length()-1);
        
        logger.debug(sb);
    }
    
    private String getCodeAccessId(IcodeListing codeListing){
    	return codeListing.getCodeAccessID();
    }
    
    
    /**
     * The name is lower-cased before the lookup, so POU "Main" is searched as "main". A name
     * missing from the list gets a new POU-typed template under that lower-case name, so the
     * method never returns null.
     */
    private IBackendInstanceTemplate findStackTemplate(IBackendInstanceTemplateList<IInstanceTemplate> stackTemplates, IcodeListing codeListing)
            throws InternalCompilerBackendException {
        IBackendInstanceTemplate stackTemplate = null;
        IInstanceTemplate tmpTemplate = null;
        String pouTemplateName = "";
        
        pouTemplateName = codeListing.getPouName().toLowerCase();
        tmpTemplate = stackTemplates.getInstanceTemplateByName(pouTemplateName);
        if (tmpTemplate == null) {
            // create a fake stack template;
            tmpTemplate = new BackendInstanceTemplate(pouTemplateName, ETypeData.POU);
        }
        
        // List entries are typed only as IInstanceTemplate, so the backend interface is checked
        // before the cast. A mismatch surfaces as an internal compiler error instead of a
        // ClassCastException.
        if (tmpTemplate instanceof IBackendInstanceTemplate) { 
            stackTemplate = (IBackendInstanceTemplate)tmpTemplate;
        }
        else {
            throw new InternalCompilerBackendException("Wrong type of Stack template");
        }
        
        return stackTemplate;
    }


}
