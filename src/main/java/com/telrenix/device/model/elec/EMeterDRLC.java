/*
 * Declares an empty class in the elec package, with no members.
 */
package com.telrenix.device.model.elec;

public class EMeterDRLC {
}
