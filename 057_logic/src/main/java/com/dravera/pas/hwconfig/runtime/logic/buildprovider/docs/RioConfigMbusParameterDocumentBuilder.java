/*
 * Builds the RIO MBUS parameter document that lists the parameters of every analogue module of an
 * IO system entity. Each module gets an entry with its device ID and slot, followed by one entry
 * per module-level parameter and one channel entry per channel holding that channel's parameters,
 * all in model order. Each parameter value goes into exactly one typed field, chosen by the
 * parameter's flags in a fixed priority. The content's own FSST comes from the FS system entity
 * type, while each module and everything under it uses the module's own FSST name.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.docs;

import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeBasicTypesUtil;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeGeneralUtil;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeNamingUtil;
import com.dravera.pas.hwconfig.runtime.model.AnalogueModule;
import com.dravera.pas.hwconfig.runtime.model.AnalogueModuleChannel;
import com.dravera.pas.hwconfig.runtime.model.AnalogueModuleParameter;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntity;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.rio.config.mbus.parameter.Channel;
import com.dravera.ssp.xmlmodel.rio.config.mbus.parameter.ModuleParameters;
import com.dravera.ssp.xmlmodel.rio.config.mbus.parameter.ObjectFactory;
import com.dravera.ssp.xmlmodel.rio.config.mbus.parameter.Parameter;
import com.dravera.ssp.xmlmodel.rio.config.mbus.parameter.RIOMBUSPARAMETERCONTENT;

public class RioConfigMbusParameterDocumentBuilder implements IHwconfigSSPDocumentTypeBuilder {


  @Override
  public SSPDocumentType createSSPDocumentType(String path, IOSystemEntity iOSystemEntity, String diagnosticNamespace, String hardwareModelVname){
    SSPDocumentType sspDocumentType = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
        "ssp.platform.sw_domain::pst.document.header.v1", path,
        HwconfigRuntimeNamingUtil.getRioConfigMbusParameterDocumentName(iOSystemEntity.getSystemEntityType(),
            diagnosticNamespace, iOSystemEntity.getParentDevice().getDeviceName(), HwconfigRuntimeGeneralUtil.isMixedFSSTIO(iOSystemEntity)),
        hardwareModelVname, "ssp.platform.sw_domain::pst.document.content.v1");

    SSPDocumentContentAnyType sspDocumentContentAnyType = sspDocumentType.getDocumentContent()
          .getDocumentContentAny();
    ObjectFactory objectFactory = new ObjectFactory();
    RIOMBUSPARAMETERCONTENT riombusparametercontent = objectFactory.createRIOMBUSPARAMETERCONTENT();
    riombusparametercontent.setFsst(HwconfigRuntimeGeneralUtil.getStringFsstFor(SystemEntityType.FS));
    // With no analogue modules the content is still attached, holding only its FSST and an empty
    // module list.
    for (AnalogueModule analogueModule : iOSystemEntity.getAnalogueModules()){
      ModuleParameters sspAnalogueModuleParameters = objectFactory.createModuleParameters();
      String fsst = analogueModule.getFsst().getName();
      sspAnalogueModuleParameters.setFsst(fsst);
      // Module number and slot are both written as unsigned 16-bit values with the DC helpers,
      // tagged with the module's FSST.
      sspAnalogueModuleParameters.setU16ModuleNumber(HwconfigRuntimeBasicTypesUtil.getINT16UDC(analogueModule.getDeviceID(),fsst));
      sspAnalogueModuleParameters.setU16SlotNumber(HwconfigRuntimeBasicTypesUtil.getINT16UDC(analogueModule.getSlot(), fsst));

      for (AnalogueModuleParameter analogueModuleParameter : analogueModule.getParameters()) {
        // Add Module Parameters
        Parameter sspParameter = objectFactory.createParameter();
        sspParameter.setFsst(fsst);
        sspParameter.setU8ID(HwconfigRuntimeBasicTypesUtil.getINT8UDC(analogueModuleParameter.getId(),fsst));

        // Flags are tested in the order 48-bit, long, big, signed, so the first true flag wins; a
        // parameter flagged both long and big is written only as a 32-bit value. The 48-bit value
        // goes through the 64-bit helper into the U48 field.
        if(analogueModuleParameter.isParameter48Bit()){
          sspParameter.setU48Value(HwconfigRuntimeBasicTypesUtil.getINT64UDC(analogueModuleParameter.getParameter48BitValue(),fsst));
        }
        else if(analogueModuleParameter.isLongInt()){
          sspParameter.setU32Value(HwconfigRuntimeBasicTypesUtil.getINT32UDC(analogueModuleParameter.getLongIntValue(),fsst));
        }
        else if(analogueModuleParameter.isBigInt()){
          sspParameter.setU64Value(HwconfigRuntimeBasicTypesUtil.getINT64UDC(analogueModuleParameter.getBigIntValue(),fsst));
        }
        else if(analogueModuleParameter.isSigned()){
          // The cast keeps only the low 16 bits of the value, so 65535 becomes -1 in the signed
          // field.
          sspParameter.setS16Value(HwconfigRuntimeBasicTypesUtil.getINT16SDC((short) analogueModuleParameter.getValue(),fsst));
        }
        else{
          // Parameters with none of the type flags set fall back to an unsigned 16-bit value.
          sspParameter.setU16Value(HwconfigRuntimeBasicTypesUtil.getINT16UDC(analogueModuleParameter.getValue(),fsst));
        }

        sspAnalogueModuleParameters.getAtModuleParameter().add(sspParameter);
      }

      // Only the FSST is set on a channel entry; channels appear in the order of the module's
      // channel list.
      for (AnalogueModuleChannel analogueModuleChannel : analogueModule.getChannel()) {
        // Add Channel Parameters
        Channel sspChannel = objectFactory.createChannel();
        sspChannel.setFsst(fsst);

        for(AnalogueModuleParameter analogueChannelParameter : analogueModuleChannel.getParameters()) {
          Parameter sspRioMbusChannelParameter = objectFactory.createParameter();
          sspRioMbusChannelParameter.setFsst(fsst);
          sspRioMbusChannelParameter.setU8ID(HwconfigRuntimeBasicTypesUtil.getINT8UDC(analogueChannelParameter.getId(),fsst));

          // Channel parameters use a shorter priority than module parameters: big integer first,
          // then signed 16-bit, otherwise unsigned 16-bit.
          if(analogueChannelParameter.isBigInt()){
            sspRioMbusChannelParameter.setU64Value(HwconfigRuntimeBasicTypesUtil.getINT64UDC(analogueChannelParameter.getBigIntValue(),fsst));
          }
          else if(analogueChannelParameter.isSigned()){
            sspRioMbusChannelParameter.setS16Value(HwconfigRuntimeBasicTypesUtil.getINT16SDC((short) analogueChannelParameter.getValue(),fsst));
          }
          else{
            sspRioMbusChannelParameter.setU16Value(HwconfigRuntimeBasicTypesUtil.getINT16UDC(analogueChannelParameter.getValue(),fsst));
          }

          sspChannel.getAtParameter().add(sspRioMbusChannelParameter);
        }

        sspAnalogueModuleParameters.getAtChannel().add(sspChannel);
      }
      // The module entry is added only after all its parameters and channels are filled.
      riombusparametercontent.getAtAnalogueModules().add(sspAnalogueModuleParameters);
    }

    sspDocumentContentAnyType.setAny(riombusparametercontent);
    return sspDocumentType;
  }
}
