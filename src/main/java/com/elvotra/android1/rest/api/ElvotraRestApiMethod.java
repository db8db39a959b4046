/*
 * A singleton service that downloads raw bytes. A ValueWrapper's value becomes the request path, a
 * path starting with "http" (which also matches "https") is used as it is, any other path is
 * appended to the base URL, and the bytes are wrapped in Response.
 */
package com.elvotra.android1.rest.api;

import com.elvotra.android1.rest.api.app.file.ResponseAppFile_Download;

public class ElvotraRestApiMethod extends AbstractRestClient implements RestService
{
	private static final ElvotraRestApiMethod INSTANCE = new ElvotraRestApiMethod();


	@Override
	public AbstractResponse execute(RestRequest request) throws ApiException
	{
		return send(request);
	}

	@Override
	public AbstractResponse execute(Object params) throws ApiException
	{
		// Throws ClassCastException if params is not a ValueWrapper.
		return send((ValueWrapper)params);
	}

	public static RestService getInstance()
	{
		return INSTANCE;
	}

	private ElvotraRestApiMethod()
	{
	}

	@Override
	public String getMethodKey()
	{
		return getClass().getName();
	}

	public RestRequest createRequest(ValueWrapper params)
	{
		// Only the first argument is given; the other three are null.
		return new DefaultRestRequest(params.value, null, null, null);
	}

	public Response send(ValueWrapper params) throws ApiException
	{
		return send(createRequest(params));
	}

	public Response send(RestRequest request) throws ApiException
	{
		// For example, a path "/files/12" is requested as getBaseUrl() + "/files/12".
		byte[] bytesArray = downloadBytes(
				request.getPath().startsWith("http") ? request.getPath() : (getBaseUrl() + request.getPath()),
				request.getParams(),
				request.getHeaders(),
				-1,
				null
		);
		return new Response(bytesArray);
	}

	public static class Response extends ResponseAppFile_Download
	{
		public Response(byte[] fileByteArray)
		{
			super(fileByteArray);
		}
	}
}
