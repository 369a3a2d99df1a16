// Stand-in for the one-tap phone number auth SDK's token listener (sign-in is not rebuilt).
package com.mobile.auth.gatewayauth;

/**
 * Answer of the auth service: a token, or the reason it failed.
 */
public interface TokenResultListener {
    void onTokenSuccess(String token);

    void onTokenFailed(String msg);
}
