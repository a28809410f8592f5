package com.dalvenix.core.service;

/**
 * Argument handed to {@link ServiceBase#onStart(ServiceParam...)} when the service hub starts a service.
 */
public class ServiceParam {
}
