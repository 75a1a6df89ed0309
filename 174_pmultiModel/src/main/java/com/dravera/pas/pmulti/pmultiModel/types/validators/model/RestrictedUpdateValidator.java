/*
 * Reject-all block update validator: each validation method returns whatever cancel status the
 * StatusManager singleton gives, without looking at the block or the requested change. Like the
 * accept-all validator in the same package, it implements IBlockUpdateValidator, so either one can
 * be used where that interface is expected. One instance is created at class load and returned by
 * getInstance, and no other fields are kept.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.model;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.validators.IBlockUpdateValidator;

import org.eclipse.core.runtime.IStatus;

/**
 * This validator forbids any updates, by default.
 *
 */
public class RestrictedUpdateValidator implements IBlockUpdateValidator {

    /**
     * Built eagerly, so getInstance always hands back this one object.
     */
    private static RestrictedUpdateValidator INSTANCE = new RestrictedUpdateValidator();

    public static RestrictedUpdateValidator getInstance() {
        return INSTANCE;
    }

    /**
     * Protected, so a subclass can allow selected updates by overriding only those methods and
     * leave the rest cancelled.
     */
    protected RestrictedUpdateValidator() {
        // silent
    }

    @Override
    public IStatus validateUpdateAttribute(AbstractBlock block, String key, String value) {
        // StatusManager is asked on every call rather than once, so each result is whatever its
        // singleton returns at that moment.
        return StatusManager.getInstance().getCancelStatus();
    }

    @Override
    public IStatus validateUpdateBlockSafety(AbstractBlock block, Safetytype safetyType) {
        // Block safety changes are refused even when the requested safety type matches the current
        // one, since neither value is read.
        return StatusManager.getInstance().getCancelStatus();
    }

    @Override
    public IStatus validateUpdateInputInterfaceCategory(AbstractBlock block, String name, InterfaceCategory category) {
        return StatusManager.getInstance().getCancelStatus();
    }

    @Override
    public IStatus validateUpdateInputInterfaceName(AbstractBlock block, String oldName, String newName) {
        // Renames are refused outright, including a rename to the same name.
        return StatusManager.getInstance().getCancelStatus();
    }

    @Override
    public IStatus validateUpdateInputInterfaceNegated(AbstractBlock block, String name, boolean negated) {
        return StatusManager.getInstance().getCancelStatus();
    }

    @Override
    public IStatus validateUpdateInputInterfaceSafety(AbstractBlock block, String name, Safetytype safetyType) {
        return StatusManager.getInstance().getCancelStatus();
    }

    @Override
    public IStatus validateUpdateInputInterfaceType(AbstractBlock block, String name, AIfaceDataType dataType) {
        return StatusManager.getInstance().getCancelStatus();
    }

    @Override
    public IStatus validateUpdateInputInterfaceVisible(AbstractBlock block, String name, boolean visible) {
        // Hiding or showing an input interface is refused for both values of visible.
        return StatusManager.getInstance().getCancelStatus();
    }

    @Override
    public IStatus validateUpdateOutputInterfaceCategory(AbstractBlock block, String name, InterfaceCategory category) {
        return StatusManager.getInstance().getCancelStatus();
    }

    @Override
    public IStatus validateUpdateOutputInterfaceName(AbstractBlock block, String oldName, String newName) {
        return StatusManager.getInstance().getCancelStatus();
    }

    @Override
    public IStatus validateUpdateOutputInterfaceNegated(AbstractBlock block, String name, boolean negated) {
        return StatusManager.getInstance().getCancelStatus();
    }

    @Override
    public IStatus validateUpdateOutputInterfaceSafety(AbstractBlock block, String name, Safetytype safetyType) {
        return StatusManager.getInstance().getCancelStatus();
    }

    @Override
    public IStatus validateUpdateOutputInterfaceType(AbstractBlock block, String name, AIfaceDataType dataType) {
        return StatusManager.getInstance().getCancelStatus();
    }

    @Override
    public IStatus validateUpdateOutputInterfaceVisible(AbstractBlock block, String name, boolean visible) {
        return StatusManager.getInstance().getCancelStatus();
    }

    @Override
    public IStatus validateUpdateParameterPointCategory(AbstractBlock block, String name, InterfaceCategory category) {
        return StatusManager.getInstance().getCancelStatus();
    }

    @Override
    public IStatus validateUpdateParameterPointDataType(AbstractBlock block, String name, String dataType) {
        // Data type changes of parameter points are cancelled no matter which type string is
        // given, null included.
        return StatusManager.getInstance().getCancelStatus();
    }

    @Override
    public IStatus validateUpdateParameterPointName(AbstractBlock block, String newName, String oldName) {
        // As in the accept-all validator, the new name comes before the old one in this signature.
        return StatusManager.getInstance().getCancelStatus();
    }

    @Override
    public IStatus validateUpdateParameterPointValue(AbstractBlock block, String name, String value) {
        // Every value string, whether or not a domain would accept it, gets the cancel status
        // here.
        return StatusManager.getInstance().getCancelStatus();
    }

    @Override
    public IStatus validateUpdateDiagnosticInterfaceVisible(AbstractBlock block, String name, boolean visible) {
        return StatusManager.getInstance().getCancelStatus();
    }

    @Override
    public IStatus validateUpdateDiagnosticInterfaceVisible(AbstractBlock block, String name, boolean visible, Safetytype safetyType) {
        // The overload with a safety type is cancelled the same way as the three-argument one.
        return StatusManager.getInstance().getCancelStatus();
    }

    @Override
    public IStatus validateUpdateBlockType(AbstractBlock block, BlockType type) {
        // Block type changes are cancelled like every other update in this class.
        return StatusManager.getInstance().getCancelStatus();
    }

}
