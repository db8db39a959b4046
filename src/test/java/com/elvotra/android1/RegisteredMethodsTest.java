package com.elvotra.android1;

import static org.junit.Assert.*;

import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.AbstractResponseJSON;
import com.elvotra.android1.rest.api.RestService;
import com.elvotra.android1.rest.api.app.action.post.AppActionPost_Count;
import com.elvotra.android1.rest.api.app.action.post.ListPostsRequest;
import com.elvotra.android1.rest.api.app.action.project.*;
import com.elvotra.android1.rest.api.app.action.user.AppActionUser_GetAccounts;
import com.elvotra.android1.rest.api.app.action.user.GetAccountsRequest;
import com.elvotra.android1.rest.api.app.user.AppUser_Register;
import com.elvotra.android1.services.rest.ElvotraRestApiIntentService;
import com.elvotra.android1.services.rest.ServiceCallback;
import com.elvotra.android1.views.main.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/**
 * The registered methods that no screen sends, called as the app's service would call them (with the
 * request its builder takes, mostly an empty form), with the session of the app's own login.
 */
public class RegisteredMethodsTest extends AppTest {

    /** Sends the request object the method's builder takes; the reply parsed by the method's own Response type. */
    private static Object call(RestService method, Object request) throws Exception {
        AbstractResponse response = method.execute(request);
        assertFalse(((AbstractResponseJSON) response).getMessage(), ((AbstractResponseJSON) response).isError());
        return ((AbstractResponseJSON) response).getResult();
    }

    private static JSONObject team(JSONArray teams, String codeName) throws Exception {
        for (int i = 0; i < teams.length(); i++) {
            if (teams.getJSONObject(i).getString("codeName").equals(codeName)) return teams.getJSONObject(i);
        }
        throw new AssertionError("no team " + codeName + " in " + teams);
    }

    private static JSONArray teams() throws Exception {
        return (JSONArray) call(AppActionProject_GetAll.getInstance(), new GetAllRequest());
    }

    @Test
    public void registeredAccountLogsInWithTheForm() {
        AppHost.launch();
        AbstractResponse[] reply = new AbstractResponse[1];
        ElvotraRestApiIntentService.registerUser("zoe@example.org", "zoe", "pass1", new ServiceCallback() {
            @Override public void onResult(AbstractResponse response, String companyKey) { reply[0] = response; }
            @Override public void onError(String message) { fail(message); }
        });
        AppHost.pump();
        AppUser_Register.Response registered = (AppUser_Register.Response) reply[0];
        assertFalse(registered.getMessage(), registered.isError());
        assertEquals("zoe@example.org", registered.getResult().optString("login"));

        click(R.id.initial_toggle_login_button);
        type(R.id.initialLoginEditText, "zoe@example.org");
        type(R.id.initialPasswordEditText, "pass1");
        click(R.id.initialActionButton);
        assertTrue(AppHost.top() instanceof MainActivity);
        String screen = AppHost.screen(AppHost.top());
        assertTrue(screen, screen.contains("@zoe") && screen.contains("General"));
    }

    @Test
    public void accountsTeamsFavouriteLeaveAndCount() throws Exception {
        login("ann@example.org", "secret");
        JSONArray accounts = (JSONArray) call(AppActionUser_GetAccounts.getInstance(), new GetAccountsRequest());
        assertEquals("acme globex", accounts.getJSONObject(0).getJSONObject("rootProject").getString("codeName") + " "
                + accounts.getJSONObject(1).getJSONObject("rootProject").getString("codeName"));

        // The empty forms act on the first team she is in (dev, which she starred).
        assertTrue(team(teams(), "dev").getBoolean("starred"));
        JSONObject dev = (JSONObject) call(AppActionProject_Favourite.getInstance(), new FavouriteRequest());
        assertEquals("dev", dev.getString("codeName"));
        assertFalse(dev.getBoolean("starred"));
        assertFalse(team(teams(), "dev").getBoolean("starred"));

        assertFalse(((JSONObject) call(AppActionProject_RemoveTeamMember.getInstance(), new RemoveTeamMemberRequest())).getBoolean("isMember"));
        assertFalse(team(teams(), "dev").getBoolean("isMember"));

        JSONObject count = (JSONObject) call(AppActionPost_Count.getInstance(), new ListPostsRequest());
        asUser("bob@example.org", "/app/action/post/add", "userKey=u-acme-bob&token=t1&command=%2Bacme+Office+closed+on+Monday");
        assertEquals(count.getLong("count") + 1, ((JSONObject) call(AppActionPost_Count.getInstance(), new ListPostsRequest())).getLong("count"));
    }

    @Test
    public void invitationsAreReadAcceptedAndSent() throws Exception {
        login("ann@example.org", "secret");
        asUser("bob@example.org", "/app/action/project/sendInvitation", "projectKey=ops&username=ann&message=Join+us");
        JSONObject received = ((JSONArray) call(AppActionProject_GetInvitations.getInstance(), new GetInvitationsRequest())).getJSONObject(0);
        assertEquals("ops bob ann pending Join us", received.getJSONObject("project").getString("codeName") + " "
                + received.getJSONObject("senderUser").getString("username") + " "
                + received.getJSONObject("destinationUser").getString("username") + " "
                + received.getString("status") + " " + received.getString("message"));

        JSONObject accepted = ((JSONArray) call(AppActionProject_UpdateInvitation.getInstance(), new UpdateInvitationRequest())).getJSONObject(0);
        assertEquals(received.getString("key") + " accepted", accepted.getString("key") + " " + accepted.getString("status"));
        assertTrue(team(teams(), "ops").getBoolean("isMember"));

        // Her empty invitation asks the first member outside her first team (carol, to dev).
        JSONObject sent = ((JSONArray) call(AppActionProject_SendInvitation.getInstance(), new SendInvitationRequest())).getJSONObject(0);
        JSONArray all = (JSONArray) call(AppActionProject_GetInvitations.getInstance(), new GetInvitationsRequest());
        assertEquals(2, all.length());
        assertEquals(sent.getString("key"), all.getJSONObject(1).getString("key"));
        assertEquals("dev ann carol pending", all.getJSONObject(1).getJSONObject("project").getString("codeName") + " "
                + all.getJSONObject(1).getJSONObject("senderUser").getString("username") + " "
                + all.getJSONObject(1).getJSONObject("destinationUser").getString("username") + " "
                + all.getJSONObject(1).getString("status"));
    }
}
