// A stand-in for api.sohu.com, not the real service: HTTPS on 127.0.0.1:443 for the SDK's OAuth2
// and user-info calls, with what it issues kept in memory; every authorization signs in the one
// user whose nick is given. Run from the project root: java stubs/SohuApi.java NICK
// Keystore: keytool -genkeypair -alias api.sohu.com -keyalg RSA -keysize 2048 -validity 36500 -dname CN=api.sohu.com
//   -ext SAN=dns:api.sohu.com -storetype PKCS12 -keystore stubs/api.sohu.com.p12 -storepass changeit
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.util.*;
import javax.net.ssl.SSLContext;

public class SohuApi {
    static Map<String, String> issued = Collections.synchronizedMap(new HashMap<>()); // token: its kind

    public static void main(String[] args) throws Exception {
        System.setProperty("javax.net.ssl.keyStore", "stubs/api.sohu.com.p12");
        System.setProperty("javax.net.ssl.keyStorePassword", "changeit");
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/oauth2/authorize", exchange -> {
            Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
            exchange.getResponseHeaders().set("Location", query.get("redirect_uri")
                    + ("token".equals(query.get("response_type")) ? "#access_token=" + issue("access")
                            : "?code=" + issue("code")) + "&state=" + URLEncoder.encode(query.get("state"), "UTF-8"));
            send(exchange, 302, "");
        });
        server.createContext("/oauth2/token", exchange -> {
            Map<String, String> form = parse(exchange);
            boolean ok = "authorization_code".equals(form.get("grant_type")) ? issued.remove(form.get("code"), "code")
                    : "refresh_token".equals(form.get("grant_type")) && issued.remove(form.get("refresh_token"), "refresh");
            send(exchange, ok ? 200 : 400, ok ? "{\"access_token\":\"" + issue("access") + "\",\"refresh_token\":\""
                    + issue("refresh") + "\",\"expires_in\":3600}" : "{\"error\":\"invalid_grant\"}");
        });
        server.createContext("/rest/pp/prv/1/user/get_info", exchange -> {
            Map<String, String> form = parse(exchange);
            boolean ok = "access".equals(issued.get(form.get("access_token")));
            boolean xml = "xml".equals(form.get("format"));
            send(exchange, ok ? 200 : 401, xml ? (ok ? "<user><nick>" + args[0] + "</nick></user>" : "<error>invalid_token</error>")
                    : ok ? "{\"nick\":\"" + args[0] + "\"}" : "{\"error\":\"invalid_token\"}");
        });
        server.start();
    }

    static String issue(String kind) {
        String token = UUID.randomUUID().toString();
        issued.put(token, kind);
        return token;
    }

    static Map<String, String> parse(HttpExchange exchange) throws IOException {
        return parse(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
    }

    static Map<String, String> parse(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : query.split("&")) {
            String[] nameValue = pair.split("=", 2);
            params.put(nameValue[0], URLDecoder.decode(nameValue[1], "UTF-8"));
        }
        return params;
    }

    static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes("UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
