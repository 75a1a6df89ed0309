package com.dravera.pas.platform.interaspect.mapping.gui.automap.wizard;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.mapping.gui.automap.AutoMapping;
import com.dravera.pas.platform.interaspect.mapping.gui.automap.NamedVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.MappingUtilities;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Collects the auto mappings of a project: every I/O point (aspect 3) whose enclosing input or
 * output carries an equipment id becomes an auto mapping from the I/O point to that id. A
 * hardware device in the context (key "hardwareDevice") limits them to that device's points.
 */
public class AutoMappingCollector {

    /** Context key of the hardware device whose points are collected. */
    public static final String CONTEXT_HARDWARE_DEVICE_KEY = "hardwareDevice"; //$NON-NLS-1$

    /** The attribute of an input or output that holds its equipment id. */
    private static final String EQUIPMENT_ID = "EquipmentID"; //$NON-NLS-1$

    /** The attribute of a module that holds its equipment id. */
    private static final String MODULE_EQUIPMENT_ID = "equipmentID"; //$NON-NLS-1$

    private final IPasProject pasProject;

    public AutoMappingCollector(IPasProject pasProject) {
        this.pasProject = pasProject;
    }

    public List<AutoMapping> collectAutoMappings(Map<String, Object> context) {
        Object device = context.get(CONTEXT_HARDWARE_DEVICE_KEY);
        IAMServicesController controller = IAMServicesControllerImpl.getInstance(pasProject);
        List<AutoMapping> autoMappings = new ArrayList<AutoMapping>();
        for (IMInterface ioPoint : controller.getInterfacesByAspectID(3)) {
            if (!(ioPoint instanceof IMAbstractVariable)) {
                continue;
            }
            IMInterface domainInterface = IAMServicesControllerHelper.getDomainInterface(ioPoint);
            if (device instanceof EObject && !EcoreUtil.isAncestor((EObject) device, domainInterface)) {
                continue;
            }
            String equipmentId = getEquipmentId(domainInterface);
            if (equipmentId != null && !equipmentId.isEmpty()) {
                IMAbstractVariable variable = (IMAbstractVariable) ioPoint;
                // the link (and so the name) is the domain variable's: the link providers take those
                autoMappings.add(new AutoMapping(new NamedVariable(variable,
                        MappingUtilities.getName((IMAbstractVariable) domainInterface)), equipmentId));
            }
        }
        return autoMappings;
    }

    /**
     * The equipment id of the nearest enclosing object that has one, or null.
     */
    static String getEquipmentId(EObject object) {
        for (EObject obj = object == null ? null : object.eContainer(); obj != null; obj = obj.eContainer()) {
            EStructuralFeature feature = obj.eClass().getEStructuralFeature(EQUIPMENT_ID);
            if (feature == null) {
                feature = obj.eClass().getEStructuralFeature(MODULE_EQUIPMENT_ID);
            }
            if (feature != null) {
                Object value = obj.eGet(feature);
                return value == null ? null : value.toString();
            }
        }
        return null;
    }
}
