/*
 * An empty class; only the implicit default constructor is available.
 */
package com.telrenix.device.model.elec;

public class EMeterMessage {
}
