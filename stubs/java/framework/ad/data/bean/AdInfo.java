// Stand-in for the ad SDK's ad info (ads are not rebuilt): the placement and eCPM of an ad that
// played. The stand-in plays ads with no content, so the eCPM is always "0".
package framework.ad.data.bean;

/**
 * What an ad callback says about the ad: its placement id and its eCPM.
 */
public class AdInfo {
    private final String networkPlacementId;
    private final String ecpm;

    public AdInfo(String networkPlacementId, String ecpm) {
        this.networkPlacementId = networkPlacementId;
        this.ecpm = ecpm;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public String getEcpm() {
        return ecpm;
    }
}
