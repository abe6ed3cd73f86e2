package com.neuromobilemarketing.salida;

/** Stand-in for a host object of the vendor's location SDK (not available here); only held. */
public final class Host {
}
