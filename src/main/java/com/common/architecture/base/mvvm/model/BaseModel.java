package com.common.architecture.base.mvvm.model;

/**
 * The model a view model works on; DataRepository is the app's one.
 */
public class BaseModel {
}
