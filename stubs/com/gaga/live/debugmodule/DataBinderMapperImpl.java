/*
 * Stand-in for the data-binding mapper of the maker's debug module, which no registry serves.
 * Like the architecture module's, it holds no layouts and no variables.
 */
package com.gaga.live.debugmodule;

public class DataBinderMapperImpl extends com.common.architecture.DataBinderMapperImpl {
}
