/*
 * Decides whether a root program may be protected and keeps the details needed to do it.
 * canProtectionContinue collects the POU elements the root depends on and stops at the first one
 * that reports errors. Otherwise it records each dependent as a Program and passes the dependents
 * to POUProtectionRules. getDisplayErrorString turns any resulting verdict into a localized
 * message. Certification and protection details are held in fields for subclasses to use in
 * finish, and save writes the dependents gathered by the most recent check, so that check must run
 * before save.
 */
package com.dravera.pas.iec1131.logic.protection;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.errorhandling.HalErrorListGUI;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;

import org.apache.log4j.Logger;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.osgi.util.NLS;

public abstract class ACommonProtectionController {
    /**
     * The program being protected; the dependency search and the rules both start from it.
     */
    protected Program _rootPOU;
    /**
     * Insertion-ordered, so the save order follows the order in which dependents were met during
     * the last check.
     */
    protected LinkedHashSet<Program> _allDependent1131POUs;
    protected HashSet<PElem> _dependentPOUs;
    protected ProtectionStatus _status;
    protected Project _project;
    protected String _protectedBy;
    protected String _certifiedAuthority;
    protected String _certifiedBy;
    protected Date _certifiedDate;
    protected String _certifiedNumber;
    protected String _company;
    protected String _justification;

    /**
     * Created on the first getLogger call and then reused for the class.
     */
    private static Logger logger = null;

    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(ACommonProtectionController.class);
        }
        return logger;
    }

    protected ACommonProtectionController(Program rootPOU, Project project, ProtectionStatus status){
        _rootPOU = rootPOU;
        _status = status;
        _project = project;
    }

    /**
     * The dependent set is rebuilt on every call. A non-null result from the error scan means a
     * dependent has errors, so the protection rules are skipped; otherwise the rules' verdict is
     * returned.
     */
    public POUProtectionRulesResult canProtectionContinue(){
        POUProtectionRulesResult result;
        _dependentPOUs = LogicUtils.getDependentPElems(_rootPOU);

        result = set1131AndHalDependants(_dependentPOUs);
        if (result == null){

            POUProtectionRules rules = new POUProtectionRules();
            result = rules.runRulesBasedOnProtectionStatus(_rootPOU, _status, _dependentPOUs);
        }
        return result;

    }

    /**
     * A fresh set replaces the previous one on every non-null input. The scan returns at the first
     * element with errors, so the set then holds only the dependents visited before it; for
     * example, if the second of three dependents has errors, only the first is kept. A null input
     * leaves the previous set untouched.
     */
    private POUProtectionRulesResult set1131AndHalDependants(HashSet<PElem> allDependents){
        if((allDependents!= null)){

            _allDependent1131POUs = new LinkedHashSet<Program>();
            for(PElem elem:allDependents){
                if (hasErrors(elem)){
                    POU pou = ProjectNavigation.getPOUOrGlobalOrTypeFromID(_project, elem.getId());
                    // The result's data is the POU name, which getDisplayErrorString later binds
                    // into the message.
                    return new POUProtectionRulesResult(POUProtectionRulesResultType.HAS_HAL_ERRORS, pou.getName());
                }
                else{
                    // The cast throws ClassCastException if an error-free dependent does not
                    // resolve to a Program.
                    Program pous = (Program)ProjectNavigation.getPOUOrTypeFromID(_project, elem.getId());
                    _allDependent1131POUs.add(pous);
                }
            }
            // Null signals that no dependent has errors, letting canProtectionContinue go on to
            // the rules.
            return null; // returning null here, means that there is no error;
        }
        else
            return null;
    }

    /**
     * An element counts as faulty only when its AST controller returns a non-null, non-empty error
     * list.
     */
    private boolean hasErrors(PElem elem){

        AstController controller = (AstController)elem.getAstControllerFor();
        HalErrorListGUI errorList = controller.collectErrorsOnly(elem);
        if ((errorList != null) && (errorList.getError().size() > 0))
            return true;
        else
            return false;
    }


    /**
     * Stays null until canProtectionContinue has run with a non-null dependent set.
     */
    public LinkedHashSet<Program> getAllDependent1131POUs(){
        return _allDependent1131POUs;
    }


    /**
     * Subclasses perform the actual protection here, typically using the stored certification and
     * protection details.
     */
    public abstract void finish();

    /**
     * Saves through the project's transactional editing domain, covering only the dependents
     * recorded by the last check.
     */
    protected void save(){
        TransactionalEditingDomain transactionalEditingDomain = PlatformLogicPlugin.getProjectManager().getPasProject(_project).getTransactionalEditingDomain();
        PlatformLogicPlugin.getProjectManager().saveResourcesOf(transactionalEditingDomain, _allDependent1131POUs);
    }

    /**
     * Values are stored exactly as given, with no checks.
     */
    public void setCertificationInformation(String certifiedAuthority, String certifiedBy, Date certifiedDate,
            String certifiedNumber, String company, String justification) {
        _certifiedAuthority = certifiedAuthority;
        _certifiedBy = certifiedBy;
        _certifiedDate = certifiedDate;
        _certifiedNumber = certifiedNumber;
        _company = company;
        _justification = justification;
    }

    public void setProtectionInformation(String protectedBy){
        _protectedBy = protectedBy;
    }

    /**
     * Each known result type maps to a localized template bound to the result's data.
     * EXTERNAL_RULES_FAIL_READ reuses the read-protection template. Any type not listed yields an
     * empty string.
     */
    public String getDisplayErrorString(POUProtectionRulesResult result){
        String message = "";
        if(result.getType() == POUProtectionRulesResultType.HAS_HAL_ERRORS)
            message = NLS.bind(ResourceMessages.POUPROTECTION_POU_IN_ERROR, result.getData());
        else if(result.getType() ==  POUProtectionRulesResultType.REFERENCES_GLOBAL_VARS)
            message = NLS.bind(ResourceMessages.POUPROTECTION_REFERENCEGLOBAL, result.getData());
        else if(result.getType() ==  POUProtectionRulesResultType.ANOTHER_TREE_REFERENCES_POU)
            message = NLS.bind(ResourceMessages.POUPROTECTION_ANOTHER_TREE_REFERENCES_POU, result.getData());
        else if(result.getType() ==  POUProtectionRulesResultType.ANOTHER_TREE_REFERENCES_READ_PROT)
            message = NLS.bind(ResourceMessages.POUPROTECTION_ANOTHER_TREE_REFERENCES_POU_READ_PROT, result.getData());
        else if(result.getType() ==  POUProtectionRulesResultType.ANOTHER_TREE_REFERENCES_DDT)
            message = NLS.bind(ResourceMessages.POUPROTECTION_ANOTHER_TREE_REFERENCES_DDT, result.getData());
        else if(result.getType() ==  POUProtectionRulesResultType.EXTERNAL_RULES_FAIL_READ)
            message = NLS.bind(ResourceMessages.POUPROTECTION_ANOTHER_TREE_REFERENCES_POU_READ_PROT, result.getData());
        else if(result.getType() ==  POUProtectionRulesResultType.EXTERNAL_RULES_FAIL)
            message = NLS.bind(ResourceMessages.POUPROTECTION_ANOTHER_TREE_REFERENCES_POU_NO_PROCEED, result.getData());
        else if(result.getType() ==  POUProtectionRulesResultType.INSTANTIATES_CERTIFIED_BLOCKS)
            message = NLS.bind(ResourceMessages.POUPROTECTION_CANNOT_PROTECT_WITH_CERTIFIED_BLOCKS, result.getData());
        else if(result.getType() ==  POUProtectionRulesResultType.INSTANTIATES_LIBRARY_BLOCKS)
            message = NLS.bind(ResourceMessages.POUPROTECTION_CANNOT_PROTECT_WITH_LIBLOCKS, result.getData());
        else if(result.getType() ==  POUProtectionRulesResultType.HAS_PI_VARS)
            message = NLS.bind(ResourceMessages.POUPROTECTION_CANNOT_PROTECT_WITH_PI_VARIABLES, result.getData());
        return message;
    }

}
