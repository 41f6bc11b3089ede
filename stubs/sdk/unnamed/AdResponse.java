// Stands in for an ad SDK's ad response (type and ad with network and id).
package unnamed;

public class AdResponse {
    public Type type;
    public Ad ad;

    public static class Type {
    }

    public static class Ad {
        public String network;
        public String id;
    }
}
