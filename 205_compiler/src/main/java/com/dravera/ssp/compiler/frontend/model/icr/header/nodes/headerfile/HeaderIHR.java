package com.dravera.ssp.compiler.frontend.model.icr.header.nodes.headerfile;

import com.dravera.ssp.compiler.frontend.model.icr.header.interfaces.IIHRNode;

import java.util.ArrayList;

public class HeaderIHR {
    private String headerName;
    private ArrayList<String> typeIncludes;
    private ArrayList<IIHRNode> declarations;

    public HeaderIHR(String headerName){
        this.headerName = headerName;

    }

    /**
     * Both lists start as null and are created on the first add; duplicates are kept, so a type
     * added twice is included twice.
     */
    public void addTypes(ArrayList<String> types){
        if(typeIncludes == null)
            typeIncludes = new ArrayList<>();
        typeIncludes.addAll(types);
    }

    public void addDeclaration(IIHRNode declaration){
        if(declarations == null)
            declarations = new ArrayList<>();
        declarations.add(declaration);
    }

    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("#pragma once\n\n");
        sb.append("//Header for ").append(headerName.toUpperCase()).append("\n\n");
        sb.append("#include \"iec_basictypes.h\"\n");
        sb.append("#include \"floatlib.h\"\n\n");
        if(typeIncludes != null){
            for(String type : typeIncludes){
                // For example, the type "Motor" becomes #include "c_motor.h".
                sb.append("#include \"c_").append(type.toLowerCase()).append(".h\"\n");
            }
        }
        sb.append("\n");

        if(declarations != null){
            for(IIHRNode node : declarations){
                sb.append(node.toString(3)).append("\n");
            }
        }

        sb.append("\n\n");


        return sb.toString();
    }
}
