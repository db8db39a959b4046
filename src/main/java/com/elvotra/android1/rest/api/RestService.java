/*
 * Contract for a service with an endpoint, a method key and two execute overloads.
 */
package com.elvotra.android1.rest.api;

public interface RestService {

    String getEndpoint();

    String getMethodKey();

    AbstractResponse execute(RestRequest request) throws ApiException;

    AbstractResponse execute(Object request) throws ApiException;
}
