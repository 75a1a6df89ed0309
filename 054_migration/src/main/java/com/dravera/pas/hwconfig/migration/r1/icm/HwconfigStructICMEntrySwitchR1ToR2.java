package com.dravera.pas.hwconfig.migration.r1.icm;

import com.dravera.pas.hwconfig.migration.r1.util.HwconfigStructMigrationSwitch;
import com.dravera.pas.platform.logic.migration.MigrationContext;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Switch over R1 hardware-config structures. Each handled case builds one new ICM interface for
 * the structure and puts it in the interface model next to the interface already referenced by the
 * structure's first process-image entry. It then links that interface to the ICM interfaces of the
 * structure's sub variables. Every case returns TRUE.
 */
public class HwconfigStructICMEntrySwitchR1ToR2 extends HwconfigStructMigrationSwitch<Boolean>
{

  /**
   * Written as aspectID into every ICM interface created by this switch.
   */
  private static final int HWCONFIG_ASPECT_ID = 3;
  // Key of the migrator data entry holding the ids of already created ICM interfaces.
  public static final String HWCONFIG_MIGRATOR_R1R2_ICMINTERFACE_CREATION_KEY = "HWCONFIG_MIGRATOR_R1R2_ICMINTERFACE_CREATION_KEY";

  /**
   * The same list object stored in the migration context's migrator data map, so ids added here
   * are visible to every other holder of that map entry. It is never created here.
   */
  private List<String>         _createdICMInterfaces;
  private MigrationContext _context;
  private String           _editorId;

  public HwconfigStructICMEntrySwitchR1ToR2(EObject structure, MigrationContext context, String editorId)
  {
    super(structure);
    Assert.isNotNull(structure);
    Assert.isNotNull(context);
    Assert.isNotNull(editorId);

    _context = context;
    _editorId = editorId;
    // Unchecked cast of the shared map entry. If nothing was stored under the key, this field
    // stays null and the first createICMInterface call fails with a NullPointerException.
    _createdICMInterfaces = (List<String>) _context.getMigratorDataMap().get(HWCONFIG_MIGRATOR_R1R2_ICMINTERFACE_CREATION_KEY);
  }

  /**
   * Input cases share one shape: read the process image, take its first "pii" entry, and put the
   * new interface in the container holding that entry's existing ICM interface.
   */
  @Override
  public Boolean case_FS_I_ABS_SSI(EObject structure)
  {
    // 1. get relevant data, check some pre-conditions
    EStructuralFeature processImageFeature = structure.eClass().getEStructuralFeature("processImage");
    EObject processImage = (EObject) structure.eGet(processImageFeature);
    Assert.isNotNull(processImage);
    EStructuralFeature listFeature = processImage.eClass().getEStructuralFeature("pii");

    // 2. Create "connector" to hookup new ICM interface in the context of a R1Struct containing the original variable
    @SuppressWarnings("unchecked")
    List<EObject> list = (List<EObject>) processImage.eGet(listFeature);
    // Only the first process-image entry decides the target container. An empty list throws
    // IndexOutOfBoundsException.
    EObject pii = list.get(0);
    EObject icmInterfaceEObject = getICMReferenceFrom(pii);
    // If the entry has no containingICMInterface, this throws a NullPointerException; the
    // assertion above only covers the process image itself.
    EObject destICM = icmInterfaceEObject.eContainer();
    // Must run before hookupICMParent, which reads the containedDomainObject set here.
    EObject createdICMInterface = createICMInterface(_context, structure, true, false);
    addNewICMInterfaceToInterfaceModel(_context, destICM, createdICMInterface);
    // Sub variables without a containingICMInterface contribute null entries, so they need their
    // interfaces before their parent is hooked up.
    hookupICMParent(_context, createdICMInterface);
    return Boolean.TRUE;
  }

  @Override
  public Boolean case_FS_I_AI(EObject structure)
  {
    // Looked up by namespace URI. A null package or a missing "Safetytype" classifier fails with a
    // NullPointerException on the next line.
    EPackage destInterfaceModelPackage = _context
        .getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
    EEnum safetyTypeEnum = (EEnum) destInterfaceModelPackage.getEClassifier("Safetytype");
    EEnumLiteral safeLiteral = safetyTypeEnum.getEEnumLiteral("SAFE");

    // Must precede createICMInterface, which copies the structure's safetytype into the new
    // interface. Moving it later leaves the interface without SAFE.
    structure.eSet(structure.eClass().getEStructuralFeature("safetytype"), safeLiteral);
    // 1. get relevant data, check some pre-conditions
    EStructuralFeature processImageFeature = structure.eClass().getEStructuralFeature("processImage");
    EObject processImage = (EObject) structure.eGet(processImageFeature);
    Assert.isNotNull(processImage);
    EStructuralFeature listFeature = processImage.eClass().getEStructuralFeature("pii");

    // 2. Create "connector" to hookup new ICM interface in the context of a R1Struct containing the original variable
    @SuppressWarnings("unchecked")
    List<EObject> list = (List<EObject>) processImage.eGet(listFeature);

    EObject pii = list.get(0);
    EObject icmInterfaceEObject = getICMReferenceFrom(pii);
    EObject destICM = icmInterfaceEObject.eContainer();
    EObject createdICMInterface = createICMInterface(_context, structure, true, false);
    addNewICMInterfaceToInterfaceModel(_context, destICM, createdICMInterface);
    hookupICMParent(_context, createdICMInterface);
    return Boolean.TRUE;
  }

  @Override
  public Boolean case_FS_I_DI(EObject structure)
  {
    EPackage destInterfaceModelPackage = _context
        .getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
    EEnum safetyTypeEnum = (EEnum) destInterfaceModelPackage.getEClassifier("Safetytype");
    EEnumLiteral safeLiteral = safetyTypeEnum.getEEnumLiteral("SAFE");

    structure.eSet(structure.eClass().getEStructuralFeature("safetytype"), safeLiteral);
    // 1. get relevant data, check some pre-conditions
    EStructuralFeature processImageFeature = structure.eClass().getEStructuralFeature("processImage");
    EObject processImage = (EObject) structure.eGet(processImageFeature);
    Assert.isNotNull(processImage);
    EStructuralFeature listFeature = processImage.eClass().getEStructuralFeature("pii");

    // 2. Create "connector" to hookup new ICM interface in the context of a R1Struct containing the original variable
    @SuppressWarnings("unchecked")
    List<EObject> list = (List<EObject>) processImage.eGet(listFeature);
    EObject pii = list.get(0);
    EObject icmInterfaceEObject = getICMReferenceFrom(pii);
    EObject destICM = icmInterfaceEObject.eContainer();
    EObject createdICMInterface = createICMInterface(_context, structure, true, false);
    addNewICMInterfaceToInterfaceModel(_context, destICM, createdICMInterface);
    hookupICMParent(_context, createdICMInterface);
    return Boolean.TRUE;
  }

  @Override
  public Boolean case_FS_I_INC(EObject structure)
  {
    // 1. get relevant data, check some pre-conditions
    EStructuralFeature processImageFeature = structure.eClass().getEStructuralFeature("processImage");
    EObject processImage = (EObject) structure.eGet(processImageFeature);
    Assert.isNotNull(processImage);
    EStructuralFeature listFeature = processImage.eClass().getEStructuralFeature("pii");

    // 2. Create "connector" to hookup new ICM interface in the context of a R1Struct containing the original variable
    @SuppressWarnings("unchecked")
    List<EObject> list = (List<EObject>) processImage.eGet(listFeature);
    EObject pii = list.get(0);
    EObject icmInterfaceEObject = getICMReferenceFrom(pii);
    EObject destICM = icmInterfaceEObject.eContainer();
    EObject createdICMInterface = createICMInterface(_context, structure, true, false);
    addNewICMInterfaceToInterfaceModel(_context, destICM, createdICMInterface);
    hookupICMParent(_context, createdICMInterface);
    return Boolean.TRUE;
  }

  /**
   * Returns TRUE like the handled cases, but creates no ICM interface and changes no link for this
   * structure.
   */
  @Override
  public Boolean case_FS_I_PVM_MEASUREMENT(EObject structure)
  {
    // case not handled
    return Boolean.TRUE;
  }

  @Override
  public Boolean case_FS_O_DO(EObject structure)
  {
    EPackage destInterfaceModelPackage = _context
        .getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
    EEnum safetyTypeEnum = (EEnum) destInterfaceModelPackage.getEClassifier("Safetytype");
    EEnumLiteral safeLiteral = safetyTypeEnum.getEEnumLiteral("SAFE");

    structure.eSet(structure.eClass().getEStructuralFeature("safetytype"), safeLiteral);
    // 1. get relevant data, check some pre-conditions
    EStructuralFeature processImageFeature = structure.eClass().getEStructuralFeature("processImage");
    EObject processImage = (EObject) structure.eGet(processImageFeature);
    Assert.isNotNull(processImage);
    EStructuralFeature listFeature = processImage.eClass().getEStructuralFeature("pio");

    // 2. Create "connector" to hookup new ICM interface in the context of a R1Struct containing the original variable
    @SuppressWarnings("unchecked")
    List<EObject> list = (List<EObject>) processImage.eGet(listFeature);
    EObject pio = list.get(0);
    EObject icmInterfaceEObject = getICMReferenceFrom(pio);
    EObject destICM = icmInterfaceEObject.eContainer();

    EObject createdICMInterface = createICMInterface(_context, structure, false, true);
    addNewICMInterfaceToInterfaceModel(_context, destICM, createdICMInterface);
    hookupICMParent(_context, createdICMInterface);
    return Boolean.TRUE;
  }

  @Override
  public Boolean case_FS_O_INC(EObject structure)

  {
    // 1. get relevant data, check some pre-conditions
    EStructuralFeature processImageFeature = structure.eClass().getEStructuralFeature("processImage");
    EObject processImage = (EObject) structure.eGet(processImageFeature);
    Assert.isNotNull(processImage);
    EStructuralFeature listFeature = processImage.eClass().getEStructuralFeature("pio");

    // 2. Create "connector" to hookup new ICM interface in the context of a R1Struct containing the original variable
    @SuppressWarnings("unchecked")
    List<EObject> list = (List<EObject>) processImage.eGet(listFeature);
    EObject pio = list.get(0);
    EObject icmInterfaceEObject = getICMReferenceFrom(pio);
    EObject destICM = icmInterfaceEObject.eContainer();

    EObject createdICMInterface = createICMInterface(_context, structure, false, true);
    addNewICMInterfaceToInterfaceModel(_context, destICM, createdICMInterface);
    hookupICMParent(_context, createdICMInterface);
    return Boolean.TRUE;
  }

  @Override
  public Boolean case_FS_O_PVM(EObject structure)
  {
    // case not handled
    return Boolean.TRUE;
  }

  @Override
  public Boolean case_ST_I_ABS_SSI(EObject structure)
  {
    // 1. get relevant data, check some pre-conditions
    EStructuralFeature processImageFeature = structure.eClass().getEStructuralFeature("processImage");
    EObject processImage = (EObject) structure.eGet(processImageFeature);
    Assert.isNotNull(processImage);
    EStructuralFeature listFeature = processImage.eClass().getEStructuralFeature("pii");

    // 2. Create "connector" to hookup new ICM interface in the context of a R1Struct containing the original variable
    @SuppressWarnings("unchecked")
    List<EObject> list = (List<EObject>) processImage.eGet(listFeature);
    EObject pii = list.get(0);
    EObject icmInterfaceEObject = getICMReferenceFrom(pii);
    EObject destICM = icmInterfaceEObject.eContainer();
    EObject createdICMInterface = createICMInterface(_context, structure, true, false);
    addNewICMInterfaceToInterfaceModel(_context, destICM, createdICMInterface);
    hookupICMParent(_context, createdICMInterface);
    return Boolean.TRUE;
  }

  @Override
  public Boolean case_ST_I_AI(EObject structure)
  {
    // 1. get relevant data, check some pre-conditions
    EStructuralFeature processImageFeature = structure.eClass().getEStructuralFeature("processImage");
    EObject processImage = (EObject) structure.eGet(processImageFeature);
    Assert.isNotNull(processImage);
    EStructuralFeature listFeature = processImage.eClass().getEStructuralFeature("pii");

    // 2. Create "connector" to hookup new ICM interface in the context of a R1Struct containing the original variable
    @SuppressWarnings("unchecked")
    List<EObject> list = (List<EObject>) processImage.eGet(listFeature);
    EObject pii = list.get(0);
    EObject icmInterfaceEObject = getICMReferenceFrom(pii);
    EObject destICM = icmInterfaceEObject.eContainer();
    EObject createdICMInterface = createICMInterface(_context, structure, true, false);
    addNewICMInterfaceToInterfaceModel(_context, destICM, createdICMInterface);
    hookupICMParent(_context, createdICMInterface);
    return Boolean.TRUE;
  }

  @Override
  public Boolean case_ST_I_DI(EObject structure)
  {
    // 1. get relevant data, check some pre-conditions
    EStructuralFeature processImageFeature = structure.eClass().getEStructuralFeature("processImage");
    EObject processImage = (EObject) structure.eGet(processImageFeature);
    Assert.isNotNull(processImage);
    EStructuralFeature listFeature = processImage.eClass().getEStructuralFeature("pii");

    // 2. Create "connector" to hookup new ICM interface in the context of a R1Struct containing the original variable
    @SuppressWarnings("unchecked")
    List<EObject> list = (List<EObject>) processImage.eGet(listFeature);
    EObject pii = list.get(0);
    EObject icmInterfaceEObject = getICMReferenceFrom(pii);
    EObject destICM = icmInterfaceEObject.eContainer();
    EObject createdICMInterface = createICMInterface(_context, structure, true, false);
    addNewICMInterfaceToInterfaceModel(_context, destICM, createdICMInterface);
    hookupICMParent(_context, createdICMInterface);
    return Boolean.TRUE;
  }

  @Override
  public Boolean case_ST_I_INC(EObject structure)
  {
    // 1. get relevant data, check some pre-conditions
    EStructuralFeature processImageFeature = structure.eClass().getEStructuralFeature("processImage");
    EObject processImage = (EObject) structure.eGet(processImageFeature);
    Assert.isNotNull(processImage);
    EStructuralFeature listFeature = processImage.eClass().getEStructuralFeature("pii");

    // 2. Create "connector" to hookup new ICM interface in the context of a R1Struct containing the original variable
    @SuppressWarnings("unchecked")
    List<EObject> list = (List<EObject>) processImage.eGet(listFeature);
    EObject pii = list.get(0);
    EObject icmInterfaceEObject = getICMReferenceFrom(pii);
    EObject destICM = icmInterfaceEObject.eContainer();
    EObject createdICMInterface = createICMInterface(_context, structure, true, false);
    addNewICMInterfaceToInterfaceModel(_context, destICM, createdICMInterface);
    hookupICMParent(_context, createdICMInterface);
    return Boolean.TRUE;
  }

  @Override
  public Boolean case_ST_I_SER(EObject structure)
  {
    // 1. get relevant data, check some pre-conditions
    EStructuralFeature processImageFeature = structure.eClass().getEStructuralFeature("processImage");
    EObject processImage = (EObject) structure.eGet(processImageFeature);
    Assert.isNotNull(processImage);
    EStructuralFeature listFeature = processImage.eClass().getEStructuralFeature("pii");

    // 2. Create "connector" to hookup new ICM interface in the context of a R1Struct containing the original variable
    // for the OUTER structure
    @SuppressWarnings("unchecked")
    List<EObject> list = (List<EObject>) processImage.eGet(listFeature);
    EObject pii = list.get(0);
    EObject icmInterfaceEObject = getICMReferenceFrom(pii);
    EObject destICM = icmInterfaceEObject.eContainer();
    EObject createdICMInterface = createICMInterface(_context, structure, true, false);
    addNewICMInterfaceToInterfaceModel(_context, destICM, createdICMInterface);

    // 2. Create "connector" to hookup new ICM interface in the context of a R1Struct containing the original variable
    // for the  R1ARRAY structure (only one member needed!)
    EStructuralFeature subHwConfigIMVariablesFeature = structure.eClass().getEStructuralFeature("subHwconfigIMVariables");
    // The array member's interface goes into the same container as the outer one.
    @SuppressWarnings("unchecked")
    List<EObject> subHwConfigIMVariablesList = (List<EObject>) structure.eGet(subHwConfigIMVariablesFeature);
    EObject subHwConfigIMVariables = subHwConfigIMVariablesList.get(0);
    EObject createdICMInterfaceForArray = createICMInterface(_context, subHwConfigIMVariables, true, false);
    addNewICMInterfaceToInterfaceModel(_context, destICM, createdICMInterfaceForArray);
    // Both hookups run only after both interfaces exist. If the array member is one of the outer
    // structure's sub variables, its new interface is then already set as containingICMInterface
    // and gets collected.
    hookupICMParent(_context, createdICMInterface);
    hookupICMParent(_context, createdICMInterfaceForArray);
    return Boolean.TRUE;
  }

  @Override
  public Boolean case_ST_O_AO(EObject structure)
  {
    // 1. get relevant data, check some pre-conditions
    EStructuralFeature processImageFeature = structure.eClass().getEStructuralFeature("processImage");
    EObject processImage = (EObject) structure.eGet(processImageFeature);
    Assert.isNotNull(processImage);
    EStructuralFeature listFeature = processImage.eClass().getEStructuralFeature("pio");

    // 2. Create "connector" to hookup new ICM interface in the context of a R1Struct containing the original variable
    @SuppressWarnings("unchecked")
    List<EObject> list = (List<EObject>) processImage.eGet(listFeature);
    EObject pio = list.get(0);
    EObject icmInterfaceEObject = getICMReferenceFrom(pio);
    EObject destICM = icmInterfaceEObject.eContainer();
    EObject createdICMInterface = createICMInterface(_context, structure, false, true);
    addNewICMInterfaceToInterfaceModel(_context, destICM, createdICMInterface);
    hookupICMParent(_context, createdICMInterface);
    return Boolean.TRUE;
  }

  @Override
  public Boolean case_ST_O_DO(EObject structure)
  {
    // 1. get relevant data, check some pre-conditions
    EStructuralFeature processImageFeature = structure.eClass().getEStructuralFeature("processImage");
    EObject processImage = (EObject) structure.eGet(processImageFeature);
    Assert.isNotNull(processImage);
    EStructuralFeature listFeature = processImage.eClass().getEStructuralFeature("pio");

    // 2. Create "connector" to hookup new ICM interface in the context of a R1Struct containing the original variable
    @SuppressWarnings("unchecked")
    List<EObject> list = (List<EObject>) processImage.eGet(listFeature);
    EObject pii = list.get(0);
    EObject icmInterfaceEObject = getICMReferenceFrom(pii);
    EObject destICM = icmInterfaceEObject.eContainer();
    EObject createdICMInterface = createICMInterface(_context, structure, false, true);
    addNewICMInterfaceToInterfaceModel(_context, destICM, createdICMInterface);
    hookupICMParent(_context, createdICMInterface);
    return Boolean.TRUE;
  }

  @Override
  public Boolean case_ST_O_INC_24V(EObject structure)
  {
    // 1. get relevant data, check some pre-conditions
    EStructuralFeature processImageFeature = structure.eClass().getEStructuralFeature("processImage");
    EObject processImage = (EObject) structure.eGet(processImageFeature);
    Assert.isNotNull(processImage);
    EStructuralFeature listFeature = processImage.eClass().getEStructuralFeature("pio");

    // 2. Create "connector" to hookup new ICM interface in the context of a R1Struct containing the original variable
    @SuppressWarnings("unchecked")
    List<EObject> list = (List<EObject>) processImage.eGet(listFeature);
    EObject pio = list.get(0);
    EObject icmInterfaceEObject = getICMReferenceFrom(pio);
    EObject destICM = icmInterfaceEObject.eContainer();
    EObject createdICMInterface = createICMInterface(_context, structure, false, true);
    addNewICMInterfaceToInterfaceModel(_context, destICM, createdICMInterface);
    hookupICMParent(_context, createdICMInterface);
    return Boolean.TRUE;
  }

  @Override
  public Boolean case_ST_O_INC(EObject structure)
  {
    // 1. get relevant data, check some pre-conditions
    EStructuralFeature processImageFeature = structure.eClass().getEStructuralFeature("processImage");
    EObject processImage = (EObject) structure.eGet(processImageFeature);
    Assert.isNotNull(processImage);
    EStructuralFeature listFeature = processImage.eClass().getEStructuralFeature("pio");

    // 2. Create "connector" to hookup new ICM interface in the context of a R1Struct containing the original variable
    @SuppressWarnings("unchecked")
    List<EObject> list = (List<EObject>) processImage.eGet(listFeature);
    EObject pio = list.get(0);
    EObject icmInterfaceEObject = getICMReferenceFrom(pio);
    EObject destICM = icmInterfaceEObject.eContainer();
    EObject createdICMInterface = createICMInterface(_context, structure, false, true);
    addNewICMInterfaceToInterfaceModel(_context, destICM, createdICMInterface);
    hookupICMParent(_context, createdICMInterface);
    return Boolean.TRUE;
  }

  @Override
  public Boolean case_ST_O_SER(EObject structure)
  {
    // 1. get relevant data, check some pre-conditions
    EStructuralFeature processImageFeature = structure.eClass().getEStructuralFeature("processImage");
    EObject processImage = (EObject) structure.eGet(processImageFeature);
    Assert.isNotNull(processImage);
    EStructuralFeature listFeature = processImage.eClass().getEStructuralFeature("pio");

    // 2. Create "connector" to hookup new ICM interface in the context of a R1Struct containing the original variable
    // for the OUTER structure
    @SuppressWarnings("unchecked")
    List<EObject> list = (List<EObject>) processImage.eGet(listFeature);
    EObject pio = list.get(0);
    EObject icmInterfaceEObject = getICMReferenceFrom(pio);
    EObject destICM = icmInterfaceEObject.eContainer();
    EObject createdICMInterface = createICMInterface(_context, structure, true, false);
    addNewICMInterfaceToInterfaceModel(_context, destICM, createdICMInterface);

    // 2. Create "connector" to hookup new ICM interface in the context of a R1Struct containing the original variable
    // for the  R1ARRAY structure (only one member needed!)
    EStructuralFeature subHwConfigIMVariablesFeature = structure.eClass().getEStructuralFeature("subHwconfigIMVariables");
    @SuppressWarnings("unchecked")
    List<EObject> subHwConfigIMVariablesList = (List<EObject>) structure.eGet(subHwConfigIMVariablesFeature);
    EObject subHwConfigIMVariables = subHwConfigIMVariablesList.get(0);
    EObject createdICMInterfaceForArray = createICMInterface(_context, subHwConfigIMVariables, true, false);
    addNewICMInterfaceToInterfaceModel(_context, destICM, createdICMInterfaceForArray);
    hookupICMParent(_context, createdICMInterface);
    hookupICMParent(_context, createdICMInterfaceForArray);
    return Boolean.TRUE;
  }

  /**
   * Creates an ICM interface mirroring the given structure and registers its new id in the shared
   * list. It also sets the structure's containingICMInterface to the new interface, replacing any
   * earlier value. The flags are written unchanged, so (true, false) yields an input-only
   * interface.
   */
  @SuppressWarnings({ "rawtypes", "unchecked" })
  private EObject createICMInterface(MigrationContext context, EObject structure, boolean input, boolean output)
  {
    EPackage destInterfaceModelPackage = context.getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
    EFactory icmEFactory = destInterfaceModelPackage.getEFactoryInstance();

    EObject icmInterfaceEObject = icmEFactory.create((EClass) destInterfaceModelPackage.getEClassifier("ICMInterface"));
    // Boxed because eSet takes an Object for the boolean attributes.
    Boolean isInput = input;
    Boolean isOutput = output;
    EObject dataType = (EObject) structure.eGet(structure.eClass().getEStructuralFeature("datatype"));
    // Deep copy: the structure keeps its own datatype. If the interface's datatype is a
    // containment, setting the original would move it out of the structure.
    EObject dataTypeCopy = EcoreUtil.copy(dataType);
    String id = (String) structure.eGet(structure.eClass().getEStructuralFeature("id"));
    String interfaceName = (String) structure.eGet(structure.eClass().getEStructuralFeature("interfaceName"));
    // Reads the value the calling case may have just set to SAFE. It is set on the interface by
    // reference, not copied.
    EObject safetyType = (EObject) structure.eGet(structure.eClass().getEStructuralFeature("safetytype"));

    // safety type may be null
    if (safetyType != null)
    {
      icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("safetytype"), safetyType);
    }

    icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("input"), isInput);
    icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("output"), isOutput);
    icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("datatype"), dataTypeCopy);
    icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("editorID"), this._editorId);
    // Refers to the structure itself, not a copy. hookupICMParent later walks its sub variables
    // through this reference.
    icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("containedDomainObject"), structure);
    icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("containedDomainObjectID"), id);
    icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("aspectID"), HWCONFIG_ASPECT_ID);
    icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("interfaceName"), interfaceName);

    // A fresh random UUID per call, so the same input gives different ids on each migration run.
    // The interface id differs from the containedDomainObjectID set above.
    String uniqueId = UUID.randomUUID().toString();
    icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("id"), uniqueId);
    // Recorded after the id is set, so the shared list holds only ids of fully filled interfaces.
    this._createdICMInterfaces.add(uniqueId);
    // link the domain object back to its new ICM interface

    structure.eSet(structure.eClass().getEStructuralFeature("containingICMInterface"), icmInterfaceEObject);

    // Not yet contained anywhere. The caller must add it to an interface model.
    return icmInterfaceEObject;
  }

  /**
   * Appends the interface to the target container's "interfaces" list. Eclipse Assert checks
   * always run, unlike Java assert.
   */
  @SuppressWarnings({ "rawtypes", "unchecked" })
  private void addNewICMInterfaceToInterfaceModel(MigrationContext context, EObject destICM, EObject createdICMInterface)
  {
    List interfaces = (List) destICM.eGet(destICM.eClass().getEStructuralFeature("interfaces"));
    int previousSize = interfaces.size();
    interfaces.add(createdICMInterface);
    // Fails with AssertionFailedException if the list did not grow by exactly one, e.g. when a
    // unique EMF list rejects an element already present.
    Assert.isTrue(interfaces.size() == (previousSize + 1));
  }

  /*
   * Return a presumably present EObject in order to hook up the ICM interface
   * The EObject "domainEObject" represents a domain object within the R1 interface that needs the reference to the ICM interface being transformed
   */
  private EObject getICMReferenceFrom(EObject domainEObject)
  {
    // Returns null when the domain object has no ICM interface assigned yet.
    return (EObject) domainEObject.eGet(domainEObject.eClass().getEStructuralFeature("containingICMInterface"));
  }

  /**
   * Appends the ICM interfaces of the domain object's sub variables to the interface's own
   * subVariables, in sub variable order. Calling it twice for one interface appends the same
   * references again.
   */
  private void hookupICMParent(MigrationContext context, EObject icmInterfaceObject)
  {
    EObject domainObject = (EObject) icmInterfaceObject.eGet(icmInterfaceObject.eClass().getEStructuralFeature("containedDomainObject"));
    @SuppressWarnings("unchecked")
    List<EObject> subvars = (List<EObject>) domainObject.eGet(domainObject.eClass().getEStructuralFeature("subVariables"));
    // Collects first and adds in one step. A sub variable whose containingICMInterface is unset
    // adds a null here.
    List<EObject> tempRefs = new ArrayList<EObject>();
    for (Object subvar : subvars)
    {
      EObject subvarEObject = (EObject) subvar;
      tempRefs.add((EObject) subvarEObject.eGet(subvarEObject.eClass().getEStructuralFeature("containingICMInterface")));
    }
    @SuppressWarnings("unchecked")
    List<EObject> icmsubvars = (List<EObject>) icmInterfaceObject.eGet(icmInterfaceObject.eClass().getEStructuralFeature("subVariables"));
    // Appends without clearing, so entries already in the list are kept.
    icmsubvars.addAll(tempRefs);
  }
}
