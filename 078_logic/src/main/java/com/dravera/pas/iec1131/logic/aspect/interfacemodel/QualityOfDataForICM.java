package com.dravera.pas.iec1131.logic.aspect.interfacemodel;

import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.iec1131.logic.library.LibraryLoader;
import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeManager;
import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.POUMarkerExtension;
import com.dravera.pas.iec1131.model.POUMarkerInstance;
import com.dravera.pas.iec1131.model.POUMarkerInstanceExtension;
import com.dravera.pas.iec1131.model.POUMarkerType;
import com.dravera.pas.iec1131.model.POUMarkerTypeExtension;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

import org.eclipse.emf.common.util.EList;

/**
 * Class to determine the isQualityOfData of the ICM Variables.
 *
 * Each complex variable of the codemodel (e.g. struct, FB, function return,
 * var_inout, parameters) has the extension isQualityOfData and might be either valid or invalid.
 * The element does not reflect the validity of a complex type. It is only
 * related to the computations in the physical bus (e.g. CAN bus computation
 * is the signal valid or not). Validity of simple types such as bool, int,
 * real is determined by the system and does not need to be affected by the
 * engineer.
 */
public class QualityOfDataForICM {

    /*
     * Collections of QoD extensions to be added to and removed from ICM
     */
    private static LinkedHashMap<POUMarker, POUMarkerExtension> _addToValidExtensionsMap = new LinkedHashMap<POUMarker, POUMarkerExtension>();
    /**
     * Both collections are static, so every instance fills the same ones, and only cleanUp empties
     * them. A marker can sit in both: mapped to its new extension and queued to lose its old one.
     */
    private static HashSet<POUMarker> _removeFromValidExtensions = new HashSet<POUMarker>();

    /**
     * Method to perform validity bit for Ordinary Type
     * @param updateInfo UpdateInfoInICM
     * @param ordinaryTypeQoD HashMap<POUMarkerType, PVariable>
     * @param leafNodes ArrayList<IInstanceTreeNode>
     * @param prjRoot IInstanceTreeNode
     */
    protected void performValidityBitOrdinaryType(UpdateInfoInICM updateInfo,
            HashMap<POUMarkerType, PVariable> ordinaryTypeQoD,
            ArrayList<IInstanceTreeNode> leafNodes, IInstanceTreeNode prjRoot) {
        // For each type marker, its variable's extension references are matched against the leaf
        // nodes. A matching leaf yields instance paths, each path yields a display name under the
        // marker's parent POU, and the first marker found there becomes the new extension. Without
        // any extension reference, the current validity extension is queued for removal.
        Set<POUMarkerType> markerType = ordinaryTypeQoD.keySet();
        for (POUMarkerType marker : markerType) {
            PVariable variable = ordinaryTypeQoD.get(marker);
            //now check if the validity element of the type is existing somewhere with else the existing element
            ArrayList<PVariable> variableExtensions = variable.getExtensionVariableRef();

            //if no validity element linked to this type remove from icm if necessary
            if (!variableExtensions.isEmpty()) {
                for (final PVariable variableExt : variableExtensions) {
                    // variableExt may be null
                    if (variableExt != null) {
                        //iterate over the leaf nodes to compare
                        for (final IInstanceTreeNode leaf : leafNodes) {
                            final PVariable astNodeVariable = (PVariable) leaf.getASTNode();
                            //now lookup where the current node is used
                            if (astNodeVariable.equals(variableExt) && !variable.equals(astNodeVariable)) {
                                //get the instance paths from the instanceTree start at root
                                ArrayList<String> instancePaths = InstanceTreeManager.getInstance().getInstancePaths(prjRoot, variableExt);
                                for (final String tmpInstPath : instancePaths) {
                                    // The first path segment is dropped, e.g. "A.B.C" becomes
                                    // "B.C". A path without a dot is kept whole, because indexOf
                                    // returns -1.
                                    final String variableName = tmpInstPath.substring(tmpInstPath.indexOf(".") + 1);
                                    final POU parentPOU = (POU) marker.getParent();
                                    IMInterface results = null;
                                    /*
                                     * if preloading is complete and the name contains a '.', only the
                                     * last part of the name is appended to the POU name
                                     */
                                    String displayName = "";
                                    // With POU "P" and variableName "fb.sig", this gives "P.sig"
                                    // once preloading is complete and "P.fb.sig" otherwise.
                                    if (LibraryLoader.getInstance(parentPOU.getProject()).isPreLoadingComplete() && (variableName.lastIndexOf(".")) != -1) {
                                        displayName = parentPOU.getName() + variableName.substring(variableName.lastIndexOf("."));
                                    } else {
                                        displayName = parentPOU.getName() + "." + variableName;
                                    }

                                    results = updateInfo.findMarkers(parentPOU, displayName, true, true, null);
                                    if (results != null) {
                                        //if already extension, remove the reference
                                        if (results instanceof POUMarkerTypeExtension
                                                && ((POUMarkerTypeExtension) results).getExtendedFrom() != null
                                                && ((POUMarkerTypeExtension) results).getExtendedFrom().size() > 0) {
                                            // The first marker that the found extension already
                                            // extends is queued to lose its validity extension
                                            // before this marker takes it over.
                                            removeExtension((POUMarker) ((POUMarkerTypeExtension) results).getExtendedFrom().get(0));
                                        }
                                        if (marker instanceof POUMarker) {
                                            addExtension((POUMarker) marker, (POUMarkerExtension) results);
                                        }
                                        // The break leaves only the path loop. Later leaves or
                                        // extension variables can still call addExtension, and
                                        // since the map is keyed by marker, the last call wins.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // removeExtension queues the marker only if it currently has a validity extension.
                removeExtension(marker);
            }
        }
    }

    /**
     * Method to perform validity bit for Ordinary Instance
     * @param updateInfo UpdateInfoInICM
     * @param ordinaryInstanceQoD HashMap<POUMarkerInstance, PVariable>
     * @param leafNodes ArrayList<IInstanceTreeNode>
     * @param itRoots HashSet<IPlatformInstanceTreeNode>
     */
    protected void performValidityBitOrdinaryInstance(UpdateInfoInICM updateInfo,
            HashMap<POUMarkerInstance, PVariable> ordinaryInstanceQoD,
            ArrayList<IInstanceTreeNode> leafNodes, HashSet<IPlatformInstanceTreeNode> itRoots) {
        Set<POUMarkerInstance> markerInstance = ordinaryInstanceQoD.keySet();
        for (POUMarkerInstance marker : markerInstance) {
            String markerPouPath = marker.getDisplayName();
            // The marker's display name minus its last segment, e.g. "P.fb.sig" becomes "P.fb".
            markerPouPath = markerPouPath.substring(0, markerPouPath.lastIndexOf("."));
            PVariable variable = ordinaryInstanceQoD.get(marker);
            //now check if the validity element of the instance is existing somewhere within deployment with else the existing element
            ArrayList<PVariable> variableExtensions = variable.getExtensionVariableRef();

            // if there is no validity element then remove the node from ICM
            if (!variableExtensions.isEmpty()) {
                for (final PVariable variableExt : variableExtensions) {
                    // variableExt may be null
                    if (variableExt != null) {
                        //iterate over the leaf nodes to compare
                        for (final IInstanceTreeNode leaf : leafNodes) {
                            final PVariable astNodeVariable = (PVariable) leaf.getASTNode();
                            //now lookup where the current node is used
                            if (astNodeVariable.equals(variableExt) && !variable.equals(astNodeVariable)) {
                                for (final IPlatformInstanceTreeNode itRoot : itRoots) {
                                    ArrayList<String> instancePaths = InstanceTreeUtils.getInstance().getDeployedInstancePathsWithRTPInterfaceName(itRoot, variableExt);
                                    for (final String tmpInstPath : instancePaths) {
                                        // Three leading segments are stripped, e.g.
                                        // "a.b.c.P.fb.sig" becomes "P.fb.sig", whose part before
                                        // the last dot ("P.fb") is then compared with
                                        // markerPouPath.
                                        String variableName = tmpInstPath.substring(tmpInstPath.indexOf(".") + 1);
                                        variableName = variableName.substring(variableName.indexOf(".") + 1);
                                        variableName = variableName.substring(variableName.indexOf(".") + 1);
                                        //only paths below the POU path of the marker are considered
                                        if (markerPouPath.equals(variableName.substring(0, variableName.lastIndexOf(".")))) {
                                            final POU parentPOU = (POU) marker.getParent();
                                            IMInterface results = null;
                                            // false asks findMarkers for an instance rather than a
                                            // type.
                                            results = updateInfo.findMarkers(parentPOU, variableName, false, true, null);
                                            if (results != null) {
                                                //if already extension, remove the reference
                                                if (results instanceof POUMarkerInstanceExtension
                                                        && ((POUMarkerInstanceExtension) results).getExtendedFrom() != null
                                                        && ((POUMarkerInstanceExtension) results).getExtendedFrom().size() > 0) {
                                                    removeExtension((POUMarker) ((POUMarkerInstanceExtension) results).getExtendedFrom().get(0));

                                                }
                                                addExtension((POUMarker) marker, (POUMarkerExtension) results);
                                                // The break ends only the path loop for this root,
                                                // so the remaining roots are still searched and a
                                                // later match replaces this mapping.
                                                break;
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            } else {
                removeExtension(marker);
            }
        }

    }


    /**
     * Method to perform validity bit for Global
     * @param updateInfo UpdateInfoInICM
     * @param globalQoD HashMap<POUMarker, PVariable>
     * @param leafNodes ArrayList<IInstanceTreeNode>
     * @param prjRoot IInstanceTreeNode
     */
    protected void performValidityBitGlobal(UpdateInfoInICM updateInfo,
            HashMap<POUMarker, PVariable> globalQoD,
            ArrayList<IInstanceTreeNode> leafNodes, IInstanceTreeNode prjRoot) {
        Set<POUMarker> globalMarker = globalQoD.keySet();
        for (POUMarker marker : globalMarker) {
            PVariable variable = globalQoD.get(marker);
            //now check if the isQualityOfBit element of the type is existing somewhere with else the existing element
            ArrayList<PVariable> variableExtensions = variable.getExtensionVariableRef();

            //if no isQualityOfBit element linked to this type remove from icm if necessary
            if (!variableExtensions.isEmpty()) {
                for (final PVariable variableExt : variableExtensions) {
                    // variableExt may be null
                    if (variableExt != null) {
                        //iterate over the leaf nodes to compare
                        for (final IInstanceTreeNode leaf : leafNodes) {
                            final PVariable astNodeVariable = (PVariable) leaf.getASTNode();
                            //now lookup where the current node is used
                            if (astNodeVariable.equals(variableExt) && !variable.equals(astNodeVariable)) {
                                //get the instance paths from the instanceTree start at root
                                ArrayList<String> instancePaths = InstanceTreeManager.getInstance().getInstancePaths(prjRoot, variableExt);
                                for (final String tmpInstPath : instancePaths) {
                                    final String variableName = tmpInstPath.substring(tmpInstPath.indexOf(".") + 1);
                                    // Unlike the type case, the name is not prefixed with the POU
                                    // name and is looked up as it stands.
                                    final String displayName = variableName;
                                    final POU parentPOU = (POU) marker.getParent();
                                    IMInterface results = null;
                                    //search for a type by default
                                    boolean isType = true;
                                    //search for an instance if the marker is a variable
                                    if (marker instanceof IMVariable) {
                                        isType = false;
                                    }

                                    results = updateInfo.findMarkers(parentPOU, displayName, isType, true, null);
                                    if (results != null) {
                                        //if already extension, remove the reference
                                        if (results instanceof POUMarkerTypeExtension
                                                && ((POUMarkerTypeExtension) results).getExtendedFrom() != null
                                                && ((POUMarkerTypeExtension) results).getExtendedFrom().size() > 0) {
                                            removeExtension((POUMarker) ((POUMarkerTypeExtension) results).getExtendedFrom().get(0));
                                        }

                                        // A global marker can be found as either a type or an
                                        // instance extension, so the previous owner is released in
                                        // both cases.
                                        if (results instanceof POUMarkerInstanceExtension
                                                && ((POUMarkerInstanceExtension) results).getExtendedFrom() != null
                                                && ((POUMarkerInstanceExtension) results).getExtendedFrom().size() > 0) {
                                            removeExtension((POUMarker) ((POUMarkerInstanceExtension) results).getExtendedFrom().get(0));
                                        }
                                        addExtension(marker, (POUMarkerExtension) results);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                removeExtension(marker);
            }
        }
    }

    /**
     * Method to perform quality of data on deployment
     * @param ordinaryTypeQoD ArrayList<POUMarkerType>
     */
    protected void performQuialityOfDataOnDeployment(ArrayList<POUMarkerType> ordinaryTypeQoD) {
        // For each type marker that already has a validity extension type, each of its instances
        // named like the type is linked to the instance of the extension type named like that
        // extension.
        for (POUMarkerType markerType : ordinaryTypeQoD) {
            //if quality of data not existing on type then flow ends at this point
            IMAbstractVariableExtension existingTypeExtension = IAMServicesControllerHelper.getExtension(markerType, ExtensionType.VALID);
            if (existingTypeExtension != null) {
                boolean isGlobal = true;
                String typeName = markerType.getDisplayName();
                String typeNameExten = existingTypeExtension.getDisplayName();
                // Outside global variable lists, only the last name segment is compared, e.g.
                // "P.Sig" becomes "Sig". Global names are compared whole.
                if (!(markerType.getParent() instanceof GlobalVariablesImpl)) {
                    isGlobal = false;
                    //cut away parent name
                    int index = typeName.lastIndexOf(".");
                    typeName = typeName.substring(index + 1);
                    index = typeNameExten.lastIndexOf(".");
                    typeNameExten = typeNameExten.substring(index + 1);
                }
                POUMarkerTypeExtension typeExt = (POUMarkerTypeExtension) existingTypeExtension;
                EList<IMVariable> listExtensions = typeExt.getInstances();
                EList<IMVariable> markerInstances = markerType.getInstances();
                for (IMVariable marker : markerInstances) {
                    //try first to get the same name for global or local POU variable instance
                    String instanceName = marker.getDisplayName();
                    //cut away parent name
                    int index = instanceName.lastIndexOf(".");
                    if (!isGlobal) {
                        instanceName = instanceName.substring(index + 1);
                    }
                    //type and instance name must be the same to ao loop further
                    if (instanceName.equalsIgnoreCase(typeName)) {
                        String displayMinusName = marker.getDisplayName();
                        if (!isGlobal) {
                            // Outside globals, the prefix before the last dot, e.g. "P.fb" of
                            // "P.fb.Sig", must equal the extension instance's prefix ignoring
                            // case, so pairs stay under the same parent.
                            displayMinusName = marker.getDisplayName().substring(0, index);
                        }
                        //now iterate over the extended type and its markerinstances
                        for (IMVariable ext : listExtensions) {
                            String instanceExtName = ext.getDisplayName();
                            //cut away parent name
                            int indexExt = instanceExtName.lastIndexOf(".");
                            if (!isGlobal) {
                                instanceExtName = instanceExtName.substring(indexExt + 1);
                            }
                            //type and instance name must be the same to ao loop further
                            if (instanceExtName.equalsIgnoreCase(typeNameExten)) {
                                if (!isGlobal) {
                                    String displayMinusNameExt = ext.getDisplayName().substring(0, indexExt);
                                    //if strings equal then replace quality
                                    if (displayMinusNameExt.equalsIgnoreCase(displayMinusName)) {
                                        if (marker instanceof POUMarker) {
                                            addExtension((POUMarker) marker, (POUMarkerExtension) ext);
                                        }
                                    }

                                } else {
                                    //now set the extension to the marker, no further matching necessary for global variable
                                    if (marker instanceof POUMarker) {
                                        // For globals, every extension instance with a matching
                                        // name is linked; because the map is keyed by marker, the
                                        // last one wins.
                                        addExtension((POUMarker) marker, (POUMarkerExtension) ext);
                                    }
                                }
                            }

                        }
                    }

                }
            }
        }
    }


    /**
     * Fresh collections replace the old ones, so references obtained from the getters before this
     * call keep their old contents.
     */
    protected void cleanUp() {
        _addToValidExtensionsMap = new LinkedHashMap<POUMarker, POUMarkerExtension>();
        _removeFromValidExtensions = new HashSet<POUMarker>();
    }

    /**
     * Method to add extension to icm objects
     * @param imVariable POUMarker
     * @param extension POUMarkerExtension
     */
    protected void addExtension(POUMarker imVariable, POUMarkerExtension extension) {
        // Nothing is recorded when either argument is null or the extension is not itself a
        // POUMarker.
        if (imVariable instanceof POUMarker
                && extension instanceof POUMarker) {
            POUMarker marker = imVariable;
            POUMarkerExtension extensionMarker = extension;

            IMAbstractVariableExtension existingExtension = IAMServicesControllerHelper.getExtension(marker, ExtensionType.VALID);
            _addToValidExtensionsMap.put(marker, extensionMarker);
            // if the old validity is distinct from the new one, the old one is removed
            if (existingExtension != null && !existingExtension.equals((Object) extensionMarker)) {
                _removeFromValidExtensions.add(marker);
            }
        }
    }

    protected void removeExtension(POUMarker marker) {
        // Markers without a validity extension are not queued, so the removal set holds only
        // markers that currently have one.
        IMAbstractVariableExtension extension = IAMServicesControllerHelper.getExtension(marker, ExtensionType.VALID);
        if (extension != null) {
            _removeFromValidExtensions.add(marker);
        }
    }

    /**
     * Returns the set of markers whose extension is to be removed
     * @return the removeFromValidExtensions set
     */
    public static HashSet<POUMarker> getRemoveFromValidExtensionsMap() {
        // This is the static set itself, so changes through it affect what the other methods fill.
        return _removeFromValidExtensions;
    }

    /**
     * Returns the map to log the addition of an extension
     * @return the addToValidExtensionsMap
     */
    public static LinkedHashMap<POUMarker, POUMarkerExtension> getAddToValidExtensionsMap() {
        return _addToValidExtensionsMap;
    }
}
