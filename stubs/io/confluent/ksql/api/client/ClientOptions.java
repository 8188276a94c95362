package io.confluent.ksql.api.client;

// Stand-in for the ksqlDB Java client (io.confluent.ksql.api.client), which no registry here serves:
// only the members the project calls. The server side is ClientImpl, a plain in-memory stand-in.

/** Connection settings; the in-memory stand-in reads host, port and the row limit of executeQuery. */
public final class ClientOptions {
    private String host = "localhost";
    private int port = 8088;
    private boolean useTls, verifyHost = true, useAlpn;
    private String trustStore, trustStorePassword, keyStore, keyStorePassword, keyPassword, keyAlias;
    private String basicAuthUsername, basicAuthPassword;
    private int executeQueryMaxResultRows = 10000;

    public static ClientOptions create() {
        return new ClientOptions();
    }

    public ClientOptions setHost(String host) { this.host = host; return this; }
    public ClientOptions setPort(int port) { this.port = port; return this; }
    public ClientOptions setUseTls(boolean useTls) { this.useTls = useTls; return this; }
    public ClientOptions setVerifyHost(boolean verifyHost) { this.verifyHost = verifyHost; return this; }
    public ClientOptions setUseAlpn(boolean useAlpn) { this.useAlpn = useAlpn; return this; }
    public ClientOptions setTrustStore(String trustStore) { this.trustStore = trustStore; return this; }
    public ClientOptions setTrustStorePassword(String password) { this.trustStorePassword = password; return this; }
    public ClientOptions setKeyStore(String keyStore) { this.keyStore = keyStore; return this; }
    public ClientOptions setKeyStorePassword(String password) { this.keyStorePassword = password; return this; }
    public ClientOptions setKeyPassword(String password) { this.keyPassword = password; return this; }
    public ClientOptions setKeyAlias(String keyAlias) { this.keyAlias = keyAlias; return this; }

    public ClientOptions setBasicAuthCredentials(String username, String password) {
        this.basicAuthUsername = username;
        this.basicAuthPassword = password;
        return this;
    }

    public ClientOptions setExecuteQueryMaxResultRows(int rows) { this.executeQueryMaxResultRows = rows; return this; }

    public String getHost() { return host; }
    public int getPort() { return port; }
    public int getExecuteQueryMaxResultRows() { return executeQueryMaxResultRows; }
}
