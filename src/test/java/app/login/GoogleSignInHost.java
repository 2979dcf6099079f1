// Stands in for Google Play services' sign-in screen (the host's part of GoogleSignInClient.getSignInIntent):
// answers the app's sign-in request (request code 11) with the signed-in account, as SignInHubActivity returns it.
package app.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowActivity;

final class GoogleSignInHost {

    /**
     * The user signs in as this Google account and the activity gets the result in onActivityResult;
     * serverAuthCode is the one-time code the account server redeems.
     */
    static void signIn(Activity activity, String email, String name, String serverAuthCode) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AccountManager.REQUEST_SIGN_IN, request.requestCode);
        JSONObject json = new JSONObject()
                .put("id", Integer.toString(email.hashCode()))
                .put("email", email)
                .put("displayName", name)
                .put("expirationTime", Long.toString(System.currentTimeMillis() / 1000 + 3600))
                .put("grantedScopes", new JSONArray().put("email").put("profile"))
                .put("obfuscatedIdentifier", email)
                .put("serverAuthCode", serverAuthCode);
        // zaa(String) is play-services' own (unrenamed) reader of an account's stored JSON form.
        Intent data = new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa(json.toString()));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
    }
}
