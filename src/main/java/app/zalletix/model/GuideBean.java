package app.zalletix.model;

/** The shopping guide a user belongs to, with the guide's store. */
public class GuideBean {

    private final int storeId;

    public GuideBean(int storeId) {
        this.storeId = storeId;
    }

    public int getStoreId() {
        return storeId;
    }
}
