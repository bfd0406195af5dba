/*
 * Command-line demo of the SDK's OAuth2 flow: with no arguments it prints both authorization
 * addresses; given an authorization code it exchanges it for a token, prints the user's nick as
 * JSON and XML, then refreshes the token.
 */
import org.json.simple.JSONObject;

import com.sohu.open.sdk.api.Account;
import com.sohu.open.sdk.oauth2.OAuth;

public class Example {

    public static void main(String[] args) {
        if (args.length == 0) {
            System.out.println(OAuth.authorizeCodeUri());
            System.out.println(OAuth.authorizeTokenUri());
            return;
        }
        JSONObject token = OAuth.tokenCode(args[0]);
        System.out.println(token);
        String accessToken = (String) token.get("access_token");
        // An error reply, such as invalid_grant for a code already used, has no access_token, so
        // the demo stops after printing it.
        if (accessToken == null) {
            return;
        }
        Account account = new Account();
        System.out.println(account.getNickNameJson(accessToken));
        System.out.println(account.getNickNameXML(accessToken).getChildText("nick"));
        System.out.println(OAuth.tokenRefresh((String) token.get("refresh_token")));
    }
}
