/*
 * XMI serializer created by MigrationXMIResourceImpl for each save. It keeps the resource's model
 * version and leaves the choice of which features to write entirely to EMF's standard logic.
 */
package com.dravera.pas.platform.logic.migration.xmi;

import com.dravera.pas.platform.logic.migration.ModelVersion;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.impl.XMISaveImpl;

public class MigrationXMISaveImpl extends XMISaveImpl {

  @SuppressWarnings("unused")
  private final ModelVersion _modelVersion;

  public MigrationXMISaveImpl(XMLHelper helper, ModelVersion modelVersion) {
    super(helper);
    _modelVersion = modelVersion;
  }

  @Override
  protected boolean shouldSaveFeature(EObject o, EStructuralFeature f) {
    return super.shouldSaveFeature(o, f);
  }
}
