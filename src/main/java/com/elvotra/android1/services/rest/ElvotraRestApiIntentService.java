/*
 * Runs REST calls on a background IntentService and reports the outcome through a ResultReceiver.
 * Each public static method looks up its RestService in the AppController map by class name and
 * wraps its arguments in a QueryWriter. startRequest, or its path or download variant, then packs
 * the method key, start time, company key, receiver and query into an intent. onHandleIntent
 * resolves the method again, executes it and sends result codes, which ElvotraResultReceiver turns
 * into ServiceCallback or ProgressCallback calls. setContext must be called before any request,
 * because every start uses the static context.
 */
package com.elvotra.android1.services.rest;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.elvotra.android1.core.AppController;
import com.elvotra.android1.core.Log2;
import com.elvotra.android1.core.ResponseHandler;
import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.ApiException;
import com.elvotra.android1.rest.api.DefaultRestRequest;
import com.elvotra.android1.rest.api.RestService;
import com.elvotra.android1.rest.api.ElvotraRestApiMethod;
import com.elvotra.android1.rest.api.app.action.action.AppActionAction_Question;
import com.elvotra.android1.rest.api.app.action.action.AppActionAction_Todo;
import com.elvotra.android1.rest.api.app.action.action.AppActionAction_Vote;
import com.elvotra.android1.rest.api.app.action.device.AppActionDevice_Register;
import com.elvotra.android1.rest.api.app.action.device.AppActionDevice_Unregister;
import com.elvotra.android1.rest.api.app.action.post.AppActionPost_Add;
import com.elvotra.android1.rest.api.app.action.post.AppActionPost_Counters;
import com.elvotra.android1.rest.api.app.action.post.AppActionPost_Delete;
import com.elvotra.android1.rest.api.app.action.post.AppActionPost_EditCommand;
import com.elvotra.android1.rest.api.app.action.post.AppActionPost_GetList;
import com.elvotra.android1.rest.api.app.action.post.AppActionPost_GetPost;
import com.elvotra.android1.rest.api.app.action.post.AppActionPost_Read;
import com.elvotra.android1.rest.api.app.action.post.AppActionPost_Update;
import com.elvotra.android1.rest.api.app.action.report.AppActionReport_Error;
import com.elvotra.android1.rest.api.app.action.elvotra.AppActionElvotra_CheckFeature;
import com.elvotra.android1.rest.api.app.action.elvotra.AppActionElvotra_CheckVersion;
import com.elvotra.android1.rest.api.app.action.user.AppActionUser_Get;
import com.elvotra.android1.rest.api.app.file.AppFile_Download;
import com.elvotra.android1.rest.api.app.file.AppFile_Upload;
import com.elvotra.android1.rest.api.app.user.AppUser_ForgotPassword;
import com.elvotra.android1.rest.api.app.user.AppUser_Login;
import com.elvotra.android1.rest.api.app.user.AppUser_LoginFederated;
import com.elvotra.android1.rest.api.app.user.AppUser_Logout;
import com.elvotra.android1.rest.api.app.user.AppUser_Register;

import java.util.Date;
import java.util.Map;

public class ElvotraRestApiIntentService extends IntentService {

	/**
	 * Method lookup table keyed by class name, read from AppController when the class is first
	 * loaded.
	 */
	private final static Map apiMethods = AppController.getInstance().getMap();
	/**
	 * Static context used to build and start every intent; it stays null until setContext is
	 * called.
	 */
	private static Context context;
    /**
     * Optional global listener that sees each successful response before the per-request callback
     * does.
     */
    static ResponseHandler listener;

    public ElvotraRestApiIntentService() {
        super("ElvotraRestApiIntentService");
    }

    public static void setContext(Context context) {
        ElvotraRestApiIntentService.context = context;
    }

    public static void setListener(ResponseHandler listener) {
        ElvotraRestApiIntentService.listener = listener;
    }

    public static ResponseHandler getListener() {
        return listener;
    }

	/**
	 * Builds the intent that carries one request to onHandleIntent. The method travels as a key
	 * rather than an object, and the start time in milliseconds lets both sides log elapsed time.
	 * A fresh ElvotraResultReceiver is created here, so its Handler is bound to the calling thread
	 * and the callbacks come back on that thread.
	 */
	private static Intent createIntent(
		final RestService restService,
		final String companyKey, 
		final ServiceCallback callback,
		final ProgressCallback progressCallback) {
		final Date start = new Date();
		final Intent intent = new Intent("android.intent.action.SYNC",null,context,ElvotraRestApiIntentService.class);
		intent.putExtra("START_DATE", start.getTime());
		intent.putExtra("EXTRA_REST_API_METHOD", restService.getMethodKey());
		intent.putExtra("EXTRA_RESULT_RECEIVER",
																				 new ElvotraResultReceiver(callback, progressCallback));
		// A null company key becomes an empty string, so the extra is always present and onResult
		// never receives null from it.
		intent.putExtra("COMPANY_KEY", (companyKey==null)?"":companyKey);
		return intent;
	}
	
	/**
	 * Common start path for plain requests: no progress callback, optional query and headers, then
	 * the service is started.
	 */
	private static void startRequest(
		final RestService restService,
		final String companyKey,
		final ServiceCallback callback,
		final QueryWriter queryWriter,
		final HeaderWriter headerWriter) {

		final Intent intent = createIntent(restService, companyKey, callback, null);

		putQueryParams(intent,queryWriter);
		putHeaders(intent,headerWriter);

		context.startService(intent);
	}
	
	/**
	 * Like startRequest, but also adds EXTRA_PATH, which onHandleIntent reads only for
	 * ElvotraRestApiMethod services.
	 */
	private static void startRequestWithPath(
		final RestService restService,
		final String companyKey,
		final ServiceCallback callback,
		final String path,
		final QueryWriter queryWriter,
		final HeaderWriter headerWriter) {
		
		final Intent intent = createIntent(restService, companyKey, callback, null);
		intent.putExtra("EXTRA_PATH", path);
		
		putQueryParams(intent,queryWriter);
		putHeaders(intent,headerWriter);

		context.startService(intent);
	}

	/**
	 * Download variant: keeps the progress callback in the receiver and passes the expected
	 * content length, which onHandleIntent reads with -1 as its default.
	 */
	private static void startDownloadRequest(
		final RestService restService,
		final String companyKey,
		final ServiceCallback callback,
		final ProgressCallback progressCallback,
		final QueryWriter queryWriter,
		final int contentLength,
		final HeaderWriter headerWriter) {
	
		final Intent intent = createIntent(restService, companyKey, callback, progressCallback);
		putQueryParams(intent, queryWriter);
		intent.putExtra("EXTRA_CONTENT_LENGTH",contentLength);
		putHeaders(intent,headerWriter);
	
		context.startService(intent);
	}
	
	/**
	 * Adds query values only when a writer exists and produced at least one entry. For example,
	 * EmptyParams yields size 0, so the intent gets no query extra and onHandleIntent reads null.
	 */
	private static void putQueryParams(final Intent intent, final QueryWriter queryWriter) {
		if(queryWriter!=null) {
			final ContentValues parameters = new ContentValues();
			queryWriter.fillValues(parameters);
			if(parameters.size()>0) {
				intent.putExtra("EXTRA_CONTENT_AS_QUERY", parameters);
			}
		}
	}
	
	/**
	 * Follows the same rule as putQueryParams for headers; every caller in this class passes a
	 * null writer, so no header extra is set.
	 */
	private static void putHeaders(final Intent intent, final HeaderWriter headerWriter) {
		if(headerWriter!=null) {
			final ContentValues headers = new ContentValues();
			headerWriter.fillHeaders(headers);
			if(headers.size()>0) {
				intent.putExtra("EXTRA_HEADERS", headers);
			}
		}
	}
	
	/**
	 * Runs on the IntentService worker thread, one intent at a time. It restores the request from
	 * the extras, resolves the RestService from the carried method key, and copies the start time,
	 * company key, method key and endpoint into resultData. That lets the receiver log and route
	 * the result without the intent.
	 */
	@Override
	protected void onHandleIntent(final Intent intent) {
		final Long startTime = intent.getLongExtra("START_DATE", -1L);
		final String method = intent.getStringExtra("EXTRA_REST_API_METHOD");
		final ResultReceiver receiver = intent.getParcelableExtra("EXTRA_RESULT_RECEIVER");
		final ContentValues headers = intent.getParcelableExtra("EXTRA_HEADERS");
		final ContentValues query = intent.getParcelableExtra("EXTRA_CONTENT_AS_QUERY");
		final byte[] contentData = intent.getByteArrayExtra("EXTRA_CONTENT_AS_DATA");
		
		final RestService restService = (RestService)AppController.getInstance().getMap().get(method);

		final Bundle resultData = new Bundle();
		resultData.putLong("START_DATE", intent.getLongExtra("START_DATE", -1L));
		resultData.putString("COMPANY_KEY", intent.getStringExtra("COMPANY_KEY"));
		resultData.putString("EXTRA_REST_API_METHOD", method);
		resultData.putString("EXTRA_REST_API_METHOD_URI", restService.getEndpoint());

		// Without a network connection no request is made, and the receiver gets -1 with a fixed
		// message.
		if(AppController.getInstance().isNetworkConnected()) {
			// result codes: 1 started, 3 succeeded, -1 failed
			if(receiver!=null) {
				receiver.send(1, resultData);
			}
			// This stays -1 unless the call below returns, so the finally block reports failure
			// whenever an exception is thrown.
			int resultCode = -1;
			try {
				final AbstractResponse response;
				// The first matching type wins: download and upload services call parseResponse
				// directly with their own request shapes, before the path and generic cases are
				// tried.
				if(restService instanceof AppFile_Download) {
					// Downloads pass the content length and a DownloadProgressReceiver, which
					// sends code 2 progress messages to the same receiver during the transfer.
					response = ((AppFile_Download)restService).parseResponse(
						new DefaultRestRequest(headers, query,
													intent.getIntExtra("EXTRA_CONTENT_LENGTH",-1), 
													new DownloadProgressReceiver(this, receiver)));
				} else if(restService instanceof AppFile_Upload) {
					// Uploads send the raw bytes from EXTRA_CONTENT_AS_DATA together with the
					// headers and no query.
					response = ((AppFile_Upload)restService).parseResponse(
						new DefaultRestRequest(null, headers, null, contentData));
				} else if(restService instanceof ElvotraRestApiMethod) {
					// Path-based calls use the path set by requestByPath; intents built by other
					// starters carry no path, so this reads null.
					response = restService.execute(
						new DefaultRestRequest(intent.getStringExtra("EXTRA_PATH"), headers, query, null));
				} else {
					response = restService.execute(
						new DefaultRestRequest(headers, query));
				}
				// The response is stored as a Parcelable so it can travel in the Bundle to the
				// receiver.
				resultData.putParcelable("BUNDLE_RESPONSE", response);
				resultCode = 3;
			} catch(final ApiException ex) {
				// Only ApiException is caught here; its message becomes the error text the
				// receiver passes to onError.
				Log2.error("ExampleApp", ex.getMessage());
				resultData.putString("BUNDLE_EXCEPTION", ex.getMessage());
			} finally {
				// Runs on success and failure alike, logging the worker-side elapsed time and
				// sending the one final result.
				Log2.logElapsed(startTime, "to receive " + restService.getEndpoint());
				if(receiver!=null) {
					receiver.send(resultCode, resultData);
				}
			}
		} else {
			resultData.putString("BUNDLE_EXCEPTION", "No internet connection detected.");
			if(receiver!=null) {
				receiver.send(-1, resultData);
			}
		}
	}

	/**
	 * Version checks, feature checks, and the device, account and counter calls pass a null
	 * company key, which createIntent turns into an empty string.
	 */
	public static void checkVersion(final String buildVersion, final ServiceCallback callback) {
		startRequest(
			(RestService)apiMethods.get(AppActionElvotra_CheckVersion.class.getName()),
			null, callback,
			new CheckVersionParams(buildVersion), null);
	}
	
	public static void checkFeature(final String featureName, final ServiceCallback callback) {
		startRequest(
			(RestService)apiMethods.get(AppActionElvotra_CheckFeature.class.getName()),
			null, callback,
			new CheckFeatureParams(featureName), null);
	}

	public static void registerDevice(
		final String gcmIdentifier,
		final String agentName,
		final ServiceCallback callback) {
		startRequest(
			(RestService)apiMethods.get(AppActionDevice_Register.class.getName()),
			null, callback,
			new DeviceTokenValues(gcmIdentifier, agentName),
			null);
	}

	public static void unregisterDevice(
		final String gcmIdentifier,
		final ServiceCallback callback) {
		startRequest(
			(RestService)apiMethods.get(AppActionDevice_Unregister.class.getName()),
			null, callback,
			new TokenValues(gcmIdentifier),
			null);
	}

	public static void registerUser(final String userKey, final String password, final String confirmPassword, final ServiceCallback callback) {
		startRequest(
			(RestService)apiMethods.get(AppUser_Register.class.getName()),
			null, callback,
			new LoginCredentialsValues(userKey, password, confirmPassword),
			null);
	}
	
	public static void forgotPassword(final String userKey,  final ServiceCallback callback) {
		startRequest(
			(RestService)apiMethods.get(AppUser_ForgotPassword.class.getName()),
			null, callback,
			new EmailValues(userKey),
			null);
	}
		
	public static void login(final String login, final String password, final ServiceCallback callback) {
		startRequest(
			(RestService)apiMethods.get(AppUser_Login.class.getName()),
			null, callback,
			new LoginParams(login, password),
			null);
	}

	public static void loginFederated(final String loginInfo, final ServiceCallback callback) {
		startRequest(
			(RestService)apiMethods.get(AppUser_LoginFederated.class.getName()),
			null, callback,
			new LoginFederatedParams(loginInfo),
			null);
	}
	
	/**
	 * Fire-and-forget: there is no callback, and EmptyParams means no query extra, so only the
	 * global listener can see a successful result.
	 */
	public static void logout() {
		startRequest(
			(RestService)apiMethods.get(AppUser_Logout.class.getName()),
			null, null,
			new EmptyParams(),
			null);
	}

	public static void getUser(final String accountKey,  final ServiceCallback callback) {
		startRequest(
			(RestService)apiMethods.get(AppActionUser_Get.class.getName()),
			null, callback,
			new UserGetParams(accountKey),
			null);
	}

	/**
	 * Sends a request to the given path through the ElvotraRestApiMethod service, with no query
	 * parameters.
	 */
	public static void requestByPath(final String path, final ServiceCallback callback) {
		startRequestWithPath(
			(RestService)apiMethods.get(ElvotraRestApiMethod.class.getName()),
			null, callback,
			path,
			null, null);
	}

	/**
	 * The content length is forwarded to the download request; progress arrives through
	 * progressCallback and the final response through callback.
	 */
	public static void downloadFile(final String postKey, final String fileKey, final int contentLength, final ProgressCallback progressCallback, final ServiceCallback callback) {
		startDownloadRequest(
			(RestService)apiMethods.get(AppFile_Download.class.getName()),
			null, callback,
			progressCallback,
			new FileParams(postKey, fileKey),
			contentLength, null);
	}
	
	public static void addPost(final String token, final String command, final String userKey, final String companyKey, final ServiceCallback callback) {
		startRequest(
			(RestService)apiMethods.get(AppActionPost_Add.class.getName()),
			companyKey, callback,
			new PostAddParams(userKey, token, command),
			null);
	}

	public static void updatePost(final String postKey, final String command, final String userKey, final String companyKey, final ServiceCallback callback) {
		startRequest(
			(RestService)apiMethods.get(AppActionPost_Update.class.getName()),
			companyKey, callback,
			new PostUpdateParams(userKey, postKey, command),
			null);
	}

	/**
	 * Uses the same add method as addPost; the two differ only in that this one adds the parentKey
	 * field.
	 */
	public static void addPostWithParent(final String parentKey, final String token, final String command, final String userKey, final String companyKey, final ServiceCallback callback) {
		startRequest(
			(RestService)apiMethods.get(AppActionPost_Add.class.getName()),
			companyKey, callback,
			new PostAddWithParentParams(userKey, parentKey, token, command),
			null);
	}

	public static void editCommand(final String postKey, final String companyKey,  final ServiceCallback callback) {
		startRequest(
			(RestService)apiMethods.get(AppActionPost_EditCommand.class.getName()),
			companyKey, callback,
			new EditCommandParams(postKey), 
			null);
	}
	
	public static void getPost(
		final String postKey,
		final String companyKey,
		final ServiceCallback callback) {
		startRequest(
			(RestService)apiMethods.get(AppActionPost_GetPost.class.getName()),
			companyKey, callback,
			new GetPostParams(postKey),
			null);
	}

	public static void deletePost(final String postKey, final String companyKey,  final ServiceCallback callback) {
		startRequest(
			(RestService)apiMethods.get(AppActionPost_Delete.class.getName()),
			companyKey, callback,
			new DeletePostParams(postKey),
			null);
	}
	
	public static void getPostCounters(final String userKey, final ServiceCallback callback) {
		startRequest(
			(RestService)apiMethods.get(AppActionPost_Counters.class.getName()),
			null, callback,
			new PostCountersParams(userKey),
			null);
	}

	public static void getPostList(
		final String query,
		final boolean searchLeafs,
		final String companyKey,
		final ServiceCallback callback) {
		// The public entry point fixes sorting to lastUpdate and skip to 0.
		getPostList(query,"lastUpdate", 0L, searchLeafs, companyKey, callback);
	}

	private static void getPostList(
		final String query,
		final String sort,
		final long skip,
		final boolean searchLeafs, 
		final String companyKey,
		final ServiceCallback callback) {
		// The company key is used twice: as the accountKey query value and as the intent's company
		// key.
		startRequest(
			(RestService)apiMethods.get(AppActionPost_GetList.class.getName()),
			companyKey, callback,
			new PostListParams(companyKey, query, sort, skip, searchLeafs),
			null);
	}
	
	public static void readPost(final String postKey, final String companyKey, final ServiceCallback callback) {
		startRequest(
			(RestService)apiMethods.get(AppActionPost_Read.class.getName()),
			companyKey, callback,
			new ReadPostParams(postKey), 
			null);
	}

	public static void setTodoChecked(final String postKey, final boolean checked, final String companyKey, final ServiceCallback callback) {
		startRequest(
			(RestService)apiMethods.get(AppActionAction_Todo.class.getName()),
			companyKey, callback,
			new TodoParams(postKey, checked),
			null);
	}
	
	public static void answerQuestion(final String postKey, final String answer, final String companyKey, final ServiceCallback callback) {
		// Shares the question action method with closeQuestion; the two differ only in the
		// parameters they send.
		startRequest(
			(RestService)apiMethods.get(AppActionAction_Question.class.getName()),
			companyKey, callback,
			new AnswerQuestionParams(postKey, answer),
			null);
	}
	
	public static void closeQuestion(final String postKey, final boolean close, final String companyKey, final ServiceCallback callback) {
		startRequest(
			(RestService)apiMethods.get(AppActionAction_Question.class.getName()),
			companyKey, callback,
			new CloseQuestionParams(postKey, close),
			null);
	}

	public static void vote(final String postKey, final String vote, final String companyKey, final ServiceCallback callback) {
		startRequest(
			(RestService)apiMethods.get(AppActionAction_Vote.class.getName()),
			companyKey, callback,
			new PostStatusValues(postKey, vote),
			null);
	}
	
	/**
	 * Maps the closed flag to a vote of close or open and reuses vote, so this request goes to the
	 * vote method, not the question method.
	 */
	public static void setPostClosed(final String postKey, final boolean closed, final String companyKey, final ServiceCallback callback) {
		vote(postKey, closed?"close":"open", companyKey, callback);
	}
	
	public static void reportError(final String message, final String errorStackTrace, final ServiceCallback callback) {
		startRequest(
			(RestService)apiMethods.get(AppActionReport_Error.class.getName()),
			null, callback,
			new ErrorReportValues(message, errorStackTrace),
			null);
	}

	/**
	 * Receives result codes on the Handler of the thread that created it and turns them into
	 * callback calls. Code 1, which means started, falls into the default branch and is ignored.
	 */
	static class ElvotraResultReceiver extends ResultReceiver {

		private final ServiceCallback callback;

		private ProgressCallback progressCallback;

		public ElvotraResultReceiver(final ServiceCallback callback, final ProgressCallback progressCallback) {
			// new Handler() binds to the current thread's Looper, so createIntent must run on a
			// thread that has one, such as the main thread.
			super(new Handler());
			this.callback = callback;
			this.progressCallback = progressCallback;
		}

		@Override
		protected void onReceiveResult(final int resultCode, final Bundle resultData) {
			// result codes: -1 failed, 3 succeeded, 2 download progress
			switch(resultCode) {
				case -1:
					if(callback != null) {
						callback.onError(resultData.getString("BUNDLE_EXCEPTION"));
					}
					break;
				case 3:
					// This is the time set in createIntent, so the elapsed log here covers the
					// full round trip rather than only the worker's share.
					final Long startTime = resultData.getLong("START_DATE");
					final String restUri = resultData.getString("EXTRA_REST_API_METHOD_URI");
					final AbstractResponse response = resultData.getParcelable("BUNDLE_RESPONSE");
					Log2.logElapsed(startTime, "total " + restUri);
					final String companyKey = resultData.getString("COMPANY_KEY");

	                // The global listener runs first, then the per-request callback; both receive
	                // the same response object.
	                if (ElvotraRestApiIntentService.listener != null) {
	                    ElvotraRestApiIntentService.listener.onResponse(response);
	                }
					if(callback != null) {
						callback.onResult(response, companyKey);
					}
					break;
				case 2:
					final int current = resultData.getInt("BUNDLE_DOWNLOAD_PROGRESS");
					// Only startDownloadRequest supplies a progress callback, so for any other
					// request this value is dropped.
					if(progressCallback!=null) {
						progressCallback.onProgress(current);
					}
					break;
				default:
					break;
			}
		}

	}
}
