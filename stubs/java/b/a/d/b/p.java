// Stand-in for the ad SDK's init callback (ads are not rebuilt).
package b.a.d.b;

/**
 * Answer of AdSdkManager.init: onSuccess, or a(error) with the reason.
 */
public interface p {
    void onSuccess();

    void a(String error);
}
