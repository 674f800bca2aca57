package com.android.im.model.message;

/**
 * Kinds of simple commands for CommandHandler.onSimpleCommand; none is sent yet.
 */
public enum CmdType {
}
