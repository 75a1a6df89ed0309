/*
 * Maps an EBackendTypes target to the generator objects the backend needs for it, with one create
 * method per kind of output. Most methods either pass the target straight into a single generator
 * class or ignore it. Only the makefile and code generator methods switch on the target, and both
 * return null for a target with no case of its own. For code, the plain x86_32 and ppc targets
 * share IntermediateCodeGenerator, each with its own MCodeFactory, while each ELF target gets a
 * dedicated generator class.
 */
package com.dravera.ssp.compiler.backend.generators;

import com.dravera.ssp.compiler.backend.generators.code.ACodeGenerator;
import com.dravera.ssp.compiler.backend.generators.code.CF_5480ElfCodeGenerator;
import com.dravera.ssp.compiler.backend.generators.code.IntermediateCodeGenerator;
import com.dravera.ssp.compiler.backend.generators.code.PPC_5200BElfCodeGenerator;
import com.dravera.ssp.compiler.backend.generators.code.X86_32ElfCodeGenerator;
import com.dravera.ssp.compiler.backend.generators.data.ConfigurationDataGenerator;
import com.dravera.ssp.compiler.backend.generators.data.PouDataGenerator;
import com.dravera.ssp.compiler.backend.generators.instanceData.DataAlignmentGenerator;
import com.dravera.ssp.compiler.backend.generators.instanceTable.InstanceTableGenerator;
import com.dravera.ssp.compiler.backend.generators.lns.LnsConfigurationGeneratorBE;
import com.dravera.ssp.compiler.backend.generators.makefile.CF_5480ElfMakefile;
import com.dravera.ssp.compiler.backend.generators.makefile.MakeFileGenerator;
import com.dravera.ssp.compiler.backend.generators.makefile.PPC_5200BElfMakefile;
import com.dravera.ssp.compiler.backend.generators.makefile.X86_ElfMakefile;
import com.dravera.ssp.compiler.backend.generators.taskConfig.TaskConfigurationGenerator;
import com.dravera.ssp.compiler.backend.generators.varConfig.VarConfigurationGenerator;
import com.dravera.ssp.compiler.backend.interfaces.generators.IBackendFactory;
import com.dravera.ssp.compiler.backend.interfaces.generators.IConfigurationDataGenerator;
import com.dravera.ssp.compiler.backend.interfaces.generators.IDataAlignmentGenerator;
import com.dravera.ssp.compiler.backend.interfaces.generators.IInstanceTableGenerator;
import com.dravera.ssp.compiler.backend.interfaces.generators.ILnsConfigurationGenerator;
import com.dravera.ssp.compiler.backend.interfaces.generators.IMakeFileGenerator;
import com.dravera.ssp.compiler.backend.interfaces.generators.IPouCodeGenerator;
import com.dravera.ssp.compiler.backend.interfaces.generators.IPouDataGenerator;
import com.dravera.ssp.compiler.backend.interfaces.generators.ITaskConfigurationGenerator;
import com.dravera.ssp.compiler.backend.interfaces.generators.IVarConfigurationGenerator;
import com.dravera.ssp.compiler.constants.EBackendTypes;

public class BackendGeneratorFactory implements IBackendFactory
{
	public IDataAlignmentGenerator createDataAlignmentGenerator(EBackendTypes target)
	{
		return new DataAlignmentGenerator(target);
	}
	
	/**
	 * Only the three ELF targets have makefile classes. For x86_32, ppc or any other target
	 * without a case, the default branch leaves ret null, so callers must check the result before
	 * using it.
	 */
	public IMakeFileGenerator createMakeFileGenerator(EBackendTypes target)
	{
		MakeFileGenerator ret = null;
		
		switch (target)
		{
		case ppc5200B_elf:
			ret = new PPC_5200BElfMakefile();
			break;
		
		case cf5480_elf:
			ret = new CF_5480ElfMakefile();
			break;
		
		case x86_32_elf:
			ret = new X86_ElfMakefile();
			break;
		
		default:
			break;
		}

		return ret;
	}
	
	/**
	 * Instance table and task configuration generators take no target, so the argument is ignored
	 * and every target gets the same kind of generator.
	 */
	public IInstanceTableGenerator createInstanceTableGenerator(EBackendTypes target)
	{
		return new InstanceTableGenerator();
	}
	
	public ITaskConfigurationGenerator createTaskConfigGenerator(EBackendTypes target)
	{
		return new TaskConfigurationGenerator();
	}
	
	public IVarConfigurationGenerator createVarConfigGenerator(EBackendTypes target)
	{
		return new VarConfigurationGenerator(target);
	}

	public ILnsConfigurationGenerator createLnsConfigurationGenerator(EBackendTypes target)
	{
		return new LnsConfigurationGeneratorBE(target);
	}
	
	public IPouDataGenerator createDataGenerator(EBackendTypes target)
	{
		return new PouDataGenerator(target);
	}

	/**
	 * The plain x86_32 and ppc targets differ only in the MCodeFactory handed to
	 * IntermediateCodeGenerator. Each ELF target instead gets its own generator class, and any
	 * other target gets null.
	 */
	public IPouCodeGenerator createCodeGenerator(EBackendTypes target)
	{
		ACodeGenerator codeGenerator = null;
		
		switch (target)
		{
		case x86_32:
			// The factory classes are written with full package names because both backends name
			// their factory MCodeFactory, so neither could be imported without clashing.
			codeGenerator = new IntermediateCodeGenerator(target, new com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.MCodeFactory());
			break;
		case ppc:
			codeGenerator = new IntermediateCodeGenerator(target, new com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeFactory());
			break;

		case cf5480_elf:
			codeGenerator = new CF_5480ElfCodeGenerator();
			break;

		case x86_32_elf:
			codeGenerator = new X86_32ElfCodeGenerator();
			break;

		case ppc5200B_elf:
			codeGenerator = new PPC_5200BElfCodeGenerator();
			break;
		
		default:
			break;
		}
		
		return codeGenerator;
	}

	public IConfigurationDataGenerator createConfigurationGenerator(EBackendTypes target)
	{
		return new ConfigurationDataGenerator(target);
	}
}
