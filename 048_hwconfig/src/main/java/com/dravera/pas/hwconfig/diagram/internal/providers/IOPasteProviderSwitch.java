/*
 * Picks the paste provider for one hardware signal by the type of module that holds it, returning
 * a new provider bound to that signal. The constructor passes the IOPoint to the inherited
 * module-type switch, which keeps it as context, and each case method below reads that context.
 * Modules that carry only inputs or only outputs cast the context straight away. Mixed modules
 * first test its EMF class against Input or Output, and some also use the point's position in the
 * module's input or output list to choose among providers.
 */
package com.dravera.pas.hwconfig.diagram.internal.providers;

import com.dravera.pas.hwconfig.IHwconfigConstants;
import com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste.FAU1_FSDigitalOutputPasteProvider;
import com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste.FAU2_FSDigitalOutputPasteProvider;
import com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste.FCU_InputPasteProvider;
import com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste.FCU_OutputPasteProvider;
import com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste.FSAnalogINCInputPasteProvider;
import com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste.FSAnalogInputPasteProvider;
import com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste.FSDigitalInputPasteProvider;
import com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste.FSDigitalOutputPasteProvider;
import com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste.KFEICV_EIX31X32_InputPasteProvider;
import com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste.KFEI_EIX31X32_InputPasteProvider;
import com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste.KFEI_FSDigitalOutputPasteProvider;
import com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste.KFEI_SDIM_InputPasteProvider;
import com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste.KFEI_SOSM_InputPasteProvider;
import com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste.KFEI_SS1M_InputPasteProvider;
import com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste.KFEI_SSM0_InputPasteProvider;
import com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste.KFEI_SSM1_SSRM_InputPasteProvider;
import com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste.KFEI_X13_InputPasteProvider;
import com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste.STAnalogINCInputPasteProvider;
import com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste.STAnalogInputPasteProvider;
import com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste.STAnalogOutputPasteProvider;
import com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste.STAnalogRTDInputPasteProvider;
import com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste.STAnalogSSIInputPasteProvider;
import com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste.STAnalogSerialInputPasteProvider;
import com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste.STAnalogTCInputPasteProvider;
import com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste.STDigitalInputPasteProvider;
import com.dravera.pas.hwconfig.diagram.internal.providers.iopoint.paste.STDigitalOutputPasteProvider;
import com.dravera.pas.hwconfig.diagram.internal.providers.type.IIOPasteProvider;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModuleTypeSwitch;

/**
 * A provider switch for objects that represent hardware signals, i.e. {@link IOPoint}.
 */
public class IOPasteProviderSwitch extends HwconfigModuleTypeSwitch<IIOPasteProvider>
{

    /**
     * The IOPoint is stored by the superclass as context, so every case method builds its provider
     * around this same object.
     */
    public IOPasteProviderSwitch(IOPoint context)
    {
        super(context);
    }

    /**
     * Single-direction cases like this one cast without checking, so a context of the other
     * direction fails with a ClassCastException instead of returning null.
     */
    @Override
    public IIOPasteProvider caseFSDigitalInputModule()
    {
        return new FSDigitalInputPasteProvider((Input) context);
    }

    @Override
    public IIOPasteProvider caseFSDigitalOutputModule()
    {
        return new FSDigitalOutputPasteProvider((Output) context);
    }

    @Override
    public IIOPasteProvider caseSTAnalogINCModule()
    {
        return new STAnalogINCInputPasteProvider((Input) context);
    }

    @Override
    public IIOPasteProvider caseFSAnalogINCModule()
    {
        return new FSAnalogINCInputPasteProvider((Input) context);
    }

    /**
     * The 24 V variant reuses the provider of the plain INC module, so both module types paste
     * their inputs the same way.
     */
    @Override
    public IIOPasteProvider caseSTAnalogINC24VModule()
    {
        return new STAnalogINCInputPasteProvider((Input) context);
    }

    @Override
    public IIOPasteProvider caseSTAnalogInputModule()
    {
        return new STAnalogInputPasteProvider((Input) context);
    }

    @Override
    public IIOPasteProvider caseSTAnalogRTDInputModule()
    {
        return new STAnalogRTDInputPasteProvider((Input) context);
    }

    @Override
    public IIOPasteProvider caseSTAnalogTCInputModule()
    {
        return new STAnalogTCInputPasteProvider((Input) context);
    }

    @Override
    public IIOPasteProvider caseSTAnalogOutputModule()
    {
        return new STAnalogOutputPasteProvider((Output) context);
    }

    @Override
    public IIOPasteProvider caseSTAnalogSerialModule()
    {
        return new STAnalogSerialInputPasteProvider((Input) context);
    }

    @Override
    public IIOPasteProvider caseSTAnalogSSIModule()
    {
        return new STAnalogSSIInputPasteProvider((Input) context);
    }

    /**
     * Mixed digital module: the EClass isInstance tests decide the direction before casting, so
     * either kind of point gets a matching provider.
     */
    @Override
    public IIOPasteProvider caseFSDigitalDIOZ()
    {
        if (HwconfigPackage.eINSTANCE.getInput().isInstance(context))
        {
            return new FSDigitalInputPasteProvider((Input) context);

        }
        else if (HwconfigPackage.eINSTANCE.getOutput().isInstance(context))
        {
            return new FSDigitalOutputPasteProvider((Output) context);

        }
        // Reached only when the context is neither an Input nor an Output in the model, and then
        // no provider is offered.
        return null;
    }

    @Override
    public IIOPasteProvider caseKFFCU()
    {
        if (HwconfigPackage.eINSTANCE.getInput().isInstance(context))
        {

            return new FCU_InputPasteProvider((Input) context);
        }
        else if (HwconfigPackage.eINSTANCE.getOutput().isInstance(context))
        {

            return new FCU_OutputPasteProvider((Output) context);
        }
        return null;
    }

    /**
     * Inputs all share the FS digital input provider. Outputs are split by their position in the
     * module's output list.
     */
    @Override
    public IIOPasteProvider caseKFFAUB()
    {
        if (HwconfigPackage.eINSTANCE.getInput().isInstance(context))
        {

            return new FSDigitalInputPasteProvider((Input) context);
        }
        else if (HwconfigPackage.eINSTANCE.getOutput().isInstance(context))
        {
            Output out = (Output) context;
            // The owning module must be an IOModule for the cast below; its ordered output list
            // gives the position used for selection.
            final Module mContext = HwconfigModelUtils.getModule(out);
            int index = ((IOModule) mContext).getOutputs().indexOf(out);
            // Positions 0 and 1 form the first output group and 2 and 3 the second; for example,
            // the output at index 2 gets the FAU2 provider.
            if (index == 0 || index == 1)
            {
                return new FAU1_FSDigitalOutputPasteProvider((Output) context);
            }
            else if (index == 2 || index == 3)
            {
                return new FAU2_FSDigitalOutputPasteProvider((Output) context);
            }
        }
        // Reached for an output outside positions 0 to 3, including indexOf returning -1 when the
        // output is not in the list, and for a context that is neither direction.
        return null;
    }

    /**
     * Same selection as caseKFFAUB: shared input provider and output providers split by output
     * position.
     */
    @Override
    public IIOPasteProvider caseKFFAUP()
    {
        if (HwconfigPackage.eINSTANCE.getInput().isInstance(context))
        {

            return new FSDigitalInputPasteProvider((Input) context);
        }
        else if (HwconfigPackage.eINSTANCE.getOutput().isInstance(context))
        {
            Output out = (Output) context;
            final Module mContext = HwconfigModelUtils.getModule(out);
            int index = ((IOModule) mContext).getOutputs().indexOf(out);
            if (index == 0 || index == 1)
            {
                return new FAU1_FSDigitalOutputPasteProvider((Output) context);
            }
            else if (index == 2 || index == 3)
            {
                return new FAU2_FSDigitalOutputPasteProvider((Output) context);
            }
        }
        return null;
    }

    /**
     * Mixed standard digital module, choosing the ST input or output provider by the point's
     * direction.
     */
    @Override
    public IIOPasteProvider caseKS8DI8DO()
    {
        if (HwconfigPackage.eINSTANCE.getInput().isInstance(context))
        {
            return new STDigitalInputPasteProvider((Input) context);

        }
        else if (HwconfigPackage.eINSTANCE.getOutput().isInstance(context))
        {
            return new STDigitalOutputPasteProvider((Output) context);

        }
        return null;
    }

    @Override
    public IIOPasteProvider caseSTDigitalInputModule()
    {
        return new STDigitalInputPasteProvider((Input) context);
    }

    @Override
    public IIOPasteProvider caseSTDigitalOutputModule()
    {
        return new STDigitalOutputPasteProvider((Output) context);
    }

    /**
     * Inputs of this module use the FS analog input provider, also used by caseFSAnalogPVMModule.
     */
    @Override
    public IIOPasteProvider caseFSAnalogModule()
    {
        return new FSAnalogInputPasteProvider((Input) context);

    }

    @Override
    public IIOPasteProvider caseFSAnalogPVMModule()
    {
        return new FSAnalogInputPasteProvider((Input) context);

    }

    /**
     * Outputs all get one provider. Each input's provider depends on which KFEI_INPUT_INDEX
     * constant its list position maps to.
     */
    @Override
    public IIOPasteProvider caseKFEI()
    {
        // Output is tested before Input here, unlike most mixed cases; for a point of one
        // direction only, the order gives the same result.
        if (HwconfigPackage.eINSTANCE.getOutput().isInstance(context))
        {
            Output output = (Output) context;
            return new KFEI_FSDigitalOutputPasteProvider(output);
        }
        else if (HwconfigPackage.eINSTANCE.getInput().isInstance(context))
        {
            final Input inputContext = (Input) context;
            final IOModule ioModule = (IOModule) HwconfigModelUtils.getModule(inputContext);
            // The input's position in the owning module's ordered input list is the key for the
            // enum lookup below.
            int index = ioModule.getInputs().indexOf(inputContext);
            // Position maps to the enum constant by ordinal; for example, the third input (index
            // 2) selects values()[2]. An index of -1 or one past the last constant throws
            // ArrayIndexOutOfBoundsException.
            IHwconfigConstants.KFEI_INPUT_INDEX kIndex = IHwconfigConstants.KFEI_INPUT_INDEX.values()[index];
            switch (kIndex)
            {
                // Two input positions fall through to one shared provider.
                case SSM1:
                case SSRM:
                    return new KFEI_SSM1_SSRM_InputPasteProvider(inputContext);
                case SDIM:
                    return new KFEI_SDIM_InputPasteProvider(inputContext);
                case EIX31X32:
                    return new KFEI_EIX31X32_InputPasteProvider(inputContext);
                case X13:
                    return new KFEI_X13_InputPasteProvider(inputContext);
                case SSM0:
                    return new KFEI_SSM0_InputPasteProvider(inputContext);
                case SOSM:
                    return new KFEI_SOSM_InputPasteProvider(inputContext);
                case SS1M:
                    return new KFEI_SS1M_InputPasteProvider(inputContext);
                // Constants without their own case leave the switch and fall back to the
                // superclass result.
                default:
                    break;
            }
        }

        // Also reached when the context is neither an Input nor an Output.
        return super.caseKFEI();
    }

    /**
     * Same lookup as caseKFEI, with one difference: the EIX31X32 position gets its own KFEICV
     * provider.
     */
    @Override
    public IIOPasteProvider caseKFEICV()
    {
        if (HwconfigPackage.eINSTANCE.getOutput().isInstance(context))
        {
            Output output = (Output) context;
            return new KFEI_FSDigitalOutputPasteProvider(output);
        }
        else if (HwconfigPackage.eINSTANCE.getInput().isInstance(context))
        {
            final Input inputContext = (Input) context;
            final IOModule ioModule = (IOModule) HwconfigModelUtils.getModule(inputContext);
            int index = ioModule.getInputs().indexOf(inputContext);
            IHwconfigConstants.KFEI_INPUT_INDEX kIndex = IHwconfigConstants.KFEI_INPUT_INDEX.values()[index];
            switch (kIndex)
            {
                case SSM1:
                case SSRM:
                    return new KFEI_SSM1_SSRM_InputPasteProvider(inputContext);
                case SDIM:
                    return new KFEI_SDIM_InputPasteProvider(inputContext);
                case EIX31X32:
                    // Only this position differs from caseKFEI; every other constant maps to the
                    // same provider.
                    return new KFEICV_EIX31X32_InputPasteProvider(inputContext);
                case X13:
                    return new KFEI_X13_InputPasteProvider(inputContext);
                case SSM0:
                    return new KFEI_SSM0_InputPasteProvider(inputContext);
                case SOSM:
                    return new KFEI_SOSM_InputPasteProvider(inputContext);
                case SS1M:
                    return new KFEI_SS1M_InputPasteProvider(inputContext);
                default:
                    break;
            }
        }

        // As in caseKFEI, unhandled constants and contexts of neither direction fall back to the
        // superclass result.
        return super.caseKFEICV();
    }
}
