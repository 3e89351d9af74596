package com.gartavia.utils;

/**
 * The game data types that doJuHeSubmitGameData takes.
 */
public class JuHeConstants {
    public static final String JUHE_DATA_CREATE_ROLE = "createRole";
    public static final String JUHE_DATA_ROLE_LOGIN = "roleLogin";
    public static final String JUHE_DATA_ROLE_LEVELUP = "roleLevelUp";
}
