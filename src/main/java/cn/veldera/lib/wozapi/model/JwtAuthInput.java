/*
 * Login credentials sent by JWTAnth, which fills them from ApiServiceInfo and always sets
 * rememberClient to true.
 */
package cn.veldera.lib.wozapi.model;

public class JwtAuthInput {
    public String userNameOrEmailAddress;

    public String password;

    public boolean rememberClient;

    public String getPassword() {
        return password;
    }

    public String getUserNameOrEmailAddress() {
        return userNameOrEmailAddress;
    }

    public boolean isRememberClient() {
        return rememberClient;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRememberClient(boolean rememberClient) {
        this.rememberClient = rememberClient;
    }

    public void setUserNameOrEmailAddress(String userNameOrEmailAddress) {
        this.userNameOrEmailAddress = userNameOrEmailAddress;
    }
}
