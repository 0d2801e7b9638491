/*
 * Declares an empty public class holding no state and no behaviour.
 */
package com.telrenix.device.model.elec;

public class EMeterNetwork {
}
