package com.talmero.hybrid.peernode.serialize;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a peer service method whose call goes through intentMethodZip: the result crosses the
 * binder gzip-compressed, and so do its String arguments.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ZipTransmit {
}
