/*
 * Immutable pair of a shop id and a guide, which SessionManager builds from the saved session.
 */
package app.zalletix.model;

public class UserInfo {

    private final String shopId;
    private final GuideBean guideBean;

    public UserInfo(String shopId, GuideBean guideBean) {
        this.shopId = shopId;
        this.guideBean = guideBean;
    }

    public String getShopId() {
        return shopId;
    }

    public GuideBean getGuideBean() {
        return guideBean;
    }
}
