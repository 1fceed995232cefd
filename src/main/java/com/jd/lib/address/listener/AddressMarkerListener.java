package com.jd.lib.address.listener;

/**
 * Declares no methods.
 */
public interface AddressMarkerListener {
}
