// Stand-in for the one-tap phone number auth SDK's prelogin listener (sign-in is not rebuilt).
package com.mobile.auth.gatewayauth;

/**
 * Answer of a number prefetch: a token, or the vendor and the reason it failed.
 */
public interface PreLoginResultListener {
    void onTokenSuccess(String token);

    void onTokenFailed(String vendor, String msg);
}
