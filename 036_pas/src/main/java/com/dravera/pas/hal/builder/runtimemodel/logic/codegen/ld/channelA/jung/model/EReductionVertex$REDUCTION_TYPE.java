package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.model;
