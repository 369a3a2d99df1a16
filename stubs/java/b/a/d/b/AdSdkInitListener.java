// Stand-in for the ad SDK's init callback (ads are not rebuilt).
package b.a.d.b;

/**
 * Answer of AdSdkManager.init: onSuccess, or onFail(error) with the reason.
 */
public interface AdSdkInitListener {
    void onSuccess();

    void onFail(String error);
}
