package com.selmenix.sdklibrary;

/**
 * The Unity GameObject that receives OnSDKMessage, and the keys of the JSON it is sent.
 */
public class Constants {
    public static final String MsgResiverName = "SDKManager";
    public static final String MethodKey = "method";
    public static final String ResultKey = "result";
    public static final String ContentKey = "content";
    public static final String ExceptionKey = "exception";
}
