/*
 * Stand-in for the data-binding mapper of BaseRecyclerViewAdapterHelper's module; the served
 * 3.0.14 ships none. Like the architecture module's, it holds no layouts and no variables.
 */
package com.chad.library;

public class DataBinderMapperImpl extends com.common.architecture.DataBinderMapperImpl {
}
