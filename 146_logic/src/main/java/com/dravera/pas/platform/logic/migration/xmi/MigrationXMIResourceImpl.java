/*
 * EMF XMI resource used during migration. It binds loading to MigrationXMILoadImpl and saving to
 * MigrationXMISaveImpl, which receives this resource's model version, and both use a
 * PlatformXMIHelper. Objects are identified by UUID-based xmi:ids rather than ID attributes. Load
 * and save start from fresh default option maps that caller options override. save(Map) refuses to
 * run unless the options carry a key generated when the class is initialized.
 */
package com.dravera.pas.platform.logic.migration.xmi;

import com.dravera.pas.platform.core.xmi.impl.PlatformXMIHelper;
import com.dravera.pas.platform.logic.migration.ModelVersion;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLLoad;
import org.eclipse.emf.ecore.xmi.XMLSave;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.ecore.xmi.impl.XMLParserPoolImpl;

public class MigrationXMIResourceImpl extends XMIResourceImpl {

  private static final String UTF_8 = "UTF-8";
  /**
   * A random UUID is created when the class is initialized, so the key differs on every run. Only
   * code holding a reference to this field can produce it.
   */
  public static String ONLY_THE_MIGRATION_CONTEXT_CAN_USE_THIS_KEY = EcoreUtil.generateUUID();
  private ModelVersion _modelVersion;

  public MigrationXMIResourceImpl(URI uri, ModelVersion modelVersion) {
    super(uri);
    _modelVersion = modelVersion;
  }

  /**
   * Returns a new {@link MigrationXMILoadImpl}.
   *
   * @return A new {@link MigrationXMILoadImpl}.
   */
  @Override
  protected XMLLoad createXMLLoad() {
    return new MigrationXMILoadImpl(createXMLHelper());
  }

  @Override
  protected XMLSave createXMLSave() {
    return new MigrationXMISaveImpl(createXMLHelper(), _modelVersion);
  }

  /**
   * Returns a new {@link PlatformXMIHelper}. This is the same as calling new {@link PlatformXMIHelper}(this).
   *
   * @return {@link XMLHelper}
   */
  @Override
  protected XMLHelper createXMLHelper() {
    return new PlatformXMIHelper(this);
  }

  @Override
  protected boolean useIDAttributes() {
    return false;
  }

  /**
   * Together with useUUIDs, EMF assigns a UUID to each attached object and writes it as xmi:id.
   */
  @Override
  protected boolean useIDs() {
    return true;
  }

  @Override
  protected boolean useUUIDs() {
    return true;
  }

  public ModelVersion getModelVersion() {
    return _modelVersion;
  }

  @Override
  public Map<Object, Object> getDefaultSaveOptions() {
    // A new map is built on every call, so callers that add entries never change the defaults seen
    // by later calls.
    Map<Object, Object> saveOptions = new HashMap<Object, Object>();
    saveOptions.put(OPTION_ENCODING, UTF_8);
    // The writer buffers up to this many characters before flushing to the output stream.
    saveOptions.put(OPTION_FLUSH_THRESHOLD, new Integer(1000000));
    return saveOptions;
  }

  @Override
  public Map<Object, Object> getDefaultLoadOptions() {
    Map<Object, Object> loadOptions = new HashMap<Object, Object>();
    loadOptions.put(OPTION_ENCODING, UTF_8);
    // IDREFs are resolved after the whole document is read, so forward references to objects
    // defined later still resolve.
    loadOptions.put(OPTION_DEFER_IDREF_RESOLUTION, Boolean.TRUE);
    loadOptions.put(OPTION_USE_PARSER_POOL, new XMLParserPoolImpl());
    return loadOptions;
  }

  @Override
  public void save(Map<?, ?> options) throws IOException {
    // Only the presence of the key is checked; its value is ignored. Null options are rejected as
    // well.
    if (options == null || !options.containsKey(ONLY_THE_MIGRATION_CONTEXT_CAN_USE_THIS_KEY)) {
      throw new IOException("Only the MigrationContext is allowed to save a resource.");
    }

    Map<Object, Object> opts = getDefaultSaveOptions();
    if (options != null) {
      // Caller entries win. For example, passing OPTION_ENCODING "ISO-8859-1" replaces UTF-8, and
      // the migration key itself is passed on to EMF's save.
      opts.putAll(options);
    }
    super.save(opts);
  }

  /**
   * Loads the resource with the default load options, overridden by any given options.
   */
  @Override
  public void load(Map<?, ?> options) throws IOException {
    // Loading has no key guard. Caller options override the defaults in the same way as in save.
    Map<Object, Object> opts = getDefaultLoadOptions();
    if (options != null) {
      opts.putAll(options);
    }
    super.load(opts);
  }
}
