/*
 * Empty marker type, passed as null to select HttpDnsManager's marker constructor.
 */
package com.dalvenix.core.connect;

public final class ConstructorMarker {
}
