/*
 * Lists two teleport modes, Normal and Here, with no fields or behaviour.
 */
package de.jalridex.zorders.utils;

public enum  TeleportType {

    Normal ,
    Here ;



}
